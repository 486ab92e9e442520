/*
 * Finds the three views that CarouselEpaper needs by id inside the given root and assigns them to
 * its carousel, date label and indicator fields. unbind sets those fields back to null and may run
 * only once per binding.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class CarouselEpaper_ViewBinding implements Unbinder
{
  private CarouselEpaper target;

  @UiThread
  public CarouselEpaper_ViewBinding(CarouselEpaper target, View source)
  {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or holds a view of another
    // type.
    target.viewer = Utils.findRequiredViewAsType(source, R.id.pickerEpaper, "field 'viewer'", DiscreteScrollView.class);
    target.mDateLbl = Utils.findRequiredViewAsType(source, R.id.dateCover, "field 'mDateLbl'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'mPager'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // Clearing target before the fields makes a second unbind throw instead of running again.
    CarouselEpaper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewer = null;
    target.mDateLbl = null;
    target.mPager = null;
  }
}
