/*
 * Binds MenuButton's three annotated fields from a source view by id and clears them on unbind;
 * each id must exist in the searched tree with the stated type, or construction throws naming the
 * field.
 */
package com.obdero.correiodamanha.gui.viewmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class MenuButton_ViewBinding implements Unbinder {
  private MenuButton target;

  @UiThread
  public MenuButton_ViewBinding(MenuButton target) {
    // Searches the MenuButton itself; initView instead binds against its separately inflated tree.
    this(target, target);
  }

  @UiThread
  public MenuButton_ViewBinding(MenuButton target, View source) {
    this.target = target;

    target.mBtnMenu = Utils.findRequiredViewAsType(source, R.id.btnMenu, "field 'mBtnMenu'", Button.class);
    target.mLblBtn = Utils.findRequiredViewAsType(source, R.id.btnLbl, "field 'mLblBtn'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuButton target = this.target;
    // The target reference is dropped before the fields are nulled, so a repeat unbind fails at
    // the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnMenu = null;
    target.mLblBtn = null;
    target.mIvIcon = null;
  }
}
