/**
 * Stand-in for CameraView 1.x's GestureAction (not served): the values the app uses.
 */
package com.otaliastudios.cameraview;

public enum GestureAction { ZOOM, FOCUS_WITH_MARKER, EXPOSURE_CORRECTION }
