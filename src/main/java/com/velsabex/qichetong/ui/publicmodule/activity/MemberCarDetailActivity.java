/*
 * Shows one member car and a grid of car-related service shortcuts. The car comes from the
 * "carBean" intent extra. When present, it is drawn at once and then refreshed from the
 * presenter's detail request, whose success callback replaces carBean and redraws. The shortcut
 * grid starts empty and is filled from a system dictionary fetched in processLogic; tapping an
 * entry opens the matching service screen with the current carBean. A car chosen in
 * MemberCarListActivity replaces carBean through onActivityResult.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.main.MineMenuBtnBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.WeatherInfoBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.publicmodule.MemberCarDetailPresenter;
import com.velsabex.qichetong.ui.homepage.activity.insurance.InsuranceHomePageActivity;
import com.velsabex.qichetong.ui.homepage.activity.recall.CarRecallSelectActivity;
import com.velsabex.qichetong.ui.homepage.activity.trafficviolations.TrafficViolationsActivity;
import com.velsabex.qichetong.ui.homepage.activity.upkeepappointment.SendBaoyangInfoActivity;
import com.velsabex.qichetong.ui.homepage.activity.washcarbeauty.WashCarAppointmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.wuganoil.OilDepositActivity;
import com.velsabex.qichetong.ui.mine.adapter.main.MineMenuQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.MineCarView;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.publicmodule.MemberCarDetailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆详情
 */
public class MemberCarDetailActivity extends BaseMvpActivity<MemberCarDetailPresenter> implements MemberCarDetailView {

    private MineCarView mineCarView;

    //爱车相关布局
    private RelativeLayout carCorrelationLayout;
    private HavePicTextView carCorrelationTitle;
    private RecyclerView carCorrelationView;

    private MemberCarBean carBean;
    private WeatherInfoBean weatherInfoBean;

    private MineMenuQuickAdapter menuQuickAdapter;
    private List<MineMenuBtnBean> menuBtnBeanList;
    /**
     * Row i supplies the icon drawable and the second MineMenuBtnBean argument for dictionary
     * entry i; rows are matched by position in the dictionary result, not by key, and the last row
     * is empty.
     */
    private int[][] menuArray = {{R.drawable.illegal_btn_icon, 1},
            {R.drawable.recall_btn_icon, 1},
            {R.drawable.wash_car_btn_icon, 1},
            {R.drawable.oil_price_btn_icon, 1},
            {R.drawable.maintenance_btn_icon, 1},
            {R.drawable.insurance_btn_icon, 1},
            {},
    };


