/*
 * Holds string constants for the app's analytics calls and converts a section title into a
 * Chartbeat screen name. Index supplies keys for hit parameter maps, and Action names the kind of
 * hit. With OPEN, the Google Analytics path elsewhere in the document sends a screen view; any
 * other action is sent as an event carrying that action. getChartbeatScreenName matches Portuguese
 * section titles case-insensitively against a fixed list of ScreenName labels and falls back to
 * OTHERS for anything unmatched.
 */
package com.obdero.correiodamanha.utils.analytics;

import android.util.Log;

public class ChartbeatConstants {
	/**
	 * ID, URI and AUTHOR are the keys that getGoogleAnalyticsContentScreenData fills with the
	 * content id, the site URL and the author list.
	 */
	public final class Index {
		// Global Index
		public static final String COMMENTS_OF_ARTICLE = "COMMENTS_OF_ARTICLE";
		public static final String URI = "URI";
		public static final String ID = "ID";
		public static final String AUTHOR = "AUTHOR";
		public static final String AREANAME = "AREANAME";
		public static final String AREA_SECTION = "AREA_SECTION";

		// Section Config Index
		public static final String CONFIG_CM_SECTIONS = "CONFIG_CM_SECTIONS";

		// cm config
		public static final String CONFIG_CM = "CONFIG_CM";

		// User Profile Index
		public static final String USER_DETAILS_SCREEN = "USER_DETAILS_SCREEN";
		public static final String SPLASH = "SPLASH";
		public static final String HOMEPAGE_DO_SITE = "HOMEPAGE_DO_SITE";
		public static final String WEBVIEW = "WEBVIEW";
		public static final String COVERS = "COVERS";
		public static final String USER_ALERTS = "USER_ALERTS";
		public static final String CUSTOM_HOME_PAGE = "CUSTOM_HOME_PAGE";
		public static final String SUBSCRIPTION = "SUBSCRIPTION";
		public static final String EU_REPORTER_CM = "EU_REPORTER_CM";
		public static final String E_PAPER = "E_PAPER";
		public static final String SEARCH = "SEARCH";

	}

	public final class Action {

		public static final String OPEN = "OPEN";
		public static final String READ_MORE = "READ_MORE";
		public static final String SHOW_MORE = "SHOW_MORE";
		/**
		 * reportPageChange sends this action, so gallery page changes go out as events rather than
		 * screen views.
		 */
		public static final String GALLERY_SWIPE = "GALLERY_SWIPE";
	}

	/**
	 * Repeats several Index names with identical strings and adds the gallery and first-page
	 * entries.
	 */
	public final class Value {
		public static final String SPLASH = "SPLASH";
		public static final String FIRST_PAGE = "FIRST_PAGE";
		public static final String HOMEPAGE_DO_SITE = "HOMEPAGE_DO_SITE";

		// Section Config Index
		public static final String CONFIG_CM_SECTIONS = "CONFIG_CM_SECTIONS";

		// cm config
		public static final String CONFIG_CM = "CONFIG_CM";

		// User Profile Index
		public static final String USER_DETAILS_SCREEN = "USER_DETAILS_SCREEN";
		public static final String CUSTOM_HOME_PAGE = "CUSTOM_HOME_PAGE";
		public static final String USER_ALERTS = "USER_ALERTS";
		public static final String COVERS = "COVERS";
		public static final String SUBSCRIPTION = "SUBSCRIPTION";
		public static final String EU_REPORTER_CM = "EU_REPORTER_CM";
		public static final String SEARCH = "SEARCH";
		public static final String PHOTO_GALLERY = "PHOTO_GALLERY";
		public static final String VIDEO_GALLERY = "VIDEO_GALLERY";
		public static final String E_PAPER = "E_PAPER";
	}

