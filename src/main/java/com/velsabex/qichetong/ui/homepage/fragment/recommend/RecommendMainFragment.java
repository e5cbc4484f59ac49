/*
 * Builds the recommend home page: a pull-to-refresh scroll area with a logo header and a tabbed
 * pager of news lists. processLogic creates the loading dialog and calls upData. upData resets the
 * selected tab and the footer, then asks the presenter for home page info, passing the last known
 * car ERP key. The presenter answers through onGetHomePageInfoNewSuccess or
 * onGetHomePageInfoNewError. On success the default car is remembered and, when news types are
 * present, initNewsData rebuilds one NewsListFragment per type along with the pager adapter and
 * tab indicator. Pulling down repeats upData, while pulling up asks the selected news list for its
 * next page.
 */
package com.velsabex.qichetong.ui.homepage.fragment.recommend;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.recommend.RecommendMainPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.news.NewsIndicatorAdapter;
import com.velsabex.qichetong.ui.homepage.fragment.NewsListFragment;
import com.velsabex.qichetong.ui.publicmodule.adapter.ViewPagerAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.MagicIndicator;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.BaseScrollView;
import com.velsabex.qichetong.ui.view.zqrview.viewpage.ChildViewPager;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.recommend.RecommendMainView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendMainFragment extends BaseMvpFragment<RecommendMainPresenter> implements RecommendMainView {
    private LinearLayout mLlDot;
    private TextView mTvOrder;
    private TextView mTvTuiJian;
    private LinearLayout mLlTuiJian;
    private LinearLayout mLlTop;
    private SpringView mSpringView;// 刷新框架
    private BaseScrollView mSvRecommend;// 拉动容器

    private LinearLayout mLlLogoTop;
    private HavePicTextView mHptvLogo;
    private ImageView mIvLogo;

    private MagicIndicator mNewsIndicator;// 新闻条顶部选项卡
    private ChildViewPager mNewsViewPager;// 新闻条显示容器

    private List<OnlyHaveTextBean> indicatorList = new ArrayList<>();// 新闻条顶部选项卡数据
    private List<NewsListFragment> fragments = new ArrayList<>();// 展示的新闻条列表Fragment列表
    private CommonNavigator newsNavigator;// 新闻条指示器
    private NewsIndicatorAdapter newsIndicatorAdapter;
    private FragmentManager fm;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Index of the selected news tab. Swipes and indicator clicks update it, upData resets it to
     * 0, and load-more uses it to pick the child fragment.
     */
    private int fragmentPos;

    private MemberCarBean carBean;// 车辆信息

    private boolean mTopGone;// 顶部容器是否隐藏
    /**
     * Starts empty and is replaced by the default car's key after a successful load that contains
     * defaultCar, so later refreshes send that key.
     */
    private String carErpKey = "";// 车辆Erpkey

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.fragment_recommend, null);
    }

    @Override
    protected RecommendMainPresenter createPresenter() {
        return new RecommendMainPresenter(this);
    }

    /**
     * 获取装载着的界面
     */
    public static RecommendMainFragment newInstance(boolean topGone) {
        RecommendMainFragment fragment = new RecommendMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("topGone", topGone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View mainView) {
        // A missing bundle or key leaves mTopGone false, so the logo row stays visible.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTopGone = bundle.getBoolean("topGone", false);
        }

        // The news list fragments live in this child manager, and load-more looks them up in it by
        // fragmentPos.
        fm = getChildFragmentManager();

        mSpringView = (SpringView) get(R.id.spring_recommend);
        mSvRecommend = (BaseScrollView) get(R.id.sv_recommend);
        mLlLogoTop = (LinearLayout) get(R.id.ll_recommend_logo_top);
        mHptvLogo = (HavePicTextView) get(R.id.hptv_recommend_logo);
        mIvLogo = (ImageView) get(R.id.iv_recommend_logo);

        // 新闻条指示器
        mNewsIndicator = (MagicIndicator) get(R.id.recommend_news_indicator);
        mNewsViewPager = (ChildViewPager) get(R.id.recommend_news_view_pager);
    }

    @Override
    protected void processLogic() {
        // 等待框
        loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));

        // The loading dialog created just above is closed by both presenter callbacks.
        upData();
    }

    @Override
    protected void setViews() {
        // 设置头部控件
        mSpringView.setHeader(new MyDefaultHeader(getActivity()));
        mSpringView.setFooter(new MyDefaultFooter(getActivity()));

        // A true mTopGone removes the whole logo row from layout.
        mLlLogoTop.setVisibility(mTopGone ? View.GONE : View.VISIBLE);
        ViewSizeUtil.configViewInLinearLayout(mHptvLogo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{36, 24, 0, 24}, null);
        mHptvLogo.setMarginSize(12);
        mHptvLogo.setView(HavePicTextView.PicType.Left, 40, 40, 28, R.color.color_FFFFFF);
        mHptvLogo.setText(getResources().getString(R.string.app_name));
        mHptvLogo.setImageResource(R.drawable.icon_home_logo);
        TextUtils.textBold(mHptvLogo.getTextView());
        // The app name is set and made bold, but its text view is hidden, so only the logo picture
        // shows.
        mHptvLogo.getTextView().setVisibility(View.GONE);
        ViewSizeUtil.configViewInLinearLayout(mIvLogo, 92, 32, new int[]{0, 0, 30, 0}, null);

        // 设置新闻条指示器
        ViewSizeUtil.configViewInLinearLayout(mNewsIndicator, ViewGroup.LayoutParams.MATCH_PARENT, 80);
        // The indicator strip gets a fixed height of 80. The pager wraps its content height, which
        // resetHeight recomputes on page changes and refreshes.
        ViewSizeUtil.configViewInLinearLayout(mNewsViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 0}, null);
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 1000 ms later on a Handler bound to the calling thread. After
                // upData is requested, the pager height is reset for page 0, matching fragmentPos
                // being set back to 0.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        upData();
                        mNewsViewPager.resetHeight(0, 1);
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                // 加载更多  只加载新闻条列表(类型可变)
                if (fm.getFragments() != null && fm.getFragments().size() > fragmentPos) {
                    NewsListFragment fragment = (NewsListFragment) fm.getFragments().get(fragmentPos);
                    LogUtil.i("zqr", "isCanLoadMore()======" + fragment.isCanLoadMore());
                    if (fragment.isCanLoadMore()) {
                        fragment.getData();
                    } else {
                        mSpringView.setFooter(new NoMoretFooter(getActivity()));
                    }
                }
            }
        });

        mNewsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator is fed every pager event so the tab strip follows swipes.
                mNewsIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Tracks swipes so load-more targets the visible list. The height reset only runs
                // once at least one news type exists.
                fragmentPos = position;
                if (indicatorList.size() > 0) {
                    mNewsViewPager.resetHeight(position, 1);
                }
                mNewsIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mNewsIndicator.onPageScrollStateChanged(state);
            }
        });

        mSvRecommend.setScrollViewListener(new BaseScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                int[] location = new int[2];
                mNewsIndicator.getLocationOnScreen(location);
            }
        });
    }

    /**
     * 初始化新闻条数据
     */
    private void initNewsData() {
        // Rebuilding starts from an empty fragment list. On a repeat load, the child manager's
        // fragment list is cleared and the old adapter clears the pager before a new adapter
        // replaces it.
        fragments.clear();
        if (mViewPagerAdapter != null) {
            fm.getFragments().clear();
            mViewPagerAdapter.clear(mNewsViewPager);
        }
        // Creates one NewsListFragment per news type, each given its type key, page 1 and
        // load-more allowed. Its finish callback ends the spring view's refresh or load-more.
        for (int i = 0; i < indicatorList.size(); i++) {
            NewsListFragment fragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", indicatorList.get(i).getKey());
            bundle.putInt("page", 1);
            bundle.putBoolean("canLoadMore", true);
            fragment.setArguments(bundle);
            fragment.setListener(new NewsListFragment.OnUpDataListener() {
                @Override
                public void onFinish() {
                    mSpringView.onFinishFreshAndLoad();
                }
            });
            fragments.add(fragment);
        }
        mViewPagerAdapter = new ViewPagerAdapter(fm, fragments);
        // The offscreen limit equals the tab count, so every news list is kept alive while
        // switching tabs. For example, 4 types keep all 4 pages attached.
        mNewsViewPager.setOffscreenPageLimit(indicatorList.size());
        mNewsViewPager.setAdapter(mViewPagerAdapter);
        newsNavigator = new CommonNavigator(getActivity());
        newsIndicatorAdapter = new NewsIndicatorAdapter(indicatorList, new NewsIndicatorAdapter.OnIndicatorClickListener() {
            @Override
            public void onClickListener(int position) {
                // A tab click moves the pager and records the position directly.
                mNewsViewPager.setCurrentItem(position);
                fragmentPos = position;
            }
        });
        newsNavigator.setAdapter(newsIndicatorAdapter);
        mNewsIndicator.setNavigator(newsNavigator);
    }

    /**
     * 刷新页面数据
     */
    private void upData() {
        // Resets to the first tab and restores the default footer, replacing any NoMoretFooter
        // left from an earlier load-more. The null check covers calls made before the spring view
        // is bound.
        fragmentPos = 0;
        if (mSpringView != null) {
            mSpringView.setFooter(new MyDefaultFooter(getActivity()));
        }
        getHomePageInfo();
    }

    /**
     * 获取首页信息
     */
    private void getHomePageInfo() {
        // The presenter is rebuilt when it is missing or its view reference is gone, so the result
        // has a view to report to.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Sends an empty string in place of carErpKey when MyStringUtil.isEmpty reports it empty,
        // as on the first load before any default car has arrived.
        mvpPresenter.getHomePageInfo(getActivity(), MyStringUtil.isEmpty(carErpKey) ? "" : carErpKey);
    }

    @Override
    public void onGetHomePageInfoNewSuccess(final Object data) {
        LoadDialogUtils.closeDialog(loadingDialog);

        // The data is cast to JSONObject. defaultCar is optional, and when present its car key
        // replaces carErpKey for the next refresh.
        JSONObject jsonObject = (JSONObject) data;
        try {
            // 获取车辆信息
            if (jsonObject.has("defaultCar")) {
                carBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                carErpKey = carBean.getCarErpkey();
            }

            // Only a response with newsTypeList rebuilds the tabs, and ending the refresh is then
            // left to the news lists' onFinish callbacks. Without the list, the refresh ends here.
            if (jsonObject.has("newsTypeList")) {
                indicatorList.clear();
                indicatorList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonObject.getJSONArray("newsTypeList"), "value", "key"));
                initNewsData();
            } else {
                mSpringView.onFinishFreshAndLoad();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetHomePageInfoNewError(Throwable error) {
        // The error path closes the dialog and ends any running refresh or load-more, leaving the
        // existing tabs and carErpKey unchanged.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
    }
}
