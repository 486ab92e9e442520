// Stand-in for com.shockwave.pdfium.util.SizeF (pdfium-android, whose native library can't load
// here): a width and height in fractional units.
package com.shockwave.pdfium.util;

public class SizeF {

    private final float mWidth;
    private final float mHeight;

    public SizeF(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
