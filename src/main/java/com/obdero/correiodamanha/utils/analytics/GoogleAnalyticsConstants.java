/*
 * Holds the fixed string labels used for Google Analytics reporting, grouped by role into screen
 * names, index keys, actions and values, and maps a section label shown by the app to one screen
 * name. Callers pass a section label, often Portuguese, to getGoogleAnalyticsScreenName and get
 * back one of the ScreenName constants; any label outside its fifteen known ones falls back to
 * OTHERS. The groups share no state and the method needs no prior setup, so calls can come in any
 * order.
 */
package com.obdero.correiodamanha.utils.analytics;

import android.util.Log;

public class GoogleAnalyticsConstants {


    /**
     * Screen names reported for each area; all but COMMENTS hold the same text as their field
     * name, and only the string value is what gets reported, not the field name.
     */
    public class ScreenName {
        public static final String CLIENT_PAGE = "CLIENT_PAGE";
        public static final String EXCLUSIVES = "EXCLUSIVES";
        public static final String SEARCH = "SEARCH";
        public static final String SHARE_PAGE = "SHARE_PAGE";
        public static final String PORTUGAL = "PORTUGAL";
        public static final String CULTURE = "CULTURE";
        public static final String OPINION = "OPINION";
        public static final String COVERS = "COVERS";
        public static final String UNUSUALS = "UNUSUALS";
        public static final String WEBVIEW = "WEBVIEW";
        public static final String CM_MINUTE = "CM_MINUTE";
        public static final String SPORTS = "SPORTS";
        public static final String GRAPHICS = "GRAPHICS";
        public static final String TECHNOLOGY = "TECHNOLOGY";
        public static final String SETTINGS = "SETTINGS";
        public static final String MULTIMEDIA = "MULTIMEDIA";
        public static final String TV_MEDIA = "TV_MEDIA";
        public static final String SUNDAY = "SUNDAY";
        public static final String WORLD = "WORLD";
        public static final String OTHERS = "OTHERS";
        /**
         * Unlike its neighbours, this value differs from its field name and uses a hyphen, so code
         * matching on the reported string must look for ARTICLE-COMMENTS.
         */
        public static final String COMMENTS = "ARTICLE-COMMENTS";
        public static final String PHOTO_GALLERY = "PHOTO_GALLERY";
        public static final String VIDEO_GALLERY = "VIDEO_GALLERY";
        public static final String SETTINGS_NOTIFICATIONS = "SETTINGS_NOTIFICATIONS";
        public static final String USER_ALERTS = "USER_ALERTS";
        public static final String HOMEPAGE_DO_SITE = "HOMEPAGE_DO_SITE";
        public static final String E_PAPER = "E_PAPER";
        public static final String EU_REPORTER_CM = "EU_REPORTER_CM";
        public static final String MY_CM = "MY_CM";
        public static final String DIGITAL_SIGNATURE = "DIGITAL_SIGNATURE";
        public static final String SOCIETY = "SOCIETY";
    }

    /**
     * Several keys here repeat strings found in ScreenName and Value, but each group is its own
     * namespace, so changing one copy leaves the others as they were.
     */
    public final class Index {
        public static final String COVERS = "COVERS";
        public static final String USER_DETAILS_SCREEN = "USER_DETAILS_SCREEN";
        public static final String USER_ALERTS = "USER_ALERTS";
        public static final String CUSTOM_HOME_PAGE = "CUSTOM_HOME_PAGE";
        public static final String SUBSCRIPTION = "SUBSCRIPTION";
        public static final String SEARCH = "SEARCH";
        public static final String HOMEPAGE_DO_SITE = "HOMEPAGE_DO_SITE";
        public static final String E_PAPER = "E_PAPER";
        public static final String WEBVIEW = "WEBVIEW";
        public static final String SPLASH = "SPLASH";
        public static final String CONFIG_CM = "CONFIG_CM";
        public static final String CONFIG_CM_SECTIONS = "CONFIG_CM_SECTIONS";
        public static final String EU_REPORTER_CM = "EU_REPORTER_CM";

        public static final String ID = "ID";
        public static final String URI = "URI";
        public static final String AUTHOR = "AUTHOR";
        public static final String AREA_SECTION = "AREA_SECTION";
        public static final String AREANAME = "AREANAME";

        public static final String COMMENTS_OF_ARTICLE = "COMMENTS_OF_ARTICLE";
    }

