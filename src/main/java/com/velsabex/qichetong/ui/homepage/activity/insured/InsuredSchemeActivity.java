/*
 * Lets the user choose which car-insurance covers, limits and deductible rates go into a trial
 * quote, saves that choice to the server and then opens the quoted-price screen. The screen starts
 * from one of two sources. For type 1 it uses an InsuredInfoBean and dates passed in the Intent.
 * For type 2 it asks the server for the trial by its id. Either way, risk codes become checked
 * boxes, stored codes and display labels, and the vehicle's actual price is requested afterwards.
 * The checkbox handler enforces dependencies between the four main covers and their add-ons,
 * clearing or refusing add-ons whose main cover is unchecked. Tapping a limit field sets mBaseType
 * before fetching option lists; the response and the later pick both read mBaseType, and
 * saveInsuredInfo turns each cover with a non-empty code into one JSON item.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.suke.widget.SwitchButton;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredInfoBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.presenter.homepage.insured.InsuredSchemePresenter;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredSunShiXianPopupWindow;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredXiaLaPopupWindow;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleTextView;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insured.InsuredSchemeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two onCheckedChanged overloads are told apart only by parameter type. The SwitchButton one
 * serves the compulsory and commercial policy switches. The CompoundButton one serves every cover
 * checkbox registered in setListener. The presenter reports its results through the
 * InsuredSchemeView success and error callbacks near the end of the class.
 */
