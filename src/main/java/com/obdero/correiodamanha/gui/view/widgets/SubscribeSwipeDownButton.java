/*
 * List row that shows the description of a Content in its label. setContent must be called before
 * loadSelf, which reads the stored content.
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

public class SubscribeSwipeDownButton extends RecyclerView.ViewHolder {
    @BindView(R.id.lblSubscribeNow)
    TextView mLbl;

    private Context context;
    private Content mContent;

    public SubscribeSwipeDownButton(View itemView, Context context) {
        super(itemView);
        // Binding in the constructor means the label is ready before any call to loadSelf.
        ButterKnife.bind(this, itemView);

        this.context = context;
    }

    public void setContent(Content mContent) {
        this.mContent = mContent;
    }

    public void loadSelf(){
        // Uses the content stored at this call; a later setContent has no visible effect until
        // loadSelf runs again.
        mLbl.setText(mContent.getDescription());
    }
}
