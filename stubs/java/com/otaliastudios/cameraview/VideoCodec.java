/**
 * Stand-in for CameraView 1.x's VideoCodec (not served): the values the app uses.
 */
package com.otaliastudios.cameraview;

public enum VideoCodec { DEVICE_DEFAULT }
