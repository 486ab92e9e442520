/*
 * Opens a full-screen Fresco image viewer over a list of images. The static helpers pack the
 * images, start position and analytics identifiers (area, content id, site URL) into the intent;
 * onCreate unpacks them, shows the ImageViewer with this activity as dismiss, change and formatter
 * callback, and reports the first view. Each later image change updates the saved position and
 * reports again. The formatter chooses each image's URL from its sizes for the screen width and
 * two thirds of the screen height.
 */
package com.obdero.correiodamanha.gui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Image;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.analytics.AnalyticsController;
import com.obdero.correiodamanha.utils.analytics.Netscope;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.gemius.sdk.audience.BaseEvent;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageActivity extends BaseActivity implements ImageViewer.OnDismissListener, ImageViewer.OnImageChangeListener, ImageViewer.Formatter<Image> {

    /**
     * Intent extra keys; EXTRA_POS is also the key used in the saved-instance bundle.
     */
    private static final String EXTRA_IMAGES_LIST = "images_list";
    private static final String EXTRA_POS = "list_pos";

    private static final String EXTRA_CONTENT_AREA_NAME = "EXTRA_CONTENT_AREA_NAME";
    private static final String EXTRA_CONTENT_ID = "EXTRA_CONTENT_ID";
    private static final String EXTRA_CONTENT_URL = "EXTRA_CONTENT_URL";

    private int mCurrentPos;
    /**
     * Set in onCreate so that the first onImageChange callback only clears it: onCreate has
     * already reported the start image. Opening at 3, that callback is skipped; a swipe to 4 then
     * stores 4 and reports.
     */
    private boolean mFirstOpen;
    /**
     * Screen width and two thirds of its height, measured once in onCreate and passed to the
     * image-size selection.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    private String contentAreaName;
    private String contentId;
    private String contentUrl;

    /**
     * Display the activity with images
     * @param context should pass the activity context
     * @param position with the current position
     * @param imagesList complete list of images
     */
    public static void showImageActivityIntent(Context context, int position, List<Image> imagesList, String areaName, String contentId, String contentUrl) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(EXTRA_CONTENT_AREA_NAME, areaName);
        intent.putExtra(EXTRA_CONTENT_ID, contentId);
        intent.putExtra(EXTRA_CONTENT_URL, contentUrl);
        intent.putExtra(EXTRA_POS, position);
        intent.putParcelableArrayListExtra(EXTRA_IMAGES_LIST, new ArrayList<>(imagesList));
        context.startActivity(intent);
    }

    /**
     * Null content sends empty strings for area, id and URL; otherwise the id is turned into a
     * string by concatenation.
     */
    public static void showImageActivityIntent(Context context, int position, List<Image> imagesList, Content content) {
        if (content == null) {
            showImageActivityIntent(context, position, imagesList, "", "", "");
        } else {
            showImageActivityIntent(context, position, imagesList, AnalyticsController.getAreas(content), content.getContentId() + "", content.getSiteUrl());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image);

        mFirstOpen = true;

        // Fresco is initialized before the viewer is built so it can load the images.
        Fresco.initialize(this);

        initScreenDimens();

        contentAreaName = getIntent().getStringExtra(EXTRA_CONTENT_AREA_NAME);
        contentId = getIntent().getStringExtra(EXTRA_CONTENT_ID);
        contentUrl = getIntent().getStringExtra(EXTRA_CONTENT_URL);

        ArrayList<Image> images = getIntent().getParcelableArrayListExtra(EXTRA_IMAGES_LIST);
        // A recreated activity resumes at the saved position rather than the launch position; both
        // default to 0.
        mCurrentPos = savedInstanceState == null ? getIntent().getIntExtra(EXTRA_POS, 0) : savedInstanceState.getInt(EXTRA_POS, 0);
        new ImageViewer.Builder<>(this, images)
                .setStartPosition(mCurrentPos)
                .setOnDismissListener(this)
                .setImageChangeListener(this)
                .setFormatter(this)
                .show();

        sendReports();
    }

    private void initScreenDimens() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mScreenWidth = size.x;
        // Integer division comes first: a height of 1920 gives 640 then 1280, and 1000 gives 333
        // then 666.
        mScreenHeight = 2 * (size.y/3);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_POS, mCurrentPos);
    }

    @Override
    public void onDismiss() {
        finish();
    }

    @Override
    public void onImageChange(int position) {
        if (!mFirstOpen) {
            // Later image changes record the position for onSaveInstanceState and report it.
            mCurrentPos = position;
            sendReports();
        } else {
            mFirstOpen = false;
        }
    }

    @Override
    public String format(Image image) {
        // Height goes before width; the mapper picks from the image's available sizes.
        return CommonMapper.getBestImagePath(mScreenHeight, mScreenWidth, image.getSizes());
    }

    /**
     * Each view is a Netscope partial page view plus a Google Analytics report labelled
     * "GALLERY_SWIPE", sent through the inherited report methods.
     */
    private void sendReports() {
        reportToNetscope(getNetScopeScreenData(), BaseEvent.EventType.PARTIAL_PAGEVIEW);
        reportToGoogleAnalytics(contentAreaName, getGoogleAnalyticsScreenData(), "GALLERY_SWIPE");
    }

    @Override
    protected HashMap<String, String> getGoogleAnalyticsScreenData() {
        HashMap<String, String> data = new HashMap<>();

        data.put("ID", contentId);
        data.put("URI", contentUrl);
        data.put("AREANAME", contentAreaName);

        return data;
    }

    @Override
    protected HashMap<String, String> getNetScopeScreenData() {
        HashMap<String, String> data = new HashMap<>();
        // The raw area name is mapped through Netscope before being stored under "qA".
        data.put("qA", Netscope.getNetscopeAreaName(contentAreaName));
        return data;
    }

    @Override
    protected HashMap<String, String> getChartbeatScreenData() {
        // Same three keys and values as the Google Analytics map.
        HashMap<String, String> data = new HashMap<>();
        data.put("ID", contentId);
        data.put("URI", contentUrl);
        data.put("AREANAME", contentAreaName);

        return data;
    }
}
