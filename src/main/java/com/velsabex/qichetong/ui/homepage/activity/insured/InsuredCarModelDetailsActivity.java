/*
 * Lets the user review and change the vehicle details of an insurance record passed in through the
 * launching intent, then hands the edited record back to the caller. The details are the seat
 * count, vehicle type, category, use nature, its subdivision, plate type, plate colour and energy
 * type. bindViews reads the extras and looks up the views, initView sizes them, processLogic turns
 * the vehicle's stored codes into labels and ids, and setListener wires the rows. Tapping a row
 * records which list is wanted in mType and asks the presenter for the basics info. The success
 * callback parses the matching array and opens a popup, and picking an item updates that row's
 * label and id. Submit copies every id back into the vehicle and finishes with result code 403, so
 * mType is shared state read both when the response is parsed and when an item is picked.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredCarModelBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredInfoBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.presenter.homepage.insured.InsuredCarModelDetailsPresenter;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredXiaLaPopupWindow;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insured.InsuredCarModelDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the MVP view that receives the presenter's basics-info callbacks and as the
 * single click listener for all seven selectable rows and the submit button.
 */
public class InsuredCarModelDetailsActivity extends BaseMvpActivity<InsuredCarModelDetailsPresenter> implements InsuredCarModelDetailsView, View.OnClickListener {

    /**
     * Submit button; its click validates the seat count, writes all selections back and returns
     * the result.
     */
    private TextView mTvSub;

    /**
     * The seat count is the only free-text field, and submit refuses to continue while its trimmed
     * text is empty.
     */
    private TextView mTvSeatTitle;
    private EditText mEtSeat;

    /**
     * Each selectable row has a clickable container, a title, a value label and an icon; only the
     * container is given the click listener.
     */
    private LinearLayout mLlCarType;
    private TextView mTvCarTypeTitle;
    private TextView mTvCarType;
    private ImageView mIvCarType;
    private LinearLayout mLlCarClass;
    private TextView mTvCarClassTitle;
    private TextView mTvCarClass;
    private ImageView mIvCarClass;
    private LinearLayout mLlCarXingZhi;
    private TextView mTvCarXingZhiTitle;
    private TextView mTvCarXingZhi;
    private ImageView mIvCarXingZhi;
    private LinearLayout mLlXingZhiXiFen;
    private TextView mTvXingZhiXiFenTitle;
    private TextView mTvXingZhiXiFen;
    private ImageView mIvXingZhiXiFen;
    private LinearLayout mLlHaoPaiClass;
    private TextView mTvHaoPaiClassTitle;
    private TextView mTvHaoPaiClass;
    private ImageView mIvHaoPaiClass;
    private LinearLayout mLlHaoPaiColor;
    private TextView mTvHaoPaiColorTitle;
    private TextView mTvHaoPaiColor;
    private ImageView mIvHaoPaiColor;
    private LinearLayout mLlEnergyClass;
    private TextView mTvEnergyClassTitle;
    private TextView mTvEnergyClass;
    private ImageView mIvEnergyClass;

    /**
     * Comes from the "insuredInfoBean" extra; its vehicle prefills the screen in processLogic, is
     * written to on submit and is sent back as the result.
     */
    private InsuredInfoBean mInsuredInfoBean;//投保信息

    /**
     * Options for the dropdown currently being built; cleared and refilled on every successful
     * response and then handed to the popup.
     */
    private List<InsuredXiaLaBean> mTitleList = new ArrayList<>();
    /**
     * Set in onClick before the request and read again both when picking the JSON array and when
     * applying the chosen item, so a second row tap before the response arrives changes which list
     * is parsed and which row is updated.
     */
    private int mType;//下拉类型 1车型 2车类 3使用性质 4性质细分 5号牌种类 6号牌底色 7能源类型
    /**
     * Holds only the newest loading dialog; getXiaLa closes the previous one before replacing it.
     */
    private Dialog mLoaging;
    /**
     * Read from the "insuredCarModelBean" extra and used only when mActivtiyType is 2.
     */
    private InsuredCarModelBean mInsuredCarModelBean;

