/*
 * Draws a square outline, 70dp on a side, that is moved to a touch point and recolored to show
 * focus progress. beginFocus must come first: it cancels any pending hide, then positions the
 * frame and shows it in white. onFocusSuccess or onFocusFailed then recolors the frame and posts
 * mHideRunnable to hide it after HIDE_DELAY.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 对焦框：在触摸点显示方框，对焦中为白色，成功变绿、失败变红，随后隐藏
 */
public class FocusView extends View {
    /**
     * In milliseconds, as postDelayed expects.
     */
    private static final long HIDE_DELAY = 800;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSize;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.WHITE);
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view is always an mSize square whatever the layout
        // asks for.
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the whole outline inside the view instead of
        // clipping its outer half.
        float half = mPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mPaint);
    }

    /**
     * 开始对焦：把方框移到屏幕坐标(rawX, rawY)处并显示
     */
    public void beginFocus(float rawX, float rawY) {
        // Cancelling first stops a hide posted by an earlier focus from hiding this new frame.
        removeCallbacks(mHideRunnable);
        int[] parentLocation = new int[2];
        View parent = (View) getParent();
        if (parent != null) {
            parent.getLocationOnScreen(parentLocation);
        }
        // Screen coordinates become parent-relative, and the frame is centered on the point. For
        // example, rawX 500, parent at screen x 0 and mSize 210 give x 395.
        setX(rawX - parentLocation[0] - mSize / 2f);
        setY(rawY - parentLocation[1] - mSize / 2f);
        mPaint.setColor(Color.WHITE);
        setVisibility(VISIBLE);
        invalidate();
    }

    public void onFocusSuccess() {
        mPaint.setColor(Color.GREEN);
        invalidate();
        postDelayed(mHideRunnable, HIDE_DELAY);
    }

    public void onFocusFailed() {
        mPaint.setColor(Color.RED);
        invalidate();
        postDelayed(mHideRunnable, HIDE_DELAY);
    }
}
