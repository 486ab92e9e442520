/*
 * Declares the HTTP endpoints as Retrofit methods. Each method returns an unexecuted Call, which
 * the caller runs with execute or enqueue; the converter set on the Retrofit instance turns the
 * response body into the declared model type. Only doGetConfig has a fixed path, which is resolved
 * against the base URL. Every other method takes its full address per call through @Url. Request
 * headers are passed per call as a map rather than declared here.
 */
package com.obdero.cmbusiness.service.definition;

import com.obdero.cmbusiness.service.model.BooleanResponse;
import com.obdero.cmbusiness.service.model.Homepage;
import com.obdero.cmbusiness.service.model.ReporterRequestBody;
import com.obdero.cmbusiness.service.model.ReporterResponse;
import com.obdero.cmbusiness.service.model.SearchResult;
import com.obdero.cmbusiness.service.model.configuration.Configuration;
import com.obdero.cmbusiness.service.model.purchase_receipt.Request;
import com.obdero.cmbusiness.service.model.purchase_receipt.Result;
import com.obdero.cmbusiness.service.model.user_configuration.Alert;
import com.obdero.cmbusiness.service.model.user_configuration.UserInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * The relative path resolves against the Retrofit base URL. Each map entry becomes a request
     * header, and a null key or value makes Retrofit throw.
     */
    @GET("configuration")
    Call<Configuration> doGetConfig(@HeaderMap Map<String, String> headers);

    @GET
    Call<Homepage> doGetHomepage(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<Homepage> doGetUrlData(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Call<Void> discards the response body, and this request carries no headers.
     */
    @GET
    Call<Void> ObderoAnalytics(@Url String Url);

    /**
     * This is a form-encoded POST. Each element of Areas and Topics is sent as its own field under
     * the repeated name, and null elements are skipped.
     */
    @FormUrlEncoded
    @POST
    Call<Homepage> doPostSection(@Url String url, @HeaderMap Map<String, String> headers, @Field("Total") String total, @Field("StartIndex") String startIndex, @Field("Areas") Integer[] Areas, @Field("Topics") String[] Topics);

    /**
     * Each entry of params is appended to the given url as a query parameter.
     */
    @GET
    Call<SearchResult> doSearch(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<BooleanResponse> doSetNewsletter(@Url String Url, @HeaderMap Map<String, String> aHeader, @FieldMap Map<String, String> map);

    @GET
    Call<Object> doVote(@Url String Url, @HeaderMap Map<String, String> aHeader);

    /**
     * The body is serialized by the converter rather than form-encoded, and no extra headers are
     * sent.
     */
    @POST
    Call<ReporterResponse> sendEuReporter(@Url String Url, @Body ReporterRequestBody body);

    @GET
    Call<UserInfo> doGetUser(@Url String Url, @HeaderMap Map<String, String> aHeader);

    @GET
    Call<List<Alert>> doGetUserAlert(@Url String Url, @HeaderMap Map<String, String> aHeader);

    @GET
    Call<Boolean> doGetAddRemoveUserAlert(@Url String Url, @HeaderMap Map<String, String> aHeader);

    @POST
    Call<Result> PostPurchaseReceipt(@Url String Url, @Body Request body);

    @GET
    Call<Homepage> doGetBookmarks(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET
    Call<Boolean> doAddToBookmark(@Url String Url, @HeaderMap Map<String, String> headers);

    @GET
    Call<Boolean> doRemoveFromBookmark(@Url String Url, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST
    Call<Long> doPostLastUpdateDate(@Url String Url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> map);
}
