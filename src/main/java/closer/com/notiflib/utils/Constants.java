package closer.com.notiflib.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Constants {
    /** Time between two fetches of in-app messages or two location updates, in milliseconds. */
    public static final long REFRESH_PERIOD = 5 * 60 * 1000;
    /** Date sent with the in-app request; the server compares it with the messages' ranges. */
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
}
