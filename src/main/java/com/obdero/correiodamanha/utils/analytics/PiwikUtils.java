/*
 * Builds a path-like action string for an article and sends it, with a dated variant, to an
 * analytics URL taken from the app's configuration. sendData(Content) builds both strings with
 * generateArticleAction and passes them to sendData(String, String), which fills placeholders in
 * the configured URL and fires an asynchronous request. All three methods first check the
 * disablePiwik flag, which is set to true and not changed here, so each returns at once.
 */
package com.obdero.correiodamanha.utils.analytics;

import android.text.TextUtils;
import android.util.Log;

import com.obdero.cmbusiness.service.APIClient;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.configuration.Analytic;
import com.obdero.cmbusiness.singleton.Singleton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PiwikUtils {

    public static String generateArticleAction(Content content, boolean withDate) {
        if (disablePiwik) {
            return "";
        }
        String areaName = "";
        // Uses the first area's name only when the list is non-empty and that entry and its name
        // are present; otherwise the area segment is empty, giving a path like "/Title".
        if (content.getAreas() != null && content.getAreas().size() > 0
                && content.getAreas().get(0) != null && !TextUtils.isEmpty(content.getAreas().get(0).getName())) {
            areaName = content.getAreas().get(0).getName();
        }
        String title = content.getTitle();
        String dteCreation = content.getDteCreation();
        Date creationDate = null;
        try {
            creationDate = new SimpleDateFormat("dd MMM yyyy HH:mm:ss.SSS Z", Locale.ENGLISH).parse(dteCreation);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed the raw creation string is kept as the date segment; on success it
        // becomes yyyy/MM/dd in the device's default time zone, so withDate true gives
        // "yyyy/MM/dd/Portugal/Title".
        if (creationDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            dteCreation = sdf.format(creationDate);
        }

        return (withDate ? (dteCreation + "/") : "") + areaName + "/" + title;
    }

    private static Boolean disablePiwik = true;

    public static void sendData(String action, final String actionWithDate) {
        if(disablePiwik)
            return;
        Log.i("MFVM - Analytics", action);
        Analytic obderoAnalytic = Singleton.getInstance().getAnalytics(
                "ObderoAnalytics");
        String analyticsURL = null;
        if (obderoAnalytic != null) {
            analyticsURL = obderoAnalytic.url;
        }

        if (TextUtils.isEmpty(analyticsURL)) {
            return;
        }

        try {
            String id = (obderoAnalytic.identifier != null) ? obderoAnalytic.identifier : "4";
            analyticsURL = analyticsURL.replace("@Identifier", id);
            analyticsURL = analyticsURL.replace("@Device", "android_phone");
            // @ActionWDate is replaced before @Action because @Action is its prefix; the reverse
            // order would turn it into the action text followed by a stray "WDate". URLEncoder
            // writes spaces as "+", changed here to "%20", while a literal "+" is already encoded
            // as %2B.
            analyticsURL = analyticsURL.replace("@ActionWDate", URLEncoder.encode(actionWithDate,"utf-8").replace("+", "%20"));
            analyticsURL = analyticsURL.replace("@Action", URLEncoder.encode(action,"utf-8").replace("+", "%20"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Log.i("MFVM - Analytics - URL", analyticsURL);

        // The request runs asynchronously and its outcome is only logged; a non-successful
        // response is passed over without any log.
        new APIClient().obderoAnalytics(analyticsURL, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response != null && response.isSuccessful()) {
                    Log.i("MFVM - Analytics", "Success");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e("MFVM - Analytics", "FAILURE");
            }
        });
    }

    public static void sendData(Content content) {
        if(disablePiwik)
            return;
        sendData(generateArticleAction(content, false), generateArticleAction(content, true));
    }
}
