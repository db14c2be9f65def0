/*
 * Exposes an array of enum constants as a list whose lookups go by ordinal instead of by scanning.
 * contains, indexOf and lastIndexOf accept any Object, return false or -1 for anything that is not
 * an Enum, and otherwise hand off to the typed Entry methods.
 */
package app.enums;

import java.io.Serializable;
import java.util.Objects;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

/** Implementation of {@link EnumEntries} backed by an array of enum constants. */
final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    /**
     * Stored as given, not copied. Lookups expect entries[i] to be the constant whose ordinal is
     * i.
     */
    private final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        super();
        Objects.requireNonNull(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        return containsEntry((Enum) element);
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    public boolean containsEntry(Enum element) {
        Objects.requireNonNull(element, "element");
        // Checks only the slot at the element's ordinal. A constant of another enum type finds a
        // different object there, or null when out of range, so the result is false.
        return ((Enum) ArraysKt.getOrNull(this.entries, element.ordinal())) == element;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return indexOfEntry((Enum) element);
    }

    @Override
    public Enum get(int index) {
        // Throws for an index below 0 or at or above the length before the array is read.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
        return entries[index];
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return lastIndexOfEntry((Enum) element);
    }

    public int indexOfEntry(Enum element) {
        Objects.requireNonNull(element, "element");
        int ordinal = element.ordinal();
        // For example, a constant with ordinal 2 returns 2 only if entries[2] is that same object;
        // otherwise the result is -1.
        return ((Enum) ArraysKt.getOrNull(this.entries, ordinal)) != element ? -1 : ordinal;
    }

    // Each constant occurs once, so the last index equals the first
    public int lastIndexOfEntry(Enum element) {
        Objects.requireNonNull(element, "element");
        // Goes through indexOf, which passes the non-null Enum on to indexOfEntry.
        return indexOf(element);
    }
}
