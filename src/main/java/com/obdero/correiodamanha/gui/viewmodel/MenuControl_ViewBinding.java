/*
 * Binds MenuControl's fifteen annotated fields from a source view by id, casting each to its
 * declared type, and clears them on unbind. Every id is required: if the searched tree lacks one
 * or holds it as another type, construction throws an exception naming the field. MenuControl
 * binds the same menu_button layout in both modes, so that layout must carry the single-button and
 * the bottom views together. unbind may run once; it drops its target first, so a repeat call
 * fails at the check.
 */
package com.obdero.correiodamanha.gui.viewmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class MenuControl_ViewBinding implements Unbinder {
  private MenuControl target;

  @UiThread
  public MenuControl_ViewBinding(MenuControl target) {
    // The target doubles as the source when its views were added to it directly.
    this(target, target);
  }

  @UiThread
  public MenuControl_ViewBinding(MenuControl target, View source) {
    this.target = target;

    target.mBtnMenu = Utils.findRequiredViewAsType(source, R.id.btnMenu, "field 'mBtnMenu'", Button.class);
    target.mLblBtn = Utils.findRequiredViewAsType(source, R.id.btnLbl, "field 'mLblBtn'", TextView.class);
    target.mLblIconCamera = Utils.findRequiredViewAsType(source, R.id.lblIconCamera, "field 'mLblIconCamera'", TextView.class);
    target.mLblIconCharts = Utils.findRequiredViewAsType(source, R.id.lblIconCharts, "field 'mLblIconCharts'", TextView.class);
    target.mLblIconInteractivo = Utils.findRequiredViewAsType(source, R.id.lblIconInteractivo, "field 'mLblIconInteractivo'", TextView.class);
    target.mLblIconReporter = Utils.findRequiredViewAsType(source, R.id.lblIconReporter, "field 'mLblIconReporter'", TextView.class);
    target.mLblIconVideo = Utils.findRequiredViewAsType(source, R.id.lblIconVideo, "field 'mLblIconVideo'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mSingleButtonLayout = Utils.findRequiredViewAsType(source, R.id.singleButtonLayout, "field 'mSingleButtonLayout'", RelativeLayout.class);
    target.mLblToday = Utils.findRequiredViewAsType(source, R.id.lblToday, "field 'mLblToday'", TextView.class);
    target.mLblSecond = Utils.findRequiredViewAsType(source, R.id.lblSecond, "field 'mLblSecond'", TextView.class);
    target.mLblBelowImg = Utils.findRequiredViewAsType(source, R.id.lblBelowImg, "field 'mLblBelowImg'", TextView.class);
    target.mBtnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'mBtnMore'", Button.class);
    // btnOpenMore is stored in the field mMoreCnt and must be a ConstraintLayout.
    target.mMoreCnt = Utils.findRequiredViewAsType(source, R.id.btnOpenMore, "field 'mMoreCnt'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuControl target = this.target;
    // Rejects a second unbind, since the first one nulls target below before clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases MenuControl's references; the views stay in the hierarchy.
    target.mBtnMenu = null;
    target.mLblBtn = null;
    target.mLblIconCamera = null;
    target.mLblIconCharts = null;
    target.mLblIconInteractivo = null;
    target.mLblIconReporter = null;
    target.mLblIconVideo = null;
    target.mIvIcon = null;
    target.mBottomLayout = null;
    target.mSingleButtonLayout = null;
    target.mLblToday = null;
    target.mLblSecond = null;
    target.mLblBelowImg = null;
    target.mBtnMore = null;
    target.mMoreCnt = null;
  }
}
