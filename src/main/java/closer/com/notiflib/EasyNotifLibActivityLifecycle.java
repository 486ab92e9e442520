/*
 * Polls a server for in-app messages while the host app's activities are in the foreground, and
 * opens WebViewActivity to show any message that has a valid URL. The activity callbacks record,
 * for each activity class name, whether that class is currently resumed. onActivityResumed starts
 * either an immediate fetch or a delayed one, and onActivityPaused cancels the pending timer. Each
 * fetch callback reschedules only while the class is still marked resumed, so a Handler-driven
 * loop runs for as long as that activity is visible. Location updates use the same foreground
 * check and retry on error.
 */
package closer.com.notiflib;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import closer.com.notiflib.activity.WebViewActivity;
import closer.com.notiflib.components.EasyNotificationLibLocationListener;
import closer.com.notiflib.utils.Constants;
import closer.com.notiflib.utils.SharedPreferencesUtils;
import closer.com.notiflib.ws.EasyNotificationClient;
import closer.com.notiflib.ws.model.IInAppMessages;
import closer.com.notiflib.ws.model.IUpdateLocation;
import closer.com.notiflib.ws.model.InAppMessagesResponse;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;

public class EasyNotifLibActivityLifecycle implements Application.ActivityLifecycleCallbacks, EasyNotificationLibLocationListener.IEasyNotificationLibLocationListener {
    private static final String TAG = "EasyNotifLibLifecycle";

    /**
     * Keyed by activity class name, so two live instances of one class share a single flag.
     * WebViewActivity is never recorded, but opening it pauses the host activity, which clears the
     * host's flag and stops polling until the host resumes.
     */
    private HashMap<String, Boolean> mActivityHashMap;
    private Handler mNextFetchForInAppMessages;
    private CustomRunnable mCustomRunnable;
    private EasyNotificationLibLocationListener mLocationListener;
    private final String mAppId;

    public EasyNotifLibActivityLifecycle(final String pAppId) {
        mActivityHashMap = new HashMap<>();
        // new Handler() binds to the looper of the constructing thread, so this object must be
        // created on a thread that has a looper, and delayed fetches run there.
        mNextFetchForInAppMessages = new Handler();
        mAppId = pAppId;
    }

    /**
     * Applies the resume logic to an activity that is already on screen, marking its class as
     * resumed and starting a fetch or a timer. A null activity is ignored.
     */
    public void init(final Activity pActivity) {
        if (pActivity == null) {
            return;
        }

        onActivityResumed(pActivity);
    }

    @Override
    public void onActivityCreated(final Activity pActivity, final Bundle pBundle) {

    }

    @Override
    public void onActivityStarted(final Activity pActivity) {

    }

    @Override
    public void onActivityResumed(final Activity pActivity) {
        // The message screen itself is skipped, so showing a message never triggers another fetch.
        if (!(pActivity instanceof WebViewActivity)) {
            mActivityHashMap.put(pActivity.getClass().getName(), true);

			// When in-apps are disabled, the class is still marked resumed but no fetch or timer
			// starts.
			if (SharedPreferencesUtils.isInAppsEnabled(pActivity)) {
				getInAppMessages(pActivity);
			}
        }
    }

    @Override
    public void onActivityPaused(final Activity pActivity) {
        if (!(pActivity instanceof WebViewActivity)) {
            // Clearing the flag also makes any response still in flight skip its rescheduling.
            mActivityHashMap.put(pActivity.getClass().getName(), false);

            if (mCustomRunnable != null) {
                mNextFetchForInAppMessages.removeCallbacks(mCustomRunnable);
                mCustomRunnable = null;
            }
        }
    }

    @Override
    public void onActivityStopped(final Activity pActivity) {

    }

    @Override
    public void onActivitySaveInstanceState(final Activity pActivity, final Bundle pBundle) {

    }

    @Override
    public void onActivityDestroyed(final Activity pActivity) {

    }

