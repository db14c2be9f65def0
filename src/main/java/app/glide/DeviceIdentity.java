package app.glide;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public abstract class DeviceIdentity {
    /**
     * A random UUID is made once and stored in private prefs (mode 0). Clearing app data produces
     * a new id on the next call.
     */
    public static final String getDeviceId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_prefs", 0);
        String string = sharedPreferences.getString("device_uuid", null);
        if (string == null) {
            string = UUID.randomUUID().toString();
            sharedPreferences.edit().putString("device_uuid", string).apply();
        }
        return string;
    }
}
