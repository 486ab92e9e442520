/*
 * Finds the more-subscriptions button of a SubscriptionOtherSubscriptions by id in the source view
 * and assigns it; unbind releases it.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class SubscriptionOtherSubscriptions_ViewBinding implements Unbinder {
  private SubscriptionOtherSubscriptions target;

  @UiThread
  public SubscriptionOtherSubscriptions_ViewBinding(SubscriptionOtherSubscriptions target,
      View source) {
    this.target = target;

    // Fails when the binding is created if the id is absent or the view is not a Button.
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.btnSubscriptionMore, "field 'mBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionOtherSubscriptions target = this.target;
    // A binding can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtn = null;
  }
}
