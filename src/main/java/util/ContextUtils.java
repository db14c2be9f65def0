package util;

import android.content.Context;

import app.glide.DeviceIdentity;

/**
 * The string a context yields for LazyContextString: this install's device id.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * Delegates on every call; nothing is cached here.
     */
    public static String getString(Context context) {
        return DeviceIdentity.getDeviceId(context);
    }
}
