/*
 * An interactive star bar: five stars drawn grey and filled gold from the left, showing whole
 * stars plus at most one half star. While clickable, a press, move or lift turns the touch x into
 * a rating rounded to the step size and clamped. The bar then redraws and tells the listener, but
 * only when the rating changed. setStar sets the value from code without calling the listener.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分条：横向画出5颗星，已评部分为实心；可点击时按触点位置选中星数（整星或半星）并回调
 */
public class MyRatingBar extends View {

    /**
     * 评分步长：半星或整星
     */
    public enum StepSize {
        /**
         * The step is also the lowest rating a touch can give.
         */
        Half(0.5f), Full(1f);

        final float step;

        StepSize(float step) {
            this.step = step;
        }
    }

    //星星总数
    private int starCount = 5;
    //每个星的大小(px)
    private float starImageSize;
    //星星间距(px)
    private float starPadding;
    //当前星数
    private float star;
    /**
     * Controls only how touches are rounded; a value passed to setStar is not rounded to it.
     */
    private StepSize stepSize = StepSize.Half;
    //是否可以点击评分
    private boolean mClickable = true;
    private int fillColor = 0xFFFFB400;
    private int emptyColor = 0xFFDDDDDD;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starImageSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        starPadding = starImageSize / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (starCount * starImageSize + (starCount - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) starImageSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int full = (int) star;
        // Any fractional part shows as exactly half a star, so 3.2 and 3.8 both draw three full
        // stars and a half.
        boolean half = star - full > 0;
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starImageSize + starPadding);
            float top = getPaddingTop();
            buildStarPath(left, top);
            paint.setColor(emptyColor);
            canvas.drawPath(starPath, paint);
            float fill = i < full ? 1f : (i == full && half ? 0.5f : 0f);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starImageSize * fill, top + starImageSize);
                paint.setColor(fillColor);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStarPath(float left, float top) {
        starPath.reset();
        float r = starImageSize / 2f;
        float cx = left + r;
        float cy = top + r;
        float innerR = r * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : innerR;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Each cell is a star plus the gap after it. With 60px stars and 15px gaps, x =
                // 170 falls in cell 2, 20px in; with the half step, 20 < 30 gives 2.5, while x =
                // 200 (50px in) gives 3.
                float x = event.getX() - getPaddingLeft();
                float cell = starImageSize + starPadding;
                int index = (int) (x / cell);
                float inStar = x - index * cell;
                float rating;
                if (stepSize == StepSize.Half && inStar < starImageSize / 2f) {
                    rating = index + 0.5f;
                } else {
                    // A touch in the gap after a star counts as its right half, so it gives the
                    // full star.
                    rating = index + 1;
                }
                // Clamped between one step and starCount, so a touch left of the first star gives
                // 0.5 or 1, never 0.
                rating = Math.max(stepSize.step, Math.min(starCount, rating));
                // Repeated events on the same spot during a drag do not repeat the callback.
                if (rating != star) {
                    star = rating;
                    invalidate();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(star);
                    }
                }
                return true;
            default:
                // Other actions are consumed too, so the gesture stays with this view.
                return true;
        }
    }

    /**
     * 设置每个星的大小(px)
     */
    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
        // The gap stays a quarter of the star size; requestLayout is needed because the measured
        // size depends on both.
        this.starPadding = starImageSize / 4;
        requestLayout();
        invalidate();
    }

    /**
     * 设置是否可以点击评分
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        this.mClickable = clickable;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    /**
     * 设置星数：整数部分为实心星，有小数时再加半颗星
     */
    public void setStar(float star) {
        // Clamped to 0..starCount; unlike touch input, 0 is allowed here.
        this.star = Math.max(0, Math.min(starCount, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
