/*
 * Looks up the ImageView with id img under the given source view and stores it in the target
 * item's mPhoto field. On unbind it drops its own target reference first, then nulls mPhoto, so
 * the item no longer holds the view.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class SubscriptionsCarouselItem_ViewBinding implements Unbinder {

    private SubscriptionsCarouselItem target;

    @UiThread
    public SubscriptionsCarouselItem_ViewBinding(SubscriptionsCarouselItem target, View source) {
        this.target = target;

        target.mPhoto = Utils.findRequiredViewAsType(source, R.id.img, "field 'mPhoto'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscriptionsCarouselItem target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoto = null;
    }
}