    public final class Action {
        public static final String SHOW_MORE = "SHOW_MORE";
        public static final String READ_MORE = "READ_MORE";
        public static final String OPEN = "OPEN";
        public static final String GALLERY_SWIPE = "GALLERY_SWIPE";
    }
    /**
     * Overlaps the screen entries of Index but adds FIRST_PAGE and the two gallery entries, and
     * has neither WEBVIEW nor the article field keys such as ID or AUTHOR.
     */
    public final class Value {

        public static final String COVERS = "COVERS";
        public static final String USER_DETAILS_SCREEN = "USER_DETAILS_SCREEN";
        public static final String USER_ALERTS = "USER_ALERTS";
        public static final String CUSTOM_HOME_PAGE = "CUSTOM_HOME_PAGE";
        public static final String SUBSCRIPTION = "SUBSCRIPTION";
        public static final String SEARCH = "SEARCH";
        public static final String HOMEPAGE_DO_SITE = "HOMEPAGE_DO_SITE";
        public static final String E_PAPER = "E_PAPER";
        public static final String FIRST_PAGE = "FIRST_PAGE";
        public static final String SPLASH = "SPLASH";
        public static final String CONFIG_CM = "CONFIG_CM";
        public static final String CONFIG_CM_SECTIONS = "CONFIG_CM_SECTIONS";
        public static final String EU_REPORTER_CM = "EU_REPORTER_CM";
        public static final String PHOTO_GALLERY = "PHOTO_GALLERY";
        public static final String VIDEO_GALLERY = "VIDEO_GALLERY";
    }

    /**
     * Tests the label case-insensitively against each known label in turn and keeps the first
     * match; for example "Desporto" matches DESPORTO and returns SPORTS, while an unknown label
     * such as "Economia" keeps the OTHERS default.
     */
    public static String getGoogleAnalyticsScreenName(String areaName) {
        // A null label yields null rather than OTHERS, so callers must handle null before
        // reporting the result.
        if (areaName == null) return null;

        String area = GoogleAnalyticsConstants.ScreenName.OTHERS;

        // Labels must match as whole strings, spaces included: "CM ao minuto" matches,
        // "CM-ao-minuto" does not.
        if (areaName.equalsIgnoreCase("CM AO MINUTO")) {
            area = GoogleAnalyticsConstants.ScreenName.CM_MINUTE;
        } else if (areaName.equalsIgnoreCase("PORTUGAL")) {
            area = GoogleAnalyticsConstants.ScreenName.PORTUGAL;
        } else if (areaName.equalsIgnoreCase("MUNDO")) {
            area = GoogleAnalyticsConstants.ScreenName.WORLD;
        } else if (areaName.equalsIgnoreCase("INSÓLITOS")) {
            area = GoogleAnalyticsConstants.ScreenName.UNUSUALS;
        } else if (areaName.equalsIgnoreCase("DESPORTO")) {
            area = GoogleAnalyticsConstants.ScreenName.SPORTS;
        } else if (areaName.equalsIgnoreCase("TV MEDIA")) {
            area = GoogleAnalyticsConstants.ScreenName.TV_MEDIA;
        } else if (areaName.equalsIgnoreCase("CULTURA")) {
            area = GoogleAnalyticsConstants.ScreenName.CULTURE;
        } else if (areaName.equalsIgnoreCase("TECNOLOGIA")) {
            area = GoogleAnalyticsConstants.ScreenName.TECHNOLOGY;
        } else if (areaName.equalsIgnoreCase("DOMINGO")) {
            area = GoogleAnalyticsConstants.ScreenName.SUNDAY;
        } else if (areaName.equalsIgnoreCase("OPINIÃO")) {
            area = GoogleAnalyticsConstants.ScreenName.OPINION;
        } else if (areaName.equalsIgnoreCase("EPAPER")) {
            area = GoogleAnalyticsConstants.ScreenName.E_PAPER;
        } else if (areaName.equalsIgnoreCase("FOTOS")) {
            area = GoogleAnalyticsConstants.ScreenName.PHOTO_GALLERY;
        } else if (areaName.equalsIgnoreCase("VÍDEOS")) {
            area = GoogleAnalyticsConstants.ScreenName.VIDEO_GALLERY;
        } else if (areaName.equalsIgnoreCase("GRÁFICOS")) {
            area = GoogleAnalyticsConstants.ScreenName.GRAPHICS;
        } else if (areaName.equalsIgnoreCase("EU REPORTER CM")) {
            area = GoogleAnalyticsConstants.ScreenName.EU_REPORTER_CM;
        }
        // Logs every result, OTHERS included, at error level under the tag Area.
        Log.e("Area","area: "+area);
        return area;
    }
}
