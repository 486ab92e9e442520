/*
 * Binds each Content in a list to a ColumnistsItem holder inflated from the columnists carousel
 * layout. Each bind gives the holder the Content at that position and then calls loadSelf. The
 * list is kept by reference, not copied, so the caller must notify the adapter after changing it.
 */
package com.obdero.correiodamanha.gui.Lists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.view.widgets.ColumnistsItem;

import java.util.List;

public class CarouselColumnistsAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder > {
    private Context context;
    private List<Content> mContent;
    private boolean isMultiScr;

    public CarouselColumnistsAdapter(boolean isMultiScr,Context context,List<Content> mContent) {
        this.isMultiScr=isMultiScr;
        this.context = context;
        this.mContent = mContent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_carouselcolumnists_content, parent, false);
        // The holder gets the context given to the constructor, while inflation uses the parent's
        // context.
        return new ColumnistsItem(layoutView,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColumnistsItem item=(ColumnistsItem)holder;
        item.setContent(mContent.get(position));
        item.loadSelf();
    }

    @Override
    public int getItemCount() {

        return mContent.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
