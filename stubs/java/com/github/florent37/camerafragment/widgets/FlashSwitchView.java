/**
 * Stand-in for CameraFragment's FlashSwitchView (not served): a button that keeps which flash
 * mode it shows ("auto", "on" or "off").
 */
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FlashSwitchView extends ImageButton {
    public String mMode = "auto";

    public FlashSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void displayFlashAuto() {
        mMode = "auto";
    }

    public void displayFlashOn() {
        mMode = "on";
    }

    public void displayFlashOff() {
        mMode = "off";
    }
}
