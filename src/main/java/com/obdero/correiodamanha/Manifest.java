/*
 * Holds one permission-name constant, laid out the way the Android manifest class lays out
 * permission names.
 */
package com.obdero.correiodamanha;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "pt.obdero.cmandroid.permission.C2D_MESSAGE";
    }
}