    /**
     * Returns without removing the listener when neither location permission is granted, and
     * silently swallows any exception.
     */
    private void unregisterLocationListener(final Activity pCurrentActivity) {
        try {
            final LocationManager yLocationManager = (LocationManager) pCurrentActivity.getSystemService(Context.LOCATION_SERVICE);

            if (ActivityCompat.checkSelfPermission(pCurrentActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(pCurrentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            yLocationManager.removeUpdates(mLocationListener);
        } catch (final Exception ignored) {
        }
    }

    private void getInAppMessages(final Activity pCurrentActivity) {
        //If a time period has passed
        if (SharedPreferencesUtils.needToGetInAppMessages(pCurrentActivity)) {
            // No timer is pending on this path. Both fetch callbacks schedule the next one when
            // the request ends, if the activity's class is still resumed.
            mCustomRunnable = null;
            fetchInAppMessages(pCurrentActivity);
        } else {
            scheduleInAppMessages(pCurrentActivity);
        }
    }

    /**
     * Only one timer is kept: the earlier one is removed before the new runnable is posted, so
     * repeated resumes do not stack fetches.
     */
    private void scheduleInAppMessages(final Activity pCurrentActivity) {
        if (mCustomRunnable != null) {
            mNextFetchForInAppMessages.removeCallbacks(mCustomRunnable);
        }

        mCustomRunnable = new CustomRunnable(pCurrentActivity);
        // When the timer fires, CustomRunnable calls fetchInAppMessages directly and skips the
        // elapsed-period check in getInAppMessages.
        mNextFetchForInAppMessages.postDelayed(mCustomRunnable, Constants.REFRESH_PERIOD);
    }

    /**
     * Both the success and the error path reschedule while the activity's class is still resumed,
     * so polling continues after every response and stops once it has paused.
     */
    private void fetchInAppMessages(final Activity pCurrentActivity) {
        EasyNotificationClient.getInAppMessage(pCurrentActivity, Constants.SIMPLE_DATE_FORMAT.format(new Date()), new IInAppMessages() {
            @Override
            public void onInAppMessagesReceived(InAppMessagesResponse pInAppMessagesResponse) {
                // Recording the time here feeds needToGetInAppMessages, so a resume within the
                // period schedules a fetch instead of fetching at once.
                SharedPreferencesUtils.setLastTimeInMessagesReceived(pCurrentActivity);
                Log.i(TAG, "InAppReceived: " + pInAppMessagesResponse.getLink());

                // The message opens only if the class is still resumed, so a late response does
                // not appear over a screen the user has since moved to.
                if (EasyNotifLibActivityLifecycle.this.isOnForground(pCurrentActivity) && pInAppMessagesResponse.hasValidUrl()) {
                    final Intent yStartIntent = new Intent(pCurrentActivity, WebViewActivity.class);
                    yStartIntent.putExtra(WebViewActivity.EXTRA_IN_APP_MESSAGE, pInAppMessagesResponse);
                    pCurrentActivity.startActivity(yStartIntent);
                }

                if (EasyNotifLibActivityLifecycle.this.isOnForground(pCurrentActivity)) {
                    scheduleInAppMessages(pCurrentActivity);
                }
            }

            @Override
            public void onInAppMessagesError() {
                Log.e(TAG, "InAppReceived error");
                if (EasyNotifLibActivityLifecycle.this.isOnForground(pCurrentActivity)) {
                    scheduleInAppMessages(pCurrentActivity);
                }
            }
        });
    }

    /**
     * Does nothing while needToUpdateLocation says no update is due. Without permission, it asks
     * for coarse and fine location (request code 10) unless a rationale should be shown, and
     * returns either way without waiting for the answer.
     */
    private void requestLocationIfNeeded(final Activity pActivity) {
        if (!SharedPreferencesUtils.needToUpdateLocation(pActivity)) {
            return;
        }

        LocationManager yLocationManager = (LocationManager) pActivity.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(pActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 10);
            }

            return;
        }

        // Requests a single GPS fix and reports back through onLocationChanged with this activity.
        // The null looper delivers the callback on the calling thread's looper.
        yLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, new EasyNotificationLibLocationListener(pActivity, this), null);
    }

    /**
     * Returns false for any class that was never recorded.
     */
    private boolean isOnForground(final Context pContext) {
        if (mActivityHashMap.containsKey(pContext.getClass().getName())) {
            return mActivityHashMap.get(pContext.getClass().getName());
        }

        return false;
    }

    @Override
    public void onLocationChanged(final Location pLocation, final Activity pActivity) {
        if (pActivity == null) {
            return;
        }

        // On success, the time is stored and the listener is removed. On error, it retries only
        // while the class is resumed, and requestLocationIfNeeded checks again whether an update
        // is due.
        EasyNotificationClient.updateLocation(pActivity, pLocation.getLatitude(), pLocation.getLongitude(), new IUpdateLocation() {
            @Override
            public void onLocationUpdated(int pSuccessCode) {
                SharedPreferencesUtils.setLastTimeLocationKnown(pActivity);
                unregisterLocationListener(pActivity);
            }

            @Override
            public void onLocationUpdateError() {
                Log.e(TAG, "Location update error");

                if (isOnForground(pActivity)) {
                    requestLocationIfNeeded(pActivity);
                }
            }
        });
    }

    /**
     * Holds the activity weakly so a pending timer does not keep it in memory. If the activity has
     * been collected, run does nothing and the polling loop ends.
     */
    class CustomRunnable implements Runnable {
        WeakReference<Activity> mActivity;

        CustomRunnable(final Activity pActivity) {
            mActivity = new WeakReference<>(pActivity);
        }

        @Override
        public void run() {
            final Activity yActivity = mActivity.get();
            if (yActivity != null) {
                EasyNotifLibActivityLifecycle.this.fetchInAppMessages(yActivity);
            }
        }
    }
}
