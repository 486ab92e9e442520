/*
 * Runs the app's launch screen: it loads configuration through a SplashViewModel and shows an ad,
 * then hands off to MainActivity. The view model calls back into the Listener methods here, so
 * control moves from loadData to onDeviceConfigurationLoaded, testVersion and progress or error
 * updates. The ad result decides when the screen closes: 10 seconds after a successful load, or
 * the close button, or 1 second after a failed load. mCloseTimerHandler is the one pending close
 * shared by these paths, and every new timer cancels the old one first.
 */
package com.obdero.correiodamanha.gui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdero.cmbusiness.service.model.configuration.Version;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.splash.SplashViewModel;
import com.obdero.correiodamanha.CorreioDaManhaApplication;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.animation.ProgressBarAnimation;
import com.obdero.correiodamanha.gui.fragments.UpdateVersionDialogFragment;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.analytics.Netscope;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.HashMap;

/**
 * Splash activity
 *
 */
public class SplashActivity extends BaseActivity implements SplashViewModel.Listener, UpdateVersionDialogFragment.UpdateDialogInterface
{
    /**
     * Created in init with this activity as its listener; every data load and callback goes
     * through it.
     */
    private SplashViewModel mViewModel;
    private RelativeLayout mAdLayout;
    /**
     * Holds at most one pending close; null when none is scheduled.
     */
    private Handler mCloseTimerHandler;

    private ProgressBar pBar;
    private ImageView mNoNetwork;
    private TextView mNoNetworkLbl;
    private Button mReloadBtn;
    private ImageView mLogo;

