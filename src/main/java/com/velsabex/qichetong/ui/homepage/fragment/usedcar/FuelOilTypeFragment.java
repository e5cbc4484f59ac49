/*
 * Builds a filter panel with three single-choice grids, for fuel type, seat count and car colour,
 * each with its own title, bean list and adapter. bindViews finds the views and initView gives all
 * three the same layout, sizing and spacing. processLogic fills each list with generated entries
 * and attaches its adapter. setListener adds a click handler per grid that marks only the tapped
 * bean as selected through its paixuType flag and refreshes that grid's adapter; a choice in one
 * grid never changes the other two.
 */
package com.velsabex.qichetong.ui.homepage.fragment.usedcar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.FuelOilTypePresenter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.CarTransmissionGvAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.UIUtil;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.FuelOilTypeView;

import java.util.ArrayList;
import java.util.List;

public class FuelOilTypeFragment extends BaseMvpFragment<FuelOilTypePresenter>
        implements FuelOilTypeView {


    /**
     * 燃油
     */
    public TextView mTvFuelOilTypeTitle;
    /**
     * Grid for fuel type options, backed by mList through mCarTransmissionGvAdapter.
     */
    public MyGridView mGvFuelOilType;
    /**
     * Stays null until processLogic builds it; the fuel click handler relies on it existing.
     */
    private List<UsedCarBean> mList;
    private CarTransmissionGvAdapter mCarTransmissionGvAdapter;
    /**
     * 座位
     */
    public TextView mTvCarSeatTitle;
    /**
     * Grid for seat options, backed by mList2 through mCarTransmissionGvAdapter2.
     */
    public MyGridView mGvCarSeat;
    private List<UsedCarBean> mList2;
    private CarTransmissionGvAdapter mCarTransmissionGvAdapter2;
    /**
     * 颜色
     */
    public TextView mTvCarColorTitle;
    /**
     * Grid for colour options, backed by mList3 through mCarTransmissionGvAdapter3.
     */
    public MyGridView mGvCarColor;
    private List<UsedCarBean> mList3;
    private CarTransmissionGvAdapter mCarTransmissionGvAdapter3;

    @Override
    protected FuelOilTypePresenter createPresenter() {
        return new FuelOilTypePresenter(this);
    }

    //获取布局
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_fuel_oil_type,null);
    }

    //初始化控件
    @Override
    protected void bindViews(View v) {
        mTvFuelOilTypeTitle = get(R.id.tv_fuel_oil_type_title);
        mGvFuelOilType = get(R.id.gv_fuel_oil_type);


        mTvCarSeatTitle = get(R.id.tv_car_seat_title);
        mGvCarSeat = get(R.id.gv_car_seat);


        mTvCarColorTitle = get(R.id.tv_car_color_title);

        mGvCarColor = get(R.id.gv_car_color);
        // Called only after all six views are found, because it styles each of them.
        initView();
    }

    private void initView() {
        //燃油
        ViewSizeUtil.configViewInLinearLayout(mTvFuelOilTypeTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,70,0,30},null, 28,
                R.color.color_000000);
        // Each grid fills the width with matching side margins, so the three grids line up.
        ViewSizeUtil.configViewInLinearLayout(mGvFuelOilType,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},null);
        // 20 dp is converted to pixels for the current screen density before it is used as
        // spacing.
        mGvFuelOilType.setHorizontalSpacing(UIUtil.dip2px(getContext(),20));// 水平间距
        mGvFuelOilType.setVerticalSpacing(UIUtil.dip2px(getContext(),20));// 垂直间距
        mGvFuelOilType.setSelector(new ColorDrawable(Color.TRANSPARENT));//消除GridView点击item后出现的背景

        //座位
        ViewSizeUtil.configViewInLinearLayout(mTvCarSeatTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,60,0,30},null, 28,
                R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mGvCarSeat,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},null);
        mGvCarSeat.setHorizontalSpacing(UIUtil.dip2px(getContext(),20));// 水平间距
        mGvCarSeat.setVerticalSpacing(UIUtil.dip2px(getContext(),20));// 垂直间距
        mGvCarSeat.setSelector(new ColorDrawable(Color.TRANSPARENT));//消除GridView点击item后出现的背景

        //颜色
        ViewSizeUtil.configViewInLinearLayout(mTvCarColorTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,60,0,30},null, 28,
                R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mGvCarColor,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},null);
        mGvCarColor.setHorizontalSpacing(UIUtil.dip2px(getContext(),20));// 水平间距
        mGvCarColor.setVerticalSpacing(UIUtil.dip2px(getContext(),20));// 垂直间距
        mGvCarColor.setSelector(new ColorDrawable(Color.TRANSPARENT));//消除GridView点击item后出现的背景
    }

    //处理逻辑业务
    @Override
    protected void processLogic() {
        //燃油
        mList = new ArrayList<>();
        // Creates five fuel entries titled "汽油0" to "汽油4", all initially unselected.
        for (int i = 0; i < 5; i++) {
            UsedCarBean usedCarBean = new UsedCarBean();
            usedCarBean.setTitle("汽油"+i);
            usedCarBean.setPaixuType(false);
            mList.add(usedCarBean);
        }
        // The adapter receives mList itself, so the click handler's changes to its beans show up
        // after notifyDataSetChanged.
        mCarTransmissionGvAdapter = new CarTransmissionGvAdapter(getContext(), mList);
        mGvFuelOilType.setAdapter(mCarTransmissionGvAdapter);


        //座位
        mList2 = new ArrayList<>();
        // Creates four seat entries, "2座位0" to "2座位3", each starting unselected.
        for (int i = 0; i < 4; i++) {
            UsedCarBean usedCarBean = new UsedCarBean();
            usedCarBean.setTitle("2座位"+i);
            usedCarBean.setPaixuType(false);
            mList2.add(usedCarBean);
        }
        mCarTransmissionGvAdapter2 = new CarTransmissionGvAdapter(getContext(), mList2);
        mGvCarSeat.setAdapter(mCarTransmissionGvAdapter2);


        //颜色
        mList3 = new ArrayList<>();
        // Creates sixteen colour entries; each also gets its title string as imgUrl, and none
        // starts selected.
        for (int i = 0; i < 16; i++) {
            UsedCarBean usedCarBean = new UsedCarBean();
            usedCarBean.setTitle("紫色"+i);
            usedCarBean.setImgUrl("紫色"+i);
            usedCarBean.setPaixuType(false);
            mList3.add(usedCarBean);
        }
        mCarTransmissionGvAdapter3 = new CarTransmissionGvAdapter(getContext(), mList3);
        mGvCarColor.setAdapter(mCarTransmissionGvAdapter3);
    }

    //接口回调或者点击事件等
    @Override
    protected void setListener() {
        //燃油
        mGvFuelOilType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: the loop sets every bean's flag, true only at the tapped
                // position, so tapping position 2 of five leaves 0, 1, 3 and 4 false and 2 true,
                // and tapping the selected item again keeps it selected.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setPaixuType(true);
                    } else {
                        mList.get(i).setPaixuType(false);
                    }
                }
                // Redraws the fuel grid so the new selection is visible.
                mCarTransmissionGvAdapter.notifyDataSetChanged();
                // Reports the tap to the Sensors Data tracking library.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });


        //座位
        mGvCarSeat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice rule for the seat grid, applied only to mList2.
                for (int i = 0; i < mList2.size(); i++) {
                    if (i == position) {
                        mList2.get(i).setPaixuType(true);
                    } else {
                        mList2.get(i).setPaixuType(false);
                    }
                }
                // Only the seat grid's adapter is refreshed, since only mList2 changed.
                mCarTransmissionGvAdapter2.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });


        //颜色
        mGvCarColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice rule for the colour grid, applied to its sixteen entries in
                // mList3.
                for (int i = 0; i < mList3.size(); i++) {
                    if (i == position) {
                        mList3.get(i).setPaixuType(true);
                    } else {
                        mList3.get(i).setPaixuType(false);
                    }
                }
                // Only the colour grid's adapter is refreshed, since only mList3 changed.
                mCarTransmissionGvAdapter3.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }
}
