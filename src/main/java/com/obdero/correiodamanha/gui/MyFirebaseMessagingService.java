/*
 * Overrides the notification library's display hook so that each push it hands over becomes a
 * notification on the same channel FcmClient uses. The content title is always the app name, and
 * the title argument becomes the notification text. A tap opens MainActivity with push_id and a
 * payload extra, and the accent color is taken from colorPrimaryDark.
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

import closer.com.notiflib.services.EasyNotificationsFirebaseMessagingService;

import com.obdero.cmbusiness.service.model.Payload;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.google.gson.Gson;

import java.util.Date;

public class MyFirebaseMessagingService  extends EasyNotificationsFirebaseMessagingService {

    private static final String TAG = "MessagingService";
    @Override
    protected void showPushNotification(String title, String id, String payload, Bitmap image) {
        Intent intent = null;
        // Milliseconds cut to an int, used as both request code and notification id so that pushes
        // don't replace each other.
        final int uniqueInt = Long.valueOf(new Date().getTime()).intValue();
        PendingIntent pendingIntent = null;

        // An empty or null payload skips this block, and the fallback intent below is used
        // instead.
        if(payload!=null && !payload.isEmpty()) {
            intent = new Intent(this, MainActivity.class);

            if(id!=null && !id.isEmpty())
            {
                intent.putExtra("push_id", id);
            }

            // Payload text wrapped in braces is parsed with Gson, and the whole Payload object
            // goes in as the extra. FcmClient instead puts in the result of getPayload().
            if(payload.trim().startsWith("{") && payload.trim().endsWith("}"))
            {
                Gson gson = new Gson();
                Payload payloadObj = gson.fromJson(payload, Payload.class);
                intent.putExtra("EXTRA_PAYLOAD", payloadObj);
            }
            else
            {
                intent.putExtra("EXTRA_PAYLOAD", payload);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntent = PendingIntent.getActivity(this, uniqueInt, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager  mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("ptclosercmchannel", "Correio da Manhã", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);


        // The builder is given the channel id that was created above, the same one FcmClient uses.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "ptclosercmchannel")
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(largeIcon)
                .setContentTitle(getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                .setContentText(title)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // Without a payload the tap intent carries only push_id, when it is non-empty.
        if(pendingIntent == null) {
            intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            if(id!=null && !id.isEmpty())
            {
                intent.putExtra("push_id", id);
            }

            pendingIntent = PendingIntent.getActivity(this, uniqueInt, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // getColor with a Theme exists only from Android M, so older versions call the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
           mBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark,getTheme()));
        }
        else {
            mBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        mBuilder.setContentIntent(pendingIntent);
        // Posting under the time-based id shows this push next to earlier ones instead of
        // replacing them.
        mNotificationManager.notify(uniqueInt, mBuilder.build());
    }
}
