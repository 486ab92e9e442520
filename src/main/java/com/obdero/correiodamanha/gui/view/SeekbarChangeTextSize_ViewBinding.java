/*
 * Binds SeekbarChangeTextSize's two buttons and its seek bar by id from a source view. unbind
 * clears them again so the control drops its view references.
 */
package com.obdero.correiodamanha.gui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.warkiz.widget.IndicatorSeekBar;

public class SeekbarChangeTextSize_ViewBinding implements Unbinder {
    private SeekbarChangeTextSize target;

    @UiThread
    public SeekbarChangeTextSize_ViewBinding(SeekbarChangeTextSize target) {
        // Searches the control itself for the bound views.
        this(target, target);
    }

    @UiThread
    public SeekbarChangeTextSize_ViewBinding(SeekbarChangeTextSize target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type. A failure leaves the later fields unset.
        target.mBtnDecrease = Utils.findRequiredViewAsType(source, R.id.btnDecrease, "field 'mBtnDecrease'", ImageButton.class);
        target.mBtnIncrease = Utils.findRequiredViewAsType(source, R.id.btnIncrease, "field 'mBtnIncrease'", ImageButton.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", IndicatorSeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeekbarChangeTextSize target = this.target;
        // Only the first unbind succeeds; the next call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnDecrease = null;
        target.mBtnIncrease = null;
        target.mSeekBar = null;
    }
}
