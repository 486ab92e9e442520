package com.otaliastudios.cameraview;

/**
 * Stand-in for CameraView 1.x's SessionType (not served): the values the app uses.
 */
public enum SessionType { PICTURE, VIDEO }
