// Stand-in for com.shockwave.pdfium.PdfDocument (pdfium-android, whose native library can't load
// here): an opened document, kept as the size of each page in points.
package com.shockwave.pdfium;

import android.graphics.RectF;

import com.shockwave.pdfium.util.SizeF;

import java.util.List;

public class PdfDocument {

    final List<SizeF> mPages;

    PdfDocument(List<SizeF> pages) {
        mPages = pages;
    }

    /** The document's information dictionary; not read by this stand-in. */
    public static class Meta {
    }

    /** An outline entry; this stand-in reads no outline. */
    public static class Bookmark {
    }

    /** A link on a page; this stand-in reads no link annotations. */
    public static class Link {
        RectF mBounds;
        Integer mDestPageIdx;
        String mUri;

        public RectF getBounds() {
            return mBounds;
        }

        public Integer getDestPageIdx() {
            return mDestPageIdx;
        }

        public String getUri() {
            return mUri;
        }
    }
}
