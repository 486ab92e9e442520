/*
 * Supplies the pages of a view pager. Each page is a freshly inflated gallery layout, filled
 * according to the content type string: a downloaded PDF for "Infografias" or the e-paper
 * constructor, a shared web fragment for "Videos", or a tappable image for "FotoGalerias".
 * getCount takes the page count from the first non-empty list in the Content, and instantiateItem
 * reads the matching list at the same position. PDF pages go through startPdfDownload, whose
 * listener moves to the main thread, re-points the shared view fields at the page that started the
 * download, and then calls the adapter's own size, chunk and completion callbacks. Those callbacks
 * show a progress bar sized to the reported total, advance it per chunk, and finally load the file
 * into the PDF viewer with swipe and page snapping.
 */
package com.obdero.correiodamanha.gui.Lists;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.GalleryFragmentActivity;
import com.obdero.correiodamanha.gui.activity.ImageActivity;
import com.obdero.correiodamanha.gui.fragments.WebViewFragment;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.DownloadFileFromURL;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.analytics.AnalyticsController;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

/**
 * Pages of one Content item (infographics, videos, photo galleries, polls) or a single e-paper
 * PDF. The view fields point at the page created last; each download points them back at the
 * page that started it, on the main thread, before its callbacks act.
 */
public class GalleryAdapter extends PagerAdapter implements DownloadFileFromURL.OnEpaperDownloadAsyncTaskCompleteListener {
    protected DiscreteScrollView mPickerThumbnails;
    private RelativeLayout mSelfView;
    private Content mContent;
    /**
     * Null in e-paper mode, which makes getCount return 1.
     */
    private String contentType;
    private Context context;
    private PDFView mPdfView;

    private TextView mLblError;
    private ProgressBar mProgressBar;
    private PageIndicatorView mPagerViewer;
    /**
     * Set only by the URL constructor; instantiateItem checks it first, so contentType is never
     * read while it is null.
     */
    private Boolean isEpaper = false;
    /**
     * Full PDF address for e-paper mode, passed to the download as is, unlike infographic paths,
     * which get the files base URL prefixed.
     */
    private String mUrl;
    /**
     * Holds only the most recently started download; each new PDF page replaces it.
     */
    private DownloadFileFromURL mDownloadFile;
    /**
     * Page index last snapped to by the scroll listener; it lives on the adapter, so every PDF
     * page it loads shares it.
     */
    private int currentPdfPage = 0;

    /**
     * Content mode: contentType selects which of the Content's lists drives page count and page
     * building, matched ignoring case.
     */
    public GalleryAdapter(Context context, Content pContent, String pContentType) {
        this.context = context;
        this.mContent = pContent;
        this.contentType = pContentType;
    }
    /**
     * E-paper mode: a single page showing the PDF at pUrl.
     */
    public GalleryAdapter(Context context, String pUrl) {
        this.context = context;
        this.mUrl = pUrl;
        isEpaper = true;
        this.contentType = null;
    }

    /**
     * Tries the type-specific sources in order and returns the size of the first non-empty one,
     * otherwise 1. Example: "Infografias" with no direct files but a first infographic holding 3
     * files gives 3. Photo lists count only when they hold more than one image, so a gallery whose
     * lists each hold one image gives 1.
     */
    @Override
    public int getCount() {
        if(contentType != null) {
            if (contentType.equalsIgnoreCase("Infografias") && mContent.getFiles() != null && mContent.getFiles().size() > 0) {
                return mContent.getFiles().size();
            } else if (contentType.equalsIgnoreCase("Infografias") && mContent.getInfografias() != null && mContent.getInfografias().size() > 0 && mContent.getInfografias().get(0).getFiles() != null && mContent.getInfografias().get(0).getFiles().size() > 0) {
                return mContent.getInfografias().get(0).getFiles().size();
            } else if (contentType.equalsIgnoreCase("Videos") && mContent.getVideos() != null && mContent.getVideos().size() > 0) {
                return mContent.getVideos().size();
            } else if (contentType.equalsIgnoreCase("Videos") && mContent.getUrlLiveStream() != null && !mContent.getUrlLiveStream().isEmpty()) {
                return 1;
            } else if (contentType.equalsIgnoreCase("FotoGalerias") && mContent.getImages() != null && mContent.getImages().size() > 1) {
                return mContent.getImages().size();
            } else if (contentType.equalsIgnoreCase("FotoGalerias") && mContent.getFotoGalerias() != null && mContent.getFotoGalerias().size() > 1) {
                return mContent.getFotoGalerias().size();
            } else if (contentType.equalsIgnoreCase("Sondagens") && mContent.getSondagens() != null && mContent.getSondagens().size() > 0) {
                return mContent.getSondagens().size();
            }
        }

        return 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Copied into a final local so the click listener below can use the position.
        final int FinalPosition = position;

        // Inflated without a parent; container.addView at the end attaches it.
        mSelfView = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.gallery_content, null);
        mLblError = mSelfView.findViewById(R.id.lblError);
        mProgressBar= mSelfView.findViewById(R.id.pdfProgressBar);
        mPagerViewer = mSelfView.findViewById(R.id.galleryPager);

