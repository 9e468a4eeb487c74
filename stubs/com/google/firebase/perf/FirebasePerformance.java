// Stand-in for Firebase Performance Monitoring (Firebase SDK, not rebuilt here): it only keeps the
// collection switch; nothing is measured or sent. Only the members the app calls.
package com.google.firebase.perf;

public final class FirebasePerformance {
    private static FirebasePerformance instance;

    private volatile boolean collectionEnabled = true;

    private FirebasePerformance() {
    }

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }
}
