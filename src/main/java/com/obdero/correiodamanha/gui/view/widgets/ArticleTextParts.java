/*
 * Builds the on-screen widget for one article text part. After setContent supplies the part,
 * initView inflates the layout and binds its views. It then picks a display from the part's type:
 * a PDF infographic, a single image, a swipeable photo gallery, an embedded video page or HTML
 * text, and hides the label it doesn't use. Widget heights follow the screen width, at 3:2 for
 * images, galleries and infographics and 16:9 for video. The infographic PDF is fetched off the UI
 * thread by the inner task, which hands its open stream to the viewer back on the UI thread.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.TextPart;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.CorreioDaManhaApplication;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.DetailGalleryAdapter;
import com.obdero.correiodamanha.gui.activity.GalleryFragmentActivity;
import com.obdero.correiodamanha.gui.activity.WebViewActivity;
import com.obdero.correiodamanha.gui.fragments.DetailFragment;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.ConfigUtils;
import com.obdero.correiodamanha.utils.GlideHtmlImageGetter;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.VideoEnabledWebChromeClient;
import com.obdero.correiodamanha.utils.VideoEnabledWebView;
import com.obdero.correiodamanha.utils.analytics.AnalyticsController;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.tmall.ultraviewpager.UltraViewPager;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;

/**
 * A RelativeLayout holding one inflated copy of the text-part layout; the bound view fields stay
 * null until initView runs.
 */
public class ArticleTextParts extends RelativeLayout implements View.OnTouchListener {
    private String mVideoUrl;
    private TextPart mTextPart;
    @BindView(R.id.widgetHolderTextPart) RelativeLayout mWidgetHolder;
    @BindView(R.id.photoGalleryContainerTextPart) ConstraintLayout mPhotoGalleryContainer;
    @BindView(R.id.photoGalleryPagerTextPart) UltraViewPager mPhotoGalleryPager;
    @BindView(R.id.counterGalleryTextPart) TextView mCounterGallery;
    @BindView(R.id.pdfViewerTextPart) PDFView mPdfViewer;
    @BindView(R.id.galleryPhotoTextPart) ImageView mGalleryPhoto;
    @BindView(R.id.lblErrorTextPart) TextView mLblError;
    @BindView(R.id.lblTextTextPart) TextView mLblText;
    @BindView(R.id.webViewFragmentTextParts) VideoEnabledWebView mWebView;
    @BindView(R.id.photoDescriptionTextPart) TextView mImageDescr;
    @BindView(R.id.videoDescriptionTextPart) TextView mVideoDescr;
    private Boolean showDescription = false;

    /**
     * Spanned form of the HTML text, set only by the html case.
     */
    private Spanned mFullText;

    private DetailFragment mListener;

    private Context mContext;

    /**
     * Index of the last gallery page sent to analytics; -1 matches no page index, so the first
     * selected page is always reported.
     */
    private int mLasPagePositionReported = -1;


    /**
     * Every constructor keeps the context, which initView uses for the screen width, image loading
     * and starting activities.
     */
    public ArticleTextParts(Context context) {
        super(context);
        mContext = context;
    }

