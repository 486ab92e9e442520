/*
 * Binds each Content in a list to an EpaperItem holder built from the epaper carousel layout. On
 * each bind the holder receives its position's Content and then runs loadSelf. Because the
 * caller's list is held directly, changes to it need an adapter notify.
 */
package com.obdero.correiodamanha.gui.Lists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.view.widgets.EpaperItem;

import java.util.List;

public class CarouselEpaperAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder > {
    private Context context;
    private List<Content> mContent;
    private boolean isMultiScr;

    public CarouselEpaperAdapter(boolean isMultiScr,Context context,List<Content> mContent) {
        this.isMultiScr=isMultiScr;
        this.context = context;
        this.mContent = mContent;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it; RecyclerView attaches it itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epaper_carousel_content, parent, false);
        return new EpaperItem(layoutView,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpaperItem item=(EpaperItem)holder;
        item.setContent(mContent.get(position));
        item.loadSelf();
    }

    @Override
    public int getItemCount() {

        return mContent.size();
    }

    /**
     * Each position is its own view type, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
