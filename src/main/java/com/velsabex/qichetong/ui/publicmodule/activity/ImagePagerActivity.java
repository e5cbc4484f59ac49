/*
 * Full-screen image viewer. bindViews reads the URL list and the start index from the launching
 * Intent. processLogic sets an adapter that creates one ImageView per URL, and a page-change
 * listener keeps the "current/total" indicator in step. Tapping any image finishes the activity.
 * processLogic and setListener use mPager, so bindViews must run before them.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.ArrayList;

/**
 * 查看图片：左右滑动浏览 "image_urls" 中的图片，从 "image_index" 开始，点击图片关闭。
 * The indicator shows the page as "current/total", e.g. "2/5".
 */
public class ImagePagerActivity extends BaseActivity {
    private ViewPager mPager;
    private TextView mIndicator;
    private ArrayList<String> mUrls;
    private int mIndex;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_image_pager);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void bindViews() {
        mPager = get(R.id.pager);
        mIndicator = get(R.id.indicator);
        mUrls = getIntent().getStringArrayListExtra("image_urls");
        // A missing extra becomes an empty list, so the adapter reports zero pages and the
        // indicator works instead of failing on null.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        // Defaults to the first image. ViewPager clamps an out-of-range index to the pages it has.
        mIndex = getIntent().getIntExtra("image_index", 0);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPager.setAdapter(new ImagePagerAdapter());
        mPager.setCurrentItem(mIndex);
        // Reads the pager's actual page rather than mIndex, so a clamped index still shows the
        // right text. For example, index 9 with 5 URLs shows "5/5".
        showIndicator(mPager.getCurrentItem());
    }

    @Override
    protected void setListener() {
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    private void showIndicator(int position) {
        // Positions start at 0, so page 1 of 5 reads "2/5". With no URLs the text is empty rather
        // than "1/0".
        mIndicator.setText(mUrls.isEmpty() ? "" : (position + 1) + "/" + mUrls.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(mUrls.get(position)), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Added at match-parent size so each image fills the pager. destroyItem removes this
            // same view once it leaves the pager's retained range.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
