/*
 * Fills VoteButton's mBtn with the Button whose id is btnSubmitVote under a source view, and nulls
 * it again on unbind. The one-argument constructor uses the VoteButton itself as the source view.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class VoteButton_ViewBinding implements Unbinder {

    private VoteButton target;

    @UiThread
    public VoteButton_ViewBinding(VoteButton target) {
        this(target, target);
    }

    @UiThread
    public VoteButton_ViewBinding(VoteButton target, View source) {
        this.target = target;

        target.mBtn = Utils.findRequiredViewAsType(source, R.id.btnSubmitVote, "field 'mBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteButton target = this.target;
        // Clearing twice throws, because the first unbind has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtn = null;
    }
}
