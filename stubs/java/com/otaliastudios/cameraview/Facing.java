/**
 * Stand-in for CameraView 1.x's Facing (not served): the values the app uses.
 */
package com.otaliastudios.cameraview;

public enum Facing { BACK, FRONT }
