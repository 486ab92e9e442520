/*
 * Connects a ColumnistsPresentation to its views. The constructor finds the photo and name label
 * by id in the source view and casts them to ImageView and TextView. unbind nulls them and the
 * stored target.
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

public class ColumnistsPresentation_ViewBinding implements Unbinder {
  private ColumnistsPresentation target;

  @UiThread
  public ColumnistsPresentation_ViewBinding(ColumnistsPresentation target, View source) {
    this.target = target;

    // A missing id makes this lookup throw, and the quoted field text names the field in that
    // error.
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.mLblName = Utils.findRequiredViewAsType(source, R.id.lblName, "field 'mLblName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnistsPresentation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mLblName = null;
  }
}
