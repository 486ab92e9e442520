/*
 * Looks up the detail header's five controls by id and assigns them to its fields, each checked
 * against its expected widget class. unbind sets them back to null, so the header no longer holds
 * the views.
 */
package com.obdero.correiodamanha.gui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class HeaderDetail_ViewBinding implements Unbinder {
  private HeaderDetail target;

  @UiThread
  public HeaderDetail_ViewBinding(HeaderDetail target) {
    // With one argument the header searches its own children.
    this(target, target);
  }

  @UiThread
  public HeaderDetail_ViewBinding(HeaderDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and it
    // names the field in the message.
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.btnBackDetail, "field 'mBackButton'", ImageButton.class);
    target.mBtnBookmark = Utils.findRequiredViewAsType(source, R.id.btnBookmark, "field 'mBtnBookmark'", Button.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'mBtnShare'", ImageView.class);
    target.mBtnFontChange = Utils.findRequiredViewAsType(source, R.id.btnFontChange, "field 'mBtnFontChange'", Button.class);
    target.mBtnSpeakOut = Utils.findRequiredViewAsType(source, R.id.btnSpeakOut, "field 'mBtnSpeakOut'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderDetail target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mBtnBookmark = null;
    target.mBtnShare = null;
    target.mBtnFontChange = null;
    target.mBtnSpeakOut = null;
  }
}
