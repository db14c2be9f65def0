package fx;

import go.Seq;

/**
 * Proxy for a Go-side indexed collection of Pack values; Java holds no copy of the elements.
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
     * s is passed straight to the native constructor.
     */
    public Packs(long s) { this.refnum = __NewPacks(s); Seq.trackGoRef(refnum, this); }

    private static native int __NewPacks(long s);

    public native fx.Pack get(long idx);

    public native void put(long idx, fx.Pack v);

    public native boolean remove(long a);

    public native void insert(fx.Pack a);

    public native long size();

    public native void clear();

    /**
     * Any two Packs compare equal whatever they contain, and all share one hash code.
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
