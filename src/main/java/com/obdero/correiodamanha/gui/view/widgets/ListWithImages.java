/*
 * Binds one news item (a Content) onto a list cell and changes the cell's layout to suit how that
 * item should be shown. loadSelf, or loadSelfSavedNews for bookmarked items, loads the image and
 * calls DrawSelf to set layout params from the carousel flag, mContentType and the item's phone
 * listing presentation. It then picks type icons and click handlers from the news content type and
 * calls controlContent, which chooses the visible text blocks and places the theme label through
 * the setCookie variants. setContent must be called before either load method, and
 * setEnableVideoOnCell must be called before loadSelf for a video to play inside the cell. Several
 * paths cast the context to MainActivity, and loadThumbnails builds nested holders of this same
 * class for related items.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.dal.NewsSectionItemMapper;
import com.obdero.cmbusiness.dal.domain.TopicPage;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.common.logger.Log;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.TopicsAdapter;
import com.obdero.correiodamanha.gui.activity.GalleryFragmentActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.activity.WebViewActivity;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.ConfigUtils;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.VideoEnabledWebChromeClient;
import com.obdero.correiodamanha.utils.VideoEnabledWebView;
import com.tmall.ultraviewpager.UltraViewPager;

import java.net.URLDecoder;
import java.util.List;

/**
 * Keeps the bound child views of one cell plus the flags, read during loading, that select the
 * layout and behaviour for the Content set on it.
 */
public class ListWithImages extends RecyclerView.ViewHolder {
    /**
     * Used for screen size, dp conversion, image loading and starting activities. Article clicks,
     * bookmark removal and inline video cast it to MainActivity, so those paths need a
     * MainActivity context.
     */
    private Context context;
    @BindView(R.id.titleOver)
    TextView mTitleOver;

    @BindView(R.id.titleOverImage)
    RelativeLayout mTitleOverImgContainer;

    @BindView(R.id.overlay)
    FrameLayout mOverlay;

    @BindView(R.id.descr)
    TextView mLead;

    @BindView(R.id.photo)
    ImageView mPhoto;

    @BindView(R.id.photoHolder)
    ConstraintLayout mPhotoholder;

    @BindView(R.id.lblIconVideo)
    TextView mIconVideo;

    @BindView(R.id.titleOut)
    TextView mTitleOut;

    @BindView(R.id.titleGallery)
    TextView mTitleGallery;

    @BindView(R.id.backgroundText)
    LinearLayout mBackgroundText;

    @BindView(R.id.thumbnailsContainer)
    HorizontalScrollView mHorizontalScrollView;

    @BindView(R.id.carouselList)
    LinearLayout mCarouselList;

    @BindView(R.id.lblIconCharts)
    TextView mIcoCharts;

    @BindView(R.id.lblIconCamera)
    TextView mIconCamera;

    @BindView(R.id.iconHolder)
    FrameLayout mIconHolder;

    @BindView(R.id.loaderPhoto)
    ProgressBar mLoaderPhoto;

    @BindView(R.id.authorTitleOut)
    TextView mAuthorTitleOut;

    @BindView(R.id.authorNameOut)
    TextView mAuthorNameOut;

    @BindView(R.id.lblIconPlane)
    TextView mLblIconPlane;

    @BindView(R.id.lblIconPlaneOut)
    TextView mLblIconPlaneOut;

    @BindView(R.id.imageWithTitleAndAuthorOut)
    ConstraintLayout mImageWithTitleAndAuthorOut;

    @BindView(R.id.authorTitleOver)
    TextView mAuthorTitleOver;

    @BindView(R.id.authorNameOver)
    TextView mAuthorNameOver;

    @BindView(R.id.topicsView)
    RelativeLayout mTopicsView;

    /**
     * Pager for related topics. loadTopicsListWithImages gives it an adapter when the presentation
     * is TitleLeadAndRelatedTopics.
     */
    @BindView(R.id.ultra_viewpager)
    UltraViewPager mViewPager;

    @BindView(R.id.counterGallery)
    TextView mGalleryCounter;

    @BindView(R.id.btnGallery)
    Button mBtnGallery;

    @BindView(R.id.btnGraphics)
    Button mBtnGraphics;

    @BindView(R.id.btnVideoPlay)
    Button mBtnVideoPlay;

    @BindView(R.id.btnCookie)
    Button mBtnCookie;

    @BindView(R.id.btnCookie2)
    Button mBtnCookie2;

    @BindView(R.id.cookieCnt)
    RelativeLayout mCookieCnt;

    @BindView(R.id.cookieCnt2)
    RelativeLayout mCookieCnt2;

    @BindView(R.id.removeBookmarkBtn)
    Button mRemoveBookmark;

    @BindView(R.id.iconOpinion)
    TextView mIconOpinion;

    @BindView(R.id.iconOpinion2)
    TextView mIconOpinion2;

    /**
     * WebView that plays a video inside the cell. It is only shown and loaded when playVideoOnCell
     * is set and the device is a tablet.
     */
    @BindView(R.id.videoPlayer)
    VideoEnabledWebView mVideoPlayer;

    /**
     * Hidden together with the photo when a video plays inside the cell.
     */
    @BindView(R.id.imageView2)
    ImageView mGradient;

    private int mWidth;

    /**
     * When true, DrawSelf uses the compact carousel layout and loadSelf skips controlContent; the
     * caller then sets the titles itself.
     */
    private Boolean isCarouselItem = false;
    /**
     * Set only by setEnableVideoOnCell. It lets multimedia videos load into mVideoPlayer instead
     * of opening the gallery activity.
     */
    private Boolean playVideoOnCell = false;
    /**
     * Cleared by hideCookie. Every setCookie variant returns early while it is false.
     */
    private Boolean canShowCookie = true;

