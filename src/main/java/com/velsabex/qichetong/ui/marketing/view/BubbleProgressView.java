/*
 * Draws a rounded progress track in the bottom quarter of the padded area with the reached part
 * filled. Above it sits a rounded bubble with a downward arrow whose tip points at the progress
 * position. setProgress and setText only store values and invalidate; all geometry is derived in
 * onDraw from the current size and padding.
 */
package com.velsabex.qichetong.ui.marketing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 砍价进度条：下方是进度条，上方的气泡指向当前进度，气泡里显示文字
 */
public class BubbleProgressView extends View {

    /** 进度，0到1 **/
    private float mProgress = 0f;
    /**
     * Never null, because setText maps null to an empty string.
     */
    private String mText = "";

    private Paint mBgPaint;
    private Paint mProgressPaint;
    private Paint mBubblePaint;
    private Paint mTextPaint;
    private RectF mRect = new RectF();
    private Path mPath = new Path();

    public BubbleProgressView(Context context) {
        this(context, null);
    }

    public BubbleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(0xFFFFE3E0);
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(0xFFFD5F52);
        mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBubblePaint.setColor(0xFFFD5F52);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(0xFFFFFFFF);
    }

    public void setProgress(float progress) {
        // The value is not clamped here. onDraw clamps it to 0..1 when drawing, so the stored
        // value may lie outside that range.
        this.mProgress = progress;
        invalidate();
    }

    public void setText(String text) {
        this.mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Nothing is drawn until the area inside the padding has positive width and height.
        if (right <= left || height <= 0) {
            return;
        }
        float progress = Math.max(0f, Math.min(1f, mProgress));
        // 进度条占下方四分之一
        float barHeight = height / 4;
        float barTop = bottom - barHeight;
        float radius = barHeight / 2;
        mRect.set(left, barTop, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // This is the x of the progress point; for example left 0, right 200 and progress 0.3 give
        // 60. At 0 the fill below is skipped.
        float progressX = left + (right - left) * progress;
        if (progressX > left) {
            mRect.set(left, barTop, progressX, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
        // 气泡：上方一半高度，箭头指向进度位置，左右不超出控件
        float arrow = barHeight / 2;
        // With height 80 and top 0: barHeight is 20, barTop 60, arrow 10 and bubbleBottom 45. The
        // arrow tip lands at 55, leaving 5 px above the track, and bubbleHeight is 45.
        float bubbleBottom = barTop - arrow * 1.5f;
        float bubbleHeight = bubbleBottom - top;
        if (bubbleHeight <= 0) {
            return;
        }
        mTextPaint.setTextSize(bubbleHeight * 0.45f);
        float padding = bubbleHeight / 2;
        // The bubble is the text width plus half the bubble height on each side, never wider than
        // the track.
        float bubbleWidth = Math.min(right - left, mTextPaint.measureText(mText) + padding * 2);
        // The bubble is centred on the progress point but shifted so it stays within left..right.
        float bubbleLeft = Math.max(left, Math.min(progressX - bubbleWidth / 2, right - bubbleWidth));
        mRect.set(bubbleLeft, top, bubbleLeft + bubbleWidth, bubbleBottom);
        canvas.drawRoundRect(mRect, bubbleHeight / 2, bubbleHeight / 2, mBubblePaint);
        // The arrow centre is kept at least one arrow half-width inside the bubble edges. Near
        // either end, the tip therefore sits away from progressX rather than under the rounded
        // corner.
        float arrowX = Math.max(bubbleLeft + arrow, Math.min(progressX, bubbleLeft + bubbleWidth - arrow));
        mPath.reset();
        mPath.moveTo(arrowX - arrow, bubbleBottom);
        mPath.lineTo(arrowX + arrow, bubbleBottom);
        mPath.lineTo(arrowX, bubbleBottom + arrow);
        mPath.close();
        canvas.drawPath(mPath, mBubblePaint);
        float textWidth = mTextPaint.measureText(mText);
        // Subtracting the mean of descent and ascent centres the text vertically on the bubble's
        // middle.
        float baseline = top + bubbleHeight / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mText, bubbleLeft + (bubbleWidth - textWidth) / 2, baseline, mTextPaint);
    }
}
