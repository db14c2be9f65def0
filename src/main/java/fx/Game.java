package fx;

import go.Seq;

/**
 * Board geometry: where checkers and the doubling cube stand on screen, from the board measures
 * the game screen sets.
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

    private float boardHeight, screenWidth, yoffset, pointsLeftMargin, pointsLeftMargin2, pointsSpace,
            pointSize, pointsBottomMargin, pointsTopMargin, doublingCubeSize;
    private App app;

    private static int __New() { return Fx.newRefnum(); }

    /**
     * Top-left corner of a checker of the given size. point is a point 0..23 (0..5 bottom right
     * from the right edge, 6..11 bottom left, 12..17 top left from the left edge, 18..23 top
     * right), a bar (-1 or 24) or a tray (1000 or 1001); for bars and trays the owner picks the
     * half: player 0 below, player 1 above. place is the place in the stack, counted from the
     * board's edge (from the middle on the bar). pointCount is the point's stack size and barCount
     * the owner's bar count: a stack taller than its room is squeezed.
     */
    public fx.Pair xy(int point, int place, int owner, float size, float barCount, float pointCount) {
        float b = boardHeight, w = screenWidth, x, y;
        if (point >= 1000) {
            // Tray pieces are centred on the tray column and laid flat, one above the other.
            float piece = b * TRAY_PIECE;
            x = w * (TRAY_X + TRAY_WIDTH / 2) - w * TRAY_PIECE_WIDTH / 2;
            y = owner == 0 ? yoffset + b - pointsBottomMargin - (place + 1) * piece
                    : yoffset + pointsTopMargin + place * piece;
        } else if (point < 0 || point > 23) {
            float step = step(size, barCount, b * BAR_ROOM), gap = size * BAR_GAP;
            x = w / 2 - size / 2;
            y = owner == 0 ? yoffset + b / 2 + gap + place * step
                    : yoffset + b / 2 - gap - size - place * step;
        } else {
            float centre;
            if (point < 6) centre = pointsLeftMargin2 + (5 - point) * pointsSpace;
            else if (point < 12) centre = pointsLeftMargin + (11 - point) * pointsSpace;
            else if (point < 18) centre = pointsLeftMargin + (point - 12) * pointsSpace;
            else centre = pointsLeftMargin2 + (point - 18) * pointsSpace;
            // A stack may grow half a checker past its point, short of the dice in the middle.
            float step = step(size, pointCount, pointSize + size / 2);
            x = centre - size / 2;
            y = point < 12 ? yoffset + b - pointsBottomMargin - size - place * step
                    : yoffset + pointsTopMargin + place * step;
        }
        Pair pair = new Pair();
        pair.setX(x);
        pair.setY(y);
        return pair;
    }

    // Distance between checkers of a stack of n: a full checker while the stack fits in room.
    private static float step(float size, float n, float room) {
        return n <= 1 || n * size <= room ? size : (room - size) / (n - 1);
    }

    /**
     * Top-left corner of the doubling cube: -1 centred on the right rail, between the trays; 0 or
     * 1 on the left rail at that player's edge (player 0 below, player 1 above).
     */
    public fx.Pair dxy(int side) {
        float b = boardHeight, w = screenWidth, c = doublingCubeSize;
        Pair pair = new Pair();
        if (side == -1) {
            pair.setX(w * CUBE_X - c / 2);
            pair.setY(yoffset + b / 2 - c / 2);
        } else {
            // The left rail is the strip left of points 11 and 12.
            pair.setX((pointsLeftMargin - pointsSpace / 2) / 2 - c / 2);
            pair.setY(side == 0 ? yoffset + b - pointsBottomMargin - c : yoffset + pointsTopMargin);
        }
        return pair;
    }

    private static final float TRAY_X = 0.934497F, TRAY_WIDTH = 0.056F, TRAY_PIECE_WIDTH = 0.062F,
            TRAY_PIECE = 0.019144513F, BAR_ROOM = 0.4F, BAR_GAP = 0.1F, CUBE_X = 1514.0F / 1582.0F;

    /** The measures are all set by the caller; nothing else to prepare. */
    public void init() {}

    public void destroy() {}

    public final float getBoardHeight() { return boardHeight; }

    public final void setBoardHeight(float v) { boardHeight = v; }

    public final float getScreenWidth() { return screenWidth; }

    public final void setScreenWidth(float v) { screenWidth = v; }

    public final float getYoffset() { return yoffset; }

    public final void setYoffset(float v) { yoffset = v; }

    public final float getPointsLeftMargin2() { return pointsLeftMargin2; }

    public final void setPointsLeftMargin2(float v) { pointsLeftMargin2 = v; }

    public final float getPointsSpace() { return pointsSpace; }

    public final void setPointsSpace(float v) { pointsSpace = v; }

    public final float getPointsLeftMargin() { return pointsLeftMargin; }

    public final void setPointsLeftMargin(float v) { pointsLeftMargin = v; }

    public final float getPointSize() { return pointSize; }

    public final void setPointSize(float v) { pointSize = v; }

    public final float getPointsBottomMargin() { return pointsBottomMargin; }

    public final void setPointsBottomMargin(float v) { pointsBottomMargin = v; }

    public final float getPointsTopMargin() { return pointsTopMargin; }

    public final void setPointsTopMargin(float v) { pointsTopMargin = v; }

    public final float getDoublingCubeSize() { return doublingCubeSize; }

    public final void setDoublingCubeSize(float v) { doublingCubeSize = v; }

    public final fx.App getApp() { return app; }

    public final void setApp(fx.App v) { app = v; }

    /**
     * Floats are compared with !=, so a NaN field makes a Game unequal to itself, while 0.0 and
     * -0.0 compare equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Game)) {
            return false;
        }
        Game that = (Game)o;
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
