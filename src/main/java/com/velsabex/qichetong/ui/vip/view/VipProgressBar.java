/*
 * Draws a growth-value bar as a pill-shaped background with a filled part whose width follows
 * progress divided by max. Each setter stores its value and calls invalidate(), so onDraw()
 * repaints from the current fields.
 */
package com.velsabex.qichetong.ui.vip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 会员等级成长值进度条：底色上按 当前值/最大值 画出进度
 */
public class VipProgressBar extends View {

    /**
     * Range used by the ratio; a value of zero or less draws only the background.
     */
    private int mMaxProgress = 100;
    private int mProgress = 0;

    private Paint mBgPaint;
    private Paint mProgressPaint;
    /**
     * Reused on every draw so onDraw() allocates nothing.
     */
    private RectF mRect = new RectF();

    public VipProgressBar(Context context) {
        this(context, null);
    }

    public VipProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Default colours, opaque grey background and white fill, which setBgColor() and
        // setProgressColor() can replace.
        mBgPaint.setColor(0xFF696767);
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(0xFFFFFFFF);
    }

    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    public void setBgColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A zero or negative content area, such as before layout, leaves nothing to draw.
        if (right <= left || bottom <= top) {
            return;
        }
        // Half the height as the corner radius gives fully round ends.
        float radius = (bottom - top) / 2;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        if (mMaxProgress <= 0 || mProgress <= 0) {
            return;
        }
        // 超过最大值时画满
        float ratio = Math.min(1f, mProgress / (float) mMaxProgress);
        // For example, with max 100, progress 30 and a content width of 200px, the fill is 200 ×
        // 0.3 = 60px wide from the left padding.
        mRect.set(left, top, left + (right - left) * ratio, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
    }
}
