package com.crashlytics.android;

/**
 * Stand-in for Crashlytics (not served): the crash-reporting kit handed to Fabric.with.
 */
public class Crashlytics {
}
