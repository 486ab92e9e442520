/*
 * Wraps the app's default SharedPreferences in static get/put helpers, one key per setting.
 * Configuration, Homepage and UserInfo are stored as Gson JSON strings and parsed back on read.
 * Plain values are stored directly and read with a default when absent. The channel and keyword
 * sets are read, copied, changed and written back. The class keeps no state beyond its key
 * constants, and every call reopens the preferences through getSharedPreferences.
 */
package com.obdero.cmbusiness.dal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obdero.cmbusiness.service.model.Homepage;
import com.obdero.cmbusiness.service.model.configuration.Configuration;
import com.obdero.cmbusiness.service.model.user_configuration.UserInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Preferences {

    /**
     * Each key names one entry in the default preferences file. Changing a value leaves data saved
     * under the old key unreachable.
     */
    private static final String PREF_USER_INFO = "UserInfo";

    private static final String PREF_WS_LAST_UPDATE_DATE = "PREF_WS_LAST_UPDATE_DATE";

    private static final String PREF_WS_DEVICE_CONFIGS = "DEVICE_CONFIGS";

    private static final String PREF_WS_DEVICE_HOMEPAGE = "PREF_WS_DEVICE_HOMEPAGE";

    private static final String PREF_USER_AUTHTOKEN = "UserAuthToken";

    private static final String PREF_PUSH_NOTIFICATIONS_STATE = "PushNotificationsState";

    private static final String PREF_AUTO_UPDATE_MAIN_LAYOUT = "AutoUpdateMainlayout";

    private static final String PREF_SELECTED_CHANNELS = "PREF_SELECTED_CHANNELS";

    private static final String PREF_SELECTED_KEYWORDS = "PREF_SELECTED_KEYWORDS";

    private static final String PREF_MYCM_SECTIONS = "MyCmSections";

    private static final String PREF_SUBSCRIPTION_END_DATE = "PREF_SUBSCRIPTION_END_DATE";

    private static final String PREF_SUBSCRIPTION_PRODUCT_ID = "PREF_SUBSCRIPTION_PRODUCT_ID";

    private static final String PREF_SUBSCRIPTION_PACKAGE_ID = "PREF_SUBSCRIPTION_PACKAGE_ID";

    private static final String PREF_SUBSCRIPTION_RECEIPT_TOKEN = "PREF_SUBSCRIPTION_RECEIPT_TOKEN";

    private static final String PREF_SUBSCRIPTION_RECEIPT = "PREF_SUBSCRIPTION_RECEIPT";

    private final static String PREF_LIVE_CONTENT_ID = "PREF_LIVE_CONTENT_ID";

    /**
     * Serializes with Gson and stores the JSON string. A null configuration or a failed
     * serialization leaves config null, and putting null removes the entry, so getConfiguration
     * then returns null.
     */
    public static void putDeviceConfigs(Context context, Configuration configuration) {
        String config = null;
        try {
            if (configuration != null) config = new Gson().toJson(configuration);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putString(PREF_WS_DEVICE_CONFIGS, config);
        edit.apply();
    }

    /**
     * Returns null when no entry exists. The parse is not wrapped in try, so a malformed stored
     * string throws out of this method, whereas getUserInfo catches it and returns null.
     */
    public static Configuration getConfiguration(Context c) {
        SharedPreferences preferences = getSharedPreferences(c);
        String config = preferences.getString(PREF_WS_DEVICE_CONFIGS, null);
        if (config != null) return new Gson().fromJson(config, Configuration.class);
        return null;
    }

    /**
     * Same JSON round trip as putDeviceConfigs, under its own key; a null homepage removes the
     * cached one.
     */
    public static void putHomepageData(Context context, Homepage homepage) {
        String homepageJson = null;
        try {
            if (homepage != null) homepageJson = new Gson().toJson(homepage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putString(PREF_WS_DEVICE_HOMEPAGE, homepageJson);
        edit.apply();
    }

    /**
     * Null when nothing is cached; Gson parse exceptions pass to the caller.
     */
    public static Homepage getHomepageData(Context c) {
        SharedPreferences preferences = getSharedPreferences(c);
        String homepage = preferences.getString(PREF_WS_DEVICE_HOMEPAGE, null);
        if (homepage != null) return new Gson().fromJson(homepage, Homepage.class);
        return null;
    }

    /**
     * Gives an empty string, not null, when no token was saved, so a null check alone cannot
     * detect a missing token.
     */
    public static String getUserAuthToken(Context c) {
        SharedPreferences preferences = getSharedPreferences(c);
        return preferences.getString(PREF_USER_AUTHTOKEN, "");
    }

    public static void putUserAuthToken(Context context, String authToken) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putString(PREF_USER_AUTHTOKEN, authToken);
        edit.apply();
    }

    /**
     * Unlike the other JSON getters, this one catches parse failures, so a corrupt entry reads as
     * null, the same as no user.
     */
    public static UserInfo getUserInfo(Context c) {
        SharedPreferences preferences = getSharedPreferences(c);
        String userInfo = preferences.getString(PREF_USER_INFO, null);
        try {
            if (userInfo != null) return new Gson().fromJson(userInfo, UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null user or a failed serialization stores null, which removes the saved user.
     */
    public static void putUserInfo(Context context, UserInfo user) {
        String userInfo = null;
        try {
            if (user != null) userInfo = new Gson().toJson(user);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putString(PREF_USER_INFO, userInfo);
        edit.apply();
    }

    /**
     * Defaults to true, so notifications count as enabled until they are turned off.
     */
    public static boolean getPushNotificationsState(Context c) {
        SharedPreferences preferences = getSharedPreferences(c);
        return preferences.getBoolean(PREF_PUSH_NOTIFICATIONS_STATE, true);
    }

    public static void putPushNotificationsState(Context context, boolean enabled) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putBoolean(PREF_PUSH_NOTIFICATIONS_STATE, enabled);
        edit.apply();
    }

    /**
     * Defaults to true when never set; setAutoEnabled writes this same key.
     */
    public static boolean getAutoUpdateState(Context c) {
        SharedPreferences preferences = getSharedPreferences(c);
        return preferences.getBoolean(PREF_AUTO_UPDATE_MAIN_LAYOUT, true);
    }

    public static void setAutoEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putBoolean(PREF_AUTO_UPDATE_MAIN_LAYOUT, enabled);
        edit.apply();
    }

    /**
     * Returns the stored set, or a new empty set when absent. The set SharedPreferences returns
     * must not be changed in place, so the add/remove methods copy it before editing.
     */
    public static Set<String> getSelectedChannels(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getStringSet(PREF_SELECTED_CHANNELS, new HashSet<String>());
    }

    /**
     * Replaces the whole channel set with the one given.
     */
    public static void setSelectedChannels(Context context, Set<String> channelsSet) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putStringSet(PREF_SELECTED_CHANNELS, channelsSet);
        edit.apply();
    }

    /**
     * Copies the current set, adds or removes one id, and writes only if the set changed. Adding
     * an id that is already present, or removing one that is absent, returns false and skips the
     * write. It uses commit, so the write finishes before returning, unlike the apply used
     * elsewhere.
     */
    public static void addRemoveSelectedChannels(Context context, String channelId, boolean selected) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        Set<String> channelsSet = new HashSet<>();
        channelsSet.addAll(getSelectedChannels(context));

        boolean success;
        if (selected) success = channelsSet.add(channelId);
        else success = channelsSet.remove(channelId);

        if (success) {
            edit.putStringSet(PREF_SELECTED_CHANNELS, channelsSet);
            edit.commit();
        }
    }

    /**
     * Bulk form: success is true if at least one id was added or removed. Example: current {a,b}
     * plus {b,c} gives {a,b,c} and writes; adding {a} alone writes nothing.
     */
    public static void addRemoveSelectedChannels(Context context, Set<String> channelsSelected, boolean selected) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        Set<String> channelsSet = new HashSet<>();
        channelsSet.addAll(getSelectedChannels(context));

        boolean success;
        if (selected) success = channelsSet.addAll(channelsSelected);
        else success = channelsSet.removeAll(channelsSelected);

        if (success) {
            edit.putStringSet(PREF_SELECTED_CHANNELS, channelsSet);
            edit.commit();
        }
    }

    /**
     * Same empty-set default as getSelectedChannels, under the keyword key.
     */
    public static Set<String> getSelectedKeywords(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getStringSet(PREF_SELECTED_KEYWORDS, new HashSet<String>());
    }

    public static void setSelectedKeywords(Context context, Set<String> keywordsSet) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putStringSet(PREF_SELECTED_KEYWORDS, keywordsSet);
        edit.apply();
    }

    /**
     * Single-keyword toggle; it writes with apply only when add or remove changed the copy.
     */
    public static void addRemoveSelectedKeywords(Context context, String keyword, boolean selected) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        Set<String> keywordsSet = new HashSet<>(getSelectedKeywords(context));

        boolean success;
        if (selected) success = keywordsSet.add(keyword);
        else success = keywordsSet.remove(keyword);

        if (success) {
            // A copy is changed, not the fetched set, so the stored set differs and is persisted.
            edit.putStringSet(PREF_SELECTED_KEYWORDS, new HashSet<>(keywordsSet));
            edit.apply();
        }
    }

    /**
     * True only if the stored set holds the keyword. With no entry the empty default makes it
     * false.
     */
    public static boolean getSelectedKeyworkStatus(Context context, String keyword) {
        getSharedPreferencesEditor(context);
        Set<String> keywordsSet = getSelectedKeywords(context);
        return keywordsSet.contains(keyword);
    }

    /**
     * Empty string when no end date was saved. The date is kept as an unparsed string.
     */
    public static String getPrefSubscriptionEndDate(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(PREF_SUBSCRIPTION_END_DATE, "");
    }

    public static void putSubscriptionEndDate(Context context, String endDate) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putString(PREF_SUBSCRIPTION_END_DATE, endDate);
        edit.apply();
    }

    /**
     * Pending-receipt flag. It defaults to false, so nothing counts as pending until
     * putIsReceiptToSend(true).
     */
    public static boolean getIsReceiptToSend(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getBoolean(PREF_SUBSCRIPTION_RECEIPT, false);
    }

    public static void putIsReceiptToSend(Context context, boolean toSend) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putBoolean(PREF_SUBSCRIPTION_RECEIPT, toSend);
        edit.apply();
    }

    /**
     * All three values go through one editor, so a single apply stores them together.
     */
    public static void putSubscriptionReceiptData(Context context, String receipt, String packageId, String productId) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putString(PREF_SUBSCRIPTION_RECEIPT_TOKEN, receipt);
        edit.putString(PREF_SUBSCRIPTION_PACKAGE_ID, packageId);
        edit.putString(PREF_SUBSCRIPTION_PRODUCT_ID, productId);
        edit.apply();
    }

    /**
     * Always returns three entries in fixed order: receipt token, package id, product id, matching
     * the argument order of putSubscriptionReceiptData. Any value never stored is null.
     */
    public static List<String> getSubscriptionReceiptData(Context context) {
        List<String> dataToSubmit = new ArrayList<>();
        dataToSubmit.add(getSharedPreferences(context).getString(PREF_SUBSCRIPTION_RECEIPT_TOKEN, null));
        dataToSubmit.add(getSharedPreferences(context).getString(PREF_SUBSCRIPTION_PACKAGE_ID, null));
        dataToSubmit.add(getSharedPreferences(context).getString(PREF_SUBSCRIPTION_PRODUCT_ID, null));
        return dataToSubmit;
    }

    /**
     * Every read and write in this class resolves to the default preferences file of the given
     * context.
     */
    private static SharedPreferences getSharedPreferences(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c);
    }


    /**
     * Each call returns a new editor, and its changes take effect only after apply or commit.
     */
    private static SharedPreferences.Editor getSharedPreferencesEditor(Context c) {
        return getSharedPreferences(c).edit();
    }

    /**
     * Stores the long as given; its unit is whatever the caller uses.
     */
    public static void putLastUpdateDate(Context context, long time) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putLong(PREF_WS_LAST_UPDATE_DATE, time);
        edit.apply();
    }

    /**
     * Returns 0 when no date was stored, boxed from the primitive long.
     */
    public static Long getLastUpdateDate(Context context) {
        return getSharedPreferences(context).getLong(PREF_WS_LAST_UPDATE_DATE, 0L);
    }

    /**
     * Kept under its own key, replacing any earlier id.
     */
    public static void putLiveContentId(Context context, long liveId) {
        SharedPreferences.Editor edit = getSharedPreferencesEditor(context);
        edit.putLong(PREF_LIVE_CONTENT_ID, liveId);
        edit.apply();
    }

    /**
     * Returns 0 when no live content id was saved.
     */
    public static Long getLiveContentId(Context context) {
        return getSharedPreferences(context).getLong(PREF_LIVE_CONTENT_ID, 0L);
    }

}
