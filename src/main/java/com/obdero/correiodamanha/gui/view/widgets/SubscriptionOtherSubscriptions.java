/*
 * Row with a single button that, once loadSelf has run, opens the stored Content's external URL in
 * WebViewActivity.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.WebViewActivity;

public class SubscriptionOtherSubscriptions extends RecyclerView.ViewHolder{
    @BindView(R.id.btnSubscriptionMore)
    Button mBtn;

    private Context context;
    private Content mContent;

    public SubscriptionOtherSubscriptions(View itemView, Context context) {
        super(itemView);
        this.context = context;

        ButterKnife.bind(this, itemView);
    }

    public void setContent(Content mContent) {
        this.mContent = mContent;
    }

    public void loadSelf(){
        // The content is read when the button is tapped, not here, so setContent may come after
        // loadSelf but must come before the first tap.
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.showWebViewActivityIntent(context, mContent.getExternalUrl());
            }
        });
    }
}
