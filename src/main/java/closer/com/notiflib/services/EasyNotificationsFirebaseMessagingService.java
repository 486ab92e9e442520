package closer.com.notiflib.services;

import android.graphics.Bitmap;

import closer.com.notiflib.components.AsyncDownloadImage;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Reads a push data message (id, custompayload, title or alert, urlImageString), fetches its image
 * and lets the app show it. Runs off the main thread, as messages are delivered.
 */
public abstract class EasyNotificationsFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(final RemoteMessage pRemoteMessage) {
        final Map<String, String> yData = pRemoteMessage.getData();
        if (yData == null || yData.isEmpty()) {
            return;
        }

        String yTitle = yData.get("title");
        if (yTitle == null || yTitle.isEmpty()) {
            yTitle = yData.get("alert");
        }
        final String yImageUrl = yData.get("urlImageString");
        final Bitmap yImage = yImageUrl != null && !yImageUrl.isEmpty() ? AsyncDownloadImage.download(yImageUrl) : null;

        showPushNotification(yTitle, yData.get("id"), yData.get("custompayload"), yImage);
    }

    protected abstract void showPushNotification(String title, String id, String payload, Bitmap image);
}
