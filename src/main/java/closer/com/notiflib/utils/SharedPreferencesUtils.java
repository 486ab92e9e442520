/*
 * Keeps the library's small persistent state in one private preferences file, which every method
 * opens through get. The device id is created on first request and then reused. The two throttles
 * compare the current time with a stored timestamp against Constants.REFRESH_PERIOD, and their
 * setters store the time that starts the next wait.
 */
package closer.com.notiflib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The library's own preferences: the generated device id, the in-app switch and the times of the
 * last in-app answer and location update.
 */
public class SharedPreferencesUtils {
    private static final String PREFERENCES = "closer.com.notiflib";
    private static final String IN_APPS_ENABLED = "in_apps_enabled";
    private static final String DEVICE_ID = "device_id";
    private static final String LAST_IN_APP = "last_in_app";
    private static final String LAST_LOCATION = "last_location";

    private static SharedPreferences get(final Context pContext) {
        return pContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Generated on first use and kept. */
    public static String getDeviceId(final Context pContext) {
        // A missing key reads as null, which triggers generation; apply writes in the background,
        // so the new id is returned at once.
        String yDeviceId = get(pContext).getString(DEVICE_ID, null);
        if (yDeviceId == null) {
            yDeviceId = UUID.randomUUID().toString();
            get(pContext).edit().putString(DEVICE_ID, yDeviceId).apply();
        }
        return yDeviceId;
    }

    public static boolean isInAppsEnabled(final Context pContext) {
        // Returns true while the key has never been stored.
        return get(pContext).getBoolean(IN_APPS_ENABLED, true);
    }

    public static boolean needToGetInAppMessages(final Context pContext) {
        return periodPassed(pContext, LAST_IN_APP);
    }

    public static void setLastTimeInMessagesReceived(final Context pContext) {
        get(pContext).edit().putLong(LAST_IN_APP, System.currentTimeMillis()).apply();
    }

    public static boolean needToUpdateLocation(final Context pContext) {
        return periodPassed(pContext, LAST_LOCATION);
    }

    public static void setLastTimeLocationKnown(final Context pContext) {
        get(pContext).edit().putLong(LAST_LOCATION, System.currentTimeMillis()).apply();
    }

    private static boolean periodPassed(final Context pContext, final String pKey) {
        // A key that was never stored reads as 0, so the first check passes. With the last time
        // stored 200000 ms ago, 200000 is below 300000, so the result is false.
        return System.currentTimeMillis() - get(pContext).getLong(pKey, 0) >= Constants.REFRESH_PERIOD;
    }
}
