/*
 * Compound view that inflates the title-over-photo template, binds its photo and title views into
 * fields with ButterKnife, and adds the template as a child. Every constructor ends in initView,
 * so the fields are filled whether the view is built in code or from XML.
 */
package com.obdero.correiodamanha.gui.viewmodel;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.correiodamanha.R;

public class HomeArticle extends RelativeLayout {

    /**
     * Set from R.id.photo in the inflated template during initView; null before the constructor
     * reaches that call.
     */
    @BindView(R.id.photo)
    ImageView mPhoto;

    @BindView(R.id.title)
    TextView mTitleOverPhoto;

    public HomeArticle(Context context) {
        super(context);
        initView();
    }

    public HomeArticle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeArticle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeArticle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the template is not attached here; addView below
        // attaches it after binding.
        View v = inflate(getContext(), R.layout.template_titleoverphoto, null);
        // Binding against v searches the freshly inflated tree for the ids, and a missing required
        // id throws.
        ButterKnife.bind(this, v);
        addView(v);
    }

}
