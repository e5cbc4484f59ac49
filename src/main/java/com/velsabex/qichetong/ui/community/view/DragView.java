/*
 * Lets the user drag an ImageView up and down inside its parent while still accepting taps. On
 * ACTION_DOWN, onTouchEvent records the finger position. On each ACTION_MOVE it shifts the view
 * with layout(), within vertical bounds taken from the screen height. On ACTION_UP it stores the
 * new position as RelativeLayout margins so it survives the next layout pass. If the finger
 * travelled more than 50 px in screen coordinates, the release becomes a cancel so no click fires.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 悬浮可拖动可点击的View
 */
public class DragView extends ImageView {

    /**
     * Screen size in px, read once in the constructor and not refreshed later, for example on
     * rotation.
     */
    private int windowHeight;
    private int windowWidth;
    private int downY;//按下时Y坐标
    private int downRawY;//按下时屏幕Y坐标
    private boolean isDragged;//本次触摸是否已拖动

    private int topBoundary;//最上边界  按照px算
    private int bottomBoundary;//底部边界  按照px算
    private int leftBoundary;//左边边界  不考虑  按照px算
    private int rightBoundary;//右边边界  不考虑    按照px算


    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, 0, 0);
    }

    /**
     * All three shorter constructors end here, with defStyleAttr 0.
     */
    public DragView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        windowWidth = outMetrics.widthPixels;
        windowHeight = outMetrics.heightPixels;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        if (isEnabled()) {
            switch (event.getAction()) {
                //按下
                case MotionEvent.ACTION_DOWN:
                    //获取到距离手指在控件位置Y坐标
                    downY = (int) event.getY();
                    downRawY = (int) event.getRawY();
                    isDragged = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    //手指移动的Y距离
                    int moveY = eventY - downY;
                    // left and right are kept unchanged, so the view only moves vertically.
                    int left = getLeft();
                    //控件在移动后最上坐标
                    int top = getTop() + moveY;
                    int right = getRight();
                    //控件在移动后最下坐标
                    int bottom = getBottom() + moveY;

                    //移动不能超过最上最下边界
                    if (getTop() + moveY < topBoundary) {
                        top = topBoundary;
                        bottom = top + getHeight();
                    }
                    if (getBottom() + moveY > windowHeight - bottomBoundary) {
                        top = windowHeight - bottomBoundary - getHeight();
                        bottom = windowHeight - bottomBoundary;
                    }

                    //对控件进行重新布局
                    layout(left, top, right, bottom);
                    // Raw screen coordinates measure the total travel from the press point,
                    // independent of the view's own movement.
                    if (Math.abs((int) event.getRawY() - downRawY) > 50) {
                        isDragged = true;
                    }
                    //如果滑动的距离大于50做事件处理，否则简单的算点击事件，不需要处理
                    if (Math.abs(eventY - downY) > 50) {
                        return true;
                    }

                    break;

                case MotionEvent.ACTION_UP:
                    //新建布局参数
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    //设置布局参数，即控件当前的位置，并设置给控件
                    layoutParams.leftMargin = getLeft();
                    layoutParams.topMargin = getTop();
                    layoutParams.setMargins(getLeft(), getTop(), 0, 0);
                    setLayoutParams(layoutParams);

                    //未按下状态
                    setPressed(false);
                    if (isDragged) {
                        // After a drag, ImageView gets a cancel instead of the release, so no click fires.
                        MotionEvent cancelEvent = MotionEvent.obtain(event);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                        return true;
                    }
                    break;

                // Falls through to default, which only breaks.
                case MotionEvent.ACTION_CANCEL:
                    //未按下状态
                    setPressed(false);

                default:
                    break;
            }
        }
        // Every event except a large drag step or the release after a drag reaches ImageView,
        // which keeps click listeners working.
        return super.onTouchEvent(event);
    }
}
