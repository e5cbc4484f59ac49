/*
 * Pairs an ImageView with a TextView in a LinearLayout, placing the picture above, below, left of
 * or right of the text according to PicType. Every constructor stores sizes and ends in setView,
 * which records the settings and calls configView. configView discards all children and builds
 * fresh ones, so views obtained earlier from getImageView or getTextView are detached after each
 * setView call. The select flag is plain state for callers and has no effect on drawing.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 带图片和文字的view
 */

public class HavePicTextView extends LinearLayout {

    public enum PicType {
        Top, Bottom, Left, Right
    }

    private Context context;
    private PicType type;
    private int picHeight;
    private int picWidth;
    private int textSize;

    private int textColor;
    private int marginSize = 10;


    private int[] margins;
    private ImageView imageView;

    private TextView textView;

    private boolean isSelect;

    /**
     * marginSize is read only inside configView, so a new value shows only after the next setView
     * call.
     */
    public void setMarginSize(int marginSize) {
        this.marginSize = marginSize;
    }

    /**
     * XML constructor. It reads indices 0 to 4 of R.styleable.HavePicTextView: the gap (default
     * 10), picture height and width (default 0), text color resource (default text_color_4D4D4D)
     * and text size (default 24). This path always lays out with PicType.Left.
     */
    public HavePicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HavePicTextView);
        // indices into R.styleable.HavePicTextView
        picHeight = (int) typedArray.getDimension(1, 0);
        picWidth = (int) typedArray.getDimension(2, 0);
        textSize = (int) typedArray.getDimension(4, 24);
        textColor = typedArray.getResourceId(3, R.color.text_color_4D4D4D);
        marginSize = (int) typedArray.getDimension(0, 10);
        // All attribute values are copied into fields before recycle, so setView has no further
        // need of the array.
        typedArray.recycle();
        setView(PicType.Left, picWidth, picHeight, textSize, textColor);

    }

    public HavePicTextView(Context context, PicType type, int picWidth, int picHeight, int textSize, int textColor) {
        super(context);
        this.context = context;
        this.type = type;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.textSize = textSize;
        this.textColor = textColor;
        setView(type, picWidth, picHeight, textSize, textColor);
    }

    public HavePicTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Code-only default: picture on the left, 44 by 44, text size 24, text_color_4D4D4D.
     */
    public HavePicTextView(Context context) {
        this(context, PicType.Left, 44, 44, 24, R.color.text_color_4D4D4D);
    }

    public void setView(PicType type, int iwidth, int iheight, int tsize, int tcolor) {
        this.type = type;
        this.picHeight = iheight;
        this.picWidth = iwidth;

        this.textSize = tsize;
        this.textColor = tcolor;
        configView();
    }

    /**
     * Orientation and child order follow the type. The gap is always a margin on the picture, on
     * the side facing the text. The four cases imply left, top, right, bottom order, e.g. Left
     * adds the image then the text horizontally, with {0, 0, marginSize, 0} as a right margin on
     * the image.
     */
    private void configView() {
        removeAllViews();
        imageView = new ImageView(context);
        textView = new TextView(context);
        // type must not be null, since a switch on a null enum throws a NullPointerException
        // before any case runs.
        switch (type) {

            case Top:
                setOrientation(LinearLayout.VERTICAL);
                addView(imageView);
                margins = new int[]{0, 0, 0, marginSize};
                addView(textView);
                break;
            case Bottom:
                setOrientation(LinearLayout.VERTICAL);
                addView(textView);
                margins = new int[]{0, marginSize, 0, 0};
                addView(imageView);
                break;
            case Right:
                setOrientation(LinearLayout.HORIZONTAL);
                addView(textView);
                margins = new int[]{marginSize, 0, 0, 0};
                addView(imageView);
                break;
            case Left:
                setOrientation(LinearLayout.HORIZONTAL);
                addView(imageView);
                margins = new int[]{0, 0, marginSize, 0};
                addView(textView);
                break;
        }

        // The picture takes the stored fixed size and the text wraps its content on both axes.
        // CENTER gravity centers the pair inside this layout.
        ViewSizeUtil.configViewInLinearLayout(imageView, picWidth, picHeight, margins, null);
        ViewSizeUtil.configViewInLinearLayout(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, textSize, textColor);
        setGravity(Gravity.CENTER);
    }

    /**
     * This and the text setters act on the current children; after another setView they must be
     * called again on the rebuilt views.
     */
    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(CharSequence charSequence) {
        textView.setText(charSequence);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
