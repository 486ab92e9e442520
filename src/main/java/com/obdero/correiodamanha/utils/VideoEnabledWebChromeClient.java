/*
 * Swaps a web view's page for the full-screen video view that the WebView hands over, and back
 * again. onShowCustomView hides the non-video view, puts the supplied FrameLayout into the video
 * container, and records the view with its callback. onHideCustomView undoes those steps and
 * clears that state, so isVideoFullscreen marks whether a video view is attached. onBackPressed
 * sends the back key down the same exit path, and an optional listener hears each switch. When the
 * context is a GalleryFragmentActivity, its contents are hidden on entry and shown again on exit.
 */
package com.obdero.correiodamanha.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.obdero.correiodamanha.gui.activity.GalleryFragmentActivity;

public class VideoEnabledWebChromeClient extends WebChromeClient implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private View activityNonVideoView;
    private ViewGroup activityVideoView;
    private View loadingView;
    private VideoEnabledWebView webView;
    private boolean isVideoFullscreen;
    private FrameLayout videoViewContainer;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;
    private Context mContext;

    /**
     * Leaves both view fields null, and onShowCustomView and onHideCustomView dereference them, so
     * those callbacks need one of the other constructors.
     */
    public VideoEnabledWebChromeClient() {
    }

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = null;
        this.webView = null;
        this.isVideoFullscreen = false;
    }

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = null;
        this.isVideoFullscreen = false;
    }

    /**
     * Only this constructor stores a context, so only clients built with it reach hideContents or
     * showContents on a gallery activity; the others leave mContext null and the instanceof check
     * fails.
     */
    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, VideoEnabledWebView webView, Context ctx) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = null;
        this.webView = webView;
        this.isVideoFullscreen = false;
        this.mContext = ctx;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Views that are not FrameLayouts are ignored entirely: no state changes and the callback
        // is not stored.
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            frameLayout.getFocusedChild();

            this.isVideoFullscreen = true;
            this.videoViewContainer = frameLayout;
            this.videoViewCallback = callback;

            activityNonVideoView.setVisibility(View.INVISIBLE);
            // MATCH_PARENT in both directions makes the video fill the container that is made
            // visible on the next line.
            activityVideoView.addView(videoViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            activityVideoView.setVisibility(View.VISIBLE);
            if (mContext instanceof GalleryFragmentActivity) {
                ((GalleryFragmentActivity) mContext).hideContents();
            }

            if (toggledFullscreenCallback != null) {
                toggledFullscreenCallback.toggledFullscreen(true);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (isVideoFullscreen) {
            activityVideoView.setVisibility(View.INVISIBLE);
            activityVideoView.removeView(videoViewContainer);
            activityNonVideoView.setVisibility(View.VISIBLE);

            // The WebView's callback is invoked only when its class name does not contain
            // ".chromium."; for such callbacks the view is removed without notifying it.
            if (videoViewCallback != null && !videoViewCallback.getClass().getName().contains(".chromium.")) {
                videoViewCallback.onCustomViewHidden();
            }

            // State is cleared after the views are swapped, so a second call, for example from
            // onBackPressed and then from the WebView, does nothing.
            isVideoFullscreen = false;
            videoViewContainer = null;
            videoViewCallback = null;

            if (toggledFullscreenCallback != null) {
                toggledFullscreenCallback.toggledFullscreen(false);
            }

            // A context that is null or not a GalleryFragmentActivity makes this line throw, and
            // the catch swallows it, so only a gallery activity gets showContents.
            try {
                ((GalleryFragmentActivity) mContext).showContents();
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The supplied loading view is made visible here and hidden again in onPrepared.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
	public void onCompletion(MediaPlayer player) {
    }

	/**
	 * Returning false tells MediaPlayer that the error was not handled, so it goes on to call
	 * onCompletion.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		return false;
	}

    /**
     * Returns true when the back press was consumed by leaving full screen, and false so the
     * caller handles it normally.
     */
    public boolean onBackPressed() {
        if (isVideoFullscreen) {
            onHideCustomView();
            return true;
        } else {
            return false;
        }
    }

    public static interface ToggledFullscreenCallback {
        public void toggledFullscreen(boolean fullscreen);
    }
}
