package closer.com.notiflib.ws.model;

/**
 * Notification server environments. setBaseUrl overrides the address of every environment (the
 * start and the tests point it at a local server); the base URL ends with '/'.
 */
public enum EasyNotificationEnv {
    DEVELOPMENT("https://dev.notifications.example/"),
    PRODUCTION("https://notifications.example/");

    private static String sBaseUrl;
    private final String mBaseUrl;

    EasyNotificationEnv(final String pBaseUrl) {
        mBaseUrl = pBaseUrl;
    }

    public static void setBaseUrl(final String pBaseUrl) {
        sBaseUrl = pBaseUrl;
    }

    public String getBaseUrl() {
        return sBaseUrl != null ? sBaseUrl : mBaseUrl;
    }
}