    public ArticleTextParts(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ArticleTextParts(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ArticleTextParts(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }


    /**
     * Requires setContent to have been called first, since every path reads mTextPart. Each call
     * inflates and adds another copy of the layout and rebinds the fields to it, so it is meant to
     * run once per widget.
     */
    public void initView() {
        View textHolder = inflate(getContext(), R.layout.article_text_parts, null);
        ButterKnife.bind(this, textHolder);
        addView(textHolder);
        int mWidth = UiUtils.getScreenWidth(mContext);

        // Lower-casing lets "Images" and "images" match. A null part type matches no case.
        switch (String.valueOf(mTextPart.getPartType()).toLowerCase()) {
            case "infografias":
                if (mTextPart.getContent() != null && ConfigUtils.isGraphic(mTextPart.getContent())) {
                    // Only the first file of the content is fetched; its friendly URL is appended
                    // to the configured files base URL.
                    String friendlyUrl = mTextPart.getContent().getFiles().get(0).getFriendlyUrl();

                    try {
                        // A failure to start the download is swallowed, leaving the viewer empty
                        // while the holder still takes its 3:2 space.
                        new DownloadFileFromURL().execute(Singleton.getInstance().getFilesUrl() + friendlyUrl);
                    } catch (Exception e) {
                        //silence is gold
                    }
                    // Integer division runs first, so a 1080px screen gives 1080 / 3 * 2 = 720px
                    // and a 1000px one gives 333 * 2 = 666px.
                    int mHeight = mWidth / 3 * 2;
                    RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            mHeight);
                    mWidgetHolder.setVisibility(View.VISIBLE);
                    mPdfViewer.setVisibility(View.VISIBLE);
                    // The holder and the viewer get the same params, so both span the full width
                    // at the 3:2 height.
                    mWidgetHolder.setLayoutParams(mParams);
                    mPdfViewer.setLayoutParams(mParams);
                    mPdfViewer.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap opens the gallery activity, passing the whole content and
                            // marking it as an infographic.
                            Intent intent = new Intent(mContext, GalleryFragmentActivity.class);
                            intent.putExtra("data", mTextPart.getContent());
                            intent.putExtra("dataType", "infografias");
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                }
                // not a graphic: handled as a single image
            case "images":
                // A null content or missing sizes throws here. The empty catch then leaves the
                // widget as the layout inflated it, whether this case is reached directly or by
                // falling through from the infographic case.
                try {
                    int mHeight = mWidth / 3 * 2;
                    // Asks the mapper for an image path suited to the target width and height,
                    // chosen from the content's sizes.
                    String mImagePath = CommonMapper.getBestImagePath(mWidth, mHeight, mTextPart.getContent().getSizes());
                    UiUtils.LoadImage(mContext, mImagePath, mGalleryPhoto);

                    RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            mHeight);
                    mWidgetHolder.setVisibility(View.VISIBLE);
                    mWidgetHolder.setLayoutParams(mParams);
                    mGalleryPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mGalleryPhoto.setVisibility(View.VISIBLE);
                    mLblText.setVisibility(View.GONE);
                } catch (Exception e) { }

                break;
            case "fotogalerias":
                // Without gallery content nothing is shown, but the text label is still hidden
                // below.
                if (mTextPart.getContent() != null && ConfigUtils.isPhotoGallery(mTextPart.getContent())) {
                    mPhotoGalleryContainer.setVisibility(VISIBLE);
                    mPhotoGalleryPager.setAdapter(new DetailGalleryAdapter(mContext, mTextPart.getContent()));
                    // The counter is 1-based: the first page reads 1/N, where N is the adapter's
                    // page count.
                    mCounterGallery.setText(1 + "/" + mPhotoGalleryPager.getAdapter().getCount());
                    mPhotoGalleryPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int i) {
                            // Page index i is 0-based, so page 2 of 5 arrives as i = 1 and shows
                            // 2/5.
                            mCounterGallery.setText(i + 1 + "/" + mPhotoGalleryPager.getAdapter().getCount());

                            CorreioDaManhaApplication cmApp = (CorreioDaManhaApplication) ArticleTextParts.this.mContext.getApplicationContext();
                            AnalyticsController controller = cmApp.getAnalyticsController();

                            // The caption follows the selected image's title and is hidden when
                            // that title is null or empty.
                            if (mTextPart.getContent().getImages().get(i).getTitle() != null && !mTextPart.getContent().getImages().get(i).getTitle().isEmpty()) {
                                mImageDescr.setVisibility(VISIBLE);
                                mImageDescr.setText(mTextPart.getContent().getImages().get(i).getTitle());
                            } else {
                                mImageDescr.setVisibility(GONE);
                            }
                            // Re-selecting the page last reported skips analytics. For example,
                            // with 3 last reported, selecting 3 again sends nothing, while moving
                            // to 2 and then back to 3 reports both.
                            if (mLasPagePositionReported == i) {
                                //same image, don't report again
                                return;
                            }
                            controller.reportPageChange(mTextPart.getContent());
                            mLasPagePositionReported = i;
                        }

                        @Override public void onPageScrolled(int i, float v, int i1) { }
                        @Override public void onPageScrollStateChanged(int i) { }
                    });

