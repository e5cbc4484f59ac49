/*
 * A vertical index bar that splits its height evenly among a list of letters and draws each letter
 * centred in its band. A touch maps the finger's y to a band. Entering a new band marks it chosen,
 * shows its letter in an optional overlay TextView and reports it to the listener. Lifting or
 * cancelling clears the choice and hides the overlay. While the list is empty nothing is drawn and
 * touches get the default handling.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引侧边栏：竖直等分显示字母，按下或滑动时按触点位置选中字母并回调，
 * 同时在覆盖层TextView上显示当前字母，抬起后隐藏覆盖层
 */
public class LetterSideBar extends View {

    //字母
    private List<String> mLetters = new ArrayList<>();
    //字体没有被触摸时的颜色
    private int defaultColor = android.R.color.black;
    //被触摸的字母的颜色
    private int selectColor = android.R.color.darker_gray;
    //文字大小(px)
    private int textSize = 24;
    //当前选中的位置
    private int choose = -1;
    //显示当前字母的覆盖层
    private TextView overLayTextView;
    private OnTouchLetterListener onTouchLetterListener;
    private Paint paint = new Paint();

    public LetterSideBar(Context context) {
        super(context);
    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.isEmpty()) {
            return;
        }
        int width = getWidth();
        // Bands are equal: 26 letters in 520px give 20px each.
        float singleHeight = (float) getHeight() / mLetters.size();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        for (int i = 0; i < mLetters.size(); i++) {
            paint.setColor(getResources().getColor(i == choose ? selectColor : defaultColor));
            String letter = mLetters.get(i);
            float x = width / 2f - paint.measureText(letter) / 2f;
            // 文字基线：每格中心向下偏移半个字高
            float y = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return super.dispatchTouchEvent(event);
        }
        // At height 520 with 26 letters, y = 110 gives 5.5, truncated to band 5. Truncation toward
        // zero also turns a slightly negative y into 0, and positions past the last band fail the
        // range check below.
        int position = (int) (event.getY() / getHeight() * mLetters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (overLayTextView != null) {
                    overLayTextView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // The choice changes only when the finger enters a different band, so moves inside
                // one band do not call the listener again.
                if (position != choose && position >= 0 && position < mLetters.size()) {
                    choose = position;
                    if (overLayTextView != null) {
                        overLayTextView.setText(mLetters.get(position));
                        overLayTextView.setVisibility(View.VISIBLE);
                    }
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onLetterSelected(mLetters.get(position), position);
                    }
                    invalidate();
                }
                break;
        }
        // The event is consumed even with no listener or overlay set.
        return true;
    }

    /**
     * 设置字母
     */
    public void setmLetters(List<String> letters) {
        this.mLetters = letters;
        invalidate();
    }

    /**
     * 设置显示当前字母的覆盖层
     */
    public void setOverLayTextView(TextView overLayTextView) {
        this.overLayTextView = overLayTextView;
    }

    /**
     * 字母默认颜色（颜色资源id）
     */
    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        invalidate();
    }

    /**
     * 被触摸字母的颜色（颜色资源id）
     */
    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        invalidate();
    }

    /**
     * 文字大小(px)
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setOnTouchLetterListener(OnTouchLetterListener onTouchLetterListener) {
        this.onTouchLetterListener = onTouchLetterListener;
    }

    public interface OnTouchLetterListener {
        void onLetterSelected(String letter, int position);
    }
}
