/*
 * Looks up the title label, percentage label and progress bar of a PercentageVotesLayout by id and
 * stores them in its fields. unbind later clears those fields, so the layout no longer holds the
 * views.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class PercentageVotesLayout_ViewBinding implements Unbinder {
  private PercentageVotesLayout target;

  @UiThread
  public PercentageVotesLayout_ViewBinding(PercentageVotesLayout target) {
    // Passing the layout as its own source means the three ids are searched within the layout's
    // own view tree.
    this(target, target);
  }

  @UiThread
  public PercentageVotesLayout_ViewBinding(PercentageVotesLayout target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitle'", TextView.class);
    target.mPercentage = Utils.findRequiredViewAsType(source, R.id.percentageLbl, "field 'mPercentage'", TextView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.percentageBar, "field 'mBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PercentageVotesLayout target = this.target;
    // A second unbind fails here, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPercentage = null;
    target.mBar = null;
  }
}
