// Stand-in for gomobile's Java runtime (go.Seq), which is not served by any registry. The fx proxies
// have Java bodies in place of their Go side, so there is no Go heap: this class only keeps track of
// the proxies by reference number.
package go;

import java.util.HashMap;
import java.util.Map;

public final class Seq {

    /** A Java object that stands for a Go object under a reference number. */
    public interface Proxy {
        int incRefnum();
    }

    private static final Map<Integer, Proxy> tracked = new HashMap<>();
    private static final Map<Integer, Integer> refs = new HashMap<>();

    private Seq() {}

    /** Loads the runtime; with no native library there is nothing to load. */
    public static void touch() {}

    /** Counts one more reference handed out for a tracked proxy. */
    public static synchronized void incGoRef(int refnum, Proxy p) {
        tracked.put(refnum, p);
        refs.merge(refnum, 1, Integer::sum);
    }

    /** Records a new proxy under its reference number. */
    public static synchronized void trackGoRef(int refnum, Proxy p) {
        tracked.put(refnum, p);
    }
}
