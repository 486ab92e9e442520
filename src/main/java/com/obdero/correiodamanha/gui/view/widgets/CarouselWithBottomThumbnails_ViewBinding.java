/*
 * Copies the three views of a CarouselWithBottomThumbnails holder out of a root view into its
 * fields, and clears them again on unbind.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class CarouselWithBottomThumbnails_ViewBinding implements Unbinder {
  private CarouselWithBottomThumbnails target;

  @UiThread
  public CarouselWithBottomThumbnails_ViewBinding(CarouselWithBottomThumbnails target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, rather than leaving a null.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.carouselHeader, "field 'mHeader'", ConstraintLayout.class);
    target.mContentList = Utils.findRequiredViewAsType(source, R.id.carouselList, "field 'mContentList'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollViewThumbnails, "field 'mScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouselWithBottomThumbnails target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mContentList = null;
    target.mScrollView = null;
  }
}