	/**
	 * Returns null for null input and otherwise a ScreenName constant; for example, "Desporto" or
	 * "DESPORTO" yields SPORTS, and "Economia" yields OTHERS.
	 */
	public static String getChartbeatScreenName(String googleAnalyticsScreenName) {
		if (googleAnalyticsScreenName == null) {
			return null;
		}

		// Stays OTHERS when none of the titles below match, including for an empty string.
		String area = ScreenName.OTHERS;

		if (googleAnalyticsScreenName.equalsIgnoreCase("CM AO MINUTO")) {
			area = ScreenName.CM_MINUTE;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("PORTUGAL")) {
			area = ScreenName.PORTUGAL;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("MUNDO")) {
			area = ScreenName.WORLD;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("INSÓLITOS")) {
			area = ScreenName.UNUSUALS;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("DESPORTO")) {
			area = ScreenName.SPORTS;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("TV MEDIA")) {
			area = ScreenName.TV_MEDIA;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("CULTURA")) {
			area = ScreenName.CULTURE;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("TECNOLOGIA")) {
			area = ScreenName.TECHNOLOGY;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("DOMINGO")) {
			area = ScreenName.SUNDAY;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("OPINIÃO")) {
			area = ScreenName.OPINION;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("EPAPER")) {
			area = ScreenName.E_PAPER;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("FOTOS")) {
			area = ScreenName.PHOTO_GALLERY;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("VÍDEOS")) {
			area = ScreenName.VIDEO_GALLERY;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("GRÁFICOS")) {
			area = ScreenName.GRAPHICS;
		} else if (googleAnalyticsScreenName.equalsIgnoreCase("EU REPORTER CM")) {
			area = ScreenName.EU_REPORTER_CM;
		}
		// Logs every result at error level, including the OTHERS fallback.
		Log.e("Area", "area: " + area);

		return area;
	}

	public class ScreenName {
		public static final String COVERS = "COVERS";
		public static final String EXCLUSIVES = "EXCLUSIVES";
		public static final String SEARCH = "SEARCH";
		/**
		 * Unlike the other values, this one uses a hyphen and differs from its field name.
		 */
		public static final String COMMENTS = "ARTICLE-COMMENTS";
		public static final String CLIENT_PAGE = "CLIENT_PAGE";
		public static final String SOCIETY = "SOCIETY";
		public static final String MY_CM = "MY_CM";
		public static final String USER_ALERTS = "USER_ALERTS";
		public static final String DIGITAL_SIGNATURE = "DIGITAL_SIGNATURE";
		public static final String SETTINGS = "SETTINGS";
		public static final String SETTINGS_NOTIFICATIONS = "SETTINGS_NOTIFICATIONS";
		public static final String MULTIMEDIA = "MULTIMEDIA";
		public static final String GRAPHICS = "GRAPHICS";
		public static final String WEBVIEW = "WEBVIEW";
		public static final String SHARE_PAGE = "SHARE_PAGE";
		public static final String CULTURE = "CULTURE";
		public static final String OPINION = "OPINION";
		public static final String VIDEO_GALLERY = "VIDEO_GALLERY";
		public static final String PHOTO_GALLERY = "PHOTO_GALLERY";
		public static final String SUNDAY = "SUNDAY";
		public static final String TV_MEDIA = "TV_MEDIA";
		public static final String E_PAPER = "E_PAPER";
		public static final String HOMEPAGE_DO_SITE = "HOMEPAGE_DO_SITE";
		public static final String TECHNOLOGY = "TECHNOLOGY";
		public static final String UNUSUALS = "UNUSUALS";
		public static final String SPORTS = "SPORTS";
		public static final String WORLD = "WORLD";
		public static final String PORTUGAL = "PORTUGAL";
		public static final String CM_MINUTE = "CM_MINUTE";
		/**
		 * This is the same string as the fallback literal that getChartbeatAreas uses for content
		 * with no named areas.
		 */
		public static final String OTHERS = "OTHERS";
		public static final String EU_REPORTER_CM = "EU_REPORTER_CM";
	}

}
