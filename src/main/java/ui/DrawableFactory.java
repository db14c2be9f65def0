package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Backgrounds drawn in code: rounded boxes, buttons with a pressed look, icons with a pressed
 * overlay, and switch parts. Radii and stroke widths are in pixels.
 */
public final class DrawableFactory {

    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] CHECKED = {android.R.attr.state_checked};
    /**
     * A StateListDrawable takes the first matching state set. ANY matches everything, so it must
     * always be added last.
     */
    private static final int[] ANY = {};

    private DrawableFactory() {}

    public static GradientDrawable roundedRect(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }

    /** Rounded at the top corners only, as a title bar over a rounded box. */
    public static GradientDrawable roundedTopRect(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // The pairs are x and y radii for top-left, top-right, bottom-right and bottom-left. Only
        // the first two corners are rounded.
        d.setCornerRadii(new float[] {radius, radius, radius, radius, 0, 0, 0, 0});
        return d;
    }

    private static GradientDrawable stroked(int fill, float radius, int strokeWidth, int strokeColor) {
        GradientDrawable d = roundedRect(fill, radius);
        d.setStroke(strokeWidth, strokeColor);
        return d;
    }

    /**
     * A rounded button: fill with a stroke of strokeColor while idle, pressedFill with a stroke of
     * pressedStrokeColor while pressed.
     */
    public static Drawable roundedButton(int fill, int pressedFill, float radius, int strokeColor,
                                         int strokeWidth, int pressedStrokeColor) {
        StateListDrawable d = new StateListDrawable();
        d.addState(PRESSED, stroked(pressedFill, radius, strokeWidth, pressedStrokeColor));
        d.addState(ANY, stroked(fill, radius, strokeWidth, strokeColor));
        return d;
    }

    /** A flat button: fill while idle, pressedFill while pressed, inset by inset pixels. */
    public static Drawable createButtonBackground(int fill, int pressedFill, float radius, int inset) {
        StateListDrawable d = new StateListDrawable();
        d.addState(PRESSED, roundedRect(pressedFill, radius));
        d.addState(ANY, roundedRect(fill, radius));
        // The inset wraps the state list, so both states share it.
        return new InsetDrawable(d, inset);
    }

    /** The icon inset by inset pixels, under a rounded overlay of pressedColor while pressed. */
    public static Drawable pressableIcon(Context context, Drawable icon, int pressedColor, int inset) {
        Drawable plain = new InsetDrawable(icon, inset);
        LayerDrawable pressed = new LayerDrawable(new Drawable[] {
                new InsetDrawable(icon.getConstantState() != null
                        ? icon.getConstantState().newDrawable(context.getResources()) : icon, inset),
                roundedRect(pressedColor, inset)});
        StateListDrawable d = new StateListDrawable();
        d.addState(PRESSED, pressed);
        d.addState(ANY, plain);
        return d;
    }

    /** A round thumb of thumbSize pixels over a track of trackOff, or trackOn when checked. */
    public static void styleSwitch(SwitchCompat view, int trackOff, int trackOn, int thumb, int thumbSize,
                                   float radius) {
        GradientDrawable thumbDrawable = roundedRect(thumb, radius);
        // setSize gives the thumb its intrinsic size. A radius of half the size makes it round, so
        // thumbSize 40 with radius 20 gives a circle.
        thumbDrawable.setSize(thumbSize, thumbSize);
        view.setThumbDrawable(thumbDrawable);
        StateListDrawable track = new StateListDrawable();
        // CHECKED goes before ANY, or the checked track would never show.
        track.addState(CHECKED, roundedRect(trackOn, radius));
        track.addState(ANY, roundedRect(trackOff, radius));
        view.setTrackDrawable(track);
    }
}
