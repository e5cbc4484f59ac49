/*
 * Draws one row: a filled bar from the left edge to the reached point, then the integer
 * percentage, then a grey bar to the right edge. The reached bar's length scales with the space
 * left after the text. setMaxProgress and setProgress keep mProgress within 0..mMaxProgress and
 * invalidate.
 */
package com.velsabex.qichetong.ui.marketing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带百分比数字的进度条：已完成部分、百分比数字、未完成部分依次画在一行
 */
public class NumberProgressBar extends View {

    private int mMaxProgress = 100;
    private int mProgress = 0;
    /**
     * Holds the last value passed to setProgress before clamping, so a later, larger maximum can
     * restore it.
     */
    private int mRequestedProgress = 0;

    private Paint mReachedPaint;
    private Paint mUnreachedPaint;
    private Paint mTextPaint;
    private RectF mRect = new RectF();

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mReachedPaint.setColor(0xFFFD5F52);
        mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUnreachedPaint.setColor(0xFFEEEEEE);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(0xFFFD5F52);
    }

    public void setMaxProgress(int maxProgress) {
        // Zero or negative maxima are ignored, which keeps the divisions in onDraw valid.
        if (maxProgress > 0) {
            this.mMaxProgress = maxProgress;
            setProgress(mRequestedProgress);
            invalidate();
        }
    }

    public void setProgress(int progress) {
        this.mRequestedProgress = progress;
        if (progress < 0) {
            progress = 0;
        }
        if (progress > mMaxProgress) {
            progress = mMaxProgress;
        }
        this.mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn until the padded area has positive width and height.
        if (width <= 0 || height <= 0) {
            return;
        }
        mTextPaint.setTextSize(height * 0.8f);
        // The integer percent truncates: progress 2 of max 3 gives 200 / 3 = 66%.
        String text = (mProgress * 100 / mMaxProgress) + "%";
        float textWidth = mTextPaint.measureText(text);
        float offset = height / 4f;
        float barHeight = height / 3f;
        float centerY = getPaddingTop() + height / 2f;
        // Track length excludes the text and a gap of height/4 on each side of it, so the text
        // moves with the reached end. At 100% the text ends flush with the right edge,
        // unreachedStart equals end, and no grey bar is drawn.
        float barWidth = width - textWidth - offset * 2;
        float reachedEnd = getPaddingLeft() + barWidth * mProgress / mMaxProgress;
        // 已完成部分
        if (reachedEnd > getPaddingLeft()) {
            mRect.set(getPaddingLeft(), centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2);
            canvas.drawRoundRect(mRect, barHeight / 2, barHeight / 2, mReachedPaint);
        }
        // 百分比数字
        float textStart = reachedEnd + offset;
        // The baseline centres the text on centerY.
        float baseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, textStart, baseline, mTextPaint);
        // 未完成部分
        float unreachedStart = textStart + textWidth + offset;
        float end = getPaddingLeft() + width;
        if (unreachedStart < end) {
            mRect.set(unreachedStart, centerY - barHeight / 2, end, centerY + barHeight / 2);
            canvas.drawRoundRect(mRect, barHeight / 2, barHeight / 2, mUnreachedPaint);
        }
    }
}
