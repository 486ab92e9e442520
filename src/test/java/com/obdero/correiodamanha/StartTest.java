package com.obdero.correiodamanha;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.gemius.sdk.audience.AudienceEvent;
import com.google.gson.JsonObject;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    /** J1: launcher → splash (configuration, homepage, no ad) → MainActivity with the homepage feed. */
    @Test
    public void launcherStartShowsTheHomepage() {
        List<String> shown = texts(startApp().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Lisboa recebe cimeira do clima"));
        assertTrue(shown.toString(), shown.contains("Governo aprova novo plano ferroviário"));
        assertTrue(backend.requests().toString(), backend.requests().contains("GET /feed/inicio"));
    }

    /** J1: a start screen configured as a path with a leading slash loads the homepage from that path. */
    @Test
    public void startScreenPathLoadsTheHomepage() {
        backend.configuration().getAsJsonObject("StartScreen").addProperty("Link", "/feed/inicio");
        startApp();
        assertTrue(backend.requests().toString(), backend.requests().contains("GET /feed/inicio"));
    }

    /** J1: backend down → error, no-network image and reload button; reload after it answers → MainActivity. */
    @Test
    public void backendDownShowsReloadWhichRetries() {
        backend.setRefusing(true);
        SplashActivity splash = launchSplash();
        View reload = splash.findViewById(R.id.btReload);
        waitFor("the reload button", () -> reload.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.no_network).getVisibility());
        assertTrue(texts(splash.getWindow().getDecorView()).contains(splash.getString(R.string.requestFailed)));

        backend.setRefusing(false);
        reload.performClick();
        MainActivity main = next(splash, MainActivity.class);
        waitFor("the homepage", () -> texts(main.getWindow().getDecorView()).contains("Lisboa recebe cimeira do clima"));
    }

    /** J1: leaving the splash while it waits to close starts nothing afterwards. */
    @Test
    public void leavingTheSplashBeforeItClosesStartsNothing() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obdero.correiodamanha", SplashActivity.class.getName());
        ShadowChoreographer.setPaused(true); // frames wait for the clock: the progress animation doesn't run its second at once
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        waitFor("the splash ad", () -> splash.get().findViewById(R.id.closeAdButton).getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // no ad: the splash waits a second to close
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (Intent i; (i = Shadows.shadowOf(splash.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        }
    }

    /** J2: a configured version above 4.3.2 (4.3.10: compared as numbers) → update dialog; "Continuar" goes on to the homepage. */
    @Test
    public void newerVersionShowsUpdateDialogAndContinuarGoesOn() {
        version().addProperty("Version", "4.3.10");
        SplashActivity splash = launchSplash();
        AlertDialog dialog = updateDialog(splash);
        assertTrue(backend.requests().toString(), !backend.requests().contains("GET /feed/inicio"));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MainActivity main = next(splash, MainActivity.class);
        waitFor("the homepage", () -> texts(main.getWindow().getDecorView()).contains("Lisboa recebe cimeira do clima"));
    }

    /** J2: the dialog rebuilt on a rotation is closed, the rebuilt splash asks again, and "Continuar" goes on. */
    @Test
    public void updateDialogAfterARotationStillGoesOn() {
        version().addProperty("Version", "4.4.0");
        SplashActivity first = launchSplash();
        updateDialog(first);
        SplashActivity splash = recreate(first);
        updateDialog(splash);
        // The first one added is the dialog the user saw through the rotation.
        DialogFragment shown = (DialogFragment) splash.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "UpdateDialog".equals(f.getTag())).findFirst().get();
        ((AlertDialog) shown.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MainActivity main = next(splash, MainActivity.class);
        waitFor("the homepage", () -> texts(main.getWindow().getDecorView()).contains("Lisboa recebe cimeira do clima"));
    }

    /** J2: a blocking version offers only "Actualizar", which opens the store and closes the splash. */
    @Test
    public void blockingVersionOnlyUpdates() {
        version().addProperty("Version", "4.4.0");
        version().addProperty("IsBlocking", true);
        backend.notifications().messages().remove(0);
        SplashActivity splash = launchSplash();
        AlertDialog dialog = updateDialog(splash);
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the splash to close", splash::isFinishing);
        assertEquals("market://details?id=com.obdero.correiodamanha", Shadows.shadowOf(splash).getNextStartedActivity().getDataString());
    }

    private JsonObject version() {
        return backend.configuration().getAsJsonArray("Versions").get(0).getAsJsonObject();
    }

    private static AlertDialog updateDialog(SplashActivity splash) {
        waitFor("the update dialog", () -> splash.getSupportFragmentManager().findFragmentByTag("UpdateDialog") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("UpdateDialog")).getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** J23: opening the homepage reports its section to Google Analytics, Netscope and Chartbeat. */
    @Test
    public void homepageSendsTheScreenReport() {
        ShadowLog.setLoggable("GAv4", Log.VERBOSE);
        AudienceEvent.sLastSent = null;
        com.chartbeat.androidsdk.Tracker.sLastViewId = null;
        startApp();
        String section = backend.url().replace("/", "") + "feedinicio";
        assertEquals(section, AudienceEvent.sLastSent.mExtraParameters.get("qA"));
        assertEquals(backend.url() + "analytics/netscope", AudienceEvent.sLastSent.mHitCollectorHost);
        assertEquals(section, com.chartbeat.androidsdk.Tracker.sLastViewId);
        waitFor("the Google Analytics screen view", () -> ShadowLog.getLogsForTag("GAv4").stream().anyMatch(l ->
                l.msg.startsWith("Hit delivery requested") && l.msg.contains("cd=" + section + ",") && l.msg.contains("t=screenview")));
    }
}
