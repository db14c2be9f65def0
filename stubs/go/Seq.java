// Stand-in for gomobile's Java runtime (go.Seq), which is not served by any registry. The fx proxies
// have Java bodies in place of their Go side, so there is no Go heap whose objects would have to be
// kept alive or released: the reference calls have nothing to do.
package go;

public final class Seq {

    /** A Java object that stands for a Go object under a reference number. */
    public interface Proxy {
        int incRefnum();
    }

    private Seq() {}

    /** Loads the runtime; with no native library there is nothing to load. */
    public static void touch() {}

    /** Would count one more Go-side reference to the proxy's object; there is no Go side. */
    public static void incGoRef(int refnum, Proxy p) {}

    /** Would tie the proxy's lifetime to its Go object; there is no Go side. */
    public static void trackGoRef(int refnum, Proxy p) {}
}
