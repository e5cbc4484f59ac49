/*
 * A read-only star bar that shows a fractional rating. Each star is drawn grey, then clipped from
 * the left and redrawn gold over the share of it that the rating covers. setRate clamps the value
 * and redraws, and there is no touch handling.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 显示小数评分的星级条：5颗星按评分值精确填充（如3.7颗星）
 */
public class FloatRatingBar extends View {

    //星星总数
    private int starCount = 5;
    //每个星的大小(px)
    private float starSize;
    //星星间距(px)
    private float starPadding;
    //评分
    private float rate;
    private int fillColor = 0xFFFFB400;
    private int emptyColor = 0xFFDDDDDD;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public FloatRatingBar(Context context) {
        this(context, null);
    }

    public FloatRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        // Gaps are a quarter of a star, so the content is 6 star widths wide: 14dp at density 3
        // gives 42px stars and 252px plus padding.
        starPadding = starSize / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (starCount * starSize + (starCount - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            float top = getPaddingTop();
            buildStarPath(left, top);
            paint.setColor(emptyColor);
            canvas.drawPath(starPath, paint);
            // The rating minus the star's index, clamped to 0..1: for 3.7, stars 0 to 2 get 1,
            // star 3 gets 0.7 and star 4 gets 0.
            float fill = Math.max(0f, Math.min(1f, rate - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(fillColor);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStarPath(float left, float top) {
        starPath.reset();
        float r = starSize / 2f;
        float cx = left + r;
        float cy = top + r;
        // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart, starting
        // at -90 degrees so the star points up.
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

    /**
     * 设置评分，范围0到星星总数
     */
    public void setRate(float rate) {
        // Values outside 0..starCount are clamped: 7 becomes 5 and -1 becomes 0.
        this.rate = Math.max(0, Math.min(starCount, rate));
        invalidate();
    }
}
