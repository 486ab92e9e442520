/*
 * Shows a full-screen pager of gallery pages, built either from a non-empty "url" extra (e-paper
 * mode) or from the Content in the "data" extra, or from that content's opening content when
 * "openingContent" is true. onCreate reads the extras and picks the path; on recreation
 * restoreState rebuilds the same way and returns to the saved page. onSaveInstanceState stores the
 * requested orientation and the pager index under the keys that onCreate and restoreState read
 * back. showContents and hideContents are the PhotoGalleryListener callbacks that show or hide the
 * overlay controls and switch phone orientation. Analytics go through the application's
 * AnalyticsController.
 */
package com.obdero.correiodamanha.gui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.common.logger.Log;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.CorreioDaManhaApplication;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.GalleryAdapter;
import com.obdero.correiodamanha.gui.viewmodel.PhotoGalleryListener;
import com.obdero.correiodamanha.utils.analytics.AnalyticsController;
import com.crashlytics.android.Crashlytics;
import com.tmall.ultraviewpager.UltraViewPager;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

/**
 * This is the activity for show the photogallery.<br>
 * It is showed in full screen.
 */
public class GalleryFragmentActivity extends FragmentActivity implements PhotoGalleryListener {

    /**
     * Each instance keeps its own fields, so a destroyed activity and its views are not held.
     */
    private GalleryAdapter mAdapter;
    private Context mContext;
    private Content mContent;

    private TextView mCounter;
    private TextView mTitle;
    private TextView mDescr;
    private Button mShareBtn, mBtnClose;
    private FrameLayout mBtnCloseFrame;

    private UltraViewPager galleryView;
    private String mDataType;
    private String mUrl;
    /**
     * Filled from getBoolean with a false default, so it holds a value before init unboxes it in
     * its if.
     */
    private Boolean isOpeningContent;

    /**
     * Page index last sent to analytics; -1 matches no real index, so the first selected page is
     * always reported.
     */
    private int mLasPagePositionReported = -1;


