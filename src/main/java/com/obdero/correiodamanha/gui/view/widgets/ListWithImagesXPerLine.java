/*
 * A RecyclerView row holder that fills one row of a list with cells built from a list of Content
 * items, in one of four arrangements. Callers set the list, the column count and the content type
 * through the setters before calling a load method. Every load method reads the list, but only
 * loadSelf and loadSelfRecycler read the column count, and only loadSelf and loadSelfRecycler read
 * the content type. The three grid methods clear the row's GridLayout and add a newly inflated
 * view per item, with image cells built by a ListWithImages holder that loads itself before its
 * styling is overridden here. loadSelfRecycler instead wraps each item in an AdapterItem and gives
 * the list to a HomePageAdapter shown in a nested RecyclerView.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.viewmodel.AdapterItem;
import com.obdero.cmbusiness.viewmodel.HomepageViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.HomePageAdapter;
import com.obdero.correiodamanha.gui.activity.GalleryFragmentActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.utils.ConfigUtils;
import com.obdero.correiodamanha.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ListWithImagesXPerLine extends RecyclerView.ViewHolder {

    /**
     * Looked up again from itemView by each grid load method instead of once in the constructor.
     */
    GridLayout mGrid;
    RecyclerView mRecycler;
    protected HomePageAdapter mAdapter;

    /**
     * Replaced by a new instance on every loadSelfRecycler call, sized to mColumns spans.
     */
    protected GridLayoutManager mLayoutManager;

    /**
     * Only loadSelf1X2 checks for null or empty; the other load methods iterate it directly and
     * throw NullPointerException if it was never set.
     */
    private List<Content> mContent;
    /**
     * Both default to 0 until their setters run; mContentType is passed to each ListWithImages
     * cell in loadSelf and to the adapter in loadSelfRecycler.
     */
    private int mColumns, mContentType;
    /**
     * Used for inflation, dp conversion and starting activities; loadTopicsXPerLine casts it to
     * MainActivity for article items, so there it must be that activity.
     */
    private Context context;

    /**
     * Stores only the context; content, columns and type come later through the setters.
     */
    public ListWithImagesXPerLine(View itemView, Context mContext) {
        super(itemView);
        this.context = mContext;

    }

    public void setContent(List<Content> content) {
        this.mContent = content;
    }
    public void setContentType(int contentType) {this.mContentType = contentType; }
    public void setGridColumns(int columns) {
        this.mColumns = columns;
    }
    /**
     * Adds one cell per item in list order and lets GridLayout wrap every mColumns cells to a new
     * row, so 5 items in 2 columns give rows of 2, 2 and 1. Clearing the grid first keeps a
     * rebound holder from stacking old cells under new ones.
     */
    public void loadSelf() {

        mGrid = (GridLayout) itemView.findViewById(R.id.gridLayout);
        mGrid.removeAllViews();
        mGrid.setColumnCount(mColumns);

        for (int i = 0; i < this.mContent.size(); ++i) {
            // Inflating against mGrid with attachToRoot false gives the view GridLayout layout
            // params without adding it yet; it is added only at the end of the loop.
            View v = LayoutInflater.from(context).inflate(R.layout.template_listwithimages, mGrid, false);
            ListWithImages cell = new ListWithImages(v, context, this.mContentType);
            cell.setContent(this.mContent.get(i));
            cell.loadSelf();

            // Show title background overlay
            cell.itemView.findViewById(R.id.backgroundText).setVisibility(View.VISIBLE);
            // Runs after cell.loadSelf so these settings override whatever that call set; this
            // padding is in raw pixels, unlike the dp margins below.
            cell.itemView.findViewById(R.id.backgroundText).setBackgroundResource(R.color.transparentBack);
            cell.itemView.findViewById(R.id.backgroundText).setPadding(5, 2, 5, 5);

            // Two columns get a 10dp margin around iconHolder, any other column count 5dp. The
            // cast requires iconHolder's params to be RelativeLayout params, else
            // ClassCastException; they are edited in place with no setLayoutParams call, before
            // the view is ever added.
            if (mColumns == 2)
            {
                RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) cell.itemView.findViewById(R.id.iconHolder).getLayoutParams();
                int tenDp = UiUtils.getIntfromDp(context, 10);
                layoutparams.setMargins(tenDp, tenDp, tenDp, tenDp);
            }
            else
            {
                RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) cell.itemView.findViewById(R.id.iconHolder).getLayoutParams();
                int fiveDp = UiUtils.getIntfromDp(context, 5);
                layoutparams.setMargins(fiveDp, fiveDp, fiveDp, fiveDp);
            }

            // Adjust text size
            ((TextView) cell.itemView.findViewById(R.id.titleOut)).setTextSize(12);

            // Add padding
            int fiveDp = UiUtils.getIntfromDp(context, 5);
            // Padding goes on the whole cell, separate from the iconHolder margins above.
            cell.itemView.setPadding(fiveDp, fiveDp, fiveDp, fiveDp);

            mGrid.addView(v);
        }
    }

    /**
     * Fixed two-column layout of at most three items: item 0 in column 0 spanning rows 0 and 1,
     * item 1 at row 0 column 1, item 2 at row 1 column 1; later items are ignored. It ignores
     * mColumns and mContentType, creating the large cell with type 1 and the small ones with type
     * 2. Because positions are explicit, a null item leaves its slot empty instead of shifting the
     * others.
     */
    public void loadSelf1X2() {
        mGrid = (GridLayout) itemView.findViewById(R.id.gridLayout);
        mGrid.removeAllViews();
        mGrid.setColumnCount(2);

        // A null or empty list leaves the grid cleared and empty.
        if (mContent != null && mContent.size() > 0) {

            // #1: grande, ocupa duas linhas
            if(mContent.get(0) != null){
                View v1 = LayoutInflater.from(context).inflate(R.layout.template_listwithimages, mGrid, false);
                ListWithImages cell1 = new ListWithImages(v1, context, 1);
                cell1.setContent(this.mContent.get(0));
                cell1.loadSelf();

                // Adjust position
                GridLayout.LayoutParams param1 = new GridLayout.LayoutParams(v1.getLayoutParams());
                // spec(0, 2) starts at row 0 and spans two rows, so this cell is as tall as both
                // small cells together.
                param1.rowSpec = GridLayout.spec(0, 2);
                param1.columnSpec = GridLayout.spec(0, 1);
                v1.setLayoutParams(param1);

                mGrid.addView(cell1.itemView);
            }



            // #2: pequena
            if(mContent.size() > 1 && mContent.get(1) != null) {
                View v2 = LayoutInflater.from(context).inflate(R.layout.template_listwithimages, mGrid, false);
                ListWithImages cell2 = new ListWithImages(v2, context, 2);
                cell2.setContent(this.mContent.get(1));
                cell2.loadSelf();

                // Show title background overlay
                cell2.itemView.findViewById(R.id.backgroundText).setVisibility(View.VISIBLE);
                cell2.itemView.findViewById(R.id.backgroundText).setBackgroundResource(R.color.transparentBack);
                // 10dp horizontal and 5dp vertical padding around the title overlay of the small
                // cells.
                cell2.itemView.findViewById(R.id.backgroundText).setPadding(UiUtils.getIntfromDp(context, 10), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 10), UiUtils.getIntfromDp(context, 5));

                RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) cell2.itemView.findViewById(R.id.iconHolder).getLayoutParams();
                layoutparams.setMargins(UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5));

                // Remove unecessary texts
                cell2.itemView.findViewById(R.id.descr).setVisibility(View.GONE);
                cell2.itemView.findViewById(R.id.titleGallery).setVisibility(View.GONE);

                // Adjust text size
                ((TextView) cell2.itemView.findViewById(R.id.titleOut)).setTextSize(12);

                // Adjust position
                GridLayout.LayoutParams param2 = new GridLayout.LayoutParams(v2.getLayoutParams());
                // Bottom margin is 2dp and the cell below uses a 2dp top margin, so the gap
                // between the two small cells is 4dp while their outer edges keep 5dp.
                param2.setMargins(UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 2));
                param2.rowSpec = GridLayout.spec(0, 1);
                param2.columnSpec = GridLayout.spec(1, 1);
                v2.setLayoutParams(param2);

                mGrid.addView(cell2.itemView);
            }

            // #3: pequena
            if(mContent.size() > 2 && mContent.get(2) != null) {
                View v3 = LayoutInflater.from(context).inflate(R.layout.template_listwithimages, mGrid, false);
                ListWithImages cell3 = new ListWithImages(v3, context, 2);
                cell3.setContent(this.mContent.get(2));
                cell3.loadSelf();

                // Show title background overlay
                cell3.itemView.findViewById(R.id.backgroundText).setVisibility(View.VISIBLE);
                cell3.itemView.findViewById(R.id.backgroundText).setBackgroundResource(R.color.transparentBack);
                cell3.itemView.findViewById(R.id.backgroundText).setPadding(UiUtils.getIntfromDp(context, 10), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 10), UiUtils.getIntfromDp(context, 5));

                RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) cell3.itemView.findViewById(R.id.iconHolder).getLayoutParams();
                layoutparams.setMargins(UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5));

                // Remove unecessary texts
                cell3.itemView.findViewById(R.id.descr).setVisibility(View.GONE);
                cell3.itemView.findViewById(R.id.titleGallery).setVisibility(View.GONE);

                // Adjust text size
                ((TextView) cell3.itemView.findViewById(R.id.titleOut)).setTextSize(12);

                // Adjust position
                GridLayout.LayoutParams param3 = new GridLayout.LayoutParams(v3.getLayoutParams());
                // Mirrors item 1's margins with the 2dp side on top, facing the cell above.
                param3.setMargins(UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 2), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5));
                param3.rowSpec = GridLayout.spec(1, 1);
                param3.columnSpec = GridLayout.spec(1, 1);
                v3.setLayoutParams(param3);

                mGrid.addView(cell3.itemView);
            }
        }
    }

    /**
     * Text-only grid of two columns showing each item's title, with the click action chosen from
     * the item's content type and what its content holds.
     */
    public void loadTopicsXPerLine() {
        mGrid = (GridLayout) itemView.findViewById(R.id.gridLayout);
        mGrid.removeAllViews();
        mGrid.setColumnCount(2);

        for (int i = 0; i < this.mContent.size(); ++i) {
            Content ct= this.mContent.get(i);
            View v = LayoutInflater.from(context).inflate(R.layout.template_topics_text_view, mGrid, false);
            // GridLayout.spec with a weight exists only from API 21; weight 1 on both axes makes
            // each column take an equal share of the width.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                GridLayout.Spec rows = GridLayout.spec(GridLayout.UNDEFINED, (float)1);
                GridLayout.Spec cols = GridLayout.spec(GridLayout.UNDEFINED, (float)1);
                v.setLayoutParams(new GridLayout.LayoutParams(rows, cols));
            }
            else
            {
                //constraint
                int screenWidth=UiUtils.getScreenWidth(context);
                // Older versions get a fixed width of half the screen, so two titles fill a row; a
                // 1080 px screen gives 540 px per item.
                v.setLayoutParams(new ConstraintLayout.LayoutParams((int) (0.5*screenWidth),ConstraintLayout.LayoutParams.WRAP_CONTENT));
            }

            ((TextView) v.findViewById(R.id.item)).setText(ct.getTitle());

            // Lowercasing makes the match case-insensitive; types other than article and
            // multimedia get no click listener, and a null type throws NullPointerException.
            switch (ct.getNewsContentType().toLowerCase()){
                // Click handling is delegated to MainActivity, so the cast fails with
                // ClassCastException if context is any other activity.
                case "article": //article
                    ((MainActivity) context).setOnClick(v.findViewById(R.id.item),ct);
                    break;

                case "multimedia":

                    // Checks run in a fixed order, first match wins: video, photo gallery, then
                    // graphic, each tested on the opening content before the item itself; with no
                    // match the title stays unclickable.
                    if(ConfigUtils.isVideo(ct.getOpeningContent())){
                        View.OnClickListener videoContent = new View.OnClickListener() {
                            public void onClick(View v) {
                                // These two video branches differ in the data extra: this one
                                // sends getOpeningContent(), the next one sends the whole item.
                                Intent i = new Intent(context, GalleryFragmentActivity.class);
                                i.putExtra("data", ct.getOpeningContent());
                                i.putExtra("dataType","Videos");
                                context.startActivity(i);
                            }
                        };

                        v.findViewById(R.id.item).setOnClickListener(videoContent);


                    }else if(ConfigUtils.isVideo(ct)){
                        View.OnClickListener article_videoContent = new View.OnClickListener() {
                            public void onClick(View v) {
                                Intent i = new Intent(context, GalleryFragmentActivity.class);
                                i.putExtra("data",ct);
                                i.putExtra("dataType","Videos");
                                context.startActivity(i);
                            }
                        };
                        v.findViewById(R.id.item).setOnClickListener(article_videoContent);


                    } else if(ConfigUtils.isPhotoGallery(ct.getOpeningContent())){



                        View.OnClickListener fotoContent = new View.OnClickListener() {
                            public void onClick(View v) {
                                Intent i = new Intent(context, GalleryFragmentActivity.class);
                                i.putExtra("data", ct);
                                i.putExtra("dataType", "FotoGalerias");
                                // Unlike the video and graphic opening-content branches, this one
                                // sends the whole item rather than getOpeningContent() and adds
                                // openingContent set to true.
                                i.putExtra("openingContent", true);
                                context.startActivity(i);
                            }
                        };

                        v.findViewById(R.id.item).setOnClickListener(fotoContent);

                    }else if(ConfigUtils.isPhotoGallery(ct)){
                        View.OnClickListener article_fotoContent = new View.OnClickListener() {
                            public void onClick(View v) {
                                Intent i = new Intent(context, GalleryFragmentActivity.class);
                                i.putExtra("data", ct);
                                i.putExtra("dataType", "FotoGalerias");
                                context.startActivity(i);
                            }
                        };
                        v.findViewById(R.id.item).setOnClickListener(article_fotoContent);


                    } else if(ConfigUtils.isGraphic(ct.getOpeningContent())){

                        View.OnClickListener graphicItem = new View.OnClickListener() {
                            public void onClick(View v) {
                                Intent i = new Intent(context, GalleryFragmentActivity.class);
                                i.putExtra("data", ct.getOpeningContent());
                                i.putExtra("dataType","Infografias");
                                context.startActivity(i);
                            }
                        };

                        v.findViewById(R.id.item).setOnClickListener(graphicItem);

                    }else if(ConfigUtils.isGraphic(ct)){
                        View.OnClickListener article_graphicItem = new View.OnClickListener() {
                            public void onClick(View v) {
                                Intent i = new Intent(context, GalleryFragmentActivity.class);
                                i.putExtra("data", ct);
                                i.putExtra("dataType","Infografias");
                                context.startActivity(i);
                            }
                        };
                        v.findViewById(R.id.item).setOnClickListener(article_graphicItem);

                    }

                    break;

            }//end switch

            // Added in list order, so GridLayout places items left to right and wraps after two.
            mGrid.addView(v);
        }
    }

    /**
     * Builds a new layout manager and adapter on every call, replacing any earlier ones; each item
     * is tagged ListWithImagesGridItem and the adapter also receives the fragment, the view model
     * and mContentType.
     */
    public void loadSelfRecycler(Fragment fragment,HomepageViewModel mViewModel) {

        mRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        // Keeps up to 20 off-screen item views attached before they go back to the shared recycled
        // pool.
        mRecycler.setItemViewCacheSize(20);
        mRecycler.setDrawingCacheEnabled(true);
        mRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // GridLayoutManager rejects a span count below 1 with IllegalArgumentException, so
        // setGridColumns must have set at least 1 before this call.
        mLayoutManager = new GridLayoutManager(this.context, mColumns);
        mLayoutManager.setItemPrefetchEnabled(true);
        mRecycler.setLayoutManager(mLayoutManager);

        List<AdapterItem> listItems = new ArrayList<AdapterItem>();
        for (Content contentObj : this.mContent) {
            listItems.add(new AdapterItem("ListWithImagesGridItem",contentObj));
        }
        mAdapter = new HomePageAdapter(listItems, this.context,fragment,mViewModel, this.mContentType);
        mRecycler.setAdapter(mAdapter);
    }
}
