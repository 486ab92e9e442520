/**
 * Stand-in for CameraView 1.x's Gesture (not served): the values the app uses.
 */
package com.otaliastudios.cameraview;

public enum Gesture { PINCH, TAP, SCROLL_VERTICAL }
