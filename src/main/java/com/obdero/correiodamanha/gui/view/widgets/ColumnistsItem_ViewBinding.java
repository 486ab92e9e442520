/*
 * Connects a ColumnistsItem to its views. The constructor finds the photo (a CircleImageView) and
 * the name label by id inside the source view and writes them into the target's fields. unbind
 * nulls those fields and the stored target, so a second unbind throws.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ColumnistsItem_ViewBinding implements Unbinder {
  private ColumnistsItem target;

  @UiThread
  public ColumnistsItem_ViewBinding(ColumnistsItem target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", CircleImageView.class);
    target.mLblName = Utils.findRequiredViewAsType(source, R.id.lblName, "field 'mLblName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnistsItem target = this.target;
    // Because this.target is cleared before the fields, any repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mLblName = null;
  }
}
