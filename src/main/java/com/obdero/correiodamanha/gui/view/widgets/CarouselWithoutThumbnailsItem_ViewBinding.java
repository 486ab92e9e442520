/*
 * Fills the photo, overlay and loader fields of a CarouselWithoutThumbnailsItem from a root view,
 * and clears them on unbind.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class CarouselWithoutThumbnailsItem_ViewBinding implements Unbinder {
  private CarouselWithoutThumbnailsItem target;

  @UiThread
  public CarouselWithoutThumbnailsItem_ViewBinding(CarouselWithoutThumbnailsItem target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an exception naming the field instead of leaving it
    // null.
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.mOverlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'mOverlay'", ImageView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loaderPhoto, "field 'mLoader'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouselWithoutThumbnailsItem target = this.target;
    // A second unbind throws, since the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mOverlay = null;
    target.mLoader = null;
  }
}
