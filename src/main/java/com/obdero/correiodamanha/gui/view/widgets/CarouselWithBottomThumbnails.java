/*
 * Builds a carousel with one large leading item and a horizontal strip of smaller thumbnails
 * beneath it. setContent splits a list into the lead item (the first) and the rest, and loadSelf
 * then rebuilds both areas from those two fields, so setContent must run before loadSelf. Each
 * item is rendered by a ListWithImages holder inflated on the fly. Only the holder's item view is
 * kept, attached either to the header or to the thumbnail row.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.mapper.TemplateMapper;
import com.obdero.correiodamanha.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CarouselWithBottomThumbnails extends RecyclerView.ViewHolder {

    @BindView(R.id.carouselHeader)
    ConstraintLayout mHeader;

    @BindView(R.id.carouselList)
    LinearLayout mContentList;

    @BindView(R.id.scrollViewThumbnails)
    HorizontalScrollView mScrollView;

    private Content mMainContent;
    private List<Content> mCarouselContent;

    private Context context;

    /**
     * Fields are filled with findViewById, so each id must exist in itemView or its field stays
     * null.
     */
    public CarouselWithBottomThumbnails (View itemView, Context context) {

        super(itemView);

        this.context = context;

        mHeader = itemView.findViewById(R.id.carouselHeader);

        mContentList = itemView.findViewById(R.id.carouselList);

        mScrollView = itemView.findViewById(R.id.scrollViewThumbnails);

    }

    public Content getMainContent() {
        return mMainContent;
    }

    public void setMainContent(Content mainContent) {
        mMainContent = mainContent;
    }

    public List<Content> getCarouselContent() {
        return mCarouselContent;
    }

    public void setCarouselContent(List<Content> carouselContent) {
        mCarouselContent = carouselContent;
    }

    /**
     * Index 0 becomes the main content and indexes 1 onward are copied into a new list; five items
     * give one main item and four thumbnails. An empty list leaves the main content as it was and
     * sets an empty carousel list.
     */
    public void setContent(List<Content> mContent) {

        if(mContent.size() > 0) {
            setMainContent(mContent.get(0));
        }
        List<Content> tmpList = new ArrayList<>();
        for(int i = 1; i < mContent.size(); i++)
            tmpList.add(mContent.get(i));
        setCarouselContent(tmpList);

    }

    public void loadSelf() {

        // Both containers are emptied first, so calling loadSelf again, such as on rebind, does
        // not stack duplicate views.
        mHeader.removeAllViews();
        mContentList.removeAllViews();

        // Add main photo to carousel

        int layoutId = TemplateMapper.getTemplate("ListWithImages", null);
        View view = LayoutInflater.from(context).inflate(layoutId, mHeader, false);

        ListWithImages vh = new ListWithImages(view, context, 0);

        vh.setContent(mMainContent);
        vh.loadSelf();

        ((TextView)vh.itemView.findViewById(R.id.titleOut)).setTextSize(14);

        // The lead item fills the header in both directions, replacing the layout params the
        // inflated template carried.
        vh.itemView.setLayoutParams(new ConstraintLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mHeader.addView(vh.itemView);

        // Add other content to the carousel

        int mWidth;

        // Thumbnail width is 35% of the shorter screen side, so it stays the same on rotation:
        // 1080 by 1920 gives 1080 × 0.35 = 378 px in either orientation.
        if (UiUtils.getScreenWidth(context) < UiUtils.getScreenHeight(context))
            mWidth = (int) ( ((double) UiUtils.getScreenWidth(context)) * .35 );
        else {
            mWidth = (int) ( ((double) UiUtils.getScreenHeight(context)) * .35 );
        }

        // One params object is shared by every thumbnail: a fixed width, a height that wraps
        // content, and 10 dp on the left and right.
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        thumbnailParams.setMargins(UiUtils.getIntfromDp(context, 10), 0, UiUtils.getIntfromDp(context, 10), 0);

        for (Content content: mCarouselContent) {

            view = LayoutInflater.from(context).inflate(R.layout.template_listwithimages, mContentList, false);

            vh = new ListWithImages(view, context, true, true);

            vh.setContent(content);
            vh.loadSelf();

            vh.addMargin();

            // Each thumbnail shows only its outer title over a transparent text background, with
            // the description and other title views hidden. The outer title uses the highlight
            // title when it is non-null, else the plain title, at 11 sp.
            vh.itemView.findViewById(R.id.backgroundText).setVisibility(View.VISIBLE);
            vh.itemView.findViewById(R.id.backgroundText).setBackgroundResource(R.color.transparentBack);

            // These padding values are pixels, not dp, unlike the margins above.
            vh.itemView.findViewById(R.id.backgroundText).setPadding(5, 0, 5, 20);

            vh.itemView.findViewById(R.id.descr).setVisibility(View.GONE);
            vh.itemView.findViewById(R.id.titleOver).setVisibility(View.GONE);
            vh.itemView.findViewById(R.id.titleGallery).setVisibility(View.GONE);

            ((TextView)vh.itemView.findViewById(R.id.titleOut)).setTextSize(11);
            ((TextView)vh.itemView.findViewById(R.id.titleOut)).setText(((content.getTitleDestaque() != null) ? content.getTitleDestaque() : content.getTitle()));


            // Adding with thumbnailParams overrides the template's own params, so every thumbnail
            // takes the computed width.
            mContentList.addView(vh.itemView, thumbnailParams);

        }

    }

}
