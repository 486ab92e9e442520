/*
 * Base for the app's activities, setting up crash reporting, screen-view tracking and a back stack
 * of detail fragments. onCreate starts Crashlytics and the Chartbeat tracker for every subclass.
 * showFragment, removeAllSettingsFragments and popFragment manage fragments in the detailHolder
 * container, keyed by their back-stack names. Netscope and Google Analytics reports go through the
 * application's analytics controller, and Chartbeat reports go straight to its Tracker. Subclasses
 * supply the screen data for each service through the three abstract getters.
 */
package com.obdero.correiodamanha.gui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.chartbeat.androidsdk.Tracker;
import com.obdero.correiodamanha.CorreioDaManhaApplication;
import com.obdero.correiodamanha.R;
import com.crashlytics.android.Crashlytics;
import com.gemius.sdk.audience.BaseEvent;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every activity creation, so subclasses must call super.onCreate for tracking and
        // crash reporting to be initialised.
        Fabric.with(this, new Crashlytics());
        Tracker.DEBUG_MODE = true;
        Tracker.setupTracker("CHARTBEAT_ACCOUNT_ID", "news.example", getApplicationContext());
    }

    public void showFragment(Fragment fragment, String tag) {
        // Returns early when the top back-stack entry already has this tag, so opening the same
        // screen twice does not stack a duplicate. TextUtils.equals also handles null names.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 &&
                TextUtils.equals(getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName(), tag)) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // The enter animation plays when the fragment is added and the pop-exit animation when it
        // is popped; 0 means no animation for the other two transitions.
        ft.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right);

        // The back-stack entry is named with the tag, which is what the duplicate check above
        // compares against; add keeps earlier fragments underneath.
        ft.addToBackStack(tag).
                add(R.id.detailHolder, fragment, tag);

        ft.commit();
    }



    public void removeAllSettingsFragments() {
        // Synchronously pops every entry above and including the one named "PreferencesFrag"; if
        // no entry has that name, nothing is popped.
        getSupportFragmentManager().popBackStackImmediate("PreferencesFrag", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * popBackStack is asynchronous, so the count read next still includes the entry being popped.
     * The result is true when exactly one entry existed, meaning the stack ends up empty; for
     * example, count 1 gives true.
     */
    public boolean popFragment() {
        getSupportFragmentManager().popBackStack();

        return getSupportFragmentManager().getBackStackEntryCount() == 1;
    }

    protected abstract HashMap<String, String> getGoogleAnalyticsScreenData();

    protected abstract HashMap<String, String> getNetScopeScreenData();

    protected abstract HashMap<String, String> getChartbeatScreenData();




    public void reportToNetscope(HashMap<String, String> data) {
        // Plain page views are reported as FULL_PAGEVIEW events.
        reportToNetscope(data, BaseEvent.EventType.FULL_PAGEVIEW);
    }

    public void reportToNetscope(HashMap<String, String> data, BaseEvent.EventType event) {

        // Reports are dropped silently when the application has no analytics controller.
        if (CorreioDaManhaApplication.getAnalyticsController() != null) {
            CorreioDaManhaApplication.getAnalyticsController().reportToNetscope(data, event);
        }
    }

    protected void reportToGoogleAnalytics(String screenName, HashMap<String, String> data) {
        // "OPEN" is the default action for Google Analytics and Chartbeat screen reports alike.
        reportToGoogleAnalytics(screenName, data, "OPEN");
    }

    protected void reportToGoogleAnalytics(String screenName, HashMap<String, String> data, String eventAction) {

        if (CorreioDaManhaApplication.getAnalyticsController() != null) {
            CorreioDaManhaApplication.getAnalyticsController().reportToGoogleAnalytics(screenName, data, eventAction);
        }

    }

    protected void reportToChartbeat(String screenName, HashMap<String, String> data) {
        reportToChartbeat(screenName, data, "OPEN");
    }

    protected void reportToChartbeat(String screenName, HashMap<String, String> data, String eventAction){
        // data must be non-null. An empty map falls back to screenName; otherwise the value comes
        // from HashMap iteration order, which is not fixed when the map holds several entries.
        if (data.isEmpty()){
            Tracker.trackView(this.getApplicationContext(), screenName, eventAction);
        } else {
            // the first screen-data value is used as the view path
            String viewPath = data.entrySet().iterator().next().getValue();
            Tracker.trackView(this.getApplicationContext(), viewPath, eventAction);
        }
    }
}
