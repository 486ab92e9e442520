/*
 * Classifies a Content or OpeningContent item by its media fields, telling whether it holds a
 * video, a graphic or a photo gallery, and returning the video source or the gallery size. It also
 * turns a timestamp string into a compact date. isVideo and getVideo test the same fields in the
 * same order, so getVideo returns non-null exactly when isVideo returns true. The OpeningContent
 * overloads of isVideo and isGraphic always return false, and only the images field decides
 * isPhotoGallery for OpeningContent.
 */
package com.obdero.correiodamanha.utils;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.OpeningContent;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ConfigUtils
{
    /**
     * Checks four places in order: the item's own source, the first video's source, the source of
     * the first video nested in that first video, and the live stream URL. The live stream branch
     * is an else-if, so it is reached only when the videos list is null or empty. A non-empty
     * videos list with no usable source returns false even if a live stream URL is set.
     */
    public static Boolean isVideo(Content content) {
        if (content.getSource() != null && !content.getSource().equalsIgnoreCase(""))
            return true;

        else if (content.getVideos() != null && content.getVideos().size()>0) {


            if (content.getVideos().get(0) != null && content.getVideos().get(0).getSource() != null && !content.getVideos().get(0).getSource().equalsIgnoreCase(""))
                return true;
            else if (content.getVideos().get(0) != null && content.getVideos().get(0).getVideos() != null && content.getVideos().get(0).getVideos().size() > 0 && content.getVideos().get(0).getVideos().get(0) != null && content.getVideos().get(0).getVideos().get(0).getSource() != null && !content.getVideos().get(0).getVideos().get(0).getSource().equalsIgnoreCase(""))
                return true;
        }
        else if (content.getUrlLiveStream() != null && !content.getUrlLiveStream().equals(""))
            return true;

        return false;
    }

    /**
     * Follows the same branch order as isVideo(Content) and returns the first non-empty source it
     * finds. It returns null in every case where isVideo returns false.
     */
    public static String getVideo(Content content) {
        if (content.getSource() != null && !content.getSource().equalsIgnoreCase(""))
            return content.getSource();

        else if (content.getVideos() != null && content.getVideos().size()>0) {


            if (content.getVideos().get(0) != null && content.getVideos().get(0).getSource() != null && !content.getVideos().get(0).getSource().equalsIgnoreCase(""))
                return content.getVideos().get(0).getSource();
            else if (content.getVideos().get(0) != null && content.getVideos().get(0).getVideos() != null && content.getVideos().get(0).getVideos().size() > 0 && content.getVideos().get(0).getVideos().get(0) != null && content.getVideos().get(0).getVideos().get(0).getSource() != null && !content.getVideos().get(0).getVideos().get(0).getSource().equalsIgnoreCase(""))
                return content.getVideos().get(0).getVideos().get(0).getSource();
        }
        else if (content.getUrlLiveStream() != null && !content.getUrlLiveStream().equals(""))
            return content.getUrlLiveStream();

        return null;
    }

    public static Boolean isVideo(OpeningContent content) {
        return false;
    }

    /**
     * Either a non-empty infographics list or a non-empty files list is enough.
     */
    public static Boolean isGraphic(Content content) {
        if (content.getInfografias() != null && content.getInfografias().size() > 0)
            return true;

        if (content.getFiles() != null && content.getFiles().size() > 0)
            return true;

        return false;
    }

    public static Boolean isGraphic(OpeningContent content) {
        return false;
    }

    /**
     * A gallery needs more than one entry, so a single image or a single gallery item returns
     * false. The gallery list is checked before the images list.
     */
    public static Boolean isPhotoGallery(Content content) {
        if (content.getFotoGalerias() != null && content.getFotoGalerias().size() > 1)
            return true;
        if (content.getImages() != null && content.getImages().size() > 1)
            return true;

        return false;
    }

    public static Boolean isPhotoGallery(OpeningContent content) {
        if (content.getImages() != null && content.getImages().size() > 1)
            return true;

        return false;
    }

    /**
     * Uses the same thresholds and order as isPhotoGallery, so it returns non-zero exactly when
     * that method returns true. For example, one gallery item and five images gives 5, because the
     * gallery list fails the greater-than-one test and the images list passes it.
     */
    public static int getPhotoGallerySize(Content content) {
        if (content.getFotoGalerias() != null && content.getFotoGalerias().size() > 1)
            return content.getFotoGalerias().size();
        if (content.getImages() != null && content.getImages().size() > 1)
            return content.getImages().size();

        return 0;
    }

    /**
     * Parses the pattern shown and returns year, month and day run together with no separators. A
     * month of 3 becomes "03" and a day of 7 becomes "07". Null or malformed input is caught and
     * yields an empty string.
     */
    public static String getDateEpaper(String date) {
        DateTimeFormatter dft = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
        try{
            DateTime dateTime = dft.parseDateTime(date);
            // Each ternary mixes a String and an int, so its type is Object, and the empty strings
            // make the + join the parts as text rather than add them.
            return  (dateTime.getYearOfEra() < 10 ? "0" + dateTime.getYearOfEra() : dateTime.getYearOfEra()) + "" +
                    (dateTime.getMonthOfYear() < 10 ? "0" + dateTime.getMonthOfYear() : dateTime.getMonthOfYear()) + "" +
                    (dateTime.getDayOfMonth() < 10 ? "0" + dateTime.getDayOfMonth() : dateTime.getDayOfMonth());
        }
        catch (Exception e)
        {
            return "";
        }
    }
}
