/*
 * Shows a live broadcast card: a title and, when the content carries a live stream URL, a web view
 * that plays it and can switch to fullscreen. The constructors only store the context. setContent
 * must be called before initView, because initView reads the content and binds the child views.
 * Fullscreen hides the rest of MainActivity's layout and forces landscape on phones. Closing
 * records the content id in preferences, posts a HideLiveCmEvent on the default EventBus and
 * collapses the card.
 */
package com.obdero.correiodamanha.gui.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.dal.domain.HideLiveCmEvent;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.activity.WebViewActivity;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.VideoEnabledWebChromeClient;
import com.obdero.correiodamanha.utils.VideoEnabledWebView;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

public class LiveFeedView extends RelativeLayout {

    @BindView(R.id.widgetHolder)
    RelativeLayout mWidgetHolder;
    
    @BindView(R.id.photoHolder)
    ImageView mPhotoHolder;

    @BindView(R.id.webViewHolderLiveCm)
    VideoEnabledWebView mLiveVideoView;

    @BindView(R.id.lblLiveTitle)
    TextView mLblLiveTitle;

    @BindView(R.id.btnCloseCmLive)
    Button mCloseBtn;

    @BindView(R.id.cookieCnt)
    RelativeLayout mCookieCnt;

    /**
     * Kept so the fullscreen callback and the chrome client can cast it to MainActivity.
     */
    private Context mContext;
    private Content mContent;

    private Boolean autoplayedVideo = false;

    /**
     * Self reference passed to UiUtils.collapseLive from inside the anonymous close listener.
     */
    private LiveFeedView mThis;

    public LiveFeedView(Context context) {
        super(context);
        mContext = context;
    }

