package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in the one default preferences file, so what a dialog writes the game
 * screen reads.
 */
public final class AppPreferences {

    private final SharedPreferences prefs;

    /**
     * Instances come only from get(Context).
     */
    private AppPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static AppPreferences get(Context context) {
        // packageName + "_preferences" is the file that
        // PreferenceManager.getDefaultSharedPreferences uses, so both see the same settings.
        return new AppPreferences(context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defValue) {
        // defValue comes back when the key is absent. A key stored with another type throws
        // ClassCastException.
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /** The returned editor holds the change until apply() or commit(). */
    public SharedPreferences.Editor putInt(String key, int value) {
        return prefs.edit().putInt(key, value);
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return prefs.edit().putBoolean(key, value);
    }

    public SharedPreferences.Editor putString(String key, String value) {
        return prefs.edit().putString(key, value);
    }
}
