/*
 * Drives a swipeable carousel of content items and shows a title, a type icon and, for photo
 * galleries, a photo count for the centered item. setContent stores the list, and loadSelf builds
 * the adapter and registers this holder as the scroll and item-change listener. While swiping,
 * onScroll fades the overlay tint between the outgoing and incoming item holders. When an item
 * settles, onCurrentItemChanged sets its tint, updates the title and calls setClick to choose the
 * icons and click action. The overlay colors and the evaluator are set in loadSelf, which must run
 * before any scroll callback uses them.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.CarouselWithoutThumbnailsAdapter;
import com.obdero.correiodamanha.gui.activity.GalleryFragmentActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.utils.ConfigUtils;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.List;

public class CarouselWithoutThumbnails extends RecyclerView.ViewHolder implements DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder>,
        DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {

    @BindView(R.id.picker)
    DiscreteScrollView viewer;

    @BindView(R.id.titleCarousel)
    TextView mTitle;

    @BindView(R.id.counterCarousel)
    TextView mCounter;

    @BindView(R.id.iconHolder)
    FrameLayout mIconHolder;

    @BindView(R.id.lblIconVideo)
    TextView mIconVideo;

    @BindView(R.id.lblIconCharts)
    TextView mIconCharts;

    @BindView(R.id.lblIconCamera)
    TextView mIconCamera;

    /**
     * Passed to the adapter in loadSelf and read by adapter position in onCurrentItemChanged.
     */
    private List<Content> mCarouselContent;

    private Context context;

    /**
     * Created in loadSelf; onScroll depends on it through interpolate.
     */
    private ArgbEvaluator evaluator;

    /**
     * Tint for the centered item; overlayColor below is the tint for items away from the center,
     * and scrolling blends between the two.
     */
    @ColorInt
    private int currentOverlayColor;

    @ColorInt
    private int overlayColor;

    public CarouselWithoutThumbnails(View itemView, Context context) {
        super(itemView);

        this.context = context;

        // Binding here fills every BindView field, so they can be used from loadSelf onward.
        ButterKnife.bind(this, itemView);
    }

    public List<Content> getCarouselContent() {
        return mCarouselContent;
    }

    public void setCarouselContent(List<Content> carouselContent) {
        mCarouselContent = carouselContent;
    }

    /**
     * The list is stored as given, not copied.
     */
    public void setContent(List<Content> mContent) {

        setCarouselContent(mContent);

    }

    public void loadSelf() {

        // The evaluator and both colors are loaded before the listeners are added below, because
        // onScroll reads them as soon as scrolling starts.
        evaluator = new ArgbEvaluator();

        currentOverlayColor = ContextCompat.getColor(context, R.color.galleryCurrentItemOverlay);
        overlayColor = ContextCompat.getColor(context, R.color.galleryItemOverlay);

        CarouselWithoutThumbnailsAdapter adapter = new CarouselWithoutThumbnailsAdapter(false, context, mCarouselContent);

        viewer.setAdapter(adapter);
        // A minimum scale of 1 keeps side items at full size, so only the overlay tint marks the
        // centered item.
        viewer.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(1f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());
        viewer.addScrollListener(this);
        viewer.addOnItemChangedListener(this);

        // Starting at position 0 makes the first item the current one.
        viewer.scrollToPosition(0);

        // The picker takes the full width and wraps its height inside its ConstraintLayout parent,
        // replacing the layout's own params.
        viewer.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newHolder) {

        // Blending needs both holders; if either is null the call does nothing.
        if (currentHolder == null || newHolder == null) {
            return;
        }

        // The absolute value is used as the blend fraction, so both scroll directions tint the
        // same way. At 0.25 the outgoing item is a quarter of the way from the current tint to the
        // plain tint, and the incoming item a quarter of the way back.
        float positionOffset = Math.abs(scrollPosition);

        // The casts require the adapter to produce CarouselWithoutThumbnailsItem holders.
        CarouselWithoutThumbnailsItem currentCI = (CarouselWithoutThumbnailsItem) currentHolder;
        CarouselWithoutThumbnailsItem newCI = (CarouselWithoutThumbnailsItem) newHolder;

        currentCI.setOverlayColor(interpolate(positionOffset, currentOverlayColor, overlayColor));
        newCI.setOverlayColor(interpolate(positionOffset, overlayColor, currentOverlayColor));

    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int position) {

        // The settled item gets the full current tint, which ends any partial blend left by
        // onScroll.
        if (viewHolder != null) {
            ((CarouselWithoutThumbnailsItem) viewHolder).setOverlayColor(currentOverlayColor);
        }

        // The title is the highlight title if it is non-null and non-empty, else the plain title
        // under the same test, else an empty string.
        mTitle.setText((mCarouselContent.get(position).getTitleDestaque() != null && !mCarouselContent.get(position).getTitleDestaque().isEmpty()) ? mCarouselContent.get(position).getTitleDestaque() : ((mCarouselContent.get(position).getTitle() != null && !mCarouselContent.get(position).getTitle().isEmpty()) ? mCarouselContent.get(position).getTitle() : ""));

        // setClick receives the same holder, which the multimedia branch casts to attach its
        // listener.
        setClick(viewHolder, mCarouselContent.get(position));

    }

    /**
     * Picks the icon and click action from the content type, compared in lower case. The previous
     * page's icons and counter are cleared first; a null type returns after that, and types other
     * than article and multimedia change nothing more.
     */
    private void setClick(RecyclerView.ViewHolder holder, Content mContent) {

        mIconHolder.setVisibility(View.VISIBLE);
        mIconVideo.setVisibility(View.GONE);
        mIconCamera.setVisibility(View.GONE);
        mIconCharts.setVisibility(View.GONE);
        mCounter.setVisibility(View.GONE);

        if(mContent.getNewsContentType() == null) return;

        // Only the texts article and multimedia reach a branch, in any letter case; for example
        // Article matches the first case.
        switch (mContent.getNewsContentType().toLowerCase()) {
            case "article":
                // Articles check the opening content for video, then photo gallery, then graphic,
                // and show the first matching icon or hide the icon holder. The click is wired on
                // this carousel's own item view through MainActivity, so context must be a
                // MainActivity.
                if(ConfigUtils.isVideo(mContent.getOpeningContent()))
                    mIconVideo.setVisibility(View.VISIBLE);
                else if(ConfigUtils.isPhotoGallery(mContent.getOpeningContent()))
                    mIconCamera.setVisibility(View.VISIBLE);
                else if(ConfigUtils.isGraphic(mContent.getOpeningContent()))
                    mIconCharts.setVisibility(View.VISIBLE);
                else
                    mIconHolder.setVisibility(View.GONE);

                ((MainActivity) context).setOnClick(itemView, mContent);

                break;
            case "multimedia":

                // Multimedia checks run in a fixed order and the first match wins: video in the
                // opening content, then in the content itself, then photo gallery and graphic the
                // same way. Each match sets a click on the centered item holder that opens
                // GalleryFragmentActivity with a data extra and a dataType of Videos, FotoGalerias
                // or Infografias.
                if(ConfigUtils.isVideo(mContent.getOpeningContent())) {

                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, GalleryFragmentActivity.class);

                            // The opening-content video branch sends only the opening content as
                            // data.
                            intent.putExtra("data", mContent.getOpeningContent());
                            intent.putExtra("dataType", "Videos");

                            context.startActivity(intent);

                        }
                    };

                    ((CarouselWithoutThumbnailsItem) holder).setOnClick(onClickListener);

                    mIconVideo.setVisibility(View.VISIBLE);

                } else if(ConfigUtils.isVideo(mContent)) {

                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, GalleryFragmentActivity.class);

                            intent.putExtra("data", mContent);
                            intent.putExtra("dataType", "Videos");

                            context.startActivity(intent);

                        }
                    };

                    ((CarouselWithoutThumbnailsItem) holder).setOnClick(onClickListener);

                    mIconVideo.setVisibility(View.VISIBLE);

                } else if(ConfigUtils.isPhotoGallery(mContent.getOpeningContent())) {

                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, GalleryFragmentActivity.class);

                            intent.putExtra("data", mContent);
                            intent.putExtra("dataType", "FotoGalerias");
                            // This branch sends the whole content plus openingContent set to true,
                            // marking that the gallery is in the opening content; the
                            // content-level gallery branch leaves this extra out.
                            intent.putExtra("openingContent", true);

                            context.startActivity(intent);

                        }
                    };

                    ((CarouselWithoutThumbnailsItem) holder).setOnClick(onClickListener);

                    mCounter.setVisibility(View.VISIBLE);
                    // The counter shows the gallery size followed by Fotos, for example 12 Fotos.
                    mCounter.setText(ConfigUtils.getPhotoGallerySize(mContent.getOpeningContent()) + " Fotos");

                    mIconCamera.setVisibility(View.VISIBLE);

                } else if(ConfigUtils.isPhotoGallery(mContent)) {

                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, GalleryFragmentActivity.class);

                            intent.putExtra("data", mContent);
                            intent.putExtra("dataType", "FotoGalerias");

                            context.startActivity(intent);

                        }
                    };

                    ((CarouselWithoutThumbnailsItem) holder).setOnClick(onClickListener);

                    mCounter.setVisibility(View.VISIBLE);
                    mCounter.setText(ConfigUtils.getPhotoGallerySize(mContent) + " Fotos");

                    mIconCamera.setVisibility(View.VISIBLE);

                } else if(ConfigUtils.isGraphic(mContent.getOpeningContent())) {

                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, GalleryFragmentActivity.class);

                            // As with video, the opening-content graphic branch sends only the
                            // opening content as data.
                            intent.putExtra("data", mContent.getOpeningContent());
                            intent.putExtra("dataType", "Infografias");

                            context.startActivity(intent);

                        }
                    };

                    ((CarouselWithoutThumbnailsItem) holder).setOnClick(onClickListener);

                    mIconCharts.setVisibility(View.VISIBLE);
                } else if(ConfigUtils.isGraphic(mContent)) {

                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, GalleryFragmentActivity.class);

                            intent.putExtra("data", mContent);
                            intent.putExtra("dataType", "Infografias");

                            context.startActivity(intent);

                        }
                    };

                    ((CarouselWithoutThumbnailsItem) holder).setOnClick(onClickListener);

                    mIconCharts.setVisibility(View.VISIBLE);
                }

                // When no multimedia test matches, the icon holder stays visible with every icon
                // hidden, and no new listener is set.
                break;

        }

    }

    /**
     * ArgbEvaluator blends each color channel linearly: fraction 0 returns startValue, 1 returns
     * endValue and 0.5 the midpoint.
     */
    private int interpolate(float fraction, int startValue, int endValue) {
        return (Integer) evaluator.evaluate(fraction, startValue, endValue);
    }



}
