/*
 * Turns content model values into things the UI can draw: drawable IDs for content-type labels,
 * full image URLs chosen from a size list, and ad sizes for named ad slots. Both getBestImagePath
 * overloads share the static imagePath prefix, read from the Singleton on first use, and apply the
 * same rules to the source that UiUtils picks. The Content overload first finds a size list
 * through getImage, which checks the content's image-bearing collections in a fixed order.
 */
package com.obdero.correiodamanha.mapper;

import android.text.TextUtils;
import android.util.Log;

import com.obdero.cmbusiness.service.model.Autor;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Image;
import com.obdero.cmbusiness.service.model.SizeListHandMade;
import com.obdero.cmbusiness.service.model.Video;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.utils.UiUtils;
import com.google.android.gms.ads.AdSize;

public class CommonMapper {

    /**
     * Sentinel for "no icon". getImageResource returns it for blank, None and unrecognised names,
     * so callers must test for it before using the value as a drawable ID.
     */
    public static final int EMPTY = -1;

    public static final String EMPTY_NAME = "None";
    public static final String IC_VIDEO = "Video";
    public static final String IC_PHOTO = "Photo";
    public static final String IC_CHARTS = "Charts";
    public static final String IC_REPORTER = "Reporter";

    /**
     * Base URL put in front of relative image sources. It is copied from the Singleton only while
     * it is null, so once set it is not read again.
     */
    private static String imagePath;


    /**
     * Compares case-insensitively in a fixed order. Video and Reporter share the play icon, while
     * Photo and Charts each have their own. Any other text, including null, empty or None, returns
     * EMPTY. For example, "charts" yields the charts drawable.
     */
    public static int getImageResource(String str) {
        int resource = EMPTY;

        if (TextUtils.isEmpty(str) || EMPTY_NAME.equalsIgnoreCase(str)) {
            return resource;
        } else if (IC_VIDEO.equalsIgnoreCase(str) || IC_REPORTER.equalsIgnoreCase(str)) {
            return R.drawable.ic_videos_play;
        } else if (IC_PHOTO.equalsIgnoreCase(str)) {
            return R.drawable.ic_action_photo_x3;
        } else if (IC_CHARTS.equalsIgnoreCase(str)) {
            return R.drawable.ic_action_graficos_x3;
        }
        return resource;
    }

    public static String getBestImagePath(int width, int height, SizeListHandMade sizes) {
        if (imagePath == null) {
            imagePath = Singleton.getInstance().getImageUrl();
        }

        String source = UiUtils.pickClosestResImageSource(width, height, sizes);
        String returnString = null;
        if (source == null) {
            returnString = null;
        } else if (source.contains("http")) {
            returnString = source;
        } else if (source.contains("/storage/")) {
            returnString = "file://" + source;
        } else {
            returnString = imagePath + source;
        }

        return returnString;
    }

    /**
     * The sizes come from getImage, so content must be non-null. index selects the entry in
     * whichever collection matches first.
     */
    public static String getBestImagePath(int width, int height, Content content, int index) {
        SizeListHandMade sizes = getImage(content, index);

        if (imagePath == null) {
            imagePath = Singleton.getInstance().getImageUrl();
        }

        String source = UiUtils.pickClosestResImageSource(width, height, sizes);

        String returnString = null;
        if (source == null) {
            returnString = null;
        } else if (source.contains("http")) {
            returnString = source;
        } else if (source.contains(("/storage/"))) {
            returnString = "file://" + source;
        } else {
            returnString = imagePath + source;
        }

        return returnString;
    }

    /**
     * Returns the image sizes for the given index, looked up in order in the opening content,
     * images, photo galleries, videos, infographics and authors; null if none is found.
     */
    public static SizeListHandMade getImage(Content content, int index) {
        // Opening-content sizes are returned whatever the index, so every index gives the same
        // list when they are present.
        if (content.getOpeningContent() != null && content.getOpeningContent().getSizes() != null) {
            return content.getOpeningContent().getSizes();
        } else if (content.getOpeningContent() != null && content.getOpeningContent().getImages() != null && content.getOpeningContent().getImages().size() > index &&
                content.getOpeningContent().getImages().get(index).getSizes() != null) {
            return content.getOpeningContent().getImages().get(index).getSizes();
        } else if (content.getImages() != null && content.getImages().size() > index) {
            return content.getImages().get(index).getSizes();
        } else if (content.getFotoGalerias() != null && content.getFotoGalerias().size() > index) {
            return content.getFotoGalerias().get(index).getSizes();
        } else if (content.getVideos() != null && content.getVideos().size() > index &&
                content.getVideos().get(index).getImages() != null && content.getVideos().get(index).getImages().size() > index &&
                content.getVideos().get(index).getImages().get(index).getSizes() != null) {
            // The same index selects both the outer entry and its nested image. For example, index
            // 1 needs at least two videos, and the second video must hold at least two images.
            return content.getVideos().get(index).getImages().get(index).getSizes();
        } else if (content.getInfografias() != null && content.getInfografias().size() > index &&
                content.getInfografias().get(index).getImages() != null && content.getInfografias().get(index).getImages().size() > index &&
                content.getInfografias().get(index).getImages().get(index).getSizes() != null) {
            return content.getInfografias().get(index).getImages().get(index).getSizes();
        } else if (content.getAutores() != null && content.getAutores().size() > index &&
                content.getAutores().get(index).getImages() != null && content.getAutores().get(index).getImages().size() > index &&
                content.getAutores().get(index).getImages().get(index).getSizes() != null) {
            return content.getAutores().get(index).getImages().get(index).getSizes();
        }
        return null;
    }

    /**
     * Resolves by name first, then by device type. Leaderboard and Mrec apply on every device,
     * Banner only on tablets and Splash only on non-tablets. On a non-tablet, a null adName
     * reaches adName.equalsIgnoreCase and throws NullPointerException.
     */
    public static final AdSize getAdSize(String adName) {
        Log.d("MFVM", "getAdSize(); ADTYPE - " + adName);
        if ("Leaderboard".equalsIgnoreCase(adName)) {
            Log.d("MFVM", "getAdSize(); ADTYPE - AD_TYPE_LEADERBOARD - " + adName);
            return new AdSize(AdSize.FULL_WIDTH, AdSize.AUTO_HEIGHT);
        } else if ("Mrec".equalsIgnoreCase(adName)) {
            Log.d("MFVM", "getAdSize(); ADTYPE - AD_TYPE_MREC - " + adName);
            return AdSize.MEDIUM_RECTANGLE;
        }
        if (Singleton.isTablet()) {
            if ("Banner".equalsIgnoreCase(adName)) {
                Log.d("MFVM", "getAdSize(); ADTYPE - AD_TYPE_BANNER - " + adName);
                return AdSize.BANNER;
            }
        } else {
            if (adName.equalsIgnoreCase("Splash")) {
                Log.d("MFVM", "getAdSize(); ADTYPE - Splash - " + adName);
                // The Splash size swaps width and height between portrait and landscape.
                if (Singleton.isPortrait()) {
                    return Singleton.isTablet() ? new AdSize(768, 1024) : new AdSize(320, 480);
                } else {
                    return Singleton.isTablet() ? new AdSize(1024, 768) : new AdSize(480, 320);
                }
            }
        }
        // Reached by unknown names, by Banner on non-tablets and by Splash on tablets.
        Log.d("MFVM", "getAdSize(); ADTYPE - FULL - " + adName);
        return new AdSize(AdSize.FULL_WIDTH, AdSize.AUTO_HEIGHT);
    }

}
