package closer.com.notiflib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "closer.com.notiflib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "version25";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "7.1";
  public static final boolean DEV_MODE = false;
  public static final boolean REQUEST_LOCATION = false;
}
