/**
 * Stand-in for CameraView 1.x's Flash (not served): the values the app uses.
 */
package com.otaliastudios.cameraview;

public enum Flash { AUTO, OFF, ON }
