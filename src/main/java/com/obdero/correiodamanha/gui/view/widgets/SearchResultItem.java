/*
 * Shows one search hit as a labelled button with a loading overlay. setContent must come before
 * initView, which inflates the row, binds its views, fills the label, and hands the button, the
 * content and this item to the hosting MainActivity. The activity can later call showLoading
 * through the listener interface.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;

public class SearchResultItem extends ConstraintLayout implements MainActivity.ResultItemListener{
    @BindView(R.id.btnSearchResultLbl)
    TextView mLbl;
    @BindView(R.id.btnSearchResultItem)
    Button mBtn;
    @BindView(R.id.loaderDetailOverlay)
    RelativeLayout mOverlay;

    private Context mContext;
    private Content mContent;

    public SearchResultItem(Context context) {
        super(context);
        mContext = context;
    }

    public SearchResultItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public SearchResultItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Needs setContent first and a MainActivity context; otherwise the content reads or the
     * activity cast throw.
     */
    public void initView(){
        // Inflating with a null parent and then calling addView places the row inside this layout;
        // binding to the inflated view finds the three ids before it is attached.
        View view = inflate(getContext(), R.layout.search_result_item, null);
        ButterKnife.bind(this, view);
        addView(view);
        // The highlighted title is used when present; the plain title is used only when it is
        // null.
        mLbl.setText(mContent.getTitleDestaque() != null ? mContent.getTitleDestaque() : mContent.getTitle());
        ((MainActivity)mContext).setOnClickSearchResult(mBtn, mContent, this);
    }

    public void setContent(Content mContent) {
        this.mContent = mContent;
    }

    @Override
    public void showLoading() {
        // Covers the row with the overlay; nothing in this class hides it again.
        mOverlay.setVisibility(VISIBLE);
    }
}
