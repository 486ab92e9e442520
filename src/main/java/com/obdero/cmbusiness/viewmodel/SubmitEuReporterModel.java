/*
 * Builds and posts a reporter submission. sendEuReporter derives a date-based MD5 token and turns
 * any attached file paths into Base64 strings, sorted into images and at most one video. It wraps
 * them with the contact fields in a ReporterRequestBody and enqueues it through APIClient. The
 * outcome reaches the SubmitReporterListener, which is either the Context itself or one passed in,
 * through notifyUser plus submitFinished or canceledSubmit. onDestroy drops the listener, so
 * network callbacks that arrive later return early.
 */
package com.obdero.cmbusiness.viewmodel;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.obdero.cmbusiness.service.APIClient;
import com.obdero.cmbusiness.service.model.ReporterRequestBody;
import com.obdero.cmbusiness.service.model.ReporterResponse;
import com.obdero.cmbusiness.service.wrapper.NewsSectionWrapper;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitEuReporterModel extends ViewModel {

    private final static String TAG = "SubmitEuReporterModel";

    private APIClient mClient;
    private SubmitReporterListener mListener;
    private List<NewsSectionWrapper> mNewsItems;

    public SubmitEuReporterModel(Context context) {
        super(context);
        mClient = new APIClient();
        // The Context must implement SubmitReporterListener, or this cast throws
        // ClassCastException.
        mListener = (SubmitReporterListener) context;
        Log.w(TAG, "Parsed news");
    }

    public SubmitEuReporterModel(Context context, SubmitReporterListener submitReporterListener) {
        super(context);
        mClient = new APIClient();
        mListener = submitReporterListener;
        Log.w(TAG, "Parsed news");
    }

    @Override
    public void onDestroy() {
        // Cleared before the base teardown; both network callbacks test for null and then skip
        // every listener call.
        mListener = null;
        super.onDestroy();
    }

    public void sendEuReporter(Context context, String textToSend, String name, String email, String phone, List<String> uploadItems) {
        // Date stamp in yyyyMMdd form

        String dateFormatted = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());

        // The token text is cmjornal followed by today's date as yyyyMMdd. It is hashed whole
        // because limitSize is false, so the value sent changes only when the date changes.
        String digest = String.format(Locale.getDefault(), "cmjornal%s", dateFormatted);

        digest = md5(digest, false);

        ReporterRequestBody body = null;
        if (uploadItems != null) {
            // Encoding runs on the calling thread before the request is queued, and each file is
            // read fully into memory.
            ArrayList<ArrayList<String>> listResult = getArrayListBase64(uploadItems);

            String videoSingle = "";
            // Only a single encoded video is sent: with zero videos, or two or more (say two clips
            // both encoded), videoSingle stays empty and no video is posted.
            if (listResult.get(1).size() == 1)
                videoSingle = listResult.get(1).get(0);

            body = new ReporterRequestBody(digest, listResult.get(0), videoSingle, name, email, phone, textToSend);
        } else {
            // Without attachments both media fields are null rather than empty.
            body = new ReporterRequestBody(digest, null, null, name, email, phone, textToSend);
        }



        APIClient.postEuReporter(body).enqueue(new Callback<ReporterResponse>() {
            @Override
            public void onResponse(Call<ReporterResponse> call, Response<ReporterResponse> response) {
                if (mListener == null) return;
                ReporterResponse result = response.body();
                // A missing body, which Retrofit gives for non-2xx responses, counts as failure
                // just like Success being false.
                if (result != null && result.Success) {
                    mListener.notifyUser("Reportagem enviada");
                    mListener.submitFinished();
                } else {
                    mListener.canceledSubmit();
                    mListener.notifyUser("Erro a enviar. Verifique os campos e tente novamente");
                }
            }

            @Override
            public void onFailure(Call<ReporterResponse> call, Throwable t) {
                t.printStackTrace();
                if (mListener == null) return;
                mListener.canceledSubmit();
                mListener.notifyUser("Erro a enviar. Tente novamente");
            }
        });
    }

    /**
     * Returns a two-element list: index 0 holds image Base64 strings and index 1 video ones, each
     * in input order. The type is guessed from the file name's extension, so a path with an
     * unknown or missing extension yields null and is treated as video. A file that fails to read
     * is skipped and the listener told, while the remaining files are still processed.
     */
    private ArrayList<ArrayList<String>> getArrayListBase64(List<String> uploadItems) {
        ArrayList<ArrayList<String>> result = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> videos = new ArrayList<>();

        result.add(images);
        result.add(videos);

        for (String s : uploadItems) {
            String mimeTypeFound = URLConnection.guessContentTypeFromName(s);
            if (mimeTypeFound != null && mimeTypeFound.startsWith("image")) {
                try {
                    images.add(getBase64FromImagePath(s));
                } catch (IOException e) {
                    e.printStackTrace();
                    mListener.notifyUser("Erro a processar imagens. Verifique se o ficheiro está guardado no dispositivo e tente novamente");
                } catch (Exception e) {
                    e.printStackTrace();
                    mListener.notifyUser("Erro a processar imagens. Reduza o número de imagens e tente novamente");
                }
            } else {
                // the rest is assumed to be a video
                try {
                    videos.add(getBase64FromVideoPath(s));
                } catch (IOException e) {
                    e.printStackTrace();
                    mListener.notifyUser("Erro a processar o vídeo. Verifique se o ficheiro está guardado no dispositivo e tente novamente");
                } catch (Exception e) {
                    e.printStackTrace();
                    mListener.notifyUser("Erro a processar o vídeo. Reduza o tamanho do vídeo e tente novamente");
                }
            }
        }

        return result;
    }

    /**
     * Reads the whole file and encodes it with Base64.DEFAULT, which wraps output lines;
     * try-with-resources closes the stream even when reading fails.
     */
    private String getBase64FromImagePath(String imagePath) throws Exception {
        try (FileInputStream fis = new FileInputStream(imagePath)) {
            byte[] byteArray = IOUtils.toByteArray(fis);
            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
    }

    /**
     * Same steps as getBase64FromImagePath.
     */
    private String getBase64FromVideoPath(String videoPath) throws Exception {
        try (FileInputStream fis = new FileInputStream(videoPath)) {
            byte[] byteArray = IOUtils.toByteArray(fis);
            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
    }

    /**
     * Returns the lowercase 32-character hex MD5 of s, hashing only the first 50 characters when
     * limitSize is true and s is longer, or null if MD5 is unavailable. getBytes uses the default
     * charset, so non-ASCII text hashes according to that charset.
     */
    public static String md5(String s, boolean limitSize) {
        String MD5 = "MD5";

        // only pick first 50 chars if text is bigger and limitSize = true
        if (s.length() > 50 && limitSize)
            s = s.substring(0, 50);

        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String (two digits per byte)
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(Integer.toHexString(0xFF & messageDigest[i] | 0x100).substring(1, 3));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    private void OnErrorFound(final int errorMessageResId){
        mListener.showError();
    }

    /**
     * Receives the result of sendEuReporter and any file-encoding errors; notifyUser gets text
     * ready to show to the user.
     */
    public interface SubmitReporterListener{
        void showError();
        void submitFinished();
        void canceledSubmit();
        void notifyUser(String s);
    }
}
