/*
 * Single callback that hands an int position to its implementer.
 */
package com.obdero.correiodamanha.gui.viewmodel;

public interface OnBottomReachedListener {

    public void onBottomReached(int position);

}
