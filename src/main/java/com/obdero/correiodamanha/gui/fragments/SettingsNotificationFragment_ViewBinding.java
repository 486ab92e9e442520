/*
 * Binds and clears the three view fields of SettingsNotificationFragment. The constructor looks up
 * each id in the inflated root and casts it, and fails with the quoted field name when an id is
 * missing or has another type. unbind nulls the fields and the stored target, so it can run only
 * once.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.view.preferences.SettingsView;
import com.google.android.flexbox.FlexboxLayout;

public class SettingsNotificationFragment_ViewBinding implements Unbinder {
  private SettingsNotificationFragment target;

  @UiThread
  public SettingsNotificationFragment_ViewBinding(SettingsNotificationFragment target,
      View source) {
    this.target = target;

    target.mSettingsView = Utils.findRequiredViewAsType(source, R.id.settingsView, "field 'mSettingsView'", SettingsView.class);
    target.mKeywordContainer = Utils.findRequiredViewAsType(source, R.id.keywordContainer, "field 'mKeywordContainer'", FlexboxLayout.class);
    target.mKeywordsTitle = Utils.findRequiredViewAsType(source, R.id.keywordsTitle, "field 'mKeywordsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsNotificationFragment target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingsView = null;
    target.mKeywordContainer = null;
    target.mKeywordsTitle = null;
  }
}
