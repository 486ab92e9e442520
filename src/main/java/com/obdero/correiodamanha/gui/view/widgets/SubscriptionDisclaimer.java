/*
 * List row showing a Content's description as disclaimer text. setContent must run before
 * loadSelf, which copies the description into the label.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;

public class SubscriptionDisclaimer extends RecyclerView.ViewHolder {
    @BindView(R.id.lblDisclaimer)
    TextView mLbl;

    private Content mContent;
    private Context context;

    public SubscriptionDisclaimer(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Views are bound at construction, so loadSelf can run as soon as the content is set.
        ButterKnife.bind(this, itemView);
    }

    public void setContent(Content mContent) {
        this.mContent = mContent;
    }

    public void loadSelf(){
        mLbl.setText(mContent.getDescription());
    }
}
