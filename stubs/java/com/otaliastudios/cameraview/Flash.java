package com.otaliastudios.cameraview;

/**
 * Stand-in for CameraView 1.x's Flash (not served): the values the app uses.
 */
public enum Flash { AUTO, OFF, ON }
