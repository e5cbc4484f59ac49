/*
 * Paints a rectangular background in two colours split along a slanted edge. The nested Builder
 * collects two colours, two percentages and a direction, and build() passes itself to the private
 * constructor, which copies the values and makes one anti-aliased fill Paint per colour. Each
 * draw() fills the bounds with the second colour. It then fills a four-cornered path in the first
 * colour; the path's slanted side runs from the first percentage on one edge to the second
 * percentage on the opposite edge.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import com.velsabex.qichetong.utils.ToastUtils;

/**
 * Description:两种颜色按某种规则填充背景
 */
public class BevelBackgroundDrawable extends ShapeDrawable {

    private int firstColor;
    private int secondColor;
    //填充百分比(从左到右))
    private int firstPercent;
    /**
     * Both percentages must lie strictly between 0 and 100 for draw() to paint the split, and 0,
     * the builder default, fails that test.
     */
    private int secondPercent;
    private Type type;
    private Paint firstPaint;
    private Paint secondPaint;

    public enum Type{
        Vertical,//竖直
        Horizontal//水平
    }

    private BevelBackgroundDrawable(BevelBackgroundDrawable.Builder builder) {
        super(builder.shape);
        this.firstColor = builder.firstColor;
        this.secondColor = builder.secondColor;
        this.firstPercent = builder.firstPercent;
        this.secondPercent = builder.secondPercent;
        this.type = builder.type;
        firstPaint = new Paint();
        firstPaint.setStyle(Paint.Style.FILL);
        firstPaint.setAntiAlias(true);
        firstPaint.setColor(firstColor);
        secondPaint = new Paint();
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setAntiAlias(true);
        secondPaint.setColor(secondColor);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect rect = getBounds();
        canvas.drawRect(rect, firstPaint);
        // If either percentage is outside 1..99, the bounds stay filled with the first colour
        // only. A toast is shown on each draw call that reaches this check.
        if(firstPercent <= 0 || secondPercent <=0 || firstPercent >= 100 || secondPercent >= 100){
            ToastUtils.showToast("值要大于0小于100,百分比");
            return;
        }
        Path path = new Path();//封闭图形PATH
        switch (type){
            case Horizontal:
                // Example: with bounds 0..200 wide, first 30 and second 60, x1 = 60 at the top and
                // x2 = 120 at the bottom. The first colour then covers the left part up to a line
                // leaning from (60, top) to (120, bottom). Both positions are fractions of
                // rect.right, not of the width.
                int x1 = (int) (rect.right * firstPercent * .01);
                int x2 = (int) (rect.right * secondPercent * .01);
                path.lineTo(rect.left, rect.top);
                path.lineTo(rect.left, rect.bottom);
                path.lineTo(x2, rect.bottom);
                path.lineTo(x1, rect.top);
                break;
            case Vertical:
                // Here y1 sits on the left edge and y2 on the right, and the path closes along the
                // top. The first colour forms a top band whose lower edge slopes from (left, y1)
                // to (right, y2).
                int y1 = (int) (rect.bottom * firstPercent * .01);
                int y2 = (int) (rect.bottom * secondPercent * .01);
                path.lineTo(rect.left, rect.top);
                path.lineTo(rect.left, y1);
                path.lineTo(rect.right, y2);
                path.lineTo(rect.right, rect.top);
                break;
        }
        // The second colour covers the earlier full fill before the path is drawn, so the path
        // region ends in the first colour and the rest in the second.
        canvas.drawRect(new Rect(rect.left,rect.top,rect.right,rect.bottom), secondPaint);
        canvas.drawPath(path, firstPaint);//用第一种颜色绘制斜切区域

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static Builder builder(){
        return new Builder();
    }


    public static class Builder implements IShapeDrawableBuilder {
        //默认白色
        private RectShape shape = new RectShape();
        /**
         * -1 is the ARGB int 0xFFFFFFFF, opaque white, so colours that are never set draw white.
         */
        private int firstColor = -1;
        private int secondColor = -1;
        private int firstPercent = 0;
        private int secondPercent = 0;
        private Type type = Type.Horizontal;

        private Builder() {
        }

        @Override
        public IShapeDrawableBuilder first(int firstPercent) {
            // Setters return the interface type, so a chain can only call IShapeDrawableBuilder
            // methods, ending with build().
            this.firstPercent = firstPercent;
            return this;
        }

        @Override
        public IShapeDrawableBuilder second(int secondPercent) {
            this.secondPercent = secondPercent;
            return this;
        }

        @Override
        public IShapeDrawableBuilder firstColor(int firstColor) {
            this.firstColor = firstColor;
            return this;
        }

        @Override
        public IShapeDrawableBuilder secondColor(int secondColor) {
            this.secondColor = secondColor;
            return this;
        }

        @Override
        public IShapeDrawableBuilder BevelType(Type type) {
            this.type = type;
            return this;
        }

        @Override
        public BevelBackgroundDrawable build(){
            return new BevelBackgroundDrawable(this) ;
        }

    }

    public interface IShapeDrawableBuilder{
        IShapeDrawableBuilder first(int percent);
        IShapeDrawableBuilder second(int percent);
        IShapeDrawableBuilder firstColor(int first);
        IShapeDrawableBuilder secondColor(int sencond);
        IShapeDrawableBuilder BevelType(Type type);
        BevelBackgroundDrawable build();
    }


}
