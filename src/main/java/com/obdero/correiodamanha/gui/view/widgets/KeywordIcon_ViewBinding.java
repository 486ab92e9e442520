/*
 * Connects a KeywordIcon to its icon and text views, and clears them again on unbind, which throws
 * if called twice.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class KeywordIcon_ViewBinding implements Unbinder {
  private KeywordIcon target;

  @UiThread
  public KeywordIcon_ViewBinding(KeywordIcon target) {
    this(target, target);
  }

  @UiThread
  public KeywordIcon_ViewBinding(KeywordIcon target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.keyWordIcon, "field 'mIcon'", ImageView.class);
    target.mLblText = Utils.findRequiredViewAsType(source, R.id.keyWordText, "field 'mLblText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeywordIcon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mLblText = null;
  }
}
