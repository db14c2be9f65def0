/*
 * Builds File objects for the app's private data directory and the zalnovio.sav save file inside
 * it, without creating or checking either.
 */
package app.glide;

import android.content.Context;

import java.io.File;

public abstract class GameFiles {

    private static String getDataDirPath(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    public static File getDataDir(Context context) {
        return new File(getDataDirPath(context));
    }

    public static File getSaveFile(Context context) {
        return new File(getDataDirPath(context) + "/zalnovio.sav");
    }
}
