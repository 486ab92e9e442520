/*
 * Shows one in-app message passed as a parcelable intent extra, as a video, a downloaded image or
 * a JavaScript-enabled web page. The page can call Android.sendData to post quiz results. That
 * call is dropped unless the loaded page shares scheme, host and port with the message URL, and a
 * successful send closes the screen. The WebViewClient keeps mPageUrl current as the page
 * navigates, while loadWebView sets mMessageUrl once. Lifecycle methods pause and resume the video
 * and release the views on destroy.
 */
package closer.com.notiflib.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import closer.com.notiflib.R;
import closer.com.notiflib.components.AsyncDownloadImage;
import closer.com.notiflib.ws.EasyNotificationClient;
import closer.com.notiflib.ws.model.IResponse;
import closer.com.notiflib.ws.model.InAppMessagesResponse;

public class WebViewActivity extends AppCompatActivity implements AsyncDownloadImage.IAsyncDownloadImage {
    public final static String EXTRA_IN_APP_MESSAGE = "closer.com.notiflib.EXTRA_IN_APP_MESSAGE";

    private final WebViewClient mWebViewClient;
    private final WebChromeClient mWebChromeClient;
    private WebView mWebView;
    private ImageView mImageView;
    private AsyncDownloadImage mDownloadImageAsyncTask;

    private VideoView mVideoView;
    private MediaPlayer mMediaPlayer;
    private boolean mPaused;

    /**
     * Volatile because sendData reads these on the WebView's JavaScript bridge thread, while the
     * UI thread writes them.
     */
    private volatile String mMessageUrl;
    private volatile String mPageUrl;

