/*
 * Looks up all twelve header controls by id and assigns them to the header's fields, checking each
 * against the widget class its field declares; unbind sets every one back to null. The
 * one-argument constructor searches the header itself. The two-argument one searches the given
 * view, which is the path ButterKnife.bind takes when the header binds its inflated layout before
 * adding it.
 */
package com.obdero.correiodamanha.gui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class HeaderFull_ViewBinding implements Unbinder {
  private HeaderFull target;

  @UiThread
  public HeaderFull_ViewBinding(HeaderFull target) {
    this(target, target);
  }

  @UiThread
  public HeaderFull_ViewBinding(HeaderFull target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view has another class, and
    // the quoted field name goes into that error message. So the layout must contain every one of
    // these ids, including previewBtn, even in a MainActivity host where it gets no listener.
    target.mHmbMenuBtn = Utils.findRequiredViewAsType(source, R.id.hmbMenuBtn, "field 'mHmbMenuBtn'", Button.class);
    target.mHeaderLogoBtn = Utils.findRequiredViewAsType(source, R.id.headerLogoBtn, "field 'mHeaderLogoBtn'", Button.class);
    target.mEPaperBtn = Utils.findRequiredViewAsType(source, R.id.ePaperBtn, "field 'mEPaperBtn'", Button.class);
    target.mAlertsBtn = Utils.findRequiredViewAsType(source, R.id.alertsBtn, "field 'mAlertsBtn'", Button.class);
    target.mUpdateContentBtn = Utils.findRequiredViewAsType(source, R.id.updateContentBtn, "field 'mUpdateContentBtn'", ImageView.class);
    target.mBtnBackDetail = Utils.findRequiredViewAsType(source, R.id.btnBackDetail, "field 'mBtnBackDetail'", ImageButton.class);
    target.mPaperPlane = Utils.findRequiredViewAsType(source, R.id.paperPlaneBtn, "field 'mPaperPlane'", Button.class);
    target.mCounter = Utils.findRequiredViewAsType(source, R.id.alertCounter, "field 'mCounter'", TextView.class);
    target.mUploadIcon = Utils.findRequiredViewAsType(source, R.id.uploadIcon, "field 'mUploadIcon'", ImageView.class);
    target.mMoreThanNine = Utils.findRequiredViewAsType(source, R.id.moreThanNineTextView, "field 'mMoreThanNine'", TextView.class);
    target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'mPreviewBtn'", TextView.class);
    target.mForceCrash = Utils.findRequiredViewAsType(source, R.id.btnForceCrash, "field 'mForceCrash'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderFull target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than nulling them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHmbMenuBtn = null;
    target.mHeaderLogoBtn = null;
    target.mEPaperBtn = null;
    target.mAlertsBtn = null;
    target.mUpdateContentBtn = null;
    target.mBtnBackDetail = null;
    target.mPaperPlane = null;
    target.mCounter = null;
    target.mUploadIcon = null;
    target.mMoreThanNine = null;
    target.mPreviewBtn = null;
    target.mForceCrash = null;
  }
}
