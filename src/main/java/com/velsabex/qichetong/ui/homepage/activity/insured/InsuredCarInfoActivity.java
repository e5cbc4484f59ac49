/*
 * Screen that collects vehicle, GuanXiRen (owner), TouBao and BeiBao details for an insurance
 * trial and submits them through InsuredCarInfoPresenter. The intent extra "type" selects where
 * the data comes from. With 1, the form is filled from a serialized InsuredInfoBean, or from plain
 * model, vin and engineNo extras when no bean is passed, and last year's policy block can appear.
 * With 2, the form is loaded from the server by trialId and filled later in
 * onGetQueryBaseInfoSuccess. mInsuredInfoBean holds vehicle attributes that have no input field;
 * the model list and model detail screens update it through onActivityResult. Submitting
 * validates, copies owner data into TouBao and BeiBao where their dropdowns ask for it, and posts
 * one JSON body, with each request's loading dialog kept in mLoaging and closed by its callback.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredBasicsBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredInfoBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredQuotedPriceBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.presenter.homepage.insured.InsuredCarInfoPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.insured.InsuredCarInfoAdapter;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredXiaLaPopupWindow;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredXiaLaTwoPopupWindow;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insured.InsuredCarInfoView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every registered row and as the InsuredCarInfoView target of the
 * three presenter requests (basics info, save, query base info), each with a success and an error
 * callback. It overrides the BaseMvpActivity hooks createPresenter, loadViewLayout, bindViews,
 * processLogic and setListener.
 */
public class InsuredCarInfoActivity extends BaseMvpActivity<InsuredCarInfoPresenter> implements InsuredCarInfoView, View.OnClickListener {

    /**
     * Title labels are only styled in initView. Value labels such as mTvDate, mTvGuoHuDate,
     * mTvDocmentType, mTvTouBao and mTvBeiBao also act as form state: saveCarInfo validates their
     * text, and it switches on the text of mTvTouBao and mTvBeiBao to decide how the parties are
     * filled.
     */
    private TextView mTvCarInfoTitle, mTvDateTitle, mTvDate, mTvCheXingTitle, mTvCheXingMingXi, mTvVinTitle, mTvMotorTitle, mTvGuoHuTitle,
            mTvGuoHuYes, mTvGuoHuNo, mTvGuoHuDateTitle, mTvGuoHuDate, mTvGuanXiRenTitle, mTvOwnerTitle,
            mTvDocmentTypeTitle, mTvDocmentType, mTvDocumentNumTitle, mTvAddressTitle, mTvPhoneTitle, mTvTouBaoTitle,
            mTvTouBao, mTvBeiBaoTitle, mTvBeiBao, mTvSub, mTvLastYearTitle,
            mTvLastYearCompanyTitle, mTvLastYearCompany, mTvJiaoQiangXianZhiQiTitle, mTvJiaoQiangXianZhiQi, mTvShangYeXianZhiQiTitle,
            mTvShangYeXianZhiQi, mTvJiaoQiangXianNumTitle, mTvJiaoQiangXianNum, mTvShangYeXianNumTitle, mTvShangYeXianNum,
            mTvXianZhongTitle, mTvXianZhong, mTvJiaoQiangXianTitle, mTvJiaoQiangXian, mTvCheChuanShuiTitle, mTvCheChuanShui,
            mTvShangYeXianHeJiTitle, mTvShangYeXianHeJi;
    /**
     * Typed inputs, read trimmed by saveCarInfo. The TouBao and BeiBao inputs are also written by
     * code whenever a dropdown choice or saveCarInfo copies owner or TouBao data into them,
     * including while their sections are hidden.
     */
    private EditText mEtCheXing, mEtVin, mEtMotor, mEtOwner, mEtDocumentNum, mEtAddress, mEtPhone,
            mEtTouBaoDocumenNum, mEtTouBaoAddress, mEtTouBaoPhone, mEtBeiBaoDocumenNum, mEtBeiBaoAddress, mEtBeiBaoPhone;
    /**
     * Arrow icons; they are only sized in initView, and taps on them land on the enclosing
     * LinearLayout rows that carry the listeners.
     */
    private ImageView mIvDate, mIvCheXing, mIvVin, mIvGuoHuDate, mIvDocmentType, mIvTouBao, mIvBeiBao,
            mIvTouBaoDocumenType, mIvBeiBaoDocumenType;
    /**
     * Row containers. Some are tap targets (date, model, document types, TouBao, BeiBao, transfer
     * date); mLlGuoHuDate, mLlLastYear, mLlTouBaoRen and mLlBeiBaoRen are shown or hidden as whole
     * sections, and saveCarInfo reads mLlGuoHuDate's visibility.
     */
    private LinearLayout mLlDate, mLlCheXing, mLlMotor, mLlGuoHuDate, mLlDocumentType, mLlAddress, mLlTouBao, mLlBeiBao, mLlLastYear,
            mLlTouBaoRen, mLlTouBaoDocumenType, mLlTouBaoAddress, mLlBeiBaoRen, mLlBeiBaoDocumenType,
            mLlBeiBaoAddress, mLlVin;

    /**
     * mType is the "type" extra; only 1 and 2 have branches in processLogic, saveCarInfo and
     * onSaveInsuredCarInfoSuccess. mDocumenType records which document type row started the
     * certificate picker: 1 owner, 2 TouBao, 3 BeiBao.
     */
    private int mType, mDocumenType;
    /**
     * Cleared and refilled with exactly one bean on each successful certificate type response,
     * then handed to InsuredXiaLaTwoPopupWindow.
     */
    private List<InsuredBasicsBean> mInsuredBasicsList = new ArrayList<>();

    /**
     * Taken from the intent and replaced by the server's value when type 2 data loads; sent as
     * organizationId on save.
     */
    private String mOrganizationId;

    /**
     * Holds only the most recently created loading dialog; each new request overwrites it, and
     * every success or error callback closes whatever it holds at that moment.
     */
    private Dialog mLoaging;

    //选择投保人信息
    private TextView mTvTouBaoRenTitle, mTvTouBaoPhoneTitle, mTvTouBaoDocumenNum, mTvTouBaoDocumenTypeTitle,
            mTvTouBaoDocumenType, mTvTouBaoAddressTitle;
    private EditText mEtTouBaoRen;
    /**
     * Two TouBao dropdown entries built in processLogic; the selection code compares their values,
     * not their keys.
     */
    private List<InsuredXiaLaBean> mTouBaoTypeTitleList = new ArrayList<>();

    //选择被保人信息
    private TextView mTvBeiBaoRenTitle, mTvBeiBaoPhoneTitle, mTvBeiBaoDocumenNum, mTvBeiBaoDocumenTypeTitle,
            mTvBeiBaoDocumenType, mTvBeiBaoAddressTitle;
    private EditText mEtBeiBaoRen;
    /**
     * Three BeiBao dropdown entries; the "同投保人" entry makes BeiBao copy the TouBao data.
     */
    private List<InsuredXiaLaBean> mBeiBaoBaoTypeTitleList = new ArrayList<>();

    //上年度参考额
    private InsuredCarInfoAdapter mInsuredCarInfoAdapter;
    /**
     * Shows one row per last-year risk from mInsuredList through InsuredCarInfoAdapter.
     */
    private RecyclerView mRecyclerView;

    //证件类型
    private String mGuanXiRenZhengJianTypeId = "", mTouBaoRenZhengJianTypeId = "", mBeiBaoRenZhengJianTypeId = "";

    //车辆信息ID
    private String mCarInfoId = "", mCarTrialId = "";

    //关系人ID
    private String mGuanXiRenId = "", mGuanXiRenRowId = "", mGuanXiRenTrialId = "";
    /**
     * TouBao ids come from the server's insuredFlag "3" applicant in type 2 and stay "" in type 1,
     * so a type 1 save posts empty ids. mTouBaoAddress and mTouBaoPhone start null and are set on
     * load or in saveCarInfo.
     */
    private String mTouBaoRenId = "", mTouBaoRenRowId = "", mTouBaoRenTrialId = "", mTouBaoAddress, mTouBaoPhone;
    /**
     * BeiBao counterpart of the TouBao fields above, filled from the insuredFlag "2" applicant in
     * type 2 and otherwise settled in saveCarInfo.
     */
    private String mBeiBaoRenId = "", mBeiBaoRenRowId = "", mBeiBaoRenTrialId = "", mBeiBaoAddress, mBeiBaoPhone;

    //保险方案列表
    private List<InsuredQuotedPriceBean> mInsuredList = new ArrayList<>();

    /**
     * Start dates from the type 2 server response, sent back unchanged on save; type 1 computes
     * its start dates in saveCarInfo instead.
     */
    private String mTciStartDate, mVciStartDate;


    /**
     * Carries vehicle attributes with no input field here: price, seat count, issue year, model
     * code, plate, energy and nature codes. saveCarInfo validates and sends them, onActivityResult
     * updates them, and the model screens receive the whole bean as an extra.
     */
    private InsuredInfoBean mInsuredInfoBean;

