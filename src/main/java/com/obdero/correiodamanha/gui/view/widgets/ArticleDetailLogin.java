/*
 * Shows an article-detail login prompt whose button hands the inflated layout to
 * UserViewModel.login. Callers construct the widget and then call initView, which inflates, binds
 * and attaches the layout and wires the button.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.R;

public class ArticleDetailLogin extends ConstraintLayout {
    public static final String TAG = ArticleDetailLogin.class.getSimpleName();

    private Context mContext;

    public ArticleDetailLogin(Context context) {
        super(context);
        mContext = context;
    }

    public ArticleDetailLogin(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ArticleDetailLogin(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @BindView(R.id.btnLoginArticleDetail)
    Button mBtn;

    public void initView() {
        View root = inflate(getContext(), R.layout.article_detail_login, null);
        ButterKnife.bind(this, root);
        this.addView(root);

        mBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // root is the inflated layout, not this widget. The listener captures it from
                // initView, which the compiler permits because the variable is never reassigned.
                UserViewModel.login(root);
            }
        });
    }
}
