package closer.com.notiflib.components;

import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;

import java.lang.ref.WeakReference;

/**
 * Passes a location fix on with the activity that asked for it (null once that activity is gone).
 */
public class EasyNotificationLibLocationListener implements LocationListener {
    private final WeakReference<Activity> mActivity;
    private final IEasyNotificationLibLocationListener mListener;

    public EasyNotificationLibLocationListener(final Activity pActivity, final IEasyNotificationLibLocationListener pListener) {
        mActivity = new WeakReference<>(pActivity);
        mListener = pListener;
    }

    @Override
    public void onLocationChanged(final Location pLocation) {
        mListener.onLocationChanged(pLocation, mActivity.get());
    }

    public interface IEasyNotificationLibLocationListener {
        void onLocationChanged(Location pLocation, Activity pActivity);
    }
}
