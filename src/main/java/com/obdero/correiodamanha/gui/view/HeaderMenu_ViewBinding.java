/*
 * Fills HeaderMenu's six button fields by looking up ids in a source view and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which fails with a message naming the field
 * when the id is absent or the view has a different type. Binding to a field means the field must
 * not be private.
 */
package com.obdero.correiodamanha.gui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class HeaderMenu_ViewBinding implements Unbinder {
  private HeaderMenu target;

  @UiThread
  public HeaderMenu_ViewBinding(HeaderMenu target) {
    // With no separate source, the header itself is searched for the ids.
    this(target, target);
  }

  @UiThread
  public HeaderMenu_ViewBinding(HeaderMenu target, View source) {
    this.target = target;

    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'mCloseBtn'", ImageButton.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
    target.mBookmarkBtn = Utils.findRequiredViewAsType(source, R.id.bookmarkBtn, "field 'mBookmarkBtn'", Button.class);
    target.mSettingsBtn = Utils.findRequiredViewAsType(source, R.id.settingsBtn, "field 'mSettingsBtn'", ImageButton.class);
    target.mUserBtn = Utils.findRequiredViewAsType(source, R.id.userBtn, "field 'mUserBtn'", Button.class);
    target.mEpaperBtn = Utils.findRequiredViewAsType(source, R.id.ePaperBtn, "field 'mEpaperBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderMenu target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target link is cleared first, so an unbind that follows finds null and stops at the
    // check above.
    this.target = null;

    target.mCloseBtn = null;
    target.mBackBtn = null;
    target.mBookmarkBtn = null;
    target.mSettingsBtn = null;
    target.mUserBtn = null;
    target.mEpaperBtn = null;
  }
}
