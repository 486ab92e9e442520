/*
 * Wraps one shared APIInterface, which api() builds with the base URL and Gson setup. Each method
 * gets the service, builds the request, and either enqueues it with the caller's callback or
 * returns the unstarted Call. Several bodies are single-key maps. The user alert, receipt and
 * reporter methods first take a URL template from Singleton.getExternalServiceUrl and fill in its
 * placeholders, so they depend on what Singleton holds under that name.
 */
package com.obdero.cmbusiness.service;

import com.google.gson.GsonBuilder;
import com.obdero.cmbusiness.service.definition.APIInterface;
import com.obdero.cmbusiness.service.model.BooleanResponse;
import com.obdero.cmbusiness.service.model.Homepage;
import com.obdero.cmbusiness.service.model.ReporterRequestBody;
import com.obdero.cmbusiness.service.model.ReporterResponse;
import com.obdero.cmbusiness.service.model.SearchResult;
import com.obdero.cmbusiness.service.model.SizeListHandMade;
import com.obdero.cmbusiness.service.model.configuration.Configuration;
import com.obdero.cmbusiness.service.model.purchase_receipt.Request;
import com.obdero.cmbusiness.service.model.purchase_receipt.Result;
import com.obdero.cmbusiness.service.model.user_configuration.Alert;
import com.obdero.cmbusiness.service.model.user_configuration.UserInfo;
import com.obdero.cmbusiness.singleton.Singleton;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Calls the news API. Relative URLs resolve against urlService; URLs with placeholders come from
 * the configuration's services. Every call is asynchronous and answers on the caller's Callback.
 */
public class APIClient {

    /**
     * API base URL, ending in '/'. The Retrofit instance is rebuilt when it changes.
     */
    public static String urlService = "https://api.newsapp.example/";

    /**
     * An empty header map is passed to every call that takes one, so requests carry no extra
     * headers from here.
     */
    private static final Map<String, String> HEADERS = Collections.emptyMap();

    private static String sBaseUrl;
    private static APIInterface sApi;