    /**
     * Passes this activity as the InsuredCarInfoView, so every presenter result comes back to the
     * on...Success and on...Error methods below.
     */
    @Override
    protected InsuredCarInfoPresenter createPresenter() {
        return new InsuredCarInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insured_car_info);
    }

    @Override
    protected void bindViews() {

        // Defaults to 0 when the extra is absent, and then none of the type 1 or type 2 branches
        // run.
        mType = getIntent().getIntExtra("type", 0);
        // May be null here; a type 2 load replaces it with the value from the server.
        mOrganizationId = getIntent().getStringExtra("organizationId");

        initTitleBar();
        ViewInitUtil.getFocus(commonTitle);
        commonTitle.setText("车辆信息");

        // Binding follows the screen from top to bottom: vehicle rows, GuanXiRen rows, the TouBao
        // and BeiBao dropdown rows, the submit button, the last-year block, then the TouBao and
        // BeiBao detail sections.
        mTvCarInfoTitle = (TextView) get(R.id.tv_insured_car_info_title);
        mLlDate = (LinearLayout) get(R.id.ll_insured_car_info_date);
        mTvDateTitle = (TextView) get(R.id.tv_insured_car_info_date_title);
        mTvDate = (TextView) get(R.id.tv_insured_car_info_date);
        mIvDate = (ImageView) get(R.id.iv_insured_car_info_date);

        mLlCheXing = (LinearLayout) get(R.id.ll_insured_car_info_chexing);
        mTvCheXingTitle = (TextView) get(R.id.tv_insured_car_info_chexing_title);
        mEtCheXing = (EditText) get(R.id.et_insured_car_info_chexing);
        mTvCheXingMingXi = (TextView) get(R.id.tv_insured_car_info_chexingmingxi);
        mIvCheXing = (ImageView) get(R.id.iv_insured_car_info_chexing);

        mLlVin = (LinearLayout) get(R.id.ll_insured_car_info_vin);
        mTvVinTitle = (TextView) get(R.id.tv_insured_car_info_vin_title);
        mEtVin = (EditText) get(R.id.et_insured_car_info_vin);
        mIvVin = (ImageView) get(R.id.iv_insured_car_info_vin);

        mTvMotorTitle = (TextView) get(R.id.tv_insured_car_info_motor_title);
        mEtMotor = (EditText) get(R.id.et_insured_car_info_motor);

        // The yes and no buttons form one choice; their colours and clickability are set together
        // in processLogic, onGetQueryBaseInfoSuccess and onClick.
        mTvGuoHuTitle = (TextView) get(R.id.tv_insured_car_info_guohu_title);
        mTvGuoHuYes = (TextView) get(R.id.tv_insured_car_info_guohu_yes);
        mTvGuoHuNo = (TextView) get(R.id.tv_insured_car_info_guohu_no);

        mLlGuoHuDate = (LinearLayout) get(R.id.ll_insured_car_info_guohu_date);
        mTvGuoHuDateTitle = (TextView) get(R.id.tv_insured_car_info_guohu_date_title);
        mTvGuoHuDate = (TextView) get(R.id.tv_insured_car_info_guohu_date);
        mIvGuoHuDate = (ImageView) get(R.id.iv_insured_car_info_guohu_date);

        mTvGuanXiRenTitle = (TextView) get(R.id.tv_insured_guanxiren_title);
        mTvOwnerTitle = (TextView) get(R.id.tv_insured_guanxiren_owner_title);
        mEtOwner = (EditText) get(R.id.et_insured_guanxiren_owner);
        mLlDocumentType = (LinearLayout) get(R.id.ll_insured_guanxiren_documen_type);
        mTvDocmentTypeTitle = (TextView) get(R.id.tv_insured_guanxiren_documen_type_title);
        mTvDocmentType = (TextView) get(R.id.tv_insured_guanxiren_documen_type);
        mIvDocmentType = (ImageView) get(R.id.iv_insured_guanxiren_documen_type);

        mTvDocumentNumTitle = (TextView) get(R.id.tv_insured_guanxiren_documen_num_title);
        mEtDocumentNum = (EditText) get(R.id.et_insured_guanxiren_documen_num);

        mLlAddress = (LinearLayout) get(R.id.ll_insured_guanxiren_address);
        mTvAddressTitle = (TextView) get(R.id.tv_insured_guanxiren_address_title);
        mEtAddress = (EditText) get(R.id.et_insured_guanxiren_address);

        mTvPhoneTitle = (TextView) get(R.id.tv_insured_guanxiren_phone_title);
        mEtPhone = (EditText) get(R.id.et_insured_guanxiren_phone);

        // These rows show the current dropdown label; the detail sections that the label hides or
        // shows are bound further down.
        mLlTouBao = (LinearLayout) get(R.id.ll_insured_car_info_toubao);
        mTvTouBaoTitle = (TextView) get(R.id.tv_insured_car_info_toubao_title);
        mTvTouBao = (TextView) get(R.id.tv_insured_car_info_toubao);
        mIvTouBao = (ImageView) get(R.id.iv_insured_car_info_toubao);

        mLlBeiBao = (LinearLayout) get(R.id.ll_insured_car_info_beibao);
        mTvBeiBaoTitle = (TextView) get(R.id.tv_insured_car_info_beibao_title);
        mTvBeiBao = (TextView) get(R.id.tv_insured_car_info_beibao);
        mIvBeiBao = (ImageView) get(R.id.iv_insured_car_info_beibao);

        // Submit button; onClick forwards its taps to saveCarInfo.
        mTvSub = (TextView) get(R.id.tv_insured_car_info_submit);

        //上年度参考额
        mLlLastYear = (LinearLayout) get(R.id.ll_insured_last_year);
        // Views of the last-year block, whose container mLlLastYear is shown only for type 1 with
        // a policy.
        mTvLastYearTitle = (TextView) get(R.id.tv_insured_last_year_title);
        mTvLastYearCompanyTitle = (TextView) get(R.id.tv_insured_last_year_company_title);
        mTvLastYearCompany = (TextView) get(R.id.tv_insured_last_year_company);

        mTvJiaoQiangXianZhiQiTitle = (TextView) get(R.id.tv_insured_last_year_jiaoqiangxian_zhiqi_title);
        mTvJiaoQiangXianZhiQi = (TextView) get(R.id.tv_insured_last_year_jiaoqiangxian_zhiqi);
        mTvShangYeXianZhiQiTitle = (TextView) get(R.id.tv_insured_last_year_shangyexian_zhiqi_title);
        mTvShangYeXianZhiQi = (TextView) get(R.id.tv_insured_last_year_shangyexian_zhiqi);
        mTvJiaoQiangXianNumTitle = (TextView) get(R.id.tv_insured_last_year_jiaoqiangxian_num_title);
        mTvJiaoQiangXianNum = (TextView) get(R.id.tv_insured_last_year_jiaoqiangxian_num);
        mTvShangYeXianNumTitle = (TextView) get(R.id.tv_insured_last_year_shangyexian_num_title);
        mTvShangYeXianNum = (TextView) get(R.id.tv_insured_last_year_shangyexian_num);

        mTvXianZhongTitle = (TextView) get(R.id.tv_insured_last_year_xianzhong_title);
        mTvXianZhong = (TextView) get(R.id.tv_insured_last_year_xianzhong);
        mTvJiaoQiangXianTitle = (TextView) get(R.id.tv_insured_last_year_jiaoqiangxian_title);
        mTvJiaoQiangXian = (TextView) get(R.id.tv_insured_last_year_jiaoqiangxian);
        mTvCheChuanShuiTitle = (TextView) get(R.id.tv_insured_last_year_chechuanshui_title);
        mTvCheChuanShui = (TextView) get(R.id.tv_insured_last_year_chechuanshui);
        mTvShangYeXianHeJiTitle = (TextView) get(R.id.tv_insured_last_year_shangyexianheji_title);
        mTvShangYeXianHeJi = (TextView) get(R.id.tv_insured_last_year_shangyexianheji);

        // Vertical list of last-year risks; its layout manager and adapter are set in initView.
        mRecyclerView = (RecyclerView) get(R.id.rv_insured_car_info);

        //选择投保人信息
        mLlTouBaoRen = (LinearLayout) get(R.id.ll_insured_info_toubaoren);
        // Views inside mLlTouBaoRen. They are filled even while the section is hidden, because
        // saveCarInfo sends the name and document number from these inputs.
        mTvTouBaoRenTitle = (TextView) get(R.id.tv_insured_info_toubaoren_title);
        mEtTouBaoRen = (EditText) get(R.id.et_insured_info_toubaoren);

        mLlTouBaoDocumenType = (LinearLayout) get(R.id.ll_insured_toubao_documen_type);
        mTvTouBaoDocumenTypeTitle = (TextView) get(R.id.tv_insured_toubao_documen_type_title);
        mTvTouBaoDocumenType = (TextView) get(R.id.tv_insured_toubao_documen_type);
        mIvTouBaoDocumenType = (ImageView) get(R.id.iv_insured_toubao_documen_type);

        mTvTouBaoDocumenNum = (TextView) get(R.id.tv_insured_toubao_documen_num_title);
        mEtTouBaoDocumenNum = (EditText) get(R.id.et_insured_toubao_documen_num);

        mLlTouBaoAddress = (LinearLayout) get(R.id.ll_insured_toubao_address);
        mTvTouBaoAddressTitle = (TextView) get(R.id.tv_insured_toubao_address_title);
        mEtTouBaoAddress = (EditText) get(R.id.et_insured_toubao_address);

        mTvTouBaoPhoneTitle = (TextView) get(R.id.tv_insured_toubao_phone_title);
        mEtTouBaoPhone = (EditText) get(R.id.et_insured_toubao_phone);

        //选择被保人信息
        mLlBeiBaoRen = (LinearLayout) get(R.id.ll_insured_info_beibaoren);
        // Views inside mLlBeiBaoRen, filled even while hidden for the same reason as the TouBao
        // section.
        mTvBeiBaoRenTitle = (TextView) get(R.id.tv_insured_info_beibaoren_title);
        mEtBeiBaoRen = (EditText) get(R.id.et_insured_info_beibaoren);

        mLlBeiBaoDocumenType = (LinearLayout) get(R.id.ll_insured_beibao_documen_type);
        mTvBeiBaoDocumenTypeTitle = (TextView) get(R.id.tv_insured_beibao_documen_type_title);
        mTvBeiBaoDocumenType = (TextView) get(R.id.tv_insured_beibao_documen_type);
        mIvBeiBaoDocumenType = (ImageView) get(R.id.iv_insured_beibao_documen_type);

        mTvBeiBaoDocumenNum = (TextView) get(R.id.tv_insured_beibao_documen_num_title);
        mEtBeiBaoDocumenNum = (EditText) get(R.id.et_insured_beibao_documen_num);

        mLlBeiBaoAddress = (LinearLayout) get(R.id.ll_insured_beibao_address);
        mTvBeiBaoAddressTitle = (TextView) get(R.id.tv_insured_beibao_address_title);
        mEtBeiBaoAddress = (EditText) get(R.id.et_insured_beibao_address);

        mTvBeiBaoPhoneTitle = (TextView) get(R.id.tv_insured_beibao_phone_title);
        mEtBeiBaoPhone = (EditText) get(R.id.et_insured_beibao_phone);

        // initView uses every field bound above, so it has to run after all lookups.
        initView();
    }

    /**
     * Applies sizes, text sizes and colours through ViewSizeUtil and attaches the risk list
     * adapter. Value views get width 0 with weight 1.0, so inside a horizontal LinearLayout they
     * take the width left over after the title and arrow.
     */
    private void initView() {
        // Section headings use match-parent width, text size 30 and color_000000; field titles
        // below use wrap-content width, text size 25 and color_ff333333.
        ViewSizeUtil.configViewInLinearLayout(mTvCarInfoTitle, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 30, 40, 10}, null, 30, R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mTvDateTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvDate, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mIvDate, 30, 30,
                new int[]{10, 0, 40, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvCheXingTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mEtCheXing, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);
        // Views drawn with a background, such as this chip, the GuoHu buttons and the submit
        // button, pass a second four-value array that plain fields leave null.
        ViewSizeUtil.configViewInLinearLayout(mTvCheXingMingXi, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 10, 0}, new int[]{10, 5, 10, 5}, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mIvCheXing, 30, 30,
                new int[]{10, 0, 40, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvVinTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtVin, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvVin, 30, 30,
                new int[]{10, 0, 40, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvMotorTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtMotor, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvGuoHuTitle, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        // The yes and no buttons start with different text colours here; processLogic and the
        // click handlers then recolour both to match the current choice.
        ViewSizeUtil.configViewInLinearLayout(mTvGuoHuYes, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                null, new int[]{35, 10, 35, 10}, 20, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvGuoHuNo, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 40, 0}, new int[]{35, 10, 35, 10}, 20, R.color.white);

        ViewSizeUtil.configViewInLinearLayout(mTvGuoHuDateTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvGuoHuDate, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mIvGuoHuDate, 30, 30,
                new int[]{10, 0, 40, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvGuanXiRenTitle, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 30, 40, 10}, null, 30, R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mTvOwnerTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtOwner, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvDocmentTypeTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvDocmentType, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvDocmentType, 30, 30,
                new int[]{10, 0, 40, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvDocumentNumTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtDocumentNum, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvAddressTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtAddress, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvPhoneTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtPhone, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvTouBaoTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvTouBao, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvTouBao, 30, 30,
                new int[]{10, 0, 40, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvBeiBaoTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvBeiBao, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvBeiBao, 30, 30,
                new int[]{10, 0, 40, 0}, null);

        // Submit button spans the full width with its text centred.
        ViewSizeUtil.configViewInLinearLayout(mTvSub, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{60, 20, 60, 20}, new int[]{0, 30, 0, 30}, 30, R.color.white);
        mTvSub.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mTvLastYearTitle, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 30, 40, 10}, null, 30, R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mTvLastYearCompanyTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvLastYearCompany, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.color_ff333333);
        // Last-year values are right-aligned opposite their titles: dates and money in red_d0393c,
        // policy numbers in color_ff333333, and the risk heading value in color_ff999999.
        mTvLastYearCompany.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvJiaoQiangXianZhiQiTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvJiaoQiangXianZhiQi, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.red_d0393c);
        mTvJiaoQiangXianZhiQi.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvShangYeXianZhiQiTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvShangYeXianZhiQi, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.red_d0393c);
        mTvShangYeXianZhiQi.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvJiaoQiangXianNumTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvJiaoQiangXianNum, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.color_ff333333);
        mTvJiaoQiangXianNum.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvShangYeXianNumTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvShangYeXianNum, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.color_ff333333);
        mTvShangYeXianNum.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvXianZhongTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvXianZhong, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.color_ff999999);
        mTvXianZhong.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvJiaoQiangXianTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvJiaoQiangXian, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.red_d0393c);
        mTvJiaoQiangXian.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvCheChuanShuiTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvCheChuanShui, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.red_d0393c);
        mTvCheChuanShui.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvShangYeXianHeJiTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvShangYeXianHeJi, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.red_d0393c);
        mTvShangYeXianHeJi.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvTouBaoRenTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        // TouBao and BeiBao inputs share the owner field styling so the three party sections line
        // up.
        ViewSizeUtil.configViewInLinearLayout(mEtTouBaoRen, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvTouBaoDocumenTypeTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvTouBaoDocumenType, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvTouBaoDocumenType, 30, 30,
                new int[]{10, 0, 40, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvTouBaoDocumenNum, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtTouBaoDocumenNum, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvTouBaoAddressTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtTouBaoAddress, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvTouBaoPhoneTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtTouBaoPhone, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvBeiBaoRenTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtBeiBaoRen, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvBeiBaoDocumenTypeTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvBeiBaoDocumenType, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mIvBeiBaoDocumenType, 30, 30,
                new int[]{10, 0, 40, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvBeiBaoDocumenNum, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtBeiBaoDocumenNum, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 0, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvBeiBaoAddressTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtBeiBaoAddress, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvBeiBaoPhoneTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtBeiBaoPhone, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 18, 40, 18}, null, 25, R.color.color_ff333333);

        // processLogic later adds rows to mInsuredList and calls notifyDataSetChanged on this
        // adapter instead of setting a new list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mInsuredCarInfoAdapter = new InsuredCarInfoAdapter(mInsuredList);
        mRecyclerView.setAdapter(mInsuredCarInfoAdapter);
    }

    /**
     * Fills the form for the selected mode and builds the two dropdown lists. Type 1 fills
     * everything synchronously from the intent. Type 2 only starts the server request here, and
     * the form is filled in onGetQueryBaseInfoSuccess. The dropdown lists are built after the mode
     * branches whatever the type is.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

        if (mType == 1) {
            // May be null, which is handled by the else branch further down.
            mInsuredInfoBean = (InsuredInfoBean) getIntent().getSerializableExtra("insuredInfoBean");
            // Shown first and hidden again below when there is no bean or no policy.
            mLlLastYear.setVisibility(View.VISIBLE);
            if (mInsuredInfoBean != null) {
                // Each value is concatenated with "", so a null getter result shows as the text
                // "null" instead of throwing.
                mTvDate.setText(mInsuredInfoBean.getVehicle().getEnrollDate() + "");
                mEtCheXing.setText(mInsuredInfoBean.getVehicle().getBrandName() + "");
                mEtVin.setText(mInsuredInfoBean.getVehicle().getFrameNo() + "");
                mEtMotor.setText(mInsuredInfoBean.getVehicle().getEngineNo() + "");

                // Picks the GuoHu choice: an empty transfer date selects "no" and hides the date
                // row, and anything else selects "yes" and shows the date. A null date reaches
                // MyStringUtil.isEmpty as the string "null".
                if (MyStringUtil.isEmpty(mInsuredInfoBean.getVehicle().getTransferDate() + "")) {
                    // The selected button is made unclickable so tapping it again does nothing;
                    // the other button stays clickable so the user can switch.
                    mTvGuoHuYes.setClickable(true);
                    mTvGuoHuNo.setClickable(false);

                    mTvGuoHuYes.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
                    mTvGuoHuYes.setTextColor(getResources().getColor(R.color.color_ff333333));
                    mTvGuoHuNo.setBackgroundColor(getResources().getColor(R.color.red_d0393c));
                    mTvGuoHuNo.setTextColor(getResources().getColor(R.color.white));

                    mLlGuoHuDate.setVisibility(View.GONE);
                } else {
                    mTvGuoHuYes.setClickable(false);
                    mTvGuoHuNo.setClickable(true);

                    mTvGuoHuYes.setBackgroundColor(getResources().getColor(R.color.red_d0393c));
                    mTvGuoHuYes.setTextColor(getResources().getColor(R.color.white));
                    mTvGuoHuNo.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
                    mTvGuoHuNo.setTextColor(getResources().getColor(R.color.color_ff333333));

                    mLlGuoHuDate.setVisibility(View.VISIBLE);
                    mTvGuoHuDate.setText(mInsuredInfoBean.getVehicle().getTransferDate() + "");
                }

                // Owner values come from the applicant's owner getters. Document type codes go
                // through setDocmentType with 1, 2 or 3, which sets both the label and the stored
                // id when the code is a known one.
                if (mInsuredInfoBean.getApplicant() != null) {

                    mEtOwner.setText(mInsuredInfoBean.getApplicant().getOwnerName() + "");
                    setDocmentType(mInsuredInfoBean.getApplicant().getOwnerIdType() + "", 1);
                    mEtDocumentNum.setText(mInsuredInfoBean.getApplicant().getOwnerIdNo() + "");
                    mEtAddress.setText(mInsuredInfoBean.getApplicant().getOwnerAddr() + "");
                    mEtPhone.setText(mInsuredInfoBean.getApplicant().getOwnerPhone() + "");

                    // TouBao and BeiBao names are set here and may be set again by the name
                    // comparisons below.
                    mEtTouBaoRen.setText(mInsuredInfoBean.getApplicant().getHolderName() + "");
                    mEtBeiBaoRen.setText(mInsuredInfoBean.getApplicant().getInsuredName() + "");
                    setDocmentType(mInsuredInfoBean.getApplicant().getHolderIdType() + "", 2);
                    mEtTouBaoDocumenNum.setText(mInsuredInfoBean.getApplicant().getHolderIdNo() + "");

                    setDocmentType(mInsuredInfoBean.getApplicant().getInsuredIdType() + "", 3);
                    mEtBeiBaoDocumenNum.setText(mInsuredInfoBean.getApplicant().getInsuredIdNo() + "");

                    // A holder name equal to the owner name selects "同车主": the TouBao section is
                    // hidden and filled with the owner's name, address and phone, while the
                    // document number set above from the holder stays. Otherwise "其他" shows the
                    // section with the holder's own values. For example, owner "A" with holder "A"
                    // gives "同车主".
                    if (mInsuredInfoBean.getApplicant().getHolderName().equals(mInsuredInfoBean.getApplicant().getOwnerName())) {
                        mTvTouBao.setText("同车主");
                        mLlTouBaoRen.setVisibility(View.GONE);
                        mEtTouBaoRen.setText(mEtOwner.getText().toString().trim());
                        mEtTouBaoAddress.setText(mEtAddress.getText().toString());
                        mEtTouBaoPhone.setText(mEtPhone.getText().toString());
                    } else {
                        mTvTouBao.setText("其他");
                        mLlTouBaoRen.setVisibility(View.VISIBLE);
                        mEtTouBaoRen.setText(mInsuredInfoBean.getApplicant().getHolderName() + "");
                        mEtTouBaoDocumenNum.setText(mInsuredInfoBean.getApplicant().getHolderIdNo() + "");
                        mEtTouBaoAddress.setText(mInsuredInfoBean.getApplicant().getHolderAddr() + "");
                        mEtTouBaoPhone.setText(mInsuredInfoBean.getApplicant().getHolderPhone() + "");
                    }
                    // BeiBao is compared with the owner first, then with the holder, and otherwise
                    // falls back to "其他", so when all three names are equal the owner case wins.
                    // The "同投保人" case copies the TouBao name and number from the inputs just
                    // filled, so it relies on the TouBao block above having run first.
                    if (mInsuredInfoBean.getApplicant().getInsuredName().equals(mInsuredInfoBean.getApplicant().getOwnerName())) {
                        mTvBeiBao.setText("同车主");
                        mLlBeiBaoRen.setVisibility(View.GONE);
                        mEtBeiBaoRen.setText(mEtOwner.getText().toString().trim());
                        mEtBeiBaoDocumenNum.setText(mEtDocumentNum.getText().toString().trim());
                        mEtBeiBaoAddress.setText(mEtAddress.getText().toString());
                        mEtBeiBaoPhone.setText(mEtPhone.getText().toString());
                    } else if (mInsuredInfoBean.getApplicant().getInsuredName().equals(mInsuredInfoBean.getApplicant().getHolderName())) {
                        mTvBeiBao.setText("同投保人");
                        mLlBeiBaoRen.setVisibility(View.GONE);
                        mEtBeiBaoRen.setText(mEtTouBaoRen.getText().toString().trim());
                        mEtBeiBaoDocumenNum.setText(mEtTouBaoDocumenNum.getText().toString().trim());
                        mEtBeiBaoAddress.setText(mInsuredInfoBean.getApplicant().getHolderAddr() + "");
                        mEtBeiBaoPhone.setText(mInsuredInfoBean.getApplicant().getHolderPhone() + "");
                    } else {
                        mTvBeiBao.setText("其他");
                        mLlBeiBaoRen.setVisibility(View.VISIBLE);
                        mEtBeiBaoRen.setText(mInsuredInfoBean.getApplicant().getInsuredName() + "");
                        mEtBeiBaoDocumenNum.setText(mInsuredInfoBean.getApplicant().getInsuredIdNo() + "");
                        mEtBeiBaoAddress.setText(mInsuredInfoBean.getApplicant().getInsuredAddr() + "");
                        mEtBeiBaoPhone.setText(mInsuredInfoBean.getApplicant().getInsuredPhone() + "");
                    }
                }
                // Re-applies TouBao section visibility from its label; when the applicant is null,
                // nothing above set the label and this check decides visibility from whatever text
                // it holds.
                if (mTvTouBao.getText().toString().trim().equals("同车主")) {
                    mLlTouBaoRen.setVisibility(View.GONE);
                } else {
                    mLlTouBaoRen.setVisibility(View.VISIBLE);
                }
                // Without a policy, the last-year block shown at the top of this branch is hidden
                // again.
                if (mInsuredInfoBean.getPolicy() != null) {

                    mTvLastYearCompany.setText(mInsuredInfoBean.getPolicy().getCompanyName() + "");
                    mTvJiaoQiangXianZhiQi.setText(mInsuredInfoBean.getPolicy().getTciPolicyEndDate() + "");
                    mTvShangYeXianZhiQi.setText(mInsuredInfoBean.getPolicy().getVciPolicyEndDate() + "");
                    mTvJiaoQiangXianNum.setText(mInsuredInfoBean.getPolicy().getTciPolicyNo() + "");
                    mTvShangYeXianNum.setText(mInsuredInfoBean.getPolicy().getVciPolicyNo() + "");
                    // Money values are shown as "¥" followed by the getter's text, with no
                    // formatting.
                    mTvJiaoQiangXian.setText("¥" + mInsuredInfoBean.getPolicy().getTciPremium());
                    mTvCheChuanShui.setText("¥" + mInsuredInfoBean.getPolicy().getVehicleTax());
                    mTvShangYeXianHeJi.setText("¥" + mInsuredInfoBean.getPolicy().getVciPremium());

                    // Builds one list row per risk, only when a policy exists. The title is the
                    // risk name with the amount in units of 10000, and the content is the premium.
                    // For example, an amount of "150000" gives 15.0, which getTwoPoint formats
                    // into the title before "万".
                    for (int i = 0; i < mInsuredInfoBean.getRisks().size(); i++) {

                        InsuredQuotedPriceBean insuredQuotedPriceBean = new InsuredQuotedPriceBean();
                        InsuredInfoBean.RisksBean risksBean = mInsuredInfoBean.getRisks().get(i);

                        // An empty amount keeps 0 instead of reaching Double.parseDouble, which
                        // throws NumberFormatException on an empty string.
                        double amount = 0;
                        if (!MyStringUtil.isEmpty(risksBean.getAmount())) {
                            amount = Double.parseDouble(risksBean.getAmount()) / 10000;
                        }
                        insuredQuotedPriceBean.setTitle(risksBean.getRiskName() + "(" + MyStringUtil.getTwoPoint(amount) + "万)");
                        // A premium whose text form MyStringUtil.isEmptyNaN rejects is shown as
                        // the bare "¥ " prefix.
                        if (MyStringUtil.isEmptyNaN(risksBean.getPremium() + "")) {
                            insuredQuotedPriceBean.setContent("¥ ");
                        } else {
                            insuredQuotedPriceBean.setContent("¥ " + risksBean.getPremium());
                        }

                        mInsuredList.add(insuredQuotedPriceBean);
                    }
                    // The adapter is notified once, after all rows have been added.
                    mInsuredCarInfoAdapter.notifyDataSetChanged();

                } else {
                    mLlLastYear.setVisibility(View.GONE);
                }

            } else {
                // Without a bean, only the model, VIN and engine inputs come from plain extras. An
                // empty bean with empty vehicle, applicant, policy and risk parts is created so
                // that later getVehicle() and getPolicy() calls in saveCarInfo, onClick and
                // onActivityResult have objects to work on.
                mEtCheXing.setText(getIntent().getStringExtra("model"));
                mEtVin.setText(getIntent().getStringExtra("vin"));
                mEtMotor.setText(getIntent().getStringExtra("engineNo"));
                mInsuredInfoBean = new InsuredInfoBean();
                InsuredInfoBean.VehicleBean vehicleBean = new InsuredInfoBean.VehicleBean();
                InsuredInfoBean.ApplicantBean applicantBean = new InsuredInfoBean.ApplicantBean();
                InsuredInfoBean.PolicyBean policyBean = new InsuredInfoBean.PolicyBean();
                List<InsuredInfoBean.RisksBean> risksBean = new ArrayList<>();
                mInsuredInfoBean.setVehicle(vehicleBean);
                mInsuredInfoBean.setApplicant(applicantBean);
                mInsuredInfoBean.setPolicy(policyBean);
                mInsuredInfoBean.setRisks(risksBean);

                mLlLastYear.setVisibility(View.GONE);
            }
        } else if (mType == 2) {
            // Type 2 only starts the load here; the last-year block stays hidden because the
            // loaded data has no policy part.
            getQueryBaseInfo(getIntent().getStringExtra("trialId"));
            mLlLastYear.setVisibility(View.GONE);
        }

        // Dropdown entries are created after the mode branches. onClick hands these lists to
        // InsuredXiaLaPopupWindow, and the selection handlers act on each entry's value text, not
        // on its key.
        InsuredXiaLaBean toubaoren1 = new InsuredXiaLaBean();
        toubaoren1.setValue("同车主");
        toubaoren1.setKey("1");
        InsuredXiaLaBean toubaoren2 = new InsuredXiaLaBean();
        toubaoren2.setValue("其他");
        toubaoren2.setKey("2");
        mTouBaoTypeTitleList.add(toubaoren1);
        mTouBaoTypeTitleList.add(toubaoren2);

        InsuredXiaLaBean beibaoren1 = new InsuredXiaLaBean();
        beibaoren1.setValue("同车主");
        beibaoren1.setKey("1");
        InsuredXiaLaBean beibaoren2 = new InsuredXiaLaBean();
        beibaoren2.setValue("同投保人");
        beibaoren2.setKey("2");
        InsuredXiaLaBean beibaoren3 = new InsuredXiaLaBean();
        beibaoren3.setValue("其他");
        beibaoren3.setKey("3");

        mBeiBaoBaoTypeTitleList.add(beibaoren1);
        mBeiBaoBaoTypeTitleList.add(beibaoren2);
        mBeiBaoBaoTypeTitleList.add(beibaoren3);
    }


    /**
     * Maps a certificate type code to its display label and stores the code for one party: type 1
     * sets the owner label and mGuanXiRenZhengJianTypeId, 2 the TouBao pair, 3 the BeiBao pair. An
     * unknown code or a type outside 1 to 3 changes nothing, so the previous label and id remain.
     * The code must not be null, since a switch on a null String throws NullPointerException.
     */
    private void setDocmentType(String documenTypeId, int type) {

        switch (documenTypeId) {
            // Codes in the 100s carry a "个人" label, the 200s "企业" and the 300s "机构". For example,
            // setDocmentType("102", 2) shows "个人/护照" on the TouBao row and sets
            // mTouBaoRenZhengJianTypeId to "102".
            case "101":
                if (type == 1) {
                    mTvDocmentType.setText("个人/身份证");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("个人/身份证");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("个人/身份证");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }

                break;
            case "102":
                if (type == 1) {
                    mTvDocmentType.setText("个人/护照");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("个人/护照");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("个人/护照");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "103":
                if (type == 1) {
                    mTvDocmentType.setText("个人/军人证");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("个人/军人证");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("个人/军人证");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "104":
                if (type == 1) {
                    mTvDocmentType.setText("个人/港澳通行证");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("个人/港澳通行证");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("个人/港澳通行证");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "105":
                if (type == 1) {
                    mTvDocmentType.setText("个人/台胞证");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("个人/台胞证");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("个人/台胞证");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "201":
                if (type == 1) {
                    mTvDocmentType.setText("企业/统一社会信用代码");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("企业/统一社会信用代码");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("企业/统一社会信用代码");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "202":
                if (type == 1) {
                    mTvDocmentType.setText("企业/组织机构代码");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("企业/组织机构代码");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("企业/组织机构代码");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "203":
                if (type == 1) {
                    mTvDocmentType.setText("企业/税务登记证");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("企业/税务登记证");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("企业/税务登记证");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "204":
                if (type == 1) {
                    mTvDocmentType.setText("企业/营业执照");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("企业/营业执照");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("企业/营业执照");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "299":
                if (type == 1) {
                    mTvDocmentType.setText("企业/其他");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("企业/其他");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("企业/其他");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "301":
                if (type == 1) {
                    mTvDocmentType.setText("机构/统一社会信用代码");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("机构/统一社会信用代码");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("机构/统一社会信用代码");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "302":
                if (type == 1) {
                    mTvDocmentType.setText("机构/组织机构代码");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("机构/组织机构代码");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("机构/组织机构代码");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "303":
                if (type == 1) {
                    mTvDocmentType.setText("机构/税务登记证");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("机构/税务登记证");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("机构/税务登记证");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "304":
                if (type == 1) {
                    mTvDocmentType.setText("机构/营业执照");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("机构/营业执照");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("机构/营业执照");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
            case "399":
                if (type == 1) {
                    mTvDocmentType.setText("机构/其他");
                    mGuanXiRenZhengJianTypeId = documenTypeId;
                } else if (type == 2) {
                    mTvTouBaoDocumenType.setText("机构/其他");
                    mTouBaoRenZhengJianTypeId = documenTypeId;
                } else if (type == 3) {
                    mTvBeiBaoDocumenType.setText("机构/其他");
                    mBeiBaoRenZhengJianTypeId = documenTypeId;
                }
                break;
        }
    }

    /**
     * Registers this activity for each tap target; onClick dispatches by view id. The model row
     * and the model details chip are separate targets: the row opens the model list and the chip
     * opens the model details.
     */
    @Override
    protected void setListener() {
        mTvGuoHuYes.setOnClickListener(this);
        mTvGuoHuNo.setOnClickListener(this);

        mTvSub.setOnClickListener(this);

        mLlCheXing.setOnClickListener(this);
        mLlDocumentType.setOnClickListener(this);

        mLlDate.setOnClickListener(this);
        mLlGuoHuDate.setOnClickListener(this);

        mLlTouBaoDocumenType.setOnClickListener(this);
        mLlBeiBaoDocumenType.setOnClickListener(this);

        mLlTouBao.setOnClickListener(this);
        mLlBeiBao.setOnClickListener(this);

        mTvCheXingMingXi.setOnClickListener(this);
    }

    /**
     * Adds ViewInitUtil's dark status bar settings on top of the base setup.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Sends {"trialId": ...} to load a saved trial. The reply arrives in onGetQueryBaseInfoSuccess
     * or onGetQueryBaseInfoError, and both close the loading dialog opened here. If put throws
     * JSONException, neither the dialog nor the request is started.
     */
    private void getQueryBaseInfo(String trialId) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("trialId", trialId);

            Log.i("param", jsonObject.toString());

            mLoaging = LoadDialogUtils.createLoadingDialog(this, "正在加载");
            mvpPresenter.getQueryBaseInfo(jsonObject.toString());

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast, so the user
     * sees one message at a time. It then settles TouBao and BeiBao data from their dropdown
     * labels, builds the request, and posts it through saveInsuredCarInfo; the reply goes to
     * onSaveInsuredCarInfoSuccess.
     */
    private void saveCarInfo() {
        if (MyStringUtil.isEmpty(mTvDate.getText().toString().trim())) {
            MyToast.showToastSHORT("请先选择注册日期");
            return;
        }
        if (MyStringUtil.isEmpty(mEtCheXing.getText().toString().trim())) {
            MyToast.showToastSHORT("请先选择车型");
            return;
        }
        if (MyStringUtil.isEmpty(mEtVin.getText().toString().trim())) {
            MyToast.showToastSHORT("请先输入车架号");
            return;
        }
        if (MyStringUtil.isEmpty(mEtMotor.getText().toString().trim())) {
            MyToast.showToastSHORT("请先输入发动机号");
            return;
        }

        // These checks test bean values that have no input on this screen, each turned into text
        // by concatenating "". The messages send the user to the model list or model details
        // screen, whose results fill these values in onActivityResult.
        if (MyStringUtil.isEmpty(mInsuredInfoBean.getVehicle().getPurchasePrice() + "")) {
            MyToast.showToastSHORT("新车置购价暂无，请从新选择车型获取。");
            return;
        }
        if (MyStringUtil.isEmpty(mInsuredInfoBean.getVehicle().getSeatCount() + "")) {
            MyToast.showToastSHORT("请先去车型明细设置座位数");
            return;
        }
        if (MyStringUtil.isEmpty(mInsuredInfoBean.getVehicle().getVehicleType() + "")) {
            MyToast.showToastSHORT("请先去车型明细设置交管车辆类型");
            return;
        }
        if (MyStringUtil.isEmpty(mInsuredInfoBean.getVehicle().getVehicleCategory() + "")) {
            MyToast.showToastSHORT("请先去车型明细设置车辆种类");
            return;
        }
        if (MyStringUtil.isEmpty(mInsuredInfoBean.getVehicle().getUseNature() + "")) {
            MyToast.showToastSHORT("请先去车型明细设置车辆使用性质");
            return;
        }
        if (MyStringUtil.isEmpty(mInsuredInfoBean.getVehicle().getAttachNature() + "")) {
            MyToast.showToastSHORT("请先去车型明细设置使用性质细分");
            return;
        }

        if (MyStringUtil.isEmpty(mInsuredInfoBean.getVehicle().getPlateType() + "")) {
            MyToast.showToastSHORT("请先去车型明细设置号牌种类");
            return;
        }

        if (MyStringUtil.isEmpty(mInsuredInfoBean.getVehicle().getPlateColor() + "")) {
            MyToast.showToastSHORT("请先去车型明细设置号牌底色");
            return;
        }
        if (MyStringUtil.isEmpty(mInsuredInfoBean.getVehicle().getEnergyType() + "")) {
            MyToast.showToastSHORT("请先去车型明细设置能源类型");
            return;
        }

        // The owner's document type is checked through its label text, not through the stored id.
        if (MyStringUtil.isEmpty(mEtOwner.getText().toString().trim())) {
            MyToast.showToastSHORT("请先输入车主");
            return;
        }
        if (MyStringUtil.isEmpty(mTvDocmentType.getText().toString().trim())) {
            MyToast.showToastSHORT("请先选择车主证件类型");
            return;
        }
        if (MyStringUtil.isEmpty(mEtDocumentNum.getText().toString().trim())) {
            MyToast.showToastSHORT("请先输入车主证件号");
            return;
        }
        if (MyStringUtil.isEmpty(mEtAddress.getText().toString().trim())) {
            MyToast.showToastSHORT("请输入关系人地址");
            return;
        }
        if (MyStringUtil.isEmpty(mEtPhone.getText().toString().trim())) {
            MyToast.showToastSHORT("请输入关系人电话");
            return;
        }

        // Settles TouBao data from the dropdown label. "同车主" copies the owner's name, number, type
        // id, address and phone without further checks, since the owner was validated above. "其他"
        // takes the TouBao inputs and validates them. A label matching neither case leaves
        // mTouBaoAddress and mTouBaoPhone as they were.
        switch (mTvTouBao.getText().toString().trim()) {
            case "同车主":
                mTouBaoAddress = mEtAddress.getText().toString().trim();
                mTouBaoPhone = mEtPhone.getText().toString().trim();
                mEtTouBaoRen.setText(mEtOwner.getText().toString().trim());
                mTouBaoRenZhengJianTypeId = mGuanXiRenZhengJianTypeId;
                mEtTouBaoDocumenNum.setText(mEtDocumentNum.getText().toString().trim());
                break;
            case "其他":
                mTouBaoAddress = mEtTouBaoAddress.getText().toString().trim();
                mTouBaoPhone = mEtTouBaoPhone.getText().toString().trim();
                if (MyStringUtil.isEmpty(mEtTouBaoRen.getText().toString().trim())) {
                    MyToast.showToastSHORT("请先输入投保人");
                    return;
                }
                if (MyStringUtil.isEmpty(mTvTouBaoDocumenType.getText().toString().trim())) {
                    MyToast.showToastSHORT("请先选择投保人证件类型");
                    return;
                }
                if (MyStringUtil.isEmpty(mEtTouBaoDocumenNum.getText().toString().trim())) {
                    MyToast.showToastSHORT("请先输入投保人证件号");
                    return;
                }
                if (MyStringUtil.isEmpty(mTouBaoAddress)) {
                    MyToast.showToastSHORT("请输入投保人地址");
                    return;
                }
                if (MyStringUtil.isEmpty(mTouBaoPhone)) {
                    MyToast.showToastSHORT("请输入投保人电话");
                    return;
                }
                break;
        }

        // Must run after the TouBao switch, because "同投保人" copies mTouBaoAddress and mTouBaoPhone,
        // which that switch just set, along with the TouBao name and number inputs it may have
        // overwritten.
        switch (mTvBeiBao.getText().toString().trim()) {
            case "同车主":
                mBeiBaoAddress = mEtAddress.getText().toString().trim();
                mBeiBaoPhone = mEtPhone.getText().toString().trim();
                mEtBeiBaoRen.setText(mEtOwner.getText().toString().trim());
                mBeiBaoRenZhengJianTypeId = mGuanXiRenZhengJianTypeId;
                mEtBeiBaoDocumenNum.setText(mEtDocumentNum.getText().toString().trim());
                break;
            case "同投保人":
                mBeiBaoAddress = mTouBaoAddress;
                mBeiBaoPhone = mTouBaoPhone;
                mEtBeiBaoRen.setText(mEtTouBaoRen.getText().toString().trim());
                mBeiBaoRenZhengJianTypeId = mTouBaoRenZhengJianTypeId;
                mEtBeiBaoDocumenNum.setText(mEtTouBaoDocumenNum.getText().toString().trim());
                break;
            case "其他":
                mBeiBaoAddress = mEtBeiBaoAddress.getText().toString().trim();
                mBeiBaoPhone = mEtBeiBaoPhone.getText().toString().trim();
                if (MyStringUtil.isEmpty(mEtBeiBaoRen.getText().toString().trim())) {
                    MyToast.showToastSHORT("请先输入被保人");
                    return;
                }
                if (MyStringUtil.isEmpty(mTvBeiBaoDocumenType.getText().toString().trim())) {
                    MyToast.showToastSHORT("请先选择被保人证件类型");
                    return;
                }
                if (MyStringUtil.isEmpty(mEtBeiBaoDocumenNum.getText().toString().trim())) {
                    MyToast.showToastSHORT("请先输入被保人证件号");
                    return;
                }
                if (MyStringUtil.isEmpty(mBeiBaoAddress)) {
                    MyToast.showToastSHORT("请输入被保人地址");
                    return;
                }
                if (MyStringUtil.isEmpty(mBeiBaoPhone)) {
                    MyToast.showToastSHORT("请输入被保人电话");
                    return;
                }
                break;
        }

        // Request body: trialInsuranceVehicle holds the vehicle, and trialInsuranceApplicants
        // holds three parties in the order owner (insuredFlag "1"), TouBao ("3"), BeiBao ("2").
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObjectData = new JSONObject();
            // In type 1 these ids are still "", and in type 2 they come from the loaded vehicle,
            // so the server can match the saved record.
            jsonObjectData.put("id", mCarInfoId);
            jsonObjectData.put("trialId", mCarTrialId);
            jsonObjectData.put("licenseNo", mInsuredInfoBean.getVehicle().getLicenseNo());
            jsonObjectData.put("brandName", mEtCheXing.getText().toString().trim());
            jsonObjectData.put("modelCode", mInsuredInfoBean.getVehicle().getModelCode());
            jsonObjectData.put("frameNo", mEtVin.getText().toString().trim());
            jsonObjectData.put("engineNo", mEtMotor.getText().toString().trim());
            jsonObjectData.put("enrollDate", mTvDate.getText().toString().trim());
            jsonObjectData.put("issueYear", mInsuredInfoBean.getVehicle().getIssueYear());
            jsonObjectData.put("purchasePrice", mInsuredInfoBean.getVehicle().getPurchasePrice());
            jsonObjectData.put("seatCount", mInsuredInfoBean.getVehicle().getSeatCount());
            // This is sent from the label text while the date row is shown, and as "" otherwise.
            // The yes/no toggle only shows or hides the row and does not clear the label.
            jsonObjectData.put("transferDate", mLlGuoHuDate.getVisibility() == View.VISIBLE ? mTvGuoHuDate.getText().toString().trim() : "");
            // Displacement and curb weight are sent as "" when their text form fails isEmptyNaN.
            // In type 2 they come from optDouble, which gives NaN for a missing key, so this check
            // sees the text "NaN".
            if (MyStringUtil.isEmptyNaN(mInsuredInfoBean.getVehicle().getDisplacement() + "")) {
                jsonObjectData.put("displacement", "");
            } else {
                jsonObjectData.put("displacement", mInsuredInfoBean.getVehicle().getDisplacement());
            }
            if (MyStringUtil.isEmptyNaN(mInsuredInfoBean.getVehicle().getCurbWeight() + "")) {
                jsonObjectData.put("curbWeight", "");
            } else {
                jsonObjectData.put("curbWeight", mInsuredInfoBean.getVehicle().getCurbWeight());
            }
            // Tonnage is sent unchecked; in type 2 it comes from optInt and is 0 when the key was
            // missing.
            jsonObjectData.put("tonnage", mInsuredInfoBean.getVehicle().getTonnage());

            jsonObjectData.put("vehicleType", mInsuredInfoBean.getVehicle().getVehicleType());
            jsonObjectData.put("vehicleCategory", mInsuredInfoBean.getVehicle().getVehicleCategory());
            jsonObjectData.put("useNature", mInsuredInfoBean.getVehicle().getUseNature());
            jsonObjectData.put("attachNature", mInsuredInfoBean.getVehicle().getAttachNature());
            jsonObjectData.put("plateType", mInsuredInfoBean.getVehicle().getPlateType());
            jsonObjectData.put("plateColor", mInsuredInfoBean.getVehicle().getPlateColor());
            jsonObjectData.put("energyType", mInsuredInfoBean.getVehicle().getEnergyType());

            // Type 1 computes each start date from last year's end date, and type 2 sends back the
            // loaded ones. With no end date, the start is tomorrow via getTomoData. Otherwise,
            // when compareNowTime(endDate, 0) returns true, the start is the end date plus
            // 24*60*60 = 86400 seconds; when it returns false, the start is tomorrow again.
            if (mType == 1) {
                if (mInsuredInfoBean.getPolicy() != null) {
                    //没有交强险时候，使用第二天的时间
                    if (MyStringUtil.isEmpty(mInsuredInfoBean.getPolicy().getTciPolicyEndDate())) {
                        jsonObjectData.put("tciStartDate", MyDateUtil.getTomoData());
                    } else {
                        if (MyDateUtil.compareNowTime(mInsuredInfoBean.getPolicy().getTciPolicyEndDate(), 0)) {
                            // For example, an end date that getSecondsFromDate turns into S
                            // seconds gives getDateFromSeconds of the string form of S + 86400,
                            // one day after the end date.
                            jsonObjectData.put("tciStartDate", MyDateUtil.getDateFromSeconds(MyDateUtil.getSecondsFromDate(mInsuredInfoBean.getPolicy().getTciPolicyEndDate()) + 24 * 60 * 60 + ""));
                        } else {
                            jsonObjectData.put("tciStartDate", MyDateUtil.getTomoData());
                        }
                    }

                    //没有商业险时候，使用第二天的时间
                    if (MyStringUtil.isEmpty(mInsuredInfoBean.getPolicy().getVciPolicyEndDate())) {
                        jsonObjectData.put("vciStartDate", MyDateUtil.getTomoData());
                    } else {
                        if (MyDateUtil.compareNowTime(mInsuredInfoBean.getPolicy().getVciPolicyEndDate(), 0)) {
                            jsonObjectData.put("vciStartDate", MyDateUtil.getDateFromSeconds(MyDateUtil.getSecondsFromDate(mInsuredInfoBean.getPolicy().getVciPolicyEndDate()) + 24 * 60 * 60 + ""));
                        } else {
                            jsonObjectData.put("vciStartDate", MyDateUtil.getTomoData());
                        }
                    }
                } else {
                    // With no policy part at all, both start dates are tomorrow.
                    jsonObjectData.put("tciStartDate", MyDateUtil.getTomoData());
                    jsonObjectData.put("vciStartDate", MyDateUtil.getTomoData());
                }
            } else if (mType == 2) {
                // These are null until the type 2 load has succeeded; Android's JSONObject.put
                // with a null value removes the key instead of adding it.
                jsonObjectData.put("tciStartDate", mTciStartDate);
                jsonObjectData.put("vciStartDate", mVciStartDate);
            }

            // Comes from the intent, or from the loaded data in type 2.
            jsonObjectData.put("organizationId", mOrganizationId);

            JSONArray jsonArray = new JSONArray();
            // The owner entry reuses the ids of the insuredFlag "1" applicant in type 2 and sends
            // "" in type 1; birthday, sex, email and area fields are sent empty for every party.
            JSONObject guanxireren = new JSONObject();
            guanxireren.put("id", mGuanXiRenId);
            guanxireren.put("rowId", mGuanXiRenRowId);
            guanxireren.put("trialId", mGuanXiRenTrialId);
            guanxireren.put("insuredFlag", "1");
            guanxireren.put("name", mEtOwner.getText().toString().trim());
            guanxireren.put("certificateType", mGuanXiRenZhengJianTypeId);
            guanxireren.put("certificateNo", mEtDocumentNum.getText().toString().trim());
            guanxireren.put("address", mEtAddress.getText().toString().trim());
            guanxireren.put("phone", mEtPhone.getText().toString().trim());

            guanxireren.put("birthday", "");
            guanxireren.put("sex", "");
            guanxireren.put("email", "");
            guanxireren.put("areaName", "");
            guanxireren.put("areaCode", "");
            jsonArray.put(guanxireren);

            // The name and number come from the TouBao inputs, which the "同车主" case above
            // overwrote with owner data; the address and phone come from the values that case
            // settled.
            JSONObject toubaoren = new JSONObject();
            toubaoren.put("id", mTouBaoRenId);
            toubaoren.put("rowId", mTouBaoRenRowId);
            toubaoren.put("trialId", mTouBaoRenTrialId);
            toubaoren.put("insuredFlag", "3");
            toubaoren.put("name", mEtTouBaoRen.getText().toString().trim());
            toubaoren.put("certificateType", mTouBaoRenZhengJianTypeId);
            toubaoren.put("certificateNo", mEtTouBaoDocumenNum.getText().toString().trim());
            toubaoren.put("address", mTouBaoAddress);
            toubaoren.put("phone", mTouBaoPhone);

            toubaoren.put("birthday", "");
            toubaoren.put("sex", "");
            toubaoren.put("email", "");
            toubaoren.put("areaName", "");
            toubaoren.put("areaCode", "");
            jsonArray.put(toubaoren);

            // The BeiBao values are whatever the switch above settled, including the copies of
            // owner or TouBao data.
            JSONObject beibaoren = new JSONObject();
            beibaoren.put("id", mBeiBaoRenId);
            beibaoren.put("rowId", mBeiBaoRenRowId);
            beibaoren.put("trialId", mBeiBaoRenTrialId);
            beibaoren.put("insuredFlag", "2");
            beibaoren.put("name", mEtBeiBaoRen.getText().toString().trim());
            beibaoren.put("certificateType", mBeiBaoRenZhengJianTypeId);
            beibaoren.put("certificateNo", mEtBeiBaoDocumenNum.getText().toString().trim());
            beibaoren.put("address", mBeiBaoAddress);
            beibaoren.put("phone", mBeiBaoPhone);

            beibaoren.put("birthday", "");
            beibaoren.put("sex", "");
            beibaoren.put("email", "");
            beibaoren.put("areaName", "");
            beibaoren.put("areaCode", "");
            jsonArray.put(beibaoren);

            jsonObject.put("trialInsuranceVehicle", jsonObjectData);
            jsonObject.put("trialInsuranceApplicants", jsonArray);

            Log.i("param", jsonObject.toString());
            // The dialog is created only after the body is built, so a JSONException above leaves
            // no dialog open.
            mLoaging = LoadDialogUtils.createLoadingDialog(this, "正在加载");
            mvpPresenter.saveInsuredCarInfo(jsonObject.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches every registered tap by view id. The tracking call at the end is skipped by the
     * early returns, so those paths call SensorsDataAutoTrackHelper.trackViewOnClick themselves
     * before returning.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Model details needs a filled model input. It receives the current bean and
            // activityType 1 and is started with request code 402, whose 403 result
            // onActivityResult applies.
            case R.id.tv_insured_car_info_chexingmingxi:
                if (MyStringUtil.isEmpty(mEtCheXing.getText().toString().trim())) {
                    MyToast.showToastSHORT("请先输入品牌，查询车型。");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent intent = new Intent(this, InsuredCarModelDetailsActivity.class);
                intent.putExtra("insuredInfoBean", mInsuredInfoBean);
                intent.putExtra("activityType", 1);
                startActivityForResult(intent, 402);
                break;
            // The model list receives the typed brand, VIN, registration date and the bean. It
            // shares request code 402 with the details screen, and onActivityResult uses the
            // returned activityType to decide how many fields to copy back.
            case R.id.ll_insured_car_info_chexing:
                if (MyStringUtil.isEmpty(mEtCheXing.getText().toString().trim())) {
                    MyToast.showToastSHORT("请先输入品牌在选择车型");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent intentModel = new Intent(this, InsuredCarModelListActivity.class);
                intentModel.putExtra("brandName", mEtCheXing.getText().toString().trim());
                intentModel.putExtra("frameNo", mEtVin.getText().toString().trim());
                intentModel.putExtra("enrollDate", mTvDate.getText().toString().trim());
                intentModel.putExtra("insuredInfoBean", mInsuredInfoBean);

                startActivityForResult(intentModel, 402);
                break;
            // mDocumenType must be set before the request, because the picker callback in
            // onGetInsuredBasicsInfoSuccess reads it to choose the row. The dialog created after
            // the call is stored in mLoaging for the callbacks to close.
            case R.id.ll_insured_guanxiren_documen_type:
                mDocumenType = 1;
                mvpPresenter.getBasicsInfo();
                mLoaging = LoadDialogUtils.createLoadingDialog(this, "正在加载");
                break;
            case R.id.ll_insured_car_info_date:
                // The picker allows dates from "1900-01-01" up to DateUtils.getSysTimeStr(),
                // starts at the current label text, and writes the chosen date back formatted by
                // DateUtils.getTime; saveCarInfo then reads and sends that label as enrollDate.
                SelectUtils.showDayView(this, "时间选择", "1900-01-01", DateUtils.getSysTimeStr(),
                        mTvDate.getText().toString(), new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                mTvDate.setText(DateUtils.getTime(date));
                            }
                        });
                break;
            case R.id.ll_insured_car_info_guohu_date:
                // Same picker for the transfer date, with DateUtils.getSysTimeStr2() as the upper
                // bound.
                SelectUtils.showDayView(this, "时间选择", "1900-01-01", DateUtils.getSysTimeStr2(),
                        mTvGuoHuDate.getText().toString(), new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                mTvGuoHuDate.setText(DateUtils.getTime(date));
                            }
                        });
                break;

            // Same certificate flow for the TouBao row (2) and, below, the BeiBao row (3).
            case R.id.ll_insured_toubao_documen_type:
                mDocumenType = 2;
                mvpPresenter.getBasicsInfo();
                mLoaging = LoadDialogUtils.createLoadingDialog(this, "正在加载");
                break;
            case R.id.ll_insured_beibao_documen_type:
                mDocumenType = 3;
                mvpPresenter.getBasicsInfo();
                mLoaging = LoadDialogUtils.createLoadingDialog(this, "正在加载");
                break;

            case R.id.ll_insured_car_info_toubao:
                if (mTouBaoTypeTitleList != null) {
                    // Choosing "同车主" hides the TouBao section and copies the owner's name and type
                    // id. "其他" shows the section and clears the name, number and type id so they
                    // must be entered. The address and phone inputs are left as they are either
                    // way, and saveCarInfo copies the owner data again on submit.
                    new InsuredXiaLaPopupWindow(this, mTouBaoTypeTitleList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean insuredXiaLaBean) {
                            mTvTouBao.setText(insuredXiaLaBean.getValue() + "");
                            if (insuredXiaLaBean.getValue().equals("同车主")) {
                                mLlTouBaoRen.setVisibility(View.GONE);
                                mEtTouBaoRen.setText(mEtOwner.getText().toString().trim());
                                mTouBaoRenZhengJianTypeId = mGuanXiRenZhengJianTypeId;
                            } else {
                                mLlTouBaoRen.setVisibility(View.VISIBLE);
                                mEtTouBaoRen.setText("");
                                mEtTouBaoDocumenNum.setText("");
                                mTouBaoRenZhengJianTypeId = "";
                            }
                            popupWindow.dismiss();
                        }
                    });
                }
                break;
            case R.id.ll_insured_car_info_beibao:
                if (mBeiBaoBaoTypeTitleList != null) {
                    // BeiBao offers three choices. "同投保人" copies the TouBao name, number and type
                    // id as they are at this moment; a later TouBao change is only picked up when
                    // saveCarInfo copies again on submit.
                    new InsuredXiaLaPopupWindow(this, mBeiBaoBaoTypeTitleList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean insuredXiaLaBean) {
                            mTvBeiBao.setText(insuredXiaLaBean.getValue() + "");

                            if (insuredXiaLaBean.getValue().equals("同车主")) {
                                mLlBeiBaoRen.setVisibility(View.GONE);
                                mEtBeiBaoRen.setText(mEtOwner.getText().toString().trim());
                                mEtBeiBaoDocumenNum.setText(mEtDocumentNum.getText().toString().trim());
                                mBeiBaoRenZhengJianTypeId = mGuanXiRenZhengJianTypeId;

                            } else if (insuredXiaLaBean.getValue().equals("同投保人")) {
                                mLlBeiBaoRen.setVisibility(View.GONE);
                                mEtBeiBaoRen.setText(mEtTouBaoRen.getText().toString().trim());
                                mEtBeiBaoDocumenNum.setText(mEtTouBaoDocumenNum.getText().toString().trim());
                                mBeiBaoRenZhengJianTypeId = mTouBaoRenZhengJianTypeId;
                            } else {
                                mLlBeiBaoRen.setVisibility(View.VISIBLE);
                                mEtBeiBaoRen.setText("");
                                mEtBeiBaoDocumenNum.setText("");
                                mBeiBaoRenZhengJianTypeId = "";
                            }

                            // TouBao section visibility is re-applied from its own label after
                            // every BeiBao choice.
                            if (mTvTouBao.getText().toString().trim().equals("同车主")) {
                                mLlTouBaoRen.setVisibility(View.GONE);
                            } else {
                                mLlTouBaoRen.setVisibility(View.VISIBLE);
                            }
                            popupWindow.dismiss();
                        }
                    });
                }
                break;
            // Selecting "yes" swaps the colours, locks this button until "no" is chosen, and shows
            // the date row that saveCarInfo reads.
            case R.id.tv_insured_car_info_guohu_yes:
                mTvGuoHuYes.setClickable(false);
                mTvGuoHuNo.setClickable(true);

                mTvGuoHuYes.setBackgroundColor(getResources().getColor(R.color.red_d0393c));
                mTvGuoHuYes.setTextColor(getResources().getColor(R.color.white));
                mTvGuoHuNo.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
                mTvGuoHuNo.setTextColor(getResources().getColor(R.color.color_ff333333));

                mLlGuoHuDate.setVisibility(View.VISIBLE);
                break;
            // Mirror of the "yes" case: "no" becomes the locked, highlighted button and the date
            // row is hidden.
            case R.id.tv_insured_car_info_guohu_no:
                mTvGuoHuYes.setClickable(true);
                mTvGuoHuNo.setClickable(false);

                mTvGuoHuYes.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
                mTvGuoHuYes.setTextColor(getResources().getColor(R.color.color_ff333333));
                mTvGuoHuNo.setBackgroundColor(getResources().getColor(R.color.red_d0393c));
                mTvGuoHuNo.setTextColor(getResources().getColor(R.color.white));

                mLlGuoHuDate.setVisibility(View.GONE);
                break;
            // All validation and sending happen in saveCarInfo.
            case R.id.tv_insured_car_info_submit:
                saveCarInfo();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only results with request code 402 and result code 403 are used. Eight vehicle attributes
     * edited on the model screens are always copied into mInsuredInfoBean. When activityType is 2,
     * the model identity (displacement, model code, brand name, price, issue year, JyModelCode) is
     * copied too, and the model input shows the new brand name. All other bean fields and inputs
     * are kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 402 && resultCode == 403) {
            // activityType defaults to 0 when absent, which copies only the first eight fields.
            int activityType = data.getIntExtra("activityType", 0);
            InsuredInfoBean insuredInfoBean = (InsuredInfoBean) data.getSerializableExtra("carModelDetails");

            mInsuredInfoBean.getVehicle().setVehicleType(insuredInfoBean.getVehicle().getVehicleType());
            mInsuredInfoBean.getVehicle().setVehicleCategory(insuredInfoBean.getVehicle().getVehicleCategory());
            mInsuredInfoBean.getVehicle().setUseNature(insuredInfoBean.getVehicle().getUseNature());
            mInsuredInfoBean.getVehicle().setAttachNature(insuredInfoBean.getVehicle().getAttachNature());
            mInsuredInfoBean.getVehicle().setPlateType(insuredInfoBean.getVehicle().getPlateType());
            mInsuredInfoBean.getVehicle().setPlateColor(insuredInfoBean.getVehicle().getPlateColor());
            mInsuredInfoBean.getVehicle().setEnergyType(insuredInfoBean.getVehicle().getEnergyType());
            mInsuredInfoBean.getVehicle().setSeatCount(insuredInfoBean.getVehicle().getSeatCount());

            if (activityType == 2) {

                mInsuredInfoBean.getVehicle().setDisplacement(insuredInfoBean.getVehicle().getDisplacement());
                mInsuredInfoBean.getVehicle().setModelCode(insuredInfoBean.getVehicle().getModelCode());
                mInsuredInfoBean.getVehicle().setBrandName(insuredInfoBean.getVehicle().getBrandName());
                mEtCheXing.setText(insuredInfoBean.getVehicle().getBrandName());
                mInsuredInfoBean.getVehicle().setPurchasePrice(insuredInfoBean.getVehicle().getPurchasePrice());
                mInsuredInfoBean.getVehicle().setIssueYear(insuredInfoBean.getVehicle().getIssueYear());
                mInsuredInfoBean.getVehicle().setJyModelCode(insuredInfoBean.getVehicle().getJyModelCode());
            }
        }
    }

    /**
     * Closes the dialog, then builds one InsuredBasicsBean from the four certificate type arrays,
     * keeping each entry's name and value, and opens InsuredXiaLaTwoPopupWindow with it. The
     * picked key is applied to the row recorded in mDocumenType. A status other than 200 shows the
     * server's "mes" text instead, and a missing array makes getJSONArray throw JSONException,
     * which is caught and printed, so no picker appears.
     */
    @Override
    public void onGetInsuredBasicsInfoSuccess(Object object) {
        LoadDialogUtils.closeDialog(mLoaging);
        // Cleared first so the picker always receives exactly one bean, even after repeated taps.
        mInsuredBasicsList.clear();
        try {
            JSONObject jsonObject = (JSONObject) object;
            // Status and message are read with opt getters, so a missing status counts as 0 and
            // the toast shows the "mes" text, or "" when that is missing too.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes") + "");
            } else {
                InsuredBasicsBean insuredBasicsBean = new InsuredBasicsBean();

                JSONArray jsonArrayInsuranceCompanyName = jsonObject.getJSONArray("CertificateTypeList");
                List<InsuredBasicsBean.CertificateTypeListBean> certificateTypeListBeanList = new ArrayList<>();

                for (int i = 0; i < jsonArrayInsuranceCompanyName.length(); i++) {
                    JSONObject jsonObject2 = jsonArrayInsuranceCompanyName.getJSONObject(i);
                    InsuredBasicsBean.CertificateTypeListBean certificateTypeListBean = new InsuredBasicsBean.CertificateTypeListBean();
                    certificateTypeListBean.setName(jsonObject2.optString("name"));
                    certificateTypeListBean.setValue(jsonObject2.optString("value"));
                    certificateTypeListBeanList.add(certificateTypeListBean);
                }
                insuredBasicsBean.setCertificateTypeList(certificateTypeListBeanList);

                JSONArray jsonArrayBusinessCarPersonalType = jsonObject.getJSONArray("CertificateTypeListOne");
                List<InsuredBasicsBean.CertificateTypeListOneBean> certificateTypeListOneBeanList = new ArrayList<>();

                for (int i = 0; i < jsonArrayBusinessCarPersonalType.length(); i++) {
                    JSONObject jsonObject2 = jsonArrayBusinessCarPersonalType.getJSONObject(i);
                    InsuredBasicsBean.CertificateTypeListOneBean certificateTypeListOneBean = new InsuredBasicsBean.CertificateTypeListOneBean();
                    certificateTypeListOneBean.setName(jsonObject2.optString("name"));
                    certificateTypeListOneBean.setValue(jsonObject2.optString("value"));
                    certificateTypeListOneBeanList.add(certificateTypeListOneBean);
                }
                insuredBasicsBean.setCertificateTypeListOne(certificateTypeListOneBeanList);

                JSONArray jsonArrayBusinessCarOrganizationType = jsonObject.getJSONArray("CertificateTypeListTwo");
                List<InsuredBasicsBean.CertificateTypeListTwoBean> certificateTypeListTwoBeanList = new ArrayList<>();

                for (int i = 0; i < jsonArrayBusinessCarOrganizationType.length(); i++) {
                    JSONObject jsonObject2 = jsonArrayBusinessCarOrganizationType.getJSONObject(i);
                    InsuredBasicsBean.CertificateTypeListTwoBean certificateTypeListTwoBean = new InsuredBasicsBean.CertificateTypeListTwoBean();
                    certificateTypeListTwoBean.setName(jsonObject2.optString("name"));
                    certificateTypeListTwoBean.setValue(jsonObject2.optString("value"));
                    certificateTypeListTwoBeanList.add(certificateTypeListTwoBean);

                }
                insuredBasicsBean.setCertificateTypeListTwo(certificateTypeListTwoBeanList);

                JSONArray jsonArrayBusinessCarPersonalType3 = jsonObject.getJSONArray("CertificateTypeListThree");
                List<InsuredBasicsBean.CertificateTypeListThreeBean> certificateTypeListThreeBeanList = new ArrayList<>();

                for (int i = 0; i < jsonArrayBusinessCarPersonalType3.length(); i++) {
                    JSONObject jsonObject2 = jsonArrayBusinessCarPersonalType3.getJSONObject(i);
                    InsuredBasicsBean.CertificateTypeListThreeBean certificateTypeListThreeBean = new InsuredBasicsBean.CertificateTypeListThreeBean();
                    certificateTypeListThreeBean.setName(jsonObject2.optString("name"));
                    certificateTypeListThreeBean.setValue(jsonObject2.optString("value"));
                    certificateTypeListThreeBeanList.add(certificateTypeListThreeBean);

                }
                insuredBasicsBean.setCertificateTypeListThree(certificateTypeListThreeBeanList);

                mInsuredBasicsList.add(insuredBasicsBean);

                new InsuredXiaLaTwoPopupWindow(this, mInsuredBasicsList, new InsuredXiaLaTwoPopupWindow.OnViewItemClickListener() {
                    @Override
                    public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean insuredXiaLaBean) {

                        // mDocumenType is read when an item is picked, not when the popup opens,
                        // so it still has to hold the value set by the tap that started this
                        // request.
                        setDocmentType(insuredXiaLaBean.getKey(), mDocumenType);
                        popupWindow.dismiss();
                    }
                });
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only closes the dialog; no message is shown and the form stays unchanged.
     */
    @Override
    public void onGetInsuredBasicsInfoError(Throwable throwable) {
        LoadDialogUtils.closeDialog(mLoaging);
    }

    /**
     * On status 200, reads the saved vehicle from trialInsuranceVehicle and moves on. Type 1 opens
     * InsuredSchemeActivity with the ids, price, dates and current bean; type 2 opens
     * InsuredQuotedPriceActivity with just the trialId. This method does not call finish, so this
     * screen stays in the back stack.
     */
    @Override
    public void onSaveInsuredCarInfoSuccess(Object object) {
        LoadDialogUtils.closeDialog(mLoaging);
        try {
            JSONObject jsonObject = (JSONObject) object;
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes") + "");
            } else {
                JSONObject jsonObject1 = jsonObject.getJSONObject("trialInsuranceVehicle");
                String trialId = jsonObject1.optString("trialId");

                if (mType == 1) {
                    // optInt gives 0 and optDouble gives NaN when a key is missing, and those
                    // values are passed on as they are.
                    int id = jsonObject1.optInt("id");
                    double purchasePrice = jsonObject1.optDouble("purchasePrice");

                    String tciStartDate = jsonObject1.optString("tciStartDate");
                    String vciStartDate = jsonObject1.optString("vciStartDate");
                    String enrollDate = jsonObject1.optString("enrollDate");
                    Intent intent = new Intent(this, InsuredSchemeActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("trialId", trialId);
                    intent.putExtra("id", id);
                    intent.putExtra("purchasePrice", purchasePrice);
                    intent.putExtra("tciStartDate", tciStartDate);
                    intent.putExtra("vciStartDate", vciStartDate);
                    intent.putExtra("enrollDate", enrollDate);
                    intent.putExtra("insuredInfoBean", mInsuredInfoBean);
                    startActivity(intent);

                } else if (mType == 2) {
                    Intent intent = new Intent(this, InsuredQuotedPriceActivity.class);
                    intent.putExtra("trialId", trialId);
                    startActivity(intent);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only closes the dialog; the form keeps its values so the user can submit again.
     */
    @Override
    public void onSaveInsuredCarInfoError(Throwable throwable) {
        LoadDialogUtils.closeDialog(mLoaging);
    }

    /**
     * Fills the form from a saved trial. It builds a new bean holding only a vehicle part, records
     * the server ids needed to update the same rows on save, and fills the three parties from
     * "applicants" by insuredFlag: "1" owner, "2" BeiBao, "3" TouBao. The TouBao and BeiBao
     * dropdown labels are then derived by comparing names. Applicants with any other flag are
     * ignored.
     */
    @Override
    public void onGetQueryBaseInfoSuccess(Object object) {
        LoadDialogUtils.closeDialog(mLoaging);
        try {
            JSONObject jsonObject = (JSONObject) object;
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes") + "");
            } else {
                JSONObject jsonObject1 = jsonObject.getJSONObject("vehicleInfo");
                // Replacing the bean drops any vehicle attributes set before the load finished.
                mInsuredInfoBean = new InsuredInfoBean();
                mOrganizationId = jsonObject1.optString("organizationId");
                InsuredInfoBean.VehicleBean vehicleBean = new InsuredInfoBean.VehicleBean();
                // optInt("id") + "" gives "0" when the id is missing.
                mCarInfoId = jsonObject1.optInt("id") + "";
                mCarTrialId = jsonObject1.optString("trialId");
                mTvDate.setText(jsonObject1.optString("enrollDate"));
                mEtCheXing.setText(jsonObject1.optString("brandName"));
                mEtVin.setText(jsonObject1.optString("frameNo"));
                mEtMotor.setText(jsonObject1.optString("engineNo"));
                vehicleBean.setLicenseNo(jsonObject1.optString("licenseNo"));
                vehicleBean.setModelCode(jsonObject1.optString("modelCode"));
                vehicleBean.setIssueYear(jsonObject1.optString("issueYear"));
                vehicleBean.setPurchasePrice(jsonObject1.optString("purchasePrice"));
                vehicleBean.setSeatCount(jsonObject1.optString("seatCount"));
                vehicleBean.setTransferDate(jsonObject1.optString("transferDate"));

                // optDouble gives NaN and optInt gives 0 for missing keys; saveCarInfo checks the
                // text of displacement and curb weight with isEmptyNaN before sending.
                vehicleBean.setDisplacement(jsonObject1.optDouble("displacement"));
                vehicleBean.setCurbWeight(jsonObject1.optDouble("curbWeight"));
                vehicleBean.setTonnage(jsonObject1.optInt("tonnage"));
                vehicleBean.setVehicleType(jsonObject1.optString("vehicleType"));
                vehicleBean.setVehicleCategory(jsonObject1.optString("vehicleCategory"));
                vehicleBean.setUseNature(jsonObject1.optString("useNature"));
                vehicleBean.setAttachNature(jsonObject1.optString("attachNature"));
                vehicleBean.setPlateType(jsonObject1.optString("plateType"));
                vehicleBean.setPlateColor(jsonObject1.optString("plateColor"));
                vehicleBean.setEnergyType(jsonObject1.optString("energyType"));
                // Same GuoHu selection as in processLogic, driven by the server's transferDate;
                // optString gives "" for a missing key.
                if (MyStringUtil.isEmpty(jsonObject1.optString("transferDate"))) {
                    mTvGuoHuYes.setClickable(true);
                    mTvGuoHuNo.setClickable(false);

                    mTvGuoHuYes.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
                    mTvGuoHuYes.setTextColor(getResources().getColor(R.color.color_ff333333));
                    mTvGuoHuNo.setBackgroundColor(getResources().getColor(R.color.red_d0393c));
                    mTvGuoHuNo.setTextColor(getResources().getColor(R.color.white));

                    mLlGuoHuDate.setVisibility(View.GONE);
                } else {
                    mTvGuoHuYes.setClickable(false);
                    mTvGuoHuNo.setClickable(true);

                    mTvGuoHuYes.setBackgroundColor(getResources().getColor(R.color.red_d0393c));
                    mTvGuoHuYes.setTextColor(getResources().getColor(R.color.white));
                    mTvGuoHuNo.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
                    mTvGuoHuNo.setTextColor(getResources().getColor(R.color.color_ff333333));

                    mLlGuoHuDate.setVisibility(View.VISIBLE);
                    mTvGuoHuDate.setText(jsonObject1.optString("transferDate"));
                }
                mInsuredInfoBean.setVehicle(vehicleBean);

                JSONArray jsonArray = jsonObject.getJSONArray("applicants");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectApplicant = jsonArray.getJSONObject(i);

                    switch (jsonObjectApplicant.optString("insuredFlag")) {
                        case "1":
                            // The type id is stored directly before setDocmentType runs, so a code
                            // that setDocmentType has no case for is still kept and sent on save;
                            // only the label stays unchanged in that case.
                            mGuanXiRenId = jsonObjectApplicant.optInt("id") + "";
                            mGuanXiRenRowId = jsonObjectApplicant.optString("rowId");
                            mGuanXiRenTrialId = jsonObjectApplicant.optString("trialId");
                            mGuanXiRenZhengJianTypeId = jsonObjectApplicant.optString("certificateType");

                            mEtOwner.setText(jsonObjectApplicant.optString("name"));
                            setDocmentType(jsonObjectApplicant.optString("certificateType"), 1);
                            mEtDocumentNum.setText(jsonObjectApplicant.optString("certificateNo"));
                            mEtAddress.setText(jsonObjectApplicant.optString("address"));
                            mEtPhone.setText(jsonObjectApplicant.optString("phone"));
                            break;
                        case "2":
                            mBeiBaoRenId = jsonObjectApplicant.optInt("id") + "";
                            mBeiBaoRenRowId = jsonObjectApplicant.optString("rowId");
                            mBeiBaoRenTrialId = jsonObjectApplicant.optString("trialId");
                            mBeiBaoRenZhengJianTypeId = jsonObjectApplicant.optString("certificateType");
                            // Address and phone go both into the fields that saveCarInfo may reuse
                            // and into the visible inputs.
                            mBeiBaoAddress = jsonObjectApplicant.optString("address");
                            mBeiBaoPhone = jsonObjectApplicant.optString("phone");
                            mEtBeiBaoAddress.setText(mBeiBaoAddress);
                            mEtBeiBaoPhone.setText(mBeiBaoPhone);

                            mEtBeiBaoRen.setText(jsonObjectApplicant.optString("name"));
                            setDocmentType(jsonObjectApplicant.optString("certificateType"), 3);
                            mEtBeiBaoDocumenNum.setText(jsonObjectApplicant.optString("certificateNo"));
                            break;
                        case "3":
                            mTouBaoRenId = jsonObjectApplicant.optInt("id") + "";
                            mTouBaoRenRowId = jsonObjectApplicant.optString("rowId");
                            mTouBaoRenTrialId = jsonObjectApplicant.optString("trialId");
                            mTouBaoRenZhengJianTypeId = jsonObjectApplicant.optString("certificateType");
                            mTouBaoAddress = jsonObjectApplicant.optString("address");
                            mTouBaoPhone = jsonObjectApplicant.optString("phone");
                            mEtTouBaoAddress.setText(mTouBaoAddress);
                            mEtTouBaoPhone.setText(mTouBaoPhone);

                            mEtTouBaoRen.setText(jsonObjectApplicant.optString("name"));
                            setDocmentType(jsonObjectApplicant.optString("certificateType"), 2);
                            mEtTouBaoDocumenNum.setText(jsonObjectApplicant.optString("certificateNo"));
                            break;
                    }
                }

                // Labels are derived from names only: a TouBao name equal to the owner's gives
                // "同车主", otherwise "其他". BeiBao is compared with the owner first, then with
                // TouBao. For example, owner "A", TouBao "B" and BeiBao "B" give "其他" and "同投保人".
                if (mEtOwner.getText().toString().trim().equals(mEtTouBaoRen.getText().toString().trim())) {
                    mTvTouBao.setText("同车主");
                    mLlTouBaoRen.setVisibility(View.GONE);
                    mEtTouBaoRen.setText(mEtOwner.getText().toString().trim());
                } else {
                    mTvTouBao.setText("其他");
                    mLlTouBaoRen.setVisibility(View.VISIBLE);
                }
                // Choosing "同车主" or "同投保人" here overwrites the BeiBao number input with the copied
                // party's number; the loaded BeiBao address and phone stay in their fields and
                // inputs.
                if (mEtBeiBaoRen.getText().toString().trim().equals(mEtOwner.getText().toString().trim())) {
                    mTvBeiBao.setText("同车主");
                    mLlBeiBaoRen.setVisibility(View.GONE);
                    mEtBeiBaoRen.setText(mEtOwner.getText().toString().trim());
                    mEtBeiBaoDocumenNum.setText(mEtDocumentNum.getText().toString().trim());
                } else if (mEtBeiBaoRen.getText().toString().trim().equals(mEtTouBaoRen.getText().toString().trim())) {
                    mTvBeiBao.setText("同投保人");
                    mLlBeiBaoRen.setVisibility(View.GONE);
                    mEtBeiBaoRen.setText(mEtTouBaoRen.getText().toString().trim());
                    mEtBeiBaoDocumenNum.setText(mEtTouBaoDocumenNum.getText().toString().trim());
                } else {
                    mTvBeiBao.setText("其他");
                    mLlBeiBaoRen.setVisibility(View.VISIBLE);
                }
                // Re-applies TouBao section visibility from the label set just above.
                if (mTvTouBao.getText().toString().trim().equals("同车主")) {
                    mLlTouBaoRen.setVisibility(View.GONE);
                } else {
                    mLlTouBaoRen.setVisibility(View.VISIBLE);
                }

                // Kept for saveCarInfo, which sends them back unchanged in type 2.
                mTciStartDate = jsonObject1.optString("tciStartDate");
                mVciStartDate = jsonObject1.optString("vciStartDate");
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only closes the dialog; the form keeps whatever it showed before the load.
     */
    @Override
    public void onGetQueryBaseInfoError(Throwable throwable) {
        LoadDialogUtils.closeDialog(mLoaging);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
