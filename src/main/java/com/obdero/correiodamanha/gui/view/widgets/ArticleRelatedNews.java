/*
 * Shows one related article as a header. setContent stores the Content; initView then inflates the
 * layout, fills the header and lets MainActivity attach the click behaviour for this view and that
 * content.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;

public class ArticleRelatedNews extends ConstraintLayout {

    @BindView(R.id.headerRelatedArticle)
    TextView mHeader;

    private Context mContext;

    private Content mContent;

    public ArticleRelatedNews(Context context) {
        super(context);

        mContext = context;
    }

    public ArticleRelatedNews(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
    }

    public ArticleRelatedNews(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
    }


    /**
     * setContent must come first; with mContent still null the title lookup throws
     * NullPointerException.
     */
    public void initView()
    {
        View root = inflate(getContext(), R.layout.article_detail_related_item, null);
        ButterKnife.bind(this, root);
        addView(root);

        // Prefers getTitleDestaque, then getTitle, skipping null or empty values, else shows an
        // empty header: destaque "" and title "A" gives "A".
        mHeader.setText(mContent.getTitleDestaque() != null && !mContent.getTitleDestaque().isEmpty() ? mContent.getTitleDestaque() : mContent.getTitle() != null && !mContent.getTitle().isEmpty() ? mContent.getTitle() : "");

        ((MainActivity)mContext).setOnClick(this, mContent);
    }

    public void setContent(Content content){
        mContent = content;
    }
}
