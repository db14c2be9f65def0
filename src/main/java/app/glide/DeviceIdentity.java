package app.glide;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public abstract class DeviceIdentity {
    /**
     * A random UUID is made once and stored in private prefs (MODE_PRIVATE). Clearing app data produces
     * a new id on the next call.
     */
    public static final String getDeviceId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        String deviceId = sharedPreferences.getString("device_uuid", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            sharedPreferences.edit().putString("device_uuid", deviceId).apply();
        }
        return deviceId;
    }
}
