/*
 * Binds each Content in a list to a SubscriptionsCarouselItem holder inflated from the
 * subscriptions carousel layout. Binding hands the holder its position's Content and then calls
 * loadSelf. The list is the caller's own instance, so edits to it must be followed by an adapter
 * notify.
 */
package com.obdero.correiodamanha.gui.Lists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.view.widgets.SubscriptionsCarouselItem;

import java.util.List;

public class CarouselSubscriptionsAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder > {
    private Context context;
    private List<Content> mContent;
    private boolean isMultiScr;


    public CarouselSubscriptionsAdapter(boolean isMultiScr,Context context, List<Content> mContent) {
        this.isMultiScr=isMultiScr;
        this.context = context;
        this.mContent = mContent;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_carouselsubscriptions_content, parent, false);
        return new SubscriptionsCarouselItem(layoutView,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SubscriptionsCarouselItem
        // holders.
        SubscriptionsCarouselItem item=(SubscriptionsCarouselItem)holder;
        item.setContent(mContent.get(position));
        item.loadSelf();
    }

    @Override
    public int getItemCount() {

        return mContent.size();
    }

    /**
     * A distinct view type per position stops RecyclerView from recycling a holder into another
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
