package com.otaliastudios.cameraview;

/**
 * Stand-in for CameraView 1.x's Facing (not served): the values the app uses.
 */
public enum Facing { BACK, FRONT }
