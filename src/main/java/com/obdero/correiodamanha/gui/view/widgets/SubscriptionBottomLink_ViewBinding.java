/*
 * Connects a SubscriptionBottomLink to its name label and divider line, both found by id in the
 * source view. unbind clears both and throws if called again.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class SubscriptionBottomLink_ViewBinding implements Unbinder {
  private SubscriptionBottomLink target;

  @UiThread
  public SubscriptionBottomLink_ViewBinding(SubscriptionBottomLink target, View source) {
    this.target = target;

    target.mLbl = Utils.findRequiredViewAsType(source, R.id.name, "field 'mLbl'", TextView.class);
    // The divider is used only as a plain View, so the lookup checks that it exists but not its
    // type.
    target.mLine = Utils.findRequiredView(source, R.id.lineBelow, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionBottomLink target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLbl = null;
    target.mLine = null;
  }
}
