/*
 * A custom-drawn on/off switch: a rounded track, green when open and grey when closed, with a
 * white round thumb at the right end when open and the left end when closed. Each click flips the
 * state before the click listeners run.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 开关：点击切换开/关，打开时滑块在右、底色为绿色
 */
public class SwitchView extends View {

    private boolean opened = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int openColor = 0xFF4CD864;
    private int closeColor = 0xFFE3E3E3;
    private int thumbColor = 0xFFFFFFFF;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        // Asks for 50dp by 30dp, but resolveSize lets an exact or smaller parent size win.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        //底色
        paint.setColor(opened ? openColor : closeColor);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        //滑块
        float padding = height / 15f;
        float thumbRadius = radius - padding;
        float cx = opened ? width - radius : radius;
        paint.setColor(thumbColor);
        canvas.drawCircle(cx, radius, thumbRadius, paint);
    }

    /**
     * 点击切换开关状态，再通知点击监听
     */
    @Override
    public boolean performClick() {
        // Flipped before super.performClick, so an OnClickListener that reads isOpened sees the
        // new state.
        opened = !opened;
        invalidate();
        return super.performClick();
    }

    public boolean isOpened() {
        return opened;
    }
}
