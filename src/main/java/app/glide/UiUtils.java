/*
 * Two helpers: a check whether a context can still be used for UI work, and packing float color
 * channels into one ARGB int.
 */
package app.glide;

import android.app.Activity;
import android.content.Context;

public abstract class UiUtils {

    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        // Any other non-null context, such as an application context, counts as alive.
        if (context instanceof Activity) {
            return !((Activity) context).isDestroyed() && !((Activity) context).isFinishing();
        }
        return true;
    }

    public static int toArgb(float red, float green, float blue, float alpha) {
        // Each channel from 0 to 1 is scaled to 0 to 255 with rounding: red 1, green 0.5, blue 0,
        // alpha 1 gives 0xFFFF8000. Inputs outside 0 to 1 are not clamped and spill into
        // neighbouring bits.
        return (((int) (alpha * 255.0f + 0.5f) << 24) |
                ((int) (red * 255.0f + 0.5f) << 16) |
                ((int) (green * 255.0f + 0.5f) << 8) |
                ((int) (blue * 255.0f + 0.5f)));
    }

}
