/*
 * Looks up the five child views of one settings row and stores them in the holder's fields, then
 * clears them again on unbind. The constructor has to run once for each holder before any of those
 * fields is used. After that, unbind may be called only once, because a second call finds the
 * target already gone and throws.
 */
package com.obdero.correiodamanha.gui.view.preferences;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class SettingsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SettingsListAdapter.ViewHolder target;

    @UiThread
    public SettingsListAdapter$ViewHolder_ViewBinding(SettingsListAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the row or the view has another type; the
        // quoted field name goes into that error message.
        target.mHolder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'mHolder'", ConstraintLayout.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", TextView.class);
        target.mArrowView = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrowView'", ImageView.class);
        target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'mSwitchView'", SwitchCompat.class);
        target.mVersionView = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersionView'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        SettingsListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before nulling the fields marks this binding as spent, so a repeated
        // unbind reaches the throw above.
        this.target = null;
        target.mHolder = null;
        target.mNameView = null;
        target.mArrowView = null;
        target.mSwitchView = null;
        target.mVersionView = null;
    }
}
