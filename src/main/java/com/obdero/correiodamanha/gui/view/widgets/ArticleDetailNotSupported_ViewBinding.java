/*
 * Connects ArticleDetailNotSupported's photo, title, lead and button fields to views in its
 * inflated layout, and unbind nulls them again. The one-argument constructor searches the widget
 * itself, and the two-argument one searches a given root view.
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

public class ArticleDetailNotSupported_ViewBinding implements Unbinder {
  private ArticleDetailNotSupported target;

  @UiThread
  public ArticleDetailNotSupported_ViewBinding(ArticleDetailNotSupported target) {
    this(target, target);
  }

  @UiThread
  public ArticleDetailNotSupported_ViewBinding(ArticleDetailNotSupported target, View source) {
    this.target = target;

    // Each view must exist under source with that id and type. The quoted field name appears in
    // the lookup error.
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.galleryPhoto, "field 'mPhoto'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'mTitle'", TextView.class);
    target.mLead = Utils.findRequiredViewAsType(source, R.id.lblLead, "field 'mLead'", TextView.class);
    target.mBtnWatch = Utils.findRequiredViewAsType(source, R.id.btnWatchOnSite, "field 'mBtnWatch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailNotSupported target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mTitle = null;
    target.mLead = null;
    target.mBtnWatch = null;
  }
}
