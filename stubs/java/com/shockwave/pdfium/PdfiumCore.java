// Stand-in for com.shockwave.pdfium.PdfiumCore (pdfium-android, whose native library can't load
// here): reads the page objects and their MediaBox sizes from the PDF bytes, and renders each page
// as a white sheet with a thin border. Outline and links are not read (empty lists).
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

import org.apache.commons.io.IOUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");

    private final int mDpi;

    public PdfiumCore(Context context) {
        mDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    /** Reads the whole file; the document keeps only the page sizes. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        return newDocument(IOUtils.toByteArray(new FileInputStream(fd.getFileDescriptor())), password);
    }

    /** Each object marked /Type /Page is a page, in file order; one without its own MediaBox takes the file's first one (inherited from the page tree). */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, "ISO-8859-1");
        Matcher box = MEDIA_BOX.matcher(text);
        SizeF inherited = box.find() ? size(box) : new SizeF(612, 792);
        List<SizeF> pages = new ArrayList<>();
        for (String object : text.split("endobj")) {
            if (!PAGE.matcher(object).find()) continue;
            box = MEDIA_BOX.matcher(object);
            pages.add(box.find() ? size(box) : inherited);
        }
        if (pages.isEmpty()) throw new IOException("Not a PDF document with pages");
        return new PdfDocument(pages);
    }

    private static SizeF size(Matcher box) {
        return new SizeF(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)), Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
    }

    public int getPageCount(PdfDocument doc) {
        return doc.mPages.size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    public void closeDocument(PdfDocument doc) {
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return (int) doc.mPages.get(index).getWidth();
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) doc.mPages.get(index).getHeight();
    }

    /** The page size in pixels at the screen's density (72 points to the inch). */
    public Size getPageSize(PdfDocument doc, int index) {
        SizeF page = doc.mPages.get(index);
        return new Size((int) (page.getWidth() * mDpi / 72), (int) (page.getHeight() * mDpi / 72));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    /** Draws the page, drawSizeX x drawSizeY placed at startX, startY; the bitmap lies within the page. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
        Paint border = new Paint();
        border.setColor(Color.LTGRAY);
        border.setStyle(Paint.Style.STROKE);
        new Canvas(bitmap).drawRect(startX, startY, startX + drawSizeX - 1, startY + drawSizeY - 1, border);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** Maps a rectangle in page points (origin bottom left) to the drawn page's pixels. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate, RectF coords) {
        SizeF page = doc.mPages.get(pageIndex);
        float sx = sizeX / page.getWidth(), sy = sizeY / page.getHeight();
        return new RectF(startX + coords.left * sx, startY + (page.getHeight() - coords.top) * sy,
                startX + coords.right * sx, startY + (page.getHeight() - coords.bottom) * sy);
    }
}
