package fx;

import go.Seq;

/**
 * Loading this class runs Seq setup and then init, so every proxy class touches it first.
 */
public abstract class Fx
{
    static { Seq.touch(); _init(); }

    public static void touch() {}

    private static int refnums;

    /** Nothing to set up: every proxy has its body in Java. */
    private static void _init() {}

    /** The next reference number for a new proxy. */
    static synchronized int newRefnum() {
        return ++refnums;
    }

    private Fx() {} // uninstantiable

    public static fx.Packs newPacks(long size) {
        return new Packs(size);
    }

    /** CRC-32 (IEEE) of the string's UTF-8 bytes, in decimal. */
    public static String stringToCrc32Hash(String s) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Long.toString(crc.getValue());
    }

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

        @Override public native void send(byte[] data);

        @Override public native byte[] callMoveCheckerToPoint(byte[] data);

        @Override public native byte[] callGetCheckersToMove(byte[] data);
    }
}
