/*
 * Hosts two tab fragments, valuation and car selling, in one container and switches between them
 * by hiding both, then adding or showing the chosen one in a single transaction. When the stored
 * member key is empty, the first tab is shown at once. Otherwise the first tab waits until the car
 * input view reports that its default car is loaded, so that the car from the intent or from that
 * default is already assigned. A car picked from the member car list comes back as an activity
 * result. It updates the input view and asks each fragment that already exists to refresh its car
 * info.
 */
package com.velsabex.qichetong.ui.homepage.activity.carvaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.homepage.fragment.carvaluation.LoveCarValuationFragment;
import com.velsabex.qichetong.ui.homepage.fragment.carvaluation.SellCarFragment;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.CarSelectOrNumberInputView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 爱车估值
 */
public class LoveCarValuationActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout btnLayout;
    private TextView valuationBtn, sellCarBtn;
    private CarSelectOrNumberInputView carSelectOrNumberInputView;

    //管理器
    private FragmentManager fm;
    //事务管理器
    private FragmentTransaction ft;
    //已有的fragment
    private LoveCarValuationFragment valuationFragment; //估值
    private SellCarFragment sellCarFragment; //卖车


    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.activity_love_car_valuation);

        //初始化
        fm = getSupportFragmentManager();
    }

    @Override
    protected void bindViews() {

        initTitleBar();


        commonTitle.setText("爱车估值");

        btnLayout = get(R.id.btn_layout);
        valuationBtn = get(R.id.valuation_btn);
        sellCarBtn = get(R.id.sell_car_btn);

        carSelectOrNumberInputView = get(R.id.car_select_or_number_input_view);

        initView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // An empty member key counts as logged out, so the tab is shown without waiting for a
        // default car and carBean stays null.
        if(MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(this))){ //未登录
            setTabSelection(0);
        }else{

            //加载默认车型初始化完毕
            carSelectOrNumberInputView.setDefaultCarListener(new CarSelectOrNumberInputView.OnDefaultCarListener() {
                @Override
                public void onDefaultFinish() {

                    // A car passed in the intent takes priority over the default that the view has
                    // loaded.
                    if(getIntent().getSerializableExtra("carBean") != null){ //传递过来的车型

                        carBean = (MemberCarBean) getIntent().getSerializableExtra("carBean");
                        carSelectOrNumberInputView.setCarBean(carBean);
                    }else {
                        carBean = carSelectOrNumberInputView.getCarBean();
                    }

                    // Called only after carBean is assigned, so that the car is in place when the
                    // first tab is added or shown.
                    setTabSelection(0);
                }
            });
        }
    }

    @Override
    protected void setListener() {

        valuationBtn.setOnClickListener(this);
        sellCarBtn.setOnClickListener(this);

        //车型选择与车牌输入控件的点击事件
        carSelectOrNumberInputView.setListener(new CarSelectOrNumberInputView.OnViewClickListener() {
            @Override
            public void onCarInfoClick() { //车型选择的点击事件

                Intent intent = new Intent(LoveCarValuationActivity.this, MemberCarListActivity.class);

                intent.putExtra("isResule", true);

                // Request code 1 is matched together with result code 1 in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.valuation_btn:

                setTabSelection(0);

                break;
            case R.id.sell_car_btn:

                setTabSelection(1);
                break;
        }

        // Runs for every click, including ids that match neither case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private MemberCarBean carBean;
    /**
     * Falls back to the input view's current car while no car has been stored here, for example on
     * the logged-out path, where carBean is never assigned.
     */
    public MemberCarBean getCarBean(){

        if(carBean == null){
            return carSelectOrNumberInputView.getCarBean();
        }else {
            return carBean;
        }
    }


    //初始化界面尺寸
    private void initView(){

        ViewSizeUtil.configViewInLinearLayout(btnLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 10, 30, 50}, new int[]{4, 4, 4, 4});

        ViewSizeUtil.configViewInLinearLayout(valuationBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1, null , new int[]{0, 8, 0, 8}, 28, R.color.color_000000);
        valuationBtn.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(sellCarBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1, null , new int[]{0, 8, 0, 8}, 28, R.color.color_000000);
        sellCarBtn.setGravity(Gravity.CENTER);
    }

    /**
     * Expects 0 or 1; any other index leaves both tabs unstyled and both fragments hidden, but
     * still commits.
     */
    private void setTabSelection(int index) {


        //隐藏输入法
        MyToolsUtil.hideSoftInputFromWindow(this);

        //开启事务
        ft = fm.beginTransaction();

        //界面重建后取回已恢复的fragment
        if(valuationFragment == null){
            // After the screen is recreated these fields start out null, so restored fragments are
            // found by tag instead of being added again. The tags must match those used in ft.add
            // below.
            valuationFragment = (LoveCarValuationFragment) fm.findFragmentByTag("valuation");
        }
        if(sellCarFragment == null){
            sellCarFragment = (SellCarFragment) fm.findFragmentByTag("sellCar");
        }

        //隐藏fragment
        hideFragments();

        switch (index) {
            case 0: //估值

                //改变选中标签的背景和字体
                valuationBtn.setBackgroundResource(R.drawable.bg_ffffff_round_10);
                TextUtils.textBold(valuationBtn);

                //若未找到估值的fragment则创建
                if(valuationFragment == null){
                    valuationFragment = new LoveCarValuationFragment();
                    ft.add(R.id.fragment_layout, valuationFragment, "valuation");
                }else {
                    ft.show(valuationFragment);
                }

                break;
            case 1: //卖车

                //改变选中标签的背景和字体
                sellCarBtn.setBackgroundResource(R.drawable.bg_ffffff_round_10);
                TextUtils.textBold(sellCarBtn);

                if(sellCarFragment == null){
                    sellCarFragment = new SellCarFragment();
                    ft.add(R.id.fragment_layout, sellCarFragment, "sellCar");
                }else {
                    ft.show(sellCarFragment);
                }
                break;
        }
        ft.commit();
    }

    //隐藏所有fragment
    public void hideFragments() {

        //改变选中标签的背景和字体
        valuationBtn.setBackgroundResource(R.color.color_null);
        TextUtils.textBold(valuationBtn, false);

        //改变选中标签的背景和字体
        sellCarBtn.setBackgroundResource(R.color.color_null);
        TextUtils.textBold(sellCarBtn, false);

        if (valuationFragment != null) {
            ft.hide(valuationFragment);
        }
        if (sellCarFragment != null) {
            ft.hide(sellCarFragment);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, for example a cancelled pick, leaves the current car unchanged.
        if(requestCode == 1 && resultCode == 1){

            // Stored in carBean, so getCarBean returns the picked car from then on instead of the
            // view's default.
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");

            carSelectOrNumberInputView.setCarBean(carBean);

            // Only fragments that already exist are told to refresh; a tab never opened is
            // skipped.
            if(valuationFragment != null){
                valuationFragment.setCarInfo();
            }

            if(sellCarFragment != null){
                sellCarFragment.setCarInfo();
            }
        }
    }
}
