/*
 * Finds the disclaimer label of a SubscriptionDisclaimer by id inside the source view and assigns
 * it. unbind releases the reference and fails on a second call.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class SubscriptionDisclaimer_ViewBinding implements Unbinder {
  private SubscriptionDisclaimer target;

  @UiThread
  public SubscriptionDisclaimer_ViewBinding(SubscriptionDisclaimer target, View source) {
    this.target = target;

    // The lookup fails if lblDisclaimer is missing or is not a TextView.
    target.mLbl = Utils.findRequiredViewAsType(source, R.id.lblDisclaimer, "field 'mLbl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionDisclaimer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLbl = null;
  }
}
