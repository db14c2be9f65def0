package fx;

import go.Seq;

/**
 * Every getter and setter reads or writes the Go-side object, so two proxies may share state.
 */
public final class Game implements Seq.Proxy
{
    static { Fx.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    Game(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public Game() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    /**
     * Returns a new Pair proxy computed natively from the board position and offsets.
     */
    public native fx.Pair xy(int row, int col, int checkerNo, float dx, float dy, float yoff);

    public native fx.Pair dxy(int checkerNo);

    public native void init();

    public native void destroy();

    public final native float getBoardHeight();

    public final native void setBoardHeight(float v);

    public final native float getScreenWidth();

    public final native void setScreenWidth(float v);

    public final native float getYoffset();

    public final native void setYoffset(float v);

    public final native float getPointsLeftMargin2();

    public final native void setPointsLeftMargin2(float v);

    public final native float getPointsSpace();

    public final native void setPointsSpace(float v);

    public final native float getPointsLeftMargin();

    public final native void setPointsLeftMargin(float v);

    public final native float getPointSize();

    public final native void setPointSize(float v);

    public final native float getPointsBottomMargin();

    public final native void setPointsBottomMargin(float v);

    public final native float getPointsTopMargin();

    public final native void setPointsTopMargin(float v);

    public final native float getDoublingCubeSize();

    public final native void setDoublingCubeSize(float v);

    public final native fx.App getApp();

    public final native void setApp(fx.App v);

    /**
     * Floats are compared with !=, so a NaN field makes a Game unequal to itself, while 0.0 and
     * -0.0 compare equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Game)) {
            return false;
        }
        Game that = (Game)o;
        // Each comparison calls native getters on both sides, so equality reflects current Go-side
        // values, not a snapshot.
        if (this.getBoardHeight() != that.getBoardHeight()) {
            return false;
        }
        if (this.getScreenWidth() != that.getScreenWidth()) {
            return false;
        }
        if (this.getYoffset() != that.getYoffset()) {
            return false;
        }
        if (this.getPointsLeftMargin2() != that.getPointsLeftMargin2()) {
            return false;
        }
        if (this.getPointsSpace() != that.getPointsSpace()) {
            return false;
        }
        if (this.getPointsLeftMargin() != that.getPointsLeftMargin()) {
            return false;
        }
        if (this.getPointSize() != that.getPointSize()) {
            return false;
        }
        if (this.getPointsBottomMargin() != that.getPointsBottomMargin()) {
            return false;
        }
        if (this.getPointsTopMargin() != that.getPointsTopMargin()) {
            return false;
        }
        if (this.getDoublingCubeSize() != that.getDoublingCubeSize()) {
            return false;
        }
        {
            // App.equals is always true for any two Apps, so this block only tells a null App
            // apart from a non-null one.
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

    /**
     * Boxed Float hashing separates 0.0 from -0.0, which equals treats as equal, so such Games can
     * hash apart.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getBoardHeight(), getScreenWidth(), getYoffset(), getPointsLeftMargin2(), getPointsSpace(), getPointsLeftMargin(), getPointSize(), getPointsBottomMargin(), getPointsTopMargin(), getDoublingCubeSize(), getApp()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Game").append("{");
        b.append("BoardHeight:").append(getBoardHeight()).append(",");
        b.append("ScreenWidth:").append(getScreenWidth()).append(",");
        b.append("Yoffset:").append(getYoffset()).append(",");
        b.append("PointsLeftMargin2:").append(getPointsLeftMargin2()).append(",");
        b.append("PointsSpace:").append(getPointsSpace()).append(",");
        b.append("PointsLeftMargin:").append(getPointsLeftMargin()).append(",");
        b.append("PointSize:").append(getPointSize()).append(",");
        b.append("PointsBottomMargin:").append(getPointsBottomMargin()).append(",");
        b.append("PointsTopMargin:").append(getPointsTopMargin()).append(",");
        b.append("DoublingCubeSize:").append(getDoublingCubeSize()).append(",");
        b.append("App:").append(getApp()).append(",");
        b.append("}");
        return b.toString();
    }
}
