/*
 * Builds the in-app subscription screen. loadSelf turns the Android entries of the shared price
 * list into SubscriptionPriceItem rows, split into a best-price group and a collapsible group of
 * other prices, and wires the restore and submit buttons to a BillingController held in a static
 * field shared by every form. Selection state lives in the rows: removeCheck, selectCode and
 * isAnyChecked walk both groups, and isAnyChecked records the chosen code. initBillingController
 * and onDestroy let the host replace or release the shared controller.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.obdero.cmbusiness.service.BillingController;
import com.obdero.cmbusiness.service.model.configuration.Subscription;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.BaseActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.view.SubscriptionPriceItem;

public class SubscriptionForm extends RecyclerView.ViewHolder{
    @BindView(R.id.pricesCnt)
    LinearLayout mCnt;
    @BindView(R.id.otherPricesCnt)
    LinearLayout mOtherPricesCnt;
    @BindView(R.id.otherCnt)
    ConstraintLayout mOtherCnt;
    @BindView(R.id.btnClean)
    Button mRestoreBtn;
    @BindView(R.id.btnSubmit)
    Button mSubmitBtn;
    @BindView(R.id.lblShowMoreSusbcriptions)
    TextView mLblShowMore;

    /**
     * Static, so every form and the static helpers use the same controller, which outlives any
     * single holder.
     */
    private static BillingController mBillingController;
    private BillingProcessor mBillingProcessor;
    /**
     * Set only by isAnyChecked, just before a submission reads it.
     */
    private String mSelectedSub;

    private Context context;

    public SubscriptionForm(View itemView, Context context) {
        super(itemView);
        this.context = context;

        ButterKnife.bind(this, itemView);
    }

    public void loadSelf(){
        // Rows are appended on each call; nothing here removes earlier children.
        for (Subscription sub: Singleton.getInstance().getSubscriptionsPrices()) {
            // Entries for other platforms are skipped; the match ignores case, so "Android" also
            // counts.
            if(sub.oSType.equalsIgnoreCase("android")){
                SubscriptionPriceItem item = new SubscriptionPriceItem(context);
                item.setSubscription(sub);
                item.loadSelf(this);

                if(sub.bestPrice)
                    mCnt.addView(item);
                else
                    mOtherPricesCnt.addView(item);
            }
        }

        // The show-more area appears only when at least one non-best price was added; tapping it
        // reveals that group and hides the label.
        if(mOtherPricesCnt.getChildCount() > 0){
            mOtherCnt.setVisibility(View.VISIBLE);
            mOtherCnt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOtherPricesCnt.setVisibility(View.VISIBLE);
                    mLblShowMore.setVisibility(View.GONE);
                }
            });
        }

        // A controller made earlier by initBillingController or by another form is reused. A new
        // one is created only when none exists, and that requires a BaseActivity context.
        if(mBillingController == null)
            mBillingController = new BillingController((BaseActivity)context);

        mBillingProcessor = mBillingController.getBillingProcessor();

        mRestoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When recoverSubscriptions returns false nothing was restored, so only then is
                // the red notice shown.
                if(!mBillingController.recoverSubscriptions()){
                    Snackbar snack = Snackbar.make(mSubmitBtn, "N\u00e3o foram encontradas assinaturas a recuperar", Snackbar.LENGTH_LONG);
                    snack.getView().setBackgroundColor(Color.RED);
                    snack.show();
                }
            }
        });

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAnyChecked also stores the selected code, so it must run before mSelectedSub
                // is passed on. If the billing service is unavailable, the tap does nothing; the
                // context must be a MainActivity for the cast.
                if(isAnyChecked()) {
                    if (BillingProcessor.isIabServiceAvailable(context)) {
                        UserViewModel.submitSubscription((MainActivity) context, mSelectedSub, mBillingProcessor);
                    }
                }
                else {
                    Snackbar snack = Snackbar.make(itemView, "Seleccione uma op\u00e7\u00e3o de subscri\u00e7\u00e3o.", Snackbar.LENGTH_LONG);
                    snack.getView().setBackgroundColor(Color.RED);
                    snack.show();
                }
            }
        });
    }

    public void removeCheck(){
        // Every child of both groups is cast to SubscriptionPriceItem, so the containers must hold
        // only such rows.
        for(int i = 0; i < mCnt.getChildCount(); i++)
            ((SubscriptionPriceItem)mCnt.getChildAt(i)).hideCheck();

        for(int i = 0; i < mOtherPricesCnt.getChildCount(); i++)
            ((SubscriptionPriceItem)mOtherPricesCnt.getChildAt(i)).hideCheck();
    }

    /**
     * The best-price group is searched first, and the first checked row wins. For example, with
     * nothing checked there and the second other-price row checked, mSelectedSub becomes that
     * row's code and true is returned.
     */
    public Boolean isAnyChecked(){
        for(int i = 0; i < mCnt.getChildCount(); i++)
            if(((SubscriptionPriceItem)mCnt.getChildAt(i)).isChecked()){
                mSelectedSub = ((SubscriptionPriceItem)mCnt.getChildAt(i)).getMSub();
                return true;
            }

        for(int i = 0; i < mOtherPricesCnt.getChildCount(); i++)
            if(((SubscriptionPriceItem)mOtherPricesCnt.getChildAt(i)).isChecked()) {
                mSelectedSub = ((SubscriptionPriceItem)mOtherPricesCnt.getChildAt(i)).getMSub();
                return true;
            }

        return false;
    }

    public static void initBillingController(Activity context){
        // Destroying the previous controller before replacing it keeps only one alive behind the
        // shared field.
        if(mBillingController != null)
            mBillingController.destroy();

        mBillingController = new BillingController(context);
    }

    public static BillingController getBillingController(){
        return mBillingController;
    }

    public static void onDestroy(){
        // Destroys the shared controller without clearing the field, so loadSelf reuses that same
        // object until initBillingController replaces it.
        if(mBillingController != null)
            mBillingController.destroy();
    }

    public void selectCode(String code){
        // Clearing first leaves at most one row checked. If no row's code matches (ignoring case),
        // every row stays unchecked.
        removeCheck();

        for(int i = 0; i < mCnt.getChildCount(); i++)
            if(((SubscriptionPriceItem)mCnt.getChildAt(i)).getMSub().equalsIgnoreCase(code)){
                ((SubscriptionPriceItem)mCnt.getChildAt(i)).setChecked();
                return;
            }

        for(int i = 0; i < mOtherPricesCnt.getChildCount(); i++)
            if(((SubscriptionPriceItem)mOtherPricesCnt.getChildAt(i)).getMSub().equalsIgnoreCase(code)){
                ((SubscriptionPriceItem)mOtherPricesCnt.getChildAt(i)).setChecked();
                // A match in the collapsed group also opens it and hides the show-more label, so
                // the checked row is visible.
                mOtherPricesCnt.setVisibility(View.VISIBLE);
                mLblShowMore.setVisibility(View.GONE);
                return;
            }
    }
}
