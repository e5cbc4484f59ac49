/*
 * Draws a rounded rectangle whose shadow spreads evenly on all sides, set as a view's background
 * through setShadowDrawable. The shape is inset from the bounds by the shadow radius, so the blur
 * has room inside them. The shape is drawn twice, first with a transparent paint carrying the
 * shadow layer, then with the background color on top.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Description:带阴影的圆角矩形背景，阴影向四周扩散
 */
public class ShadowDrawable extends Drawable {

    private Paint mShadowPaint;
    private Paint mBgPaint;
    private int mShapeRadius;
    private int mShadowRadius;
    private RectF mRect;

    /**
     * Private, so instances come only from setShadowDrawable, which resolves the color resources
     * first.
     */
    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius) {
        this.mShapeRadius = shapeRadius;
        this.mShadowRadius = shadowRadius;
        mShadowPaint = new Paint();
        // A transparent fill, so this pass leaves only the shadow layer visible.
        mShadowPaint.setColor(0x00000000);
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(bgColor);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Bounds 0,0,200,100 with a shadow radius of 10 give a shape from 10,10 to 190,90.
        mRect = new RectF(left + mShadowRadius, top + mShadowRadius, right - mShadowRadius, bottom - mShadowRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        // Fallback for when draw runs before any setBounds call; it insets the current bounds the
        // same way.
        if (mRect == null) {
            Rect bounds = getBounds();
            mRect = new RectF(bounds.left + mShadowRadius, bounds.top + mShadowRadius,
                    bounds.right - mShadowRadius, bounds.bottom - mShadowRadius);
        }
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mShadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mShadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow and the rounded corners leave parts of the
        // bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * 给view设置阴影背景
     *
     * @param bgColor      背景色（颜色资源id）
     * @param shapeRadius  圆角半径(px)
     * @param shadowColor  阴影颜色（颜色资源id）
     * @param shadowRadius 阴影宽度(px)
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius) {
        ShadowDrawable drawable = new ShadowDrawable(view.getResources().getColor(bgColor), shapeRadius,
                view.getResources().getColor(shadowColor), shadowRadius);
        // 阴影需要软件绘制
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(drawable);
    }
}
