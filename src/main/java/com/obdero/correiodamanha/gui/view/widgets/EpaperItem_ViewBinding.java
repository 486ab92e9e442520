/*
 * Connects an EpaperItem to its cover image view, found by id and cast to ImageView. unbind clears
 * that field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class EpaperItem_ViewBinding implements Unbinder {
  private EpaperItem target;

  @UiThread
  public EpaperItem_ViewBinding(EpaperItem target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.imgCoverCarousel, "field 'mPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpaperItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
  }
}
