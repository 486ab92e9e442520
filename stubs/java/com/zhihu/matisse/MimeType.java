/**
 * Stand-in for Matisse's MimeType (not served): picture and video types with their file
 * extensions.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("jpg", "jpeg"), PNG("png"), GIF("gif"), BMP("bmp"), WEBP("webp"),
    MP4("mp4", "m4v"), THREEGPP("3gp"), MPEG("mpeg", "mpg"), QUICKTIME("mov"), WEBM("webm"), MKV("mkv"), AVI("avi");

    public final String[] mExtensions;

    MimeType(String... extensions) {
        mExtensions = extensions;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
