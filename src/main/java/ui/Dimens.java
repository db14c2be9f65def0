package ui;

import android.content.res.Resources;

/**
 * Converts sizes given in dp to pixels of the screen the app runs on.
 */
public final class Dimens {

    private Dimens() {}

    public static float dpToPx(float dp) {
        // Uses the system display density; 10 dp at density 2.0 is 20 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** dpToPx rounded to whole pixels. */
    public static int dp(float dp) {
        return Math.round(dpToPx(dp));
    }
}
