/*
 * Assigns the eight views that CarouselSubscriptions needs from the given root by id: carousel,
 * indicator, header, label, two buttons and two images. unbind sets all eight fields back to null.
 * Each lookup throws at once, naming the field, if the layout lacks that id or holds another view
 * type. So the holder's layout must contain every id used here, with the matching widget types.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class CarouselSubscriptions_ViewBinding implements Unbinder
{
  private CarouselSubscriptions target;

  @UiThread
  public CarouselSubscriptions_ViewBinding(CarouselSubscriptions target, View source)
  {
    // The holder is kept so that unbind can later clear the same instance's fields.
    this.target = target;

    // The id is used exactly as it is declared in the layout resources; renaming it there requires
    // the same change here and in the holder's annotation.
    target.viewer = Utils.findRequiredViewAsType(source, R.id.pickerSubsriptions, "field 'viewer'", DiscreteScrollView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.carouselPagerSubscriptions, "field 'mPager'", PageIndicatorView.class);
    target.mFixedHeader = Utils.findRequiredViewAsType(source, R.id.mFixedHeader, "field 'mFixedHeader'", TextView.class);
    target.mLabelCarousel = Utils.findRequiredViewAsType(source, R.id.labelCarousel, "field 'mLabelCarousel'", TextView.class);
    target.mOverlayButton = Utils.findRequiredViewAsType(source, R.id.btnSubscribeOverlay, "field 'mOverlayButton'", Button.class);
    target.mOuterButton = Utils.findRequiredViewAsType(source, R.id.btnSubscribeOutOfImage, "field 'mOuterButton'", Button.class);
    target.mOverlayImage = Utils.findRequiredViewAsType(source, R.id.imageOverlay, "field 'mOverlayImage'", ImageView.class);
    target.mOuterImage = Utils.findRequiredViewAsType(source, R.id.imageOuter, "field 'mOuterImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // Clearing target before the fields makes a second unbind find null and throw, rather than
    // nulling the fields twice.
    CarouselSubscriptions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewer = null;
    target.mPager = null;
    target.mFixedHeader = null;
    target.mLabelCarousel = null;
    target.mOverlayButton = null;
    target.mOuterButton = null;
    target.mOverlayImage = null;
    target.mOuterImage = null;
  }
}
