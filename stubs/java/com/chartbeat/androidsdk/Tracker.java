/**
 * Stand-in for the Chartbeat SDK's Tracker (not served): takes the calls and keeps the last
 * values in plain fields, so a test can see what was reported.
 */
package com.chartbeat.androidsdk;

import android.content.Context;

public class Tracker {
    public static boolean DEBUG_MODE;
    public static String sAccountId, sDomain, sAuthors, sSections, sLastViewId, sLastTitle;

    public static void setupTracker(String accountId, String domain, Context context) {
        sAccountId = accountId;
        sDomain = domain;
    }

    public static void trackView(Context context, String viewId, String title) {
        sLastViewId = viewId;
        sLastTitle = title;
    }

    public static void setAuthors(String authors) {
        sAuthors = authors;
    }

    public static void setSections(String sections) {
        sSections = sections;
    }
}
