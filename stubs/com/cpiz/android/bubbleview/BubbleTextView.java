// Stand-in for the cpiz BubbleView library's BubbleTextView, which no registry the build uses
// serves: a TextView drawn as a speech bubble (rounded box with a border and an arrow on one side),
// with only the members the app calls. Arrow side and colours come from the layout attributes
// bb_arrowDirection, bb_fillColor and bb_borderColor (res/values/bubble_attrs.xml).
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import ir.lorlevio.zalnovio.R;

public class BubbleTextView extends TextView {

    private static final int LEFT = 0, UP = 1, RIGHT = 2, DOWN = 3;

    private int arrowDirection;
    private int fillColor;
    private int borderColor;
    private float arrowHeight;
    private float arrowWidth;
    private float borderWidth;
    private float cornerRadius;
    private float fillPadding;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleTextView);
        arrowDirection = a.getInt(R.styleable.BubbleTextView_bb_arrowDirection, LEFT);
        fillColor = a.getColor(R.styleable.BubbleTextView_bb_fillColor, Color.WHITE);
        borderColor = a.getColor(R.styleable.BubbleTextView_bb_borderColor, Color.DKGRAY);
        a.recycle();
        setWillNotDraw(false);
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        requestLayout();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        requestLayout();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /** Gap between the border and the filled body. */
    public void setFillPadding(float fillPadding) {
        this.fillPadding = fillPadding;
        invalidate();
    }

    // The text keeps clear of the arrow and the border: the side with the arrow gets its height.
    private int extra(int side) {
        return (int) (borderWidth + (arrowDirection == side ? arrowHeight : 0));
    }

    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft() + extra(LEFT);
    }

    @Override
    public int getCompoundPaddingTop() {
        return super.getCompoundPaddingTop() + extra(UP);
    }

    @Override
    public int getCompoundPaddingRight() {
        return super.getCompoundPaddingRight() + extra(RIGHT);
    }

    @Override
    public int getCompoundPaddingBottom() {
        return super.getCompoundPaddingBottom() + extra(DOWN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderWidth / 2;
        RectF body = new RectF(half, half, getWidth() - half, getHeight() - half);
        float cx = body.centerX(), cy = body.centerY(), w = arrowWidth / 2;
        path.reset();
        // The body is the box less the arrow's strip; the arrow's base sits on the body's edge,
        // centred on that side, and its tip reaches the view's edge.
        switch (arrowDirection) {
            case LEFT:
                body.left += arrowHeight;
                path.moveTo(body.left, cy - w);
                path.lineTo(half, cy);
                path.lineTo(body.left, cy + w);
                break;
            case UP:
                body.top += arrowHeight;
                path.moveTo(cx - w, body.top);
                path.lineTo(cx, half);
                path.lineTo(cx + w, body.top);
                break;
            case RIGHT:
                body.right -= arrowHeight;
                path.moveTo(body.right, cy - w);
                path.lineTo(getWidth() - half, cy);
                path.lineTo(body.right, cy + w);
                break;
            default:
                body.bottom -= arrowHeight;
                path.moveTo(cx - w, body.bottom);
                path.lineTo(cx, getHeight() - half);
                path.lineTo(cx + w, body.bottom);
                break;
        }
        path.close();
        Path box = new Path();
        box.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        path.op(box, Path.Op.UNION);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        if (fillPadding > 0) {
            RectF fill = new RectF(body);
            fill.inset(fillPadding, fillPadding);
            canvas.drawRoundRect(fill, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawPath(path, paint);
        }
        if (borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawPath(path, paint);
        }
        super.onDraw(canvas);
    }
}
