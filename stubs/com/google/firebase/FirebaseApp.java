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
        // Bound to the running application: a new Application in the same JVM (each test makes one)
        // gets a new default app.
        if (instance == null || instance.applicationContext != AppContext.get().getApplicationContext()) {
            instance = new FirebaseApp(AppContext.get());
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    private final java.util.Map<Class<?>, Object> components = new java.util.HashMap<>();

    /** The Firebase component of this type (its stand-in's getInstance()), made once. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getMethod("getInstance").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no Firebase component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return (T) component;
    }
}