                    // The first image's caption is set up front, since the listener only sets
                    // captions when a page is selected.
                    mImageDescr.setVisibility(VISIBLE);
                    mImageDescr.setText(mTextPart.getContent().getImages().get(0).getTitle());

                    int mHeight = mWidth / 3 * 2;
                    RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            mHeight);
                    mWidgetHolder.setVisibility(View.VISIBLE);
                    mWidgetHolder.setLayoutParams(mParams);
                    // The holder and the gallery container share the 3:2 params.
                    mPhotoGalleryContainer.setLayoutParams(mParams);
                }
                mLblText.setVisibility(View.GONE);

                break;
            case "videos":
                if (mTextPart.getContent() != null && ConfigUtils.isVideo(mTextPart.getContent())) {
                    // Resolves mVideoUrl before the deferred load below reads it.
                    getVideoUrl();
                    // The 16:9 height also divides first: 1080 / 16 = 67, times 9 gives 603px.
                    int mHeight = mWidth / 16 * 9;
                    RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
                    mWidgetHolder.setVisibility(View.VISIBLE);
                    mWidgetHolder.setLayoutParams(mParams);
                    mWebView.setLayoutParams(mParams);
                    mWebView.setVisibility(View.VISIBLE);

                    WebViewClient client = new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (url != null && !url.isEmpty()) {
                                WebViewActivity.showWebViewActivityIntent(view.getContext(), url);
                                return true;
                            }
                            return false;
                        }
                    };
                    mWebView.setWebViewClient(client);
                    mWebView.setWebChromeClient(new VideoEnabledWebChromeClient(mWidgetHolder, mWidgetHolder, mWebView, mContext));

                    // JavaScript and DOM storage are both off by default in WebView; enabling them
                    // lets the loaded page run scripts and use web storage.
                    mWebView.getSettings().setJavaScriptEnabled(true);
                    mWebView.getSettings().setDomStorageEnabled(true);
                    mWebView.setScrollContainer(false);
                    mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                    mWebView.setBackgroundColor(Color.TRANSPARENT);
                    // The touch listener never consumes events, so the web view still receives
                    // them.
                    mWebView.setOnTouchListener(this);
                    // Posting defers the load to a later turn of the UI thread's queue. By then
                    // the bindings may have been cleared, and the null check covers that.
                    mWebView.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (mWebView != null) {
                                        if (mVideoUrl != null) {
                                            try {
                                                // The stored source is URL-decoded as UTF-8 before
                                                // loading, so %3A becomes a colon. A decoding error,
                                                // or no URL at all, loads a blank page instead.
                                                mWebView.loadUrl(URLDecoder.decode(mVideoUrl, "UTF-8"));
                                            } catch (Exception e) {
                                                mWebView.loadUrl("about:blank");
                                            }
                                        } else {
                                            mWebView.loadUrl("about:blank");
                                        }
                                    }
                                }
                            });
                    if (mTextPart.getContent().getTitle() != null && !mTextPart.getContent().getTitle().isEmpty()) {
                        mVideoDescr.setVisibility(VISIBLE);
                        mVideoDescr.setText(mTextPart.getContent().getTitle());
                    } else {
                        mVideoDescr.setVisibility(GONE);
                    }
                }
                // Hidden even when the content isn't a video.
                mLblText.setVisibility(View.GONE);
                break;

            case "html":
                // Links are made tappable only when the raw HTML contains an href attribute;
                // otherwise the label keeps its default movement method.
                if (mTextPart.getText().contains("href=")) {
                    mLblText.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // From Android N the flags overload is used. Legacy mode gives the same result as
                // the older overload, which is still called on earlier versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The Glide getter turns img tags in the HTML into drawables for the label.
                    mFullText = Html.fromHtml(mTextPart.getText(), Html.FROM_HTML_MODE_LEGACY, new GlideHtmlImageGetter(getContext(), mLblText), null);
                } else {
                    mFullText = Html.fromHtml(mTextPart.getText(), new GlideHtmlImageGetter(getContext(), mLblText), null);
                }

                mLblText.setVisibility(View.VISIBLE);
                mLblText.setText(mFullText);
                break;
            // Any other part type shows nothing here: the label is hidden and no widget is made
            // visible.
            default:
                mLblText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Stores the part for initView, which must run after this.
     */
    public void setContent(TextPart parts) {
        mTextPart = parts;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        motionEvent.getAction();
        return false;
    }

    /**
     * Takes the first available source in this order: the content's own source, the first video's
     * source, that video's first nested video's source, then the live-stream URL. Empty strings
     * are skipped, and if nothing applies mVideoUrl keeps its previous value. Only the first
     * branch checks the content for null, so callers must ensure it is set, as initView does.
     */
    private void getVideoUrl() {
        if (mTextPart.getContent() != null && mTextPart.getContent().getSource() != null && !mTextPart.getContent().getSource().equalsIgnoreCase("")) {
            mVideoUrl = mTextPart.getContent().getSource();
        } else if ( mTextPart.getContent().getVideos() != null
                && mTextPart.getContent().getVideos().size() > 0
                && mTextPart.getContent().getVideos().get(0) != null
                && mTextPart.getContent().getVideos().get(0).getSource() != null
                && !mTextPart.getContent().getVideos().get(0).getSource().equalsIgnoreCase("")) {
            mVideoUrl = mTextPart.getContent().getVideos().get(0).getSource();
        } else if (mTextPart.getContent().getVideos() != null
                && mTextPart.getContent().getVideos().size() > 0
                && mTextPart.getContent().getVideos().get(0) != null
                && mTextPart.getContent().getVideos().get(0).getVideos() != null
                && mTextPart.getContent().getVideos().get(0).getVideos().size() > 0
                && mTextPart.getContent().getVideos().get(0).getVideos().get(0).getSource() != null
                && !mTextPart.getContent().getVideos().get(0).getVideos().get(0).getSource().equalsIgnoreCase("")) {
            mVideoUrl = mTextPart.getContent().getVideos().get(0).getVideos().get(0).getSource();
        } else if (mTextPart.getContent().getUrlLiveStream() != null) {
            mVideoUrl = mTextPart.getContent().getUrlLiveStream();

        }
    }

    /**
     * The size is in scaled pixels, so it follows the user's font scale. It affects only the HTML
     * text label and needs initView to have bound that label first.
     */
    public void setFontSize(int size) {
        mLblText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Download and show the pdf
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Written on the background thread and read in onPostExecute, where AsyncTask makes the
         * background writes visible. It stays null when opening fails.
         */
        private InputStream input;

        @Override
        protected String doInBackground(String... f_url) {
            // Only the first argument is used as the URL.
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream());

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
            }

            // The result is unused; onPostExecute hands the opened stream to the viewer.
            return null;
        }

        /**
         * Runs on the UI thread, as the viewer is a view. A download that failed to open leaves the
         * viewer as it was, and so does a viewer taken off the screen meanwhile, which can't load.
         */
        @Override
        protected void onPostExecute(String result) {
            if (input == null || !mPdfViewer.isAttachedToWindow()) return;
            // Pages swipe horizontally, fit both width and height, and are spaced 10 apart. Any
            // load error swaps the viewer for the error label.
            mPdfViewer.fromStream(input)
                    .enableAntialiasing(true)
                    .enableSwipe(true)
                    .swipeHorizontal(true)
                    .enableDoubletap(true)
                    .spacing(10)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            mPdfViewer.setVisibility(GONE);
                            mLblError.setVisibility(VISIBLE);
                        }
                    })
                    .load();
        }

    }

    public void setListener(DetailFragment listener) {
        this.mListener = listener;
    }

    @JavascriptInterface
    public void resize(float height) {
        float density = getResources().getDisplayMetrics().density;
    }

    public interface TextPartListener {
        void disableScroll();

        void enableScroll();
    }
}