    public WebViewActivity() {
        // Both callbacks record the URL now shown, including history changes, so sendData checks
        // where the page has navigated to rather than where it started.
        mWebViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                mPageUrl = url;
                super.doUpdateVisitedHistory(view, url, isReload);
            }
        };
        mWebChromeClient = new WebChromeClient();
    }

    private static boolean isSameOrigin(final String pUrl, final String pOtherUrl) {
        if (pUrl == null || pOtherUrl == null) {
            return false;
        }

        final Uri yUri = Uri.parse(pUrl);
        final Uri yOtherUri = Uri.parse(pOtherUrl);
        return yUri.getScheme() != null && yUri.getScheme().equalsIgnoreCase(yOtherUri.getScheme())
                && yUri.getHost() != null && yUri.getHost().equalsIgnoreCase(yOtherUri.getHost())
                && yUri.getPort() == yOtherUri.getPort();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_view_activity);
        mPaused = false;

        final InAppMessagesResponse yInAppMessagesResponse = getIntent().getParcelableExtra(EXTRA_IN_APP_MESSAGE);

        mWebView = (WebView) findViewById(R.id.webView);
        mVideoView = (VideoView) findViewById(R.id.videoView);
        mImageView = (ImageView) findViewById(R.id.image_view);

        // Video takes priority over image, and anything else loads as a web page.
        if (yInAppMessagesResponse.isVideo()) {
            showVideo(yInAppMessagesResponse);
        } else if (yInAppMessagesResponse.isImage()) {
            loadImage(yInAppMessagesResponse);
        } else {
            loadWebView(yInAppMessagesResponse);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // mPaused is set only if the video was playing at onPause, so a video the user had stopped
        // stays stopped.
        if (mPaused) {
            mPaused = false;
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mPaused = true;
        }
    }

    private void loadImage(final InAppMessagesResponse pInAppMessagesResponse) {
        mWebView.setVisibility(View.GONE);
        mImageView.setVisibility(View.VISIBLE);
        // The VideoView's parent container is hidden, not only the VideoView, so the player area
        // takes no space.
        View yParent = (View) mVideoView.getParent();
        yParent.setVisibility(View.GONE);

        // The task calls back onBitmapDownloaded on this activity.
        mDownloadImageAsyncTask = new AsyncDownloadImage(this);

        mDownloadImageAsyncTask.execute(pInAppMessagesResponse.getLink());
    }

    @SuppressWarnings("ConstantConditions")
    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebView(final String pUrl) {
        mWebView.setVisibility(View.VISIBLE);
        mImageView.setVisibility(View.GONE);
        View yParent = (View) mVideoView.getParent();
        yParent.setVisibility(View.GONE);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        // Exposes sendData() to the page's JavaScript as "Android"
        mWebView.addJavascriptInterface(new JSInterface(mWebView), "Android");
        // Set before loadUrl, so the origin check has a reference as soon as the first page can
        // call sendData.
        mMessageUrl = pUrl;
        mWebView.loadUrl(pUrl);
    }

    private void loadWebView(final InAppMessagesResponse pInAppMessagesResponse) {
        loadWebView(pInAppMessagesResponse.getLink());
    }

    @SuppressWarnings("ConstantConditions")
    private void showVideo(final InAppMessagesResponse pInAppMessagesResponse) {
        showVideo(pInAppMessagesResponse.getLink());
    }

    private void showVideo(final String pUrl) {
        mWebView.setVisibility(View.GONE);
        mImageView.setVisibility(View.GONE);
        View yParent = (View) mVideoView.getParent();
        yParent.setVisibility(View.VISIBLE);

        mVideoView.setVideoPath(pUrl);

        MediaController mediaController = new MediaController(this);
        mediaController.setMediaPlayer(mVideoView);
        mVideoView.setMediaController(mediaController);

        // Draws the video surface above the window, over the other views.
        mVideoView.setZOrderOnTop(true);

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The controller is anchored to the parent FrameLayout only once the video is
                // prepared, then hidden so playback starts without controls. Completion shows the
                // controls again.
                mMediaPlayer = mp;
                mVideoView.start();

                FrameLayout anchor = (FrameLayout) mVideoView.getParent();
                mediaController.setAnchorView(anchor);
                mediaController.hide();
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaController.show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only a download that is still running is cancelled. A result delivered after this finds
        // mImageView null, and onBitmapDownloaded recycles the bitmap.
        if (mDownloadImageAsyncTask != null && mDownloadImageAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            mDownloadImageAsyncTask.cancel(true);
        }

        if (mImageView != null) {
            mImageView = null;
        }

        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

        if (mMediaPlayer != null)
            mMediaPlayer = null;
        if (mVideoView != null)
            mVideoView = null;
    }

    /**
     * Scales by densityDpi over 160. For example, 16 dp at 480 dpi gives 16 × 3 = 48 px, with any
     * fraction truncated.
     */
    private int convertDpToPixel(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (dp * (metrics.densityDpi / 160f));
    }

    @Override
    public void onBitmapDownloaded(final Bitmap pBitmap) {
        if (mImageView != null) {
            mImageView.setImageBitmap(pBitmap);
        } else if (pBitmap != null && !pBitmap.isRecycled()) {
            pBitmap.recycle();
        }
    }

    public class JSInterface {

        private WebView mAppView;

        public JSInterface(WebView appView) {
            this.mAppView = appView;
        }

        @JavascriptInterface
        public void sendData(final String pData) {
            // Ignores the call if the page has moved to another origin, or if mPageUrl has not yet
            // been set by onPageStarted.
            if (!isSameOrigin(mPageUrl, mMessageUrl)) {
                return;
            }

            EasyNotificationClient.sendQuizResults(pData, new IResponse() {
                @Override
                public void onSuccess(String pResponse) {
                    // On success, the toast uses the WebView's context and the activity finishes.
                    // On error, the server response is appended to the toast and the screen stays
                    // open for a retry.
                    Toast.makeText(mAppView.getContext(), "Obrigado pela sua colaboração", Toast.LENGTH_LONG).show();
                    WebViewActivity.this.finish();
                }

                @Override
                public void onError(String pResponse) {
                    Toast.makeText(mAppView.getContext(), "Ocorreu um erro ao enviar o quiz. Por favor, tente novamente" + pResponse, Toast.LENGTH_SHORT).show();
                }
            });


        }
    }
}
