/**
 * Stand-in for Firebase's FirebaseMessagingService (the served Firebase clashes with gms 8.4.0):
 * a Service whose subclasses get pushes through onMessageReceived; delivering one is a plain
 * call of it with a RemoteMessage.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
