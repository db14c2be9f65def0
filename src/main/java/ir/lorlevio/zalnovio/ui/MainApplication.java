/*
 * Application entry point that runs the base setup first, then turns on Crashlytics crash report
 * collection.
 */
package ir.lorlevio.zalnovio.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import base.BaseApplication;

public class MainApplication extends BaseApplication {
    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }
}
