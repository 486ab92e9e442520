package com.obdero.correiodamanha.utils.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obdero.cmbusiness.service.model.Area;
import com.obdero.cmbusiness.service.model.Autor;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Image;
import com.obdero.correiodamanha.utils.analytics.ChartbeatConstants.Action;
import com.obdero.correiodamanha.utils.analytics.ChartbeatConstants.Index;
import com.gemius.sdk.audience.AudienceConfig;
import com.gemius.sdk.audience.AudienceEvent;
import com.gemius.sdk.audience.BaseEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the same page event to Google Analytics, the Gemius audience tracker (called Netscope
 * here) and Chartbeat.
 */
public class AnalyticsController {

	private Tracker mTracker;
	private Context mContext;

	public AnalyticsController(Tracker tracker, Context context) {
		mTracker = tracker;
		mContext = context;
	}

	/**
	 * call to track page change automatically to all trackers
	 * 
	 * @param pageWithAllData
	 */
	public void reportPageChange(Content pageWithAllData) {
		// The joined area names become the screen name, and the hit is always sent as a
		// GALLERY_SWIPE event, never as a screen view.
		Log.i("MFVM", "page changed");

		// execute google analytics tracking
		reportToGoogleAnalytics(AnalyticsController.getAreas(pageWithAllData), pageWithAllData, Action.GALLERY_SWIPE);

		// execute netscope tracking
		reportToNetscope(AnalyticsController.getAreas(pageWithAllData));

		// execute chartbeat analytics tracking
		reportToChartbeat(AnalyticsController.getChartbeatAreas(pageWithAllData));
	}

	/**
	 * call to track page change automatically to all trackers
	 * 
	 * @param image
	 */
	public void reportPageChange(Image image) {
		// execute google analytics tracking
		reportToGoogleAnalytics(AnalyticsController.getAreas(image), image, Action.GALLERY_SWIPE);

		// execute netscope tracking
		reportToNetscope(AnalyticsController.getAreas(image));

		// execute chartbeat analytics tracking
		reportToChartbeat(AnalyticsController.getChartbeatAreas(image));
	}

	/**
	 * used to track google analytics screen view with empty data
	 * 
	 * @param screenName
	 */
	public void reportToGoogleAnalytics(String screenName) {
		// execute google analytics tracking
		reportToGoogleAnalytics(screenName, getGoogleAnalyticsMaps());
	}

	/**
	 * used to track google analytics screen view action open with some data
	 * 
	 * @param screenName
	 * @param content
	 */
	public void reportToGoogleAnalytics(String screenName, Content content) {
		// execute google analytics tracking
		reportToGoogleAnalytics(screenName, getGoogleAnalyticsContentScreenData(content));
	}

	/**
	 * track to google analytics specific action
	 * 
	 * @param screenName
	 * @param content
	 * @param action
	 */
	public void reportToGoogleAnalytics(String screenName, Content content, String action) {
		// execute google analytics tracking
		reportToGoogleAnalytics(screenName, getGoogleAnalyticsContentScreenData(content), action);
	}

	/**
	 * Image hits carry an empty URI and the author converted to text.
	 */
	public void reportToGoogleAnalytics(String screenName, Image image, String action) {
		// execute google analytics tracking
		reportToGoogleAnalytics(screenName, getGoogleAnalyticsContentScreenData(image), action);
	}

	/**
	 * track generic hash info
	 * 
	 * @param screenName
	 * @param map
	 */
	public void reportToGoogleAnalytics(String screenName, HashMap<String, String> map) {
		// execute google analytics tracking
		reportToGoogleAnalytics(screenName, map, Action.OPEN);
	}

	/**
	 * track google analytics to action specific with specific params
	 * 
	 * @param screenName
	 * @param map
	 * @param action
	 */
	public void reportToGoogleAnalytics(String screenName, HashMap<String, String> map, String action) {
		Log.e("RGM", "reportToGoogleAnalytics with name " + screenName);
		// With no tracker, Google Analytics hits are silently dropped.
		if (mTracker == null) {
			return;
		}

		// action must not be null. OPEN, in any case, sends a screen view, and any other value
		// sends an event with that action name.
		if (action.equalsIgnoreCase(Action.OPEN)) {
			// report google analytics
			mTracker.setScreenName(screenName);
			HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
			// A null or empty map sends the hit without custom parameters.
			if (map != null && !map.isEmpty()) {
				builder.setAll(map);
			}
			mTracker.send(builder.build());
		} else {
			// The tracker keeps this screen name for later hits as well, not just this event.
			mTracker.setScreenName(screenName);
			HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
			event.setAction(action);
			if (map != null && !map.isEmpty()) {
				event.setAll(map);
			}
			mTracker.send(event.build());
		}
	}

	/**
	 * track netscope simple use qA param
	 * 
	 * @param qAparam
	 */
	public void reportToNetscope(String qAparam) {
		// build hashmap with params to be tracked
		HashMap<String, String> map = new HashMap<String, String>();
		// The single value is sent under the key "qA".
		map.put("qA", qAparam);
		// send
		reportToNetscope(map);
	}

	/**
	 * track netscope with specific param list
	 * 
	 * @param map
	 */
	public void reportToNetscope(HashMap<String, String> map) {
		// track event type for all pages
		reportToNetscope(map, BaseEvent.EventType.FULL_PAGEVIEW);
	}

