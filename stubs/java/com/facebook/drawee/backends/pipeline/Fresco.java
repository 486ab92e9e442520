// Stand-in for com.facebook.drawee.backends.pipeline.Fresco (served, fresco 1.13.0, but its
// initialize loads the native libraries through SoLoader, which throws under Robolectric): the
// image viewer stand-in loads its images with Glide, so there is no pipeline to set up.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }
}