    /**
     * synchronized, so concurrent first calls build and store one instance together with its URL;
     * comparing with sBaseUrl makes a changed urlService take effect on the next call.
     */
    private static synchronized APIInterface api() {
        if (sApi == null || !urlService.equals(sBaseUrl)) {
            sBaseUrl = urlService;
            // Registering the adapter means Gson parses SizeListHandMade through
            // SizeHandMadeAdapter instead of field reflection.
            sApi = new Retrofit.Builder()
                    .baseUrl(urlService)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapter(SizeListHandMade.class, new SizeListHandMade.SizeHandMadeAdapter())
                            .create()))
                    .build()
                    .create(APIInterface.class);
        }
        return sApi;
    }

    public void getConfiguration(Callback<Configuration> callback) {
        api().doGetConfig(HEADERS).enqueue(callback);
    }

    public void getHomepageData(String url, Callback<Homepage> callback) {
        api().doGetHomepage(url, HEADERS).enqueue(callback);
    }

    public void getUrlData(String url, Callback<Homepage> callback) {
        api().doGetUrlData(url, HEADERS).enqueue(callback);
    }

    /**
     * Sends the same request as getUrlData, since both go through doGetUrlData.
     */
    public void getDetailData(String url, Callback<Homepage> callback) {
        api().doGetUrlData(url, HEADERS).enqueue(callback);
    }

    /**
     * total, startIndex, areas and topics are passed to doPostSection unchanged.
     */
    public void getPostHomepageData(String url, String total, String startIndex, Integer[] areas, String[] topics, Callback<Homepage> callback) {
        api().doPostSection(url, HEADERS, total, startIndex, areas, topics).enqueue(callback);
    }

    public void search(String url, String query, Callback<SearchResult> callback) {
        api().doSearch(url, HEADERS, Collections.singletonMap("Query", query)).enqueue(callback);
    }

    public void setNewsletter(String url, String email, Callback<BooleanResponse> callback) {
        api().doSetNewsletter(url, HEADERS, Collections.singletonMap("Email", email)).enqueue(callback);
    }

    public void setVote(String url, Callback<Object> callback) {
        api().doVote(url, HEADERS).enqueue(callback);
    }

    public void getBookmarks(String url, Callback<Homepage> callback) {
        // The body carries Singleton's current auth token, read at call time.
        api().doGetBookmarks(url, HEADERS, Collections.singletonMap("LoginToken", Singleton.getInstance().getAuthToken())).enqueue(callback);
    }

    public void getAddToBookmark(String url, Callback<Boolean> callback) {
        api().doAddToBookmark(url, HEADERS).enqueue(callback);
    }

    public void getRemoveFromBookmark(String url, Callback<Boolean> callback) {
        api().doRemoveFromBookmark(url, HEADERS).enqueue(callback);
    }

    /**
     * utcDate is sent as the UtcDate field, and the answer is parsed as a Long.
     */
    public void getLastUpdateDate(String utcDate, String url, Callback<Long> callback) {
        api().doPostLastUpdateDate(url, HEADERS, Collections.singletonMap("UtcDate", utcDate)).enqueue(callback);
    }

    public void obderoAnalytics(String url, Callback<Void> callback) {
        // The only call here that does not pass HEADERS.
        api().ObderoAnalytics(url).enqueue(callback);
    }

    /**
     * url is the user data service URL with the token already in it.
     */
    public static void authenticateUser(String url, Callback<UserInfo> callback) {
        // Static, like the external service calls, so it needs no APIClient instance.
        api().doGetUser(url, HEADERS).enqueue(callback);
    }

    /**
     * cmd is the external service type (AddUserAlert or RemoveUserAlert). term is the alert text
     * and externalID the section's area id, null for a keyword.
     */
    public static void addRemoveUserAlert(String cmd, String token, String term, String externalID, Callback<Boolean> callback) {
        // Fills each placeholder in the template, and a null externalID becomes empty: with token
        // "abc", a template ending in "id=@ExternalID" ends in "id=". token and term must not be
        // null, because String.replace throws on a null replacement.
        String url = Singleton.getInstance().getExternalServiceUrl(cmd)
                .replace("@LoginToken", token)
                .replace("@Term", term)
                .replace("@ExternalID", externalID != null ? externalID : "");
        api().doGetAddRemoveUserAlert(url, HEADERS).enqueue(callback);
    }

    public static void getUserAlerts(String cmd, String token, Callback<List<Alert>> callback) {
        // Only @LoginToken is replaced in this template.
        api().doGetUserAlert(Singleton.getInstance().getExternalServiceUrl(cmd).replace("@LoginToken", token), HEADERS).enqueue(callback);
    }

    /**
     * The receipt service signs its answer with localValidationId, which UserViewModel checks.
     */
    public static Call<Result> postPurchaseReceipt(String localValidationId, String userToken, String appBundleIdentifier, String productId, String transactionId) {
        // The body holds the validation token and login token, plus a nested GooglePurchase with
        // the package, the product and the purchase token.
        Request request = new Request();
        request.RequestValidationToken = localValidationId;
        request.LoginToken = userToken;
        request.GooglePurchase = new Request.JSONGoogle();
        request.GooglePurchase.PackageName = appBundleIdentifier;
        request.GooglePurchase.ProductID = productId;
        request.GooglePurchase.Token = transactionId;
        // Returns the Call unstarted, so the caller chooses execute or enqueue.
        return api().PostPurchaseReceipt(Singleton.getInstance().getExternalServiceUrl("PurchaseReceipt"), request);
    }

    public static Call<ReporterResponse> postEuReporter(ReporterRequestBody body) {
        // Posts to the URL stored under "EuReporter", and also returns the Call unstarted.
        return api().sendEuReporter(Singleton.getInstance().getExternalServiceUrl("EuReporter"), body);
    }
}
