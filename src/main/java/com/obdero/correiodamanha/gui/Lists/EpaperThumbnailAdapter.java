/*
 * Shows each page of a PDF file as a thumbnail row, rendered with PdfiumCore. The constructor
 * opens the file read-only into one native document that all binds share; each bind opens the page
 * at that position, renders it at a quarter of its size into a bitmap and hands the bitmap to a
 * WidgetHolder. The document is closed when the adapter is detached from its RecyclerView.
 */
package com.obdero.correiodamanha.gui.Lists;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.view.widgets.WidgetHolder;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;

public class EpaperThumbnailAdapter
        extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private File mFile;
    private Context context;
    private PdfiumCore pdf;
    /**
     * Null when opening failed; getItemCount then returns 0, so no bind reads it.
     */
    private PdfDocument pdfDocument;


    public EpaperThumbnailAdapter(Context _context, File mfile) {
        context = _context;
        mFile = mfile;
        pdf = new PdfiumCore(context);

        try {
            // If opening fails, the exception is only logged and pdfDocument stays null: the
            // adapter then has no rows.
            pdfDocument = pdf.newDocument(ParcelFileDescriptor.open(mFile, ParcelFileDescriptor.MODE_READ_ONLY));
        }catch(Exception e){
            Log.d("why",e.toString());
        }

    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Guarded because opening may have failed and left no document to close.
        if (pdfDocument != null)
            pdf.closeDocument(pdfDocument);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder holder = null;

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.thumb_epaper, parent, false);
        holder = new WidgetHolder(view, context);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Opens the page for this position before its size is read and it is drawn.
        pdf.openPage(pdfDocument, position);

        // thumbnails are rendered at a quarter of the page size
        int width = (int) (0.25 * pdf.getPageWidthPoint(pdfDocument, position));
        // Sizes are in points, truncated to int: a 595 by 842 point page gives 148 by 210 pixels.
        int height = (int) (0.25 * pdf.getPageHeightPoint(pdfDocument, position));

        // RGB_565 uses two bytes per pixel and no alpha, so that example page takes 148 × 210 × 2
        // = 62,160 bytes.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        pdf.renderPageBitmap(pdfDocument, bmp, position, 0, 0, width, height);

        ((WidgetHolder) holder).setContent(bmp);
    }


    @Override
    public int getItemCount() {
        // One row per page of the PDF, none when it could not be opened.
        return pdfDocument == null ? 0 : pdf.getPageCount(pdfDocument);
    }


    @Override
    public int getItemViewType(int position) {
        // Each page gets its own view type, so a holder is only reused for the same position.
        return position;
    }
}
