/**
 * Stand-in for Fabric (not served): with() keeps the kits it was given.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static Object[] sKits;

    public static void with(Context context, Object... kits) {
        sKits = kits;
    }
}
