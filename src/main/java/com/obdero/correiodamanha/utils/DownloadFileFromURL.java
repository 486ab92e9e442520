/*
 * Downloads a URL into a local file on a background thread and delivers the file to a listener,
 * which also receives the total size and the byte count of each chunk. Singleton.getFileForUrl
 * chooses the local path. If that file already exists and is not empty, it is returned without any
 * network access. Bytes are written to a ".temp" sibling, which is renamed to the final path only
 * if the task was not cancelled. setOnCompleteListener must be called before execute, because
 * doInBackground calls the listener without a null check.
 */
package com.obdero.correiodamanha.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.obdero.cmbusiness.singleton.Singleton;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileFromURL extends AsyncTask<String, Void, File>
{
    private Context mContext;
    private String mUrl;
    private File mFile;
    private File mTempFile;
    private OnEpaperDownloadAsyncTaskCompleteListener mDownloadListener;

    /**
     * The size and chunk callbacks run on the background thread. The completion callback runs from
     * onPostExecute on the main thread.
     */
    public interface OnEpaperDownloadAsyncTaskCompleteListener
    {
        void onEpaperSizeReceived(int size);
        void onEpaperChunkDownloaded(int size);
        void onEpaperDownloadAsyncTaskComplete(File file);
    }

    public DownloadFileFromURL(Context context, String url)
    {
        mContext = context;
        mUrl = url;
    }

    @Override
    protected File doInBackground(String... fUrl)
    {
        DataInputStream in = null;
        FileOutputStream fout = null;
        try {

            URL url = new URL(fUrl[0]);
            mFile = Singleton.getFileForUrl(mContext, url);

            // A missing or zero-length file counts as absent, so only a file with at least one
            // byte is reused.
            if ((mFile == null || !mFile.exists() ? 0 : mFile.length()) >= 1) {
                return mFile;
            }

            // A separate connection is opened only to read the content length, which is -1 when
            // the server does not send one. The body is then read through a fresh stream from
            // url.openStream.
            HttpURLConnection conn = (HttpURLConnection) new URL(fUrl[0]).openConnection();
            conn.connect();
            int totalSize = conn.getContentLength();
            conn.disconnect();

            mDownloadListener.onEpaperSizeReceived(totalSize);

            // The temp path is the final path with ".temp" appended, so the real file never
            // appears half-written.
            mTempFile = new File(mFile + ".temp");

            // Deletes a leftover temp file from an earlier interrupted run.
            if (mTempFile.exists()) {
                mTempFile.delete();
            }

            in = new DataInputStream(url.openStream());
            byte[] buffer = new byte[1024];
            int len;

            fout = new FileOutputStream(mTempFile);

            // A cancel stops the loop at the next chunk and leaves the partial temp file unrenamed.
            while (!isCancelled() && (len = in.read(buffer)) > 0) {
                fout.write(buffer, 0, len);
                mDownloadListener.onEpaperChunkDownloaded(len);
            }

            // A cancelled download keeps only the partial temp file, and mFile is left missing or
            // unchanged.
            if (!isCancelled())
                mTempFile.renameTo(mFile);

        }
        catch (final Exception ex)
        {
            // After any failure the method still falls through and returns mFile, which may be
            // null or may not exist on disk.
            Log.e("Error: ", ex.toString());
            // A Toast needs a Looper, so it is made and shown on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    Toast.makeText(mContext,  ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }

        finally {

            // Both streams are closed here on success, failure and cancel alike, and close errors
            // are ignored.
            try {

                if (fout != null)
                    fout.close();

                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }



        // The path is returned whether or not a file was actually written there.
        return mFile;
    }

    @Override
    protected void onPostExecute(File file)
    {
        try
        {
            super.onPostExecute(file);

            // The listener is cleared after its first delivery, so completion is reported at most
            // once. A null result, such as one caused by a bad URL, reports nothing.
            if (mDownloadListener != null && file != null)
            {
                mDownloadListener.onEpaperDownloadAsyncTaskComplete(file);
                mDownloadListener = null;
            }
        }
        catch (Exception e)
        {
            Log.d("ERROR MINE", e.toString());
            Toast.makeText(mContext,  e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    /**
     * Must be set before execute, because doInBackground calls the size and chunk callbacks on
     * this listener.
     */
    public void setOnCompleteListener(OnEpaperDownloadAsyncTaskCompleteListener listener) {
        this.mDownloadListener = listener;
    }
}
