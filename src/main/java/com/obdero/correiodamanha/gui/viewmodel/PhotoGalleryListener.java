/*
 * Callback pair, hideContents and showContents, with no arguments or results.
 */
package com.obdero.correiodamanha.gui.viewmodel;

public interface PhotoGalleryListener {
    public void hideContents();
    public void showContents();
}