    @Override
    protected MemberCarDetailPresenter createPresenter() {
        return new MemberCarDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_membercar_detail);
    }

    @Override
    protected void bindViews() {
        leftView = get(R.id.common_back);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        commonTitle = get(R.id.common_title);
        commonTitle.setText("车辆详情");
        // Null when the extra is absent; processLogic checks for that before any request that
        // reads the car.
        carBean = (MemberCarBean) getIntent().getSerializableExtra("carBean");

        mineCarView = get(R.id.mine_car_view);

        carCorrelationLayout = get(R.id.car_correlation_layout);
        carCorrelationTitle = get(R.id.car_correlation_title);
        carCorrelationView = get(R.id.car_correlation_view);

        setView();


        menuBtnBeanList = new ArrayList<>();
        // Four columns, vertical; the adapter wraps the same list instance that the dictionary
        // callback fills, so notifyDataSetChanged there is enough to show the items.
        carCorrelationView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        menuQuickAdapter = new MineMenuQuickAdapter(menuBtnBeanList);
        carCorrelationView.setAdapter(menuQuickAdapter);

        mineCarView.setCanClick(false);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Without a car the view is cleared and no detail request is made, since
        // getFirstPageInfoDetail reads carBean.getCarErpkey(); this relies on the views set up in
        // bindViews.
        if (carBean == null) {
            mineCarView.setData(null, null);
        } else {
            mineCarView.setData(carBean, weatherInfoBean);
            getFirstPageInfoDetail();
        }

        // The dictionary request runs whether or not a car was passed; its error callback does
        // nothing, which leaves the grid empty.
        new SendDataHandler(this, MyJsonUtils.getDictType("SECONDARY_SCREEN_DISPLAY_ICON"), new SendDataHandler.GetSysDictListListener() {
            @Override
            public void onGetSysDictListSuccess(JSONArray jsonArray) {
                List<OnlyHaveTextBean> list = MyJsonUtils.getOnlyHaveTextList(jsonArray, "value", "key");
                for (int i = 0; i < list.size(); i++) {
                    // Icons are paired by dictionary order before the removal below: with entries
                    // A, B, C the beans take menuArray rows 0, 1 and 2, then A is dropped, so B
                    // keeps row 1's icon.
                    menuBtnBeanList.add(new MineMenuBtnBean(list.get(i).getKey(), menuArray[i][0], list.get(i).getText(), menuArray[i][1]));
                }
                // The first built entry is removed so it never appears in the grid; the size check
                // avoids an exception when the dictionary returns nothing.
                if (menuBtnBeanList.size() > 0) {
                    menuBtnBeanList.remove(0);
                }
                menuQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onGetSysDictListError() {
            }
        });

    }

    @Override
    protected void setListener() {

        mineCarView.setListener(new MineCarView.OnViewClickListener() {
            @Override
            public void onCarViewClick() {
                goToMemberCarList();
            }
        });


        menuQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = null;
                // The bean's dictionary key, not its grid position, selects the screen; keys "1"
                // to "6" map to services, and any other key leaves intent null so the tap does
                // nothing.
                switch (menuBtnBeanList.get(position).getId()) {
                    case "1"://违章查询
                        intent = new Intent(MemberCarDetailActivity.this, TrafficViolationsActivity.class);
                        intent.putExtra("title", "违章查询");
                        break;
                    case "2"://召回查询
                        intent = new Intent(MemberCarDetailActivity.this, CarRecallSelectActivity.class);
                        break;
                    case "3"://汽车美容
                        intent = new Intent(MemberCarDetailActivity.this, WashCarAppointmentActivity.class);
                        intent.putExtra("title", "洗车美容");
                        break;
                    case "4"://加油
                        intent = new Intent(MemberCarDetailActivity.this, OilDepositActivity.class);
                        break;
                    case "5"://保养预约
                        intent = new Intent(MemberCarDetailActivity.this, SendBaoyangInfoActivity.class);
                        intent.putExtra("title", "保养预约");
                        break;
                    case "6"://保险试算
                        intent = new Intent(MemberCarDetailActivity.this, InsuranceHomePageActivity.class);
                        intent.putExtra("title", "保险试算");
                        break;
                }

                if (intent != null) {
                    // Every opened screen receives the car currently shown, including one swapped
                    // in from the car list.
                    intent.putExtra("carBean", carBean);
                    MemberCarDetailActivity.this.startActivity(intent);
                }

            }
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    /**
     * 获取车辆信息
     */
    private void getFirstPageInfoDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body carries the logged-in user's id from SharedPreferencesUtil and the
            // car's carErpkey; on a JSONException the trace is printed and no request is sent.
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("carErpkey", carBean.getCarErpkey());
            mvpPresenter.getFirstPageInfoDetail(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转会员车列表
     */
    private void goToMemberCarList() {
        Intent intent = new Intent(this, MemberCarListActivity.class);
        intent.putExtra("isResule", true);
        // Request code 1 must match the check in onActivityResult; the "isResule" extra is sent as
        // true to MemberCarListActivity.
        startActivityForResult(intent, 1);
    }

    /**
     * 设置View
     */
    private void setView() {
        // Sizes and places the car view, the related-services block, its title and the grid
        // through ViewSizeUtil; the grid is anchored below car_correlation_title, so the title in
        // the layout must keep that id.
        ViewSizeUtil.configViewInRelativeLayout(mineCarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, 27, 15, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInLinearLayout(carCorrelationLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 22, 0, 0}, new int[]{0, 44, 0, 35});
        ViewSizeUtil.configViewInRelativeLayout(carCorrelationTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, 0, 0, 35}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        carCorrelationTitle.setView(HavePicTextView.PicType.Left, 9, 24, 30, R.color.color_000000);
        carCorrelationTitle.setImageResource(R.drawable.bg_gradient_ffb40303_to_fff57171_0_round_21);
        carCorrelationTitle.setText("爱车相关");
        ViewSizeUtil.configViewInRelativeLayout(carCorrelationView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{18, 0, 18, 0}, null, new int[]{RelativeLayout.BELOW}, new int[]{R.id.car_correlation_title});
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1 with result 1 replaces the car; the returned bean is drawn as it is, and
        // no new detail request is made for it.
        if (requestCode == 1 && resultCode == 1) {
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            mineCarView.setData(carBean, weatherInfoBean);
        }
    }

    @Override
    public void onGetFirstPageInfoDetailSuccess(Object data) {
        JSONObject jsonObject = (JSONObject) data;
        // MyJsonUtils.getMemberCar builds the new bean from the current carBean and the response,
        // and the result replaces carBean so later shortcut taps pass the refreshed data.
        carBean = MyJsonUtils.getMemberCar(carBean, jsonObject);
        mineCarView.setData(carBean, weatherInfoBean);
    }

    /**
     * On failure the car drawn from the intent extra stays on screen unchanged.
     */
    @Override
    public void onGetFirstPageInfoDetailError() {

    }
}
