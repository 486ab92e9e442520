// Stand-in for com.github.aakira.expandablelayout.Utils (not served): picks one of Android's
// interpolators by number.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class Utils {

    /** type indexes Android's interpolators in alphabetical order: 8 is linear. */
    public static TimeInterpolator createInterpolator(int type) {
        return new TimeInterpolator[]{
                new AccelerateDecelerateInterpolator(), new AccelerateInterpolator(), new AnticipateInterpolator(),
                new AnticipateOvershootInterpolator(), new BounceInterpolator(), new DecelerateInterpolator(),
                new FastOutLinearInInterpolator(), new FastOutSlowInInterpolator(), new LinearInterpolator(),
                new LinearOutSlowInInterpolator()}[type];
    }
}
