/*
 * Draws a camera framing guide: a white outlined rectangle centred in the view, four filled strips
 * covering everything around it, and a scaled image inside the rectangle's top-left corner. init
 * sizes the rectangle once from the fixed design values 600 by 860 through ViewSizeUtil. It stores
 * the result in static fields, so all instances and any other reader share the size computed last.
 * onDraw recomputes the edges from the current view size on every pass.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 相机取景框
 */
public class ReferenceLine extends View {
    private Paint mLinePaint;
    /**
     * Design-unit height and width of the frame; they take effect only through the scaling in
     * init.
     */
    private int sizeH = 860;
    private int sizeW = 600;
    static public int viewW, viewH;

    public ReferenceLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReferenceLine(Context context) {
        super(context);
        init();
    }

    private void init() {
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);// 抗锯齿
        mLinePaint.setColor(Color.parseColor("#ffffff"));// 边线颜色
        mLinePaint.setStrokeWidth(1.0f);// 宽度


        // Both dimensions go through the same width-based scaling call.
        viewH = ViewSizeUtil.uiWidthCalculate(sizeH);
        viewW = ViewSizeUtil.uiWidthCalculate(sizeW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();


        // The same paint is switched to FILL and a dark color further down, so the style and color
        // have to be set back before the border on each draw.
        mLinePaint.setStyle(Paint.Style.STROKE);
        // Resetting here matters because the fill colour set below would otherwise carry into the
        // next border.
        mLinePaint.setColor(Color.parseColor("#ffffff"));

        // 绘制取景框边框
        canvas.drawRect((width - viewW) / 2, (height - viewH) / 2, (width + viewW) / 2, (height + viewH) / 2, mLinePaint);

        // 绘制取景框外的区域，分四个区域绘制
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(getResources().getColor(R.color.color_000000));
        // Edges use integer division: with a width of 1080 and a viewW of 600 the frame spans x
        // 240 to 840. These four rects then cover the top, bottom, left and right of it.
        canvas.drawRect(0, 0, width, (height - viewH) / 2, mLinePaint);
        canvas.drawRect(0, (height + viewH) / 2, width, height, mLinePaint);
        canvas.drawRect(0, (height - viewH) / 2, (width - viewW) / 2, (height + viewH) / 2, mLinePaint);
        canvas.drawRect((width + viewW) / 2, (height - viewH) / 2, width, (height + viewH) / 2, mLinePaint);

        // The image is decoded from resources and scaled to 150 by 150 design units on every draw.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.driving_license_bg);
        bitmap = Bitmap.createScaledBitmap(bitmap, ViewSizeUtil.uiWidthCalculate(150), ViewSizeUtil.uiWidthCalculate(150), true);
        // The 45 and 50 offsets from the frame's top-left corner are raw pixels, unlike the scaled
        // bitmap size.
        canvas.drawBitmap(bitmap, ((width - viewW) / 2) + 45, ((height - viewH) / 2) + 50, null);
    }
}
