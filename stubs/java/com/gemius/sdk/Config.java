/**
 * Stand-in for the Gemius SDK's Config (not served): keeps the settings it is given.
 */
package com.gemius.sdk;

public class Config {
    public static boolean sLoggingEnabled, sCookiesEnabled;
    public static String sAppName, sAppVersion;

    public static void setLoggingEnabled(boolean enabled) {
        sLoggingEnabled = enabled;
    }

    public static void setAppInfo(String name, String version) {
        sAppName = name;
        sAppVersion = version;
    }

    public static void enableCookies() {
        sCookiesEnabled = true;
    }
}
