/*
 * Carries row taps and switch toggles from a settings view holder to a listener, keyed by the
 * row's item position.
 */
package com.obdero.correiodamanha.gui.view.preferences;

public interface OnSettingsViewHolderEventListener {
    void onViewHolderClick(int itemPosition);

    void onViewHolderSwitch(int itemPosition, boolean value);
}