        if(!isEpaper) {
            if (contentType.equalsIgnoreCase("Infografias")) {
                mPdfView = mSelfView.findViewById(R.id.pdfViewer);
                // The viewer is made square, as tall as the screen is wide, until loadComplete
                // switches it to fill its parent.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.getScreenWidth(context));
                mPdfView.setLayoutParams(lp);

                // Stays empty if neither file list has entries, and the download is then asked for
                // the files base URL alone.
                String urlFile = "";
                if (mContent.getFiles() != null && mContent.getFiles().size() > 0) {
                    // Same source order as getCount, so position indexes the list that was
                    // counted.
                    urlFile = mContent.getFiles().get(position).getFriendlyUrl();
                } else if (mContent.getInfografias() != null && mContent.getInfografias().size() > 0 && mContent.getInfografias().get(0).getFiles() != null && mContent.getInfografias().get(0).getFiles().size() > 0) {
                    urlFile = mContent.getInfografias().get(0).getFiles().get(position).getFriendlyUrl();
                }
                // Any exception while reading the singleton or starting the download is only
                // logged.
                try {
                    startPdfDownload(Singleton.getInstance().getFilesUrl() + urlFile);
                } catch (Exception e) {
                    Log.d("ITEM", e.toString());
                }

            } else if (contentType.equalsIgnoreCase("Videos")) {
                // One WebViewFragment, found by its class-name tag, serves every video page; a new
                // one is added to the activity's widgetHolder only when none exists yet.
                if (((GalleryFragmentActivity) context).getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getSimpleName()) == null) {
                    WebViewFragment webFragment = new WebViewFragment();
                    // A fragment created for a page other than the first has reporting disabled.
                    if (position > 0) {
                        webFragment.disableReporting();
                    }
                    webFragment.setContent(mContent, context);

                    ((GalleryFragmentActivity) context).getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.widgetHolder, webFragment, WebViewFragment.class.getSimpleName())
                            .commit();
                } else {
                    ((GalleryFragmentActivity) context).getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.widgetHolder, ((GalleryFragmentActivity) context).getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getSimpleName()), WebViewFragment.class.getSimpleName());
                }
            } else if (contentType.equalsIgnoreCase("FotoGalerias")) {
                mSelfView.findViewById(R.id.galleryPhoto).setVisibility(View.VISIBLE);
                // Requests an image of screen width by three quarters of it, so a width of 1080
                // asks for 1080 by 810, while the view below is given two thirds, 720 for the same
                // width.
                String imageUrl = CommonMapper.getBestImagePath(UiUtils.getScreenWidth(context), UiUtils.getScreenWidth(context) / 4 * 3, mContent, position);
                ImageView imageView = mSelfView.findViewById(R.id.galleryPhoto);
                mSelfView.findViewById(R.id.galleryPhoto).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.getScreenWidth(context) / 3 * 2));
                UiUtils.LoadImage(context, imageUrl, imageView);
                mSelfView.findViewById(R.id.galleryPhoto).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List images = null;
                        // Picks the same list getCount counted, so FinalPosition indexes the list
                        // handed to the image screen; images stays null if neither list holds more
                        // than one entry.
                        if (mContent.getImages() != null && mContent.getImages().size() > 1) {
                            images = mContent.getImages();
                        } else if (mContent.getFotoGalerias() != null && mContent.getFotoGalerias().size() > 1) {
                            images = mContent.getFotoGalerias();
                        }

                        ImageActivity.showImageActivityIntent(context, FinalPosition, images, AnalyticsController.getAreas(mContent), mContent.getContentId() + "", mContent.getSiteUrl());
                    }
                });
            } else if (contentType.equalsIgnoreCase("Sondagens")) {

            }
        } else {
            // E-paper pages let the viewer fill the whole page from the start.
            mPdfView = mSelfView.findViewById(R.id.pdfViewer);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPdfView.setLayoutParams(lp);
            startPdfDownload(mUrl);
        }

        container.addView(mSelfView);
        return mSelfView;
    }

    /**
     * Must run after instantiateItem has set the view fields for the new page, since it snapshots
     * them here.
     */
    private void startPdfDownload(String pUrl) {
        // Replacing the field does not affect an earlier download's listener, which still holds
        // its own page's views.
        mDownloadFile = new DownloadFileFromURL(context, pUrl);
        // The view fields point at this download's page now; the listener keeps them.
        final PDFView pdfView = mPdfView;
        final TextView lblError = mLblError;
        final ProgressBar progressBar = mProgressBar;
        final PageIndicatorView pagerViewer = mPagerViewer;
        mDownloadFile.setOnCompleteListener(new DownloadFileFromURL.OnEpaperDownloadAsyncTaskCompleteListener() {
            /** Runs the adapter's callback on the main thread with the view fields on this page. */
            private void onPage(final Runnable callback) {
                ((GalleryFragmentActivity) context).runOnUiThread(new Runnable() {
                    // Re-pointing and the callback run in one main-thread task, so no other page's
                    // callback can move the fields between them.
                    public void run() {
                        mPdfView = pdfView;
                        mLblError = lblError;
                        mProgressBar = progressBar;
                        mPagerViewer = pagerViewer;
                        callback.run();
                    }
                });
            }

            @Override
            public void onEpaperSizeReceived(final int size) {
                onPage(new Runnable() { public void run() { GalleryAdapter.this.onEpaperSizeReceived(size); } });
            }

            @Override
            public void onEpaperChunkDownloaded(final int size) {
                onPage(new Runnable() { public void run() { GalleryAdapter.this.onEpaperChunkDownloaded(size); } });
            }

            @Override
            public void onEpaperDownloadAsyncTaskComplete(final java.io.File file) {
                onPage(new Runnable() { public void run() { GalleryAdapter.this.onEpaperDownloadAsyncTaskComplete(file); } });
            }
        });
        mDownloadFile.execute(pUrl);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own key objects, since instantiateItem returns the inflated view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the page view; the cast relies on the object being the RelativeLayout that
        // instantiateItem returned.
        container.removeView((RelativeLayout) object);
    }

    /**
     * In the shown code it is reached through onPage, with the fields already pointing at the
     * finishing page. It hides the page indicator and loads the file with horizontal swipe,
     * double-tap zoom, 10-unit spacing and pages fitted both ways.
     */
    @Override
    public void onEpaperDownloadAsyncTaskComplete(java.io.File pFile) {
        // The viewer's own callbacks come later, when the fields may point at another page.
        final PDFView mPdfView = this.mPdfView;
        final TextView mLblError = this.mLblError;
        final ProgressBar mProgressBar = this.mProgressBar;
        mPagerViewer.setVisibility(View.GONE);
        mPdfView.fromFile(pFile)
                .enableAntialiasing(true)
                .enableSwipe(true)
                .swipeHorizontal(true)
                .enableDoubletap(true)
                .spacing(10)
                .pageFitPolicy(FitPolicy.BOTH)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        // A load failure swaps the viewer for the error label and hides the
                        // progress bar.
                        mPdfView.setVisibility(View.GONE);
                        mLblError.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {

                        // Reverses the state onEpaperSizeReceived set: the viewer is shown and the
                        // progress bar hidden.
                        mPdfView.setVisibility(View.VISIBLE);
                        mLblError.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.GONE);

                        mPdfView.setVisibility(View.VISIBLE);
                        // Replaces the square infographic size set in instantiateItem so the
                        // viewer fills its page.
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        mPdfView.setLayoutParams(lp);
                    }
                })
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {
                        // Snap to a page as soon as scrolling reaches it
                        if (page != currentPdfPage) {
                            currentPdfPage = page;
                            // Example: when scrolling reports page 2 while currentPdfPage is 1,
                            // the field becomes 2 and the viewer jumps to page 2 with animation;
                            // later reports of page 2 change nothing.
                            mPdfView.jumpTo(currentPdfPage, true);
                        }

                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageNumber) {

                    }
                })
                .load();
    }

    @Override
    public void onEpaperChunkDownloaded(final int value) {
        ((GalleryFragmentActivity) context).runOnUiThread(new Runnable() {
            public void run() {
                // Skips the update while no progress bar has been inflated.
                if (mProgressBar != null){
                    Log.d("MFVM - Download PDF", "value: " + mProgressBar.getProgress() + value);
                    mProgressBar.setProgress(mProgressBar.getProgress() + value);
                }
            }
        });
    }

    @Override
    public void onEpaperSizeReceived(final int value) {

        ((GalleryFragmentActivity) context).runOnUiThread(new Runnable() {
            public void run() {
                Log.e("onEpaperSizeReceived", "value: " + value);
                mProgressBar.setVisibility(View.VISIBLE);
                mPdfView.setVisibility(View.GONE);
                mProgressBar.setMax(value);
                mProgressBar.setProgress(0);
            }
        });
    }
}
