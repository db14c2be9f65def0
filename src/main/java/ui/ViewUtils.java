/*
 * Static helpers that turn dp values into pixels through Dimens.dp or Dimens.dpToPx and write them
 * onto views. Sizes and margins go into the view's layout params, and padding goes through
 * setPadding with the untouched sides read back from the view. When a view has no layout params
 * yet, params supplies wrap-content MarginLayoutParams, and margins wraps any params without
 * margins in new MarginLayoutParams, so every margin setter works on a fresh view. The two screen
 * fields stay 0 until init has run.
 */
package ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sizes, paddings and margins of views, given in dp (text sizes in sp) and written in pixels.
 * Sizes and margins go to the view's layout params at once, so they can be read back right away.
 */
public class ViewUtils {

    /**
     * Screen size in pixels, shared by every caller and set only by init.
     */
    private static int screenWidth;
    private static int screenHeight;

    ViewUtils() {}

    /** Records the screen size of the activity's display. */
    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * COMPLEX_UNIT_SP follows the user's font scale, unlike the dp helpers here.
     */
    public static void setTextSize(TextView view, int sp) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    private static ViewGroup.LayoutParams params(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // New params start at wrap content in both directions and only reach the view through the
        // setLayoutParams call that follows in each setter.
        return params != null ? params : new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void setSize(View view, int dp) {
        ViewGroup.LayoutParams params = params(view);
        // Width and height get the same rounded value; for example, 24 dp at density 2 gives 48 px
        // for both.
        params.width = params.height = Dimens.dp(dp);
        view.setLayoutParams(params);
    }

    public static void setWidth(View view, int dp) {
        ViewGroup.LayoutParams params = params(view);
        params.width = Dimens.dp(dp);
        view.setLayoutParams(params);
    }

    /**
     * A fractional dp rounds only once; for example, 0.5 dp at density 3 is 1.5 px, which rounds
     * to 2.
     */
    public static void setHeight(View view, float dp) {
        ViewGroup.LayoutParams params = params(view);
        params.height = Dimens.dp(dp);
        view.setLayoutParams(params);
    }

    /**
     * Sets the TextView's own minimum height rather than its layout params, so the view may still
     * grow past it.
     */
    public static void setMinHeight(TextView view, int dp) {
        view.setMinHeight(Dimens.dp(dp));
    }

    public static void setPadding(View view, int dp) {
        setPadding(view, dp, dp, dp, dp);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(Dimens.dp(left), Dimens.dp(top), Dimens.dp(right), Dimens.dp(bottom));
    }

    /**
     * Only left and right change; top and bottom are read back so they keep their current pixel
     * values.
     */
    public static void setHorizontalPadding(View view, int dp) {
        view.setPadding(Dimens.dp(dp), view.getPaddingTop(), Dimens.dp(dp), view.getPaddingBottom());
    }

    public static void setVerticalPadding(View view, int dp) {
        view.setPadding(view.getPaddingLeft(), Dimens.dp(dp), view.getPaddingRight(), Dimens.dp(dp));
    }

    public static void setPaddingLeft(View view, int dp) {
        view.setPadding(Dimens.dp(dp), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingRight(View view, int dp) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), Dimens.dp(dp), view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, int dp) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Dimens.dp(dp));
    }

    private static ViewGroup.MarginLayoutParams margins(View view) {
        ViewGroup.LayoutParams params = params(view);
        // Params without margins are copied into new MarginLayoutParams that keep their width and
        // height; the copy takes effect only when the caller sets it on the view.
        return params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params
                : new ViewGroup.MarginLayoutParams(params);
    }

    public static void setMargins(View view, int dp) {
        setMargins(view, dp, dp, dp, dp);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = margins(view);
        params.setMargins(Dimens.dp(left), Dimens.dp(top), Dimens.dp(right), Dimens.dp(bottom));
        view.setLayoutParams(params);
    }

    public static void setMarginTop(View view, int dp) {
        ViewGroup.MarginLayoutParams params = margins(view);
        params.topMargin = Dimens.dp(dp);
        view.setLayoutParams(params);
    }

    public static void setMarginBottom(View view, int dp) {
        ViewGroup.MarginLayoutParams params = margins(view);
        params.bottomMargin = Dimens.dp(dp);
        view.setLayoutParams(params);
    }

    public static void setMarginLeft(View view, int dp) {
        ViewGroup.MarginLayoutParams params = margins(view);
        params.leftMargin = Dimens.dp(dp);
        view.setLayoutParams(params);
    }

    /** Start margin; direction (View.LAYOUT_DIRECTION_*) tells which side start is. */
    public static void setMarginStart(View view, int dp, int direction) {
        ViewGroup.MarginLayoutParams params = margins(view);
        // Both the absolute side and the relative start margin are written, so the margin holds
        // whether the parent reads absolute or relative margins; under RTL, start is the right
        // side.
        if (direction == View.LAYOUT_DIRECTION_RTL) params.rightMargin = Dimens.dp(dp);
        else params.leftMargin = Dimens.dp(dp);
        params.setMarginStart(Dimens.dp(dp));
        view.setLayoutParams(params);
    }

    public static void setMarginEnd(View view, int dp, int direction) {
        ViewGroup.MarginLayoutParams params = margins(view);
        if (direction == View.LAYOUT_DIRECTION_RTL) params.leftMargin = Dimens.dp(dp);
        else params.rightMargin = Dimens.dp(dp);
        params.setMarginEnd(Dimens.dp(dp));
        view.setLayoutParams(params);
    }

    /**
     * Only the relative end margin is set; the left and right fields keep their old values.
     */
    public static void setMarginEnd(View view, int dp) {
        ViewGroup.MarginLayoutParams params = margins(view);
        params.setMarginEnd(Dimens.dp(dp));
        view.setLayoutParams(params);
    }

    /** The same margin at start and end. */
    public static void setMarginsDp(View view, int dp, int direction) {
        // Each call sets the params again, and the second call reads back the first call's margins
        // through margins(view).
        setMarginStart(view, dp, direction);
        setMarginEnd(view, dp, direction);
    }

    public static void setElevation(View view, float dp) {
        view.setElevation(Dimens.dpToPx(dp));
    }

    /** Starts the view dp below its place and slides it up into place. */
    public static void slideUpFrom(View view, float dp) {
        // The view moves down at once, and the animation, which starts on its own, brings it back
        // to 0 over 300 ms.
        view.setTranslationY(Dimens.dpToPx(dp));
        view.animate().translationY(0).setDuration(300);
    }

    // A text shadow with no colour yet gets a half-transparent black one.
    private static int shadowColor(TextView view) {
        return view.getShadowColor() != 0 ? view.getShadowColor() : 0x80000000;
    }

    public static void setShadowRadius(TextView view, float dp) {
        // Only the radius changes; the offsets are kept and the colour comes from shadowColor.
        view.setShadowLayer(Dimens.dpToPx(dp), view.getShadowDx(), view.getShadowDy(), shadowColor(view));
    }

    public static void setShadowDy(TextView view, float dp) {
        view.setShadowLayer(view.getShadowRadius(), view.getShadowDx(), Dimens.dpToPx(dp), shadowColor(view));
    }
}
