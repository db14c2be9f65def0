package app.savedstate;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewSavedStateOwnerSetter {
    public static final void set(View view, SavedStateOwner savedStateOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Passing null clears the tag, since setTag stores the value as given.
        view.setTag(SavedStateTagIds.viewTagId, savedStateOwner);
    }
}
