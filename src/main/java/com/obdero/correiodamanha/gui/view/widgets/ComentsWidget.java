/*
 * Container that does its work when initView is called with a URL. initView inflates the comments
 * layout, adds it as a child and opens that URL in WebViewActivity when the child is tapped. The
 * constructors only keep the context, which is used for that launch.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.WebViewActivity;

public class ComentsWidget extends ConstraintLayout {

    private Context mContext;

    public ComentsWidget(Context context) {
        super(context);
        mContext = context;
    }

    public ComentsWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ComentsWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void initView(final String url){
        // The layout is inflated with no parent and then added by hand, so each call to initView
        // adds one more copy of the layout with its own click listener.
        View view = inflate(getContext(), R.layout.comments_widget, null);
        ButterKnife.bind(this, view);
        addView(view);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.showWebViewActivityIntent(mContext , url);
            }
        });

    }
}
