/*
 * Robolectric tests that drive the app's push and in-app message flows against the `backend` fake
 * and check what the app posts back to it. The first test feeds a data message to the messaging
 * service and reads the result from the shadow `NotificationManager`. It then replays the
 * notification's tap intent through the activity chain. The second collects the two activities the
 * splash starts, answers the in-app quiz through the WebView's JavaScript bridge, and delivers a
 * login deep link to trigger a second device registration. The third pauses the splash and
 * advances the main looper to count in-app polls.
 */
package com.obdero.correiodamanha;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.obdero.correiodamanha.gui.MyFirebaseMessagingService;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import closer.com.notiflib.activity.WebViewActivity;
import closer.com.notiflib.utils.Constants;
import closer.com.notiflib.utils.SharedPreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class NotificationsTest extends AppTestBase {

    /** J21: a push data message → notification; tapping it opens the article in MainActivity, reports the click and runs the session's updates. */
    @Test
    public void pushOpensTheArticleAndReportsTheClick() {
        Map<String, String> data = new HashMap<>();
        data.put("id", "push-77");
        data.put("title", "Governo aprova novo plano ferroviário");
        // The custom payload is a JSON string whose `Payload` field carries the article's URL on
        // the backend fake.
        data.put("custompayload", "{\"Payload\":\"" + backend.url() + "article/101\"}");
        // The service is built and created through Robolectric so that `onMessageReceived` runs
        // inside a created service.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("/topics/ultima-hora", data));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(nm).getAllNotifications();
        // Exactly one notification must be posted, and the data's `title` value appears as its
        // text extra.
        assertEquals(1, shown.size());
        assertEquals("Governo aprova novo plano ferroviário", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        // The intent saved in the notification's `PendingIntent` is the one a tap would send.
        Intent tap = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        MainActivity first = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // The tapped `MainActivity` goes through `SplashActivity`, which starts a fresh
        // `MainActivity`, so the test follows both hops before looking for the article text.
        MainActivity main = next(next(first, SplashActivity.class), MainActivity.class);
        waitFor("the article", () -> texts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("O Conselho de Ministros aprovou")));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // a session opened from a push counts new items too
        waitFor("the new-content count", () -> backend.requests().contains("POST /newcontents"));
        waitFor("the click report", () -> backend.notifications().clicks().size() == 1);
        // The click report's `PushID` must match the `id` sent in the push data.
        assertEquals("push-77", backend.notifications().clicks().get(0).get("PushID").getAsString());
    }

    /** J22: in-app message on resume → the library's WebViewActivity, quiz answer sent; device registered at start and at login. */
    @Test
    public void inAppQuizAndDeviceRegistration() {
        SplashActivity splash = launchSplash();
        Map<String, Intent> started = new HashMap<>();
        // The splash starts both activities in no fixed order. Each lookup consumes one started
        // intent, so the intents are kept by class name until two distinct ones have arrived.
        waitFor("the in-app message and MainActivity", () -> {
            Intent i = Shadows.shadowOf(splash).getNextStartedActivity();
            if (i != null) started.put(i.getComponent().getClassName(), i);
            return started.size() == 2;
        });
        WebViewActivity inApp = Robolectric.buildActivity(WebViewActivity.class, started.get(WebViewActivity.class.getName())).setup().get();
        WebView web = inApp.findViewById(closer.com.notiflib.R.id.webView);
        ShadowWebView page = Shadows.shadowOf(web);
        assertEquals(backend.url() + "files/quiz.html", page.getLastLoadedUrl());
        // The shadow WebView loads nothing, so `onPageStarted` is invoked by hand before the
        // bridge call that plays the page's script.
        page.getWebViewClient().onPageStarted(web, page.getLastLoadedUrl(), null);
        ((WebViewActivity.JSInterface) page.getJavascriptInterface("Android")).sendData("{\"Answer\":\"Sim\"}");
        // The in-app activity finishing is the sign that the answer was posted. The raw JSON
        // string then reaches the backend unchanged in `Answers`.
        waitFor("the quiz answer", () -> inApp.isFinishing());
        assertEquals("{\"Answer\":\"Sim\"}", backend.notifications().quizAnswers().get(0).get("Answers").getAsString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started.get(MainActivity.class.getName())).setup().get();
        List<JsonObject> registrations = backend.notifications().registrations();
        waitFor("the registration at start", () -> registrations.size() == 1);
        // No user is logged in yet, so the registration sent at start has no `AppUserID`.
        assertNull(registrations.get(0).get("AppUserID"));

        // Delivering this `cmapp` link as a new intent acts as the login. The next registration
        // must carry user `1001` and reuse the first registration's `DeviceID`.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, new Intent(Intent.ACTION_VIEW, Uri.parse("cmapp://tok-ana-5a1f")));
        waitFor("the registration at login", () -> registrations.size() == 2);
        assertEquals("1001", registrations.get(1).get("AppUserID").getAsString());
        assertEquals(registrations.get(0).get("DeviceID"), registrations.get(1).get("DeviceID"));
    }

    /** J22: a screen that pauses while its in-app request is out stops polling; resuming it polls again. */
    @Test
    public void inAppPollingStopsWhileTheScreenIsPaused() {
        // The lifecycle is driven step by step up to resume so the in-app request goes out, and
        // the activity is then paused at once while that request is still outstanding.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start().postCreate(null).resume();
        splash.pause();
        waitFor("the in-app answer", () -> !SharedPreferencesUtils.needToGetInAppMessages(splash.get()));
        // A full refresh period of looper time plus a real second gives any further poll a chance
        // to happen. Only the first request may be counted.
        ShadowLooper.idleMainLooper(Constants.REFRESH_PERIOD, TimeUnit.MILLISECONDS);
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > end);
        assertEquals(1, backend.notifications().inAppRequests().size());

        // Resuming restarts polling, so one more refresh period must bring a second request.
        splash.resume();
        ShadowLooper.idleMainLooper(Constants.REFRESH_PERIOD, TimeUnit.MILLISECONDS);
        waitFor("the next in-app request", () -> backend.notifications().inAppRequests().size() == 2);
    }
}
