/*
 * Rotates a list of CarouselBean items through the two children of a ViewSwitcher, with a slide
 * animation between them. Call addView first so the switcher has children. upDataListAndView then
 * loads the list and binds the first item into the visible child. startLooping arms MyHandler, and
 * each message it handles advances one item and re-arms itself, so rotation continues until
 * stopLooping. The list, the current index and the delay are shared by these methods. Taps report
 * the index of the shown item to OnCarouselClickItemListener.
 */
package com.velsabex.qichetong.ui.marketing.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.marketing.CarouselBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 轮播悬浮图
 */
public class CarouselView extends ViewSwitcher {


    /**
     * Delay in milliseconds between switches. It is set by upDataListAndView and read each time
     * startLooping schedules the next message.
     */
    private int loopTime;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initData();
        initAnimation();
    }

    /**
     * Holds the view only through a WeakReference, so a pending delayed message does not keep the
     * view reachable. Once the view has been collected, a message just returns and the loop ends.
     */
    private static class MyHandler extends Handler {
        private WeakReference<CarouselView> mRef;

        public MyHandler(CarouselView soundView) {
            mRef = new WeakReference<>(soundView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            CarouselView soundView = mRef.get();
            if (soundView == null) {
                return;
            }
            // Advancing and then re-arming makes each tick schedule the next one, so the carousel
            // keeps rotating until stopLooping removes the pending message.
            soundView.showNextView();
            soundView.startLooping();
        }
    }

    /**
     * 数据列表
     */
    private ArrayList<CarouselBean> mCarouselBeanList;

    /**
     * 播放到与的第几项
     */
    private int mCutItem;

    private void initData() {
        mCarouselBeanList = new ArrayList<>();
        mMyHandler = new MyHandler(this);
    }

    /**
     * Must run before upDataListAndView. setFactory makes the ViewSwitcher inflate its two
     * children from layoutId, and updataView later looks up its item ids inside those children, so
     * the layout must contain them.
     */
    public void addView(final int layoutId) {

        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return LayoutInflater.from(getContext()).inflate(layoutId, null);
            }
        });
    }

    private MyHandler mMyHandler;

    private void initAnimation() {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_out));
    }

    /**
     * Resets to the first item and binds it into the visible child without animating; it does not
     * start the loop. A null list returns after resetting the index and delay, leaving the
     * previous items in place. A non-null list needs at least one element because of get(0).
     */
    public void upDataListAndView(ArrayList<CarouselBean> carouselBeanList, int loopTime) {

        mCutItem = 0;
        this.loopTime = loopTime;
        if (carouselBeanList == null) {
            return;
        }
        mCarouselBeanList.clear();
        mCarouselBeanList.addAll(carouselBeanList);

        updataView(carouselBeanList.get(0), getCurrentView(), mCutItem);
    }

    public void showNextView() {
        if (mCarouselBeanList == null || mCarouselBeanList.size() < 2) {
            return;
        }
        // Wraps to the start: with 3 items the index runs 0, 1, 2, 0.
        mCutItem = (mCutItem == mCarouselBeanList.size()-1) ? 0 : mCutItem + 1;
        // The hidden child is filled before showNext, so the item is already in place when that
        // child slides in.
        updataView(mCarouselBeanList.get(mCutItem), getNextView(), mCutItem);
        showNext();
    }

    public void startLooping() {
        if (mCarouselBeanList == null || mCarouselBeanList.size() < 2) {
            return;
        }

        // Clearing first keeps at most one tick pending, so repeated calls do not stack messages
        // and shorten the interval.
        mMyHandler.removeMessages(0);
        mMyHandler.sendEmptyMessageDelayed(0, loopTime);
    }

    public void stopLooping() {
        mMyHandler.removeMessages(0);
    }

    /**
     * cutItem is captured per bind, and each bind replaces the container's listener. A tap
     * therefore reports the index of the item currently bound into that child.
     */
    private void updataView(CarouselBean carouselBean, View nextView, final int cutItem) {

        LinearLayout llItemBargainDetailsNews = nextView.findViewById(R.id.ll_item_bargain_details_news);

        ImageView ivItemBargainDetailsNews = nextView.findViewById(R.id.iv_item_bargain_details_news);
        int[] tvItemBargainDetailsNewsIvPadding = {10,10,10,10};
        ViewSizeUtil.configViewInLinearLayout(ivItemBargainDetailsNews,40,40,tvItemBargainDetailsNewsIvPadding,null);
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(carouselBean.getHead()), ivItemBargainDetailsNews);
        TextView tvItemBargainDetailsNewsContent = nextView.findViewById(R.id.tv_item_bargain_details_news_content);
        int[] tvItemBargainDetailsNewsContentPadding = {0,0,10,0};
        ViewSizeUtil.configViewInLinearLayout(tvItemBargainDetailsNewsContent,0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f,
                tvItemBargainDetailsNewsContentPadding,null,24,R.color.color_ff484848);
        TextUtils.textBold(tvItemBargainDetailsNewsContent);
        tvItemBargainDetailsNewsContent.setText(carouselBean.getContent());

        TextView tvItemBargainDetailsNewsTime = nextView.findViewById(R.id.tv_item_bargain_details_news_time);
        int[] tvItemBargainDetailsNewsTimePadding = {0,0,0,0};
        ViewSizeUtil.configViewInLinearLayout(tvItemBargainDetailsNewsTime,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                tvItemBargainDetailsNewsTimePadding,null,22,R.color.color_9d9d9f);
        tvItemBargainDetailsNewsTime.setText(carouselBean.getTime());

        llItemBargainDetailsNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickItemListener != null){
                    mOnClickItemListener.onClick(cutItem);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public interface OnCarouselClickItemListener {
        void onClick(int position);
    }

    public OnCarouselClickItemListener mOnClickItemListener;

    /**
     * This overloads View.setOnClickListener with a different parameter type and only receives
     * item indexes from updataView.
     */
    public void setOnClickListener(OnCarouselClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }
}
