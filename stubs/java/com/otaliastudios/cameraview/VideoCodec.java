package com.otaliastudios.cameraview;

/**
 * Stand-in for CameraView 1.x's VideoCodec (not served): the values the app uses.
 */
public enum VideoCodec { DEVICE_DEFAULT }
