/*
 * Draws a filled triangle in the view's top-left side-by-side square, pointing up, left, right or
 * down according to the type. The color is resolved once in the constructor, and onDraw builds a
 * fresh three-point path on every draw.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.velsabex.qichetong.R;

public class TriangleView extends View {

    public enum TriangleType {
        Top,
        Left,
        Right,
        Bottom
    }

    private int colorId;
    private TriangleType type;
    /**
     * Length in pixels of the square the triangle is drawn in; onMeasure is not overridden, so the
     * view's size comes from its layout and may clip the triangle.
     */
    private int side;

    public TriangleView(Context context) {
        this(context, 50, R.color.black, TriangleType.Top);
    }

    public TriangleView(Context context, int side, int colorId, TriangleType type) {
        super(context);
        this.side = side;
        // The resource id is turned into a color value here, so colorId holds the color itself and
        // not an id.
        this.colorId = context.getResources().getColor(colorId);
        this.type = type;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(colorId);
        Path path = new Path();
        switch (type) {
            case Top:
                // With side 50, the apex is (25,0) and the base runs from (50,50) to (0,50);
                // side/2 is integer division, so side 51 also puts the apex at x 25.
                path.moveTo(side / 2, 0);
                path.lineTo(side, side);
                path.lineTo(0, side);
                break;
            case Left:
                path.moveTo(0, side/2);
                path.lineTo(side, 0);
                path.lineTo(side, side);
                break;
            case Right:
                path.moveTo(side, side/2);
                path.lineTo(0, side);
                path.lineTo(0, 0);
                break;
            case Bottom:
                path.moveTo(side/2, side);
                path.lineTo(side, 0);
                path.lineTo(0,0);
                break;
        }

        // Closing the path joins the last point back to the apex, giving the filled three-sided
        // shape.
        path.close();
        canvas.drawPath(path, paint);
    }
}
