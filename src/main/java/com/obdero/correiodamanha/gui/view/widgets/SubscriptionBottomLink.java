/*
 * List row for a subscription link. setContent stores a Content; loadSelf copies its title and
 * background colour onto the row and makes a tap open the content's external URL in
 * WebViewActivity; hideLine removes the divider beneath the row.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.WebViewActivity;

public class SubscriptionBottomLink extends RecyclerView.ViewHolder {
    @BindView(R.id.name)
    TextView mLbl;
    @BindView(R.id.lineBelow)
    View mLine;

    private Context context;
    private Content mContent;

    public SubscriptionBottomLink(View itemView, Context context) {
        super(itemView);
        this.context = context;

        ButterKnife.bind(this, itemView);
    }

    public void setContent(Content mContent) {
        this.mContent = mContent;
    }

    /**
     * setContent must be called first. A non-empty colour string sets the background, and any
     * other clears it; Color.parseColor throws on a string it cannot parse.
     */
    public void loadSelf(){
        mLbl.setText(mContent.getTitle());
        // The else branch clears the background because RecyclerView reuses holders, so a colour
        // set for an earlier item would otherwise remain.
        if(mContent.getBackgroundColor() != null && !mContent.getBackgroundColor().isEmpty())
            itemView.setBackgroundColor(Color.parseColor(mContent.getBackgroundColor()));
        else
            itemView.setBackground(null);
        // The listener reads mContent when tapped, so a setContent after loadSelf changes which
        // URL opens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.showWebViewActivityIntent(context, mContent.getExternalUrl());
            }
        });
    }

    public void hideLine(){
        // GONE, unlike INVISIBLE, also frees the line's space in the layout.
        mLine.setVisibility(View.GONE);
    }
}