public class InsuredSchemeActivity extends BaseMvpActivity<InsuredSchemePresenter> implements InsuredSchemeView,
        SwitchButton.OnCheckedChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Entry mode from the Intent extra type. 1 fills the screen from Intent data, 2 loads it from
     * the server using mTrialId, and any other value, including the default 0, leaves every box
     * unchecked with no request.
     */
    private int mType;
    /**
     * Trial id from the Intent. It is the key of the type 2 query, the top-level trialId of the
     * save body, and the extra handed to InsuredQuotedPriceActivity after a successful save.
     */
    private String mTrialId;
    /**
     * One option list shared by every dropdown. Each basics response clears it and then fills it
     * from the array that mBaseType selects, so a popup only ever shows the options of the latest
     * response.
     */
    private List<InsuredXiaLaBean> mTitleList = new ArrayList<>();

    /**
     * Vehicle actual price from the price calculation. It stays 0.0 until that response arrives
     * and is passed unchanged to the loss-cover popup, so opening the popup early shows it with a
     * zero price.
     */
    private double mActualPrice;

    private LinearLayout mLlJiaoQiangXian;
    private TextView mTvJiaoQiangXian;
    private SwitchButton mSwbJiaoQiangXian;
    private TextView mTvJiaoQiangXianDateTitle;
    private TextView mTvJiaoQiangXianDate;
    private ImageView mIvJiaoQiangXianDate;
    private LinearLayout mLlShangYeXian;
    private TextView mTvShangYeXian;
    private SwitchButton mSwbShangYeXian;
    private TextView mTvShangYeXianDateTitle;
    private TextView mTvShangYeXianDate;
    private ImageView mIvShangYeXianDate;
    private TextView mTvZhuXian;

    /**
     * Per-cover state below follows one pattern. A non-empty Code means the cover is selected and
     * will be sent. Id, RowId and TrialId echo the server row from the type 2 load. Key holds the
     * chosen limit or rate text sent with the item.
     */
    private String mXiuLiCode = "";
    private String mXiuLiId;
    private String mXiuLiRowId;
    private String mXiuLiTrialId = "";
    private String mYiBaoChengKeKey = "";

    //********************************基础险************************************
    private CheckBox mCbJiDongChe;
    private TextView mTvJiDongChe;
    private HaveTitleTextView mHttvJiDongChe;
    private CheckBox mCbDiSanZhe;
    private TextView mTvDiSanZhe;
    private HaveTitleTextView mHttvDiSanZhe;
    private CheckBox mCbSiJiZeRen;
    private TextView mTvSiJiZeRen;
    private HaveTitleTextView mHttvSiJiZeRen;
    private CheckBox mCbChengKe;
    private TextView mTvChengKe;
    private HaveTitleTextView mHttvChengKe;
    private CheckBox mCbCheLun;
    private TextView mTvCheLun;
    private TextView mTvFuJia;
    private HaveTitleTextView mHttvCheLun;
    private CheckBox mCbXiuLi;
    private TextView mTvXiuLi;
    private CheckBox mCbCheShenHuaHen;
    private TextView mTvCheShenHuaHen;
    private HaveTitleTextView mHttvCheShenHuaHen;
    private CheckBox mCbFaDongJi;
    private TextView mTvFaDongJi;
    private CheckBox mCbSanZheJieJiaRi;
    private TextView mTvSanZheJieJiaRi;
    private CheckBox mCbJingShenSanZhe;
    private TextView mTvJingShenSanZhe;
    private HaveTitleTextView mHttvJingShenSanZhe;
    private CheckBox mCbJingShenSiJi;
    private TextView mTvJingShenSiJi;
    private HaveTitleTextView mHttvJingShenSiJi;
    private CheckBox mCbJingShenChengKe;
    private TextView mTvJingShenChengKe;
    private HaveTitleTextView mHttvJingShenChengKe;
    private CheckBox mCbYiBaoSanZhe;
    private TextView mTvYiBaoSanZhe;
    private HaveTitleTextView mHttvYiBaoSanZhe;
    private CheckBox mCbYiBaoSiJi;
    private TextView mTvYiBaoSiJi;
    private HaveTitleTextView mHttvYiBaoSiJi;
    private CheckBox mCbYiBaoChengKe;
    private TextView mTvYiBaoChengKe;
    private HaveTitleTextView mHttvYiBaoChengKe;
    private CheckBox mCbDaoLuJiuYuan;
    private TextView mTvDaoLuJiuYuan;
    private CheckBox mCbCheLiangJianCe;
    private TextView mTvCheLiangJianCe;
    private CheckBox mCbDaiWeiJiaShi;
    private TextView mTvDaiWeiJiaShi;
    private CheckBox mCbDaiWeiSongJian;
    private TextView mTvDaiWeiSongJian;
    private CheckBox mCbMianPeiCar;
    private TextView mTvMianPeiCar;
    private HaveTitleTextView mHttvMianPeiCar;
    private CheckBox mCbMianPeiSanZhe;
    private TextView mTvMianPeiSanZhe;
    private HaveTitleTextView mHttvMianPeiSanZhe;
    private CheckBox mCbMianPeiSiJi;
    private TextView mTvMianPeiSiJi;
    private HaveTitleTextView mHttvMianPeiSiJi;
    private CheckBox mCbMianPeiChengKe;
    private TextView mTvMianPeiChengKe;
    private HaveTitleTextView mHttvMianPeiChengKe;
    private TextView mTvSubmit;

    /**
     * Whether the compulsory and commercial policies are on. saveInsuredInfo sends each policy's
     * start date only while its flag is true and an empty string otherwise. The switches and the
     * type 2 loader keep these flags in step.
     */
    private boolean mJiaoQiangXian = true;
    private boolean mShangYeQian = true;

    /**
     * Handle to the most recent loading dialog. Every request helper overwrites it, and every
     * success or error callback closes whichever dialog it points to at that moment.
     */
    private Dialog mLoaging;
    /**
     * Makes the type 2 load request the price only once. It is cleared right after the first
     * request from onGetQueryBaseInfoSuccess.
     */
    private boolean mJiSuan = true;

    //*******************************车辆损失************************
    private String mJiDongId;
    private String mJiDongRowId;
    private String mJiDongTrialId;
    private String mJiDongCode;
    //---第三者责任----------------------
    private String mDiSanZheId;
    private String mDiSanZheRowId;
    private String mDiSanZheTrialId;
    private String mDiSanZheCode;
    private String mDiSanZheKey;//----------第三者责任赔付金额

    //---------------------------司机责任-----------
    private String mSiJiZeRenId;
    private String mSiJiZeRenRowId;
    private String mSiJiZeRenTrialId;
    private String mSiJiZeRenCode;
    private String mSiJiZeRenKey;

    //----------------------乘客责任--------------------
    private String mChengKeZeRenId;
    private String mChengKeZeRenRowId;
    private String mChengKeZeRenTrialId;
    private String mChengKeZeRenCode;
    private String mChengKeZeRenKey;
    //----------------车身划痕---------------------
    private String mCheShenHuaHenId;
    private String mCheShenHuaHenRowId;
    private String mCheShenHuaHenTrialId;
    private String mCheShenHuaHenCode;
    private String mCheShenHuaHenKey;

    //----------------------车轮-----------------------------
    private String mCheLunId;
    private String mCheLunRowId;
    private String mCheLunTrialId;
    private String mCheLunCode;
    private String mCheLunKey;

    //------------------------发动机涉水损失险
    private String mFaDongJiId;
    private String mFaDongJiRowId;
    private String mFaDongJiTrialId;
    private String mFaDongJiCode;

    //-------------------------三责节假日
    private String mSanZheJieJiaRiId;
    private String mSanZheJieJiaRiRowId;
    private String mSanZheJieJiaRiTrialId;
    private String mSanZheJieJiaRiCode;

    //--------------------精神损失险----------三责
    private String mJingShenSanZheId;
    private String mJingShenSanZheRowId;
    private String mJingShenSanZheTrialId;
    private String mJingShenSanZheCode;
    private String mJingShenSanZheKey;

    //--------------------精神损失险---------------司机-
    private String mJingShenSiJiId;
    private String mJingShenSiJiRowId;
    private String mJingShenSiJiTrialId;
    private String mJingShenSiJiCode;
    private String mJingShenSiJiKey;

    //---------------------精神损失险--------------乘客----------
    private String mJingShenChengKeId;
    private String mJingShenChengKeRowId;
    private String mJingShenChengKeTrialId;
    private String mJingShenChengKeCode;
    private String mJingShenChengkeKey;

    //-----------------------------医保外医疗乘客---------
    private String mYiBaoChengKeId;
    private String mYiBaoChengKeRowId;
    private String mYiBaoChengKeTrialId;
    private String mYiBaoChengKeCode;

    private String mYiBaoSanZheId;
    private String mYiBaoSanZheRowId;
    private String mYiBaoSanZheTrialId;
    private String mYiBaoSanZheCode;
    private String mYiBaoSanZheKey;

    //-------------------------------司机医保外医疗责任
    private String mYiBaoSiJiId;
    private String mYiBaoSiJiRowId;
    private String mYiBaoSiJiTrialId;
    private String mYiBaoSiJiCode;
    private String mYiBaoSiJiKey;

    //-------------------道路救援-----------
    private String mDaoLuJiuYuanCode;
    private String mDaoLuJiuYuanId;
    private String mDaoLuJiuYuanRowId;
    private String mDaoLuJiuYuanTrialId;

    //---------------车辆检测---------
    private String mCarJianCeCode;
    private String mCarJianCeId;
    private String mCarJianCeRowId;
    private String mCarJianCeTrialId;

    private String mDaiWeiJiaShiCode;
    private String mDaiWeiJiaShiId;
    private String mDaiWeiJiaShiRowId;
    private String mDaiWeiJiaShiTrialId;
    //--------------------代为送检
    private String mDaiWeiSongJianCode;
    private String mDaiWeiSongJianId;
    private String mDaiWeiSongJianRowId;
    private String mDaiWeiSongJianTrialId;

    /**
     * Chooses which limit field a dropdown request belongs to, from 1 to 15. onClick sets it
     * before getBaseXiaLa. onGetInsuredBasicsInfoSuccess and setXiaLaType read it later, so a
     * second tap before the first response makes both use the newer code.
     */
    private int mBaseType;


    /**
     * The four deductible covers keep a rate rather than an amount in their Key, such as the text
     * 0.1. saveInsuredInfo sends that text under deductibleRate.
     */
    private String mMianPeiCarCode;
    private String mMianPeiCarId;
    private String mMianPeiCarRowId;
    private String mMianPeiCarTrialId;
    private String mMianPeiCarKey;

    private String mMianPeiSanZheCode;
    private String mMianPeiSanZheId;
    private String mMianPeiSanZheRowId;
    private String mMianPeiSanZheTrialId;
    private String mMianPeiSanZheKey;

    private String mMianPeiSiJiCode;
    private String mMianPeiSiJiId;
    private String mMianPeiSiJiRowId;
    private String mMianPeiSiJiTrialId;
    private String mMianPeiSiJiKey;

    private String mMianPeiChengKeCode;
    private String mMianPeiChengKeId;
    private String mMianPeiChengKeRowId;
    private String mMianPeiChengKeTrialId;
    private String mMianPeiChengKeKey;


    @Override
    protected InsuredSchemePresenter createPresenter() {
        // Passes this activity as the view whose success and error callbacks receive the
        // presenter's results for all four requests made here.
        return new InsuredSchemePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Every get(R.id...) call in bindViews relies on ids defined in this layout.
        setContentView(R.layout.activity_insured_scheme);
    }

    /**
     * Reads the entry mode and trial id from the Intent, sets the title, binds each row's
     * checkbox, label and limit field by id, and then calls initView, which needs all of those
     * fields to be bound already.
     */
    @Override
    protected void bindViews() {
        mType = getIntent().getIntExtra("type", 0);
        mTrialId = getIntent().getStringExtra("trialId");
        getIntent().getIntExtra("id", -1);
        initTitleBar();
        ViewInitUtil.getFocus(commonTitle);
        commonTitle.setText("选择险种");
        // The two date rows receive the date-picker taps in onClick, and the policy switches hide
        // or show them.
        mLlJiaoQiangXian = get(R.id.ll_insured_scheme_jiaoqiangxian_date);
        mTvJiaoQiangXian = get(R.id.tv_insured_scheme_jiaoqiangxian);
        mSwbJiaoQiangXian = get(R.id.swb_insured_scheme_jiaoqiangxian);
        mTvJiaoQiangXianDateTitle = get(R.id.tv_insured_scheme_jiaoqiangxian_date_title);
        mTvJiaoQiangXianDate = get(R.id.tv_insured_scheme_jiaoqiangxian_date);
        mIvJiaoQiangXianDate = get(R.id.iv_insured_scheme_jiaoqiangxian_date);
        mLlShangYeXian = get(R.id.ll_insured_scheme_shangyexian);
        mTvShangYeXian = get(R.id.tv_insured_scheme_shangyexian);
        mSwbShangYeXian = get(R.id.swb_insured_scheme_shangyexian);
        mTvShangYeXianDateTitle = get(R.id.tv_insured_scheme_shangyexian_date_title);
        mTvShangYeXianDate = get(R.id.tv_insured_scheme_shangyexian_date);
        mIvShangYeXianDate = get(R.id.iv_insured_scheme_shangyexian_date);
        mTvZhuXian = get(R.id.tv_insured_scheme_zhuxian);
        //************************基础险*********************************
        mCbJiDongChe = get(R.id.cb_insured_scheme_jidongche);
        mTvJiDongChe = get(R.id.tv_insured_scheme_jidongche);
        mHttvJiDongChe = get(R.id.httv_insured_scheme_jidongche);
        mCbDiSanZhe = get(R.id.cb_insured_scheme_disanzhe);
        mTvDiSanZhe = get(R.id.tv_insured_scheme_disanzhe);
        mHttvDiSanZhe = get(R.id.httv_insured_scheme_disanzhe);
        mCbSiJiZeRen = get(R.id.cb_insured_scheme_sijizeren);
        mTvSiJiZeRen = get(R.id.tv_insured_scheme_sijizeren);
        mHttvSiJiZeRen = get(R.id.httv_insured_scheme_sijizeren);
        mCbChengKe = get(R.id.cb_insured_scheme_chengke);
        mTvChengKe = get(R.id.tv_insured_scheme_chengke);
        mHttvChengKe = get(R.id.httv_insured_scheme_chengke);
        mTvFuJia = get(R.id.tv_insured_scheme_fujia);
        mCbCheLun = get(R.id.cb_insured_scheme_chelun);
        mTvCheLun = get(R.id.tv_insured_scheme_chelun);
        mHttvCheLun = get(R.id.httv_insured_scheme_chelun);
        mCbXiuLi = get(R.id.cb_insured_scheme_xiuli);
        mTvXiuLi = get(R.id.tv_insured_scheme_xiuli);
        mCbCheShenHuaHen = get(R.id.cb_insured_scheme_cheshenhuahen);
        mTvCheShenHuaHen = get(R.id.tv_insured_scheme_cheshenhuahen);
        mHttvCheShenHuaHen = get(R.id.httv_insured_scheme_cheshenhuahen);
        mCbFaDongJi = get(R.id.cb_insured_scheme_fadongji);
        mTvFaDongJi = get(R.id.tv_insured_scheme_fadongji);
        mCbSanZheJieJiaRi = get(R.id.cb_insured_scheme_sanzhejiejiari);
        mTvSanZheJieJiaRi = get(R.id.tv_insured_scheme_sanzhejiejiari);
        mCbJingShenSanZhe = get(R.id.cb_insured_scheme_jingshen_sanzhe);
        mTvJingShenSanZhe = get(R.id.tv_insured_scheme_jingshen_sanzhe);
        mHttvJingShenSanZhe = get(R.id.httv_insured_scheme_jingshen_sanzhe);
        mCbJingShenSiJi = get(R.id.cb_insured_scheme_jingshen_siji);
        mTvJingShenSiJi = get(R.id.tv_insured_scheme_jingshen_siji);
        mHttvJingShenSiJi = get(R.id.httv_insured_scheme_jingshen_siji);
        mCbJingShenChengKe = get(R.id.cb_insured_scheme_jingshen_chengke);
        mTvJingShenChengKe = get(R.id.tv_insured_scheme_jingshen_chengke);
        mHttvJingShenChengKe = get(R.id.httv_insured_scheme_jingshen_chengke);
        mCbYiBaoSanZhe = get(R.id.cb_insured_scheme_yibao_sanzhe);
        mTvYiBaoSanZhe = get(R.id.tv_insured_scheme_yibao_sanzhe);
        mHttvYiBaoSanZhe = get(R.id.httv_insured_scheme_yibao_sanzhe);
        mCbYiBaoSiJi = get(R.id.cb_insured_scheme_yibao_siji);
        mTvYiBaoSiJi = get(R.id.tv_insured_scheme_yibao_siji);
        mHttvYiBaoSiJi = get(R.id.httv_insured_scheme_yibao_siji);
        mCbYiBaoChengKe = get(R.id.cb_insured_scheme_yibao_chengke);
        mTvYiBaoChengKe = get(R.id.tv_insured_scheme_yibao_chengke);
        mHttvYiBaoChengKe = get(R.id.httv_insured_scheme_yibao_chengke);
        mCbDaoLuJiuYuan = get(R.id.cb_insured_scheme_daolujiuyuan);
        mTvDaoLuJiuYuan = get(R.id.tv_insured_scheme_daolujiuyuan);
        mCbCheLiangJianCe = get(R.id.cb_insured_scheme_cheliang_jiance);
        mTvCheLiangJianCe = get(R.id.tv_insured_scheme_cheliang_jiance);
        mCbDaiWeiJiaShi = get(R.id.cb_insured_scheme_daiwei_jiashi);
        mTvDaiWeiJiaShi = get(R.id.tv_insured_scheme_daiwei_jiashi);
        mCbDaiWeiSongJian = get(R.id.cb_insured_scheme_daiwei_songjian);
        mTvDaiWeiSongJian = get(R.id.tv_insured_scheme_daiwei_songjian);
        //*****************************************增值服务***************************************
        mCbMianPeiCar = get(R.id.cb_insured_scheme_mianpei_car);
        mTvMianPeiCar = get(R.id.tv_insured_scheme_daiwei_mianpei_car);
        mHttvMianPeiCar = get(R.id.httv_insured_scheme_daiwei_mianpei_car);
        mCbMianPeiSanZhe = get(R.id.cb_insured_scheme_daiwei_mianpei_sanzhe);
        mTvMianPeiSanZhe = get(R.id.tv_insured_scheme_daiwei_mianpei_sanzhe);
        mHttvMianPeiSanZhe = get(R.id.httv_insured_scheme_daiwei_mianpei_sanzhe);
        mCbMianPeiSiJi = get(R.id.cb_insured_scheme_daiwei_mianpei_siji);
        mTvMianPeiSiJi = get(R.id.tv_insured_scheme_daiwei_mianpei_siji);
        mHttvMianPeiSiJi = get(R.id.httv_insured_scheme_daiwei_mianpei_siji);
        mCbMianPeiChengKe = get(R.id.cb_insured_scheme_daiwei_mianpei_chengke);
        mTvMianPeiChengKe = get(R.id.tv_insured_scheme_daiwei_mianpei_chengke);
        mHttvMianPeiChengKe = get(R.id.httv_insured_scheme_daiwei_mianpei_chengke);
        mTvSubmit = get(R.id.tv_insured_scheme_submit);
        // Called last because it configures the views bound above.
        initView();
    }

    /**
     * Sizes each row through ViewSizeUtil and sets up the two switches. The numeric widths,
     * margins and text sizes are passed straight to ViewSizeUtil, which decides what they mean.
     * Each limit field gets the grey background and starts with setClick(false), matching its
     * unchecked box.
     */
    private void initView() {
        //------------------------交强险-------------------
        ViewSizeUtil.configViewInLinearLayout(mTvJiaoQiangXian, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{40, 20, 40, 20}, null, 25, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mSwbJiaoQiangXian, 90, 55, new int[]{10, 0, 40, 0}, null);
        // setSwitchButton also registers this activity as the switch listener; setListener does
        // not register the switches.
        setSwitchButton(mSwbJiaoQiangXian);
        ViewSizeUtil.configViewInLinearLayout(mTvJiaoQiangXianDateTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 20, 40, 20}, null, 25, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvJiaoQiangXianDate, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 20, 0}, null, 25, R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mIvJiaoQiangXianDate, 30, 30, new int[]{0, 0, 40, 0}, null);
        //------------------------商业险----------------------
        ViewSizeUtil.configViewInLinearLayout(mTvShangYeXian, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{40, 20, 40, 20}, null, 25, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mSwbShangYeXian, 90, 55, new int[]{10, 0, 40, 0}, null);
        setSwitchButton(mSwbShangYeXian);
        ViewSizeUtil.configViewInLinearLayout(mTvShangYeXianDateTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 20, 40, 20}, null, 25, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvShangYeXianDate, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 20, 0}, null, 25, R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mIvShangYeXianDate, 30, 30, new int[]{0, 0, 40, 0}, null);

        // Section header for the four main covers, styled differently from the row labels that
        // follow.
        ViewSizeUtil.configViewInLinearLayout(mTvZhuXian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 20, 40, 10}, null, 30, R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mCbJiDongChe, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvJiDongChe, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        // Gives the limit field its width and an empty title. The chosen value appears later
        // through setContentText, from a loader or a dropdown pick.
        initItemView(mHttvJiDongChe, "");
        mHttvJiDongChe.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        // Kept off to match the unchecked mCbJiDongChe. The checkbox handler and both loaders turn
        // it on when the cover becomes selected.
        mHttvJiDongChe.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbDiSanZhe, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDiSanZhe, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvDiSanZhe, "");
        mHttvDiSanZhe.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvDiSanZhe.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbSiJiZeRen, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvSiJiZeRen, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvSiJiZeRen, "");
        mHttvSiJiZeRen.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvSiJiZeRen.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbChengKe, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvChengKe, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvChengKe, "");
        mHttvChengKe.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvChengKe.setClick(false);
        // Header for the add-on section, styled like the main-cover header above.
        ViewSizeUtil.configViewInLinearLayout(mTvFuJia, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 20, 40, 10}, null, 30, R.color.color4);

        // The wheel, scratch and deductible rows repeat the same checkbox, label and limit-field
        // pattern. Rows without a limit field stop after their checkbox and label.
        ViewSizeUtil.configViewInLinearLayout(mCbCheLun, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvCheLun, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvCheLun, "");
        mHttvCheLun.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvCheLun.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbXiuLi, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvXiuLi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mCbCheShenHuaHen, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvCheShenHuaHen, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvCheShenHuaHen, "");
        mHttvCheShenHuaHen.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvCheShenHuaHen.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbFaDongJi, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvFaDongJi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mCbSanZheJieJiaRi, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvSanZheJieJiaRi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mCbJingShenSanZhe, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvJingShenSanZhe, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvJingShenSanZhe, "");
        mHttvJingShenSanZhe.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvJingShenSanZhe.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbJingShenSiJi, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvJingShenSiJi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvJingShenSiJi, "");
        mHttvJingShenSiJi.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvJingShenSiJi.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbJingShenChengKe, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvJingShenChengKe, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvJingShenChengKe, "");
        mHttvJingShenChengKe.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvJingShenChengKe.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbYiBaoSanZhe, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvYiBaoSanZhe, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvYiBaoSanZhe, "");
        mHttvYiBaoSanZhe.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvYiBaoSanZhe.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbYiBaoSiJi, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvYiBaoSiJi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvYiBaoSiJi, "");
        mHttvYiBaoSiJi.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvYiBaoSiJi.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbYiBaoChengKe, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvYiBaoChengKe, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvYiBaoChengKe, "");
        mHttvYiBaoChengKe.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvYiBaoChengKe.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbDaoLuJiuYuan, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDaoLuJiuYuan, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mCbCheLiangJianCe, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvCheLiangJianCe, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mCbDaiWeiJiaShi, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDaiWeiJiaShi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mCbDaiWeiSongJian, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDaiWeiSongJian, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        //----------------------------增值服务--------------------------------------
        ViewSizeUtil.configViewInLinearLayout(mCbMianPeiCar, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvMianPeiCar, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvMianPeiCar, "");
        mHttvMianPeiCar.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvMianPeiCar.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbMianPeiSanZhe, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvMianPeiSanZhe, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvMianPeiSanZhe, "");
        mHttvMianPeiSanZhe.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvMianPeiSanZhe.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbMianPeiSiJi, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvMianPeiSiJi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvMianPeiSiJi, "");
        mHttvMianPeiSiJi.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvMianPeiSiJi.setClick(false);
        ViewSizeUtil.configViewInLinearLayout(mCbMianPeiChengKe, 35, 35, new int[]{40, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvMianPeiChengKe, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        initItemView(mHttvMianPeiChengKe, "");
        mHttvMianPeiChengKe.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        mHttvMianPeiChengKe.setClick(false);

        // Full-width submit button with white text. Tapping it runs saveInsuredInfo through
        // onClick.
        ViewSizeUtil.configViewInLinearLayout(mTvSubmit, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{60, 20, 60, 20}, new int[]{0, 30, 0, 30}, 30, R.color.white);
        mTvSubmit.setGravity(Gravity.CENTER);
    }

    /**
     * Shared setup for every limit field: a fixed width and a right margin through ViewSizeUtil,
     * then the title. Every call in this class passes an empty title.
     */
    private void initItemView(HaveTitleTextView httv, String title) {
        ViewSizeUtil.configViewInLinearLayout(httv, 200, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 40, 0}, null);
        httv.setTitleText(title);
    }

    /**
     * Runs a series of state calls on the switch and attaches the listener only at the end.
     * Because of that order, none of the changes made here reach onCheckedChanged, so
     * mJiaoQiangXian and mShangYeQian keep their true defaults.
     */
    private void setSwitchButton(SwitchButton swb) {
        swb.setChecked(true);
        swb.isChecked();
        swb.toggle();
        swb.toggle(false);
        swb.setShadowEffect(true);
        swb.setEnabled(true);
        swb.setEnableEffect(false);
        swb.setOnCheckedChangeListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Type 1 needs the insuredInfoBean extra, because the bean is cast and its risks are read
        // without a null check. Type 2 only starts the server query; its success handler sets the
        // dates and the boxes and also triggers the price request.
        if (mType == 1) {
            mInsuredInfoBean = (InsuredInfoBean) getIntent().getSerializableExtra("insuredInfoBean");
            // The commercial date must be set before the price request below, because
            // calculationInsuredCarPrice reads vciStartDate from mTvShangYeXianDate rather than
            // from the Intent.
            mTvJiaoQiangXianDate.setText(getIntent().getStringExtra("tciStartDate"));
            mTvShangYeXianDate.setText(getIntent().getStringExtra("vciStartDate"));
            List<InsuredInfoBean.RisksBean> risks = mInsuredInfoBean.getRisks();
            // A null risk list leaves every box unchecked, but the price is still requested.
            if (risks != null) {
                setXiaLaValue(risks);
            }
            // The purchase price becomes text by concatenation, so a double extra of 120000 is
            // sent as 120000.0, and a missing extra is sent as 0.0.
            calculationInsuredCarPrice(getIntent().getStringExtra("enrollDate"), "" + getIntent().getDoubleExtra("purchasePrice", 0.0));
        } else if (mType == 2) {
            getQueryBaseInfo(mTrialId);
        }
    }

    /**
     * Bean passed in for type 1. Only its risk list is read, in processLogic and setXiaLaValue.
     */
    private InsuredInfoBean mInsuredInfoBean;

    /**
     * Restores the choices from the passed-in risks. For each recognised code it checks the box,
     * enables the limit field, stores the code and Key, and maps the amount or rate to a display
     * label. A repeated code overwrites the earlier values, and codes with no case are skipped.
     * Checking a box here also runs onCheckedChanged once its listener is attached.
     */
    private void setXiaLaValue(List<InsuredInfoBean.RisksBean> risks) {
        for (int j = 0; j < risks.size(); j++) {
            // Each risk must carry a non-null code, because a switch on a null String throws
            // NullPointerException.
            switch (risks.get(j).getRiskCode()) {
                //车辆损失险
                case "a100":
                // The short code a0 is accepted as an alias and stored as a100. In the same way
                // a2, a3, a4 and a5 are stored as a101, a102, a103 and a109, so this path always
                // saves the long codes for those covers.
                case "a0": {
                    mJiDongCode = "a100";
                    mCbJiDongChe.setChecked(true);
                    mHttvJiDongChe.setClick(true);
                }
                break;
                case "a101"://第三者责任险
                case "a2": {
                    mDiSanZheCode = "a101";
                    mCbDiSanZhe.setChecked(true);
                    mHttvDiSanZhe.setClick(true);
                    // The amount becomes text by concatenation, and that exact text must equal a
                    // case label. For example, 300000 shows 30万. An amount outside the table is
                    // still stored in the Key and saved, but its field keeps whatever text it had.
                    mDiSanZheKey = "" + risks.get(j).getAmount();
                    switch ("" + risks.get(j).getAmount()) {
                        case "50000":
                            mHttvDiSanZhe.setContentText("5万元");
                            break;
                        case "100000":
                            mHttvDiSanZhe.setContentText("10万元");
                            break;
                        case "150000":
                            mHttvDiSanZhe.setContentText("15万");
                            break;
                        case "200000":
                            mHttvDiSanZhe.setContentText("20万");
                            break;
                        case "300000":
                            mHttvDiSanZhe.setContentText("30万");
                            break;
                        case "500000":
                            mHttvDiSanZhe.setContentText("50万");
                            break;
                        case "1000000":
                            mHttvDiSanZhe.setContentText("100万");
                            break;
                        case "1500000":
                            mHttvDiSanZhe.setContentText("150万");
                            break;
                        case "2000000":
                            mHttvDiSanZhe.setContentText("200万");
                            break;
                        case "2500000":
                            mHttvDiSanZhe.setContentText("250万");
                            break;
                        case "3000000":
                            mHttvDiSanZhe.setContentText("300万");
                            break;
                        case "5000000":
                            mHttvDiSanZhe.setContentText("500万");
                            break;
                        case "10000000":
                            mHttvDiSanZhe.setContentText("1000万");
                            break;
                    }
                }
                break;
                case "a102"://司机责任险
                case "a3": {
                    mSiJiZeRenCode = "a102";
                    mCbSiJiZeRen.setChecked(true);
                    mHttvSiJiZeRen.setClick(true);
                    mSiJiZeRenKey = "" + risks.get(j).getAmount();
                    switch ("" + risks.get(j).getAmount()) {
                        case "10000":
                            mHttvSiJiZeRen.setContentText("1万");
                            break;
                        case "20000":
                            mHttvSiJiZeRen.setContentText("2万");
                            break;
                        case "30000":
                            mHttvSiJiZeRen.setContentText("3万");
                            break;
                        case "40000":
                            mHttvSiJiZeRen.setContentText("4万");
                            break;
                        case "50000":
                            mHttvSiJiZeRen.setContentText("5万");
                            break;
                        case "100000":
                            mHttvSiJiZeRen.setContentText("10万");
                            break;
                        case "150000":
                            mHttvSiJiZeRen.setContentText("15万");
                            break;
                        case "200000":
                            mHttvSiJiZeRen.setContentText("20万");
                            break;
                        case "250000":
                            mHttvSiJiZeRen.setContentText("25万");
                            break;
                        case "300000":
                            mHttvSiJiZeRen.setContentText("30万");
                            break;
                        case "500000":
                            mHttvSiJiZeRen.setContentText("50万");
                            break;
                    }
                }
                break;
                case "a103"://乘客责任险
                case "a4": {
                    mChengKeZeRenCode = "a103";
                    mCbChengKe.setChecked(true);
                    mHttvChengKe.setClick(true);
                    // Passenger liability ignores the risk's own amount. Both the label and the
                    // saved key are fixed at 10000 per seat until a dropdown pick replaces them.
                    mHttvChengKe.setContentText("1万/座");
                    mChengKeZeRenKey = "10000";
                }
                break;
                case "a109"://车身划痕损失险
                case "a5": {
                    mCheShenHuaHenCode = "a109";
                    mCbCheShenHuaHen.setChecked(true);
                    mHttvCheShenHuaHen.setClick(true);
                    mCheShenHuaHenKey = "" + risks.get(j).getAmount();
                    switch ("" + risks.get(j).getAmount()) {
                        case "2000":
                            mHttvCheShenHuaHen.setContentText("2千");
                            break;
                        case "5000":
                            mHttvCheShenHuaHen.setContentText("5千");
                            break;
                        case "10000":
                            mHttvCheShenHuaHen.setContentText("1万");
                            break;
                        case "20000":
                            mHttvCheShenHuaHen.setContentText("2万");
                            break;
                    }
                }
                break;
                // The wheel cover has no short alias code, unlike the five cases above. The same
                // holds for every case from here on.
                case "a108": {//车轮
                    mCheLunCode = "a108";
                    mCbCheLun.setChecked(true);
                    mHttvCheLun.setClick(true);
                    mCheLunKey = "" + risks.get(j).getAmount();
                    switch ("" + risks.get(j).getAmount()) {
                        case "500":
                            mHttvCheLun.setContentText("500");
                            break;
                        case "1000":
                            mHttvCheLun.setContentText("1千");
                            break;
                        case "2000":
                            mHttvCheLun.setContentText("2千");
                            break;
                        case "3000":
                            mHttvCheLun.setContentText("3千");
                            break;
                        case "4000":
                            mHttvCheLun.setContentText("4千");
                            break;
                        case "5000":
                            mHttvCheLun.setContentText("5千");
                            break;
                        case "8000":
                            mHttvCheLun.setContentText("8千");
                            break;
                        case "10000":
                            mHttvCheLun.setContentText("1万");
                            break;
                    }
                }
                break;
                case "a104": {//车损免赔
                    mMianPeiCarCode = "a104";
                    mCbMianPeiCar.setChecked(true);
                    mHttvMianPeiCar.setClick(true);
                    // Deductible covers match on the deductible rate, not the amount. The rate
                    // text 0.1 shows as 10%, and rate text that equals none of the four labels
                    // leaves the field text unchanged.
                    mMianPeiCarKey = "" + risks.get(j).getDeductibleRate();
                    switch ("" + risks.get(j).getDeductibleRate()) {
                        case "0.05":
                            mHttvMianPeiCar.setContentText("5%");
                            break;
                        case "0.1":
                            mHttvMianPeiCar.setContentText("10%");
                            break;
                        case "0.15":
                            mHttvMianPeiCar.setContentText("15%");
                            break;
                        case "0.2":
                            mHttvMianPeiCar.setContentText("20%");
                            break;
                    }
                }
                break;
                case "a105": {//三责免赔
                    mMianPeiSanZheCode = "a105";
                    mCbMianPeiSanZhe.setChecked(true);
                    mHttvMianPeiSanZhe.setClick(true);
                    mMianPeiSanZheKey = "" + risks.get(j).getDeductibleRate();
                    switch ("" + risks.get(j).getDeductibleRate()) {
                        case "0.05":
                            mHttvMianPeiSanZhe.setContentText("5%");
                            break;
                        case "0.1":
                            mHttvMianPeiSanZhe.setContentText("10%");
                            break;
                        case "0.15":
                            mHttvMianPeiSanZhe.setContentText("15%");
                            break;
                        case "0.2":
                            mHttvMianPeiSanZhe.setContentText("20%");
                            break;
                    }
                }
                break;
                case "a106": {//司机免赔
                    mMianPeiSiJiCode = "a106";
                    mCbMianPeiSiJi.setChecked(true);
                    mHttvMianPeiSiJi.setClick(true);
                    mMianPeiSiJiKey = "" + risks.get(j).getDeductibleRate();
                    switch ("" + risks.get(j).getDeductibleRate()) {
                        case "0.05":
                            mHttvMianPeiSiJi.setContentText("5%");
                            break;
                        case "0.1":
                            mHttvMianPeiSiJi.setContentText("10%");
                            break;
                        case "0.15":
                            mHttvMianPeiSiJi.setContentText("15%");
                            break;
                        case "0.2":
                            mHttvMianPeiSiJi.setContentText("20%");
                            break;
                    }
                }
                break;
                case "a107": {//乘客免赔
                    mMianPeiChengKeCode = "a107";
                    mCbMianPeiChengKe.setChecked(true);
                    mHttvMianPeiChengKe.setClick(true);
                    mMianPeiChengKeKey = "" + risks.get(j).getDeductibleRate();
                    switch ("" + risks.get(j).getDeductibleRate()) {
                        case "0.05":
                            mHttvMianPeiChengKe.setContentText("5%");
                            break;
                        case "0.1":
                            mHttvMianPeiChengKe.setContentText("10%");
                            break;
                        case "0.15":
                            mHttvMianPeiChengKe.setContentText("15%");
                            break;
                        case "0.2":
                            mHttvMianPeiChengKe.setContentText("20%");
                            break;
                    }
                }
                break;
                // Codes a113 to a118 share one label table of 10000, 20000, 50000 and 100000. Each
                // one is tied in the checkbox handler to the third-party, driver or passenger main
                // cover.
                case "a113": {//精神损失险三者
                    mJingShenSanZheCode = "a113";
                    mCbJingShenSanZhe.setChecked(true);
                    mHttvJingShenSanZhe.setClick(true);
                    mJingShenSanZheKey = "" + risks.get(j).getAmount();
                    switch ("" + risks.get(j).getAmount()) {
                        case "10000":
                            mHttvJingShenSanZhe.setContentText("1万");
                            break;
                        case "20000":
                            mHttvJingShenSanZhe.setContentText("2万");
                            break;
                        case "50000":
                            mHttvJingShenSanZhe.setContentText("5万");
                            break;
                        case "100000":
                            mHttvJingShenSanZhe.setContentText("10万");
                            break;
                    }
                }
                break;
                case "a114": {
                    mJingShenSiJiCode = "a114";
                    mCbJingShenSiJi.setChecked(true);
                    mHttvJingShenSiJi.setClick(true);
                    mJingShenSiJiKey = "" + risks.get(j).getAmount();
                    switch ("" + risks.get(j).getAmount()) {
                        case "10000":
                            mHttvJingShenSiJi.setContentText("1万");
                            break;
                        case "20000":
                            mHttvJingShenSiJi.setContentText("2万");
                            break;
                        case "50000":
                            mHttvJingShenSiJi.setContentText("5万");
                            break;
                        case "100000":
                            mHttvJingShenSiJi.setContentText("10万");
                            break;
                    }
                }
                break;
                case "a115": {
                    mJingShenChengKeCode = "a115";
                    mCbJingShenChengKe.setChecked(true);
                    mHttvJingShenChengKe.setClick(true);
                    // The value comes from getAmount here, while onGetQueryBaseInfoSuccess reads
                    // unitAmount for a115. saveInsuredInfo sends this key as unitAmount.
                    mJingShenChengkeKey = "" + risks.get(j).getAmount();
                    switch ("" + risks.get(j).getAmount()) {
                        case "10000":
                            mHttvJingShenChengKe.setContentText("1万");
                            break;
                        case "20000":
                            mHttvJingShenChengKe.setContentText("2万");
                            break;
                        case "50000":
                            mHttvJingShenChengKe.setContentText("5万");
                            break;
                        case "100000":
                            mHttvJingShenChengKe.setContentText("10万");
                            break;
                    }
                }
                break;
                case "a116": {
                    mYiBaoSanZheCode = "a116";
                    mCbYiBaoSanZhe.setChecked(true);
                    mHttvYiBaoSanZhe.setClick(true);
                    mYiBaoSanZheKey = "" + risks.get(j).getAmount();
                    switch ("" + risks.get(j).getAmount()) {
                        case "10000":
                            mHttvYiBaoSanZhe.setContentText("1万");
                            break;
                        case "20000":
                            mHttvYiBaoSanZhe.setContentText("2万");
                            break;
                        case "50000":
                            mHttvYiBaoSanZhe.setContentText("5万");
                            break;
                        case "100000":
                            mHttvYiBaoSanZhe.setContentText("10万");
                            break;
                    }
                }
                break;
                case "a117": {
                    mYiBaoSiJiCode = "a117";
                    mCbYiBaoSiJi.setChecked(true);
                    mHttvYiBaoSiJi.setClick(true);
                    mYiBaoSiJiKey = "" + risks.get(j).getAmount();
                    switch ("" + risks.get(j).getAmount()) {
                        case "10000":
                            mHttvYiBaoSiJi.setContentText("1万");
                            break;
                        case "20000":
                            mHttvYiBaoSiJi.setContentText("2万");
                            break;
                        case "50000":
                            mHttvYiBaoSiJi.setContentText("5万");
                            break;
                        case "100000":
                            mHttvYiBaoSiJi.setContentText("10万");
                            break;
                    }
                }
                break;
                case "a118": {
                    mYiBaoChengKeCode = "a118";
                    mCbYiBaoChengKe.setChecked(true);
                    mHttvYiBaoChengKe.setClick(true);
                    mYiBaoChengKeKey = "" + risks.get(j).getAmount();
                    switch ("" + risks.get(j).getAmount()) {
                        case "10000":
                            mHttvYiBaoChengKe.setContentText("1万");
                            break;
                        case "20000":
                            mHttvYiBaoChengKe.setContentText("2万");
                            break;
                        case "50000":
                            mHttvYiBaoChengKe.setContentText("5万");
                            break;
                        case "100000":
                            mHttvYiBaoChengKe.setContentText("10万");
                            break;
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void setListener() {
        mTvSubmit.setOnClickListener(this);
        // The loss field opens the price popup in onClick instead of an option list.
        mHttvJiDongChe.setOnClickListener(this);
        mLlJiaoQiangXian.setOnClickListener(this);
        mLlShangYeXian.setOnClickListener(this);
        mCbJiDongChe.setOnCheckedChangeListener(this);
        mCbDiSanZhe.setOnCheckedChangeListener(this);
        mHttvDiSanZhe.setOnClickListener(this);
        mCbSiJiZeRen.setOnCheckedChangeListener(this);
        mHttvSiJiZeRen.setOnClickListener(this);
        mCbChengKe.setOnCheckedChangeListener(this);
        mHttvChengKe.setOnClickListener(this);
        mCbCheShenHuaHen.setOnCheckedChangeListener(this);
        mHttvCheShenHuaHen.setOnClickListener(this);
        mCbMianPeiCar.setOnCheckedChangeListener(this);
        mHttvMianPeiCar.setOnClickListener(this);
        mCbMianPeiSanZhe.setOnCheckedChangeListener(this);
        mHttvMianPeiSanZhe.setOnClickListener(this);
        mCbMianPeiSiJi.setOnCheckedChangeListener(this);
        mHttvMianPeiSiJi.setOnClickListener(this);
        mCbMianPeiChengKe.setOnCheckedChangeListener(this);
        mHttvMianPeiChengKe.setOnClickListener(this);
        mCbCheLun.setOnCheckedChangeListener(this);
        mHttvCheLun.setOnClickListener(this);
        mCbXiuLi.setOnCheckedChangeListener(this);
        mCbSanZheJieJiaRi.setOnCheckedChangeListener(this);
        mCbDaoLuJiuYuan.setOnCheckedChangeListener(this);
        mCbCheLiangJianCe.setOnCheckedChangeListener(this);
        mCbDaiWeiJiaShi.setOnCheckedChangeListener(this);
        mCbDaiWeiSongJian.setOnCheckedChangeListener(this);
        mCbJingShenSanZhe.setOnCheckedChangeListener(this);
        mHttvJingShenSanZhe.setOnClickListener(this);
        mCbJingShenSiJi.setOnCheckedChangeListener(this);
        mHttvJingShenSiJi.setOnClickListener(this);
        mCbJingShenChengKe.setOnCheckedChangeListener(this);
        mHttvJingShenChengKe.setOnClickListener(this);
        mCbYiBaoSanZhe.setOnCheckedChangeListener(this);
        mHttvYiBaoSanZhe.setOnClickListener(this);
        mCbYiBaoSiJi.setOnCheckedChangeListener(this);
        mHttvYiBaoSiJi.setOnClickListener(this);
        mCbYiBaoChengKe.setOnCheckedChangeListener(this);
        mHttvYiBaoChengKe.setOnClickListener(this);
        mCbFaDongJi.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.swb_insured_scheme_jiaoqiangxian:
                if (isChecked) {
                    MyToast.showToastSHORT("选中");
                    mLlJiaoQiangXian.setVisibility(View.VISIBLE);
                    mJiaoQiangXian = true;
                } else {
                    MyToast.showToastSHORT("取消选中");
                    mLlJiaoQiangXian.setVisibility(View.GONE);
                    mJiaoQiangXian = false;
                }
                break;
            case R.id.swb_insured_scheme_shangyexian:
                if (isChecked) {
                    MyToast.showToastSHORT("选中");
                    mLlShangYeXian.setVisibility(View.VISIBLE);
                    mShangYeQian = true;
                } else {
                    MyToast.showToastSHORT("取消选中");
                    mLlShangYeXian.setVisibility(View.GONE);
                    mShangYeQian = false;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_insured_scheme_submit:
                saveInsuredInfo();
                break;
            case R.id.httv_insured_scheme_jidongche:
                // The popup gets mActualPrice, which is 0.0 until the price response arrives. The
                // key the user picks is only displayed, because saveInsuredInfo sends an empty
                // amount for the loss cover.
                new InsuredSunShiXianPopupWindow(this,
                        mActualPrice, new InsuredSunShiXianPopupWindow.OnViewClickListener() {
                    @Override
                    public void onItemClick(PopupWindow popupWindow, String key) {
                        mHttvJiDongChe.setContentText(key);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.httv_insured_scheme_disanzhe:
                // mBaseType numbering is 1 third-party, 2 driver, 3 passenger, 4 body scratch, 5
                // to 8 the four deductibles and 9 wheel. 10 to 12 are a113 to a115 and 13 to 15
                // are a116 to a118, each ordered third-party, driver, passenger.
                // onGetInsuredBasicsInfoSuccess and setXiaLaType must use this same numbering.
                mBaseType = 1;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_sijizeren:
                mBaseType = 2;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_chengke:
                mBaseType = 3;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_cheshenhuahen:
                mBaseType = 4;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_daiwei_mianpei_car:
                mBaseType = 5;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_daiwei_mianpei_sanzhe:
                mBaseType = 6;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_daiwei_mianpei_siji:
                mBaseType = 7;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_daiwei_mianpei_chengke:
                mBaseType = 8;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_chelun:
                mBaseType = 9;
                getBaseXiaLa();
                break;
            case R.id.ll_insured_scheme_jiaoqiangxian_date:
                // The picker is limited to a fixed earliest and latest value. The chosen day is
                // formatted by DateUtils.getTime into the date text that saveInsuredInfo later
                // reads back and trims.
                SelectUtils.showDayView(this, "时间选择", "1900-01-01 00:00:00", "2200-12-31", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mTvJiaoQiangXianDate.setText(DateUtils.getTime(date));
                    }
                });
                break;
            case R.id.ll_insured_scheme_shangyexian:
                // Same picker for the commercial date. The price was calculated from this text
                // when the screen loaded, so changing the date afterwards does not recalculate the
                // price.
                SelectUtils.showDayView(this, "时间选择", "1900-01-01 00:00:00", "2200-12-31", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mTvShangYeXianDate.setText(DateUtils.getTime(date));
                    }
                });
                break;
            case R.id.httv_insured_scheme_jingshen_sanzhe:
                mBaseType = 10;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_jingshen_siji:
                mBaseType = 11;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_jingshen_chengke:
                mBaseType = 12;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_yibao_sanzhe:
                mBaseType = 13;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_yibao_siji:
                mBaseType = 14;
                getBaseXiaLa();
                break;
            case R.id.httv_insured_scheme_yibao_chengke:
                mBaseType = 15;
                getBaseXiaLa();
                break;
        }
        // Runs after the switch for every tapped view, including views that match no case, so
        // analytics sees each click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Sends a body such as {"trialId":"T1"} to the presenter. The loading dialog is created first,
     * so it exists before either callback can close it. A JSONException skips both the dialog and
     * the request, and a null id is dropped by put, so an empty object is sent.
     */
    private void getQueryBaseInfo(String trialId) {
        JSONObject object = new JSONObject();
        try {
            object.put("trialId", trialId);
            Log.i("param", object.toString());
            mLoaging = LoadDialogUtils.createLoadingDialog(this, "正在加载");
            mvpPresenter.getQueryBaseInfo(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when at least one of the four main covers is checked. When none is, it also
     * turns the commercial switch off before returning false, so callers that only test the result
     * still change the switch.
     */
    private boolean isZhuXian() {
        if (!mCbJiDongChe.isChecked() && !mCbDiSanZhe.isChecked()
                && !mCbSiJiZeRen.isChecked() && !mCbChengKe.isChecked()) {
            mSwbShangYeXian.setChecked(false);
            return false;
        }
        return true;
    }

    /**
     * Guard for add-ons that depend on the loss cover. The toast appears only when the result is
     * false. Callers put !isChecked first in their condition, so this runs only when a box is
     * being checked.
     */
    private boolean isJiDongChe() {
        if (mCbJiDongChe.isChecked()) {
            return true;
        } else {
            MyToast.showToastSHORT("该险种需要选择机动车损失险");
            return false;
        }
    }

    /**
     * 第三者责任
     */
    private boolean isSanZhe() {
        // Same pattern for add-ons tied to the third-party cover: a105, a112, a113 and a116.
        if (mCbDiSanZhe.isChecked()) {
            return true;
        } else {
            MyToast.showToastSHORT("该险种需要选择第三者责任险");
            return false;
        }
    }

    /**
     * 司机责任
     */
    private boolean isSiJi() {
        // Same pattern for add-ons tied to the driver cover: a106, a114 and a117.
        if (mCbSiJiZeRen.isChecked()) {
            return true;
        } else {
            MyToast.showToastSHORT("该险种需要选择司机责任险");
            return false;
        }
    }

    /**
     * 乘客责任
     */
    private boolean isChengKe() {
        // Same pattern for add-ons tied to the passenger cover: a107, a115 and a118.
        if (mCbChengKe.isChecked()) {
            return true;
        } else {
            MyToast.showToastSHORT("该险种需要选择乘客责任险");
            return false;
        }
    }

    /**
     * Fetches all option lists with one request that has no parameters. Which list is shown is
     * decided later by mBaseType in onGetInsuredBasicsInfoSuccess.
     */
    private void getBaseXiaLa() {
        mvpPresenter.getBasicsInfo();
        mLoaging = LoadDialogUtils.createLoadingDialog(this, "正在加载");
    }

    /**
     * 计算车辆实际价格
     */
    private void calculationInsuredCarPrice(String enrollDate, String purchasePrice) {
        // Builds a body of vciStartDate, enrollDate and purchasePrice, reading the start date from
        // mTvShangYeXianDate at call time, so callers must set that text first. A JSONException
        // abandons the request before the dialog is created.
        JSONObject object = new JSONObject();
        try {
            object.put("vciStartDate", mTvShangYeXianDate.getText().toString().trim());
            object.put("enrollDate", enrollDate);
            object.put("purchasePrice", purchasePrice);
            mLoaging = LoadDialogUtils.createLoadingDialog(this, "正在加载");
            Log.i("params@@@@", object.toString());
            mvpPresenter.calculationInsuredCarPrice(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the save body: trialId, the two start dates and trialInsuranceItems. Each cover with
     * a non-empty code adds one object, in the fixed order below. Each item has id, rowId,
     * trialId, code and one value field: amount for most covers, unitAmount for a103, a115 and
     * a118, deductibleRate for a104 to a107, and an empty amount for covers without a limit.
     */
    private void saveInsuredInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("trialId", mTrialId);
            // For example, with the compulsory switch off and the commercial switch on,
            // tciStartDate is sent as an empty string and vciStartDate as the trimmed picker text.
            if (mJiaoQiangXian) {
                object.put("tciStartDate", mTvJiaoQiangXianDate.getText().toString().trim());
            } else {
                object.put("tciStartDate", "");
            }
            if (mShangYeQian) {
                object.put("vciStartDate", mTvShangYeXianDate.getText().toString().trim());
            } else {
                object.put("vciStartDate", "");
            }
            JSONArray array = new JSONArray();
            // mJiDongCode may hold a0 or a100, depending on which loader or handler last set it,
            // and it is sent exactly as stored.
            if (!MyStringUtil.isEmpty(mJiDongCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mJiDongId);
                object1.put("rowId", mJiDongRowId);
                object1.put("trialId", mJiDongTrialId);
                object1.put("code", mJiDongCode);
                // The loss cover always sends an empty amount, whatever the price popup displayed.
                object1.put("amount", "");
                array.put(object1);
            }


            if (!MyStringUtil.isEmpty(mDiSanZheCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mDiSanZheId);
                object1.put("rowId", mDiSanZheRowId);
                object1.put("trialId", mDiSanZheTrialId);
                object1.put("code", mDiSanZheCode);
                object1.put("amount", mDiSanZheKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mSiJiZeRenCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mSiJiZeRenId);
                object1.put("rowId", mSiJiZeRenRowId);
                object1.put("trialId", mSiJiZeRenTrialId);
                object1.put("code", mSiJiZeRenCode);
                object1.put("amount", mSiJiZeRenKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mChengKeZeRenCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mChengKeZeRenId);
                object1.put("rowId", mChengKeZeRenRowId);
                object1.put("trialId", mChengKeZeRenTrialId);
                object1.put("code", mChengKeZeRenCode);
                // Passenger liability uses unitAmount. Its key is 10000 unless a dropdown pick
                // replaced it.
                object1.put("unitAmount", mChengKeZeRenKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mCheShenHuaHenCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mCheShenHuaHenId);
                object1.put("rowId", mCheShenHuaHenRowId);
                object1.put("trialId", mCheShenHuaHenTrialId);
                object1.put("code", mCheShenHuaHenCode);
                object1.put("amount", mCheShenHuaHenKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mCheLunCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mCheLunId);
                object1.put("rowId", mCheLunRowId);
                object1.put("trialId", mCheLunTrialId);
                object1.put("code", mCheLunCode);
                object1.put("amount", mCheLunKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mJingShenSanZheCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mJingShenSanZheId);
                object1.put("rowId", mJingShenSanZheRowId);
                object1.put("trialId", mJingShenSanZheTrialId);
                object1.put("code", mJingShenSanZheCode);
                object1.put("amount", mJingShenSanZheKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mJingShenSiJiCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mJingShenSiJiId);
                object1.put("rowId", mJingShenSiJiRowId);
                object1.put("trialId", mJingShenSiJiTrialId);
                object1.put("code", mJingShenSiJiCode);
                object1.put("amount", mJingShenSiJiKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mJingShenChengKeCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mJingShenChengKeId);
                object1.put("rowId", mJingShenChengKeRowId);
                object1.put("trialId", mJingShenChengKeTrialId);
                object1.put("code", mJingShenChengKeCode);
                object1.put("unitAmount", mJingShenChengkeKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mYiBaoSanZheCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mYiBaoSanZheId);
                object1.put("rowId", mYiBaoSanZheRowId);
                object1.put("trialId", mYiBaoSanZheTrialId);
                object1.put("code", mYiBaoSanZheCode);
                object1.put("amount", mYiBaoSanZheKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mYiBaoSiJiCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mYiBaoSiJiId);
                object1.put("rowId", mYiBaoSiJiRowId);
                object1.put("trialId", mYiBaoSiJiTrialId);
                object1.put("code", mYiBaoSiJiCode);
                object1.put("amount", mYiBaoSiJiKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mYiBaoChengKeCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mYiBaoChengKeId);
                object1.put("rowId", mYiBaoChengKeRowId);
                object1.put("trialId", mYiBaoChengKeTrialId);
                object1.put("code", mYiBaoChengKeCode);
                object1.put("unitAmount", mYiBaoChengKeKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mMianPeiCarCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mMianPeiCarId);
                object1.put("rowId", mMianPeiCarRowId);
                object1.put("trialId", mMianPeiCarTrialId);
                object1.put("code", mMianPeiCarCode);
                // Deductible items send the stored rate text, such as 0.1, under deductibleRate.
                object1.put("deductibleRate", mMianPeiCarKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mMianPeiSanZheCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mMianPeiSanZheId);
                object1.put("rowId", mMianPeiSanZheRowId);
                object1.put("trialId", mMianPeiSanZheTrialId);
                object1.put("code", mMianPeiSanZheCode);
                object1.put("deductibleRate", mMianPeiSanZheKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mMianPeiSiJiCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mMianPeiSiJiId);
                object1.put("rowId", mMianPeiSiJiRowId);
                object1.put("trialId", mMianPeiSiJiTrialId);
                object1.put("code", mMianPeiSiJiCode);
                object1.put("deductibleRate", mMianPeiSiJiKey);
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mMianPeiChengKeCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mMianPeiChengKeId);
                object1.put("rowId", mMianPeiChengKeRowId);
                object1.put("trialId", mMianPeiChengKeTrialId);
                object1.put("code", mMianPeiChengKeCode);
                object1.put("deductibleRate", mMianPeiChengKeKey);
                array.put(object1);
            }
            // The remaining items come from boxes without a limit field. Their Id and RowId are
            // never assigned in this class, so put drops them. mXiuLiTrialId starts as an empty
            // string and is sent as such, while the other TrialIds stay null and are dropped.
            if (!MyStringUtil.isEmpty(mXiuLiCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mXiuLiId);
                object1.put("rowId", mXiuLiRowId);
                object1.put("trialId", mXiuLiTrialId);
                object1.put("code", mXiuLiCode);
                // These covers carry no chosen amount either, so an empty string is sent.
                object1.put("amount", "");
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mFaDongJiCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mFaDongJiId);
                object1.put("rowId", mFaDongJiRowId);
                object1.put("trialId", mFaDongJiTrialId);
                object1.put("code", mFaDongJiCode);
                object1.put("amount", "");
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mSanZheJieJiaRiCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mSanZheJieJiaRiId);
                object1.put("rowId", mSanZheJieJiaRiRowId);
                object1.put("trialId", mSanZheJieJiaRiTrialId);
                object1.put("code", mSanZheJieJiaRiCode);
                object1.put("amount", "");
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mDaoLuJiuYuanCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mDaoLuJiuYuanId);
                object1.put("rowId", mDaoLuJiuYuanRowId);
                object1.put("trialId", mDaoLuJiuYuanTrialId);
                object1.put("code", mDaoLuJiuYuanCode);
                object1.put("amount", "");
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mCarJianCeCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mCarJianCeId);
                object1.put("rowId", mCarJianCeRowId);
                object1.put("trialId", mCarJianCeTrialId);
                object1.put("code", mCarJianCeCode);
                object1.put("amount", "");
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mDaiWeiJiaShiCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mDaiWeiJiaShiId);
                object1.put("rowId", mDaiWeiJiaShiRowId);
                object1.put("trialId", mDaiWeiJiaShiTrialId);
                object1.put("code", mDaiWeiJiaShiCode);
                object1.put("amount", "");
                array.put(object1);
            }
            if (!MyStringUtil.isEmpty(mDaiWeiSongJianCode)) {
                JSONObject object1 = new JSONObject();
                object1.put("id", mDaiWeiSongJianId);
                object1.put("rowId", mDaiWeiSongJianRowId);
                object1.put("trialId", mDaiWeiSongJianTrialId);
                object1.put("code", mDaiWeiSongJianCode);
                object1.put("amount", "");
                array.put(object1);
            }
            // When nothing is checked the array is empty, and the request is still sent.
            object.put("trialInsuranceItems", array);
            // The dialog opens just before the request, and the save success or error callback
            // closes it.
            mLoaging = LoadDialogUtils.createLoadingDialog(this, "正在加载");
            Log.i("参数", object.toString());
            mvpPresenter.saveInsuredInfo(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_insured_scheme_jidongche:
                if (isChecked) {
                    mHttvJiDongChe.setClick(true);
                    // Checking a main cover never re-checks the add-ons it cleared earlier; the
                    // user must check them again.
                    mJiDongCode = "a100";
                } else {
                    mHttvJiDongChe.setClick(false);
                    mJiDongCode = "";
                    // For each of these boxes that was checked, setChecked(false) calls this
                    // method again with isChecked false. Its guard passes at once and it clears
                    // its own code and limit field.
                    mCbFaDongJi.setChecked(false);
                    mCbCheShenHuaHen.setChecked(false);
                    mCbXiuLi.setChecked(false);
                    mCbCheLun.setChecked(false);
                    mCbMianPeiCar.setChecked(false);
                    // 主险全部取消后，清除依赖主险的服务
                    if (!mCbJiDongChe.isChecked()
                            && !mCbDiSanZhe.isChecked()
                            && !mCbSiJiZeRen.isChecked()
                            && !mCbChengKe.isChecked()) {
                        mCbDaoLuJiuYuan.setChecked(false);
                        mCbCheLiangJianCe.setChecked(false);
                        mCbDaiWeiJiaShi.setChecked(false);
                        mCbDaiWeiSongJian.setChecked(false);
                    }
                }
                break;
            case R.id.cb_insured_scheme_disanzhe:
                if (isChecked) {
                    mHttvDiSanZhe.setClick(true);
                    mDiSanZheCode = "a101";
                } else {
                    mHttvDiSanZhe.setClick(false);
                    mDiSanZheCode = "";
                    mCbMianPeiSanZhe.setChecked(false);
                    mCbSanZheJieJiaRi.setChecked(false);
                    mCbJingShenSanZhe.setChecked(false);
                    mCbYiBaoSanZhe.setChecked(false);
                    // mCbDiSanZhe already reads false inside this check, because the listener runs
                    // after the state has changed. So unchecking the only main cover clears all
                    // four service boxes.
                    if (!mCbJiDongChe.isChecked()
                            && !mCbDiSanZhe.isChecked()
                            && !mCbSiJiZeRen.isChecked()
                            && !mCbChengKe.isChecked()) {
                        mCbDaoLuJiuYuan.setChecked(false);
                        mCbCheLiangJianCe.setChecked(false);
                        mCbDaiWeiJiaShi.setChecked(false);
                        mCbDaiWeiSongJian.setChecked(false);
                    }
                }
                break;
            case R.id.cb_insured_scheme_sijizeren:
                if (isChecked) {
                    mHttvSiJiZeRen.setClick(true);
                    mSiJiZeRenCode = "a102";
                } else {
                    mHttvSiJiZeRen.setClick(false);
                    mSiJiZeRenCode = "";
                    mCbMianPeiSiJi.setChecked(false);
                    mCbJingShenSiJi.setChecked(false);
                    mCbYiBaoSiJi.setChecked(false);
                    if (!mCbJiDongChe.isChecked()
                            && !mCbDiSanZhe.isChecked()
                            && !mCbSiJiZeRen.isChecked()
                            && !mCbChengKe.isChecked()) {
                        mCbDaoLuJiuYuan.setChecked(false);
                        mCbCheLiangJianCe.setChecked(false);
                        mCbDaiWeiJiaShi.setChecked(false);
                        mCbDaiWeiSongJian.setChecked(false);
                    }
                }
                break;
            case R.id.cb_insured_scheme_chengke:
                if (isChecked) {
                    mHttvChengKe.setClick(true);
                    mChengKeZeRenCode = "a103";
                } else {
                    mHttvChengKe.setClick(false);
                    mChengKeZeRenCode = "";
                    mCbMianPeiChengKe.setChecked(false);
                    mCbJingShenChengKe.setChecked(false);
                    mCbYiBaoChengKe.setChecked(false);
                    if (!mCbJiDongChe.isChecked()
                            && !mCbDiSanZhe.isChecked()
                            && !mCbSiJiZeRen.isChecked()
                            && !mCbChengKe.isChecked()) {
                        mCbDaoLuJiuYuan.setChecked(false);
                        mCbCheLiangJianCe.setChecked(false);
                        mCbDaiWeiJiaShi.setChecked(false);
                        mCbDaiWeiSongJian.setChecked(false);
                    }
                }
                break;
            case R.id.cb_insured_scheme_cheshenhuahen:
                // Short-circuit order matters. On uncheck, !isChecked is true, so isJiDongChe and
                // its toast are skipped. On check, the prerequisite is tested and, if missing, the
                // else branch reverts the box.
                if (!isChecked || isJiDongChe()) {
                    if (isChecked) {
                        mHttvCheShenHuaHen.setClick(true);
                        mCheShenHuaHenCode = "a109";
                    } else {
                        mHttvCheShenHuaHen.setClick(false);
                        mCheShenHuaHenCode = "";
                    }
                } else {
                    // Reverting the box runs this handler once more with isChecked false, which
                    // passes the guard and only clears the code again.
                    mCbCheShenHuaHen.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_chelun:
                if (!isChecked || isJiDongChe()) {
                    if (isChecked) {
                        mHttvCheLun.setClick(true);
                        mCheLunCode = "a108";
                    } else {
                        mHttvCheLun.setClick(false);
                        mCheLunCode = "";
                    }
                } else {
                    mCbCheLun.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_fadongji:
                // a111 has no limit field, so only the code changes.
                if (!isChecked || isJiDongChe()) {
                    if (isChecked) {
                        mFaDongJiCode = "a111";
                    } else {
                        mFaDongJiCode = "";
                    }
                } else {
                    mCbFaDongJi.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_sanzhejiejiari:
                // a112 depends on the third-party box, through isSanZhe.
                if (!isChecked || isSanZhe()) {
                    if (isChecked) {
                        mSanZheJieJiaRiCode = "a112";
                    } else {
                        mSanZheJieJiaRiCode = "";
                    }
                } else {
                    mCbSanZheJieJiaRi.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_daolujiuyuan:
                // Here isZhuXian comes first, so it runs even when unchecking. With no main cover
                // checked, clearing this box still turns the commercial switch off. A refused
                // check reverts the box, and the call that follows, with false, clears the code.
                if (isZhuXian() || !isChecked) {
                    if (isChecked) {
                        mDaoLuJiuYuanCode = "a119";
                    } else {
                        mDaoLuJiuYuanCode = "";
                    }
                } else {
                    mCbDaoLuJiuYuan.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_cheliang_jiance:

                // Same rule as mCbDaoLuJiuYuan, storing a120.
                if (isZhuXian() || !isChecked) {
                    if (isChecked) {
                        mCarJianCeCode = "a120";
                    } else {
                        mCarJianCeCode = "";
                    }
                } else {
                    mCbCheLiangJianCe.setChecked(false);
                }
                break;

            case R.id.cb_insured_scheme_xiuli:
                // a110 depends on the loss cover, like the wheel, engine, scratch and
                // loss-deductible add-ons.
                if (!isChecked || isJiDongChe()) {
                    if (isChecked) {
                        mXiuLiCode = "a110";
                    } else {
                        mXiuLiCode = "";
                    }
                } else {
                    mCbXiuLi.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_daiwei_jiashi:
                // Same rule as mCbDaoLuJiuYuan, storing a121.
                if (isZhuXian() || !isChecked) {
                    if (isChecked) {
                        mDaiWeiJiaShiCode = "a121";
                    } else {
                        mDaiWeiJiaShiCode = "";
                    }
                } else {
                    mCbDaiWeiJiaShi.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_daiwei_songjian:
                // Same rule as mCbDaoLuJiuYuan, storing a122.
                if (isZhuXian() || !isChecked) {
                    if (isChecked) {
                        mDaiWeiSongJianCode = "a122";
                    } else {
                        mDaiWeiSongJianCode = "";
                    }
                } else {
                    mCbDaiWeiSongJian.setChecked(false);
                }
                break;
            //增值服务
            case R.id.cb_insured_scheme_mianpei_car:
                // Each deductible add-on is tied to its own main cover: a104 to loss, a105 to
                // third-party, a106 to driver and a107 to passenger. Each also enables or disables
                // its limit field.
                if (!isChecked || isJiDongChe()) {
                    if (isChecked) {
                        mHttvMianPeiCar.setClick(true);
                        mMianPeiCarCode = "a104";
                    } else {
                        mHttvMianPeiCar.setClick(false);
                        mMianPeiCarCode = "";
                    }
                } else {
                    mCbMianPeiCar.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_daiwei_mianpei_sanzhe:
                if (!isChecked || isSanZhe()) {
                    if (isChecked) {
                        mHttvMianPeiSanZhe.setClick(true);
                        mMianPeiSanZheCode = "a105";
                    } else {
                        mHttvMianPeiSanZhe.setClick(false);
                        mMianPeiSanZheCode = "";
                    }
                } else {
                    mCbMianPeiSanZhe.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_daiwei_mianpei_siji:
                if (!isChecked || isSiJi()) {
                    if (isChecked) {
                        mHttvMianPeiSiJi.setClick(true);
                        mMianPeiSiJiCode = "a106";
                    } else {
                        mHttvMianPeiSiJi.setClick(false);
                        mMianPeiSiJiCode = "";
                    }
                } else {
                    mCbMianPeiSiJi.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_daiwei_mianpei_chengke:
                if (!isChecked || isChengKe()) {
                    if (isChecked) {
                        mHttvMianPeiChengKe.setClick(true);
                        mMianPeiChengKeCode = "a107";
                    } else {
                        mHttvMianPeiChengKe.setClick(false);
                        mMianPeiChengKeCode = "";
                    }
                } else {
                    mCbMianPeiChengKe.setChecked(false);
                }
                break;
            // a113 to a118 use the same guard, each tied to the main cover named by its
            // third-party, driver or passenger suffix.
            case R.id.cb_insured_scheme_jingshen_sanzhe:
                if (!isChecked || isSanZhe()) {
                    if (isChecked) {
                        mHttvJingShenSanZhe.setClick(true);
                        mJingShenSanZheCode = "a113";
                    } else {
                        mHttvJingShenSanZhe.setClick(false);
                        mJingShenSanZheCode = "";
                    }
                } else {
                    mCbJingShenSanZhe.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_jingshen_siji:
                if (!isChecked || isSiJi()) {
                    if (isChecked) {
                        mHttvJingShenSiJi.setClick(true);
                        mJingShenSiJiCode = "a114";
                    } else {
                        mHttvJingShenSiJi.setClick(false);
                        mJingShenSiJiCode = "";
                    }
                } else {
                    mCbJingShenSiJi.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_jingshen_chengke:
                if (!isChecked || isChengKe()) {
                    if (isChecked) {
                        mJingShenChengKeCode = "a115";
                        mHttvJingShenChengKe.setClick(true);
                    } else {
                        mHttvJingShenChengKe.setClick(false);
                        mJingShenChengKeCode = "";
                    }
                } else {
                    mCbJingShenChengKe.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_yibao_sanzhe:
                if (!isChecked || isSanZhe()) {
                    if (isChecked) {
                        mHttvYiBaoSanZhe.setClick(true);
                        mYiBaoSanZheCode = "a116";
                    } else {
                        mHttvYiBaoSanZhe.setClick(false);
                        mYiBaoSanZheCode = "";
                    }
                } else {
                    mCbYiBaoSanZhe.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_yibao_siji:
                if (!isChecked || isSiJi()) {
                    if (isChecked) {
                        mHttvYiBaoSiJi.setClick(true);
                        mYiBaoSiJiCode = "a117";
                    } else {
                        mHttvYiBaoSiJi.setClick(false);
                        mYiBaoSiJiCode = "";
                    }
                } else {
                    mCbYiBaoSiJi.setChecked(false);
                }
                break;
            case R.id.cb_insured_scheme_yibao_chengke:
                if (!isChecked || isChengKe()) {
                    if (isChecked) {
                        mHttvYiBaoChengKe.setClick(true);
                        mYiBaoChengKeCode = "a118";
                    } else {
                        mHttvYiBaoChengKe.setClick(false);
                        mYiBaoChengKeCode = "";
                    }
                } else {
                    mCbYiBaoChengKe.setChecked(false);
                }
                break;
        }
        // Tracks every checkbox change for analytics, including the changes made by the cascades
        // and reverts above.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Stores a dropdown pick for the field that mBaseType selects: value is shown and key becomes
     * that cover's Key. Codes outside 1 to 15 change nothing. The cover's code is left alone, so
     * the picked limit is sent only while that code is non-empty.
     */
    private void setXiaLaType(String key, String value) {
        switch (mBaseType) {
            case 1://-------第三者责任险
                mHttvDiSanZhe.setContentText(value);
                mDiSanZheKey = key;
                break;
            case 2://----------司机责任险
                mHttvSiJiZeRen.setContentText(value);
                mSiJiZeRenKey = key;
                break;
            case 3://--------------乘客责任
                // Replaces the fixed 10000 per-seat key set by the loaders.
                mHttvChengKe.setContentText(value);
                mChengKeZeRenKey = key;
                break;
            case 4://----------车身划痕
                mHttvCheShenHuaHen.setContentText(value);
                mCheShenHuaHenKey = key;
                break;
            case 5://----------代为免赔 车损
                mHttvMianPeiCar.setContentText(value);
                mMianPeiCarKey = key;
                break;
            case 6://--------------代为免赔 三责
                mHttvMianPeiSanZhe.setContentText(value);
                mMianPeiSanZheKey = key;
                break;
            case 7://---------------代为免赔 司机
                mHttvMianPeiSiJi.setContentText(value);
                mMianPeiSiJiKey = key;
                break;
            case 8://---------------代为免赔 乘客
                mHttvMianPeiChengKe.setContentText(value);
                mMianPeiChengKeKey = key;
                break;
            case 9://----------------车轮
                mHttvCheLun.setContentText(value);
                mCheLunKey = key;
                break;
            case 11://-----------------精神损失司机
                mHttvJingShenSiJi.setContentText(value);
                mJingShenSiJiKey = key;
                break;
            case 10://-----------------精神损失三责
                mHttvJingShenSanZhe.setContentText(value);
                mJingShenSanZheKey = key;
                break;
            case 12://------------------精神损失乘客
                mHttvJingShenChengKe.setContentText(value);
                mJingShenChengkeKey = key;
                break;
            case 13://-------------------三责医保外
                mHttvYiBaoSanZhe.setContentText(value);
                mYiBaoSanZheKey = key;
                break;
            case 15://-------------------乘客医保外
                mHttvYiBaoChengKe.setContentText(value);
                mYiBaoChengKeKey = key;
                break;
            case 14://--------------------司机医保外
                mHttvYiBaoSiJi.setContentText(value);
                mYiBaoSiJiKey = key;
                break;
        }
    }

    @Override
    public void onGetInsuredBasicsInfoSuccess(Object response) {
        LoadDialogUtils.closeDialog(mLoaging);
        mTitleList.clear();
        try {
            // The presenter must deliver a JSONObject, because this cast sits before any status
            // check.
            JSONObject object = (JSONObject) response;
            // optInt returns 0 for a missing status, so such a response goes to the mes toast.
            if (object.optInt("status") == 200) {
                JSONObject object1 = object;
                switch (mBaseType) {
                    case 9://------------------车轮
                        JSONArray array = object1.getJSONArray("ChelunList");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object2 = array.getJSONObject(i);
                            InsuredXiaLaBean insuredXiaLaBean = new InsuredXiaLaBean();
                            insuredXiaLaBean.setKey(object2.optString("value"));
                            insuredXiaLaBean.setValue(object2.optString("name"));
                            mTitleList.add(insuredXiaLaBean);
                        }
                        break;
                    case 1://--------------------第三者责任险
                        JSONArray array1 = object1.getJSONArray("SanZheList");
                        for (int i = 0; i < array1.length(); i++) {
                            JSONObject object2 = array1.getJSONObject(i);
                            InsuredXiaLaBean insuredXiaLaBean = new InsuredXiaLaBean();
                            insuredXiaLaBean.setKey(object2.optString("value"));
                            insuredXiaLaBean.setValue(object2.optString("name"));
                            mTitleList.add(insuredXiaLaBean);
                        }
                        break;
                    case 2://-----------------司机责任险
                        JSONArray array2 = object1.getJSONArray("SiJiList");
                        for (int i = 0; i < array2.length(); i++) {
                            JSONObject object2 = array2.getJSONObject(i);
                            InsuredXiaLaBean insuredXiaLaBean = new InsuredXiaLaBean();
                            insuredXiaLaBean.setKey(object2.optString("value"));
                            insuredXiaLaBean.setValue(object2.optString("name"));
                            mTitleList.add(insuredXiaLaBean);
                        }
                        break;
                    case 3://----------------乘客责任
                        JSONArray array3 = object1.getJSONArray("ChengKeList");
                        for (int i = 0; i < array3.length(); i++) {
                            JSONObject object2 = array3.getJSONObject(i);
                            InsuredXiaLaBean insuredXiaLaBean = new InsuredXiaLaBean();
                            insuredXiaLaBean.setKey(object2.optString("value"));
                            insuredXiaLaBean.setValue(object2.optString("name"));
                            mTitleList.add(insuredXiaLaBean);
                        }
                        break;
                    case 4://--------------车身划痕
                        JSONArray array4 = object1.getJSONArray("HuaHenList");
                        for (int i = 0; i < array4.length(); i++) {
                            JSONObject object2 = array4.getJSONObject(i);
                            InsuredXiaLaBean insuredXiaLaBean = new InsuredXiaLaBean();
                            insuredXiaLaBean.setKey(object2.optString("value"));
                            insuredXiaLaBean.setValue(object2.optString("name"));
                            mTitleList.add(insuredXiaLaBean);
                        }
                        break;
                    // The four deductible fields share AddiTionalList, so their options are
                    // identical.
                    case 5:
                    case 6:
                    case 7:
                    case 8://-------------免赔 车损 三责 司机 乘客
                        JSONArray array5 = object1.getJSONArray("AddiTionalList");
                        for (int i = 0; i < array5.length(); i++) {
                            JSONObject object2 = array5.getJSONObject(i);
                            InsuredXiaLaBean insuredXiaLaBean = new InsuredXiaLaBean();
                            insuredXiaLaBean.setKey(object2.optString("value"));
                            insuredXiaLaBean.setValue(object2.optString("name"));
                            mTitleList.add(insuredXiaLaBean);
                        }
                        break;
                    // The a113 to a118 fields share OrdinaryList.
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15://-----------------精神损失、医保外
                        JSONArray array6 = object1.getJSONArray("OrdinaryList");
                        for (int i = 0; i < array6.length(); i++) {
                            JSONObject object2 = array6.getJSONObject(i);
                            InsuredXiaLaBean insuredXiaLaBean = new InsuredXiaLaBean();
                            insuredXiaLaBean.setKey(object2.optString("value"));
                            insuredXiaLaBean.setValue(object2.optString("name"));
                            mTitleList.add(insuredXiaLaBean);
                        }
                        break;
                }
                // An mBaseType outside 1 to 15 leaves the list empty, and the popup still opens
                // with no options.
                if (mTitleList != null) {
                    new InsuredXiaLaPopupWindow(this,
                            mTitleList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean insuredXiaLaBean) {
                            // setXiaLaType reads mBaseType at the moment of the pick, not the
                            // value it had when the request was made.
                            setXiaLaType(insuredXiaLaBean.getKey(), insuredXiaLaBean.getValue());
                            popupWindow.dismiss();
                        }
                    });
                }
            } else {
                ToastUtils.showToast("" + object.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetInsuredBasicsInfoError(Throwable throwable) {
        // Errors only close the dialog. Nothing is shown to the user and the selections stay as
        // they were.
        LoadDialogUtils.closeDialog(mLoaging);
    }

    @Override
    public void onCalculationInsuredCarPriceSuccess(Object response) {
        LoadDialogUtils.closeDialog(mLoaging);
        mTitleList.clear();
        try {
            JSONObject object = (JSONObject) response;
            if (object.optInt("status") == 200) {
                JSONObject object2 = object.getJSONObject("data");
                mActualPrice = object2.optDouble("actualPrice");
                mHttvJiDongChe.setContentText("" + mActualPrice);
            } else {
                ToastUtils.showToast("" + object.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCalculationInsuredCarPriceError(Throwable throwable) {
        // Only closes the dialog, so mActualPrice keeps its earlier value, 0.0 if no price ever
        // arrived.
        LoadDialogUtils.closeDialog(mLoaging);
    }

    @Override
    public void onSaveInsuredInfoSuccess(Object response) {
        LoadDialogUtils.closeDialog(mLoaging);
        JSONObject object = (JSONObject) response;
        if (object.optInt("status") == 200) {
            Intent intent = new Intent(InsuredSchemeActivity.this, InsuredQuotedPriceActivity.class);
            intent.putExtra("trialId", mTrialId);
            startActivity(intent);
        } else {
            ToastUtils.showToast("" + object.optString("mes"));
        }
    }

    @Override
    public void onSaveInsuredInfoError(Throwable throwable) {
        // Only closes the dialog. The user stays on this screen with the selections unchanged and
        // can submit again.
        LoadDialogUtils.closeDialog(mLoaging);
    }


    @Override
    public void onGetQueryBaseInfoSuccess(Object response) {
        LoadDialogUtils.closeDialog(mLoaging);
        JSONObject object = (JSONObject) response;
        try {
            if (object.optInt("status") == 200) {
                JSONObject object1 = object.getJSONObject("vehicleInfo");
                // An empty start date means that policy is off. The flag is set directly, so
                // saveInsuredInfo sends an empty date whether or not the switch reports the
                // change.
                if (!MyStringUtil.isEmpty(object1.optString("tciStartDate"))) {
                    mTvJiaoQiangXianDate.setText(object1.optString("tciStartDate"));
                    mJiaoQiangXian = true;
                    mSwbJiaoQiangXian.setChecked(true);
                } else {
                    mJiaoQiangXian = false;
                    mSwbJiaoQiangXian.setChecked(false);
                }
                if (!MyStringUtil.isEmpty(object1.optString("vciStartDate"))) {
                    mTvShangYeXianDate.setText(object1.optString("vciStartDate"));
                    mShangYeQian = true;
                    mSwbShangYeXian.setChecked(true);
                } else {
                    mShangYeQian = false;
                    mSwbShangYeXian.setChecked(false);
                }
                Log.i("vciStartDate", object1.optString("vciStartDate") + "!!!@@@@@");
                // risks is read from the top-level object, not from vehicleInfo. A missing array
                // throws, and the catch skips the rest, including the price request.
                JSONArray array = object.getJSONArray("risks");
                for (int j = 0; j < array.length(); j++) {
                    JSONObject object2 = array.getJSONObject(j);
                    switch (object2.optString("code")) {
                        case "a100"://车辆损失险
                        case "a0":
                            mJiDongId = object2.optString("id");
                            mJiDongRowId = object2.optString("rowId");
                            mJiDongTrialId = object2.optString("trialId");
                            mJiDongCode = object2.optString("code");
                            // With the checkbox listener attached, checking the box runs
                            // onCheckedChanged, which sets mJiDongCode to a100 and replaces the a0
                            // or a100 read just above.
                            mCbJiDongChe.setChecked(true);
                            mHttvJiDongChe.setClick(true);
                            break;
                        case "a101"://第三者责任险
                        case "a2": {
                            mDiSanZheId = object2.optString("id");
                            mDiSanZheRowId = object2.optString("rowId");
                            mDiSanZheTrialId = object2.optString("trialId");
                            mDiSanZheCode = object2.optString("code");
                            mCbDiSanZhe.setChecked(true);
                            mHttvDiSanZhe.setClick(true);
                            // optString gives an empty string for a missing amount, so the key is
                            // empty and no label is set.
                            mDiSanZheKey = "" + object2.optString("amount");
                            switch ("" + object2.optString("amount")) {
                                case "50000":
                                    mHttvDiSanZhe.setContentText("5万元");
                                    break;
                                case "100000":
                                    mHttvDiSanZhe.setContentText("10万元");
                                    break;
                                case "150000":
                                    mHttvDiSanZhe.setContentText("15万");
                                    break;
                                case "200000":
                                    mHttvDiSanZhe.setContentText("20万");
                                    break;
                                case "300000":
                                    mHttvDiSanZhe.setContentText("30万");
                                    break;
                                case "500000":
                                    mHttvDiSanZhe.setContentText("50万");
                                    break;
                                case "1000000":
                                    mHttvDiSanZhe.setContentText("100万");
                                    break;
                                case "1500000":
                                    mHttvDiSanZhe.setContentText("150万");
                                    break;
                                case "2000000":
                                    mHttvDiSanZhe.setContentText("200万");
                                    break;
                                case "2500000":
                                    mHttvDiSanZhe.setContentText("250万");
                                    break;
                                case "3000000":
                                    mHttvDiSanZhe.setContentText("300万");
                                    break;
                                case "5000000":
                                    mHttvDiSanZhe.setContentText("500万");
                                    break;
                                case "10000000":
                                    mHttvDiSanZhe.setContentText("1000万");
                                    break;
                            }
                        }
                        break;
                        case "a102"://司机责任险
                        case "a3": {
                            mSiJiZeRenId = object2.optString("id");
                            mSiJiZeRenRowId = object2.optString("rowId");
                            mSiJiZeRenTrialId = object2.optString("trialId");
                            mSiJiZeRenCode = object2.optString("code");
                            mCbSiJiZeRen.setChecked(true);
                            mHttvSiJiZeRen.setClick(true);
                            mSiJiZeRenKey = "" + object2.optString("amount");
                            switch ("" + object2.optString("amount")) {
                                case "10000":
                                    mHttvSiJiZeRen.setContentText("1万");
                                    break;
                                case "20000":
                                    mHttvSiJiZeRen.setContentText("2万");
                                    break;
                                case "30000":
                                    mHttvSiJiZeRen.setContentText("3万");
                                    break;
                                case "40000":
                                    mHttvSiJiZeRen.setContentText("4万");
                                    break;
                                case "50000":
                                    mHttvSiJiZeRen.setContentText("5万");
                                    break;
                                case "100000":
                                    mHttvSiJiZeRen.setContentText("10万");
                                    break;
                                case "150000":
                                    mHttvSiJiZeRen.setContentText("15万");
                                    break;
                                case "200000":
                                    mHttvSiJiZeRen.setContentText("20万");
                                    break;
                                case "250000":
                                    mHttvSiJiZeRen.setContentText("25万");
                                    break;
                                case "300000":
                                    mHttvSiJiZeRen.setContentText("30万");
                                    break;
                                case "500000":
                                    mHttvSiJiZeRen.setContentText("50万");
                                    break;
                            }
                        }
                        break;
                        case "a103"://乘客责任险
                        case "a4": {
                            mChengKeZeRenId = object2.optString("id");
                            mChengKeZeRenRowId = object2.optString("rowId");
                            mChengKeZeRenTrialId = object2.optString("trialId");
                            mChengKeZeRenCode = object2.optString("code");
                            mCbChengKe.setChecked(true);
                            mHttvChengKe.setClick(true);
                            // Passenger liability again ignores the row's amount and uses the
                            // fixed 10000 per seat.
                            mChengKeZeRenKey = "10000";
                            mHttvChengKe.setContentText("1万/座");
                        }
                        break;
                        case "a109"://车身划痕损失险
                        case "a5": {
                            mCheShenHuaHenId = object2.optString("id");
                            mCheShenHuaHenRowId = object2.optString("rowId");
                            mCheShenHuaHenTrialId = object2.optString("trialId");
                            mCheShenHuaHenCode = object2.optString("code");
                            // With the listener attached, this check is refused if the loss box is
                            // not yet checked, and the code is cleared. A risks array that lists
                            // an add-on before its main cover therefore loses that add-on.
                            mCbCheShenHuaHen.setChecked(true);
                            mHttvCheShenHuaHen.setClick(true);
                            mCheShenHuaHenKey = "" + object2.optString("amount");
                            switch ("" + object2.optString("amount")) {
                                case "2000":
                                    mHttvCheShenHuaHen.setContentText("2千");
                                    break;
                                case "5000":
                                    mHttvCheShenHuaHen.setContentText("5千");
                                    break;
                                case "10000":
                                    mHttvCheShenHuaHen.setContentText("1万");
                                    break;
                                case "20000":
                                    mHttvCheShenHuaHen.setContentText("2万");
                                    break;
                            }
                        }
                        break;
                        case "a108": {//车轮
                            mCheLunId = object2.optString("id");
                            mCheLunRowId = object2.optString("rowId");
                            mCheLunTrialId = object2.optString("trialId");
                            mCheLunCode = object2.optString("code");
                            mCbCheLun.setChecked(true);
                            mHttvCheLun.setClick(true);
                            mCheLunKey = "" + object2.optString("amount");
                            switch ("" + object2.optString("amount")) {
                                case "500":
                                    mHttvCheLun.setContentText("500");
                                    break;
                                case "1000":
                                    mHttvCheLun.setContentText("1千");
                                    break;
                                case "2000":
                                    mHttvCheLun.setContentText("2千");
                                    break;
                                case "3000":
                                    mHttvCheLun.setContentText("3千");
                                    break;
                                case "4000":
                                    mHttvCheLun.setContentText("4千");
                                    break;
                                case "5000":
                                    mHttvCheLun.setContentText("5千");
                                    break;
                                case "8000":
                                    mHttvCheLun.setContentText("8千");
                                    break;
                                case "10000":
                                    mHttvCheLun.setContentText("1万");
                                    break;
                            }
                        }
                        break;
                        case "a104": {//车损免赔
                            mMianPeiCarId = object2.optString("id");
                            mMianPeiCarRowId = object2.optString("rowId");
                            mMianPeiCarTrialId = object2.optString("trialId");
                            mMianPeiCarCode = object2.optString("code");
                            mCbMianPeiCar.setChecked(true);
                            mHttvMianPeiCar.setClick(true);
                            // The rate is read as text, so the server's string form must equal one
                            // of the four case labels for a label to appear.
                            mMianPeiCarKey = "" + object2.optString("deductibleRate");
                            switch ("" + object2.optString("deductibleRate")) {
                                case "0.05":
                                    mHttvMianPeiCar.setContentText("5%");
                                    break;
                                case "0.1":
                                    mHttvMianPeiCar.setContentText("10%");
                                    break;
                                case "0.15":
                                    mHttvMianPeiCar.setContentText("15%");
                                    break;
                                case "0.2":
                                    mHttvMianPeiCar.setContentText("20%");
                                    break;
                            }
                        }
                        break;
                        case "a105": {//三责免赔
                            mMianPeiSanZheId = object2.optString("id");
                            mMianPeiSanZheRowId = object2.optString("rowId");
                            mMianPeiSanZheTrialId = object2.optString("trialId");
                            mMianPeiSanZheCode = object2.optString("code");
                            mCbMianPeiSanZhe.setChecked(true);
                            mHttvMianPeiSanZhe.setClick(true);
                            mMianPeiSanZheKey = "" + object2.optString("deductibleRate");
                            switch ("" + object2.optString("deductibleRate")) {
                                case "0.05":
                                    mHttvMianPeiSanZhe.setContentText("5%");
                                    break;
                                case "0.1":
                                    mHttvMianPeiSanZhe.setContentText("10%");
                                    break;
                                case "0.15":
                                    mHttvMianPeiSanZhe.setContentText("15%");
                                    break;
                                case "0.2":
                                    mHttvMianPeiSanZhe.setContentText("20%");
                                    break;
                            }
                        }
                        break;
                        case "a106": {//司机免赔
                            mMianPeiSiJiId = object2.optString("id");
                            mMianPeiSiJiRowId = object2.optString("rowId");
                            mMianPeiSiJiTrialId = object2.optString("trialId");
                            mMianPeiSiJiCode = object2.optString("code");
                            mCbMianPeiSiJi.setChecked(true);
                            mHttvMianPeiSiJi.setClick(true);
                            mMianPeiSiJiKey = "" + object2.optString("deductibleRate");
                            switch ("" + object2.optString("deductibleRate")) {
                                case "0.05":
                                    mHttvMianPeiSiJi.setContentText("5%");
                                    break;
                                case "0.1":
                                    mHttvMianPeiSiJi.setContentText("10%");
                                    break;
                                case "0.15":
                                    mHttvMianPeiSiJi.setContentText("15%");
                                    break;
                                case "0.2":
                                    mHttvMianPeiSiJi.setContentText("20%");
                                    break;
                            }
                        }
                        break;
                        case "a107": {//乘客免赔
                            mMianPeiChengKeId = object2.optString("id");
                            mMianPeiChengKeRowId = object2.optString("rowId");
                            mMianPeiChengKeTrialId = object2.optString("trialId");
                            mMianPeiChengKeCode = object2.optString("code");
                            mCbMianPeiChengKe.setChecked(true);
                            mHttvMianPeiChengKe.setClick(true);
                            mMianPeiChengKeKey = "" + object2.optString("deductibleRate");
                            switch ("" + object2.optString("deductibleRate")) {
                                case "0.05":
                                    mHttvMianPeiChengKe.setContentText("5%");
                                    break;
                                case "0.1":
                                    mHttvMianPeiChengKe.setContentText("10%");
                                    break;
                                case "0.15":
                                    mHttvMianPeiChengKe.setContentText("15%");
                                    break;
                                case "0.2":
                                    mHttvMianPeiChengKe.setContentText("20%");
                                    break;
                            }
                        }
                        break;
                        case "a113": {//精神损失险三者
                            mJingShenSanZheId = object2.optString("id");
                            mJingShenSanZheRowId = object2.optString("rowId");
                            mJingShenSanZheTrialId = object2.optString("trialId");
                            mJingShenSanZheCode = object2.optString("code");
                            mCbJingShenSanZhe.setChecked(true);
                            mHttvJingShenSanZhe.setClick(true);
                            mJingShenSanZheKey = "" + object2.optString("amount");
                            switch ("" + object2.optString("amount")) {
                                case "10000":
                                    mHttvJingShenSanZhe.setContentText("1万");
                                    break;
                                case "20000":
                                    mHttvJingShenSanZhe.setContentText("2万");
                                    break;
                                case "50000":
                                    mHttvJingShenSanZhe.setContentText("5万");
                                    break;
                                case "100000":
                                    mHttvJingShenSanZhe.setContentText("10万");
                                    break;
                            }
                        }
                        break;
                        case "a114": {
                            mJingShenSiJiId = object2.optString("id");
                            mJingShenSiJiRowId = object2.optString("rowId");
                            mJingShenSiJiTrialId = object2.optString("trialId");
                            mJingShenSiJiCode = object2.optString("code");
                            mCbJingShenSiJi.setChecked(true);
                            mHttvJingShenSiJi.setClick(true);
                            mJingShenSiJiKey = "" + object2.optString("amount");
                            switch ("" + object2.optString("amount")) {
                                case "10000":
                                    mHttvJingShenSiJi.setContentText("1万");
                                    break;
                                case "20000":
                                    mHttvJingShenSiJi.setContentText("2万");
                                    break;
                                case "50000":
                                    mHttvJingShenSiJi.setContentText("5万");
                                    break;
                                case "100000":
                                    mHttvJingShenSiJi.setContentText("10万");
                                    break;
                            }
                        }
                        break;
                        case "a115": {
                            mJingShenChengKeId = object2.optString("id");
                            mJingShenChengKeRowId = object2.optString("rowId");
                            mJingShenChengKeTrialId = object2.optString("trialId");
                            mJingShenChengKeCode = object2.optString("code");
                            mCbJingShenChengKe.setChecked(true);
                            mHttvJingShenChengKe.setClick(true);
                            // a115 and a118 read unitAmount here, the same field saveInsuredInfo
                            // sends for them, while the other a113 to a118 covers read amount.
                            mJingShenChengkeKey = "" + object2.optString("unitAmount");
                            switch ("" + object2.optString("unitAmount")) {
                                case "10000":
                                    mHttvJingShenChengKe.setContentText("1万");
                                    break;
                                case "20000":
                                    mHttvJingShenChengKe.setContentText("2万");
                                    break;
                                case "50000":
                                    mHttvJingShenChengKe.setContentText("5万");
                                    break;
                                case "100000":
                                    mHttvJingShenChengKe.setContentText("10万");
                                    break;
                            }
                        }
                        break;
                        case "a116": {
                            mYiBaoSanZheId = object2.optString("id");
                            mYiBaoSanZheRowId = object2.optString("rowId");
                            mYiBaoSanZheTrialId = object2.optString("trialId");
                            mYiBaoSanZheCode = object2.optString("code");
                            mCbYiBaoSanZhe.setChecked(true);
                            mHttvYiBaoSanZhe.setClick(true);
                            mYiBaoSanZheKey = "" + object2.optString("amount");
                            switch ("" + object2.optString("amount")) {
                                case "10000":
                                    mHttvYiBaoSanZhe.setContentText("1万");
                                    break;
                                case "20000":
                                    mHttvYiBaoSanZhe.setContentText("2万");
                                    break;
                                case "50000":
                                    mHttvYiBaoSanZhe.setContentText("5万");
                                    break;
                                case "100000":
                                    mHttvYiBaoSanZhe.setContentText("10万");
                                    break;
                            }
                        }
                        break;
                        case "a117": {
                            mYiBaoSiJiId = object2.optString("id");
                            mYiBaoSiJiRowId = object2.optString("rowId");
                            mYiBaoSiJiTrialId = object2.optString("trialId");
                            mYiBaoSiJiCode = object2.optString("code");
                            mCbYiBaoSiJi.setChecked(true);
                            mHttvYiBaoSiJi.setClick(true);
                            mYiBaoSiJiKey = "" + object2.optString("amount");
                            switch ("" + object2.optString("amount")) {
                                case "10000":
                                    mHttvYiBaoSiJi.setContentText("1万");
                                    break;
                                case "20000":
                                    mHttvYiBaoSiJi.setContentText("2万");
                                    break;
                                case "50000":
                                    mHttvYiBaoSiJi.setContentText("5万");
                                    break;
                                case "100000":
                                    mHttvYiBaoSiJi.setContentText("10万");
                                    break;
                            }
                        }
                        break;
                        case "a118": {
                            mYiBaoChengKeId = object2.optString("id");
                            mYiBaoChengKeRowId = object2.optString("rowId");
                            mYiBaoChengKeTrialId = object2.optString("trialId");
                            mYiBaoChengKeCode = object2.optString("code");
                            mCbYiBaoChengKe.setChecked(true);
                            mHttvYiBaoChengKe.setClick(true);
                            mYiBaoChengKeKey = "" + object2.optString("unitAmount");
                            switch ("" + object2.optString("unitAmount")) {
                                case "10000":
                                    mHttvYiBaoChengKe.setContentText("1万");
                                    break;
                                case "20000":
                                    mHttvYiBaoChengKe.setContentText("2万");
                                    break;
                                case "50000":
                                    mHttvYiBaoChengKe.setContentText("5万");
                                    break;
                                case "100000":
                                    mHttvYiBaoChengKe.setContentText("10万");
                                    break;
                            }
                        }
                        break;
                    }
                    // This check sits inside the loop. The price request runs while the first risk
                    // is handled, and mJiSuan then blocks it, so an empty risks array means no
                    // price request at all. enrollDate and purchasePrice come from vehicleInfo,
                    // and the commercial date text was set above, before
                    // calculationInsuredCarPrice reads it.
                    if (mJiSuan) {
                        calculationInsuredCarPrice(object1.optString("enrollDate"), object1.optString("purchasePrice"));
                        mJiSuan = false;
                    }
                }
            } else {
                // A non-200 status leaves the boxes, dates and switches at their initial state.
                ToastUtils.showToast("" + object.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetQueryBaseInfoError(Throwable throwable) {
        // Only closes the dialog. The screen keeps its defaults and no price is requested.
        LoadDialogUtils.closeDialog(mLoaging);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
