/*
 * Gives fragments three abstract hooks for screen data and helpers that report to Google
 * Analytics, Netscope and Chartbeat through the application's analytics controller. A report is
 * sent only while the fragment has a context and the controller exists; otherwise the call does
 * nothing. Two readers return string or string-array arguments from the fragment's Bundle, with
 * fallbacks when arguments are missing.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.support.v4.app.Fragment;

import com.obdero.correiodamanha.CorreioDaManhaApplication;
import com.gemius.sdk.audience.BaseEvent;

import java.util.HashMap;

/**
 * Subclasses supply per-screen data maps and pass them to the report helpers below.
 */
public abstract class BaseFragment extends Fragment
{
    protected abstract HashMap<String, String> getGoogleAnalyticsScreenData();

    protected abstract HashMap<String, String> getNetScopeScreenData();

    protected abstract HashMap<String, String> getChartbeatScreenData();

    protected void reportToGoogleAnalytics(String screenName, HashMap<String, String> screenData)
    {
        // Reports with the default "OPEN" event.
        reportToGoogleAnalytics(screenName, screenData, "OPEN");
    }

    protected void reportToGoogleAnalytics(String screenName, HashMap<String, String> screenData, String event)
    {
        // getContext is null when the fragment is not attached, so nothing is reported then.
        if (getContext() != null)
        {
            if (CorreioDaManhaApplication.getAnalyticsController() != null)
                CorreioDaManhaApplication.getAnalyticsController().reportToGoogleAnalytics(screenName, screenData, event);
        }

    }

    protected void reportToNetscope(HashMap<String, String> netScopeData)
    {
        // Reports as a full page view by default.
        reportToNetscope(netScopeData, BaseEvent.EventType.FULL_PAGEVIEW);
    }

    protected void reportToNetscope(HashMap<String, String> netScopeData, BaseEvent.EventType eventType)
    {
        if (getContext() != null)
        {
            if (CorreioDaManhaApplication.getAnalyticsController() != null)
                CorreioDaManhaApplication.getAnalyticsController().reportToNetscope(netScopeData, eventType);
        }
    }

    /**
     * Each Chartbeat report uses the same two checks, context first and then the controller.
     */
    protected void reportToChartbeat(String screenName)
    {
        if (getContext() != null)
        {
            if (CorreioDaManhaApplication.getAnalyticsController() != null)
                CorreioDaManhaApplication.getAnalyticsController().reportToChartbeat(screenName);
        }
    }

    protected void reportToChartbeat(String screenName, String subSection)
    {
        if (getContext() != null)
        {
            if (CorreioDaManhaApplication.getAnalyticsController() != null)
                CorreioDaManhaApplication.getAnalyticsController().reportToChartbeat(screenName, subSection);
        }
    }

    /**
     * Returns defValue when there are no arguments or the key has no string. Example: with
     * arguments that lack "id", getStringArgument("id", "x") returns "x".
     */
    public String getStringArgument(String key, String defValue)
    {
        String str = defValue;
        if (getArguments() != null)
        {
            str = getArguments().getString(key);
            if (str == null)
                str = defValue;
        }
        return str;
    }

    /**
     * Returns null when there are no arguments or the key has no string array; there is no default
     * value.
     */
    public String[] getStringArrayArgument(String key)
    {
        String[] arr = null;
        if (getArguments() != null)
        {
            arr = getArguments().getStringArray(key);
        }
        return arr;
    }
}
