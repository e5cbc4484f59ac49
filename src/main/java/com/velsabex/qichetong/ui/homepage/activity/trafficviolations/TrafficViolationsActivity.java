/*
 * Form for starting a violation query. The car comes from the "carBean" extra or, failing that,
 * from the user's default car fetched by SendDataHandler. The user can also pick another car in
 * MemberCarListActivity, which comes back through onActivityResult. setCarDate copies the car's
 * VIN and engine number into both the fields and the engineNumber/vinNumber buffers. The fields
 * take input only through NumberWordKeyBoardPopupWindow, whose key presses edit those buffers. The
 * query button checks the fields and the car, then opens QueryResultActivity with the four extras
 * it reads. A usage record is started in processLogic and stopped in onStop when a record id was
 * returned.
 */
package com.velsabex.qichetong.ui.homepage.activity.trafficviolations;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.NumberWordKeyBoardPopupWindow;
import com.velsabex.qichetong.ui.publicmodule.view.newui.CarInfoNewView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.UsedRecordView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交通违章查询界面
 */
public class TrafficViolationsActivity extends BaseActivity implements View.OnClickListener {

    //车辆信息
    private CarInfoNewView carInfoView;

    //发动机号码标题
    private TextView engineNoTitle;
    //发动机号码输入框
    private EditText engineNo;
    //车架号码标题
    private TextView vinTitle;
    //车架号码输入框
    private EditText vin;
    //提交查询
    private TextView queryBtn;

    private HavePicTextView mHptvTitle;
    private LinearLayout mLlBottom;
    private View mView1;
    //数据提示信息
    private TextView mTvTiShi;

    //键盘输入的发动机号和车架号
    private String engineNumber = "";
    /**
     * The text shown in the VIN field; each popup key edits this string and then rewrites the
     * field from it.
     */
    private String vinNumber = "";

    private String title;

