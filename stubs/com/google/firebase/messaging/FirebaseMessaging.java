// Stand-in for Firebase Cloud Messaging (Firebase SDK, not rebuilt here): there is no push service,
// so the registration token is a random id made once per install and kept in the app's preferences.
// As FCM does, a newly made token is handed to the app's messaging service (the service declared
// for com.google.firebase.MESSAGING_EVENT) by starting it with the NEW_TOKEN action.
// Only the members the app calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            if (deliverNewToken(FirebaseApp.getInstance().getApplicationContext(), token)) {
                prefs.edit().putString("token", token).apply();
            }
        }
        return Tasks.forResult(token);
    }

    /** Starts the app's messaging service with the new token; false when it could not be started. */
    private static boolean deliverNewToken(Context context, String token) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(query, 0)) {
            Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .setClassName(context.getPackageName(), info.serviceInfo.name)
                    .putExtra("token", token);
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                // A process in the background may not start services; the token waits for the next fetch.
                return false;
            }
        }
        return true;
    }
}
