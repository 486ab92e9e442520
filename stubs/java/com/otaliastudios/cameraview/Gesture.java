package com.otaliastudios.cameraview;

/**
 * Stand-in for CameraView 1.x's Gesture (not served): the values the app uses.
 */
public enum Gesture { PINCH, TAP, SCROLL_VERTICAL }
