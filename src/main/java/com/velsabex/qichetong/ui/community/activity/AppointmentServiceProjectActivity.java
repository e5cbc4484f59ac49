/*
 * Shows the appointment services passed in by the caller as two lists. Usable items can be
 * toggled, and unavailable items are shown read-only under a red label, which appears only when
 * that list has entries. A tap flips the bean's panduan flag. If another selected bean already has
 * the same goodsId, the tap is undone and a toast is shown. The confirm button joins the selected
 * titles and work hours into a multi-line summary, adds up the hours, and returns these with the
 * selected beans under result code 124. A second button opens MaintenanceProjectListActivity for
 * the passed car, and it is shown only when cisWash is "0".
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.community.AppointmentServiceBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.community.adapter.AppointmentServiceAdapter;
import com.velsabex.qichetong.ui.homepage.activity.mall.MaintenanceProjectListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：预约服务项目
 */

public class AppointmentServiceProjectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 可用的服务
     */
    private RecyclerView mRvUsable;
    private List<AppointmentServiceBean> mUsableList;
    private AppointmentServiceAdapter mUsableAdapter;

    /**
     * 不可用的服务
     */
    private HavePicTextView mHptvUnavailable;
    private RecyclerView mRvUnavailable;
    private List<AppointmentServiceBean> mUnavailableList;
    private TextView mTvBt;

    private AppointmentServiceAdapter mUnavailableAdapter;
    private String mCisWash;
    private MemberCarBean mMemberCar;

    private TextView mTvTiShi;
    private TextView mTvGoodsBt;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_appointment_service_project);
    }

    @Override
    protected void bindViews() {
        // Both lists are unchecked casts of serializable extras, and later code uses them without
        // null checks, so the caller must supply both extras.
        mUsableList = (List<AppointmentServiceBean>) getIntent().getSerializableExtra("appointmentServiceKeYongList");
        mUnavailableList = (List<AppointmentServiceBean>) getIntent().getSerializableExtra("appointmentServiceBuKeYongList");
        // processLogic calls equals on this value, so a missing cisWash extra ends in a
        // NullPointerException.
        mCisWash = getIntent().getStringExtra("cisWash");
        mMemberCar = (MemberCarBean) getIntent().getSerializableExtra("memberCar");
        initTitleBar();
        commonTitle.setText("选择服务项目");
        mRvUsable = get(R.id.rv_appointment_service_usable);
        mHptvUnavailable = get(R.id.hptv_appointment_service_unavailable);
        mRvUnavailable = get(R.id.rv_appointment_service_unavailable);
        mTvTiShi = get(R.id.tv_appointment_service_tishi);
        mTvBt = get(R.id.tv_appointment_service_bt);
        mTvGoodsBt = get(R.id.tv_appointment_service_goods_bt);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Only "0" shows the maintenance-recommendation button; "1" and every other value hide it.
        if (mCisWash.equals("1")) {

            mTvGoodsBt.setVisibility(View.GONE);
        }else if (mCisWash.equals("0")) {
            mTvGoodsBt.setVisibility(View.VISIBLE);
        } else {
            mTvGoodsBt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setViews() {
        mRvUsable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvUsable.setNestedScrollingEnabled(false);
        // Mode 1 with a listener; the adapter shares the mUsableList instance, so flag changes
        // made here appear once notifyDataSetChanged runs.
        mUsableAdapter = new AppointmentServiceAdapter(mUsableList, 1, new AppointmentServiceAdapter.OnAppointmentServiceItemClickListener() {
            @Override
            public void onCheckedChanged(int getPosition) {
                if(mUsableList.get(getPosition).isPanduan()){
                    mUsableList.get(getPosition).setPanduan(false);
                }else{
                    mUsableList.get(getPosition).setPanduan(true);
                }
                // Gathers every other selected bean; the tapped position is left out so it is
                // never compared with itself.
                List<AppointmentServiceBean> list = new ArrayList<>();
                list.clear();
                for(int i=0;i<mUsableList.size();i++){
                    AppointmentServiceBean bean = mUsableList.get(i);
                    if(bean.isPanduan()){
                        if(i != getPosition){
                            list.add(bean);
                        }
                    }
                }
                // Example: items 0 and 2 share goodsId "A" and item 0 is selected. Tapping item 2
                // sets it true, this list holds item 0, the ids match, so item 2 goes back to
                // false and the toast appears. Selected beans need a non-null goodsId for the
                // equals call.
                for(int j=0;j<list.size();j++){
                    AppointmentServiceBean bean = list.get(j);
                    Log.i("getGoodsId",j+"!!!"+bean.getGoodsId()+"&&&"+getPosition+"$$$$$"+mUsableList.get(getPosition).getGoodsId());
                    if(bean.getGoodsId().equals(mUsableList.get(getPosition).getGoodsId())){
                        MyToast.showToastSHORT("不能预约相同的项目!");
                        mUsableList.get(getPosition).setPanduan(false);
                    }
                }
                // The whole list is redrawn because the tapped flag may have been flipped and then
                // reverted.
                mUsableAdapter.notifyDataSetChanged();

            }
        });
        mRvUsable.setAdapter(mUsableAdapter);

        ViewSizeUtil.configViewInLinearLayout(mHptvUnavailable, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{34, 10, 0, 10}, null);
        mHptvUnavailable.setMarginSize(16);
        mHptvUnavailable.setView(HavePicTextView.PicType.Left, 10, 10, 28, R.color.color_EC4A3A);
        mHptvUnavailable.setImageResource(R.drawable.tab_ec4a3a_all_oval);
        mHptvUnavailable.setText("当前服务不可用");
        // The unavailable adapter uses mode 2 with no listener, so its rows take no taps. It is
        // created only when the list has entries; otherwise mUnavailableAdapter stays null and
        // both views are hidden.
        if(mUnavailableList.size() > 0){
            mHptvUnavailable.setVisibility(View.VISIBLE);
            mRvUnavailable.setVisibility(View.VISIBLE);
            mRvUnavailable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mRvUnavailable.setNestedScrollingEnabled(false);
            mUnavailableAdapter = new AppointmentServiceAdapter(mUnavailableList,2,null);
            mRvUnavailable.setAdapter(mUnavailableAdapter);
        }else{
            mHptvUnavailable.setVisibility(View.GONE);
            mRvUnavailable.setVisibility(View.GONE);
        }


        ViewSizeUtil.configViewInLinearLayout(mTvTiShi, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{34, 22, 34, 30}, null,24, R.color.color_E84737);
        mTvTiShi.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, LinearLayout.LayoutParams.MATCH_PARENT, 98,
                new int[]{34, 0, 34, 22}, null,36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvBt);

        ViewSizeUtil.configViewInLinearLayout(mTvGoodsBt, LinearLayout.LayoutParams.MATCH_PARENT, 98,
                new int[]{34, 0, 34, 22}, null,36, R.color.color_FD694F);
        mTvGoodsBt.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvGoodsBt);
    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(this);
        mTvGoodsBt.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_appointment_service_bt:
                List<AppointmentServiceBean> appointmentServiceBeanList = new ArrayList<>();
                String str = "";
                double workHoursInt = 0.0;
                // Only selected beans count. The first one starts str and later ones are added
                // after a newline. An empty workHours adds the title alone and no hours. Example:
                // A "1.5", B empty, C "2" gives three lines and workHoursInt 3.5. A non-numeric
                // workHours makes Double.parseDouble throw.
                for(int i=0;i<mUsableList.size();i++){
                    AppointmentServiceBean bean = mUsableList.get(i);
                    if(bean.isPanduan()){
                        // Whether a bean counts as first depends on str being empty, not on its
                        // position. If a selected bean's title is empty, str stays empty, so the
                        // next selected bean also takes the first branch and sets workHoursInt
                        // instead of adding to it.
                        if(MyStringUtil.isEmpty(str)){
                            if(MyStringUtil.isEmpty(bean.getWorkHours())){
                                workHoursInt = 0.0;
                                str = bean.getTitle();
                            }else{
                                workHoursInt = Double.parseDouble(bean.getWorkHours());
                                str = bean.getTitle()+",  "+bean.getWorkHours()+"小时";
                            }
                        }else{
                            if(MyStringUtil.isEmpty(bean.getWorkHours())){
                                workHoursInt += 0.0f;
                                str = str + "\n"+bean.getTitle();
                            }else{
                                workHoursInt += Double.parseDouble(bean.getWorkHours());
                                str = str + "\n"+bean.getTitle()+",  "+bean.getWorkHours()+"小时";
                            }
                        }
                        appointmentServiceBeanList.add(bean);
                    }
                }
                // An empty str means nothing usable was selected: the screen stays open and
                // prompts for a choice.
                if(!MyStringUtil.isEmpty(str)){
                    Intent intent = new Intent();
                    // The total line and the allTime value are added only for a positive sum;
                    // otherwise allTime is an empty string.
                    if(workHoursInt > 0){
                        String allWorkHours = MyToolsUtil.getTwoPointString(workHoursInt,1);
                        str = str + "\n总计时长:  "+allWorkHours+"小时";
                        intent.putExtra("allTime",""+allWorkHours);
                    }else{
                        intent.putExtra("allTime","");
                    }
                    intent.putExtra("appointmentService","成功");
                    intent.putExtra("appointmentServiceContent",str);
                    intent.putExtra("appointmentServiceList",(Serializable) appointmentServiceBeanList);
                    // The caller reads appointmentService, appointmentServiceContent,
                    // appointmentServiceList and allTime from this result, which is told apart by
                    // code 124.
                    setResult(124,intent);
                    finish();
                }else{
                    MyToast.showToastSHORT("请选择服务项目");
                }
                break;
            case R.id.tv_appointment_service_goods_bt:
                // Opens the recommendation list for the same car without finishing this screen, so
                // the user can come back to the selection.
                Intent intent = new Intent(this, MaintenanceProjectListActivity.class);
                intent.putExtra("memberCar",mMemberCar);
                intent.putExtra("title","保养推荐");
                startActivity(intent);
                break;
            default:
                break;
        }
        // Runs for every click, including ids that reach the default branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
