package fx;

import go.Seq;

/**
 * Loading this class runs Seq setup and then native init, so every proxy class touches it first.
 */
public abstract class Fx
{
    static { Seq.touch(); _init(); }

    public static void touch() {}

    private static native void _init();

    private Fx() {} // uninstantiable

    public static native fx.Packs newPacks(long s);

    public static native String stringToCrc32Hash(String s);

    /**
     * Wraps a Go-side LogicInterface so Java callers can call its methods through the refnum.
     */
    private static final class proxyLogicInterface implements Seq.Proxy, LogicInterface
    {
        private final int refnum;

        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        proxyLogicInterface(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

        @Override public native void send(byte[] a);

        @Override public native byte[] callMoveCheckerToPoint(byte[] a);

        @Override public native byte[] callGetCheckersToMove(byte[] a);
    }
}
