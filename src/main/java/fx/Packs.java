/*
 * Ordered, growable list of Pack objects backed by an ArrayList and addressed by long indexes cast
 * to int. Slots may hold null, and the list can grow by insert or shrink by remove at any time.
 */
package fx;

import go.Seq;

/**
 * Indexed collection of Pack values.
 */
public final class Packs implements Seq.Proxy
{
    static { Fx.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    Packs(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * A null entry is an empty slot, left by the sized constructor or by put with null.
     */
    private final java.util.ArrayList<Pack> packs = new java.util.ArrayList<>();

    /**
     * Starts with size empty slots, which put fills.
     */
    public Packs(long size) {
        // Size 3 gives three null slots, so get(0) returns null until put fills it, and a later
        // insert lands at index 3.
        this.refnum = __NewPacks(size); Seq.trackGoRef(refnum, this);
        while (packs.size() < size) packs.add(null);
    }

    private static int __NewPacks(long size) { return Fx.newRefnum(); }

    /**
     * An index whose int cast falls outside 0..size()-1 makes the list throw
     * IndexOutOfBoundsException.
     */
    public fx.Pack get(long idx) { return packs.get((int) idx); }

    public void put(long idx, fx.Pack v) { packs.set((int) idx, v); }

    /** Removes the pack at index idx; false when there is none. */
    public boolean remove(long idx) {
        // The long is checked before the cast, so an out-of-range index returns false rather than
        // throwing; packs after the removed one move down by one.
        if (idx < 0 || idx >= packs.size()) return false;
        packs.remove((int) idx);
        return true;
    }

    public void insert(fx.Pack pack) { packs.add(pack); }

    public long size() { return packs.size(); }

    public void clear() { packs.clear(); }

    /**
     * Any two Packs objects compare equal whatever they hold; hashCode returns one fixed value to
     * match.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Packs)) {
            return false;
        }
        Packs that = (Packs)o;
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Packs").append("{");
        b.append("}");
        return b.toString();
    }
}
