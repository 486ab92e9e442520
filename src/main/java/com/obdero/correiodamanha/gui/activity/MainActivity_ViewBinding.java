/*
 * Binds five view fields of MainActivity from its layout and clears them on unbind. The
 * single-argument constructor uses the window's decor view as the root for the lookups. Each field
 * comes from Utils.findRequiredViewAsType, which fails when a view id is absent or has another
 * type. unbind can run once: it drops the target, then nulls every bound field so the activity no
 * longer refers to those views; a second call throws IllegalStateException.
 */
package com.obdero.correiodamanha.gui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.view.HeaderFull;
import com.obdero.correiodamanha.gui.view.HeaderMenu;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mHeaderMain = Utils.findRequiredViewAsType(source, R.id.headerMainAb, "field 'mHeaderMain'", HeaderFull.class);
    target.mHeaderMenu = Utils.findRequiredViewAsType(source, R.id.headerMenuAb, "field 'mHeaderMenu'", HeaderMenu.class);
    target.mDrawerMenu = Utils.findRequiredViewAsType(source, R.id.drawerMenu, "field 'mDrawerMenu'", DrawerLayout.class);
    target.mLinLayout = Utils.findRequiredViewAsType(source, R.id.linLayout, "field 'mLinLayout'", LinearLayout.class);
    target.mFullScreenView = Utils.findRequiredViewAsType(source, R.id.fullScreenView, "field 'mFullScreenView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderMain = null;
    target.mHeaderMenu = null;
    target.mDrawerMenu = null;
    target.mLinLayout = null;
    target.mFullScreenView = null;
  }
}
