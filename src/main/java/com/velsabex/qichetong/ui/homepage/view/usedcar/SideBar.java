/*
 * Draws the 27 index letters in equal vertical slots and maps a touch's y position to a slot. When
 * a press or drag enters a new slot, it highlights that letter, reports it to the listener and
 * shows it in the optional dialog TextView. Lifting or cancelling clears the highlight and hides
 * the dialog. choose is the state shared between touch handling and drawing, and each change to it
 * is followed by invalidate.
 */
package com.velsabex.qichetong.ui.homepage.view.usedcar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velsabex.qichetong.R;

/**
 * 右侧字母索引栏：按下或滑动到某个字母时回调该字母，并在中间的提示框中显示
 */
public class SideBar extends View {

    // 触摸字母变化的回调
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    // 26个字母和#
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};
    // 当前选中的字母
    private int choose = -1;
    /**
     * One Paint is reused for every letter. onDraw resets it after each letter, so every attribute
     * is set again for the next one.
     */
    private Paint paint = new Paint();

    // 中间显示字母的提示框
    private TextView mTextDialog;

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // 每个字母的高度
        int singleHeight = height / letters.length;
        // Text size is 11sp converted to pixels for the current screen density.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(R.color.color_ff333333));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            // 选中的字母改变颜色
            if (i == choose) {
                paint.setColor(getResources().getColor(R.color.color_fff24724));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The baseline sits at the bottom of the letter's slot. With height 540, singleHeight
            // is 540/27 = 20, so "C" (i = 2) is drawn at y = 60. Any remainder of the integer
            // division stays empty below "#".
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // 点击y坐标所占总高度的比例*letters数组的长度就等于点击letters中的个数
        final int c = (int) (y / getHeight() * letters.length);

        // The slot index is y / height × 27, truncated; for example y = 100 of 540 gives 5, which
        // is "F". A touch above or below the view gives an index that the range check below drops,
        // except a slightly negative y, which truncates to 0.
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                setBackgroundColor(Color.parseColor("#33000000"));
                // Callbacks fire only when the slot changes, so dragging within one letter reports
                // it once.
                if (oldChoose != c) {
                    if (c >= 0 && c < letters.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letters[c]);
                        }
                        if (mTextDialog != null) {
                            mTextDialog.setText(letters[c]);
                            mTextDialog.setVisibility(View.VISIBLE);
                        }
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every event keeps the whole gesture, including moves and the final
        // up, coming to this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