    public LiveFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public LiveFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Call once, after setContent; each call inflates and adds another copy of the layout.
     */
    public void initView(){
        View view = inflate(getContext(), R.layout.live_feed_view, null);
        ButterKnife.bind(this, view);
        addView(view);

        mThis = this;

        int widthIn16_9 = UiUtils.getScreenWidth(mContext) / 16;

        // Prefers the highlight title and falls back to the plain title; a null or empty value is
        // skipped. For example, an empty highlight title and the title "X" give "X", and if both
        // are empty the label is blank.
        String liveTitle = "";

        if(mContent.getTitleDestaque() != null && !mContent.getTitleDestaque().isEmpty()) {
            liveTitle = mContent.getTitleDestaque();
        } else if(mContent.getTitle() != null && !mContent.getTitle().isEmpty()) {
            liveTitle = mContent.getTitle();
        }

        mLblLiveTitle.setText(liveTitle);

        //Live with html stream
        if (mContent.getUrlLiveStream() != null && !mContent.getUrlLiveStream().isEmpty()) {

            // Any navigation to a non-empty URL opens in WebViewActivity and returns true, so the
            // card never leaves the stream page; null or empty URLs are left to the web view.
            WebViewClient webViewClient = new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url != null && !url.isEmpty()) {
                        WebViewActivity.showWebViewActivityIntent(view.getContext(), url);
                        return true;
                    }
                    return false;
                }

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            };

            mLiveVideoView.setVisibility(View.VISIBLE);
            // JavaScript, DOM storage and database storage are turned on for the embedded player
            // page; wide viewport with overview mode scales the page to the card's width.
            mLiveVideoView.getSettings().setJavaScriptEnabled(true);
            mLiveVideoView.getSettings().setDomStorageEnabled(true);
            mLiveVideoView.getSettings().setDatabaseEnabled(true);
            mLiveVideoView.setScrollContainer(false);
            mLiveVideoView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            mLiveVideoView.getSettings().setLoadWithOverviewMode(true);
            mLiveVideoView.getSettings().setUseWideViewPort(true);
            mLiveVideoView.setWebViewClient(webViewClient);

            // The chrome client is built around the widget holder and this web view; the callback
            // set on it below reacts to its fullscreen changes.
            VideoEnabledWebChromeClient webChromeClient = new VideoEnabledWebChromeClient(mWidgetHolder, mWidgetHolder, mLiveVideoView, ((MainActivity) mContext).getApplicationContext());
            webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
                @Override
                public void toggledFullscreen(boolean fullscreen) {

                    // Entering fullscreen hides the system UI, the cookie bar and the title, then
                    // hides the action bar, menu and list and stretches liveContentHolder to
                    // MATCH_PARENT in both directions. Leaving reverses each step, with the holder
                    // back to WRAP_CONTENT height and phones set to portrait. Tablets keep their
                    // orientation either way.
                    if (fullscreen) {
                        UiUtils.hideSystemUI(mContext);

                        mCookieCnt.setVisibility(GONE);
                        mLblLiveTitle.setVisibility(GONE);

                        if (!Singleton.isTablet())
                            ((MainActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        ((MainActivity) mContext).findViewById(R.id.actionBarHolder).setVisibility(View.GONE);
                        ((MainActivity) mContext).findViewById(R.id.navMenu).setVisibility(View.GONE);
                        ((MainActivity) mContext).findViewById(R.id.recyclerViewFragment).setVisibility(View.GONE);
                        ((MainActivity) mContext).findViewById(R.id.liveContentHolder).setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    } else   {
                        UiUtils.showSystemUI(mContext);
                        mCookieCnt.setVisibility(VISIBLE);
                        mLblLiveTitle.setVisibility(VISIBLE);
                        if (!Singleton.isTablet())
                            ((MainActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        ((MainActivity) mContext).findViewById(R.id.actionBarHolder).setVisibility(View.VISIBLE);
                        ((MainActivity) mContext).findViewById(R.id.navMenu).setVisibility(View.VISIBLE);
                        ((MainActivity) mContext).findViewById(R.id.recyclerViewFragment).setVisibility(View.VISIBLE);
                        ((MainActivity) mContext).findViewById(R.id.liveContentHolder).setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    }
                }
            });
            mLiveVideoView.setWebChromeClient(webChromeClient);

            mLiveVideoView.setBackgroundColor(Color.TRANSPARENT);

            // The load runs in a posted runnable, after the setup above has finished on the UI
            // thread. The stored URL is percent-decoded as UTF-8 first, so "%3A" becomes ":". Any
            // decoding failure loads about:blank instead.
            mLiveVideoView.post(new Runnable() {
                @Override
                public void run() {
                    if(mLiveVideoView != null) {
                        if (mContent.getUrlLiveStream() != null) {
                            try {
                                String stream = URLDecoder.decode(mContent.getUrlLiveStream(), "UTF-8");
                                mLiveVideoView.loadUrl(stream);
                            } catch (Exception e) {
                                mLiveVideoView.loadUrl("about:blank");
                            }
                        }
                        else
                            mLiveVideoView.loadUrl("about:blank");
                    }
                }
            });

            // Stream cards show the cookie container from the start.
            setCookie();

            mCloseBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns off further live display in the shared singleton and stores this
                    // content's id before the hide event is posted and the card collapses.
                    Singleton.getInstance().setCanShowLiveCm(false);
                    Preferences.putLiveContentId(getContext(), mContent.getContentId());
                    EventBus.getDefault().post(new HideLiveCmEvent());
                    UiUtils.collapseLive(mThis);
                }
            });



        }
    }

    /**
     * Only shows the container; fullscreen exit shows it again as well.
     */
    void setCookie() {
        mCookieCnt.setVisibility(VISIBLE);
    }

    /**
     * Must be set before initView, which reads every content field it uses from here.
     */
    public void setContent(Content content) {
        mContent = content;
    }

    /**
     * Forwards the pause to the web view; it needs initView to have bound the field, or it fails
     * with a NullPointerException.
     */
    public void pausePlayback() {
        Log.d("MFVM", "ONPAUSE WEBVIEW");
        mLiveVideoView.onPause();
    }

    /**
     * Counterpart of pausePlayback, with the same need for initView to have run first.
     */
    public void resumePlayback() {
        Log.d("MFVM", "ONRESUME WEBVIEW");
        mLiveVideoView.onResume();
    }

    /**
     * The whole card counts as the clickable area.
     */
    public View getClickableArea(){
        return this;
    }
}
