/*
 * Fills a LinearLayout row with one small card per Content item, each inflated from the
 * template_listwithimages layout. The constructor finds the row container by id. setContent stores
 * the list, and loadSelf rebuilds the row from it, sizing each card from the screen. Each card is
 * a ListWithImages holder that loads its item. Most of its text views are then hidden, leaving
 * only the outer title in a small font over a transparent band.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.utils.UiUtils;

import java.util.List;

public class CarouselThumbnails extends RecyclerView.ViewHolder
{
    private List<Content> mContent;
    private Context context;
    private LinearLayout mLayout;

    public CarouselThumbnails(View itemView, Context context)
    {
        super(itemView);
        this.context = context;
        // Looked up directly by id rather than through ButterKnife; the item view must contain
        // carouselList.
        mLayout = (LinearLayout) itemView.findViewById(R.id.carouselList);
    }

    public void setContent(List<Content> list){
        mContent = list;
    }

    public void loadSelf(){
        // Clearing first keeps repeated loadSelf calls from stacking duplicate cards.
        mLayout.removeAllViews();

        int size;

        // Thumbnail width is 35% of the smaller screen dimension
        if(UiUtils.getScreenWidth(context) < UiUtils.getScreenHeight(context)){
            // On a 1080 by 1920 portrait screen this gives (int) (1080 * 0.35) = 378 px; turning
            // the device to landscape gives the same size.
            size = (int) (UiUtils.getScreenWidth(context) * 0.35);
        }else{
            size = (int) (UiUtils.getScreenHeight(context) * 0.35);
        }

        // One params object is shared by every card: a fixed width, wrap-content height, and 10 dp
        // side margins converted to pixels.
        LinearLayout.LayoutParams clickableParam= new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT);
        clickableParam.setMargins(UiUtils.getIntfromDp(context, 10), 0, UiUtils.getIntfromDp(context, 10),0);

        // setContent must come first; an empty list leaves the row empty.
        for(final Content content : mContent){
            View cellView = LayoutInflater.from(context).inflate(R.layout.template_listwithimages, mLayout, false);
            ListWithImages cell = new ListWithImages(cellView, context, true, true);
            cell.setContent(content);
            cell.loadSelf();
            cell.addMargin();

            // The band padding is in raw pixels, not dp, so its size varies with screen density.
            cell.itemView.findViewById(R.id.backgroundText).setVisibility(View.VISIBLE);
            cell.itemView.findViewById(R.id.backgroundText).setBackgroundResource(R.color.transparentBack);
            cell.itemView.findViewById(R.id.backgroundText).setPadding(5, 0, 5, 20);
            cell.itemView.findViewById(R.id.descr).setVisibility(View.GONE);
            cell.itemView.findViewById(R.id.titleOver).setVisibility(View.GONE);
            // Only titleOut stays visible. The next two lines set it to size 11 and fill it with
            // getTitleDestaque when that is non-null, otherwise with getTitle.
            cell.itemView.findViewById(R.id.titleGallery).setVisibility(View.GONE);
            ((TextView) cell.itemView.findViewById(R.id.titleOut)).setTextSize(11);
            ((TextView) cell.itemView.findViewById(R.id.titleOut)).setText((content.getTitleDestaque() != null ? content.getTitleDestaque() : content.getTitle()));
            mLayout.addView(cell.itemView, clickableParam);
        }
    }
}
