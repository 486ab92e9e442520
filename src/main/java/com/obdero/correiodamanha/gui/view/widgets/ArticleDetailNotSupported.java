/*
 * Shows a fallback card for an article this screen can't display: a title, a lead, an image sized
 * to the screen, and a button that opens the article's site URL in WebViewActivity. setContent
 * must run before initView, which inflates and binds the layout and then reads every value from
 * the stored Content.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.WebViewActivity;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.UiUtils;

public class ArticleDetailNotSupported extends RelativeLayout {
    private Content mContent;

    public ArticleDetailNotSupported(Context context) {
        super(context);
        mContext = context;
    }

    public ArticleDetailNotSupported(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ArticleDetailNotSupported(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }



    @BindView(R.id.galleryPhoto)
    ImageView mPhoto;
    @BindView(R.id.lblTitle)
    TextView mTitle;
    @BindView(R.id.lblLead)
    TextView mLead;
    @BindView(R.id.btnWatchOnSite)
    Button mBtnWatch;


    private Context mContext;

    /**
     * Only stores the content; nothing is shown until initView runs.
     */
    public void setContent(Content mContent) {
        this.mContent = mContent;


    }

    public void initView() {
        View root = inflate(getContext(), R.layout.article_detail_notsupported, null);

        ButterKnife.bind(this, root);
        this.addView(root);

        // The highlight title wins whenever it is non-empty. Otherwise the plain title is used,
        // and if both are null or empty the label shows "". The lead below follows the same rule.
        String title = "";
        if(mContent.getTitleDestaque()!=null && !mContent.getTitleDestaque().isEmpty())
            title= mContent.getTitleDestaque();
        else if(mContent.getTitle()!=null && !mContent.getTitle().isEmpty())
            title= mContent.getTitle();

        mTitle.setText(title);

        String lead = "";
        if(mContent.getLeadDestaque()!=null && !mContent.getLeadDestaque().isEmpty())
            lead= mContent.getLeadDestaque();
        else if(mContent.getLead()!=null && !mContent.getLead().isEmpty())
            lead= mContent.getLead();

        mLead.setText(lead);

        // The image path is chosen from the screen's width and height through CommonMapper.
        String imagePath =  CommonMapper.getBestImagePath( UiUtils.getScreenWidth(mContext), UiUtils.getScreenHeight(mContext), mContent, 0);
        UiUtils.LoadImage(mContext, imagePath, mPhoto);

        mBtnWatch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at click time, so it comes from the content stored when the
                // button is tapped.
                WebViewActivity.showWebViewActivityIntent(mContext, mContent.getSiteUrl());
            }
        });



    }
}
