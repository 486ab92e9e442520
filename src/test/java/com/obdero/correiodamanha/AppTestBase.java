package com.obdero.correiodamanha;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdero.cmbusiness.service.APIClient;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import closer.com.notiflib.ws.model.EasyNotificationEnv;
import standin.backend.NewsBackend;

/**
 * Starts the stand-in backend, points the app at it and starts the app as the launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected NewsBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Each test starts as a new process would: no Singleton state and no EventBus subscribers
        // or sticky events left by an earlier test.
        Constructor<Singleton> singleton = Singleton.class.getDeclaredConstructor();
        singleton.setAccessible(true);
        Field instance = Singleton.class.getDeclaredField("sSoleInstance");
        instance.setAccessible(true);
        instance.set(null, singleton.newInstance());
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        backend = NewsBackend.start();
        APIClient.urlService = backend.url();
        EasyNotificationEnv.setBaseUrl(backend.url() + "notif/");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper, with the clock going on, until the condition holds (15 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static SplashActivity launchSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obdero.correiodamanha", SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** The activity that the given one started next, waited for and brought up as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            Intent i = Shadows.shadowOf(from).peekNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                started[0] = Shadows.shadowOf(from).getNextStartedActivity();
                return true;
            }
            if (i != null) Shadows.shadowOf(from).getNextStartedActivity();
            return false;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The activity rebuilt as on a rotation: its state saved, then a new one created from that state. */
    public static <T extends Activity> T recreate(T activity) {
        ActivityController<T> controller = ReflectionHelpers.getField(Shadows.shadowOf(activity), "controller");
        T rebuilt = controller.recreate().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return rebuilt;
    }

    /** Launcher start to MainActivity showing the homepage. */
    public MainActivity startApp() {
        MainActivity main = next(launchSplash(), MainActivity.class);
        waitFor("the homepage", () -> texts(main.getWindow().getDecorView()).size() > 3);
        return main;
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The shown TextViews with this text, in order (no list is scrolled). */
    public static List<TextView> withText(View root, String text) {
        List<TextView> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(withText(((ViewGroup) root).getChildAt(i), text));
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
