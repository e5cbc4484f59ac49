/*
 * Stand-in for the SpringView library (com.liaoinstan.springview), not served by any registry:
 * wraps one content view; pulling down past the header's height starts a refresh and pulling up
 * past the footer's height starts a load, each reported to the OnFreshListener, until
 * onFinishFreshAndLoad() closes them again.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.liaoinstan.springview.container.BaseFooter;
import com.liaoinstan.springview.container.BaseHeader;

public class SpringView extends LinearLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private final FrameLayout headerBox;
    private final FrameLayout footerBox;
    private final int touchSlop;
    private View content;
    private BaseHeader header;
    private BaseFooter footer;
    private OnFreshListener listener;
    private boolean enable = true;
    private boolean busy;
    private float downY;
    private int dragging; // 1 pulling the header, -1 pulling the footer
    private boolean overLimit;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerBox = new FrameLayout(context);
        footerBox = new FrameLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
            content.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        addView(headerBox, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(footerBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setHeader(BaseHeader header) {
        this.header = header;
        attach(headerBox, header.getView(LayoutInflater.from(getContext()), headerBox));
    }

    public void setFooter(BaseFooter footer) {
        this.footer = footer;
        attach(footerBox, footer.getView(LayoutInflater.from(getContext()), footerBox));
    }

    private static void attach(FrameLayout box, View view) {
        if (view != box) {
            box.removeAllViews();
            if (view.getParent() == null) {
                box.addView(view);
            }
        }
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * SpringView scrolls the header or footer back with an animation. This stub sets both boxes to
     * zero height at once and then calls onFinishAnim on each.
     */
    public void onFinishFreshAndLoad() {
        if (busy || dragging != 0) {
            busy = false;
            dragging = 0;
            setBoxHeight(headerBox, 0);
            setBoxHeight(footerBox, 0);
            if (header != null) {
                header.onFinishAnim();
            }
            if (footer != null) {
                footer.onFinishAnim();
            }
        }
    }

    private static int limit(FrameLayout box) {
        if (box.getChildCount() == 0) {
            return 0;
        }
        View child = box.getChildAt(0);
        child.measure(MeasureSpec.makeMeasureSpec(Math.max(box.getWidth(), 1), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return child.getMeasuredHeight();
    }

    private static void setBoxHeight(FrameLayout box, int height) {
        ViewGroup.LayoutParams params = box.getLayoutParams();
        if (params != null) {
            params.height = height;
            box.setLayoutParams(params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || busy || content == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && header != null && !content.canScrollVertically(-1)) {
                startDrag(1);
                return true;
            }
            if (dy < -touchSlop && footer != null && !content.canScrollVertically(1)) {
                startDrag(-1);
                return true;
            }
        }
        return false;
    }

    private void startDrag(int direction) {
        dragging = direction;
        overLimit = false;
        if (direction > 0) {
            header.onPreDrag(headerBox);
        } else {
            footer.onPreDrag(footerBox);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == 0) {
            return super.onTouchEvent(ev);
        }
        FrameLayout box = dragging > 0 ? headerBox : footerBox;
        int height = (int) Math.max(0, (ev.getY() - downY) * dragging / 2);
        int limit = limit(box);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setBoxHeight(box, height);
                if (dragging > 0) {
                    header.onDropAnim(headerBox, height);
                } else {
                    footer.onDropAnim(footerBox, height);
                }
                if ((height >= limit) != overLimit) {
                    overLimit = height >= limit;
                    if (dragging > 0) {
                        header.onLimitDes(headerBox, !overLimit);
                    } else {
                        footer.onLimitDes(footerBox, !overLimit);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (height >= limit && ev.getAction() == MotionEvent.ACTION_UP) {
                    busy = true;
                    setBoxHeight(box, limit);
                    if (dragging > 0) {
                        header.onStartAnim();
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        footer.onStartAnim();
                        if (listener != null) {
                            listener.onLoadmore();
                        }
                    }
                } else {
                    dragging = 0;
                    setBoxHeight(box, 0);
                }
                return true;
            default:
                return true;
        }
    }
}
