/*
 * Binds PreferencesFragment's settings view from the inflated layout and clears it again on
 * unbind, in the form ButterKnife expects. The constructor looks up R.id.settingsView as a
 * SettingsView and stores it in the fragment's field. unbind nulls the field and the stored
 * target.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.view.preferences.SettingsView;

public class PreferencesFragment_ViewBinding implements Unbinder {
  private PreferencesFragment target;

  @UiThread
  public PreferencesFragment_ViewBinding(PreferencesFragment target, View source) {
    this.target = target;

    // Fails when the layout has no view with this id or the view is not a SettingsView. The
    // message names the field.
    target.mSettingsView = Utils.findRequiredViewAsType(source, R.id.settingsView, "field 'mSettingsView'", SettingsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferencesFragment target = this.target;
    // unbind works only once, because a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingsView = null;
  }
}
