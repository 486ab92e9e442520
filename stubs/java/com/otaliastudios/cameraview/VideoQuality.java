package com.otaliastudios.cameraview;

/**
 * Stand-in for CameraView 1.x's VideoQuality (not served): the values the app uses.
 */
public enum VideoQuality { HIGHEST }