    /**
     * Stays null until a car is loaded, and the query button refuses to go on while it is null.
     */
    private MemberCarBean carBean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.traffic_violation_layout);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        // The "title" extra is required, because getExtras() must not be null here.
        title = getIntent().getExtras().getString("title");
        commonTitle.setText(title);

        carInfoView = get(R.id.car_info_view);
        engineNoTitle = get(R.id.engine_no_title);
        engineNo = get(R.id.engine_no);
        vinTitle = get(R.id.vin_title);
        vin = get(R.id.vin);
        queryBtn = get(R.id.query_btn);
        mHptvTitle = get(R.id.hptv_traffic_violation_title);
        mLlBottom = get(R.id.ll_traffic_violation_bottom);
        mView1 = get(R.id.viwe_traffic_violation_1);
        mTvTiShi = get(R.id.tv_traffic_tishi);

        setView();
    }

    private void setView(){
        ViewSizeUtil.configViewInLinearLayout(engineNoTitle,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{36,30,0,30},null,28,R.color.color_ff484848);
        TextUtils.textBold(engineNoTitle);
        ViewSizeUtil.configViewInLinearLayout(engineNo,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,30,36,30},null,28,R.color.black_40000000);
        // TYPE_NULL keeps the system soft keyboard from opening, so the field changes only through
        // the popup keyboard opened in onClick.
        engineNo.setInputType(InputType.TYPE_NULL);
        ViewSizeUtil.configViewInLinearLayout(vinTitle,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{36,0,0,30},null,28,R.color.color_ff484848);
        TextUtils.textBold(vinTitle);
        ViewSizeUtil.configViewInLinearLayout(vin,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,0,36,30},null,28,R.color.black_40000000);
        //设置不能输入
        vin.setInputType(InputType.TYPE_NULL);

        // The button sits at the parent's bottom with a height of 100; the notice below is placed
        // above it through R.id.query_btn.
        ViewSizeUtil.configViewInRelativeLayout(queryBtn,LinearLayout.LayoutParams.MATCH_PARENT,100,new int[]{36,30,36,30},null,36,R.color.bg_color_FFFFFF,new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        TextUtils.textBold(queryBtn);
        queryBtn.setText("查询");
        queryBtn.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);

        ViewSizeUtil.configViewInRelativeLayout(mTvTiShi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{60,20,60,0},null,20,R.color.color_ff484848,new int[]{RelativeLayout.ABOVE},new int[]{R.id.query_btn});
        mTvTiShi.setSingleLine(false);
        mTvTiShi.setText("数据由杭州数脉科技有限公司提供\n公安机关交通管理部门官方发布");
        mTvTiShi.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mLlBottom,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,24,20,30},null);

        ViewSizeUtil.configViewInLinearLayout(mView1,ViewGroup.LayoutParams.MATCH_PARENT,1,new int[]{36,0,36,0},null);


        // The section heading has its image on the left.
        ViewSizeUtil.configViewInLinearLayout(mHptvTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,54,20,40},null);
        //设置文字和图片间距
        mHptvTitle.setMarginSize(10);
        //设置字体大小和颜色及图片的宽高
        mHptvTitle.setView(HavePicTextView.PicType.Left,8,8,32,R.color.color_ff484848);
        mHptvTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        TextUtils.textBold(mHptvTitle.getTextView());
        mHptvTitle.setText("车辆信息");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (getIntent().getSerializableExtra("carBean") == null) {
            // The lookup is asynchronous, so carBean is null until onSuccess runs. If the reply
            // has no "defaultCar", is not valid JSON or fails, setCarDate is never called and the
            // car view keeps its layout state.
            new SendDataHandler(this,new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String userCarInfo) {
                    try {
                        JSONObject json = new JSONObject(userCarInfo);
                        if (json.has("defaultCar")) {
                            carBean = MyJsonUtils.getMemberCar(json.getJSONObject("defaultCar"));
                            setCarDate();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else {
            carBean = (MemberCarBean) getIntent().getSerializableExtra("carBean");
            setCarDate();
        }

        // 日志记录
        usedLogTag = this.getClass().getSimpleName();
        new UsedRecordHandler(this, usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String recordId, String tag) {
                if (usedLogTag.equals(tag)) {
                    usedLogId = recordId;
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The record is stopped only if startRecord returned an id; otherwise nothing is sent.
        if (!MyStringUtil.isEmpty(usedLogId)) {
            new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // 沉浸式状态栏
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    protected void setListener() {
        carInfoView.setOnClickListener(this);
        queryBtn.setOnClickListener(this);
        vin.setOnClickListener(this);
        engineNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.engine_no:
                //发动机号
                new NumberWordKeyBoardPopupWindow(this, new NumberWordKeyBoardPopupWindow.OnClickListener() {
                    @Override
                    public void onKeyBoardClick(String key) {
                        engineNumber = engineNumber + key;
                        engineNo.setText(engineNumber);
                    }

                    @Override
                    public void onDelClick() {
                        // A delete on an empty buffer is ignored, so substring never gets a
                        // negative end.
                        if (engineNumber.length() > 0) {
                            engineNumber = engineNumber.substring(0, engineNumber.length() - 1);
                            engineNo.setText(engineNumber);
                        }
                    }

                    @Override
                    public void onDoneClick() {
                        engineNo.setText(engineNumber);
                    }
                });
                break;
            case R.id.query_btn:
                //提交查询
                if(MyStringUtil.isEmpty(vin.getText().toString())){
                    ToastUtils.showToast("车架号码不能为空");
                    break;
                }
                if(MyStringUtil.isEmpty(engineNo.getText().toString())){
                    ToastUtils.showToast("发动机号不能为空");
                    break;
                }
                if(carBean == null){
                    ToastUtils.showToast("获取车辆信息失败");
                    break;
                }
                Intent intent = new Intent(this, QueryResultActivity.class);
                intent.putExtra("vin", vin.getText().toString());
                intent.putExtra("carErpkey", carBean.getCarErpkey());
                intent.putExtra("engineNo", engineNo.getText().toString());
                // The plate is read from the car view's text; QueryResultActivity shows it as its
                // title and sends it as "plantNum".
                intent.putExtra("number", carInfoView.getCarNumber().getText().toString());
                startActivity(intent);
                break;
            case R.id.car_info_view:
                Intent carIntent = new Intent(this, MemberCarListActivity.class);
                // The flag key is spelled "isResule". Request code 1 is the one onActivityResult
                // checks.
                carIntent.putExtra("isResule", true);
                startActivityForResult(carIntent, 1);
                break;
            case R.id.vin:
                //车架号
                new NumberWordKeyBoardPopupWindow(this, new NumberWordKeyBoardPopupWindow.OnClickListener() {
                    @Override
                    public void onKeyBoardClick(String key) {
                        vinNumber = vinNumber + key;
                        vin.setText(vinNumber);
                    }

                    @Override
                    public void onDelClick() {
                        if (vinNumber.length() > 0) {
                            vinNumber = vinNumber.substring(0, vinNumber.length() - 1);
                            vin.setText(vinNumber);
                        }
                    }

                    @Override
                    public void onDoneClick() {
                        vin.setText(vinNumber);
                    }
                });
                break;
        }
        // Runs for every click, including ones stopped by validation.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Overwrites both keyboard buffers with the car's values, so anything typed before a car
     * change is lost. A null car hides the car view instead.
     */
    private void setCarDate() {
        if (carBean != null) {
            vinNumber = carBean.getVin();
            engineNumber = carBean.getEngineNo();

            vin.setText(vinNumber);
            engineNo.setText(engineNumber);

            carInfoView.setVisibility(View.VISIBLE);
            carInfoView.setCarInfo(carBean);
        } else {
            carInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only result code 1 replaces the car, and data is then expected to hold
                // "memberCarBean"; any other result keeps the current car and fields.
                if (resultCode == 1) {
                    carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
                    setCarDate();
                }
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
