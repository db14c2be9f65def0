// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry the
// build uses serves and which reports to a remote service. It keeps the one setting MainApplication
// makes and sends nothing anywhere.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * This stub keeps the flag only in memory. Real Crashlytics stores the setting and keeps it
     * across app launches.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
