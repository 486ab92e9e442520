package closer.com.notiflib;

import android.app.Application;

import closer.com.notiflib.ws.EasyNotificationClient;
import closer.com.notiflib.ws.model.EasyNotificationEnv;

/**
 * Application base of an app using the notification library: sets up the client from the hooks
 * and starts the in-app message lifecycle.
 */
public abstract class EasyNotificationApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        EasyNotificationClient.init(this, getEnvironment(), getAppID(), getAppUserID());
        registerActivityLifecycleCallbacks(new EasyNotifLibActivityLifecycle(getAppID()));
    }

    protected abstract EasyNotificationEnv getEnvironment();

    protected abstract String getAppID();

    protected abstract String getAppUserID();
}
