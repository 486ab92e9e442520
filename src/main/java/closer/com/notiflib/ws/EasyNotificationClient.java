/*
 * Sends the library's requests to the notification server through one Retrofit service held in
 * static state. init must run before any request, because api() reads the stored environment and
 * body() reads the stored context and ids. Each public method builds a body, enqueues it and maps
 * the Retrofit outcome to its listener. HTTP error codes and network failures both reach the error
 * path.
 */
package closer.com.notiflib.ws;

import android.content.Context;

import closer.com.notiflib.utils.SharedPreferencesUtils;
import closer.com.notiflib.ws.model.EasyNotificationEnv;
import closer.com.notiflib.ws.model.IInAppMessages;
import closer.com.notiflib.ws.model.IRegisterDevice;
import closer.com.notiflib.ws.model.IResponse;
import closer.com.notiflib.ws.model.IUpdateLocation;
import closer.com.notiflib.ws.model.InAppMessagesResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Calls to the notification server at the environment's base URL. Every request is a JSON POST
 * carrying AppID, DeviceID and AppUserID; callbacks arrive on the main thread.
 */
public class EasyNotificationClient {
    /**
     * Holds the application context, so the static field does not keep an activity alive.
     */
    private static Context sContext;
    private static EasyNotificationEnv sEnvironment;
    private static String sAppId;
    private static String sAppUserId;
    /**
     * Cached service and the base URL it was built with; api() compares the two to decide whether
     * to rebuild.
     */
    private static Api sApi;
    private static String sApiBaseUrl;

    interface Api {
        /**
         * The path is resolved against the base URL, so "device" against a base ending in '/'
         * posts to the base followed by "device".
         */
        @POST("{path}")
        Call<String> send(@Path("path") String pPath, @Body Map<String, Object> pBody);

        @POST("inapp")
        Call<InAppMessagesResponse> getInAppMessage(@Body Map<String, Object> pBody);
    }

    public static void init(final Context pContext, final EasyNotificationEnv pEnvironment, final String pAppId, final String pAppUserId) {
        sContext = pContext.getApplicationContext();
        sEnvironment = pEnvironment;
        sAppId = pAppId;
        sAppUserId = pAppUserId;
    }

    /** Rebuilt when the base URL has changed since the last call. */
    private static Api api() {
        final String yBaseUrl = sEnvironment.getBaseUrl();
        // Comparing with the stored URL means a later EasyNotificationEnv.setBaseUrl takes effect
        // on the next request without calling init again.
        if (sApi == null || !yBaseUrl.equals(sApiBaseUrl)) {
            sApi = new Retrofit.Builder().baseUrl(yBaseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
            sApiBaseUrl = yBaseUrl;
        }
        return sApi;
    }

    /**
     * pKeysAndValues alternates keys and values: body("Latitude", 1.5, "Longitude", 2.0) adds two
     * entries to the three common ones. Keys must be Strings and the count must be even, or the
     * cast or the index throws. The extra pairs are added after the common ones, so a repeated key
     * replaces its common value.
     */
    private static Map<String, Object> body(final Object... pKeysAndValues) {
        final Map<String, Object> yBody = new HashMap<>();
        yBody.put("AppID", sAppId);
        // Reads, or on first use creates, the stored device id, so requests send the same id
        // across launches.
        yBody.put("DeviceID", SharedPreferencesUtils.getDeviceId(sContext));
        yBody.put("AppUserID", sAppUserId);
        for (int i = 0; i < pKeysAndValues.length; i += 2) {
            yBody.put((String) pKeysAndValues[i], pKeysAndValues[i + 1]);
        }
        return yBody;
    }

    /** Registers this device, under the given user or none. */
    public static void registerUserDevice(final Context pContext, final String pAppUserId, final IRegisterDevice pListener) {
        // Stored before the body is built, so this request and every later one carry the new user
        // id.
        sAppUserId = pAppUserId;
        api().send("device", body("Platform", "Android")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    pListener.onDeviceRegistered(pContext);
                } else {
                    // Non-2xx answers count as errors and are reported with the call.
                    pListener.onDeviceRegisterError(call, pContext);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pListener.onDeviceRegisterError(call, pContext);
            }
        });
    }

    /** Reports that the push with this id was opened; the answer is not used. */
    public static void onNotificationClick(final Context pContext, final String pPushId) {
        api().send("click", body("PushID", pPushId)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    public static void getInAppMessage(final Context pContext, final String pDate, final IInAppMessages pListener) {
        api().getInAppMessage(body("Date", pDate)).enqueue(new Callback<InAppMessagesResponse>() {
            @Override
            public void onResponse(Call<InAppMessagesResponse> call, Response<InAppMessagesResponse> response) {
                // A successful answer without a parsed body is also reported as an error.
                if (response.isSuccessful() && response.body() != null) {
                    pListener.onInAppMessagesReceived(response.body());
                } else {
                    pListener.onInAppMessagesError();
                }
            }

            @Override
            public void onFailure(Call<InAppMessagesResponse> call, Throwable t) {
                pListener.onInAppMessagesError();
            }
        });
    }

    public static void updateLocation(final Context pContext, final double pLatitude, final double pLongitude, final IUpdateLocation pListener) {
        api().send("location", body("Latitude", pLatitude, "Longitude", pLongitude)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // Passes the HTTP status code, for example 200, to the listener.
                    pListener.onLocationUpdated(response.code());
                } else {
                    pListener.onLocationUpdateError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pListener.onLocationUpdateError();
            }
        });
    }

    /** Sends the answers a quiz page passed to its "Android" bridge (may be called off the main thread). */
    public static void sendQuizResults(final String pData, final IResponse pListener) {
        api().send("quiz", body("Answers", pData)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    pListener.onSuccess(response.body());
                } else {
                    // The error text is the status code in brackets with a leading space, for
                    // example " (500)"; on failure the exception message takes its place.
                    pListener.onError(" (" + response.code() + ")");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pListener.onError(" (" + t.getMessage() + ")");
            }
        });
    }
}
