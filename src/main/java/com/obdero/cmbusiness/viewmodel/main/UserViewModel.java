/*
 * Keeps the app's user session, alert keywords, subscription status, e-paper links and store
 * purchase receipts, all through static helpers that read and write the shared Singleton state and
 * the Preferences store. Login opens an external authentication page; onLogin later receives the
 * token, stores it, fetches the user info and posts a sticky LoginEvent with the outcome.
 * Subscription status is taken first from the API user info and then from the store end date that
 * sendPurchaseReceipt saves. A receipt saved while no user token exists is flagged and sent again
 * by onLogin once a user signs in. The md5 and convertDate helpers build and check the hashed
 * tokens used in e-paper URLs and receipt validation.
 */
package com.obdero.cmbusiness.viewmodel.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import closer.com.notiflib.ws.EasyNotificationClient;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.obdero.cmbusiness.R;
import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.dal.domain.LoginEvent;
import com.obdero.cmbusiness.service.APIClient;
import com.obdero.cmbusiness.service.model.common.logger.Log;
import com.obdero.cmbusiness.service.model.configuration.AutenticationService;
import com.obdero.cmbusiness.service.model.purchase_receipt.Result;
import com.obdero.cmbusiness.service.model.user_configuration.Alert;
import com.obdero.cmbusiness.service.model.user_configuration.UserInfo;
import com.obdero.cmbusiness.service.model.user_configuration.UserSubscription;
import com.obdero.cmbusiness.singleton.NotificationCallbackHandler;
import com.obdero.cmbusiness.singleton.Singleton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserViewModel
{
    /**
     * When a session is already active this only shows a red snackbar; otherwise it opens the
     * authentication service URL with an ACTION_VIEW intent. It does nothing when no
     * authentication service is configured or its URL is empty.
     */
    public static void login(View view)
    {
        if(Singleton.getInstance().isUserLogged())
        {
            Snackbar snackbar = Snackbar.make(view, "Já tem uma sessão ativa.", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(Color.RED);
            snackbar.show();
        }
        else
        {
            AutenticationService autenticationService = Singleton.getInstance().getAutenticationService();
            if(autenticationService == null)
                return;

            String url = autenticationService.authenticationUrl;
            if(!TextUtils.isEmpty(url))
            {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(i);
            }
        }
    }

    public static Boolean isUserLogged()
    {
        return Singleton.getInstance().isUserLogged();
    }

    /**
     * Chooses logout or login from the current Singleton session state, so the same control can
     * toggle between the two.
     */
    public static void loginOrLogout(View view)
    {
        if(isUserLogged())
            logout(view.getContext());
        else
            login(view);
    }

    public static void logout(Context context)
    {
        // Registers the device with a null user before the token and user info are cleared.
        EasyNotificationClient.registerUserDevice(context, null, NotificationCallbackHandler.create());

        // Both setters receive the context, so the cleared values are also stored through it, not
        // only held in memory.
        Singleton.getInstance().setUserAuthToken(null, context);
        Singleton.getInstance().setUserInfo(null, context);
    }

    /**
     * Does nothing, and posts no LoginEvent, when either the token or the configured
     * authentication URL is empty.
     */
    public static void onLogin(String authToken, final Context context)
    {
        final String url = Singleton.getInstance().getAuthenticationServiceUrl();
        if(!TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(url))
        {
            // The token is stored before the request runs, so it is already set even if user info
            // cannot be fetched.
            Singleton.getInstance().setUserAuthToken(authToken, context);
            // The token is put into the URL by replacing the "@Token" marker in the configured
            // service URL.
            APIClient.authenticateUser(url.replace("@Token", authToken), new Callback<UserInfo>()
            {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> response)
                {
                    if (!(response.isSuccessful() && response.body() != null))
                    {
                        // Events are posted sticky, so a subscriber that registers after the
                        // response arrives still gets the latest login result.
                        EventBus.getDefault().postSticky(new LoginEvent(false));
                        return;
                    }

                    Singleton.getInstance().setUserInfo(response.body(), context);

                    if (Preferences.getIsReceiptToSend(context))
                    {
                        // The three stored items are read back in the order
                        // putSubscriptionReceiptData saves them: bundle identifier, product id,
                        // transaction id.
                        List<String> subscriptionReceiptData = Preferences.getSubscriptionReceiptData(context);
                        sendPurchaseReceipt(context, subscriptionReceiptData.get(0), subscriptionReceiptData.get(1), subscriptionReceiptData.get(2));
                    }

                    EventBus.getDefault().postSticky(new LoginEvent(true));
                }

                @Override
                public void onFailure(Call<UserInfo> call, Throwable t)
                {
                    Log.w("ERRO", "rrr");
                    EventBus.getDefault().postSticky(new LoginEvent(false));
                }
            });
        }
    }

    //region get alertas

    public static Set<String> getUserAlerts(boolean withExternalIdOnly)
    {
        List<Alert> alerts = Singleton.getInstance().getUserAlerts();
        Set<String> alertSet = new HashSet<String>();
        for (Alert alert: alerts)
        {
            // With withExternalIdOnly false every alert text is kept; with true only alerts that
            // have an external id are kept. The Set drops duplicate texts.
            if(!withExternalIdOnly || (withExternalIdOnly && alert.getExternalID() != null))
                alertSet.add(alert.getAlertText());
        }

        return alertSet;
    }

    /**
     * Returns the intersection of the locally selected keywords with the texts of all the user's
     * alerts, ignoring external ids.
     */
    public static Set<String> getUserAlertsInterception(Context context)
    {
        Set<String> categoriaValues = Preferences.getSelectedKeywords(context);
        Set<String> allKeywords = getUserAlerts(false);

        Set<String> matchKeywords = new HashSet<String>();

        for (String k:allKeywords)
            if (categoriaValues.contains(k))
                matchKeywords.add(k);

        return matchKeywords;
    }

    /**
     * Gives the same result as getUserAlerts(true): texts of alerts that carry an external id.
     */
    public static Set<String> getUsersMenuAlert()
    {
        List<Alert> alerts = Singleton.getInstance().getUserAlerts();
        Set<String> alertSet = new HashSet<String>();
        for (Alert alert: alerts)
        {
            if(alert.getExternalID() != null)
                alertSet.add(alert.getAlertText());
        }

        return alertSet;
    }

    //endregion

    //region getSetUserAlert

    public static void addRemoveUserAlerts(String term, String externalID, boolean add) {
        // Without an auth token no request is made and the cached alerts stay unchanged.
        if (Singleton.getInstance().getAuthToken() != null) {
            String cmd = "";
            if (add == true) {
                cmd = "AddUserAlert";
            } else {
                cmd = "RemoveUserAlert";
            }

            APIClient.addRemoveUserAlert(cmd, Singleton.getInstance().getAuthToken(), term, externalID, new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful() && response.code() == 200) {

                        Log.d("UserViewModel", response.toString());
                        // After a successful add or remove the whole alert list is fetched again
                        // and replaces the cached one; the cache is not edited locally, and a
                        // failed refetch leaves the old list in place.
                        APIClient.getUserAlerts("GetUserAlerts", Singleton.getInstance().getAuthToken(), new Callback<List<Alert>>() {
                            @Override
                            public void onResponse(Call<List<Alert>> call, Response<List<Alert>> response) {

                                if (response.isSuccessful() && response.body() != null)
                                    Singleton.getInstance().setUserAlerts(response.body());
                            }

                            @Override
                            public void onFailure(Call<List<Alert>> call, Throwable t) {

                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    Log.d("UserViewModel", t.getMessage());
                }
            });
        }
    }

    //endregion

    //region isSubscriptionsActive

    public static Boolean isSubscriptionsActive(Context context)
    {
        // Checks two sources in order: the first API subscription, then the store end date; either
        // one being current gives true.
        boolean isSubscriptionsActive = false;

        // Valida pela API
        UserInfo userInfo = Singleton.getInstance().getUserInfo();
        if(userInfo != null && userInfo.getUserSubscriptions() != null && userInfo.getUserSubscriptions().size() > 0)
        {
            UserSubscription userSubscription = userInfo.getUserSubscriptions().get(0);

            if(userSubscription != null && !TextUtils.isEmpty(userSubscription.getDteInit()) && !TextUtils.isEmpty(userSubscription.getDteEnd()))
            {
                // substring(6, lastIndexOf('+')) drops a six-character prefix and the offset, so
                // "/Date(1500000000000+0000)/" gives 1500000000000 ms, divided by 1000 to
                // 1500000000 seconds. A value without '+' makes lastIndexOf return -1 and
                // substring throw.
                long dteInit = Long.parseLong(userSubscription.getDteInit().substring(6, userSubscription.getDteInit().lastIndexOf('+'))) / 1000;
                long dteEnd = Long.parseLong(userSubscription.getDteEnd().substring(6, userSubscription.getDteEnd().lastIndexOf('+'))) / 1000;

                long now = (System.currentTimeMillis() / 1000);

                // Both bounds are strict, so the exact start and end seconds count as inactive.
                isSubscriptionsActive = (dteInit < now && now < dteEnd);

                if(isSubscriptionsActive)
                    return isSubscriptionsActive;
            }
        }

        // Valida pela compra na loja
        String endDate = Preferences.getPrefSubscriptionEndDate(context);
        if(!TextUtils.isEmpty(endDate))
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            Calendar cal = Calendar.getInstance();

            // Both strings are fixed-width yyyyMMdd digits, so string comparison follows date
            // order; the end day itself still counts as active. Today is taken in the device's
            // time zone.
            if (endDate.compareTo(simpleDateFormat.format(cal.getTime())) >= 0)
                isSubscriptionsActive = true;
        }

        return isSubscriptionsActive;
    }

    //endregion

    //region getUrlEpaper

    public static String getUrlEpaper(String epaperDate)
    {
        // A configured "Epaper" service URL replaces the built-in template only when it is
        // non-empty; it is expected to carry the same three markers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String epaperUrl = "https://epaper.example/Services/EpaperService.svc/GetEpaper/@LoginToken/@EncryptionKey/@EpaperDate";
        String url = Singleton.getInstance().getExternalServiceUrl("Epaper");
        try
        {
            if(url != null && !url.isEmpty())
                epaperUrl = url;

            // Parsing and reformatting normalises the date to yyyyMMdd; SimpleDateFormat is
            // lenient by default, so out-of-range fields roll over. A parse failure jumps to the
            // catch and the URL is returned with its markers not yet replaced.
            epaperDate = simpleDateFormat.format(simpleDateFormat.parse(epaperDate));

            String loginToken = "";
            String encryptionKey = "";
            String timeStamp = simpleDateFormat.format(new Date());

            // Without an auth token the login token is the md5 of a fixed prefix plus the e-paper
            // date. In both cases the key hashes the login token joined by "_" with today's
            // yyyyMMdd.
            if(TextUtils.isEmpty(Singleton.getInstance().getAuthToken()))
            {
                loginToken = md5("NO_SSO_LOGIN_" + epaperDate, false);
                encryptionKey = md5(loginToken +"_"+ timeStamp, false);
            }
            else
            {
                loginToken = Singleton.getInstance().getAuthToken();
                encryptionKey = md5(loginToken +"_"+ timeStamp, false);
            }

            epaperUrl = epaperUrl.replace("@LoginToken", loginToken);
            epaperUrl = epaperUrl.replace("@EncryptionKey", encryptionKey);
            epaperUrl = epaperUrl.replace("@EpaperDate", epaperDate);
        }
        catch (Exception ex)
        {
        }

        return epaperUrl;
    }

    //endregion

    //region Subscribe

    public static void submitSubscription(Activity activity, String subCode, BillingProcessor billingProcessor)
    {
        // The checks run in order: store service available, a subscription code chosen, a billing
        // processor present; each failure shows its own snackbar on the focused view.
        if (BillingProcessor.isIabServiceAvailable(activity))
        {
            if (subCode != null)
            {
                if(billingProcessor != null)
                {
                    Log.d("MFVM: Code - ", subCode);

                    android.util.Log.e(", Sub", "res is :" + billingProcessor.subscribe(activity, subCode));
                }
                else
                    Snackbar.make(activity.getCurrentFocus(), R.string.fragment_subscription_warning_google_play_not_avaliable, Snackbar.LENGTH_LONG).show();
            }
            else
                Snackbar.make(activity.getCurrentFocus(), R.string.fragment_subscription_warning_select_subscription, Snackbar.LENGTH_SHORT).show();
        }
        else
        {
            Snackbar.make(activity.getCurrentFocus(), R.string.fragment_subscription_warning_device_without_google_play_services, Snackbar.LENGTH_LONG).show();
            // With no store services the user is sent to a web subscription page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://subscriptions.example/?utm_source=android")));
        }
    }

    //endregion

    //region md5

    public static String md5(String buffer, boolean cutAt50)
    {
        // Only when cutAt50 is true are inputs longer than 50 characters cut to their first 50
        // before hashing.
        if (buffer.length() > 50 && cutAt50)
        {
            buffer = buffer.substring(0, 50);
        }

        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes as that
            // charset encodes it.
            byte[] array = md.digest(buffer.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < array.length; ++i)
            {
                // OR-ing with 0x100 forces three hex digits and substring(1, 3) keeps the last
                // two, so byte 0x0A becomes "10a" and then "0a"; the result is 32 lowercase hex
                // characters.
                sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1, 3));
            }
            buffer = sb.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            // Returns null when the MD5 algorithm is unavailable.
            buffer = null;
        }

        return buffer;
    }

    //endregion

    //region PurchaseReceipt

    protected static final String PARAM_VALIDATION_TOKEN_ANSWER_PREFIX = "Example_InAppReceiptService_";

    /**
     * Compiled lazily on the first convertDate call and then reused.
     */
    private static Pattern pattern;

    /**
     * Posts a store receipt for validation and, on a validated answer, marks the user premium and
     * stores the end date that isSubscriptionsActive reads.
     */
    public static void sendPurchaseReceipt(final Context context, final String appBundleIdentifier, final String productId, final String transactionId)
    {
        // A fresh random id per call goes into the request and must come back inside the hashed
        // response token, so an answer only validates against this request.
        final String localValidationId = UUID.randomUUID().toString();
        final String userToken = Singleton.getInstance().getAuthToken();

        // The receipt is saved before the request, so onLogin can re-send it later.
        Preferences.putSubscriptionReceiptData(context, appBundleIdentifier, productId, transactionId);

        APIClient.postPurchaseReceipt(localValidationId, userToken, appBundleIdentifier, productId, transactionId).enqueue(new Callback<Result>()
        {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response)
            {
                try
                {
                    if (response.isSuccessful() && response.body() != null)
                    {
                        Result result = response.body();


                        String localDateStart = convertDate(result.ProductStartDate);
                        String localDateEnd = convertDate(result.ProductEndDate);
                        // The expected token is md5(prefix + start + "_" + end + "_" +
                        // localValidationId), with both dates reduced to UTC yyyyMMdd by
                        // convertDate.
                        String responseTokenPlainText = PARAM_VALIDATION_TOKEN_ANSWER_PREFIX + localDateStart + "_" + localDateEnd + "_" + localValidationId;

                        // Any invalid flag, missing token or hash mismatch clears the resend flag
                        // and stored end date and drops premium status.
                        if (!result.IsValid || result.ResponseValidationToken == null || !result.ResponseValidationToken.equals(md5(responseTokenPlainText, false)))
                        {
                            Preferences.putIsReceiptToSend(context, false);
                            Preferences.putSubscriptionEndDate(context, null);
                            Singleton.getInstance().setUserPremium(false);

                            showMessage(context, R.string.purchase_fail_message);
                        }
                        else
                        {
                            // A valid receipt sent without a user token is flagged, so the next
                            // successful onLogin sends it again tied to the user.
                            if (TextUtils.isEmpty(userToken))
                            {
                                Preferences.putIsReceiptToSend(context, true);
                            }

                            Preferences.putSubscriptionEndDate(context, localDateEnd);
                            Singleton.getInstance().setUserPremium(true);

                            showMessage(context, R.string.purchase_success_message);
                        }
                    }
                }
                catch (Exception ex)
                {
                    // Any exception while reading the answer, such as a date convertDate cannot
                    // handle, is treated like a failed validation.
                    ex.printStackTrace();
                    Preferences.putIsReceiptToSend(context, false);
                    Preferences.putSubscriptionEndDate(context, null);
                    Singleton.getInstance().setUserPremium(false);

                    showMessage(context, R.string.purchase_fail_message);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t)
            {
                // A network failure only shows the message; stored receipt data, flags and premium
                // state stay as they were.
                t.printStackTrace();
                showMessage(context, R.string.purchase_fail_message);
            }
        });
    }

    /**
     * An Activity gets a red snackbar on its decor view; any other context gets a long toast.
     */
    private static void showMessage(Context context, int message)
    {
        if (context instanceof Activity)
        {
            Snackbar snackbar = Snackbar.make(((Activity) context).getWindow().getDecorView(), message, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(Color.RED);
            snackbar.show();
        }
        else
        {
            android.widget.Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every signed run of digits in the text is summed as milliseconds, so "/Date(1000-0300)/"
     * yields 1000 + (-300) = 700. Text with no digits gives 0, the epoch day.
     */
    public static String convertDate(String jsonDate)
    {
        if (pattern == null)
        {
            pattern = Pattern.compile("-?\\d+");
        }

        Matcher matcher = pattern.matcher(jsonDate);
        List<String> allMatches = new ArrayList<String>();
        while(matcher.find())
            allMatches.add(matcher.group());

        long timestamp = 0;

        for (String value : allMatches)
        {
            timestamp += Long.parseLong(value);
        }

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // Formatting in UTC makes the day independent of the device time zone, so it matches the
        // dates the validation token was built with.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        return sdf.format(c.getTime());
    }

    //endregion
}
