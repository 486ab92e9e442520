/*
 * Finds the carousel view with id picker inside the given root and assigns it to a
 * CarouselColumnists holder's viewer field; unbind sets that field back to null and may run only
 * once per binding.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class CarouselColumnists_ViewBinding implements Unbinder
{
  private CarouselColumnists target;

  @UiThread
  public CarouselColumnists_ViewBinding(CarouselColumnists target, View source)
  {
    this.target = target;

    // Throws at once, naming the field, if the layout lacks this id or holds a view of another
    // type.
    target.viewer = Utils.findRequiredViewAsType(source, R.id.picker, "field 'viewer'", DiscreteScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    CarouselColumnists target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewer = null;
  }
}
