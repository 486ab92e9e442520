/*
 * A ConstraintLayout showing one poll option: its title, its share of total votes as a two-decimal
 * percentage, and a bar. setContent must come before initView, and initView should run once, since
 * each call adds another inflated child.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;

public class PercentageVotesLayout extends ConstraintLayout{

    @BindView(R.id.percentageLbl)
    TextView mPercentage;
    @BindView(R.id.titleLbl)
    TextView mTitle;
    @BindView(R.id.percentageBar)
    ProgressBar mBar;

    private Context mContext;
    private Content mContent;
    private int totalValue;

    public PercentageVotesLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public PercentageVotesLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public PercentageVotesLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public void setContent(Content content, int total) {
        this.mContent = content;
        this.totalValue = total;
    }

    public void initView(){
        // Inflated without a parent, bound so the BindView fields point inside it, then added.
        View v = inflate(getContext(), R.layout.article_detail_vote_count, null);
        ButterKnife.bind(this, v);
        addView(v);

        mTitle.setText(mContent.getTitle());
        // Guards division by zero; 3 votes out of 8 give 37.50%, formatted with the default
        // locale's decimal separator.
        if(mContent.getVotos() == 0 || totalValue == 0){
            mPercentage.setText("0%");
        }else{
            float percentage = (float)mContent.getVotos() * 100 / totalValue;
            mPercentage.setText(String.format("%.2f", percentage)+"%");
        }
        // Raw vote counts, not the percentage, so the bar fills in the same proportion.
        mBar.setMax(totalValue);
        mBar.setProgress(mContent.getVotos());
    }
}
