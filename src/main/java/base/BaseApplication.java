package base;

import android.app.Application;
import android.content.Context;

/**
 * The app's process: keeps the application context for the parts that have no other, such as
 * the asset packs (fx.App).
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static Context getContext() {
        // Null until onCreate has run, for instance in content providers created before it.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
