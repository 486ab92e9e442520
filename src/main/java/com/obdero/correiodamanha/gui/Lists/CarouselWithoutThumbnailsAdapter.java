/*
 * Binds each Content in a list to a CarouselWithoutThumbnailsItem holder inflated from the
 * thumbnail-less carousel layout. A bind sets the holder's Content, calls loadSelf, and then calls
 * addMargin. The adapter reads the caller's list directly, so that list must not change without an
 * adapter notify.
 */
package com.obdero.correiodamanha.gui.Lists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.view.widgets.CarouselWithoutThumbnailsItem;

import java.util.List;

public class CarouselWithoutThumbnailsAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder > {
    private Context context;
    private List<Content> mContent;
    private boolean isMultiScr;

    public CarouselWithoutThumbnailsAdapter(boolean isMultiScr,Context context, List<Content> mContent) {
        this.isMultiScr=isMultiScr;
        this.context = context;
        this.mContent = mContent;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_carouselwithoutthumbnails_content, parent, false);
        return new CarouselWithoutThumbnailsItem(layoutView,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarouselWithoutThumbnailsItem item=(CarouselWithoutThumbnailsItem)holder;
        item.setContent(mContent.get(position));
        item.loadSelf();
        // addMargin runs on every bind, after loadSelf, including when a holder is bound again for
        // the same position.
        item.addMargin();
    }

    @Override
    public int getItemCount() {

        return mContent.size();
    }

    /**
     * With the position as the view type, each row keeps its own pool of holders.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
