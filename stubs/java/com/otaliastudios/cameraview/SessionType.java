/**
 * Stand-in for CameraView 1.x's SessionType (not served): the values the app uses.
 */
package com.otaliastudios.cameraview;

public enum SessionType { PICTURE, VIDEO }
