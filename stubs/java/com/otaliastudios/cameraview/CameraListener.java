/**
 * Stand-in for CameraView 1.x's CameraListener (not served): callbacks for a taken picture or
 * video; override the ones needed.
 */
package com.otaliastudios.cameraview;

import java.io.File;

public abstract class CameraListener {

    public void onPictureTaken(byte[] jpeg) {
    }

    public void onVideoTaken(File video) {
    }
}
