/*
 * Stores a SavedStateOwner on a non-null View as the tag keyed by SavedStateTagIds.viewTagId.
 */
package app.savedstate;

import android.view.View;

import java.util.Objects;

public abstract class ViewSavedStateOwnerSetter {
    public static final void set(View view, SavedStateOwner savedStateOwner) {
        Objects.requireNonNull(view, "view");
        view.setTag(SavedStateTagIds.viewTagId, savedStateOwner);
    }
}
