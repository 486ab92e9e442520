/**
 * Stand-in for CameraView 1.x's CameraUtils (not served): decodes JPEG bytes with BitmapFactory.
 */
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CameraUtils {

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    public static void decodeBitmap(byte[] source, BitmapCallback callback) {
        callback.onBitmapReady(BitmapFactory.decodeByteArray(source, 0, source.length));
    }
}
