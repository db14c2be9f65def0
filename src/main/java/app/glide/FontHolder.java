/*
 * Caches seven Typefaces loaded from the app's assets in static fields, read through static
 * getters. Each getter returns null until loadFonts has run. A font is created only while its
 * field is null, so calling loadFonts again loads only fonts still missing.
 */
package app.glide;

import android.content.Context;
import android.graphics.Typeface;

public final class FontHolder {

    /**
     * All state and getters are static, so this instance holds nothing of its own.
     */
    public static final FontHolder INSTANCE = new FontHolder();

    private static Typeface bkoodb;
    private static Typeface robotoMedium;
    private static Typeface robotoBold;
    private static Typeface yekan;
    private static Typeface shabnamBold;
    private static Typeface shabnamMedium;
    private static Typeface samimMedium;

    private FontHolder() {}

    public static final Typeface getBkoodb() {
        return bkoodb;
    }

    public static final Typeface getRobotoBold() {
        return robotoBold;
    }

    public static final Typeface getRobotoMedium() {
        return robotoMedium;
    }

    public static final Typeface getShabnamBold() {
        return shabnamBold;
    }

    public static final Typeface getShabnamMedium() {
        return shabnamMedium;
    }

    public static final Typeface getYekan() {
        return yekan;
    }

    public static final Typeface getSamimMedium() {
        return samimMedium;
    }

    /**
     * If an asset file is missing, createFromAsset throws a RuntimeException and every font after
     * it in this order stays null; a later call retries from the first missing one.
     */
    public static final void loadFonts(Context context) {
        if (bkoodb == null) {
            bkoodb = Typeface.createFromAsset(context.getAssets(), "fonts/BKOODB.TTF");
        }
        if (robotoMedium == null) {
            robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        }
        if (robotoBold == null) {
            robotoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        }
        if (yekan == null) {
            yekan = Typeface.createFromAsset(context.getAssets(), "fonts/Yekan.ttf");
        }
        if (shabnamBold == null) {
            shabnamBold = Typeface.createFromAsset(context.getAssets(), "fonts/Shabnam-Bold.ttf");
        }
        if (samimMedium == null) {
            samimMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Samim-Medium-WOL.ttf");
        }
        if (shabnamMedium == null) {
            shabnamMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Shabnam-Medium.ttf");
        }

    }
}
