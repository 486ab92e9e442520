/*
 * Firebase messaging service that turns a data message into a system notification that opens
 * MainActivity. onMessageReceived drops messages with no data. Otherwise showNotification builds
 * the tap intent with the push id and payload extras, ensures the channel exists on Android O and
 * later, sets the title and the alert text, and on O and later tries to download an image for a
 * big picture. Any exception while building the notification is logged, and then no notification
 * is shown.
 */
package com.obdero.correiodamanha.gui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.obdero.cmbusiness.service.model.Payload;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.Map;

public class FcmClient extends FirebaseMessagingService {

    /**
     * Holds the downloaded picture and a square copy of it scaled for the large icon.
     */
    private class PushImage
    {
        public Bitmap Image;
        public Bitmap LargeIcon;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        getSharedPreferences(MainActivity.class.getName(), Context.MODE_PRIVATE);
        Log.d("FcmClient", remoteMessage.getFrom());

        Map<String, String> data = remoteMessage.getData();

        // A message without a data map, or with an empty one, shows nothing.
        if(data == null || data.isEmpty()) {
            return;
        }

        showNotification(data);
    }

    private void showNotification(Map<String, String> map) {
        try{
            String id = map.get("id");
            String customPayloadStr = map.get("custompayload");
            Intent intent = null;
            // The current time in milliseconds cut to its low 32 bits, so it may be negative. It
            // serves as both the PendingIntent request code and the notification id, so each push
            // gets its own entry and intent unless two arrive in the same millisecond.
            final int uniqueInt = Long.valueOf(new Date().getTime()).intValue();
            PendingIntent pendingIntent = null;

            // Only a non-empty custompayload builds the payload intent here. Otherwise the plain
            // intent further down is used.
            if(customPayloadStr!=null && !customPayloadStr.isEmpty()) {
                intent = new Intent(this, MainActivity.class);

                if(id!=null && !id.isEmpty())
                {
                    intent.putExtra("push_id", id);
                }

                // Text that starts with '{' and ends with '}' after trimming is parsed with Gson,
                // and the extra is set from getPayload(). Any other text, such as "abc", is passed
                // through as it is.
                if(customPayloadStr.trim().startsWith("{") && customPayloadStr.trim().endsWith("}"))
                {
                    Gson gson = new Gson();
                    Payload payload = gson.fromJson(customPayloadStr, Payload.class);
                    intent.putExtra("EXTRA_PAYLOAD", payload.getPayload());
                }
                else
                {
                    intent.putExtra("EXTRA_PAYLOAD", customPayloadStr);
                }

                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is brought forward and
                // gets the intent instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // FLAG_UPDATE_CURRENT makes a matching PendingIntent take this intent's extras
                // instead of keeping the old ones.
                pendingIntent = PendingIntent.getActivity(this, uniqueInt, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            // Android O and later need a channel before posting. Creating one again with the same
            // id does not reset the settings the user chose for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel("ptclosercmchannel", "Correio da Manhã", NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(mChannel);
            }

            PushImage image = null;
            String title = getString(R.string.app_name);
            // The app name is the title unless the data carries a non-empty "title".
            if (map.containsKey("title") && !map.get("title").isEmpty()) {
                title = map.get("title");
            }
            // The alert is both the collapsed text and the expanded big text. The big text is
            // replaced below when an image loads.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "ptclosercmchannel")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(map.get("alert")))
                    .setContentText(map.get("alert"))
                    .setAutoCancel(true)
                    .setChannelId("ptclosercmchannel")
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            // Images are fetched only on O and later. Picasso's get() blocks until the download
            // finishes or fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(map.containsKey("urlImageString") && !map.get("urlImageString").isEmpty())
                {
                    // The large icon is scaled to 300 by 300 pixels.
                    image = getImageBitmapFromUrl(map.get("urlImageString"),300);
                }

                Bitmap largeIcon = null;

                if(image!=null && image.LargeIcon!=null)
                {
                    largeIcon = image.LargeIcon;
                }
                else
                {
                    largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                }

                // With a picture, BigPictureStyle replaces the big-text style. Without one, the
                // launcher icon is the large icon.
                if(image!=null && image.Image!=null)
                {
                    mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image.Image));
                    mBuilder.setLargeIcon(largeIcon);
                }
                else{
                    mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
                }
            }
            else
            {
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
            }

            // With no payload, the tap still opens MainActivity, carrying only push_id when one is
            // present.
            if(pendingIntent == null) {
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if(id!=null && !id.isEmpty())
                {
                    intent.putExtra("push_id", id);
                }

                pendingIntent = PendingIntent.getActivity(this, uniqueInt, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            mBuilder.setContentIntent(pendingIntent);
            mNotificationManager.notify(uniqueInt, mBuilder.build());
        }catch (Exception ex)
        {
            Log.e("showNotification", ex.getMessage());
        }
    }

    /**
     * Returns null for an empty URL, a null bitmap or any exception. Otherwise it returns the full
     * image and a square copy of largeIconSize pixels per side, scaled without keeping the aspect
     * ratio.
     */
    private PushImage getImageBitmapFromUrl(String imageUrl,int largeIconSize) {
        try {
            if(imageUrl == null || imageUrl.isEmpty()) {
                return null;
            }
            Bitmap imageBitmap = Picasso.with(this).load(imageUrl).get();

            if(imageBitmap == null)
            {
                return null;
            }
            PushImage result = new PushImage();
            result.Image = imageBitmap;
            result.LargeIcon = Bitmap.createScaledBitmap(imageBitmap, largeIconSize, largeIconSize, false);
            return result;
        }
        catch (Exception ex) {
            Log.e("getImageBitmapFromUrl", ex.getMessage());
            return null;
        }
    }
}
