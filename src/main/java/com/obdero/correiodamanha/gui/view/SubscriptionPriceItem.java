/*
 * One selectable subscription row that shows a name, an optional description and a euro price. A
 * click shows a check mark after asking the parent SubscriptionForm to remove its checks.
 * setSubscription must be called before loadSelf, which fills the labels and wires up the clicks.
 */
package com.obdero.correiodamanha.gui.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.configuration.Subscription;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.view.widgets.SubscriptionForm;

public class SubscriptionPriceItem extends ConstraintLayout {

    private Subscription mSub;
    /**
     * Mirrors whether the check mark is shown; it is updated by clicks, hideCheck and setChecked.
     */
    private Boolean isSelected = false;

    @BindView(R.id.clickBtn)
    ImageButton mCheckBtn;

    @BindView(R.id.lblName)
    TextView mName;

    @BindView(R.id.lblDescr)
    TextView mDescr;

    @BindView(R.id.lblPrice)
    TextView mPrice;

    public SubscriptionPriceItem(Context context) {
        super(context);
        initView(context);
    }


    public SubscriptionPriceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubscriptionPriceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        View v = inflate(getContext(), R.layout.subscription_price_item, null);
        ButterKnife.bind(this, v);

        this.addView(v);

    }

    public void setSubscription(Subscription mSub) {
        this.mSub = mSub;
    }

    public void loadSelf(final SubscriptionForm parent) {
        // Starts hidden visually, while isSelected itself is not reset here.
        mCheckBtn.setVisibility(View.INVISIBLE);
        mName.setText(mSub.name);

        // A null or empty description hides its label instead of leaving a blank line.
        if (mSub.description == null || mSub.description.isEmpty()) {
            mDescr.setVisibility(GONE);
        } else
            mDescr.setText(mSub.description);
        // Appends the euro sign to the price's string form, so a price of 4.50 shows as 4.50€.
        mPrice.setText(mSub.price + "\u20ac");


        View.OnClickListener mClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicking an item that is already checked does nothing, so the parent is not
                // asked to clear again.
                if (isSelected)
                    return;

                else {
                    // The parent clears first and this item is marked afterwards, so it ends up
                    // checked whatever removeCheck does to it.
                    parent.removeCheck();
                    mCheckBtn.setVisibility(VISIBLE);
                    isSelected = true;
                }

            }
        };
        // The whole row and the check button share one listener, so a tap on either counts as a
        // selection.
        this.setOnClickListener(mClickListener);
        mCheckBtn.setOnClickListener(mClickListener);
    }

    public void hideCheck() {
        mCheckBtn.setVisibility(INVISIBLE);
        isSelected = false;
    }

    public Boolean isChecked() {
        return isSelected;
    }

    /**
     * Returns only the subscription's code, not the object, and needs setSubscription to have been
     * called.
     */
    public String getMSub() {
        return mSub.code;
    }

    /**
     * Unlike a click, this does not call removeCheck, so the caller must clear other items itself.
     */
    public void setChecked() {
        mCheckBtn.setVisibility(VISIBLE);
        isSelected = true;
    }

}
