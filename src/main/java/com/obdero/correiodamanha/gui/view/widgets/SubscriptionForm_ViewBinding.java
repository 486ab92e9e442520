/*
 * Wires the six views of a SubscriptionForm by id within the source view: both price containers,
 * the show-more area and its label, and the restore and submit buttons. unbind clears all six.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class SubscriptionForm_ViewBinding implements Unbinder {
  private SubscriptionForm target;

  @UiThread
  public SubscriptionForm_ViewBinding(SubscriptionForm target, View source) {
    this.target = target;

    // Each lookup checks both presence and type. A layout that lacks one of these ids, or uses
    // another widget class for it, fails when the binding is created rather than later in
    // loadSelf.
    target.mCnt = Utils.findRequiredViewAsType(source, R.id.pricesCnt, "field 'mCnt'", LinearLayout.class);
    target.mOtherPricesCnt = Utils.findRequiredViewAsType(source, R.id.otherPricesCnt, "field 'mOtherPricesCnt'", LinearLayout.class);
    target.mOtherCnt = Utils.findRequiredViewAsType(source, R.id.otherCnt, "field 'mOtherCnt'", ConstraintLayout.class);
    target.mRestoreBtn = Utils.findRequiredViewAsType(source, R.id.btnClean, "field 'mRestoreBtn'", Button.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'mSubmitBtn'", Button.class);
    target.mLblShowMore = Utils.findRequiredViewAsType(source, R.id.lblShowMoreSusbcriptions, "field 'mLblShowMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionForm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.mCnt = null;
    target.mOtherPricesCnt = null;
    target.mOtherCnt = null;
    target.mRestoreBtn = null;
    target.mSubmitBtn = null;
    target.mLblShowMore = null;
  }
}
