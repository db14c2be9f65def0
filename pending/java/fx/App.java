package fx;

import go.Seq;

/**
 * Java proxy for a Go-side object identified by refnum; every field and method call crosses into
 * native code.
 */
public final class App implements Seq.Proxy
{
    static { Fx.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    App(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public App() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public native void init();

    public native fx.Packs l();

    public native void destroy();

    /**
     * Any two App instances compare equal, since there are no fields to compare.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof App)) {
            return false;
        }
        App that = (App)o;
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("App").append("{");
        b.append("}");
        return b.toString();
    }
}