    /**
     * Each id holds the code currently chosen for its row: it is seeded from the vehicle in
     * processLogic, overwritten by popup picks and copied back on submit, and stays null if the
     * vehicle had no code and nothing was picked.
     */
    private String mCarTypeId;//车型Id
    private String mCarClassId;//车类Id
    private String mCarXingZhiId;//使用性质Id
    private String mXingZhiXiFenId;//性质细分Id
    private String mHaoPaiClassId;//号牌种类Id
    private String mHaoPaiColorId;//号牌底色Id
    private String mEnergyClassId;//能源类型Id
    /**
     * Read from the "activityType" extra with a default of 0, so the car-model fields are copied
     * on submit only when the caller passes 2 explicitly.
     */
    private int mActivtiyType;//为2时提交所选车型信息

    @Override
    protected InsuredCarModelDetailsPresenter createPresenter() {
        // The presenter gets this activity as its view, which is how onGetInsuredBasicsInfoSuccess
        // and onGetInsuredBasicsInfoError are reached.
        return new InsuredCarModelDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insured_car_model_details);
    }

    @Override
    protected void bindViews() {
        // The extras are read before any view work so that processLogic can rely on these fields
        // being set.
        mInsuredInfoBean = (InsuredInfoBean) getIntent().getSerializableExtra("insuredInfoBean");
        mInsuredCarModelBean = (InsuredCarModelBean) getIntent().getSerializableExtra("insuredCarModelBean");
        mActivtiyType = getIntent().getIntExtra("activityType", 0);
        // initTitleBar runs before commonTitle is focused and given its text.
        initTitleBar();
        ViewInitUtil.getFocus(commonTitle);
        commonTitle.setText("车型明细");

        // Every lookup casts to a concrete widget type, so each id in the layout must be declared
        // with the matching class.
        mTvSeatTitle = (TextView) get(R.id.tv_insured_car_model_details_seat_title);
        mEtSeat = (EditText) get(R.id.et_insured_car_model_details_seat);
        mLlCarType = (LinearLayout) get(R.id.ll_insured_car_model_details_car_type);
        mTvCarTypeTitle = (TextView) get(R.id.tv_insured_car_model_details_car_type_title);
        mTvCarType = (TextView) get(R.id.tv_insured_car_model_details_car_type);
        mIvCarType = (ImageView) get(R.id.iv_insured_car_model_details_car_type);
        mLlCarClass = (LinearLayout) get(R.id.ll_insured_car_model_details_car_class);
        mTvCarClassTitle = (TextView) get(R.id.tv_insured_car_model_details_car_class_title);
        mTvCarClass = (TextView) get(R.id.tv_insured_car_model_details_car_class);
        mIvCarClass = (ImageView) get(R.id.iv_insured_car_model_details_car_class);
        mLlCarXingZhi = (LinearLayout) get(R.id.ll_insured_car_model_details_car_xingzhi);
        mTvCarXingZhiTitle = (TextView) get(R.id.tv_insured_car_model_details_car_xingzhi_title);
        mTvCarXingZhi = (TextView) get(R.id.tv_insured_car_model_details_car_xingzhi);
        mIvCarXingZhi = (ImageView) get(R.id.iv_insured_car_model_details_car_xingzhi);
        mLlXingZhiXiFen = (LinearLayout) get(R.id.ll_insured_car_model_details_xingzhi_xifen);
        mTvXingZhiXiFenTitle = (TextView) get(R.id.tv_insured_car_model_details_xingzhi_xifen_title);
        mTvXingZhiXiFen = (TextView) get(R.id.tv_insured_car_model_details_xingzhi_xifen);
        mIvXingZhiXiFen = (ImageView) get(R.id.iv_insured_car_model_details_xingzhi_xifen);
        mLlHaoPaiClass = (LinearLayout) get(R.id.ll_insured_car_model_details_haopai_class);
        mTvHaoPaiClassTitle = (TextView) get(R.id.tv_insured_car_model_details_haopai_class_title);
        mTvHaoPaiClass = (TextView) get(R.id.tv_insured_car_model_details_haopai_class);
        mIvHaoPaiClass = (ImageView) get(R.id.iv_insured_car_model_details_haopai_class);
        mLlHaoPaiColor = (LinearLayout) get(R.id.ll_insured_car_model_details_haopai_color);
        mTvHaoPaiColorTitle = (TextView) get(R.id.tv_insured_car_model_details_haopai_color_title);
        mTvHaoPaiColor = (TextView) get(R.id.tv_insured_car_model_details_haopai_color);
        mIvHaoPaiColor = (ImageView) get(R.id.iv_insured_car_model_details_haopai_color);
        mLlEnergyClass = (LinearLayout) get(R.id.ll_insured_car_model_details_energy_class);
        mTvEnergyClassTitle = (TextView) get(R.id.tv_insured_car_model_details_energy_class_title);
        mTvEnergyClass = (TextView) get(R.id.tv_insured_car_model_details_energy_class);
        mIvEnergyClass = (ImageView) get(R.id.iv_insured_car_model_details_energy_class);

        mTvSub = (TextView) get(R.id.tv_insured_car_model_details_submit);

        // initView styles the fields assigned above, so it has to run after every lookup.
        initView();
    }

    private void initView() {
        // Seat title and seat input use a darker text colour than the other rows; the input gets
        // width 0 with weight 1.0, the usual LinearLayout way to take the leftover row width.
        ViewSizeUtil.configViewInLinearLayout(mTvSeatTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{40, 20, 30, 20}, null,
                30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mEtSeat, 0, WRAP_CONTENT, 1.0f, new int[]{0, 0, 40, 0},
                null, 30, R.color.color_000000);

        // The same three-view pattern repeats for all seven rows: the title wraps its content, the
        // value label gets width 0 and weight 1.0 so it fills the space between title and icon,
        // and the icon gets a fixed 30 by 30 size.
        ViewSizeUtil.configViewInLinearLayout(mTvCarTypeTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{40, 20, 30, 20}, null,
                30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvCarType, 0, WRAP_CONTENT, 1.0f, new int[]{0, 20, 0, 20},
                null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvCarType, 30, 30, new int[]{10, 0, 40, 0},
                null);

        ViewSizeUtil.configViewInLinearLayout(mTvCarClassTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{40, 20, 30, 20}, null,
                30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvCarClass, 0, WRAP_CONTENT, 1.0f, new int[]{0, 20, 0, 20},
                null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvCarClass, 30, 30, new int[]{10, 0, 40, 0},
                null);

        ViewSizeUtil.configViewInLinearLayout(mTvCarXingZhiTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{40, 20, 30, 20}, null,
                30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvCarXingZhi, 0, WRAP_CONTENT, 1.0f, new int[]{0, 20, 0, 20},
                null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvCarXingZhi, 30, 30, new int[]{10, 0, 40, 0},
                null);

        ViewSizeUtil.configViewInLinearLayout(mTvXingZhiXiFenTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{40, 20, 30, 20}, null,
                30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvXingZhiXiFen, 0, WRAP_CONTENT, 1.0f, new int[]{0, 20, 0, 20},
                null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvXingZhiXiFen, 30, 30, new int[]{10, 0, 40, 0},
                null);

        ViewSizeUtil.configViewInLinearLayout(mTvHaoPaiClassTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{40, 20, 30, 20}, null,
                30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvHaoPaiClass, 0, WRAP_CONTENT, 1.0f, new int[]{0, 20, 0, 20},
                null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvHaoPaiClass, 30, 30, new int[]{10, 0, 40, 0},
                null);

        ViewSizeUtil.configViewInLinearLayout(mTvHaoPaiColorTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{40, 20, 30, 20}, null,
                30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvHaoPaiColor, 0, WRAP_CONTENT, 1.0f, new int[]{0, 20, 0, 20},
                null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvHaoPaiColor, 30, 30, new int[]{10, 0, 40, 0},
                null);

        ViewSizeUtil.configViewInLinearLayout(mTvEnergyClassTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{40, 20, 30, 20}, null,
                30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvEnergyClass, 0, WRAP_CONTENT, 1.0f, new int[]{0, 20, 0, 20},
                null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvEnergyClass, 30, 30, new int[]{10, 0, 40, 0},
                null);

        // Unlike the rows, the submit button spans the parent's width, gets a second non-null int
        // array and white text, and is centred with Gravity.CENTER.
        ViewSizeUtil.configViewInLinearLayout(mTvSub, MATCH_PARENT, WRAP_CONTENT, new int[]{60, 20, 60, 20}, new int[]{0, 30, 0, 30},
                30, R.color.white);
        mTvSub.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Nothing is prefilled without an info bean, and each vehicle field is null-checked on its
        // own, so a record can be partly filled.
        if (mInsuredInfoBean != null) {
            if (mInsuredInfoBean.getVehicle().getSeatCount() != null) {
                // Concatenating with an empty string turns the seat count into text whatever its
                // declared type.
                mEtSeat.setText("" + mInsuredInfoBean.getVehicle().getSeatCount());
            }
            if (mInsuredInfoBean.getVehicle().getVehicleType() != null) {
                // The labels here are fixed in code, while the popup lists come from the server
                // response. An unmatched code leaves the label unchanged but is still stored as
                // the id: for example, "K99" keeps the layout's default text while mCarTypeId
                // becomes "K99", and submit writes it back unchanged.
                switch (mInsuredInfoBean.getVehicle().getVehicleType()) {
                    case "K31":
                        mTvCarType.setText("小型普通客车");
                        break;
                    case "K32":
                        mTvCarType.setText("小型越野客车");
                        break;
                    case "K33":
                        mTvCarType.setText("轿车");
                        break;
                    case "K41":
                        mTvCarType.setText("微型普通客车");
                        break;
                    case "K42":
                        mTvCarType.setText("微型越野客车");
                        break;
                    case "K43":
                        mTvCarType.setText("微型轿车");
                        break;
                }
                mCarTypeId = mInsuredInfoBean.getVehicle().getVehicleType();
            }
            if (mInsuredInfoBean.getVehicle().getVehicleCategory() != null) {
                // The same code strings such as "101" appear in several switches; each switch
                // reads only its own vehicle field, so a code has meaning only within its field.
                switch (mInsuredInfoBean.getVehicle().getVehicleCategory()) {
                    case "101":
                        mTvCarClass.setText("六座以下客车");
                        break;
                    case "102":
                        mTvCarClass.setText("六座至十座以下客车");
                        break;
                    case "103":
                        mTvCarClass.setText("十座至二十座以下客车");
                        break;
                    case "104":
                        mTvCarClass.setText("二十座至三十六座以下客车");
                        break;
                    case "105":
                        mTvCarClass.setText("三十六座及三十六座以上客车");
                        break;
                }
                mCarClassId = mInsuredInfoBean.getVehicle().getVehicleCategory();
            }
            if (mInsuredInfoBean.getVehicle().getUseNature() != null) {
                switch (mInsuredInfoBean.getVehicle().getUseNature()) {
                    case "100":
                        mTvCarXingZhi.setText("非营业");
                        break;
                    case "200":
                        mTvCarXingZhi.setText("营业");
                        break;
                }
                mCarXingZhiId = mInsuredInfoBean.getVehicle().getUseNature();
            }
            if (mInsuredInfoBean.getVehicle().getAttachNature() != null) {
                // The subdivision is mapped independently of the use nature above; no code here
                // checks that the two agree.
                switch (mInsuredInfoBean.getVehicle().getAttachNature()) {
                    case "101":
                        mTvXingZhiXiFen.setText("家庭自用车");
                        break;
                    case "102":
                        mTvXingZhiXiFen.setText("企业");
                        break;
                    case "103":
                        mTvXingZhiXiFen.setText("党政机关，事业团体");
                        break;
                    case "199":
                        mTvXingZhiXiFen.setText("其他非营业车辆");
                        break;
                    case "201":
                        mTvXingZhiXiFen.setText("出租客车");
                        break;
                    case "202":
                        mTvXingZhiXiFen.setText("城市公交");
                        break;
                    case "203":
                        mTvXingZhiXiFen.setText("公路客运");
                        break;
                    case "204":
                        mTvXingZhiXiFen.setText("旅游客运");
                        break;
                    case "205":
                        mTvXingZhiXiFen.setText("租赁客车");
                        break;
                    case "206":
                        mTvXingZhiXiFen.setText("营业货车");
                        break;
                }
                mXingZhiXiFenId = mInsuredInfoBean.getVehicle().getAttachNature();
            }
            if (mInsuredInfoBean.getVehicle().getPlateType() != null) {
                // Plate type, plate colour and energy type follow the same rule: the label is set
                // when the code matches, and the id is stored either way.
                switch (mInsuredInfoBean.getVehicle().getPlateType()) {
                    case "101":
                        mTvHaoPaiClass.setText("小型汽车");
                        break;
                    case "102":
                        mTvHaoPaiClass.setText("大型汽车");
                        break;
                    case "103":
                        mTvHaoPaiClass.setText("小型新能源汽车");
                        break;
                    case "104":
                        mTvHaoPaiClass.setText("大型新能源汽车");
                        break;
                    case "199":
                        mTvHaoPaiClass.setText("其他车型");
                        break;
                }
                mHaoPaiClassId = mInsuredInfoBean.getVehicle().getPlateType();
            }
            if (mInsuredInfoBean.getVehicle().getPlateColor() != null) {
                switch (mInsuredInfoBean.getVehicle().getPlateColor()) {
                    case "101":
                        mTvHaoPaiColor.setText("蓝");
                        break;
                    case "102":
                        mTvHaoPaiColor.setText("黑");
                        break;
                    case "103":
                        mTvHaoPaiColor.setText("白");
                        break;
                    case "104":
                        mTvHaoPaiColor.setText("黄");
                        break;
                    case "105":
                        mTvHaoPaiColor.setText("白蓝");
                        break;
                    case "106":
                        mTvHaoPaiColor.setText("黄绿");
                        break;
                    case "107":
                        mTvHaoPaiColor.setText("渐变绿");
                        break;
                    case "199":
                        mTvHaoPaiColor.setText("其他");
                        break;
                }
                mHaoPaiColorId = mInsuredInfoBean.getVehicle().getPlateColor();
            }
            if (mInsuredInfoBean.getVehicle().getEnergyType() != null) {
                switch (mInsuredInfoBean.getVehicle().getEnergyType()) {
                    case "101":
                        mTvEnergyClass.setText("燃油");
                        break;
                    case "102":
                        mTvEnergyClass.setText("纯电动");
                        break;
                    case "103":
                        mTvEnergyClass.setText("燃料电池");
                        break;
                    case "104":
                        mTvEnergyClass.setText("插电式混合动力");
                        break;
                    case "199":
                        mTvEnergyClass.setText("其他混合动力");
                        break;
                }
                mEnergyClassId = mInsuredInfoBean.getVehicle().getEnergyType();
            }
        }
    }

    @Override
    protected void setListener() {
        // All clicks are dispatched by view id in onClick, so any new row container needs both a
        // listener here and a case there.
        mTvSub.setOnClickListener(this);
        mLlCarType.setOnClickListener(this);
        mLlCarClass.setOnClickListener(this);
        mLlCarXingZhi.setOnClickListener(this);
        mLlXingZhiXiFen.setOnClickListener(this);
        mLlHaoPaiClass.setOnClickListener(this);
        mLlHaoPaiColor.setOnClickListener(this);
        mLlEnergyClass.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, and the dark bar styling is applied to the mImmersionBar it
        // prepared.
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        // Row taps set mType to the number listed in the field comment, 1 to 7, and start a fetch;
        // the popup itself opens only when the response arrives.
        switch (v.getId()) {
            case R.id.ll_insured_car_model_details_car_type:
                mType = 1;
                getXiaLa();
                break;
            case R.id.ll_insured_car_model_details_car_class:
                mType = 2;
                getXiaLa();
                break;
            case R.id.ll_insured_car_model_details_car_xingzhi:
                mType = 3;
                getXiaLa();
                break;
            case R.id.ll_insured_car_model_details_xingzhi_xifen:
                mType = 4;
                getXiaLa();
                break;
            case R.id.ll_insured_car_model_details_haopai_class:
                mType = 5;
                getXiaLa();
                break;
            case R.id.ll_insured_car_model_details_haopai_color:
                mType = 6;
                getXiaLa();
                break;
            case R.id.ll_insured_car_model_details_energy_class:
                mType = 7;
                getXiaLa();
                break;
            case R.id.tv_insured_car_model_details_submit:
                // This early return skips the tracking call at the end of the method, so the
                // tracking helper is called here before returning.
                if (MyStringUtil.isEmpty(mEtSeat.getText().toString().trim())) {
                    MyToast.showToastSHORT("请输入座位数");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The seat count is stored as trimmed text, and all seven ids are copied even when
                // null, overwriting whatever the vehicle held.
                mInsuredInfoBean.getVehicle().setSeatCount(mEtSeat.getText().toString().trim());
                mInsuredInfoBean.getVehicle().setVehicleType(mCarTypeId);
                mInsuredInfoBean.getVehicle().setVehicleCategory(mCarClassId);
                mInsuredInfoBean.getVehicle().setUseNature(mCarXingZhiId);
                mInsuredInfoBean.getVehicle().setAttachNature(mXingZhiXiFenId);
                mInsuredInfoBean.getVehicle().setPlateType(mHaoPaiClassId);
                mInsuredInfoBean.getVehicle().setPlateColor(mHaoPaiColorId);
                mInsuredInfoBean.getVehicle().setEnergyType(mEnergyClassId);

                // Only when the caller passed activityType 2 are displacement, model code, brand
                // name, purchase price, issue year and the jy model code taken from the car-model
                // bean; otherwise those vehicle fields keep the values that arrived.
                if (mActivtiyType == 2) {
                    mInsuredInfoBean.getVehicle().setDisplacement(mInsuredCarModelBean.getPaiLiang());
                    mInsuredInfoBean.getVehicle().setModelCode(mInsuredCarModelBean.getModelNum());
                    mInsuredInfoBean.getVehicle().setBrandName(mInsuredCarModelBean.getModelName());
                    mInsuredInfoBean.getVehicle().setPurchasePrice(mInsuredCarModelBean.getPrice());
                    mInsuredInfoBean.getVehicle().setIssueYear(mInsuredCarModelBean.getYear());
                    mInsuredInfoBean.getVehicle().setJyModelCode(mInsuredCarModelBean.getJyModelCode());
                }

                // The caller has to read the "carModelDetails" and "detailsActivityType" extras
                // and match result code 403.
                Intent intent = new Intent();
                intent.putExtra("carModelDetails", mInsuredInfoBean);
                intent.putExtra("detailsActivityType", 1);
                setResult(403, intent);
                finish();
                break;
        }
        // Reached after every row tap and after a successful submit, because break, unlike return,
        // still falls through to here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void getXiaLa() {
        // The same request is made for every row; mType alone decides which part of the response
        // is used.
        mvpPresenter.getBasicsInfo();
        if (mLoaging != null) {
            // Closing the previous dialog before creating a new one keeps repeated taps from
            // stacking loading dialogs.
            LoadDialogUtils.closeDialog(mLoaging);
        }
        mLoaging = LoadDialogUtils.createLoadingDialog(this, "正在加载");
    }

    @Override
    public void onGetInsuredBasicsInfoSuccess(Object object) {
        // The dialog is closed before any parsing, so it is gone even if the response turns out to
        // be bad.
        LoadDialogUtils.closeDialog(mLoaging);
        try {
            JSONObject result = (JSONObject) object;
            // The list is cleared before the status check, so a non-200 response leaves it empty
            // and shows only the "mes" text, with no popup.
            mTitleList.clear();
            if (result.optInt("status") != 200) {
                ToastUtils.showToast("" + result.optString("mes"));
            } else {
                // Each mType reads its own array, and each entry's "value" becomes the bean key
                // (the stored code) and "name" its shown value. For mType 5, an entry with value
                // "101" in "PlatetypeList" becomes key "101". The array names must match the
                // response exactly, including capitalisation; a missing one makes getJSONArray
                // throw, which is caught below, so no popup appears.
                switch (mType) {
                    case 1://车型
                        JSONArray typeJson = result.getJSONArray("VehicleTypeList");
                        for (int i = 0; i < typeJson.length(); i++) {
                            JSONObject object1 = typeJson.getJSONObject(i);
                            InsuredXiaLaBean bean = new InsuredXiaLaBean();
                            bean.setKey(object1.optString("value"));
                            bean.setValue(object1.optString("name"));
                            mTitleList.add(bean);
                        }
                        break;
                    case 2://车类
                        JSONArray chejson = result.getJSONArray("VehiclecAtegoryList");
                        for (int i = 0; i < chejson.length(); i++) {
                            JSONObject object1 = chejson.getJSONObject(i);
                            InsuredXiaLaBean bean = new InsuredXiaLaBean();
                            bean.setKey(object1.optString("value"));
                            bean.setValue(object1.optString("name"));
                            mTitleList.add(bean);
                        }
                        break;
                    case 3://使用性质
                        JSONArray xsjson = result.getJSONArray("UsenatureList");
                        for (int i = 0; i < xsjson.length(); i++) {
                            JSONObject object1 = xsjson.getJSONObject(i);
                            InsuredXiaLaBean bean = new InsuredXiaLaBean();
                            bean.setKey(object1.optString("value"));
                            bean.setValue(object1.optString("name"));
                            mTitleList.add(bean);
                        }
                        break;
                    case 4://细分性质
                        JSONArray nengyuan = result.getJSONArray("AttachnatureList");
                        for (int i = 0; i < nengyuan.length(); i++) {
                            JSONObject object1 = nengyuan.getJSONObject(i);
                            InsuredXiaLaBean bean = new InsuredXiaLaBean();
                            bean.setKey(object1.optString("value"));
                            bean.setValue(object1.optString("name"));
                            mTitleList.add(bean);
                        }
                        break;
                    case 5://号牌种类
                        JSONArray hpchexing = result.getJSONArray("PlatetypeList");
                        for (int i = 0; i < hpchexing.length(); i++) {
                            JSONObject object1 = hpchexing.getJSONObject(i);
                            InsuredXiaLaBean bean = new InsuredXiaLaBean();
                            bean.setKey(object1.optString("value"));
                            bean.setValue(object1.optString("name"));
                            mTitleList.add(bean);
                        }
                        break;
                    case 6://底色
                        JSONArray dise = result.getJSONArray("PlatecolorList");
                        for (int i = 0; i < dise.length(); i++) {
                            JSONObject object1 = dise.getJSONObject(i);
                            InsuredXiaLaBean bean = new InsuredXiaLaBean();
                            bean.setKey(object1.optString("value"));
                            bean.setValue(object1.optString("name"));
                            mTitleList.add(bean);
                        }
                        break;
                    case 7://能源类型
                        JSONArray nengyuanlei = result.getJSONArray("EnergytypeList");
                        for (int i = 0; i < nengyuanlei.length(); i++) {
                            JSONObject object1 = nengyuanlei.getJSONObject(i);
                            InsuredXiaLaBean bean = new InsuredXiaLaBean();
                            bean.setKey(object1.optString("value"));
                            bean.setValue(object1.optString("name"));
                            mTitleList.add(bean);
                        }
                        break;
                }
                // The popup receives the list filled above, and its listener applies the chosen
                // item to the row named by mType at pick time.
                new InsuredXiaLaPopupWindow(this, mTitleList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                    @Override
                    public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean data) {
                        switch (mType) {
                            case 1:
                                mTvCarType.setText(data.getValue());
                                // The key is concatenated with an empty string, which turns a null
                                // key into the text "null" rather than a null id.
                                mCarTypeId = "" + data.getKey();
                                break;
                            case 2:
                                mTvCarClass.setText(data.getValue());
                                mCarClassId = "" + data.getKey();
                                break;
                            case 3:
                                mTvCarXingZhi.setText(data.getValue());
                                mCarXingZhiId = "" + data.getKey();
                                break;
                            case 4:
                                mTvXingZhiXiFen.setText(data.getValue());
                                mXingZhiXiFenId = "" + data.getKey();
                                break;
                            case 5:
                                mTvHaoPaiClass.setText(data.getValue());
                                mHaoPaiClassId = "" + data.getKey();
                                break;
                            case 6:
                                mTvHaoPaiColor.setText(data.getValue());
                                mHaoPaiColorId = "" + data.getKey();
                                break;
                            case 7:
                                mTvEnergyClass.setText(data.getValue());
                                mEnergyClassId = "" + data.getKey();
                                break;

                        }
                        // The popup is dismissed only after the label and id have been updated.
                        popupWindow.dismiss();
                    }
                });
            }
        } catch (JSONException e) {
            // A parse failure is only printed: the dialog is already closed, no popup opens, and
            // mTitleList may hold the entries added before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public void onGetInsuredBasicsInfoError(Throwable e) {
        // A failed request only closes the loading dialog; no message is shown, and all labels and
        // ids keep their current values.
        LoadDialogUtils.closeDialog(mLoaging);
    }
}
