// Stand-in for com.shockwave.pdfium.util.Size (pdfium-android, whose native library can't load
// here): a width and height in whole pixels.
package com.shockwave.pdfium.util;

public class Size {

    private final int mWidth;
    private final int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
