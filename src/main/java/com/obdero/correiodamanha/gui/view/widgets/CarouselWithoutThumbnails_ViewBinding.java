/*
 * Fills the seven view fields of a CarouselWithoutThumbnails from a root view and clears them on
 * unbind. ButterKnife.bind in that holder's constructor is what reaches this binding.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class CarouselWithoutThumbnails_ViewBinding implements Unbinder {
  private CarouselWithoutThumbnails target;

  @UiThread
  public CarouselWithoutThumbnails_ViewBinding(CarouselWithoutThumbnails target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or mismatched type throws with the field named, so
    // the layout must hold all seven views.
    target.viewer = Utils.findRequiredViewAsType(source, R.id.picker, "field 'viewer'", DiscreteScrollView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.titleCarousel, "field 'mTitle'", TextView.class);
    target.mCounter = Utils.findRequiredViewAsType(source, R.id.counterCarousel, "field 'mCounter'", TextView.class);
    target.mIconHolder = Utils.findRequiredViewAsType(source, R.id.iconHolder, "field 'mIconHolder'", FrameLayout.class);
    target.mIconVideo = Utils.findRequiredViewAsType(source, R.id.lblIconVideo, "field 'mIconVideo'", TextView.class);
    target.mIconCharts = Utils.findRequiredViewAsType(source, R.id.lblIconCharts, "field 'mIconCharts'", TextView.class);
    target.mIconCamera = Utils.findRequiredViewAsType(source, R.id.lblIconCamera, "field 'mIconCamera'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouselWithoutThumbnails target = this.target;
    // The target is dropped on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewer = null;
    target.mTitle = null;
    target.mCounter = null;
    target.mIconHolder = null;
    target.mIconVideo = null;
    target.mIconCharts = null;
    target.mIconCamera = null;
  }
}
