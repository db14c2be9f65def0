package app.savedstate;

/**
 * Key for View.setTag, which accepts only application resource ids as keys.
 */
public abstract class SavedStateTagIds {
    // Resource id used as the view tag key for the saved state owner
    public static final int viewTagId = 2131231044;
}
