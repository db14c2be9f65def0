/*
 * MultiplayerGame.newGame reads these four values: it parses the two byte arrays as serialized
 * State messages, seats the players by the host colour and keeps the logic to send states through.
 * Each instance takes its reference number from Fx.newRefnum and registers it with Seq.
 */
package fx;

import go.Seq;

/**
 * Holds the inputs for MultiplayerGame.newGame.
 */
public final class NewGameArgs implements Seq.Proxy
{
    static { Fx.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NewGameArgs(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public NewGameArgs() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * newGame gives seat 0 this colour and seat 1 the colour 1 - hostColor, so 0 or 1 gives the
     * two seats opposite colours: 0 yields 0 and 1, 1 yields 1 and 0.
     */
    private int hostColor;
    /**
     * Serialized State the first game starts from; newGame turns a parse failure into an
     * IllegalArgumentException.
     */
    private byte[] initialState;
    /**
     * Serialized State that every later game of the match restarts from.
     */
    private byte[] newState;
    /**
     * newGame stores this reference and uses it for every state it hands out;
     * MultiplayerGame.destroy drops it.
     */
    private fx.LogicInterface logic;

    private static int __New() { return Fx.newRefnum(); }

    public final int getHostColor() { return hostColor; }

    public final void setHostColor(int v) { hostColor = v; }

    public final byte[] getInitialState() { return initialState; }

    public final void setInitialState(byte[] v) { initialState = v; }

    public final byte[] getNewState() { return newState; }

    public final void setNewState(byte[] v) { newState = v; }

    public final fx.LogicInterface getLogic() { return logic; }

    public final void setLogic(fx.LogicInterface v) { logic = v; }

    /**
     * Byte arrays here go through Object.equals, which compares identity, so two arrays with the
     * same bytes count as different; the logic field uses its own equals.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NewGameArgs)) {
            return false;
        }
        NewGameArgs that = (NewGameArgs)o;
        if (this.getHostColor() != that.getHostColor()) {
            return false;
        }
        {
            byte[] v1  = this.getInitialState();
            byte[] v2  = that.getInitialState();
            if (v1 == null) {
                if (v2 != null) {
                    return false;
                }
            } else if (!v1 .equals(v2 )) {
                return false;
            }
        }
        {
            byte[] v1  = this.getNewState();
            byte[] v2  = that.getNewState();
            if (v1 == null) {
                if (v2 != null) {
                    return false;
                }
            } else if (!v1 .equals(v2 )) {
                return false;
            }
        }
        {
            LogicInterface v1  = this.getLogic();
            LogicInterface v2  = that.getLogic();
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

    /**
     * Each byte array in the Object[] is hashed by identity, in line with equals comparing
     * identity.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getHostColor(), getInitialState(), getNewState(), getLogic()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NewGameArgs").append("{");
        b.append("HostColor:").append(getHostColor()).append(",");
        b.append("InitialState:").append(getInitialState()).append(",");
        b.append("NewState:").append(getNewState()).append(",");
        b.append("Logic:").append(getLogic()).append(",");
        b.append("}");
        return b.toString();
    }
}
