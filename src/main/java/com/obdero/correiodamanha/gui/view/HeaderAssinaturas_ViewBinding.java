/*
 * Looks up the two header buttons by id in a source view and stores them in the header's fields;
 * unbind clears them again.
 */
package com.obdero.correiodamanha.gui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class HeaderAssinaturas_ViewBinding implements Unbinder {
  private HeaderAssinaturas target;

  @UiThread
  public HeaderAssinaturas_ViewBinding(HeaderAssinaturas target) {
    // With one argument the header itself is the view searched for the buttons.
    this(target, target);
  }

  @UiThread
  public HeaderAssinaturas_ViewBinding(HeaderAssinaturas target, View source) {
    this.target = target;

    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.closeBtnAss, "field 'mCloseBtn'", ImageButton.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtnAss, "field 'mBackBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderAssinaturas target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseBtn = null;
    target.mBackBtn = null;
  }
}
