/*
 * Shows a grid of mall projects that can be booked. On start, processLogic shows a loading dialog
 * and asks the presenter for the category data. The presenter answers through
 * onAppointmentMallSuccess or onAppointmentMallError, and both close the dialog. On success,
 * goodsClassList is rebuilt from the response, every category's projects are flattened into
 * mGoodsProjectList, and the adapter that wraps that list is refreshed. Tapping a cell opens the
 * goods list for that project once a verification check passes.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsClassBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsProjectBean;
import com.velsabex.qichetong.presenter.community.AppointmentMallPresenter;
import com.velsabex.qichetong.ui.community.adapter.AppointmentMallAdapter;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsListActivity;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.AppointmentMallView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精选商城
 */
public class AppointmentMallActivity extends BaseMvpActivity<AppointmentMallPresenter> implements AppointmentMallView {

    private GridView mGvMall;
   private AppointmentMallAdapter mAppointmentMallAdapter;

    /**精选商城预约列表大类*/
    private List<GoodsClassBean> goodsClassList = new ArrayList<>();
   /**
    * The adapter is built on this very list object, so it must be cleared and refilled in place,
    * never reassigned, or the grid would keep drawing the old list.
    */
   private List<GoodsProjectBean> mGoodsProjectList = new ArrayList<>();
    @Override
    protected AppointmentMallPresenter createPresenter() {
        return new AppointmentMallPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_appointment_mall);
    }

    @Override
    protected void bindViews() {

        initTitleBar();
        commonTitle.setText("精选商城");
        mGvMall = get(R.id.gv_mall);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        getAppointmentMall();
    }

    @Override
    protected void setViews() {


        // 布局参数
        ViewSizeUtil.configViewInLinearLayout(mGvMall, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{30, 28, 30, 28}, null);

        mGvMall.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(42));
        mGvMall.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(42));

        // The adapter must exist before the success callback runs, because that callback calls
        // notifyDataSetChanged on it without a null check.
        mAppointmentMallAdapter = new AppointmentMallAdapter(this, mGoodsProjectList);
        mGvMall.setAdapter(mAppointmentMallAdapter);

    }

    @Override
    protected void setListener() {
        mGvMall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Navigation happens only when checkVerification with argument 2 returns true. The
                // tracking call below runs whether it passes or not.
                if (ViewInitUtil.checkVerification(AppointmentMallActivity.this,2)) {

                    Intent intent = new Intent(AppointmentMallActivity.this, GoodsListActivity.class);
                    // The grid position indexes mGoodsProjectList directly, which works because
                    // the adapter shows that same list in the same order.
                    intent.putExtra("goodsProjectId",mGoodsProjectList.get(position).getGoodsProjectId() );
                    intent.putExtra("goodsProjectName", mGoodsProjectList.get(position).getGoodsProjectName());
                    intent.putExtra("serviceType", mGoodsProjectList.get(position).getServiceType());
                    intent.putExtra("communityType", true);
                    startActivity(intent);

                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);

            }
        });
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }
    /**
     * 精选商城品类列表
     */
    private void getAppointmentMall() {

        // If the presenter no longer holds a view, a new presenter bound to this activity is
        // created before the request is sent.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }

        LoadDialogUtils.createLoadingDialog(this,"加载中");
        mvpPresenter.getAppointmentMall();

    }

    /* 精选商城品类列表，成功
         * */
    @Override
    public void onAppointmentMallSuccess(Object obj) {
        LoadDialogUtils.closeDialog();
        // Both lists are emptied first, so a repeat load replaces the old entries instead of
        // adding to them.
        mGoodsProjectList.clear();
        goodsClassList.clear();
        try {
            JSONObject response = (JSONObject) obj;
            if (response.has("recommendProjects")) {
                JSONObject recommendProjects = response.getJSONObject("recommendProjects");
                // The recommended category is added before the others so that it lands at index 0.
                // For a response with recommendProjects and a projects array of two entries,
                // goodsClassList holds three categories, and the recommended one is the one marked
                // selected below.
                GoodsClassBean recommendProjectsGoodsClassBean = MyJsonUtils.getGoodsClass(recommendProjects,2);
                goodsClassList.add(recommendProjectsGoodsClassBean); //推荐项目
            }

            if (response.has("projects")) {
                JSONArray projectsArray = response.getJSONArray("projects");
                goodsClassList.addAll(MyJsonUtils.getGoodsClassList(projectsArray,2)); //所有项目
            }

            if(goodsClassList != null && goodsClassList.size()>0){

                goodsClassList.get(0).setSelected(true);
            }
            // Projects are appended category by category, so the grid lists the recommended
            // projects first and then each other category in array order.
            for(int i =0; i< goodsClassList.size(); i++) {
                mGoodsProjectList.addAll(goodsClassList.get(i).getProjectBeanList());
            }

            mAppointmentMallAdapter.notifyDataSetChanged();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * @param throwable 异常信息
     * */
    @Override
    public void onAppointmentMallError(Throwable throwable) {
        // Only the dialog is closed here, so the grid keeps whatever it showed before the failed
        // request.
        LoadDialogUtils.closeDialog();
    }

}
