/*
 * Fills one list row with two regions: a content template inflated into the contentContainer frame
 * and an ad inflated into the adContainer frame. setContent must run before loadNewsletter or
 * loadEuReporter, because both hand the stored Content and view model to a WidgetHolder.
 * templateView and pubView act as build-once guards. A repeated load on the same holder reuses the
 * views already added instead of stacking duplicates. hideSelf collapses the whole row through
 * UiUtils.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.viewmodel.HomepageViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.utils.UiUtils;

public class TemplateWithMrec extends RecyclerView.ViewHolder {

    private Context context;
    private HomepageViewModel mHomeModel;
    private Content mContent;

    private FrameLayout mContentLayout;
    private FrameLayout mAdLayout;

    private View templateView;
    private View pubView;

    /**
     * Position handed to loadPub. It is incremented after the ad is built, but pubView is built at
     * most once per holder, so only the first value reaches loadPub.
     */
    private int pubPosition = 1;

    public TemplateWithMrec(View itemView, Context context) {
        super(itemView);
        this.context = context;

        mContentLayout  = itemView.findViewById(R.id.contentContainer);
        mAdLayout  = itemView.findViewById(R.id.adContainer);

    }

    public void setContent(Content content, HomepageViewModel homeModel){
        this.mContent = content;
        this.mHomeModel = homeModel;
    }

    public  void loadNewsletter(){
        if(templateView == null) {
            // Inflated with the frame as parent but attachToRoot false. The view therefore gets
            // FrameLayout.LayoutParams, which the cast below relies on, and addView attaches it
            // afterwards.
            templateView = LayoutInflater.from(context).inflate(R.layout.template_newsletter, mContentLayout, false);
            WidgetHolder holder = new WidgetHolder(templateView, context);
            holder.loadNewsletter(mContent, mHomeModel);
            // Forces the template to fill the content frame in both directions, whatever size its
            // own layout declares.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)holder.itemView.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            holder.itemView.setLayoutParams(params);
            mContentLayout.addView(templateView);
        }
        if(pubView == null) {
            pubView = LayoutInflater.from(context).inflate(R.layout.template_pub, mAdLayout, false);
            WidgetHolder holder = new WidgetHolder(pubView, context);
            Content mrec = new Content();
            // A fresh Content carrying only the "Mrec" ad type is the data loadPub receives along
            // with the position.
            mrec.setAdType("Mrec");
            holder.loadPub(mrec, pubPosition);
            pubPosition++;
            // Clears the padding of the ad holder view so the ad sits flush against the grey
            // background set on pubView.
            holder.itemView.findViewById(R.id.publisherAdViewHolder).setPadding(0,0,0,0);
            pubView.setBackgroundResource(R.color.Grey);
            mAdLayout.addView(pubView);
        }
    }

    public void loadEuReporter(){
        if(templateView == null) {
            templateView = LayoutInflater.from(context).inflate(R.layout.template_eureporter, mContentLayout, false);
            WidgetHolder holder = new WidgetHolder(templateView, context);
            holder.loadReporter(mContent);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)holder.itemView.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            holder.itemView.setLayoutParams(params);
            mContentLayout.addView(templateView);
        }
        (templateView.findViewById(R.id.imgHand)).setBackgroundResource(R.drawable.eu_reporter_animation);
        AnimationDrawable frameAnimation = (AnimationDrawable) (itemView.findViewById(R.id.imgHand)).getBackground();
        frameAnimation.start();

        if(pubView == null) {
            pubView = LayoutInflater.from(context).inflate(R.layout.template_pub, mAdLayout, false);
            WidgetHolder holder = new WidgetHolder(pubView, context);
            Content mrec = new Content();
            mrec.setAdType("Mrec");
            holder.loadPub(mrec, pubPosition);
            pubPosition++;
            holder.itemView.findViewById(R.id.publisherAdViewHolder).setPadding(0,0,0,0);
            pubView.setBackgroundResource(R.color.Grey);
            mAdLayout.addView(pubView);
        }
    }

    /**
     * Delegates to UiUtils.collapse on the whole row view, content and ad together.
     */
    public void hideSelf(){
        UiUtils.collapse(itemView);
    }

}
