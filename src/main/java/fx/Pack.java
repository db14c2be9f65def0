/*
 * Wraps one byte array so it can be carried in a Packs; App.imagePacks fills it with a serialized
 * Assets message. Each instance takes its reference number from Fx.newRefnum and registers it with
 * Seq.
 */
package fx;

import go.Seq;

/**
 * One pack: a single byte array.
 */
public final class Pack implements Seq.Proxy
{
    static { Fx.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    Pack(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public Pack() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Held by reference: setData and getData pass the same array, so later writes to it show
     * through.
     */
    private byte[] data;

    private static int __New() { return Fx.newRefnum(); }

    public final byte[] getData() { return data; }

    public final void setData(byte[] v) { data = v; }

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Pack)) {
            return false;
        }
        Pack that = (Pack)o;
        {
            // Arrays with equal contents still
            // compare unequal here.
            byte[] v1  = this.getData();
            byte[] v2  = that.getData();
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
     * The array inside the Object[] is hashed by identity, in line with equals.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getData()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Pack").append("{");
        // Appends the array's default toString, its type and identity hash, not its bytes.
        b.append("Data:").append(getData()).append(",");
        b.append("}");
        return b.toString();
    }
}
