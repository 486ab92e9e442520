package com.obdero.cmbusiness.service.model.common.logger;

/**
 * Hands on to android.util.Log; a null message is logged as "null" instead of throwing.
 */
public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, String.valueOf(message));
    }
}