    /**
     * Chooses the DrawSelf branch: 0, 1, 2, or any other value. The two constructors that don't
     * take it leave it at 0.
     */
    private int mContentType = 0;

    /**
     * Set only by the four-argument constructor, which loadThumbnails calls with true.
     */
    private Boolean isThumbnail = false;

    /**
     * Self reference so the anonymous bookmark listener can reach this holder's itemView.
     */
    private RecyclerView.ViewHolder mThis;

    /**
     * The item being shown. It must be non-null before loadSelf or loadSelfSavedNews, since both
     * read it directly.
     */
    private Content mContent;

    private ViewGroup selfView;

    public TextView getTitleOver() {
        return mTitleOver;
    }

    public TextView getTitleOut() {
        return mTitleOut;
    }

    public TextView getLead() {
        return mLead;
    }

    public Content getContent() {
        return mContent;
    }

    /**
     * Only stores the item. Nothing is redrawn until loadSelf or loadSelfSavedNews runs.
     */
    public void setContent(Content content) {
        this.mContent = content;
    }

    public ImageView getPhoto() {
        return mPhoto;
    }

    /**
     * Replaces the image view that later loads write into.
     */
    public void setPhoto(ImageView photo) {
        this.mPhoto = photo;
    }

    /**
     * Regular cell: mContentType stays 0 and the carousel flag stays false.
     */
    public ListWithImages(final View itemView, Context context) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.mThis = this;
        this.context = context;
    }

    /**
     * Regular cell with an explicit content type for DrawSelf. The carousel flag is forced to
     * false.
     */
    public ListWithImages(final View itemView, Context context, int contentType) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.mThis = this;
        this.context = context;
        this.isCarouselItem = false;
        this.mContentType = contentType;

        Log.d("TESTE", "PASSA sim");
    }

    /**
     * Carousel or thumbnail cell. loadThumbnails uses this with both flags true for the
     * related-item thumbnails.
     */
    public ListWithImages(final View itemView, Context context, Boolean isCarouselItem, Boolean isThumbnail) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.mThis = this;
        this.context = context;
        this.isCarouselItem = isCarouselItem;
        this.isThumbnail = isThumbnail;
    }

    /**
     * Full bind for a listed item: image, layout, type-specific icons and clicks, then text unless
     * it is a carousel item. Returns before any text binding when the news content type is null.
     */
    public void loadSelf() {
        final String newsContentType;
        String url;
        // The requested height is screen width / 3 * 2 in integer arithmetic, division first. A
        // 1080 px screen asks for 1080x720; a 1000 px screen asks for 333*2 = 666.
        url = CommonMapper.getBestImagePath(UiUtils.getScreenWidth(context), UiUtils.getScreenWidth(context) / 3 * 2, mContent, 0);

        UiUtils.LoadImage(context, url, this.mPhoto, this.mLoaderPhoto);
        mPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPhoto.setVisibility(View.VISIBLE);

        // Layout params are replaced before the switch so the icon and button visibility set below
        // applies to the final layout.
        DrawSelf();

        newsContentType = this.mContent.getNewsContentType();

        // With no content type, controlContent is never reached, so titles, lead and theme label
        // keep whatever the layout or an earlier binding left.
        if (newsContentType == null)
            return;

        // Compared in lower case, so "Article" and "ARTICLE" both match. Any type other than
        // article or multimedia attaches no click handler but still reaches controlContent.
        switch (newsContentType.toLowerCase()) {
            case "article":

                // Article: the opening content is tested as video, then photo gallery, then
                // graphic, and only the first match shows its icon. With none, the whole icon
                // holder is hidden, and MainActivity handles clicks on the whole cell.
                if (ConfigUtils.isVideo(mContent.getOpeningContent())) {
                    mIconVideo.setVisibility(View.VISIBLE);
                }

                else if (ConfigUtils.isPhotoGallery(mContent.getOpeningContent())) {
                    mIconCamera.setVisibility(View.VISIBLE);
                }

                else if (ConfigUtils.isGraphic(mContent.getOpeningContent())) {
                    mIcoCharts.setVisibility(View.VISIBLE);
                }

                else {
                    this.mIconHolder.setVisibility(View.GONE);
                }

                ((MainActivity)context).setOnClick(this.itemView, this.mContent);

                break;

            case "multimedia":

                // Multimedia: each media kind is tested first on the opening content and then on
                // the item itself, in the order video, gallery, graphic. If nothing matches, the
                // photo and graphics button fall back to MainActivity's click handler.
                if (ConfigUtils.isVideo(mContent.getOpeningContent())) {
                    // Inline playback needs both the opt-in flag and a tablet. The photo and
                    // gradient are hidden, and hideCookie makes the later controlContent skip the
                    // theme label.
                    if (playVideoOnCell && Singleton.isTablet()) {
                        mPhoto.setVisibility(View.GONE);
                        mVideoPlayer.setVisibility(View.VISIBLE);
                        mGradient.setVisibility(View.GONE);
                        loadVideoOnCell(ConfigUtils.getVideo(mContent.getOpeningContent()));
                        hideCookie();
                    } else {
                        // Without inline playback, the photo and the play button share one
                        // listener that opens the gallery activity in video mode with the opening
                        // content as its data.
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent myIntent = new Intent(context, GalleryFragmentActivity.class);
                                myIntent.putExtra("data", mContent.getOpeningContent());
                                myIntent.putExtra("dataType", "Videos");
                                context.startActivity(myIntent);
                            }
                        };

                        this.mPhoto.setOnClickListener(onClickListener);
                        this.mBtnVideoPlay.setOnClickListener(onClickListener);
                        this.mBtnVideoPlay.setVisibility(View.VISIBLE);
                    }
                }

                else if (ConfigUtils.isVideo(mContent)) {
                    // Same as the branch above, but the video belongs to the item itself, so the
                    // whole Content is passed to the gallery activity.
                    if (playVideoOnCell && Singleton.isTablet()) {
                        mPhoto.setVisibility(View.GONE);
                        mVideoPlayer.setVisibility(View.VISIBLE);
                        mGradient.setVisibility(View.GONE);
                        loadVideoOnCell(ConfigUtils.getVideo(mContent));
                        hideCookie();
                    } else {
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent myIntent = new Intent(context, GalleryFragmentActivity.class);
                                myIntent.putExtra("data", mContent);
                                myIntent.putExtra("dataType", "Videos");
                                context.startActivity(myIntent);
                            }
                        };

                        this.mPhoto.setOnClickListener(onClickListener);
                        this.mBtnVideoPlay.setOnClickListener(onClickListener);
                        this.mBtnVideoPlay.setVisibility(View.VISIBLE);
                    }
                }

                else if (ConfigUtils.isPhotoGallery(mContent.getOpeningContent())) {

                    // The whole item is sent even though the gallery sits in its opening content.
                    // The extra openingContent flag is set to true only on this path.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent myIntent = new Intent(context, GalleryFragmentActivity.class);
                            myIntent.putExtra("data", mContent);
                            myIntent.putExtra("dataType", "FotoGalerias");
                            myIntent.putExtra("openingContent", true);
                            context.startActivity(myIntent);
                        }
                    };

                    this.mPhoto.setOnClickListener(onClickListener);
                    this.mBtnGallery.setOnClickListener(onClickListener);
                    this.mBtnGallery.setVisibility(View.VISIBLE);
                    this.mGalleryCounter.setVisibility(View.VISIBLE);

                    // The counter shows the gallery size followed by " Fotos"; for example, a size
                    // of 12 gives "12 Fotos".
                    mGalleryCounter.setText(ConfigUtils.getPhotoGallerySize(mContent.getOpeningContent()) + " Fotos");
                }

                else if (ConfigUtils.isPhotoGallery(mContent)) {

                    // Gallery held by the item itself: the same listener as above, but without the
                    // openingContent extra.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent myIntent = new Intent(context, GalleryFragmentActivity.class);
                            myIntent.putExtra("data", mContent);
                            myIntent.putExtra("dataType", "FotoGalerias");
                            context.startActivity(myIntent);
                        }
                    };

                    this.mPhoto.setOnClickListener(onClickListener);
                    this.mBtnGallery.setOnClickListener(onClickListener);
                    this.mBtnGallery.setVisibility(View.VISIBLE);
                    this.mGalleryCounter.setVisibility(View.VISIBLE);
                    mGalleryCounter.setText(ConfigUtils.getPhotoGallerySize(mContent) + " Fotos");
                }

                else if (ConfigUtils.isGraphic(mContent.getOpeningContent())) {

                    // Infographic in the opening content: only that opening content goes to the
                    // gallery activity, as "Infografias".
                    this.mBtnGraphics.setVisibility(View.VISIBLE);

                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent myIntent = new Intent(context, GalleryFragmentActivity.class);
                            myIntent.putExtra("data", mContent.getOpeningContent());
                            myIntent.putExtra("dataType", "Infografias");
                            context.startActivity(myIntent);
                        }
                    };

                    this.mPhoto.setOnClickListener(onClickListener);
                    this.mBtnGraphics.setOnClickListener(onClickListener);
                }

                else if (ConfigUtils.isGraphic(mContent)) {

                    // Infographic on the item itself: the whole Content goes to the gallery
                    // activity.
                    this.mBtnGraphics.setVisibility(View.VISIBLE);

                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent myIntent = new Intent(context, GalleryFragmentActivity.class);
                            myIntent.putExtra("data", mContent);
                            myIntent.putExtra("dataType", "Infografias");
                            context.startActivity(myIntent);
                        }
                    };

                    this.mPhoto.setOnClickListener(onClickListener);
                    this.mBtnGraphics.setOnClickListener(onClickListener);
                }
                else {
                    ((MainActivity)context).setOnClick(this.mPhoto, this.mContent);
                    ((MainActivity)context).setOnClick(mBtnGraphics, this.mContent);
                }
        }
        // Carousel items stop here. loadThumbnails hides and fills their text views itself after
        // this returns.
        if (!this.isCarouselItem) {
            controlContent();
        }

        Log.d("Ola", "Rui");
    }

    /**
     * Rewrites the layout params of the cell, photo holder, photo and video player for the current
     * mode. Because params are replaced rather than edited, a reused holder does not keep sizes
     * from an earlier item.
     */
    public void DrawSelf() {

        // Carousel cell: the photo keeps a 4:3 ratio, the text block is moved below the photo, and
        // only the outside title remains.
        if (isCarouselItem) {
            itemView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            mPhotoholder.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            // A height of 0 inside the ConstraintLayout lets the dimension ratio set below decide
            // the height. At 4:3, a 300 px wide photo becomes 225 px tall.
            mPhoto.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
            mVideoPlayer.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));

            // The set is cloned after the new params are installed so the ratio is applied on top
            // of them; applyTo writes it back to the holder.
            ConstraintSet myConstraintSet = new ConstraintSet();
            myConstraintSet.clone(mPhotoholder);
            myConstraintSet.setDimensionRatio(R.id.photo, "4:3");
            myConstraintSet.applyTo(mPhotoholder);

            ((RelativeLayout.LayoutParams)itemView.findViewById(R.id.photoHolder).getLayoutParams()).
                    removeRule(RelativeLayout.ABOVE);

            ((RelativeLayout.LayoutParams)itemView.findViewById(R.id.backgroundText).getLayoutParams()).
                    addRule(RelativeLayout.BELOW, R.id.photoHolder);

            ((RelativeLayout.LayoutParams)itemView.findViewById(R.id.backgroundText).getLayoutParams()).
                    removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            itemView.findViewById(R.id.descr).setVisibility(View.GONE);
            itemView.findViewById(R.id.titleOver).setVisibility(View.GONE);
            itemView.findViewById(R.id.titleGallery).setVisibility(View.GONE);
            itemView.findViewById(R.id.backgroundText).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.backgroundText).setBackgroundResource(R.color.transparentBack);
            // Padding is 5dp at the sides, 3dp at the top and 0 at the bottom, converted to pixels
            // for the current density.
            itemView.findViewById(R.id.backgroundText).setPadding(UiUtils.getIntfromDp(context, 5),
                    UiUtils.getIntfromDp(context, 3), UiUtils.getIntfromDp(context, 5), 0);
        }

        else {
            // Type 0 is the only branch that checks mContent for null; types 1, 2 and the rest
            // dereference it directly.
            if (mContentType == 0) {
                mPhotoholder.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
                mPhoto.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                mVideoPlayer.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                mPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Related-thumbnail items only get a wrap-content cell. Every other presentation
                // moves the text block below the photo.
                if (mContent != null && mContent.getPhoneListingPresentation() != null &&
                        mContent.getPhoneListingPresentation().equals("TitleLeadAndRelatedThumbnails")) {
                    itemView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                }

                else {

                    ((RelativeLayout.LayoutParams)itemView.findViewById(R.id.photoHolder).getLayoutParams()).
                            removeRule(RelativeLayout.ABOVE);

                    ((RelativeLayout.LayoutParams)itemView.findViewById(R.id.backgroundText).getLayoutParams()).
                            addRule(RelativeLayout.BELOW, R.id.photoHolder);
                }
            }
            else if (mContentType == 1) {
                // Type 1 fills the parent in both directions.
                itemView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

                // Title-over-image presentations let the photo holder fill the cell and hide the
                // text block, so the title sits on the image.
                if (mContent.getPhoneListingPresentation() != null &&
                        (mContent.getPhoneListingPresentation().equals("TitleOverImage") || mContent.getPhoneListingPresentation().equals("TitleOverImageAndReporter"))) {

                    mPhoto.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                    mVideoPlayer.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                    mPhotoholder.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    itemView.findViewById(R.id.backgroundText).setVisibility(View.GONE);
                } else {
                    // Otherwise the photo keeps its ratio-driven height, and the description,
                    // inside title and gallery title are hidden, leaving the text block as laid
                    // out.
                    mPhoto.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                    mVideoPlayer.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                    itemView.findViewById(R.id.descr).setVisibility(View.GONE);
                    itemView.findViewById(R.id.titleOver).setVisibility(View.GONE);
                    itemView.findViewById(R.id.titleGallery).setVisibility(View.GONE);
                }
            }
            else if (mContentType == 2) {
                // Type 2 matches type 1 for title-over presentations. Its other branch also shows
                // the text block on a translucent background with the carousel padding.
                itemView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

                if (mContent.getPhoneListingPresentation() != null &&
                        (mContent.getPhoneListingPresentation().equals("TitleOverImage") || mContent.getPhoneListingPresentation().equals("TitleOverImageAndReporter"))) {

                    mPhoto.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                    mVideoPlayer.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                    mPhotoholder.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    itemView.findViewById(R.id.backgroundText).setVisibility(View.GONE);
                } else {
                    mPhoto.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                    mVideoPlayer.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));

                    itemView.findViewById(R.id.backgroundText).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.backgroundText).setBackgroundResource(R.color.transparentBack);
                    itemView.findViewById(R.id.backgroundText).setPadding(UiUtils.getIntfromDp(context, 5),
                            UiUtils.getIntfromDp(context, 3), UiUtils.getIntfromDp(context, 5), 0);

                    itemView.findViewById(R.id.descr).setVisibility(View.GONE);
                    itemView.findViewById(R.id.titleOver).setVisibility(View.GONE);
                    itemView.findViewById(R.id.titleGallery).setVisibility(View.GONE);
                }
            }
            else {
                // Any other type wraps its content in height.
                itemView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

                // && binds tighter than ||, so this branch runs either for a non-null multimedia
                // type or for a title-over-image presentation.
                if (mContent.getNewsContentType() != null && mContent.getNewsContentType().toLowerCase().equals("multimedia") ||
                        (mContent.getPhoneListingPresentation() != null &&
                                (mContent.getPhoneListingPresentation().equals("TitleOverImage") || mContent.getPhoneListingPresentation().equals("TitleOverImageAndReporter")))) {

                    // Media or title-over items: the photo holder fills the cell and the text
                    // block is hidden.
                    mPhoto.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                    mVideoPlayer.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                    mPhotoholder.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    itemView.findViewById(R.id.backgroundText).setVisibility(View.GONE);
                }

                else {
                    // Every other item stacks the text block under a 16:11 photo. A 320 px wide
                    // photo becomes 220 px tall.
                    mPhoto.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                    mVideoPlayer.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0));
                    mPhotoholder.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

                    ((RelativeLayout.LayoutParams) itemView.findViewById(R.id.photoHolder).getLayoutParams()).
                            removeRule(RelativeLayout.ABOVE);

                    ((RelativeLayout.LayoutParams) itemView.findViewById(R.id.backgroundText).getLayoutParams()).
                            addRule(RelativeLayout.BELOW, R.id.photoHolder);

                    ConstraintSet myConstraintSet = new ConstraintSet();
                    myConstraintSet.clone(mPhotoholder);
                    myConstraintSet.setDimensionRatio(R.id.photo, "16:11");
                    myConstraintSet.applyTo(mPhotoholder);

                    itemView.findViewById(R.id.backgroundText).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.backgroundText).setBackgroundResource(R.color.transparentBack);
                    // Unlike the carousel and type 2 layouts, this one adds 10dp of bottom padding
                    // under the text.
                    itemView.findViewById(R.id.backgroundText).setPadding(UiUtils.getIntfromDp(context, 5),
                            UiUtils.getIntfromDp(context, 3), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 10));
                    itemView.findViewById(R.id.descr).setVisibility(View.GONE);
                    itemView.findViewById(R.id.titleOver).setVisibility(View.GONE);
                    itemView.findViewById(R.id.titleGallery).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps the related items to topic pages and shows them one per screen width in a horizontally
     * scrolling pager that sizes its height to the page.
     */
    private void loadTopics(List<Content> noticiasRelacionadas) {

        List<TopicPage> prepareItemsForRelatedSections = NewsSectionItemMapper.getTopicsList(noticiasRelacionadas);

        this.mViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        TopicsAdapter adapter = new TopicsAdapter(false, context, prepareItemsForRelatedSections);
        this.mViewPager.setAdapter(adapter);
        this.mViewPager.setMultiScreen(1.0f);
        this.mViewPager.setAutoMeasureHeight(true);
    }

    /**
     * Same as loadTopics, but passes true as the adapter's fourth argument. controlContent calls
     * it for TitleLeadAndRelatedTopics.
     */
    private void loadTopicsListWithImages(List<Content> noticiasRelacionadas) {

        List<TopicPage> prepareItemsForRelatedSections = NewsSectionItemMapper
                .getTopicsList(noticiasRelacionadas);

        this.mViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        TopicsAdapter adapter = new TopicsAdapter(false, context, prepareItemsForRelatedSections, true);
        this.mViewPager.setAdapter(adapter);
        this.mViewPager.setMultiScreen(1.0f);
        this.mViewPager.setAutoMeasureHeight(true);
    }

    /**
     * Rebuilds the strip of related-item thumbnails: the photo stays at the top, the text block
     * goes under it, and the scroll strip goes under the text.
     */
    private void loadThumbnails(List<Content> noticiasRelacionadas) {
        int cellWidth;

        ((RelativeLayout.LayoutParams)this.mPhotoholder.getLayoutParams()).
                removeRule(RelativeLayout.ALIGN_PARENT_TOP);

        ((RelativeLayout.LayoutParams)this.mBackgroundText.getLayoutParams()).
                addRule(RelativeLayout.BELOW, this.mPhotoholder.getId());

        ((RelativeLayout.LayoutParams)this.mBackgroundText.getLayoutParams()).
                removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        ((RelativeLayout.LayoutParams)this.mHorizontalScrollView.getLayoutParams()).
                addRule(RelativeLayout.BELOW, this.mBackgroundText.getId());

        // Thumbnails from a previous binding are removed before new ones are added, also when
        // the new list is null or empty.
        mCarouselList.removeAllViews();

        // Each thumbnail is 0.35 * 0.6 = 0.21 of the shorter screen side. A 1080x1920 portrait
        // screen gives (int) 226.8 = 226 px.
        if (noticiasRelacionadas != null && noticiasRelacionadas.size() > 0) {
            if (UiUtils.getScreenWidth(context) < UiUtils.getScreenHeight(context)) {
                cellWidth = (int) ((double)UiUtils.getScreenWidth(context) * 0.35 * 0.6);
            }
            else {
                cellWidth = (int) ((double)UiUtils.getScreenHeight(context) * 0.35 * 0.6);
            }

            // One params object is shared by all thumbnails: fixed width, wrap-content height and
            // 10dp side margins.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(cellWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(UiUtils.getIntfromDp(context, 10), 0,
                    UiUtils.getIntfromDp(context, 10), 0);

            for (Content tempContent : noticiasRelacionadas) {

                View rootView =
                        LayoutInflater.from(context).inflate(R.layout.template_listwithimages, mCarouselList, false);

                // Each thumbnail is a nested holder in carousel mode, so its loadSelf uses the 4:3
                // carousel layout and skips controlContent. An article thumbnail also gets
                // MainActivity's click handler.
                ListWithImages holder = new ListWithImages(rootView, context, true, true);
                holder.setContent(tempContent);
                holder.loadSelf();

                rootView.findViewById(R.id.descr).setVisibility(View.GONE);
                rootView.findViewById(R.id.titleOver).setVisibility(View.GONE);
                rootView.findViewById(R.id.backgroundText).setVisibility(View.VISIBLE);
                // These paddings are raw pixels, not dp. The title below is set to 11sp and
                // prefers the highlight title, falling back to the plain title.
                rootView.findViewById(R.id.backgroundText).setPadding(5, 0, 5, 10);

                ((TextView)rootView.findViewById(R.id.titleOut)).setTextSize(11f);

                ((TextView)rootView.findViewById(R.id.titleOut)).setText(tempContent.getTitleDestaque() != null ?
                        tempContent.getTitleDestaque() : tempContent.getTitle());

                // Views are appended in list order, so the strip shows the related items in the
                // order the item supplies them.
                mCarouselList.addView(rootView, params);
            }
        }
    }

    /**
     * Shows the theme label placed above the view with id top. It does nothing when labels were
     * disabled by hideCookie or when the item has no non-empty theme.
     */
    void setCookie(int top) {

        if (!this.canShowCookie)
            return;

        if (this.mContent.getTema() == null || this.mContent.getTema().isEmpty()) {
            return;
        }

        mBtnCookie.setText(this.mContent.getTema());

        // With no icon theme the empty string matches no case, so neither the opinion icon nor the
        // extra padding applies.
        String iconTheme = "";
        if (this.mContent.getIconTema() != null && !this.mContent.getIconTema().isEmpty()) {
            iconTheme = this.mContent.getIconTema().toLowerCase();
        }

        switch (iconTheme) {

            // "opinion" shows the opinion icon beside the label. "none" widens the label with 15dp
            // side padding. Any other value leaves the layout defaults.
            case "opinion":
                mIconOpinion.setVisibility(View.VISIBLE);
                break;

            case "none":
                mBtnCookie.setPadding(UiUtils.getIntfromDp(context, 15), 0, UiUtils.getIntfromDp(context, 15), 0);
                break;
        }

        ((RelativeLayout.LayoutParams)mCookieCnt.getLayoutParams()).addRule(RelativeLayout.ABOVE, top);
        // The ABOVE rule is added on each call and never removed here.
        mCookieCnt.setVisibility(View.VISIBLE);
    }

    /**
     * Second theme label, used for multimedia title-over items. It applies the same guards and
     * icon rules to the second container but adds no placement rule, so the position comes from
     * the layout.
     */
    void setCookie2(int top) {

        if (!this.canShowCookie)
            return;

        if (this.mContent.getTema() == null || this.mContent.getTema().isEmpty()) {
            return;
        }

        mBtnCookie2.setText(this.mContent.getTema());

        String iconTheme = "";

        if (this.mContent.getIconTema() != null && !this.mContent.getIconTema().isEmpty()) {
            iconTheme = this.mContent.getIconTema().toLowerCase();
        }

        switch (iconTheme) {

            case "opinion":
                mIconOpinion2.setVisibility(View.VISIBLE);
                break;

            case "none":
                mBtnCookie2.setPadding(UiUtils.getIntfromDp(context, 15), 0, UiUtils.getIntfromDp(context, 15), 0);
                break;
        }

        mCookieCnt2.setVisibility(View.VISIBLE);
    }

    /**
     * Variant without an anchor argument: the label is aligned with the bottom of the photo
     * holder, for presentations whose title sits outside the image.
     */
    void setCookie() {

        if (!this.canShowCookie)
            return;

        if (this.mContent.getTema() == null || this.mContent.getTema().isEmpty()) {
            return;
        }

        mBtnCookie.setText(this.mContent.getTema());
        String iconTheme = "";

        if (this.mContent.getIconTema() != null && !this.mContent.getIconTema().isEmpty()) {
            iconTheme = this.mContent.getIconTema().toLowerCase();
        }

        switch (iconTheme) {

            case "opinion":
                mIconOpinion.setVisibility(View.VISIBLE);
                break;

            case "none":
                mBtnCookie.setPadding(UiUtils.getIntfromDp(context, 15), 0, UiUtils.getIntfromDp(context, 15), 0);
                break;
        }

        ((RelativeLayout.LayoutParams)mCookieCnt.getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM, R.id.photoHolder);
        mCookieCnt.setVisibility(View.VISIBLE);
    }

    /**
     * One-way switch: no code shown here sets canShowCookie back to true, so later setCookie calls
     * on this holder return early.
     */
    void hideCookie() {

        this.canShowCookie = false;
    }

    /**
     * Fills the text views for the item's phone listing presentation, hides the blocks that
     * presentation does not use, and places the theme label. It runs after the type icons are set,
     * because it reads their visibility at the end.
     */
    private void controlContent() {
        String titleDestaque = "";
        String leadDestaque = "";

        // Falls back from highlight title to plain title to "". An item with a null highlight and
        // the title "X" shows "X"; with both empty it shows "".
        titleDestaque = (this.mContent.getTitleDestaque() != null && !this.mContent.getTitleDestaque().isEmpty()) ? this.mContent.getTitleDestaque() :
                (this.mContent.getTitle() != null && !this.mContent.getTitle().isEmpty()) ? this.mContent.getTitle() : "";
        
        leadDestaque = (this.mContent.getLeadDestaque() != null && !this.mContent.getLeadDestaque().isEmpty()) ? this.mContent.getLeadDestaque() :
                (this.mContent.getLead() != null && !this.mContent.getLead().isEmpty()) ? this.mContent.getLead() : "";

        // A non-null presentation that matches none of the names below changes no text or label.
        // Only the icon margin step at the end runs.
        if (this.mContent.getPhoneListingPresentation() != null){

            if (this.mContent.getPhoneListingPresentation().equals("TitleOverImage")) {
                // equalsIgnoreCase on the literal gives false for a null content type, so such
                // items take the inside-title path.
                if ("multimedia".equalsIgnoreCase(this.mContent.getNewsContentType())) {
                    mTitleGallery.setText(titleDestaque);
                    mTitleGallery.setEllipsize(TextUtils.TruncateAt.END);
                    mTitleGallery.setMaxLines(3);
                    mTitleGallery.setVisibility(View.VISIBLE);
                    setCookie2(R.id.titleGallery);
                }

                else {
                    this.mTitleOver.setText(titleDestaque);
                    this.mTitleOver.setEllipsize(TextUtils.TruncateAt.END);
                    this.mTitleOver.setMaxLines(3);
                    this.mTitleOver.setVisibility(View.VISIBLE);
                    setCookie(R.id.titleOverImage);
                }

                // Title-over layouts hide the outside text block, the thumbnail strip and the
                // topics pager.
                this.mBackgroundText.setVisibility(View.GONE);
                this.mHorizontalScrollView.setVisibility(View.GONE);
                this.mTopicsView.setVisibility(View.GONE);
            } else if (this.mContent.getPhoneListingPresentation().equals("TitleOutOfImage")) {
                // INVISIBLE keeps the inside title's space in the layout, while GONE, used by
                // other presentations, removes it.
                this.mTitleOver.setVisibility(View.INVISIBLE);
                this.mBackgroundText.setVisibility(View.VISIBLE);
                this.mTitleOut.setText(titleDestaque);
                this.mTitleOut.setVisibility(View.VISIBLE);
                this.mLead.setVisibility(View.GONE);
                this.mCarouselList.setVisibility(View.GONE);
                this.mTopicsView.setVisibility(View.GONE);
                setCookie();
            } else if (this.mContent.getPhoneListingPresentation().equals("TitleAndLead")) {
                this.mTitleOver.setVisibility(View.INVISIBLE);
                this.mBackgroundText.setVisibility(View.VISIBLE);
                this.mTitleOut.setText(titleDestaque);
                this.mTitleOut.setVisibility(View.VISIBLE);

                this.mLead.setText(leadDestaque);
                this.mLead.setVisibility(View.VISIBLE);

                this.mCarouselList.setVisibility(View.GONE);
                this.mTopicsView.setVisibility(View.GONE);
                setCookie();
            } else if (this.mContent.getPhoneListingPresentation().equals("TitleLeadAndRelatedThumbnails")) {
                // The thumbnail strip is shown and rebuilt from the related news. With null or no
                // related items it is left empty.
                this.mTitleOver.setVisibility(View.GONE);
                this.mBackgroundText.setVisibility(View.VISIBLE);
                this.mTitleOut.setText(titleDestaque);
                this.mLead.setText(leadDestaque);
                this.mHorizontalScrollView.setVisibility(View.VISIBLE);
                this.mTopicsView.setVisibility(View.GONE);
                loadThumbnails(this.mContent.getNoticiasRelacionadas());
                setCookie();
            } else if (this.mContent.getPhoneListingPresentation().equals("TitleLeadAndRelatedTopics")) {
                // Related topics replace the thumbnail strip, and the pager is given an adapter
                // from the related news.
                this.mTitleOver.setVisibility(View.INVISIBLE);
                this.mBackgroundText.setVisibility(View.VISIBLE);
                this.mTitleOut.setText(titleDestaque);
                this.mLead.setText(leadDestaque);
                this.mHorizontalScrollView.setVisibility(View.GONE);
                this.mTopicsView.setVisibility(View.VISIBLE);
                loadTopicsListWithImages(this.mContent.getNoticiasRelacionadas());
                setCookie();
            } else if (this.mContent.getPhoneListingPresentation().equals("ImageWithTitleAndAuthor")) {
                // The author line shows the first author's title, or "" when the list is null or
                // empty.
                this.mAuthorTitleOver.setText(titleDestaque);

                this.mAuthorNameOver.setText((this.mContent.getAutores() != null && this.mContent.getAutores().size() > 0) ? this.mContent.getAutores().get(0).getTitle() : "");

                this.mTitleOver.setVisibility(View.GONE);
                this.mBackgroundText.setVisibility(View.GONE);
                this.mTitleOut.setVisibility(View.GONE);
                this.mLead.setVisibility(View.GONE);
                this.mHorizontalScrollView.setVisibility(View.GONE);
                this.mTopicsView.setVisibility(View.GONE);
                setCookie(R.id.imageWithTitleAndAuthorOver);
            } else if (this.mContent.getPhoneListingPresentation().equals("TitleOverImageAndReporter")) {
                // The reporter variant puts the lead text in the author-name view and shows the
                // plane icon instead of the type icons.
                this.mAuthorTitleOver.setText(titleDestaque);

                this.mAuthorNameOver.setText(leadDestaque);
                this.mIconHolder.setVisibility(View.INVISIBLE);
                this.mLblIconPlane.setVisibility(View.VISIBLE);

                this.mTitleOver.setVisibility(View.GONE);
                this.mBackgroundText.setVisibility(View.GONE);
                this.mTitleOut.setVisibility(View.GONE);
                this.mLead.setVisibility(View.GONE);
                this.mHorizontalScrollView.setVisibility(View.GONE);
                this.mTopicsView.setVisibility(View.GONE);
                setCookie(R.id.imageWithTitleAndAuthorOver);

            } else if (this.mContent.getPhoneListingPresentation().equals("TitleOutOfImageAndReporter")) {
                // Same as the reporter variant, but in the block outside the image, with the label
                // anchored to the photo bottom.
                this.mImageWithTitleAndAuthorOut.setVisibility(View.VISIBLE);
                this.mAuthorTitleOut.setText(titleDestaque);

                this.mAuthorNameOut.setText(leadDestaque);
                this.mLblIconPlaneOut.setVisibility(View.VISIBLE);
                this.mIconHolder.setVisibility(View.INVISIBLE);

                this.mTitleOver.setVisibility(View.GONE);
                this.mBackgroundText.setVisibility(View.GONE);
                this.mTitleOut.setVisibility(View.GONE);
                this.mLead.setVisibility(View.GONE);
                this.mHorizontalScrollView.setVisibility(View.GONE);
                this.mTopicsView.setVisibility(View.GONE);
                setCookie();
            }
        }
        else {
            // With no presentation, the item shows as an outside title without lead, and the label
            // is placed above the inside-title container.
            this.mTitleOver.setVisibility(View.GONE);
            this.mBackgroundText.setVisibility(View.VISIBLE);
            this.mTitleOut.setText(titleDestaque);
            this.mTitleOut.setVisibility(View.VISIBLE);
            this.mLead.setVisibility(View.GONE);
            this.mCarouselList.setVisibility(View.GONE);
            setCookie(R.id.titleOverImage);
        }

        // Any visible type icon (camera, video or charts, set by the load methods) shifts the
        // inside title away from it.
        if (mIconCamera.getVisibility() == View.VISIBLE ||
                mIconVideo.getVisibility() == View.VISIBLE ||
                mIcoCharts.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams)mTitleOver.getLayoutParams();
            params.setMargins(15, 0, 15, 20);
            // The final margins are 5dp left, 0 top, 15dp right and 20dp bottom, converted for the
            // current density.
            params.setMargins(UiUtils.dp(5, context), 0, UiUtils.dp(15, context),
                    UiUtils.dp(20, context));

            mTitleOver.setLayoutParams(params);
        }
    }

    /**
     * Tints the overlay drawn over the photo with a packed ARGB color.
     */
    public void setOverlayColor(@ColorInt int color) {
        mOverlay.setBackgroundColor(color);
    }

    /**
     * Adds 1dp of horizontal padding around the whole cell.
     */
    public void addMargin() {
        itemView.setPadding(UiUtils.getIntfromDp(context, 1), 0,
                UiUtils.getIntfromDp(context, 1), 0);
    }


    /**
     * Bind for a bookmarked item: image, layout, remove-bookmark button, article icons, then text.
     * Unlike loadSelf, it always runs controlContent and has no multimedia branch.
     */
    public void loadSelfSavedNews() {
        String url = null;
        final String newsContentType;

        url = CommonMapper.getBestImagePath(UiUtils.getScreenWidth(context),
                UiUtils.getScreenWidth(context) / 3 * 2,
                mContent, 0);

        UiUtils.LoadImage(context, url, this.mPhoto, mLoaderPhoto);
        mPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPhoto.setVisibility(View.VISIBLE);

        DrawSelf();

        this.mRemoveBookmark.setVisibility(View.VISIBLE);
        // Removal is handed to MainActivity with the item's favourite id and this cell's root
        // view.
        this.mRemoveBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).removeBookmark(mContent.getFavouriteNewsId(), mThis.itemView);
            }
        });

        // A missing content type is treated as article, so the type icons and click handler are
        // still set.
        newsContentType = mContent.getNewsContentType() != null ? mContent.getNewsContentType() : "article";

        // Same icon order as in loadSelf: video, gallery, graphic, else hide the holder.
        if (newsContentType.equalsIgnoreCase("article")) {
            if (ConfigUtils.isVideo(mContent.getOpeningContent())) {
                mIconVideo.setVisibility(View.VISIBLE);
            }

            else if (ConfigUtils.isPhotoGallery(mContent.getOpeningContent())) {
                mIconCamera.setVisibility(View.VISIBLE);
            }

            else if (ConfigUtils.isGraphic(mContent.getOpeningContent())) {
                mIcoCharts.setVisibility(View.VISIBLE);
            }

            else {
                mIconHolder.setVisibility(View.GONE);
            }

            ((MainActivity) context).setOnClick(this.itemView, this.mContent);
        }

        // Runs regardless of the carousel flag.
        this.controlContent();
    }

    /**
     * Must be called before loadSelf to take effect. Like hideCookie, it cannot be undone on this
     * holder.
     */
    public void setEnableVideoOnCell() {
        this.playVideoOnCell = true;
    }

    /**
     * Sets up the cell's WebView and loads the given video URL into it, with a fullscreen hook
     * that switches system UI and, on phones, screen orientation.
     */
    private void loadVideoOnCell(final String url) {

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Null or empty URLs return false and stay in the WebView. Any other navigation
                // opens WebViewActivity and returns true, so the cell only ever shows the first
                // page.
                if (url == null || url.isEmpty())
                    return false;

                WebViewActivity.showWebViewActivityIntent(view.getContext(), url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

        };

        this.mVideoPlayer.setVisibility(View.VISIBLE);
        // JavaScript, DOM storage and database storage are enabled for the page. Overview mode
        // with a wide viewport scales the page to the view's width.
        this.mVideoPlayer.getSettings().setJavaScriptEnabled(true);
        this.mVideoPlayer.getSettings().setDomStorageEnabled(true);
        this.mVideoPlayer.getSettings().setDatabaseEnabled(true);
        this.mVideoPlayer.setScrollContainer(false);
        this.mVideoPlayer.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.mVideoPlayer.getSettings().setLoadWithOverviewMode(true);
        this.mVideoPlayer.getSettings().setUseWideViewPort(true);
        this.mVideoPlayer.setWebViewClient(webViewClient);

        // The photo holder is given as the non-video view and MainActivity's fullscreen view as
        // the fullscreen target, so this needs a MainActivity context.
        VideoEnabledWebChromeClient client = null;
        client = new VideoEnabledWebChromeClient(this.mPhotoholder, ((MainActivity)this.context).getFullscreenView(),
                this.mVideoPlayer, this.context);

        client.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {

            @Override
            public void toggledFullscreen(boolean fullscreen) {

                // Entering fullscreen hides the system UI and forces landscape on phones. Leaving
                // restores the UI and forces portrait. Tablets keep their orientation.
                if (fullscreen) {
                    UiUtils.hideSystemUI(context);

                    if (!Singleton.isTablet()) {
                        ((MainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }

                else {

                    UiUtils.showSystemUI(context);


                    if (!Singleton.isTablet()) {
                        ((MainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }

        });

        this.mVideoPlayer.setWebChromeClient(client);
        // A transparent background lets the cell's own background show while the page loads.
        this.mVideoPlayer.setBackgroundColor(Color.TRANSPARENT);

        // The load is queued on the view and runs later on the UI thread, after the current
        // binding code has finished.
        this.mVideoPlayer.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayer != null) {
                    // The passed URL is loaded when there is one. Otherwise the player shows a
                    // blank page.
                    if (url != null) {
                        try {
                            // The URL is percent-decoded as UTF-8 before loading, so "%3A" becomes
                            // ":". A decoding exception loads a blank page instead.
                            mVideoPlayer.loadUrl(URLDecoder.decode(url, "UTF-8"));
                        } catch (Exception ex) {
                            mVideoPlayer.loadUrl("about:blank");
                        }
                    }
                    else {
                        mVideoPlayer.loadUrl("about:blank");
                    }
                }
            }
        });
    }
}
