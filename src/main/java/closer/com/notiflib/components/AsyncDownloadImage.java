package closer.com.notiflib.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the image at the given URL off the main thread and hands it (null on failure) to the
 * listener.
 */
public class AsyncDownloadImage extends AsyncTask<String, Void, Bitmap> {
    private final IAsyncDownloadImage mListener;

    public AsyncDownloadImage(final IAsyncDownloadImage pListener) {
        mListener = pListener;
    }

    /** Blocking download; null when the image can't be fetched or decoded. */
    public static Bitmap download(final String pUrl) {
        try (InputStream yStream = new URL(pUrl).openStream()) {
            return BitmapFactory.decodeStream(yStream);
        } catch (final Exception e) {
            return null;
        }
    }

    @Override
    protected Bitmap doInBackground(final String... pUrls) {
        return download(pUrls[0]);
    }

    @Override
    protected void onPostExecute(final Bitmap pBitmap) {
        mListener.onBitmapDownloaded(pBitmap);
    }

    public interface IAsyncDownloadImage {
        void onBitmapDownloaded(Bitmap pBitmap);
    }
}
