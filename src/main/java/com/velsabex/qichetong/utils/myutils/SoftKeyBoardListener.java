/*
 * Detects the soft keyboard opening or closing by watching the visible height of an activity's
 * window on every global layout pass. The constructor hooks a layout listener onto the decor view.
 * Because the setter is private, setListener is the entry point: it builds an instance and
 * attaches the callback. The stored visible height is the baseline that each new measurement is
 * compared with.
 */
package com.velsabex.qichetong.utils.myutils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出、收起监听
 */
public class SoftKeyBoardListener {

    /**
     * 可见高度变化超过该值（像素）时认为软键盘弹出或收起
     */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private View rootView;

    private int rootViewVisibleHeight;

    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline, and no callback fires for it.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // An unchanged height exits early and leaves the baseline as it is.
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // A drop of more than 200 px counts as the keyboard opening: 1920 falling to 1100
                // reports keyBoardShow(820) and makes 1100 the new baseline.
                if (rootViewVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Growth of more than 200 px counts as closing. Changes of 200 px or less leave
                // the baseline untouched, so later layouts are still measured against the old
                // value.
                if (visibleHeight - rootViewVisibleHeight > KEYBOARD_MIN_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {

        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }
}
