/*
 * Holds the link between a SubscribeSwipeDownButton and its label. The constructor looks the label
 * up by id inside the given source view, and unbind clears it.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class SubscribeSwipeDownButton_ViewBinding implements Unbinder {
  private SubscribeSwipeDownButton target;

  @UiThread
  public SubscribeSwipeDownButton_ViewBinding(SubscribeSwipeDownButton target, View source) {
    this.target = target;

    target.mLbl = Utils.findRequiredViewAsType(source, R.id.lblSubscribeNow, "field 'mLbl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeSwipeDownButton target = this.target;
    // Setting target to null before clearing the field makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLbl = null;
  }
}
