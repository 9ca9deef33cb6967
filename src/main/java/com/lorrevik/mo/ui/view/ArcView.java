/*
 * Image view whose drawing is clipped to a rectangle with a downward-bowed bottom edge. Every
 * constructor chains to the three-argument one, which reads the arc depth once, and onDraw
 * rebuilds the clip from the current size on each draw.
 */
package com.lorrevik.mo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorrevik.mo.R;

public class ArcView extends ImageView {
    private static final String TAG = "ArcImageView";
    private int mArcHeight;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // Reads arcHeight as pixels; a default of 0 leaves the bottom edge straight, so
        // the view draws as a plain rectangle.
        mArcHeight = typedArray.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 400x300 view with arc 40 has sides ending at y=260 and the control point at
        // (200,300), so the curve's lowest point is y=280. Clipping before super.onDraw keeps the
        // image inside this shape.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight() - mArcHeight);
        path.quadTo(getWidth() / 2, getHeight(), getWidth(), getHeight() - mArcHeight);
        path.lineTo(getWidth(), 0);
        path.close();
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
