/*
 * Shows a web page in an in-app WebView, with a back button that closes the screen. The page
 * address is passed as an intent extra under the URL key, and the static helper builds that
 * intent. onCreate sets up the WebView with JavaScript and DOM storage turned on and a transparent
 * background, then loads the extra. It reports the screen to Netscope, Google Analytics and
 * Chartbeat each time the activity is created.
 */
package com.obdero.correiodamanha.gui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.obdero.correiodamanha.R;

import java.util.HashMap;

/**
 * WebViewActivity activity
 *
 */
public class WebViewActivity extends BaseActivity
{
    /**
     * Intent extra key and saved-state key for the page address.
     */
    private static final String URL = "";

    @BindView(R.id.webView)
    WebView mWebView;

    private String mCurrentUrl = null;

    private int mScreenHeight;
    private int mScreenWidth;
    private boolean mFirstOpen;

    /**
     * Starts the activity from the given context, passing the address as the URL extra that
     * onCreate loads.
     */
    public static void showWebViewActivityIntent(Context context, String stringExtra)
    {
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.URL, stringExtra);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_fragment);

        // The WebView is set up and the page loaded only when the field has not already been set.
        if (mWebView == null)
        {
            mWebView = (WebView) findViewById(R.id.webView);
            // A plain WebViewClient keeps link clicks inside this WebView instead of opening an
            // external browser.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.setScrollContainer(false);
            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            mWebView.loadUrl(getIntent().getStringExtra(URL));
        }
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // Runs on every onCreate, including recreation after a configuration change.
        reportToNetscope(getNetScopeScreenData());
        reportToGoogleAnalytics("WEBVIEW", getGoogleAnalyticsScreenData());
        reportToChartbeat("WEBVIEW", getChartbeatScreenData());
    }

    private void initScreenDimens()
    {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mScreenWidth = size.x * 2;
        mScreenHeight = (size.y / 3) * 2 * 2;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The address is saved under the same key used for the intent extra.
        outState.putString(URL, mCurrentUrl);
    }

    @Override
    protected HashMap<String, String> getGoogleAnalyticsScreenData()
    {
        HashMap<String, String> screenData = new HashMap<>();
        // Google Analytics gets the "WEBVIEW" key with an empty value, unlike the splash screen,
        // which repeats the name.
        screenData.put("WEBVIEW", "");

        return screenData;
    }

    @Override
    protected HashMap<String, String> getNetScopeScreenData()
    {
        HashMap<String, String> netscopeData = new HashMap<>();
        netscopeData.put("qA", "outros");

        return netscopeData;
    }

    @Override
    protected HashMap<String, String> getChartbeatScreenData()
    {
        // Chartbeat data uses the screen name as both key and value.
        HashMap<String, String> chartBeatData = new HashMap<>();
        chartBeatData.put("WEBVIEW", "WEBVIEW");

        return chartBeatData;

    }
}
