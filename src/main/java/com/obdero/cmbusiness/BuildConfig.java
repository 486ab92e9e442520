package com.obdero.cmbusiness;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.obdero.cmbusiness";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "4.2.0";
  public static final String DOUBLECLICK_FALLBACK_AD_UNIT_ID = "YOUR_DOUBLECLICK_AD_UNIT_ID";
  public static final String EASY_NOTIFICATION_ID = "YOUR_EASY_NOTIFICATION_ID";
  public static final String GOOGLE_PLAY_LICENCE_KEY = "YOUR_GOOGLE_PLAY_LICENCE_KEY";
  public static final String TITLE_NOTIF_PREFIX = "PROD";
}
