/*
 * Lets each row of a RecyclerView slide left to reveal a trailing menu child, while vertical
 * scrolling stays with RecyclerView. onInterceptTouchEvent records the down point, finds the
 * touched row and its menu width, and claims the gesture once horizontal movement wins.
 * onTouchEvent then scrolls that row's content by the finger delta. On release it starts a
 * Scroller toward fully open or fully closed, and computeScroll moves the row along that
 * animation. mOpenView remembers which row was left open, so a touch on another row or closeMenu()
 * closes it.
 */
package com.velsabex.qichetong.ui.homepage.view.mall;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可侧滑出菜单的RecyclerView：每一项的根布局是横向的ViewGroup，最后一个子View是菜单(如删除按钮)，
 * 左滑时整项向左滚动露出菜单，右滑或调用closeMenu()时收回
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Pixels per second. A faster horizontal fling decides both the interception and the open or
     * close direction, whatever the distance moved.
     */
    private static final int SNAP_VELOCITY = 600;

    private int mTouchSlop;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /** 当前手指下的项 **/
    private ViewGroup mFlingView;
    /** 菜单已打开的项 **/
    private ViewGroup mOpenView;
    private int mMenuViewWidth;
    /**
     * mFirstX and mFirstY from the down event feed the slop test; mLastX is updated on each move
     * so every move uses an incremental delta.
     */
    private float mFirstX, mFirstY, mLastX;
    private boolean mIsSlide;
    private Rect mTouchFrame;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        // Every event, including the down, is fed to the tracker, so the velocity measured on a
        // move covers the whole gesture.
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running snap animation and leaves the row where it is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mFirstX = mLastX = x;
                mFirstY = y;
                mIsSlide = false;
                View child = findTouchChild(x, y);
                mFlingView = child instanceof ViewGroup ? (ViewGroup) child : null;
                // 按下的不是已打开的项时先收回已打开的菜单
                if (mOpenView != null && mOpenView != mFlingView && mOpenView.getScrollX() != 0) {
                    closeMenu();
                }
                // -1 means there is no menu, either because no row was hit or because the row has
                // a single child. onTouchEvent then falls back to normal list scrolling.
                mMenuViewWidth = -1;
                if (mFlingView != null && mFlingView.getChildCount() > 1) {
                    mMenuViewWidth = mFlingView.getChildAt(mFlingView.getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // An argument of 1000 makes the velocity come out in pixels per second, comparable
                // with SNAP_VELOCITY.
                mVelocityTracker.computeCurrentVelocity(1000);
                float xVelocity = mVelocityTracker.getXVelocity();
                float yVelocity = mVelocityTracker.getYVelocity();
                // Example: with a touch slop of 16 px, a finger that moved 20 px sideways and 5 px
                // down gives 20 >= 16 and 20 > 5, so the row takes the gesture even at low speed.
                if ((Math.abs(xVelocity) > SNAP_VELOCITY && Math.abs(xVelocity) > Math.abs(yVelocity))
                        || (Math.abs(x - mFirstX) >= mTouchSlop && Math.abs(x - mFirstX) > Math.abs(y - mFirstY))) {
                    mIsSlide = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        // While not sliding, RecyclerView decides, so vertical drags still scroll the list.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mIsSlide && mFlingView != null && mMenuViewWidth > 0) {
            float x = e.getX();
            obtainVelocity(e);
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // dx is positive when the finger moves left, which scrolls the content left
                    // and reveals the menu.
                    int dx = (int) (mLastX - x);
                    int scrollX = mFlingView.getScrollX() + dx;
                    // 只在0到菜单宽度之间滚动
                    if (scrollX < 0) {
                        scrollX = 0;
                    } else if (scrollX > mMenuViewWidth) {
                        scrollX = mMenuViewWidth;
                    }
                    mFlingView.scrollTo(scrollX, 0);
                    mLastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = mVelocityTracker.getXVelocity();
                    int current = mFlingView.getScrollX();
                    int dxTo;
                    // A leftward fling faster than 600 opens the menu and a rightward one closes
                    // it. Otherwise the halfway point decides. Example: a 200 px menu scrolled to
                    // 120 and released slowly gives 120 >= 100, so dxTo = 80 and the menu opens
                    // fully.
                    if (xVelocity < -SNAP_VELOCITY) {
                        dxTo = mMenuViewWidth - current;
                    } else if (xVelocity > SNAP_VELOCITY) {
                        dxTo = -current;
                    } else if (current >= mMenuViewWidth / 2) {
                        dxTo = mMenuViewWidth - current;
                    } else {
                        dxTo = -current;
                    }
                    // The duration in milliseconds equals the distance in pixels, so 80 px
                    // animates over 80 ms.
                    mScroller.startScroll(current, 0, dxTo, 0, Math.abs(dxTo));
                    // The row is recorded as open only when the target scroll is not zero.
                    mOpenView = dxTo + current == 0 ? null : mFlingView;
                    invalidate();
                    mIsSlide = false;
                    releaseVelocity();
                    break;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Prefers the row last touched and falls back to the open row.
            ViewGroup view = mFlingView != null ? mFlingView : mOpenView;
            if (view != null) {
                view.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
                invalidate();
            }
        }
    }

    /**
     * 收回已打开的菜单
     */
    public void closeMenu() {
        // Resets both rows immediately, without animation, and stops any snap in progress.
        // mFlingView stays set.
        if (mOpenView != null && mOpenView.getScrollX() != 0) {
            mOpenView.scrollTo(0, 0);
        }
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mFlingView.scrollTo(0, 0);
        }
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        mOpenView = null;
    }

    private View findTouchChild(int x, int y) {
        if (mTouchFrame == null) {
            mTouchFrame = new Rect();
        }
        // Iterates from the last child, so the child drawn on top wins where children overlap.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                // getHitRect gives the child's bounds in this view's coordinates, which match the
                // event's x and y.
                child.getHitRect(mTouchFrame);
                if (mTouchFrame.contains(x, y)) {
                    return child;
                }
            }
        }
        return null;
    }

    private void obtainVelocity(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * Called on up and cancel. The next obtainVelocity call then creates a fresh tracker for the
     * new gesture.
     */
    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
