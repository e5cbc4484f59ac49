/*
 * Shows a picture and a text label side by side or stacked, in one of four arrangements chosen by
 * PicType. Every constructor and every setView call stores the style values and then runs
 * configView. configView throws away the current children and builds a new ImageView and TextView
 * in the needed order, with a gap on the image side that faces the text. setImageResource and
 * setText act on whichever children the latest rebuild made.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

public class HavePicTextView extends LinearLayout {

private Context context;
private PicType type;
private int[] margins;
/**
 * Gap between picture and text, read only when configView runs.
 */
private int marginSize = 10;
private ImageView imageView;
private TextView textView;
private int picHeight;
private int picWidth ;
private int textSize ;
private int textColor ;

    public HavePicTextView(Context context) {
        // Defaults: picture left of text, a 44 by 44 picture, text size 24 and a colour resource
        // id, all handed on to ScreenSizeUtil.
        this(context, PicType.Left, 44, 44, 24, R.color.text_color_4D4D4D);
    }

    public HavePicTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HavePicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflation from XML gets the Left arrangement with a 0 by 0 picture size; nothing in
        // attrs is read here.
        setView(PicType.Left, 0, 0 ,24 ,R.color.text_color_4D4D4D);
    }

    public HavePicTextView(Context context, PicType type, int picWidth, int picHeight, int textSize, int textColor) {
        super(context);
        this.context = context;
        this.type = type;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.textSize = textSize;
        this.textColor = textColor;
        setView(type, picWidth, picHeight ,textSize ,textColor);
    }

    /**
     * Stores the gap only; it takes effect at the next setView, since configView is what reads it,
     * so call this first.
     */
    public void setMarginSize(int marginSize) {
        this.marginSize = marginSize;
    }

    /**
     * 重置view的样式
     * @param type
     * @param picWidth
     * @param picHeight
     * @param textSize
     * @param textColor
     */
    public void setView(PicType type, int picWidth, int picHeight, int textSize, int textColor){
        this.type = type;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.textSize = textSize;
        this.textColor = textColor;
        // Rebuilding means an ImageView or TextView obtained through the getters before this call
        // is no longer in the layout, and any image or text set on it is gone.
        configView();
    }

    private void configView(){
        // 清空原有view
        removeAllViews();
        imageView = new ImageView(context);
        textView = new TextView(context);
        //配置每种样式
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

        // 设置imageView 样式
        ScreenSizeUtil.configView(imageView, context, picWidth, picHeight, margins, null);

        // 设置TextView样式
        ScreenSizeUtil.configViewAuto(textView, context, null, null, textSize, textColor);
        ScreenSizeUtil.setLetterSpacingNull(textView);
        setGravity(Gravity.CENTER);
    }

    public void setImageResource(int resId){
        imageView.setImageResource(resId);
    }

    public void setText(String text){
        textView.setText(text);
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

    /**
     * 图片和文字的相对位置
     */
    public enum PicType{
        Top, Bottom, Left ,Right
    }
}