	/**
	 * track with specific params the action form
	 * 
	 * @param map
	 * @param eventType
	 */
	public void reportToNetscope(HashMap<String, String> map, BaseEvent.EventType eventType) {
		Log.e("RGM", "Netscope");
		if (map != null) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				Log.d("RGM", entry.getKey() + " = " + entry.getValue());
			}
		}

		AudienceConfig singleton = AudienceConfig.getSingleton();
		// Nothing is sent unless the shared AudienceConfig has both a hit collector host and a
		// script identifier.
		if (map != null && !TextUtils.isEmpty(singleton.getHitCollectorHost())
				&& !TextUtils.isEmpty(singleton.getScriptIdentifier())) {
			AudienceEvent event = new AudienceEvent(mContext);
			event.setHitCollectorHost(singleton.getHitCollectorHost());
			event.setScriptIdentifier(singleton.getScriptIdentifier());
			event.setEventType(eventType);
			event.setExtraParameters(map);
			event.sendEvent();
		}
	}

	public void reportToChartbeat(String path) {
		// Reports the view with an empty section name.
		com.chartbeat.androidsdk.Tracker.trackView(mContext, path, "");
	}

	public void reportToChartbeat(String path, String sectionName) {
		com.chartbeat.androidsdk.Tracker.trackView(mContext, path, sectionName);
	}

	/**
	 * params for google analytics page view without any info
	 */
	private HashMap<String, String> getGoogleAnalyticsMaps() {
		return new HashMap<String, String>();
	}

	/**
	 * return hash map with google analytics data regarding page info
	 */
	private HashMap<String, String> getGoogleAnalyticsContentScreenData(Content content) {
		HashMap<String, String> mapData = new HashMap<String, String>();

		// Concatenation turns the id into text, and a null value becomes "null".
		mapData.put(Index.ID, "" + content.getContentId());
		mapData.put(Index.URI, content.getSiteUrl());
		mapData.put(Index.AUTHOR, AnalyticsController.getAuthors(content));

		return mapData;
	}

	/**
	 * return hash map with google analytics data regarding page info
	 */
	private HashMap<String, String> getGoogleAnalyticsContentScreenData(Image image) {
		HashMap<String, String> mapData = new HashMap<String, String>();

		mapData.put(Index.ID, "" + image.getContentId());
		mapData.put(Index.URI, "");
		// A null author becomes the text "null" here, unlike getAuthors, which returns "".
		mapData.put(Index.AUTHOR, "" + image.getAutor());

		return mapData;
	}

	/**
	 * return a string with the authors in a content
	 * 
	 * @param content
	 */
	public static String getAuthors(Content content) {
		// Titles "A" and "B" give " A, B": each name is prefixed by a space, and only the final
		// comma is removed. Content that is null, or has no titled authors, gives "".
		String authors = "";

		if (content != null && content.getAutores() != null && content.getAutores().size() > 0) {
			for (Autor autor : content.getAutores()) {
				if (!TextUtils.isEmpty(autor.getTitle())) {
					authors = authors + (" " + autor.getTitle() + ",");
				}
			}

			if (!TextUtils.isEmpty(authors)) {
				authors = authors.substring(0, authors.length() - 1);
			}
		}

		return authors;
	}

	/**
	 * Builds the same " A, B" form as getAuthors, but returns "outros" when nothing is collected.
	 */
	public static String getAreas(Content content) {
		String areas = "";

		if (content != null && content.getAreas() != null && content.getAreas().size() > 0) {
			for (Area area : content.getAreas()) {
				if (!TextUtils.isEmpty(area.getName())) {
					areas = areas + (" " + area.getName() + ",");
				}
			}

			if (!TextUtils.isEmpty(areas)) {
				areas = areas.substring(0, areas.length() - 1);
			}
		}

		if (TextUtils.isEmpty(areas)) {
			areas = "outros";
		}

		return areas;
	}

	public static String getAreas(Image image) {
		String areas = "";

		if (image != null && image.getAreas() != null && image.getAreas().size() > 0) {
			for (Area area : image.getAreas()) {
				if (!TextUtils.isEmpty(area.getName())) {
					areas = areas + (" " + area.getName() + ",");
				}
			}

			if (!TextUtils.isEmpty(areas)) {
				areas = areas.substring(0, areas.length() - 1);
			}
		}

		if (TextUtils.isEmpty(areas)) {
			areas = "outros";
		}

		return areas;
	}

	/**
	 * Same as getAreas except the fallback is "OTHERS", so Chartbeat and the other trackers label
	 * empty areas differently.
	 */
	public static String getChartbeatAreas(Content content) {
		String areas = "";

		if (content != null && content.getAreas() != null && content.getAreas().size() > 0) {
			for (Area area : content.getAreas()) {
				if (!TextUtils.isEmpty(area.getName())) {
					areas = areas + (" " + area.getName() + ",");
				}
			}

			if (!TextUtils.isEmpty(areas)) {
				areas = areas.substring(0, areas.length() - 1);
			}
		}

		if (TextUtils.isEmpty(areas)) {
			areas = "OTHERS";
		}

		return areas;
	}

	public static String getChartbeatAreas(Image image) {
		String areas = "";

		if (image != null && image.getAreas() != null && image.getAreas().size() > 0) {
			for (Area area : image.getAreas()) {
				if (!TextUtils.isEmpty(area.getName())) {
					areas = areas + (" " + area.getName() + ",");
				}
			}

			if (!TextUtils.isEmpty(areas)) {
				areas = areas.substring(0, areas.length() - 1);
			}
		}

		if (TextUtils.isEmpty(areas)) {
			areas = "OTHERS";
		}

		return areas;
	}

}
