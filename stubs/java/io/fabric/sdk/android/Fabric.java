package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (not served): with() keeps the kits it was given.
 */
public class Fabric {
    public static Object[] sKits;

    public static void with(Context context, Object... kits) {
        sKits = kits;
    }
}
