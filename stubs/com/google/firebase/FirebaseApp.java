// Stand-in for Firebase's FirebaseApp (Firebase SDK, not rebuilt here): one default app bound to
// the application context. Only the members the app calls.
package com.google.firebase;

import android.content.Context;

import app.context.AppContext;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp(AppContext.get());
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
