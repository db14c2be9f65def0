/*
 * Wraps the given enum constant array in an EnumEntries list view.
 */
package app.enums;

import java.util.Objects;

public abstract class EnumEntriesFactory {

    public static final EnumEntries create(Enum[] entries) {
        Objects.requireNonNull(entries, "entries");
        return new EnumEntriesList(entries);
    }

}
