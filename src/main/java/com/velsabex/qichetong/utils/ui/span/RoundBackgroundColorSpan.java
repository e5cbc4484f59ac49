/*
 * Draws a run of text as a colored label on a rounded rectangle. The Builder collects color
 * resource IDs, padding, corner radii and outer margins, and builder() passes itself to the
 * constructor, which resolves the colors once through the application resources. The text layout
 * then calls getSize to reserve the width and draw to paint the background and then the text.
 */
package com.velsabex.qichetong.utils.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.velsabex.qichetong.base.BaseApplication;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;
    private int[] padding;
    private float rx;
    private float ry;
    private int marginLeft;
    private int marginRight;

    /**
     * bgColor and textColor must be color resource IDs set on the builder. The padding array is
     * shared by reference, so changing it later alters this span.
     */
    public RoundBackgroundColorSpan(Builder builder) {
        super();
        bgColor = BaseApplication.getInstance().getResources().getColor(builder.bgColor);
        textColor = BaseApplication.getInstance().getResources().getColor(builder.textColor);
        padding = builder.padding;
        marginLeft = builder.marginLeft;
        marginRight = builder.marginRight;
        rx = builder.rx;
        ry = builder.ry;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserved width = text width + marginLeft + left and right padding + marginRight. fm is
        // left unchanged, so the line height does not grow.
        return (int) paint.measureText(text, start, end) + marginLeft + padding[0] + marginRight + padding[2];
    }

    @Override
    public void draw(Canvas canvas, final CharSequence text, final int start, final int end, float x, int top, int y, int bottom,
                     Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);
        // The background covers the full line height from top to bottom and leaves marginLeft
        // empty before it. marginRight is reserved only in getSize, so that space stays empty
        // after the background.
        RectF oval = new RectF(x+marginLeft, top, x + (int) paint.measureText(text, start, end)+marginLeft + padding[0] + padding[2],
                bottom);// 设置个新的长方形
        canvas.drawRoundRect(oval, rx, ry, paint);// 第二个参数是x半径，第三个参数是y半径
        paint.setColor(textColor);
        // The baseline argument y is ignored. The baseline is instead the midpoint of top and
        // bottom, shifted by half of padding[1] + padding[3]; with the default {10, 1, 10, -1},
        // top 0 and bottom 40 give (0 + 1 + 40 - 1) / 2 = 20.
        canvas.drawText(text, start, end, x + padding[0]+marginLeft, (top + padding[1] + bottom + padding[3]) / 2, paint);
        // Restoring the saved color keeps the rest of the text free of this span's colors.
        paint.setColor(color);
    }

    @SuppressWarnings("ALL")
    public static class Builder {
        private int bgColor;
        private int textColor;
        /**
         * Left, top, right, bottom in px, with no scaling applied. The top and bottom entries only
         * move the text baseline.
         */
        private int[] padding = {10, 1, 10, -1};
        private float rx = 10, ry = 10; //圆角
        private int marginLeft = 0; //前面距离
        private int marginRight = 0; //后面距离

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setPadding(int[] padding) {
            this.padding = padding;
            return this;
        }

        public Builder setRx(float rx) {
            this.rx = rx;
            return this;
        }

        public Builder setRy(float ry) {
            this.ry = ry;
            return this;
        }

        public Builder setMarginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
            return this;
        }

        public Builder setMarginRight(int marginRight) {
            this.marginRight = marginRight;
            return this;
        }

        public RoundBackgroundColorSpan builder() {
            return new RoundBackgroundColorSpan(this);
        }
    }
}
