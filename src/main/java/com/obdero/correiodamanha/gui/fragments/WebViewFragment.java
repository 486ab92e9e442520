/*
 * Shows one video or web page in a WebView inside a fragment that is kept across configuration
 * changes. The address comes from the arguments, from setContent with a URL, or from setContent
 * with a Content item, which picks the first non-empty of several sources. onCreateView builds and
 * sets up the WebView only when none is held yet, then puts it into nonVideoLayout at screen width
 * and a 16:10 height. On first creation, onViewCreated sends YouTube and Facebook links through
 * iframe HTML templates loaded with loadData, and other addresses through decoding and
 * size-parameter removal before loadUrl. Each load is posted to the WebView's message queue, and
 * touch releases go to an optional callback.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Video;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.WebViewActivity;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.VideoEnabledWebChromeClient;
import com.obdero.correiodamanha.utils.VideoEnabledWebView;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

public class WebViewFragment extends BaseFragment implements View.OnTouchListener {

    private Context mContext;
    private Content mContent;

    private VideoEnabledWebView mWebView;
    private String mVideoUrl;
    /**
     * Log tag.
     */
    private String TAG = WebViewFragment.class.getSimpleName();
    private String reportedAnalyticsVideoUrl;
    /**
     * Checked once in onViewCreated, so disableReporting only affects analytics if called before
     * the view is created.
     */
    private Boolean canReport = true;

    private IVideoArticleFragment mCallback;

    /**
     * A desktop Chrome user agent, set on the WebView only when the URL contains "facebook.com".
     */
    private String DEFAULT_VALUE_USERAGENT = "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36";
    /**
     * String.format template: %s is the HTML-escaped YouTube video ID, and the two %d are width
     * and height in pixels. The doubled %% turns into a single percent sign in the CSS after
     * formatting.
     */
    private String YOUTUBE_IFRAME_HTML = "<html><head><style>html, body, iframe {margin: 0;height: 100%%;width: 100%%;}</style></head><body><iframe src='https://www.youtube.com/embed/%s?autoplay=1&vq=small' frameborder='0' width='%d' height='%d' allowfullscreen='allowfullscreen' mozallowfullscreen='mozallowfullscreen' msallowfullscreen='msallowfullscreen' oallowfullscreen='oallowfullscreen' webkitallowfullscreen='webkitallowfullscreen'></iframe></body></html>";
    private String FACEBOOK_IFRAME_HTML = "<html><head><style>html, body, iframe {margin: 0;height: 100%%;width: 100%%;}</style></head><body><iframe src='%s' frameborder='0' allowfullscreen='allowfullscreen' mozallowfullscreen='mozallowfullscreen' msallowfullscreen='msallowfullscreen' oallowfullscreen='oallowfullscreen' webkitallowfullscreen='webkitallowfullscreen'></iframe></body></html>";
    /**
     * Arguments in order: the URL-encoded page address, then height, then width.
     */
    private String FACEBOOK_IFRAME_SRC = "https://www.facebook.com/plugins/video.php?href=%s&show_text=0&height=%d&width=%d";

    /**
     * Bundle key holding the URL passed to newInstance(String).
     */
    protected final String EXTRA_VIDEO_URL = "pt.obdero.cmandroid.extra_video_url";

    /**
     * Implemented by a host that wants to know when the user lifts a finger off the WebView.
     */
    public interface IVideoArticleFragment{
        void onWebViewTouched();
    }

    /**
     * An instance method, so a WebViewFragment is needed to call it; the Bundle becomes the new
     * fragment's arguments as given.
     */
    public WebViewFragment newInstance(Bundle bundle){
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    public WebViewFragment newInstance(String url){
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_VIDEO_URL, url);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    /**
     * Retaining the instance keeps mWebView and its loaded page across rotation; onDestroyView
     * detaches it so the next onCreateView can attach it again.
     */
    public WebViewFragment() {
        setRetainInstance(true);
    }

    /**
     * Turns off the Netscope, Google Analytics and Chartbeat reports, but not the Piwik event.
     */
    public void disableReporting(){
        this.canReport = false;
    }

    public static WebViewFragment newInstance(){
        return new WebViewFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL given to newInstance(String) comes back from the arguments.
        if (getArguments() != null) mVideoUrl = getArguments().getString(EXTRA_VIDEO_URL, mVideoUrl);
    }

    /**
     * Overwrites any URL read from the arguments in onCreate if this is called after it.
     */
    public void setContent(String url, Context context){
        mContext = context;
        mVideoUrl = url;
        reportedAnalyticsVideoUrl = "";
    }


    /**
     * Priority: the item's own source, then the first video's source, then that video's first
     * nested video source, then the live stream URL. Empty strings are skipped, and if all four
     * are missing mVideoUrl keeps its previous value.
     */
    public void setContent(Content content, Context context){
        mContent = content;
        mContext = context;
        if (mContent.getSource() != null && !mContent.getSource().equalsIgnoreCase("")) {
            mVideoUrl = mContent.getSource();
        } else if (mContent.getVideos() != null && mContent.getVideos().size() > 0 && mContent.getVideos().get(0) != null && mContent.getVideos().get(0).getSource() != null && !mContent.getVideos().get(0).getSource().equalsIgnoreCase("")) {
            mVideoUrl = mContent.getVideos().get(0).getSource();
        } else if (mContent.getVideos() != null && mContent.getVideos().size() > 0 && mContent.getVideos().get(0) != null && mContent.getVideos().get(0).getVideos() != null && mContent.getVideos().get(0).getVideos().size() > 0 &&  mContent.getVideos().get(0).getVideos().get(0).getSource() != null && !mContent.getVideos().get(0).getVideos().get(0).getSource().equalsIgnoreCase("")) {
            mVideoUrl = mContent.getVideos().get(0).getVideos().get(0).getSource();
        } else if (mContent.getUrlLiveStream() != null ){
            mVideoUrl = mContent.getUrlLiveStream();
        }
        reportedAnalyticsVideoUrl = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mContext == null){
            mContext = getContext();
        }

        // Integer division truncates before multiplying: a 1080 px width gives 67 * 10 = 670, and
        // 1000 px gives 62 * 10 = 620.
        int screenWidth = UiUtils.getScreenWidth(mContext);
        int videoHeight = (screenWidth /16)*10;

        View view = inflater.inflate(
                R.layout.web_view_video, container, false);

        // Any exception during restore, including one from a WebView reference that is not set,
        // clears mWebView so a new one is built below.
        if (savedInstanceState != null && savedInstanceState.containsKey("webViewState")){
            try {
                mWebView.restoreState(savedInstanceState.getBundle("webViewState"));
            } catch (Exception e) {
                mWebView = null;
            }
        }

        // Only a new WebView is set up; a retained one keeps its settings. In both cases it is
        // then put into a cleared nonVideoLayout at the computed height.
        if (mWebView == null){
            mWebView = (VideoEnabledWebView) view.findViewById(R.id.webview);
            View nonVideoLayout = view.findViewById(R.id.nonVideoLayout);
            ViewGroup videoLayout = (ViewGroup) view.findViewById(R.id.videoLayout);
            // The same params object sizes both the container and the WebView to full width by
            // videoHeight.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
            layoutParams.setMargins(0, 0, 0, 0);
            nonVideoLayout.setLayoutParams(layoutParams);

            mWebView.setLayoutParams(layoutParams);

            // Every non-empty navigation opens in WebViewActivity and returns true, so this view
            // stays on the video page; a null or empty URL is left to the WebView.
            WebViewClient webViewClient = new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading (WebView view, String url) {
                    if(url != null && !url.isEmpty() ) {
                        WebViewActivity.showWebViewActivityIntent(view.getContext(), url);
                        return true;
                    }
                    return false;
                }
            };

            mWebView.setWebViewClient(webViewClient);
            // Receives both layouts, the WebView and the context.
            mWebView.setWebChromeClient(new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, mWebView, mContext));

            // JavaScript and DOM storage are turned on for the embedded players and pages.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.setScrollContainer(false);
            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            // Touches go to onTouch, which forwards releases to mCallback.
            mWebView.setOnTouchListener(this);

            // Only checked while building a WebView, so a retained one keeps whatever user agent
            // it already had.
            if (mVideoUrl != null && mVideoUrl.contains("facebook.com")){
                mWebView.getSettings().setUserAgentString(DEFAULT_VALUE_USERAGENT);
            }
        }

        ((RelativeLayout) view.findViewById(R.id.nonVideoLayout)).removeAllViews();
        ((RelativeLayout) view.findViewById(R.id.nonVideoLayout)).addView(mWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight));

        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.d("MFVM", "WebViewFragment");
        // The video loads only on the first creation: the retained WebView that comes back after a
        // configuration change keeps its page. Analytics are skipped after disableReporting, but
        // the Piwik event is always sent.
        if (savedInstanceState == null) {
            generateUrlAndShowVideo(mVideoUrl);
        }

        if(canReport) {
            reportToNetscope(getNetScopeScreenData());
            reportToGoogleAnalytics("WEBVIEW" , getGoogleAnalyticsScreenData() );
            reportToChartbeat("WEBVIEW");
        }

        PiwikUtils.sendData("Section", "Webview");
    }

    private void generateUrlAndShowVideo(String url) {
        // YouTube and Facebook links are wrapped in an iframe page, anything else is loaded as a URL
        if (url != null && url.contains("youtube.com")) {
            final String urlHTMLIframeReplaced = transformVideoUrlIntoYoutubeHtml(url);
            showVideo(urlHTMLIframeReplaced, false);
        }
        else if (url != null && url.contains("facebook.com")) {
            final String urlHTMLIframeReplaced = transformVideoUrlIntoFacebookHtml(url);
            showVideo(urlHTMLIframeReplaced, false);
        }
        else {
            // true marks the value as an address to load, not HTML.
            showVideo(url, true);
        }
    }

    /**
     * The video URL is percent-encoded into the plugin's href, and the screen height and width
     * fill the size slots. If UTF-8 encoding is unavailable the method returns null, and showVideo
     * then loads about:blank.
     */
    private String transformVideoUrlIntoFacebookHtml(String url) {
        try {
            final String facebookSrc = String.format(Locale.getDefault(), FACEBOOK_IFRAME_SRC, URLEncoder.encode(url, "utf-8"), UiUtils.getScreenHeight(getActivity()), UiUtils.getScreenWidth(getActivity()));
            return  String.format(FACEBOOK_IFRAME_HTML, facebookSrc);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The ID is HTML-escaped before going into the single-quoted src attribute. When no ID is
     * found the result is null, which showVideo turns into about:blank.
     */
    private String transformVideoUrlIntoYoutubeHtml(String url) {
        final String videoId = extractYoutubeIdFromUrl(url);
        if (videoId != null) {
            return String.format(Locale.getDefault(),YOUTUBE_IFRAME_HTML, TextUtils.htmlEncode(videoId), UiUtils.getScreenWidth(getActivity()), UiUtils.getScreenHeight(getActivity()));
        }
        return null;
    }

    private String extractYoutubeIdFromUrl(String url){
        // The ID is what follows "watch?v=", up to any further parameter or fragment. For example,
        // "...watch?v=abc&t=5" gives "abc". A URL without that marker, or with it twice, gives
        // null, and the page then shows about:blank.
        String elements [] = url.split("watch\\?v=");
        if (elements.length == 2){
            return elements[1].split("[&#]")[0];
        }
        return null;
    }

    /**
     * Because of setRetainInstance this runs only when the fragment is really removed, not on
     * rotation; the WebView is destroyed and the reference dropped.
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // A view can have only one parent, so the retained WebView is taken out of the old layout
        // here; otherwise addView in the next onCreateView would fail.
        if (getRetainInstance() && mWebView.getParent() instanceof ViewGroup){
            ((ViewGroup)mWebView.getParent()).removeView(mWebView);
        }
        super.onDestroyView();
    }

    /**
     * Works from the Content item itself: the first video's source is wrapped as an iframe page
     * for YouTube or Facebook and mVideoUrl is cleared, while any other source becomes mVideoUrl
     * and is loaded directly.
     */
    private void showVideo(
            final Content item) {
        if (mWebView != null){
            mWebView.setVisibility(View.VISIBLE);
            // The work runs later on the UI thread, so mWebView is checked again in case onDestroy
            // cleared it in between.
            mWebView.post(new Runnable(){
                                    @Override
                                    public void run() {
                                        if (mWebView != null) {
                                            if (item != null) {
                                                if (item.getVideos() != null) {
                                                    String source = item.getVideos().get(0).getSource();

                                                    String urlHTMLIframeReplaced = null;
                                                    if (source.contains("youtube.com")) {
                                                        urlHTMLIframeReplaced = transformVideoUrlIntoYoutubeHtml(source);
                                                        mVideoUrl = null;
                                                    } else if (source.contains("facebook.com")) {
                                                        urlHTMLIframeReplaced = transformVideoUrlIntoFacebookHtml(source);
                                                        mVideoUrl = null;
                                                    } else {
                                                        mVideoUrl = source;
                                                    }

                                                    if (urlHTMLIframeReplaced != null) {
                                                        mWebView.loadData(urlHTMLIframeReplaced, "text/html; charset=UTF-8", "UTF-8");
                                                    } else {
                                                        mWebView.loadUrl(mVideoUrl);
                                                    }
                                                } else {
                                                    // Without a video list, the address comes from
                                                    // generateVideoUrl(Content), which decodes the first
                                                    // video source before stripping size parameters.
                                                    mVideoUrl = generateVideoUrl(item, mWebView);
                                                    mWebView.loadUrl(mVideoUrl);
                                                }
                                            }else{
                                                mWebView.loadUrl("about:blank");
                                            }
                                        }
                                    }
                                });
        }
    }

    /**
     * callUrlLoading false means url already holds a full HTML page. A null url, including a
     * template that failed to build, loads about:blank.
     */
    private void showVideo(final String url, final boolean callUrlLoading) {
        if (mWebView != null){
            mWebView.setVisibility(View.VISIBLE);
            mWebView.post(new Runnable(){
                                    @Override
                                    public void run() {
                                        if (mWebView != null) {
                                            if (url != null) {
                                                if (callUrlLoading){
                                                    try {
                                                        // The URL is percent-decoded once, before
                                                        // generateVideoUrl, as in the content path. Any
                                                        // exception falls back to about:blank.
                                                        String finalUrl = generateVideoUrl(URLDecoder.decode(url, "UTF-8"), mWebView);
                                                        mWebView.loadUrl(finalUrl);
                                                    }catch (Exception e){
                                                        mWebView.loadUrl("about:blank");
                                                    }

                                                }else{
                                                    // The iframe HTML is passed as data with an explicit
                                                    // UTF-8 charset.
                                                    mWebView.loadData(url, "text/html; charset=UTF-8", "UTF-8");
                                                }
                                            }else{
                                                mWebView.loadUrl("about:blank");
                                            }
                                        }
                                    }
                                });
        }
    }

    /**
     * Returns null when hasVideo is false; otherwise the first video's source is URL-decoded,
     * staying as is if decoding is unsupported, then passed on.
     */
    private String generateVideoUrl(Content item, View webView){
        if (hasVideo(item)) {
            String url = item.getVideos().get(0).getSource();
            if (url != null){
                try {
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
            return generateVideoUrl(url, webView);
        }
        return null;
    }

    /**
     * Removes every "&w=" and "&h=" parameter along with its value, so "x?v=1&w=640&h=360&a=2"
     * becomes "x?v=1&a=2"; a size given as the first "?w=" parameter stays. Returns null if the
     * URL or the view is null.
     */
    private String generateVideoUrl(String url, View webView){
        if (url != null && webView != null) {
            int width = UiUtils.pxToDp(webView.getWidth(), mContext);
            int height = (int) (width / 1.7777777777777777);
            String finalUrl = url.replaceAll("&w=[^&]*", "");
            finalUrl = finalUrl.replaceAll("&h=[^&]*", "");
            return finalUrl;
        }
        return null;
    }

    /**
     * A live stream URL on its own is enough; otherwise the first video must exist with a non-null
     * source, where an empty string still counts.
     */
    private boolean hasVideo(Content item){
        if (item != null && item.getUrlLiveStream() != null){
            return true;
        }
        return !(item == null || item.getVideos() == null || item.getVideos().size() <= 0 || item.getVideos().get(0) == null || item.getVideos().get(0).getSource() == null);
    }

    /**
     * Returns false so the WebView still gets every touch for scrolling and player controls; only
     * ACTION_UP reaches the callback.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mCallback != null) {
            mCallback.onWebViewTouched();
        }
        return false;
    }

    /**
     * The WebView state goes under "webViewState", the key onCreateView checks before it tries
     * restoreState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle bundle = new Bundle();
        mWebView.saveState(bundle);
        outState.putBundle("webViewState", bundle);
    }

    /**
     * Reports the current video URL, or "WEBVIEW" when none is set.
     */
    @Override
    protected HashMap<String, String> getGoogleAnalyticsScreenData() {
        HashMap<String, String> gaValues = new HashMap<>();
        gaValues.put("WEBVIEW", mVideoUrl != null ? mVideoUrl : "WEBVIEW");
        return gaValues;
    }

    /**
     * Fixed Netscope section value for every video shown here.
     */
    @Override
    protected HashMap<String, String> getNetScopeScreenData() {
        HashMap<String, String> netScopeValues = new HashMap<>();
        netScopeValues.put("qA", "outros");
        return netScopeValues;
    }

    /**
     * Same key and fallback as the Google Analytics data.
     */
    @Override
    protected HashMap<String, String> getChartbeatScreenData() {
        HashMap<String, String> chartbeatValues = new HashMap<>();
        chartbeatValues.put("WEBVIEW" ,  mVideoUrl != null ? mVideoUrl : "WEBVIEW");
        return chartbeatValues;
    }

}
