package fx;

import go.Seq;

/**
 * Proxy whose game logic runs natively; only the App field takes part in equality.
 */
public final class MultiplayerGame implements Seq.Proxy
{
    static { Fx.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    MultiplayerGame(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public MultiplayerGame() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public native void newGame(fx.NewGameArgs args);

    /**
     * Takes and returns raw bytes; their layout is not fixed here.
     */
    public native byte[] onPlayerConnected(byte[] returning);

    public native byte[] onPlayerDisconnected(byte[] returning);

    public native void onAction(byte[] data);

    public native void destroy();

    public final native fx.App getApp();

    public final native void setApp(fx.App v);

    /**
     * Since App.equals is always true for two Apps, this is true unless exactly one side has a
     * null App.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MultiplayerGame)) {
            return false;
        }
        MultiplayerGame that = (MultiplayerGame)o;
        {
            App v1  = this.getApp();
            App v2  = that.getApp();
            if (v1 == null) {
                if (v2 != null) {
                    return false;
                }
            } else if (!v1 .equals(v2 )) {
                return false;
            }
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getApp()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MultiplayerGame").append("{");
        b.append("App:").append(getApp()).append(",");
        b.append("}");
        return b.toString();
    }
}