    /**
     * Last progress value shown, used as the start point of the next bar animation.
     */
    private float progressStatus = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        // Tablet and orientation flags are stored in Singleton before the view model is created
        // and loading starts.
        Singleton.setIsTablet(getApplicationContext().getResources().getBoolean(R.bool.isTablet));
        Singleton.setIsPortrait(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

        pBar = (ProgressBar) findViewById(R.id.progressBar);
        mLogo = (ImageView) findViewById(R.id.obderoLogo);
        mNoNetwork = (ImageView) findViewById(R.id.no_network);
        mNoNetworkLbl = (TextView) findViewById(R.id.lbl_no_network);
        mReloadBtn = (Button) findViewById(R.id.btReload);

        // Retry after the no-network state: restore the logo and progress views, then run the
        // whole load again.
        mReloadBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showLogo();
                loadData();
            }
        });

        mAdLayout = (RelativeLayout) findViewById(R.id.adContainer);

        // init must run first, because loadData calls into the view model it creates.
        init();
        loadData();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

    }

    private void init()
    {
        mViewModel = new SplashViewModel(this);
    }

    private void loadData()
    {
        mViewModel.loadData();
    }

    @Override
    public void onDeviceConfigurationLoaded()
    {
        // The ad is requested before analytics are set up, so the ad layout appears as soon as
        // configuration arrives.
        LoadAd();

        // Initializes Netscope
        Netscope.configureNetscope(Singleton.getInstance().getAnalytics("Netscope"));

        // Initializes Google Analytics
        String gaId = Singleton.getInstance().getGoogleAnalyticsId();
        if (!TextUtils.isEmpty(gaId))
        {
            CorreioDaManhaApplication application = (CorreioDaManhaApplication) getApplication();
            application.getDefaultTracker(gaId, true);
        }
    }

    /**
     * Builds a banner ad from the configured "LeaderBoard" unit, adds it to the ad container and
     * shows the close button. The listener attached here decides when the splash closes.
     */
    private void LoadAd()
    {
        PublisherAdView adView;
        String adUnitId;
        PublisherAdRequest.Builder builder;
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Only the last argument differs: it picks the portrait or the landscape ad unit for the
        // current device type.
        adUnitId = (isPortrait ? Singleton.getInstance().getAd("LeaderBoard", isTablet, true) : Singleton.getInstance().getAd("LeaderBoard", isTablet, false)).path;
        adView = new PublisherAdView(this);
        adView.setAdUnitId(adUnitId);
        adView.setAdSizes(CommonMapper.getAdSize("Splash"));

        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
                startCloseTimer();
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();

                // Cancels any close that is already pending so the 10-second timer below is the
                // only one.
                stopCloseTimer();
                // The handler posts to the main looper, so close runs on the UI thread.
                mCloseTimerHandler = new Handler(Looper.getMainLooper());
                mCloseTimerHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        close();
                    }
                }, 10000);
                findViewById(R.id.closeAdButton).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        close();
                    }
                });
            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        builder = new PublisherAdRequest.Builder();
        // Targets the ad with the user type under the "up" key.
        builder.addCustomTargeting("up", Singleton.getInstance().getUserType());
        adView.loadAd(builder.build());

        adView.setBackgroundResource(R.color.Grey);
        findViewById(R.id.splashView).setBackgroundResource(R.color.Grey);
        // Padding values are in pixels.
        mAdLayout.setPadding(0, 10, 0, 10);
        mAdLayout.addView(adView, layoutParams);
        mAdLayout.setVisibility(View.VISIBLE);

        // The progress bar is hidden as soon as the ad view is added, before the ad has loaded.
        pBar.setVisibility(View.INVISIBLE);
        findViewById(R.id.closeAdButton).setVisibility(View.VISIBLE);
    }

    /**
     * Used when the ad fails: the bar animates to 100 and the splash closes after 1 second. The
     * stop call clears any earlier timer, so only one close stays pending.
     */
    private void startCloseTimer()
    {
        onProgressUpdate(100);
        stopCloseTimer();

        mCloseTimerHandler = new Handler(Looper.getMainLooper());
        mCloseTimerHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                close();
            }
        }, 1000);
    }

    private void stopCloseTimer()
    {
        if (mCloseTimerHandler != null)
        {
            // A null token removes every pending runnable on this handler; nulling the field makes
            // later calls do nothing.
            mCloseTimerHandler.removeCallbacksAndMessages(null);
            mCloseTimerHandler = null;
        }
    }

    @Override
    protected void onDestroy()
    {
        // A close still pending, or a load that ends later, would start MainActivity from a splash
        // that is gone.
        stopCloseTimer();
        mViewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showAd(String adType, int[] supportedTypes)
    {
    }

    private void close()
    {
        // Cancel any pending close so MainActivity is started only once
        stopCloseTimer();
        // Launch extras are passed on to MainActivity only when they carry "EXTRA_PAYLOAD", and
        // EXTRA_FROM_SPLASH then marks where they came from.
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent() != null && getIntent().hasExtra("EXTRA_PAYLOAD"))
        {
            intent.putExtras(getIntent().getExtras());
            intent.putExtra("EXTRA_FROM_SPLASH", true);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void showError(String errorMessage)
    {
        Snackbar.make(pBar, errorMessage, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressUpdate(float progress)
    {
        // Animates over 1 second from the last value to the new one, then stores the new value as
        // the next start point.
        ProgressBarAnimation anim = new ProgressBarAnimation(pBar, progressStatus, progress);
        anim.setDuration(1000);
        pBar.startAnimation(anim);
        progressStatus = progress;
    }

    @Override
    public void testVersion()
    {
        Version version = Singleton.getInstance().getVersion();

        // The versions are compared part by part as numbers (a longer run of digits is the larger
        // number), so "4.3.10" is above "4.3.2"; a missing part counts as 0. When the configured
        // version is above "4.3.2", the update dialog is shown and homepage loading is left to it
        // via the view model.
        String[] current = "4.3.2".split("\\."), configured = version.version.toString().split("\\.");
        int order = 0;
        for (int i = 0; order == 0 && i < Math.max(current.length, configured.length); i++)
        {
            String a = i < current.length ? current[i] : "0", b = i < configured.length ? configured[i] : "0";
            // Shorter digit runs rank lower, and equal lengths compare character by character.
            // Example: configured "4.3" has no third part, so "2" is compared with "0", order
            // becomes positive and homepage loading goes ahead.
            order = a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
        }
        if (order < 0)
        {
            UpdateVersionDialogFragment updateDialog = new UpdateVersionDialogFragment();
            // The dialog cannot be dismissed, so the user cannot skip past it to the homepage.
            updateDialog.setCancelable(false);
            updateDialog.setContext(SplashActivity.this);
            updateDialog.setView(findViewById(R.id.splashView));
            updateDialog.setModel(mViewModel);
            updateDialog.show(getSupportFragmentManager(), "UpdateDialog");
        }
        else
            mViewModel.loadHomepageData();
    }

    @Override
    public Boolean checkInternetAvailable()
    {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // No active network gives null, and so false; a network that is still connecting counts as
        // available.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    @Override
    public void hideLogo()
    {
        // The no-network state: the logo and progress are replaced by the icon, label and reload
        // button. showLogo below restores the opposite set.
        pBar.setVisibility(View.GONE);
        mLogo.setVisibility(View.GONE);
        mNoNetwork.setVisibility(View.VISIBLE);
        mNoNetworkLbl.setVisibility(View.VISIBLE);
        mReloadBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLogo()
    {
        pBar.setVisibility(View.VISIBLE);
        mLogo.setVisibility(View.VISIBLE);
        mNoNetwork.setVisibility(View.GONE);
        mNoNetworkLbl.setVisibility(View.GONE);
        mReloadBtn.setVisibility(View.GONE);
    }

    @Override
    public void finishActivity()
    {
        finish();
    }

    @Override
    protected HashMap<String, String> getGoogleAnalyticsScreenData()
    {
        HashMap<String, String> screenData = new HashMap<>();
        screenData.put("SPLASH", "SPLASH");

        return screenData;
    }

    @Override
    protected HashMap<String, String> getNetScopeScreenData()
    {
        // Every screen in the app that is shown here reports the same "outros" value under "qA".
        HashMap<String, String> netscopeData = new HashMap<>();
        netscopeData.put("qA", "outros");

        return netscopeData;
    }

    @Override
    protected HashMap<String, String> getChartbeatScreenData()
    {
        HashMap<String, String> chartBeatData = new HashMap<>();
        chartBeatData.put("SPLASH", "SPLASH");

        return chartBeatData;
    }
}
