/**
 * Stand-in for CameraView 1.x's VideoQuality (not served): the values the app uses.
 */
package com.otaliastudios.cameraview;

public enum VideoQuality { HIGHEST }
