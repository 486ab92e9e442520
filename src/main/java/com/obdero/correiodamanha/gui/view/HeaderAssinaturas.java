/*
 * A header bar with close and back buttons. It inflates its layout into itself, binds both buttons
 * and sends their taps to the hosting activity. Both buttons hide this header and pop the current
 * fragment, and close also closes the drawer first if it is open. During any animation the view is
 * shown; when the animation ends it becomes visible or gone according to shouldBeVisible, so
 * callers set the flag before starting an animation.
 */
package com.obdero.correiodamanha.gui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.BaseActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;

public class HeaderAssinaturas extends RelativeLayout {

    @BindView(R.id.closeBtnAss)
    ImageButton mCloseBtn;
    @BindView(R.id.backBtnAss)
    ImageButton mBackBtn;

    /**
     * Read when an animation ends; it must stay non-null because the ternary unboxes it.
     */
    public Boolean shouldBeVisible = false;

    public HeaderAssinaturas(Context context) {
        super(context);
        initView(context);
    }

    public HeaderAssinaturas(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderAssinaturas(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderAssinaturas(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor ends here, so the context must be a MainActivity that is also a
     * BaseActivity, or the casts in the click handlers fail on the first tap.
     */
    private void initView(final Context context) {
        final View view = inflate(getContext(), R.layout.header_assinatura, null);
        ButterKnife.bind(this, view);
        addView(view);

        //setting click listeners
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).hideHeaderAssinatura();
                ((MainActivity) context).toggleDrawerIfOpen();
                ((BaseActivity)context).popFragment();
            }
        });
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).hideHeaderAssinatura();
                ((BaseActivity)context).popFragment();
            }
        });
    }
    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        setVisibility(shouldBeVisible ? View.VISIBLE : View.GONE);
    }
}
