package app.enums;

import kotlin.jvm.internal.Intrinsics;

public abstract class EnumEntriesFactory {

    /**
     * Wraps the array without copying it.
     */
    public static final EnumEntries create(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new EnumEntriesList(entries);
    }

}
