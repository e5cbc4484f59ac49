/*
 * Screen where the user enters or picks a vehicle VIN and starts a recall lookup with it. The car
 * comes from the "carBean" intent extra; if that is absent, processLogic asks SendDataHandler for
 * the member's default car, and either way the car's VIN pre-fills the input. Tapping the car card
 * opens MemberCarListActivity for a result, and the returned car replaces carBean and the VIN
 * text. The search button passes whatever VIN is typed to CarRecallResultListActivity. A switch
 * shows or hides the SMS reminder block, whose two pickers only toast the chosen position.
 */
package com.velsabex.qichetong.ui.homepage.activity.recall;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.MemberCarInfoView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.SwitchBtnView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectedPickerView;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarRecallSelectActivity extends BaseActivity implements View.OnClickListener {

    private MemberCarInfoView memberCarInfoView;
    private HavePicTextView vinTitle;
    private EditText vinNumber;
    private LinearLayout smsLayout;
    private TextView smsTitle;
    private TextView smsPhone;
    private SwitchBtnView smsChooseBtn;
    private TextView smsDateTitle;
    private TextView smsDate;
    private TextView smsTimesTitle;
    private TextView smsTimes;
    private TextView selectBtn;

    private HavePicTextView infoSafety;
    private HavePicTextView freeSelect;
    private HavePicTextView realData;

    /**
     * Car whose details and VIN are shown; null until the intent extra, the default-car request or
     * a car-list result supplies one.
     */
    private MemberCarBean carBean;
    private String title;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_recall_select);
    }

    @Override
    protected void bindViews() {
        // May be null when the caller sends no car; processLogic checks for that case and fetches
        // a default car instead.
        carBean = (MemberCarBean) getIntent().getSerializableExtra("carBean");
        initTitleBar();
        memberCarInfoView = get(R.id.member_car_info_view);
        vinTitle = get(R.id.vin_title);
        vinNumber = get(R.id.vin_number);
        smsLayout = get(R.id.sms_layout);
        smsTitle = get(R.id.sms_title);
        smsPhone = get(R.id.sms_phone);
        smsChooseBtn = get(R.id.sms_choose_btn);
        smsDateTitle = get(R.id.sms_date_title);
        smsDate = get(R.id.sms_date);
        smsTimesTitle = get(R.id.sms_times_title);
        smsTimes = get(R.id.sms_times);
        selectBtn = get(R.id.select_btn);

        infoSafety = get(R.id.info_safety);
        freeSelect = get(R.id.free_select);
        realData = get(R.id.real_data);

        // The caller picks the heading text; commonTitle is inherited from BaseActivity.
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);

        // Runs after every view above has been looked up, because initView sizes and styles those
        // fields.
        initView();

        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Uses memberCarInfoView and vinNumber, so it relies on bindViews having filled them
        // first.
        if (carBean == null) {
            new SendDataHandler(this,new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String result) {
//设置获取到的默认车辆信息
                    try {

                        JSONObject jsonObject1 = new JSONObject(result);
                        // With no "defaultCar" key the card is hidden and the VIN field stays
                        // empty, so the user has to type a VIN by hand.
                        if (!jsonObject1.has("defaultCar")) {
                            memberCarInfoView.setVisibility(View.GONE);
                            return;
                        }
                        // The nested "defaultCar" object is turned into a MemberCarBean, then
                        // shown on the card, and its VIN is copied into the input.
                        carBean =  MyJsonUtils.getMemberCar(jsonObject1.getJSONObject("defaultCar"));
                        memberCarInfoView.setCarInfo(carBean);
                        // Prefixing "" makes the value a String whatever getVin returns; a null
                        // VIN would show as the text "null".
                        vinNumber.setText(""+carBean.getVin());
                        memberCarInfoView.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        // A malformed response is handled the same way as a missing default car:
                        // the card is hidden.
                        e.printStackTrace();
                        memberCarInfoView.setVisibility(View.GONE);
                    }


                }

                @Override
                public void onError() {
                    // A failed request also hides the card rather than showing an empty one.
                    memberCarInfoView.setVisibility(View.GONE);
                }
            });
        }else{
            // A car passed in by the caller is shown at once, with no network request.
            memberCarInfoView.setCarInfo(carBean);
            vinNumber.setText(""+carBean.getVin());
        }


    }

    @Override
    protected void setListener() {
        memberCarInfoView.setOnClickListener(this);
        selectBtn.setOnClickListener(this);
        smsChooseBtn.setListener(new SwitchBtnView.OnStatusChangeListener() {
            @Override
            public void onChange(boolean status) {
                // INVISIBLE rather than GONE, so the reminder block keeps its space and the layout
                // below does not shift when it is switched off.
                smsLayout.setVisibility(status? View.VISIBLE:View.INVISIBLE);
            }
        });
        smsDate.setOnClickListener(this);
        smsTimes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the car list with the isResule flag and request code 1; onActivityResult
            // matches that code.
            case R.id.member_car_info_view:
//选择车辆
                startActivityForResult(new Intent(this, MemberCarListActivity.class)
                        .putExtra("isResule", true), 1);

                break;
            case R.id.select_btn:
                // An empty VIN shows a toast and leaves the switch; the tracking call after the
                // switch still records the tap.
                if (MyStringUtil.isEmpty(vinNumber.getText().toString())) {
                    ToastUtils.showToast("请输入车架号码");
                    break;
                }

                // Sends the text currently in the field, which may have been edited after a car
                // was chosen.
                startActivity(new Intent(this,CarRecallResultListActivity.class)
                .putExtra("vin",vinNumber.getText().toString()));
                break;
            case R.id.sms_date:
                // Builds four picker entries whose text and value are both the loop index, "0" to
                // "3".
                List<OnlyHaveTextBean> dateList = new ArrayList<>();
                for (int i = 0; i < 4; i ++){
                    dateList.add(new OnlyHaveTextBean(""+i,""+i));
                }
                SelectUtils.showStringView(this, dateList, "请选择提醒时间", new SelectedPickerView.OnClickListener() {
                    @Override
                    public void onSelect(String bean, int position) {
                        // The choice is only reported in a toast with its index; smsDate keeps its
                        // hint and nothing is stored.
                        ToastUtils.showToast("提醒时间选择位置" + position);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.sms_times:
                // Same four-entry list and picker title as the date picker; only the toast text is
                // different.
                List<OnlyHaveTextBean> timesList = new ArrayList<>();
                for (int i = 0; i < 4; i ++){
                    timesList.add(new OnlyHaveTextBean(""+i,""+i));
                }
                SelectUtils.showStringView(this, timesList, "请选择提醒时间", new SelectedPickerView.OnClickListener() {
                    @Override
                    public void onSelect(String bean, int position) {
                        ToastUtils.showToast("提醒频率选择位置" + position);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
        // Reached after every case, including a rejected search, so each click on a view that uses
        // this listener is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1; a cancelled list or any other code
        // leaves the current car and VIN unchanged.
        if (requestCode == 1 && resultCode == 1) {

            // The picked car replaces carBean, and its VIN overwrites anything the user typed.
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            memberCarInfoView.setCarInfo(carBean);

            vinNumber.setText(""+carBean.getVin());

        }
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first so that mImmersionBar exists before the dark style is applied
        // to it.
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }


    /**
     * Sets sizes, spacing, text and icons in code through ViewSizeUtil and HavePicTextView, on
     * views already found in bindViews.
     */
    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(memberCarInfoView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,30,20,0},new int[]{10,10,10,10});
        ViewInitUtil.setViewDefaultShadowDrawable(memberCarInfoView);

        ViewSizeUtil.configViewInLinearLayout(vinTitle, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,50,16,50},null);
        // The dot icon goes to the left of the "车架号码" label.
        vinTitle.setView(HavePicTextView.PicType.Left,8,8,30,R.color.color_000000);
        vinTitle.setImageResource(R.drawable.color_fff24724_point_bg);
        vinTitle.setText("车架号码");

        ViewSizeUtil.configViewInLinearLayout(vinNumber, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,30,0},new int[]{20,20,20,20},26, R.color.color_020202);
        vinNumber.setHint("请输入车架号码");

        ViewSizeUtil.configViewInRelativeLayout(smsTitle, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,28,0,10},null,30, R.color.color_000000,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        // Placed below sms_title through RelativeLayout.BELOW, anchored by that view's id.
        ViewSizeUtil.configViewInRelativeLayout(smsPhone, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,0,26},null,26, R.color.color_ff999999,new int[]{RelativeLayout.BELOW},new int[]{R.id.sms_title});
        // The phone number is read from SharedPreferencesUtil each time the screen is built, not
        // from carBean.
        smsPhone.setText("被提醒手机号"+ SharedPreferencesUtil.getUserPhone(this).toString());

        // The switch is anchored to the parent's right edge and centred vertically, opposite the
        // title and phone on the left.
        ViewSizeUtil.configViewInRelativeLayout(smsChooseBtn, 62,62,new int[]{0,0,50,0},null,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});
        // The switch starts off; its listener only changes smsLayout when the status changes.
        smsChooseBtn.setBuilder(new SwitchBtnView.Builder().setBtnH(62).setBtnW(62).setStatus(false));

        ViewSizeUtil.configViewInLinearLayout(smsLayout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},null);

        ViewSizeUtil.configViewInLinearLayout(smsDateTitle, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,24,0,30},null,30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(smsDate, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,24,0,30},null,30, R.color.color_ff999999);
        // The arrow icon sits to the right of the text, and the text is right-aligned, so the hint
        // ends next to the arrow.
        smsDate.setCompoundDrawables(null,null, ViewUtils.getDrawable(R.drawable.right_black_icon,30,30),null);
        smsDate.setGravity(Gravity.RIGHT);
        smsDate.setHint("请选择提醒时间");

        ViewSizeUtil.configViewInLinearLayout(smsTimesTitle, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,24,0,0},null,30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(smsTimes, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,24,0,0},null,30, R.color.color_ff999999);
        smsTimes.setCompoundDrawables(null,null, ViewUtils.getDrawable(R.drawable.right_black_icon,30,30),null);
        smsTimes.setGravity(Gravity.RIGHT);
        smsTimes.setHint("请选择提醒周期");

        ViewSizeUtil.configViewInLinearLayout(selectBtn, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,146,30,72},new int[]{0,20,0,20},30, R.color.color_FFFFFF);
        selectBtn.setGravity(Gravity.CENTER);

        // The three feature badges share one RelativeLayout row: this one is aligned to the
        // parent's left edge, freeSelect is centred horizontally and realData is aligned to the
        // right edge.
        ViewSizeUtil.configViewInRelativeLayout(infoSafety, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{80,0,0,0},null,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        infoSafety.setMarginSize(25);
        // HavePicTextView.PicType.Top places the icon above its caption for each of the three
        // badges.
        infoSafety.setView(HavePicTextView.PicType.Top,80,80,24, R.color.color_b7b7b7);
        infoSafety.setImageResource(R.drawable.icon_recall_info_safety);
        infoSafety.setText("信息安全");

        // This call passes only size and layout rules, with no margin arrays, since a centred
        // badge needs no side offset.
        ViewSizeUtil.configViewInRelativeLayout(freeSelect, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{RelativeLayout.CENTER_HORIZONTAL});
        freeSelect.setMarginSize(25);
        freeSelect.setView(HavePicTextView.PicType.Top,80,80,24, R.color.color_b7b7b7);
        freeSelect.setImageResource(R.drawable.icon_recall_free_select);
        freeSelect.setText("查询免费");

        // Gets the same 80 value as infoSafety, in the third slot rather than the first, so the
        // left and right badges mirror each other.
        ViewSizeUtil.configViewInRelativeLayout(realData, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,80,0},null,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        realData.setMarginSize(25);
        realData.setView(HavePicTextView.PicType.Top,80,80,24, R.color.color_b7b7b7);
        realData.setImageResource(R.drawable.icon_recall_data_real);
        realData.setText("数据精准");
    }
}
