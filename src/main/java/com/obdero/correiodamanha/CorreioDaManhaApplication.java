/*
 * Application subclass that sets up the app's libraries when the process starts and owns one
 * cached Google Analytics tracker. onCreate builds the static AnalyticsController from that
 * tracker and configures the Gemius Config and Flurry. Through the notification library's hooks it
 * also supplies the environment, the app id and the logged-in user's id.
 */
package com.obdero.correiodamanha;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import closer.com.notiflib.EasyNotificationApplication;
import closer.com.notiflib.ws.model.EasyNotificationEnv;

import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.service.model.user_configuration.UserInfo;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.utils.analytics.AnalyticsController;
import com.flurry.android.FlurryAgent;
import com.gemius.sdk.Config;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import net.danlew.android.joda.JodaTimeAndroid;

public class CorreioDaManhaApplication extends EasyNotificationApplication {
    /**
     * Set in onCreate, so getAnalyticsController returns null until the application has been
     * created.
     */
    private static AnalyticsController analyticsController;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);
        // The tracker id is read from the Singleton at this moment. If none is set yet, the
        // fallback id is used, and because the tracker is cached, later calls without an override
        // keep that one.
        analyticsController = new AnalyticsController(getDefaultTracker(), this);
        final String appName = getString(R.string.app_name);
        final String appVersion = "4.3.2";
        Config.setLoggingEnabled(true);
        Config.setAppInfo(appName, appVersion);
        Config.enableCookies();
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "YOUR_FLURRY_API_KEY");
    }

    public static AnalyticsController getAnalyticsController() {
        return analyticsController;
    }

    /**
     * Synchronized on the application together with the overload below, so both read and write
     * mTracker under the same lock.
     */
    synchronized public Tracker getDefaultTracker() {
        if(!TextUtils.isEmpty(Singleton.getInstance().getGoogleAnalyticsId())) {
            return getDefaultTracker(Singleton.getInstance().getGoogleAnalyticsId(), false);
        }

        return getDefaultTracker("UA-XXXXXXX-X", false);
    }

    synchronized public Tracker getDefaultTracker(String id, boolean overrideTracker) {
        // A new tracker is made only when none exists or when an override with a non-empty id is
        // asked for. For example, override true with id "" keeps the current tracker.
        if(mTracker == null || ( overrideTracker && !TextUtils.isEmpty(id) ) ) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(id);
        }

        return mTracker;
    }


    @Override
    protected EasyNotificationEnv getEnvironment() {
        return BuildConfig.EASY_NOTIFICATION_ENV;
    }

    @Override
    protected String getAppID() {
        return "YOUR_EASY_NOTIFICATION_APP_ID";
    }


    /**
     * Returns null when no UserInfo is stored. Otherwise it returns the numeric user id as a
     * decimal string, for example 42 becomes "42".
     */
    protected String getAppUserID()
    {
        String appUserId=null;
        UserInfo userInfo= Preferences.getUserInfo(this);
        if(userInfo!=null) appUserId=Long.toString(userInfo.getUserID());
        return appUserId;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which runs before onCreate, so the classes from the
        // secondary dex files are ready before any setup code uses them.
        MultiDex.install(this);
    }
}
