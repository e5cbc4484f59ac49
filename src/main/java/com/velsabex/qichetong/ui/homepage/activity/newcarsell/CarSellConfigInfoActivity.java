/*
 * Shows a new car's details in a swipeable tab pager whose tabs depend on what the NewCarGoodsBean
 * from the intent contains. bindViews reads the bean and finds the views. initView adds a
 * NewCarSellInfoFragment and a matching title for each section that has data. A CommonNavigator
 * indicator stays in step with the pager both ways: pager callbacks drive the indicator, and
 * indicator taps set the pager page.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarInfoIndicatorAdapter;
import com.velsabex.qichetong.ui.homepage.fragment.newcarsell.NewCarSellInfoFragment;
import com.velsabex.qichetong.ui.publicmodule.adapter.ViewPagerAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.MagicIndicator;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.velsabex.qichetong.ui.view.zqrview.viewpage.ChildViewPager;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class CarSellConfigInfoActivity extends BaseActivity {
    private NewCarGoodsBean newCarGoodsBean;
    /**
     * fragments and titleList are filled together in initView, so index i of one matches index i
     * of the other, and the indicator position equals the pager page.
     */
    private List<Fragment> fragments;
    private List<String> titleList;
    private ViewPagerAdapter adapter;
    private MagicIndicator carInfoIndicator;
    private ChildViewPager childViewPager;
    private CommonNavigator carInfoNavigator;
    private CarInfoIndicatorAdapter carInfoIndicatorAdapter;
    private View barFix;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_sell_config_info);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        // The extra is required, because initView reads the bean without a null check.
        newCarGoodsBean = (NewCarGoodsBean) getIntent().getSerializableExtra("newCarGoodsBean");
        fragments = new ArrayList<>();
        titleList = new ArrayList<>();
        barFix = get(R.id.bar_fix);
        carInfoIndicator = get(R.id.car_info_indicator);
        childViewPager = get(R.id.info_view_pager);
        leftView = get(R.id.common_back);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initView();
    }

    @Override
    protected void setListener() {
        childViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                carInfoIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                carInfoIndicator.onPageSelected(position);
                // Re-measures the pager for the newly selected page through resetHeight on every
                // selection.
                childViewPager.resetHeight(position, 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                carInfoIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PhoneInfoUtil.getIdentifierHeight());
        barFix.setLayoutParams(params);
        barFix.setBackgroundResource(R.color.color_null);
        ViewSizeUtil.configViewInRelativeLayout(carInfoIndicator, ViewGroup.LayoutParams.WRAP_CONTENT, 80, null, new int[]{5, 5, 5, 5}, new int[]{RelativeLayout.CENTER_IN_PARENT});
        // The body tab (fragment index 0) appears only when cInfo is non-empty, and the parameter
        // tab (index 1) only when the parameter list is non-null, so the pager holds zero, one or
        // two pages. For example, cInfo set and a null list give one tab titled 车身展示 and an
        // offscreen limit of 1.
        if (!MyStringUtil.isEmpty(newCarGoodsBean.getcInfo())) {
            NewCarSellInfoFragment newInstance = NewCarSellInfoFragment.newInstance(0);
            fragments.add(newInstance);
            titleList.add("车身展示");
        }
        if (newCarGoodsBean.gettNewCarParamList() != null) {
            NewCarSellInfoFragment newInstance2 = NewCarSellInfoFragment.newInstance(1);
            fragments.add(newInstance2);
            titleList.add("参数配置");
        }
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        // Setting the offscreen limit to the page count keeps every tab's fragment alive while the
        // user swipes.
        childViewPager.setOffscreenPageLimit(titleList.size());
        childViewPager.setAdapter(adapter);
        carInfoNavigator = new CommonNavigator(this);
        carInfoIndicatorAdapter = new CarInfoIndicatorAdapter(titleList, new CarInfoIndicatorAdapter.OnIndicatorClickListener() {
            @Override
            public void onClickListener(int position) {
                // An indicator tap moves the pager, and the resulting onPageSelected then updates
                // the indicator through the listener added in setListener.
                childViewPager.setCurrentItem(position);
            }
        });
        carInfoNavigator.setAdapter(carInfoIndicatorAdapter);
        carInfoIndicator.setNavigator(carInfoNavigator);
    }

    /**
     * The fragments get only their index from newInstance; the bean itself is reachable through
     * this accessor.
     */
    public NewCarGoodsBean getNewCarGoodsBean() {
        return newCarGoodsBean;
    }
}
