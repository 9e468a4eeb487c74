// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (Firebase SDK, not rebuilt
// here): the service an app declares for the action com.google.firebase.MESSAGING_EVENT. As FCM
// does, a message arrives as a start of the service with that action and the message's data as
// extras, and a new registration token as a start with the action
// com.google.firebase.messaging.NEW_TOKEN and the extra "token"; each is handed to
// onMessageReceived / onNewToken. Only the members the app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
