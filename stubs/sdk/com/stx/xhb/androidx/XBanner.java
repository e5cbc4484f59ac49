/*
 * Stand-in for the XBanner library (com.stx.xhb), not served by any registry: a banner view that
 * shows one page per model in a ViewPager, binds each page through the app's XBannerAdapter or
 * HolderCreator, reports page taps, and can turn the pages on a timer.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.holder.HolderCreator;
import com.stx.xhb.androidx.holder.ViewHolder;
import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page per model in a plain ViewPager. Each page is bound through the HolderCreator when
 * one is set, otherwise through the XBannerAdapter on the inflated layout or on a bare ImageView.
 * Unlike the XBanner library, this stub draws no point indicator or tip text, and its ViewPager
 * has exactly as many pages as there are models.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mViewPager;
    private List<?> mModels = new ArrayList<>();
    private int mLayoutResId;
    private HolderCreator mHolderCreator;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mAutoPlayAble = true;
    private int mAutoPlayTime = 5000;
    /**
     * Stored but never read in this stub, so swiping stops at the first and last page, unlike the
     * library, where hand looping lets the user swipe past either end.
     */
    private boolean mHandLoop = true;
    private int mClipLeft;
    private int mClipRight;
    private boolean mClipChildrenMode;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mModels.size();
            if (count > 1) {
                // The step from the last page back to page 0 is a jump across all the pages here,
                // not the library's seamless move to the next page; with three models the order is
                // 0, 1, 2, 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, mAutoPlayTime);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(int layoutResId, List<?> models) {
        mLayoutResId = layoutResId;
        mHolderCreator = null;
        setModels(models);
    }

    public void setBannerData(List<?> models) {
        setBannerData(0, models);
    }

    public void setBannerData(List<?> models, HolderCreator creator) {
        mLayoutResId = 0;
        mHolderCreator = creator;
        setModels(models);
    }

    private void setModels(List<?> models) {
        mModels = models == null ? new ArrayList<>() : models;
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (mAutoPlayAble) {
            startAutoPlay();
        }
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        if (mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
    }

    public void setAutoPlayTime(int autoPlayTime) {
        mAutoPlayTime = autoPlayTime;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (mAutoPlayAble) {
            postDelayed(mAutoPlayTask, mAutoPlayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    public void setHandLoop(boolean handLoop) {
        mHandLoop = handLoop;
    }

    public void setBannerCurrentItem(int position) {
        mViewPager.setCurrentItem(position);
    }

    public void setIsClipChildrenMode(boolean mode) {
        mClipChildrenMode = mode;
        applyClip();
    }

    public void setClipChildrenLeftRightMargin(int left, int right) {
        mClipLeft = left;
        mClipRight = right;
        applyClip();
    }

    private void applyClip() {
        setClipChildren(!mClipChildrenMode);
        mViewPager.setClipChildren(!mClipChildrenMode);
        mViewPager.setClipToPadding(!mClipChildrenMode);
        if (mClipChildrenMode) {
            mViewPager.setPadding(mClipLeft, 0, mClipRight, 0);
        }
    }

    public void setViewPagerMargin(int margin) {
        mViewPager.setPageMargin(margin);
    }

    public void setPageTransformer(Transformer transformer) {
        mViewPager.setPageTransformer(true, transformer.create());
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final Object model = mModels.get(position);
            final View view;
            if (mHolderCreator != null) {
                ViewHolder holder = mHolderCreator.createViewHolder(mHolderCreator.getViewType(position));
                view = LayoutInflater.from(getContext()).inflate(holder.getLayoutId(), container, false);
                holder.onBind(view, model, position);
            } else {
                view = mLayoutResId != 0
                        ? LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false)
                        : new ImageView(getContext());
                if (mAdapter != null) {
                    mAdapter.loadBanner(XBanner.this, model, view, position);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(XBanner.this, model, v, position);
                        }
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
