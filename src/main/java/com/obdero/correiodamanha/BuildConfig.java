package com.obdero.correiodamanha;

public final class BuildConfig {
  public static final closer.com.notiflib.ws.model.EasyNotificationEnv EASY_NOTIFICATION_ENV = closer.com.notiflib.ws.model.EasyNotificationEnv.PRODUCTION;
}
