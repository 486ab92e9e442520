/*
 * Wraps the line_separator layout in a RelativeLayout so it can be created from code or XML; every
 * constructor inflates that layout and adds it as a child.
 */
package com.obdero.correiodamanha.gui.viewmodel;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obdero.correiodamanha.R;

public class LineSeparator extends RelativeLayout {



    public LineSeparator(Context context) {
        super(context);
        initView();
    }

    public LineSeparator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LineSeparator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LineSeparator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Null parent: the inflated tree is attached by addView below, not by inflate.
        View v = inflate(getContext(), R.layout.line_separator, null);
        ButterKnife.bind(this, v);
        addView(v);
    }
}
