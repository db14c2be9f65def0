/*
 * Holds one screen position as two floats; Game.xy and Game.dxy fill it with the top-left corner
 * of a checker or of the doubling cube.
 */
package fx;

import go.Seq;

public final class Pair implements Seq.Proxy
{
    static { Fx.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    Pair(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public Pair() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private float x;
    /**
     * y grows downward: in Game.xy player 0's stacks at the bottom get the larger values.
     */
    private float y;

    private static int __New() { return Fx.newRefnum(); }

    public final float getX() { return x; }

    public final void setX(float v) { x = v; }

    public final float getY() { return y; }

    public final void setY(float v) { y = v; }

    /**
     * Compares current X and Y with !=, so a NaN coordinate makes a Pair unequal to itself.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Pair)) {
            return false;
        }
        Pair that = (Pair)o;
        if (this.getX() != that.getX()) {
            return false;
        }
        if (this.getY() != that.getY()) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getX(), getY()});
    }

    /**
     * Prints like Pair{X:1.0,Y:2.0,}, with a comma after the last field.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Pair").append("{");
        b.append("X:").append(getX()).append(",");
        b.append("Y:").append(getY()).append(",");
        b.append("}");
        return b.toString();
    }
}
