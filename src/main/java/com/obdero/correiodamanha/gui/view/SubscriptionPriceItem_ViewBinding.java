/*
 * Binds SubscriptionPriceItem's check button and its three labels by id from a source view, and
 * sets them back to null on unbind.
 */
package com.obdero.correiodamanha.gui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class SubscriptionPriceItem_ViewBinding implements Unbinder {
    private SubscriptionPriceItem target;

    @UiThread
    public SubscriptionPriceItem_ViewBinding(SubscriptionPriceItem target) {
        // The item is both the target and the view that is searched.
        this(target, target);
    }

    @UiThread
    public SubscriptionPriceItem_ViewBinding(SubscriptionPriceItem target, View source) {
        this.target = target;

        // Required lookups run in the order listed. A missing or wrongly typed view fails with an
        // exception naming the field, and the fields after it stay unset.
        target.mCheckBtn = Utils.findRequiredViewAsType(source, R.id.clickBtn, "field 'mCheckBtn'", ImageButton.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.lblName, "field 'mName'", TextView.class);
        target.mDescr = Utils.findRequiredViewAsType(source, R.id.lblDescr, "field 'mDescr'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'mPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscriptionPriceItem target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckBtn = null;
        target.mName = null;
        target.mDescr = null;
        target.mPrice = null;
    }
}