    /**
     * {@inheritDoc}<br>
     * Prepares the layout and starts the sliding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Fabric init
        Fabric.with(this, new Crashlytics());

        // The layout must be set before initEpaper or init looks up the counter, title, pager and
        // buttons by id.
        setContentView(R.layout.gallery_activity);

        // Lock orientation
        if (!Singleton.isTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mContext = this;

        // The intent must carry extras; "url" defaults to an empty string and "openingContent" to
        // false when absent, while "data" and "dataType" have no default.
        mContent = getIntent().getExtras().getParcelable("data");
        mDataType = getIntent().getExtras().getString("dataType");
        mUrl = getIntent().getExtras().getString("url","");
        isOpeningContent = getIntent().getExtras().getBoolean("openingContent",false);

        Log.d(GalleryFragmentActivity.class.getSimpleName(), "OnCreate");

        // first time launching the activity
        if (savedInstanceState == null) {

            // First launch on a phone: the portrait lock set just above is replaced by
            // SCREEN_ORIENTATION_NOSENSOR.
            Log.d(GalleryFragmentActivity.class.getSimpleName(), "OnCreate NULL");

            // Let the system choose the orientation, ignoring the sensor
            if (!Singleton.isTablet())
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

            // A non-empty url takes precedence over the content and selects the e-paper view; for
            // example url "" falls through to init.
            if (mUrl != null && !mUrl.isEmpty()) {
                initEpaper(mUrl);
                // Analytics
                final AnalyticsController analyticsController = CorreioDaManhaApplication.getAnalyticsController();

                // E-paper views report a fixed area: "epaper" as the Netscope "qA" value,
                // "E_PAPER" to Google Analytics (with an empty screen-data map) and to Chartbeat.
                analyticsController.reportToNetscope(getNetScopeScreenData("epaper"));
                analyticsController.reportToGoogleAnalytics("E_PAPER", getGoogleAnalyticsScreenData());
                analyticsController.reportToChartbeat("E_PAPER");

            } else {
                init();
            }
        } else {
            // Recreation path: phones reapply the orientation that onSaveInstanceState stored
            // under "ScreenState".
            Log.d(GalleryFragmentActivity.class.getSimpleName(), "OnCreate NOT NULL");
            // Restore last state for checked position.
            if (!Singleton.isTablet())
                setRequestedOrientation(savedInstanceState.getInt("ScreenState"));

            // Reads the extras again, sets up the pager and the overlay controls, and returns to the
            // saved page.
            restoreState(savedInstanceState);
        }
    }

    private void initEpaper(String url) {

        mCounter = (TextView) findViewById(R.id.counterGallery);
        mTitle = (TextView) findViewById(R.id.title);
        mDescr = (TextView) findViewById(R.id.descr);
        mShareBtn = (Button) findViewById(R.id.shareBtn);
        mBtnCloseFrame = (FrameLayout) findViewById(R.id.btnCloseFrame);
        // Finishes through mContext, which onCreate has just set to this instance.
        mBtnCloseFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GalleryFragmentActivity) mContext).finish();
            }
        });

        galleryView = (UltraViewPager) findViewById(R.id.photoGalleryPager);

        // The adapter is built from the url alone; no page-change listener is set on this path, so
        // the counter is not updated and no page changes are reported.
        mAdapter = new GalleryAdapter(mContext, url);
        galleryView.setAdapter(mAdapter);

        // Only the close frame stays visible in e-paper mode.
        mCounter.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);
        mDescr.setVisibility(View.GONE);
        mShareBtn.setVisibility(View.GONE);
    }

    /**
     * Binds the overlay views, builds the adapter from the content or its opening content, sets
     * the counter and page-change reporting, fills title, description and the share action, then
     * sends the read-count reports.
     */
    private void init() {

        //Init de componentes
        mCounter = (TextView) findViewById(R.id.counterGallery);
        mTitle = (TextView) findViewById(R.id.title);
        mDescr = (TextView) findViewById(R.id.descr);
        mShareBtn = (Button) findViewById(R.id.shareBtn);

        mBtnCloseFrame = (FrameLayout) findViewById(R.id.btnCloseFrame);
        mBtnCloseFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GalleryFragmentActivity) mContext).finish();
            }
        });



        galleryView = (UltraViewPager) findViewById(R.id.photoGalleryPager);


        /** Shows the opening content instead of the original content when requested **/
        if(isOpeningContent) {

            // The opening content replaces the content only inside the adapter; title,
            // description, share URL and analytics below still use mContent.
            mAdapter = new GalleryAdapter(
                    mContext ,
                    mContent.getOpeningContent(),
                    mDataType
            );

        }else {

            mAdapter = new GalleryAdapter(
                    mContext ,
                    mContent,
                    mDataType
            );
        }

        galleryView.setAdapter(mAdapter);

        // Counter starts at the first page; with 5 items it reads "1 / 5".
        mCounter.setText("1 / "+mAdapter.getCount());
        galleryView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so index 2 of 5 shows "3 / 5"; the counter updates
                // even when the report below is skipped.
                mCounter.setText(""+(position+1)+" / "+mAdapter.getCount());
                // Selecting the same index twice in a row reports only once; the report carries
                // mContent, not the page index.
                if (mLasPagePositionReported == position)
                    return;

                final AnalyticsController analyticsController = CorreioDaManhaApplication.getAnalyticsController();
                analyticsController.reportPageChange(mContent);
                mLasPagePositionReported = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The "Destaque" title and lead are preferred when non-null, otherwise the plain title and
        // lead are shown.
        String txtTitle=mContent.getTitleDestaque() != null ? mContent.getTitleDestaque() : mContent.getTitle();
        final String txtDescr = mContent.getLeadDestaque() != null ? mContent.getLeadDestaque() : mContent.getLead();

        mTitle.setText(txtTitle);
        mDescr.setText(txtDescr);

        // Final copy of the title captured by the share listener as the message subject.
        final String txtTitle1=txtTitle;
        mShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain-text ACTION_SEND with the content's site URL as body, offered through a
                // chooser titled "Partilhar para:".
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, txtTitle1);
                sendIntent.putExtra(Intent.EXTRA_TEXT, mContent.getSiteUrl());
                sendIntent.setType("text/plain");
                mContext.startActivity(Intent.createChooser(sendIntent, "Partilhar para:"));
            }
        });


        //Incrementar contadores de leitura

        if(!mDataType.equals("Videos")) {
            final AnalyticsController analyticsController = CorreioDaManhaApplication.getAnalyticsController();

            analyticsController.reportToGoogleAnalytics(AnalyticsController.getAreas(mContent), mContent);
            analyticsController.reportToNetscope(AnalyticsController.getAreas(mContent));
            analyticsController.reportToChartbeat(AnalyticsController.getChartbeatAreas(mContent));
        }

    }

    /**
     * Called only when a saved state exists.
     */
    private void restoreState(Bundle savedInstanceState) {

        mContent = getIntent().getExtras().getParcelable("data");
        mDataType = getIntent().getExtras().getString("dataType");
        isOpeningContent = getIntent().getExtras().getBoolean("openingContent",false);
        mUrl = getIntent().getExtras().getString("url","");


        // Uses the same precedence as onCreate: url first (e-paper), then the content, whose
        // opening content init shows when requested.
        if (mUrl != null && !mUrl.isEmpty()) {
            initEpaper(mUrl);
        } else {
            init();
        }

        // Runs after either init path has assigned galleryView; a missing "ViewPagerIdx" yields
        // page 0.
        galleryView.setCurrentItem(savedInstanceState.getInt("ViewPagerIdx"));
    }

    /**
     * Saves the current state for the position of the viewpager and
     * the screen orientation to support device rotation.
     *
     * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);

        // Stores the current requested orientation, for example the sensor-landscape request set
        // by hideContents, so phones reapply it after recreation.
        saveInstanceState.putInt("ScreenState", getRequestedOrientation());
        // galleryView is set by both init paths in onCreate, so it is available here.
        saveInstanceState.putInt("ViewPagerIdx", galleryView.getCurrentItem());
    }

    @Override
    public void showContents() {
        Log.d(GalleryFragmentActivity.class.getSimpleName(), "showContents");

        // Let the system choose the orientation, ignoring the sensor
        if (!Singleton.isTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        // Brings back every overlay control that hideContents hides, including the ones initEpaper
        // hid.
        mBtnCloseFrame.setVisibility(View.VISIBLE);
        mCounter.setVisibility(View.VISIBLE);
        mShareBtn.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mDescr.setVisibility(View.VISIBLE);

        // Lock orientation
        if (!Singleton.isTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void hideContents() {
        Log.d(GalleryFragmentActivity.class.getSimpleName(), "hideContents");

        // Hides all overlay controls, close button included, and lets phones follow the sensor
        // between the two landscape orientations.
        mBtnCloseFrame.setVisibility(View.GONE);
        mCounter.setVisibility(View.GONE);
        mShareBtn.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);
        mDescr.setVisibility(View.GONE);
        if (!Singleton.isTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }


    /**
     * Empty map; the e-paper Google Analytics report carries no screen fields.
     */
    protected HashMap<String, String> getGoogleAnalyticsScreenData() {
        HashMap<String, String> data = new HashMap<>();

        return data;
    }

    /**
     * Netscope screen data holds only the area under the "qA" key.
     */
    protected HashMap<String, String> getNetScopeScreenData(String area) {
        HashMap<String, String> data = new HashMap<>();
        data.put("qA", area);
        return data;
    }



}
