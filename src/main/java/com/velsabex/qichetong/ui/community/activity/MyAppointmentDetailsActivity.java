/*
 * Shows one appointment's details and drives its key-cabinet steps. getAppointmentDetail sends the
 * id from the launching intent through the presenter. getAppointmentDetailSuccess parses the
 * reply, picks the visible sections by cOrderStatus, and refills the photo lists the grid adapters
 * already hold. A scan leads to getGuiHao, a confirmation popup, submitOpenDoor and then a
 * follow-up key request; mScanType is carried across those separate replies to choose each next
 * step. Pull-to-refresh, a local broadcast and each successful action all reload the details, and
 * mZhanKai tells that reload whether to toggle sections. Successful actions also set result code
 * 130 with an "appointmentMaintenance" extra for the caller.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.liaoinstan.springview.widget.SpringView;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.community.ApppintmentPicBean;
import com.velsabex.qichetong.model.community.MyCheJianBean;
import com.velsabex.qichetong.model.community.MyEvaluateBean;
import com.velsabex.qichetong.presenter.community.MyAppointmentDetailsPresenter;
import com.velsabex.qichetong.ui.community.adapter.MyCheJianAdapter;
import com.velsabex.qichetong.ui.community.adapter.MyMaintenanceDetailsHuanJianPicAdapter;
import com.velsabex.qichetong.ui.community.adapter.MyMaintenanceDetailsPicAdapter;
import com.velsabex.qichetong.ui.community.adapter.MyMaintenanceDetailsYouSunPicAdapter;
import com.velsabex.qichetong.ui.community.view.AppointmentShuoMingPop;
import com.velsabex.qichetong.ui.community.view.MyAppointmentCodeWindow;
import com.velsabex.qichetong.ui.community.view.QueRenKaiGuiPop;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.ui.view.zqrview.MyRatingBar;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MediaUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.PhotoShowView;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.MyAppointmentDetailsView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one appointment. It is its own MVP view and its own click listener, so
 * presenter results and taps on the bound views both arrive in this class.
 *
 * Detail page for one appointment, laid out as sections (booking info, work order, key pickup, key
 * deletion, check-in, inspection video, quality check video, key hand-over, evaluation, car change
 * video). Each section has a title row and a content container. The activity is also its own click
 * listener.
 *
 * Appointment detail screen built on BaseMvpActivity with MyAppointmentDetailsPresenter. It
 * implements MyAppointmentDetailsView, and it is its own View.OnClickListener.
 *
 * Detail screen for one appointment. Each section has a title row that collapses or expands its
 * content through viewIsVisible, and the three scan buttons share one scanner whose result is
 * routed by mScanType.
 *
 * Detail screen for one appointment. Each detail response redraws the whole screen. The server's
 * cOrderStatus decides which collapsible sections show; each section is a title bar plus a content
 * block. The key-cabinet flags decide what key information appears inside them. Views keep their
 * state between refreshes, so every status must set each view it depends on.
 *
 * Appointment details screen. Handles the server responses for appointment details,
 * key handling, door opening, the video list and H5 pages.
 */
public class MyAppointmentDetailsActivity extends BaseMvpActivity<MyAppointmentDetailsPresenter> implements MyAppointmentDetailsView, View.OnClickListener {
    /**
     * Read from the "cid" intent extra and never reassigned. It is sent as "cId" in the detail
     * request and as "id" in the finish-car, take-key, community-key and delete-take-key requests.
     */
    private String mCid;
    /**
     * Cabinet identifier from the getGuiHao reply. onGetGuiHaoSuccess compares it with mCReturnArk
     * or mCTakeArk, and submitOpenDoor sends it back as "ter".
     */
    private String mTer;
    private TextView mTvTestingTitle;
    private TextView mTvTestingVideoTime;
    /**
     * Sent as the "type" extra when a camera item is opened.
     * Set to 1 before getVideoToApp in statuses 5 and 6.
     */
    private int mSeeType;
    /**
     * This must be set before ZXingUtils.toScan, because onActivityResult reads it to decide what
     * the scanned text means.
     * mScanType picks the cabinet flow in onGetGuiHaoSuccess (1, 3 or any other value); mWebType
     * picks how onGetAppointmentH5Success shows its page (1 or 2).
     */
    private int mScanType;//扫码类型 1.取卡扫码 2.交钥匙扫码 3.取钥匙扫码
    private int mWebType;//跳转H5类型 1.评价
    /**
     * Sent as "cabinet" by submitOpenDoor. The getGuiHao reply fills it from "number". For scan
     * types 1 and 3 it is then overwritten with the box stored on the order, so the door opened is
     * the recorded box rather than the one the reply named.
     */
    private String mNumber;
    /**
     * Both fields come from the optional "evaluateParam" object of a detail reply and stay null
     * until one arrives. getAppointmentH5 puts them into its request, and org.json drops a key
     * whose value is null, so an early H5 request carries neither key.
     */
    private String mObjectType;
    private String mModuleCode;
    /**
     * Each video path holds the first item of its list from the latest reply that had one. A later
     * reply with no video only hides the preview icon; the path itself is not cleared.
     */
    private String mHuanJianVideoPath;//接车视频
    private String mZhiJianVideoPath;
    private String mHuanCheVideoPath;//环车视频
    /**
     * Address from the getGuiHao reply. It is passed only to the confirmation popup.
     */
    private String mAddress;
    /**
     * Starts true. Pull-to-refresh sets it false; the type-3 cabinet confirmation sets it true
     * again.
     */
    private boolean mNewPanDian = true;

    /**
     * Starts true, so the first check treats the icon as expanded.
     * Cleared by the refresh broadcast. The next viewIsVisible call then toggles nothing and only
     * sets this back to true, so one expand or collapse is skipped after each refresh.
     */
    //点击取消之后,重新收到广播不展开详情页面
    private boolean mZhanKai = true;    //第一次是否展开图标的判断

    /**
     * Shows the evaluation report page that status 10 loads. It is configured at the end of
     * setViews and released in onDestroy before super.onDestroy.
     */
    private WebView mWebEvaluate;
    /**
     * Sent as "communityId" to the key activity. Stays "" until a detail reply supplies
     * "cCommunityId".
     */
    private String mCommunityId = "";

    private MyGridView mGvCheckPic;
    private MyGridView mGvTesting;
    private MyGridView mGvEvaluate;
    private MyGridView mGvCheJian;
    private MyRatingBar mMrbEvaluate;

    /**
     * Backed by mCheJianList, which getVideoToAppSuccess clears and refills in place before
     * notifying this adapter.
     */
    private MyCheJianAdapter mMyCheJianAdapter;

    private MyGridView mGvHuanChe;
    //部分破损照片
    private MyGridView mGvYouSunPic;

    /**
     * Paired with mReceiverType. An Android receiver that is registered must later be unregistered
     * with the same instance, so keep this reference for as long as it stays registered.
     * 接收广播的 BroadcastReceiver
     */
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Starts from the "cOrderId" extra and is replaced near the end of each detail reply that
     * parses through. Requests started inside the status switch therefore still send the value
     * held before that reply: the video list in statuses 5 and 6, and the report in status 10.
     */
    private String mCOrderId;
    private String mCServiceType;//服务方式
    /**
     * Number shown in both dial dialogs. They read this field when tapped, so they use the latest
     * reply's value.
     */
    private String mCInspectorPhone;
    private String mCAddress;
    private String mCEmpAddress;//员工还车位置
    /**
     * Box number stored with mCTakeArk. In scan type 3 it replaces the scanned number before the
     * door is opened, and it is also passed to the key activity.
     */
    private String mCTakeBox;
    private String mCReturnBox;//还车箱号
    /**
     * Cabinet, box and address where the key was deposited at pickup. Shown under both the "钥匙已存入"
     * and "钥匙已取出" titles.
     * A scan is accepted only when its ter equals the matching Ark value; the matching Box value
     * then replaces the scanned box number.
     */
    private String mCTakeArk;
    /**
     * Compared with the scanned cabinet in scan type 1. In statuses 8, 9, 10 and 12 an empty value
     * selects the offline-handover views instead of the return cabinet details.
     */
    private String mCReturnArk;//还车机柜编号
    /**
     * Filled by the content request "88" in processLogic and shown by the finished-section
     * explanation link. Both fields are null until that reply arrives, so a tap before then hands
     * null to the popup.
     */
    private String mQuKeyTitle;
    private String mQuKeyContent;
    /**
     * Filled by the content request "89" and shown by the key-section explanation link.
     */
    private String mJiaoKeyTitle;
    private String mJiaoKeyContent;
    /**
     * Starts false. The refresh broadcast sets it; statuses 9 and 12 then open the evaluation
     * page once and clear it.
     */
    private boolean mReceiverType = false;//是否需要注册广播

    /**
     * The presenter gets this activity as its view, so each request's reply comes back through the
     * MyAppointmentDetailsView callbacks further down.
     */
    @Override
    protected MyAppointmentDetailsPresenter createPresenter() {
        return new MyAppointmentDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_appointment_detail);
    }

    /**
     * Pull-to-refresh container. Its listener reloads the details, and both the detail success and
     * error handlers call onFinishFreshAndLoad to end the refresh animation.
     */
    private SpringView mSv;
    private HavePicTextView mHptvSaoMaTitle;
    private HavePicTextView mHptvSaoMaPicTitle;//二维码
    private HavePicTextView mHtpvFinishedKeySaoMaTitle;
    /**
     * Holds the live camera grid and its empty-state text. Statuses 5 and 6 expand it.
     */
    private LinearLayout mLlVideoContent;
    //服务内容，按钮，已领钥匙
    private LinearLayout mLlOrderContent;
    private ImageView mIvVideoTitle;
    private ImageView mIvOrderTitle;
    private ImageView mIvOrderContent;
    private LinearLayout mLlVideoTitle;//车辆检查视频标题栏
    //工单内容
    private LinearLayout mLlOrderTitle;//预约人员信息标题栏
    private TextView mTvVideoTitle;
    private TextView mTvOrderTitle;
    private TextView mTvOrderNum;
    //交车钥匙
    private LinearLayout mLlFinishedTitle;//环车标题栏
    private LinearLayout mLlFinishedContent;
    private TextView mTvFinishedTitle;
    private TextView mTvFinishedTiShi;
    //我的预约
    //标题栏
    private LinearLayout mLlInfoTitle;//基本信息标题栏
    private LinearLayout mLlInfoContent;
    private TextView mTvInfoTitle;
    private TextView mTvFinishedBt;//查看环车质检
    //评价
    private LinearLayout mLlEvaluateTitle;//服务评价标题栏
    private LinearLayout mLlEvaluateContent;
    private TextView mTvEvaluateTitle;
    private TextView mTvEvaluateContent;
    private TextView mTvEvaluatePingFen;
    private TextView mTvCheckPicTitle;
    private TextView mTvCheckPicBt;//查看接车质检
    //到店签到
    private LinearLayout mLlCheckPicTitle;//接车点检标题栏
    private LinearLayout mLlCheckPicContent;
    private TextView mTvEvaluateBt;//服务评价
    private TextView mTvKeyTitle;
    //取车钥匙
    private LinearLayout mLlKeyTitle;//钥匙柜信息标题栏
    private LinearLayout mLlKeyContent;
    private TextView mTvKeyBt;//领取钥匙

    private LinearLayout mLlHuanCheContent;
    //换车视频
    private LinearLayout mLlHuanCheTitle;
    private ImageView mIvHuanCheTitle;
    private TextView mTvHuanCheTitle;
    private TextView mTvHuanCheBt;//环车按钮
    private TextView mTvHuanChePicTitle;
    //钥匙柜信息
    private TextView mTvKeyCode;//钥匙的24位编码
    private TextView mTvKeyCodeText;
    private TextView mTvFinishedShuoMing;
    private TextView mTvKeyShuoMing;
    private TextView mTvInfoDate;//预约日期
    private TextView mTvInfoCar;//车牌号
    private TextView mTvInfoStation;//服务门店
    private TextView mTvInfoInterval;//预约时间段
    private TextView mTvInfoCreateTime;//创建时间
    private TextView mTvInfoServiceAddress;//服务地址
    private TextView mTvInfoServiceAllTime;//总计时长
    private TextView mTvInfoServiceAndTime;//服务项目
    private TextView mTvInfoServiceName;//服务名称
    private TextView mTvServiceMode;
    private TextView mTvServiceType;
    private TextView mTvShopAddress;
    //质检视频
    private LinearLayout mLlTestingTitle;//质检标题栏
    private LinearLayout mLlTestingContent;
    //订单标题栏
    private TextView mTvInfoDelete;//删除
    //钥匙结束后的扫码展示标题栏
    private LinearLayout mLlFinishedKeySaoMa;//扫码信息
    private TextView mTvFinishedKeySaoMaAddress;
    private TextView mTvFinishedKeySaoMaGuiZi;
    private TextView mTvFinishedKeySaoMaXiangHao;
    private TextView mTvCunXiangHao;
    private TextView mTvCunGuiZi;
    private TextView mTvCunTingFang;//停放位置
    private TextView mTvCunAddress;

    private LinearLayout mLlCunSaoMa;//钥匙存入后的扫码展示标题栏

    private LinearLayout mLlDeleteKeyTitle;//取回钥匙标题栏

    private LinearLayout mLlDeleteKeyContent;

    //删除取车钥匙
    private LinearLayout mLlDeleteKey;

    private TextView mTvDeleteKeyTitle;
    //删除存入钥匙
    private TextView mTvDeleteKeyTiShi;
    private TextView mTvDeleteKeyCode;

    private TextView mTvFinishedSee;
    private TextView mTvFinishedKeyCode;
    private TextView mTvKeySee;//钥匙在柜子里面，查看24位钥匙编码
    private ImageView mIvDeleteKeyTitle;

    /**
     * The grid adapters built in setViews keep these same list objects. Replies therefore clear
     * and refill the lists in place; assigning a new list to one of these fields would leave its
     * adapter drawing the old one.
     */
    private List<String> mPicYouSunList = new ArrayList<String>();
    private List<ApppintmentPicBean> mPicHuanJianList = new ArrayList<>();
    private List<String> mPicFinishList = new ArrayList<String>();
    private List<ApppintmentPicBean> mPicHuanCheList = new ArrayList<>();
    private List<String> mPicEvaluateList = new ArrayList<String>();
    private List<MyCheJianBean> mCheJianList = new ArrayList<>();
    private MyMaintenanceDetailsPicAdapter mMyMaintenanceTestingAdapter;
    private MyMaintenanceDetailsPicAdapter mMyMaintenanceEvaluateAdapter;
    private MyMaintenanceDetailsHuanJianPicAdapter mMyMaintenanceHuanCheAdapter;
    /**
     * Collects the appointment time, plate, order id and item names from each reply. The item list
     * is rebuilt as a fresh list on every reply.
     */
    private MyEvaluateBean mMyEvaluateBean = new MyEvaluateBean();
    private ImageView mIvTestingTitle;
    private LinearLayout mLlEvaluateSuccess;//已评价的评价报告按钮
    private LinearLayout mLlStartTime;//预计到达时间标题
    private LinearLayout mLlEndTime;//实际到达时间标题
    private TextView mTvDriverStartTimeTitle;
    private TextView mTvDriverStartTime;//司机开车时间
    private TextView mTvDriverEndTimeTitle;
    private TextView mTvDriverEndTime;//司机实际到达时间
    private LinearLayout mLlDriverTime;//司机时间
    private ImageView mIvKeyTitle;
    private ImageView mIvFinishedTitle;
    private ImageView mIvInfoTitle;
    private ImageView mIvEvaluateTitle;
    private TextView mTvCheJian;
    /**
     * These two fields start as empty strings rather than null, so string operations on them work
     * before data is set.
     * Starts as "" rather than null because org.json drops a key whose value is null, so
     * "cVerifycode" is always sent, even when empty. The same holds for mCHiveNo and "hiveNo".
     */
    private String mCVerifycode = "";
    /**
     * Replaced by "cHiveNo" on each reply. It is sent by takeCommunityKey, shown in the finished
     * section with the same styling as the pickup code, and handed to MyAppointmentCodeWindow.
     */
    private String mCHiveNo = "";
    private MyMaintenanceDetailsYouSunPicAdapter mMyMaintenanceDetailsYouSunPicAdapter;
    //图片列表适配器
    private MyMaintenanceDetailsHuanJianPicAdapter mMyMaintenanceDetailsHuanJianPicAdapter;
    //服务名称条目
    private TextView mTvOrderContentName;
    private TextView mTvOrderContentPhone;
    private TextView mTvOrderContentPhoneTiShi;
    private TextView mTvOrderContentNum;
    //车辆点检
    private TextView mTvCheKuang;//车况描述
    private ImageView mIvCunPic;
    private ImageView mIvCheckPicTitle;
    private TextView mTvCheKuangTitle;
    private LinearLayout mLlCheKuang;
    private TextView mTvZhiJianPicTitle;
    private TextView mTvZhiJianVideoTitle;
    private ImageView mIvCheckVideo;//接车视频预览图
    private TextView mTvCheckVideoTime;//接车视频时长
    //车检视频
    private LinearLayout mLlVideoBg;//车辆检查视频
    private TextView mTvHuanJianPicTitle;
    private TextView mTvHuanJianVideoTitle;
    //质检视频
    private ImageView mIvTestingVideo;
    private TextView mTvHuanCheVideoTitle;
    private ImageView mIvHuanCheVideo;//环车视频预览图
    private TextView mTvHuanCheVideoTime;//环车视频时长
    //有损图片展示
    private LinearLayout mLlYouSunPic;
    private TextView mTvYouSunPicTitle;
    /**
     * Row shown instead of the deposited-key details when a status past key pickup has no parking
     * remark.
     */
    private LinearLayout mLlKeyCode;//钥匙入柜24位编码标题栏
    private TextView mTvKeyCodeTitle;
    private LinearLayout mLlFinishedKeyCode;//24位钥匙编码
    private TextView mTvFinishedKeyCodeTitle;
    //扫码还车
    private TextView mTvFinishedKeyCodeText;

    /**
     * "cid" and "cOrderId" are read first because mCid keys the detail request that processLogic
     * sends. The remaining lookups bind the fields that setViews, setListener and the reply
     * handlers use.
     */
    @Override
    protected void bindViews() {
        mCid = getIntent().getStringExtra("cid");
        mCOrderId = getIntent().getStringExtra("cOrderId");

        initTitleBarLeft();
        commonTitle.setText("预约详情");
        ViewInitUtil.getFocus(commonTitle);

        mSv = get(R.id.sv_appointment_detail);
        mLlInfoTitle = get(R.id.ll_my_maintenance_detail_info_title);
        mTvInfoTitle = get(R.id.tv_my_maintenance_detail_info_title);
        mIvInfoTitle = get(R.id.iv_my_maintenance_detail_info_title);
        mLlInfoContent = get(R.id.ll_my_maintenance_detail_info_content);
        mTvOrderNum = get(R.id.tv_my_maintenance_detail_ordernum);
        mTvInfoCar = get(R.id.tv_my_maintenance_detail_info_car);
        mTvServiceMode = get(R.id.tv_my_maintenance_detail_service_mode);
        mTvServiceType = get(R.id.tv_my_maintenance_detail_service_type);
        mTvInfoServiceName = get(R.id.tv_my_maintenance_detail_info_service_name);
        mTvInfoServiceAllTime = get(R.id.tv_my_maintenance_detail_info_service_all_time);
        mTvInfoServiceAndTime = get(R.id.tv_my_maintenance_detail_info_service_and_time);
        mTvInfoServiceAddress = get(R.id.tv_my_maintenance_detail_info_service_address);
        mTvInfoStation = get(R.id.tv_my_maintenance_detail_info_stations);
        mTvShopAddress = get(R.id.tv_my_maintenance_detail_shop_address);
        mTvInfoCreateTime = get(R.id.tv_my_maintenance_detail_info_create_time);
        mTvInfoDate = get(R.id.tv_my_maintenance_detail_info_date);
        mTvInfoInterval = get(R.id.tv_my_maintenance_detail_info_interval);
        mTvInfoDelete = get(R.id.tv_my_maintenance_detail_info_delete);

        mLlOrderTitle = get(R.id.ll_my_maintenance_detail_order_title);
        mTvOrderTitle = get(R.id.tv_my_maintenance_detail_order_title);
        mIvOrderTitle = get(R.id.iv_my_maintenance_detail_order_title);
        mLlOrderContent = get(R.id.ll_my_maintenance_detail_order_content);
        mIvOrderContent = get(R.id.iv_my_maintenance_detail_order_content);
        mTvOrderContentName = get(R.id.tv_my_maintenance_detail_order_content_name);
        mTvOrderContentNum = get(R.id.tv_my_maintenance_detail_order_content_num);

        mTvOrderContentPhone = get(R.id.tv_my_maintenance_detail_order_content_phone);
        mTvOrderContentPhoneTiShi = get(R.id.tv_my_maintenance_detail_order_content_phone_tishi);

        mLlDriverTime = get(R.id.ll_my_maintenance_detail_order_content_driver_time);
        mLlStartTime = get(R.id.ll_my_maintenance_detail_order_content_driver_start_time);
        mTvDriverStartTimeTitle = get(R.id.tv_my_maintenance_detail_order_content_driver_start_time_title);
        mTvDriverStartTime = get(R.id.tv_my_maintenance_detail_order_content_driver_start_time);
        mLlEndTime = get(R.id.ll_my_maintenance_detail_order_content_driver_end_time);
        mTvDriverEndTimeTitle = get(R.id.tv_my_maintenance_detail_order_content_driver_end_time_title);
        mTvDriverEndTime = get(R.id.tv_my_maintenance_detail_order_content_driver_end_time);

        //取车钥匙
        mLlKeyTitle = get(R.id.ll_my_maintenance_detail_key_title);
        mTvKeyTitle = get(R.id.tv_my_maintenance_detail_key_title);
        mIvKeyTitle = get(R.id.iv_my_maintenance_detail_key_title);
        mLlKeyContent = get(R.id.ll_my_maintenance_detail_key_content);
        mTvKeyCodeText = get(R.id.tv_my_maintenance_detail_key_code_text);
        mTvKeyShuoMing = get(R.id.tv_my_maintenance_detail_key_shuoming);
        mTvKeySee = get(R.id.tv_my_maintenance_detail_key_see);
        mTvKeyBt = get(R.id.tv_my_maintenance_detail_key_bt);
        mLlKeyCode = get(R.id.ll_my_maintenance_detail_key_code);
        mTvKeyCodeTitle = get(R.id.tv_my_maintenance_detail_key_code_title);
        mTvKeyCode = get(R.id.tv_my_maintenance_detail_key_code);
        mLlCunSaoMa = get(R.id.ll_my_maintenance_detail_key_saoma);
        mHptvSaoMaTitle = get(R.id.hptv_my_maintenance_detail_key_saoma_title);
        mTvCunGuiZi = get(R.id.tv_my_maintenance_detail_key_saoma_guizi);
        mTvCunXiangHao = get(R.id.tv_my_maintenance_detail_key_saoma_xianghao);
        mTvCunAddress = get(R.id.tv_my_maintenance_detail_key_saoma_address);
        mTvCunTingFang = get(R.id.tv_my_maintenance_detail_key_saoma_tingfang);
        mHptvSaoMaPicTitle = get(R.id.hptv_my_maintenance_detail_key_saoma_pic_title);
        mIvCunPic = get(R.id.iv_my_maintenance_detail_key_saoma_pic);

        //删除取车钥匙
        mLlDeleteKey = get(R.id.ll_my_maintenance_detail_delete_key);
        mLlDeleteKeyTitle = get(R.id.ll_my_maintenance_detail_delete_key_title);
        mTvDeleteKeyTitle = get(R.id.tv_my_maintenance_detail_delete_key_title);
        mIvDeleteKeyTitle = get(R.id.iv_my_maintenance_detail_delete_key_title);
        mLlDeleteKeyContent = get(R.id.ll_my_maintenance_detail_delete_key_content);
        mTvDeleteKeyTiShi = get(R.id.tv_my_maintenance_delete_key_tishi);
        mTvDeleteKeyCode = get(R.id.tv_my_maintenance_delete_key_code);

        //到店签到
        mLlCheckPicTitle = get(R.id.ll_my_maintenance_detail_check_pic_title);
        mTvCheckPicTitle = get(R.id.tv_my_maintenance_detail_check_pic_title);
        mIvCheckPicTitle = get(R.id.iv_my_maintenance_detail_check_pic_title);
        mLlCheckPicContent = get(R.id.ll_my_maintenance_detail_check_pic_content);
        mLlCheKuang = get(R.id.ll_my_maintenance_detail_chekuang);
        mTvCheKuangTitle = get(R.id.tv_my_maintenance_detail_chekuang_title);
        mTvCheKuang = get(R.id.tv_my_maintenance_detail_chekuang);
        mLlYouSunPic = get(R.id.ll_my_maintenance_detail_yousun_pic);
        mTvYouSunPicTitle = get(R.id.tv_my_maintenance_detail_yousun_pic_title);
        mGvYouSunPic = get(R.id.gv_my_maintenance_detail_yousun_pic);
        mTvHuanJianPicTitle = get(R.id.tv_my_maintenance_detail_pic_huanjian_title);
        mGvCheckPic = get(R.id.gv_my_maintenance_detail_check_pic);
        mTvHuanJianVideoTitle = get(R.id.tv_my_maintenance_detail_huanjian_video_title);
        mIvCheckVideo = get(R.id.iv_my_maintenance_detail_check_video);
        mTvCheckVideoTime = get(R.id.tv_my_maintenance_detail_check_video_time);
        mTvCheckPicBt = get(R.id.tv_my_maintenance_detail_check_pic_bt);

        //车检
        mLlVideoBg = get(R.id.ll_my_maintenance_detail_video_bg);
        mLlVideoTitle = get(R.id.ll_my_maintenance_detail_video_title);
        mTvVideoTitle = get(R.id.tv_my_maintenance_detail_video_title);
        mIvVideoTitle = get(R.id.iv_my_maintenance_detail_video_title);
        mLlVideoContent = get(R.id.ll_my_maintenance_detail_video_content);
        mGvCheJian = get(R.id.gv_my_maintenance_detail_chejian);
        mTvCheJian = get(R.id.tv_my_maintenance_detail_chejian);
        //质检视频
        mLlTestingTitle = get(R.id.ll_my_maintenance_detail_testing_title);
        mTvTestingTitle = get(R.id.tv_my_maintenance_detail_testing_title);
        mIvTestingTitle = get(R.id.iv_my_maintenance_detail_testing_title);
        mLlTestingContent = get(R.id.ll_my_maintenance_detail_testing_content);
        mTvZhiJianPicTitle = get(R.id.tv_my_maintenance_detail_pic_zhijian_title);
        mGvTesting = get(R.id.gv_my_maintenance_detail_testing);
        mTvZhiJianVideoTitle = get(R.id.tv_my_maintenance_detail_zhijian_video_title);
        mIvTestingVideo = get(R.id.iv_my_maintenance_detail_testing_video);
        mTvTestingVideoTime = get(R.id.tv_my_maintenance_detail_testing_video_time);

        //交车钥匙
        mLlFinishedTitle = get(R.id.ll_my_maintenance_detail_finished_title);
        mTvFinishedTitle = get(R.id.tv_my_maintenance_detail_finished_title);
        mIvFinishedTitle = get(R.id.iv_my_maintenance_detail_finished_title);

        mLlFinishedContent = get(R.id.ll_my_maintenance_detail_finished_content);
        mTvFinishedKeyCodeText = get(R.id.tv_my_maintenance_detail_finished_key_code_text);
        mTvFinishedShuoMing = get(R.id.tv_my_maintenance_detail_finished_shuoming);
        mTvFinishedSee = get(R.id.tv_my_maintenance_detail_finished_see);
        mTvFinishedBt = get(R.id.tv_my_maintenance_detail_finished_bt);
        mTvFinishedTiShi = get(R.id.tv_my_maintenance_detail_finished_tishi);
        mLlFinishedKeyCode = get(R.id.ll_my_maintenance_detail_finished_key_code);
        mTvFinishedKeyCodeTitle = get(R.id.tv_my_maintenance_detail_finished_key_code_title);
        mTvFinishedKeyCode = get(R.id.tv_my_maintenance_detail_finished_key_code);
        mLlFinishedKeySaoMa = get(R.id.ll_my_maintenance_detail_finished_key_saoma);
        mHtpvFinishedKeySaoMaTitle = get(R.id.hptv_my_maintenance_detail_finished_key_saoma_title);
        mTvFinishedKeySaoMaGuiZi = get(R.id.tv_my_maintenance_detail_key_finished_saoma_guizi);
        mTvFinishedKeySaoMaXiangHao = get(R.id.tv_my_maintenance_detail_key_finished_saoma_xianghao);
        mTvFinishedKeySaoMaAddress = get(R.id.tv_my_maintenance_detail_key_finished_saoma_address);
        //评价
        mLlEvaluateTitle = get(R.id.ll_my_maintenance_detail_evaluate_title);
        mTvEvaluateTitle = get(R.id.tv_my_maintenance_detail_evaluate_title);
        mIvEvaluateTitle = get(R.id.iv_my_maintenance_detail_evaluatetitle);
        mLlEvaluateContent = get(R.id.ll_my_maintenance_detail_evaluate_content);
        mTvEvaluateBt = get(R.id.tv_my_maintenance_detail_evaluate_bt);
        mWebEvaluate = get(R.id.web_my_maintenance_detail_evaluate);

        mLlEvaluateSuccess = get(R.id.ll_my_maintenance_detail_evaluate_success);
        mTvEvaluatePingFen = get(R.id.tv_my_maintenance_detail_evaluate_success_pingfen);
        mMrbEvaluate = get(R.id.mrb_my_maintenance_detail_evaluate_success);
        mTvEvaluateContent = get(R.id.tv_my_maintenance_detail_evaluate_success_content);
        mGvEvaluate = get(R.id.gv_my_maintenance_detail_evaluate);

        //换车视频
        mLlHuanCheTitle = get(R.id.ll_my_maintenance_detail_huanche_title);
        mTvHuanCheTitle = get(R.id.tv_my_maintenance_detail_huanche_title);
        mIvHuanCheTitle = get(R.id.iv_my_maintenance_detail_huanche_title);
        mLlHuanCheContent = get(R.id.ll_my_maintenance_detail_huanche_content);
        mTvHuanChePicTitle = get(R.id.tv_my_maintenance_detail_pic_huanche_title);
        mGvHuanChe = get(R.id.gv_my_maintenance_detail_huanche);
        mTvHuanCheVideoTitle = get(R.id.tv_my_maintenance_detail_huanche_video_title);
        mIvHuanCheVideo = get(R.id.iv_my_maintenance_detail_huanche_video);
        mTvHuanCheVideoTime = get(R.id.tv_my_maintenance_detail_huanche_video_time);
        mTvHuanCheBt = get(R.id.tv_my_maintenance_detail_huanche_bt);
    }

    /**
     * Starts three independent requests with no ordering between their replies: the two
     * explanation texts and the details. The broadcast receiver is registered last, so a refresh
     * broadcast only counts once this method has run.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Content "88" feeds the finished-section explanation popup. optString yields "" for a
        // missing key, so a reply without title or content leaves empty strings rather than null.
        new SendDataHandler(this, MyJsonUtils.getContentParams("88", "1"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object object) {
                JSONObject obj = (JSONObject) object;
                mQuKeyTitle = obj.optString("title");
                mQuKeyContent = obj.optString("content");
            }
        });
        // Content "89" feeds the key-section explanation popup, opened from mTvKeyShuoMing.
        new SendDataHandler(this, MyJsonUtils.getContentParams("89", "1"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object object) {
                JSONObject obj = (JSONObject) object;
                mJiaoKeyTitle = obj.optString("title");
                mJiaoKeyContent = obj.optString("content");
            }
        });

        getAppointmentDetail();

        registerReceiver();
    }

    /**
     * Sizes every view through ViewSizeUtil, binds each grid to its adapter and list, and installs
     * the refresh and item-click listeners. Each setTitleSize call also makes that section's title
     * row a click target that onClick routes to viewIsVisible.
     */
    @Override
    protected void setViews() {
        mSv.setHeader(new MyDefaultHeader(this));
        setTitleSize(mTvInfoTitle, mIvInfoTitle, mLlInfoTitle);
        // The second argument picks one of setTextViewSize's three margin presets: more top margin
        // for the first line, small margins in between, more bottom margin for the last. A value
        // matching none of them leaves the layout untouched and only turns off single-line mode.
        setTextViewSize(mTvOrderNum, "\u4e0a");
        setTextViewSize(mTvInfoCar, "\u4e2d");
        setTextViewSize(mTvServiceMode, "\u4e2d");
        setTextViewSize(mTvServiceType, "\u4e2d");
        setTextViewSize(mTvInfoServiceName, "\u4e2d");
        setTextViewSize(mTvInfoServiceAllTime, "\u4e2d");
        // Same margins as the middle preset, but text size 20 instead of 24, for the multi-line
        // item list built from careOrderDetailListVo.
        ViewSizeUtil.configViewInLinearLayout(mTvInfoServiceAndTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 8, 34, 0}, null, 20, R.color.color_ff484848);
        setTextViewSize(mTvInfoServiceAddress, "\u4e2d");
        setTextViewSize(mTvInfoStation, "\u4e2d");
        setTextViewSize(mTvShopAddress, "\u4e2d");
        setTextViewSize(mTvInfoCreateTime, "\u4e2d");
        setTextViewSize(mTvInfoDate, "\u4e2d");
        setTextViewSize(mTvInfoInterval, "\u4e0b");
        setTitleSize(mTvOrderTitle, mIvOrderTitle, mLlOrderTitle);
        // Inspector photo, 134 by 180 units with its own margins. It is filled from
        // "cInspectorPicture" after the status switch.
        ViewSizeUtil.configViewInLinearLayout(mIvOrderContent, 134, 180, new int[]{34, 34, 20, 34}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvOrderContentName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 34, 10}, null, 20, R.color.color_6D7278);
        ViewSizeUtil.configViewInLinearLayout(mTvOrderContentNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 34, 10}, null, 20, R.color.color_6D7278);
        ViewSizeUtil.configViewInLinearLayout(mTvOrderContentPhone, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 34, 16}, null, 20, R.color.color_1D4059);
        ViewSizeUtil.configViewInLinearLayout(mTvOrderContentPhoneTiShi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 34, 0}, null, 20, R.color.color_6D7278);

        ViewSizeUtil.configViewInLinearLayout(mLlDriverTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 40, 0, 40});
        ViewSizeUtil.configViewInLinearLayout(mLlStartTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverStartTimeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 24, R.color.color_ff484848);
        // Width 0 with weight 1 lets the time fill what the title leaves, and right gravity pushes
        // it to the end of the row. The arrival-time row below repeats the same pattern.
        ViewSizeUtil.configViewInLinearLayout(mTvDriverStartTime, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff484848);
        mTvDriverStartTime.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mLlEndTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 12, 30, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverEndTimeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 24, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverEndTime, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff484848);
        mTvDriverEndTime.setGravity(Gravity.RIGHT);
        setTitleSize(mTvKeyTitle, mIvKeyTitle, mLlKeyTitle);
        // The take-key and scan buttons share one row with weight 1 each. Only the scan button has
        // a right margin of 70, so the pair stays inset on both sides when both show.
        ViewSizeUtil.configViewInLinearLayout(mTvKeyBt, 0, 98, 1.0f, new int[]{70, 60, 0, 60}, null, 36, R.color.white);
        mTvKeyBt.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvKeySee, 0, 98, 1.0f, new int[]{70, 60, 70, 60}, null, 36, R.color.white);
        mTvKeySee.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mTvKeyCodeText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 28, R.color.color_ff484848);
        mTvKeyCodeText.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvKeyShuoMing, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 30}, null, 28, R.color.color_FD684F);
        // Only indices 0 up to 2 are recolored; the rest keeps the color configured just above.
        // Tapping the text opens the popup with the "89" content.
        mTvKeyShuoMing.setText(MyStringUtil.changeColorInDifferentPos("\u67e5\u770b\u300a\u4ea4\u94a5\u5319\u6309\u94ae\u4f7f\u7528\u8bf4\u660e\u300b", R.color.color_ff484848, new int[]{0}, new int[]{2}));
        ViewSizeUtil.configViewInLinearLayout(mTvKeyCodeTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, new int[]{40, 35, 30, 35}, null, 28, R.color.color_5B5654);
        ViewSizeUtil.configViewInLinearLayout(mTvKeyCode, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 40, 0}, null, 28, R.color.color_FD684F);
        // Each title-with-dot view gets a 12-unit gap, a 10 by 10 icon on the left and 24-size
        // text. The parking photo title below is set up the same way and gets its text once here.
        ViewSizeUtil.configViewInLinearLayout(mHptvSaoMaTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 34, 34, 34}, null);
        mHptvSaoMaTitle.setMarginSize(12);
        mHptvSaoMaTitle.setView(HavePicTextView.PicType.Left, 10, 10, 24, R.color.color_1D4059);
        mHptvSaoMaTitle.setImageResource(R.drawable.tab_1d4059_oval);
        ViewSizeUtil.configViewInLinearLayout(mTvCunGuiZi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 8}, null, 24, R.color.color_6D7278);
        mTvCunGuiZi.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvCunXiangHao, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 8}, null, 24, R.color.color_6D7278);
        mTvCunXiangHao.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvCunAddress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 8}, null, 24, R.color.color_6D7278);
        mTvCunAddress.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvCunTingFang, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 50}, null, 24, R.color.color_6D7278);
        mTvCunTingFang.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mHptvSaoMaPicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 34}, null);
        mHptvSaoMaPicTitle.setMarginSize(12);
        mHptvSaoMaPicTitle.setView(HavePicTextView.PicType.Left, 10, 10, 24, R.color.color_1D4059);
        mHptvSaoMaPicTitle.setImageResource(R.drawable.tab_1d4059_oval);
        mHptvSaoMaPicTitle.setText("\u8f66\u8f86\u505c\u653e\u7167\u7247");
        // Parking photo, full width and 360 high. It shows only when a reply has both a parking
        // remark and a non-empty "cParkImg".
        ViewSizeUtil.configViewInLinearLayout(mIvCunPic, ViewGroup.LayoutParams.MATCH_PARENT, 360, new int[]{54, 0, 54, 40}, null);

        setTitleSize(mTvDeleteKeyTitle, mIvDeleteKeyTitle, mLlDeleteKeyTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvDeleteKeyTiShi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 34, 30, 0}, null, 24, R.color.color_FD684F);
        mTvDeleteKeyTiShi.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvDeleteKeyTiShi);
        // Delete-key scan button. A tap starts a scan with mScanType 3.
        ViewSizeUtil.configViewInLinearLayout(mTvDeleteKeyCode, ViewGroup.LayoutParams.MATCH_PARENT, 98, new int[]{34, 60, 34, 30}, null, 36, R.color.white);
        mTvDeleteKeyCode.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mLlCheKuang, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 46, 34, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvCheKuangTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 34, 0}, null, 28, R.color.color_ff333333);
        TextUtils.textBold(mTvCheKuangTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvCheKuang, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 0, 0}, null, 28, R.color.color_ff333333);
        mTvCheKuang.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mLlYouSunPic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 52, 34, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvYouSunPicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff333333);
        TextUtils.textBold(mTvYouSunPicTitle);
        ViewSizeUtil.configViewInLinearLayout(mGvYouSunPic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 0, 0}, null);
        mGvYouSunPic.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvYouSunPic.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(52));
        // Damage photo grid. Its list holds the raw "cMediaPath" strings from cboImgDestroyList.
        mMyMaintenanceDetailsYouSunPicAdapter = new MyMaintenanceDetailsYouSunPicAdapter(this, mPicYouSunList);
        mGvYouSunPic.setAdapter(mMyMaintenanceDetailsYouSunPicAdapter);
        mGvYouSunPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position indexes the same list the adapter draws, so it maps to the
                // right photo. PhotoShowView is built only for its effect; no reference is kept.
                PhotoShowView bigPhotoShowView = new PhotoShowView(MyAppointmentDetailsActivity.this, mPicYouSunList.get(i), "");
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        ViewSizeUtil.configViewInLinearLayout(mTvHuanJianPicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 50, 34, 0}, null, 24, R.color.color_ff333333);
        TextUtils.textBold(mTvHuanJianPicTitle);
        ViewSizeUtil.configViewInLinearLayout(mGvCheckPic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 14, 34, 70}, null);

        setTitleSize(mTvCheckPicTitle, mIvCheckPicTitle, mLlCheckPicTitle);
        // Pickup photos use ApppintmentPicBean, so each one carries the angle title chosen from
        // its media type; a tap opens the bean's URL.
        mMyMaintenanceDetailsHuanJianPicAdapter = new MyMaintenanceDetailsHuanJianPicAdapter(this, mPicHuanJianList);
        mGvCheckPic.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvCheckPic.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(52));
        mGvCheckPic.setAdapter(mMyMaintenanceDetailsHuanJianPicAdapter);
        mGvCheckPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PhotoShowView bigPhotoShowView = new PhotoShowView(MyAppointmentDetailsActivity.this, mPicHuanJianList.get(i).getPicUrl(), "");
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        ViewSizeUtil.configViewInLinearLayout(mTvHuanJianVideoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 0}, null, 24, R.color.color_ff333333);
        // The preview fills the width at 326 high, centered, with the duration label centered over
        // it. The return-car preview further down uses the same sizes.
        ViewSizeUtil.configViewInRelativeLayout(mIvCheckVideo, ViewGroup.LayoutParams.MATCH_PARENT, 326, new int[]{34, 16, 34, 56}, null, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);
        ViewSizeUtil.configViewInRelativeLayout(mTvCheckVideoTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{5, 5, 5, 5}, null, 32, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvCheckPicBt, ViewGroup.LayoutParams.MATCH_PARENT, 98, new int[]{34, 0, 34, 40}, null, 36, R.color.white);
        mTvCheckPicBt.setGravity(Gravity.CENTER);

        setTitleSize(mTvVideoTitle, mIvVideoTitle, mLlVideoTitle);
        setTitleSize(mTvTestingTitle, mIvTestingTitle, mLlTestingTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvZhiJianPicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{54, 30, 54, 0}, null, 22, R.color.color_6D7278);
        // The quality photo grid uses 30-unit spacing in both directions, where the pickup and
        // return grids use 52 horizontally.
        ViewSizeUtil.configViewInLinearLayout(mGvTesting, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{54, 14, 54, 70}, null);
        mMyMaintenanceTestingAdapter = new MyMaintenanceDetailsPicAdapter(this, mPicFinishList);
        mGvTesting.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvTesting.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvTesting.setAdapter(mMyMaintenanceTestingAdapter);
        mGvTesting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PhotoShowView bigPhotoShowView = new PhotoShowView(MyAppointmentDetailsActivity.this, mPicFinishList.get(i), "");
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        ViewSizeUtil.configViewInLinearLayout(mTvZhiJianVideoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{54, 0, 54, 0}, null, 22, R.color.color_6D7278);
        // The quality video preview is a fixed 188 by 188 square, unlike the full-width pickup and
        // return previews.
        ViewSizeUtil.configViewInRelativeLayout(mIvTestingVideo, 188, 188, new int[]{54, 16, 54, 56}, null, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);
        ViewSizeUtil.configViewInRelativeLayout(mTvTestingVideoTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{5, 5, 5, 5}, null, 32, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);

        setTitleSize(mTvFinishedTitle, mIvFinishedTitle, mLlFinishedTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedKeyCodeText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 28, R.color.color_ff484848);
        mTvFinishedKeyCodeText.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedShuoMing, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 28, R.color.color_FD684F);
        mTvFinishedShuoMing.setText(MyStringUtil.changeColorInDifferentPos("\u67e5\u770b\u300a\u53d6\u94a5\u5319\u6309\u94ae\u4f7f\u7528\u8bf4\u660e\u300b", R.color.color_ff484848, new int[]{0}, new int[]{2}));
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedSee, 0, 98, 1.0f, new int[]{34, 30, 34, 30}, null, 36, R.color.white);
        mTvFinishedSee.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedTiShi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 28, R.color.color_5B5654);
        mTvFinishedTiShi.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedBt, 0, 98, 1.0f, new int[]{34, 30, 34, 30}, null, 36, R.color.white);
        mTvFinishedBt.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedKeyCodeTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{40, 35, 30, 35}, null, 28, R.color.color_5B5654);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedKeyCode, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 40, 0}, null, 28, R.color.color_DD5346);
        ViewSizeUtil.configViewInLinearLayout(mHtpvFinishedKeySaoMaTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 34, 34, 34}, null);
        mHtpvFinishedKeySaoMaTitle.setMarginSize(12);
        mHtpvFinishedKeySaoMaTitle.setView(HavePicTextView.PicType.Left, 10, 10, 24, R.color.color_1D4059);
        mHtpvFinishedKeySaoMaTitle.setImageResource(R.drawable.tab_1d4059_oval);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedKeySaoMaGuiZi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 8}, null, 24, R.color.color_6D7278);
        mTvFinishedKeySaoMaGuiZi.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedKeySaoMaXiangHao, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 8}, null, 24, R.color.color_6D7278);
        mTvFinishedKeySaoMaXiangHao.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedKeySaoMaAddress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 34}, null, 24, R.color.color_6D7278);
        mTvFinishedKeySaoMaAddress.setSingleLine(false);
        setTitleSize(mTvEvaluateTitle, mIvEvaluateTitle, mLlEvaluateTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvEvaluateBt, ViewGroup.LayoutParams.MATCH_PARENT, 98, new int[]{34, 40, 34, 40}, null, 36, R.color.white);
        mTvEvaluateBt.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mWebEvaluate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, null);

        ViewSizeUtil.configViewInLinearLayout(mLlEvaluateSuccess, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvEvaluatePingFen, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mMrbEvaluate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 30}, null);
        mMrbEvaluate.setStarImageSize(ViewSizeUtil.uiWidthCalculate(40));
        // The rating bar only displays a score; taps are disabled.
        mMrbEvaluate.setClickable(false);
        ViewSizeUtil.configViewInLinearLayout(mTvEvaluateContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, new int[]{26, 15, 26, 15}, 26, R.color.color_ff333333);
        mTvEvaluateContent.setSingleLine(false);
        // At least six lines tall with text anchored to the top, so a short comment still fills a
        // box.
        mTvEvaluateContent.setMinLines(6);
        mTvEvaluateContent.setGravity(Gravity.TOP);
        ViewSizeUtil.configViewInLinearLayout(mGvEvaluate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, null);
        mMyMaintenanceEvaluateAdapter = new MyMaintenanceDetailsPicAdapter(this, mPicEvaluateList);
        mGvEvaluate.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvEvaluate.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvEvaluate.setAdapter(mMyMaintenanceEvaluateAdapter);
        mGvEvaluate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PhotoShowView bigPhotoShowView = new PhotoShowView(MyAppointmentDetailsActivity.this, mPicEvaluateList.get(i), "");
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });

        // Pull to refresh reloads the appointment details
        mSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // With mZhanKai false, the reply handler skips every guarded viewIsVisible call,
                // so sections stay as the user left them; the handler sets the flag back to true
                // at its end. mNewPanDian false stops a status -2 reply from forcing the finished
                // section open.
                mZhanKai = false;
                mNewPanDian = false;
                getAppointmentDetail();
            }

            @Override
            public void onLoadmore() {

            }
        });

        ViewSizeUtil.configViewInLinearLayout(mTvCheJian, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{66, 30, 66, 30}, null, 24, R.color.color_FD684F);
        TextUtils.textBold(mTvCheJian);
        mTvCheJian.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mGvCheJian, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 50, 50, 50}, null);
        mMyCheJianAdapter = new MyCheJianAdapter(this, mCheJianList);
        mGvCheJian.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvCheJian.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvCheJian.setAdapter(mMyCheJianAdapter);
        mGvCheJian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A camera opens only when checkPermission returns true. If any permission is
                // missing, it shows its dialog and returns false, and the user must tap again
                // after granting. Each item passes its own device serial and channel plus the
                // token the video-list reply copied onto every item.
                if (checkPermission(MyAppointmentDetailsActivity.this)) {
                    Intent intent = new Intent(MyAppointmentDetailsActivity.this, MyAppointmentDetailsSee.class);
                    // mSeeType is 0 until a status 5 or 6 reply sets it to 1. Items only exist
                    // after a video-list reply, and those replies are only requested in those two
                    // statuses.
                    intent.putExtra("type", mSeeType);
                    intent.putExtra("token", mCheJianList.get(i).getToken());
                    intent.putExtra("deviceSerial", mCheJianList.get(i).getcDeviceSerial());
                    intent.putExtra("channelNo", mCheJianList.get(i).getcChannelNo());
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        setTitleSize(mTvHuanCheTitle, mIvHuanCheTitle, mLlHuanCheTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvHuanChePicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{54, 30, 54, 0}, null, 22, R.color.color_6D7278);
        ViewSizeUtil.configViewInLinearLayout(mGvHuanChe, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 14, 34, 70}, null);
        mGvHuanChe.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvHuanChe.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(52));
        mMyMaintenanceHuanCheAdapter = new MyMaintenanceDetailsHuanJianPicAdapter(this, mPicHuanCheList);
        mGvHuanChe.setAdapter(mMyMaintenanceHuanCheAdapter);
        mGvHuanChe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PhotoShowView bigPhotoShowView = new PhotoShowView(MyAppointmentDetailsActivity.this, mPicHuanCheList.get(i).getPicUrl(), "");
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        ViewSizeUtil.configViewInLinearLayout(mTvHuanCheVideoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 0}, null, 24, R.color.color_ff333333);
        ViewSizeUtil.configViewInRelativeLayout(mIvHuanCheVideo, ViewGroup.LayoutParams.MATCH_PARENT, 326, new int[]{34, 16, 34, 56}, null, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);
        ViewSizeUtil.configViewInRelativeLayout(mTvHuanCheVideoTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{5, 5, 5, 5}, null, 32, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvHuanCheBt, ViewGroup.LayoutParams.MATCH_PARENT, 98, new int[]{34, 30, 34, 30}, null, 36, R.color.white);
        mTvHuanCheBt.setGravity(Gravity.CENTER);
        // Configures the embedded evaluation view after its size is set above. mWebType 2 later
        // loads the report into it.
        ViewInitUtil.setWebView(this, mWebEvaluate);
    }

    /**
     * 申请权限，开启摄像，录音，存储权限
     * @return true->已有权限
     */
    public static boolean checkPermission(Activity mActivity)
    {
        //大于6.0才判断权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            // On API 23 and up, each of the four permissions not yet granted is added to the list;
            // below 23 the method returns true without checking anything. Grant state is read
            // through the application instance, while the dialog and the request use the activity
            // passed in.
            final List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(
                    BaseApplication.getInstance(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.CAMERA);
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.RECORD_AUDIO);
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Any missing permission makes the method return false right after showing the dialog.
            // The caller never proceeds on this tap, even if the user then grants everything.
            if (permissions.size() != 0)
            {
                AlertDialog.Builder builder=new AlertDialog.Builder(mActivity);//创建构建对话框对象
                builder.setTitle("是否开始申请摄像头,存储,录音权限");//设置标题
                builder.setMessage("权限用于查看实施视频监控功能使用");//设置内容
                //点击确定后申请缺少的权限
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        // Requests only the missing permissions under code 1005, the same code the
                        // camera rationale dialogs and the annotated result methods use. toArray
                        // sizes its result to the list, so the one-slot template does not cut off
                        // any entries.
                        ActivityCompat.requestPermissions(mActivity,permissions.toArray(new String[1]), 1005);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.show();
                return false;
            }
        }
        return true;
    }

    /**
     * Runs for denials of request 1005 routed through AndPermission. The settings dialog opens
     * only when some denied permission is marked never-ask-again; otherwise nothing happens.
     */
    @PermissionNo(1005)
    private void getReadPhoneStateDefeated(List<String> deniedList)
    {
        //如果用户拒绝过权限，并勾选了“不再询问”，提醒用户到设置中手动开启权限
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedList))
            AndPermissionUtils.showDefaultSettingDialog(this,1005);
    }

    /**
     * Listens for "my_appointment_details_refresh" through LocalBroadcastManager, so only
     * broadcasts sent inside this app's process arrive. The receiver is kept in mBroadcastReceiver
     * so onDestroy can unregister the same instance.
     */
    private void registerReceiver()
    {
        //注册广播的方法
        mBroadcastReceiver =new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
              PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // The filter admits only this one action, so the switch always gets a non-null
                // string. Clearing mZhanKai keeps the current expansion. mReceiverType makes a
                // status 9 or 12 reply open the evaluation page once.
                switch (intent.getAction()) {
                    // 接收广播
                    case "my_appointment_details_refresh":

                            mZhanKai=false;
                            mReceiverType=true;
                            getAppointmentDetail();
                            break;

                }
            }
        };

        // 创建过滤器，并指令广播器的Action
        IntentFilter filter =new IntentFilter();
        filter.addAction("my_appointment_details_refresh");

        // 注册BroadcastReceiver到广播管理器LocalBroadcastManager中
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,filter);
    }

    /**
     * Unregisters the exact receiver that registerReceiver stored. The web view is destroyed
     * before super.onDestroy so it is released while the activity is still intact.
     */
    @Override
    protected void onDestroy()
    {
        if (mBroadcastReceiver !=null)
        {
            // 移除广播接收器
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
        ViewInitUtil.destroyWebView(mWebEvaluate);
        super.onDestroy();
    }

    /**
     * Section title rows are not registered here; setTitleSize registers them while setViews runs.
     */
    @Override
    protected void setListener()
    {
        mTvInfoDelete.setOnClickListener(this);
        mTvOrderContentPhone.setOnClickListener(this);

        mIvCheckVideo.setOnClickListener(this);
        mTvKeyShuoMing.setOnClickListener(this);
        mTvKeySee.setOnClickListener(this);
        mTvCheckPicBt.setOnClickListener(this);
        mIvTestingVideo.setOnClickListener(this);
        mTvFinishedShuoMing.setOnClickListener(this);
        mTvFinishedSee.setOnClickListener(this);
        mTvFinishedBt.setOnClickListener(this);
        mTvEvaluateBt.setOnClickListener(this);
        mTvKeyBt.setOnClickListener(this);
        mTvDeleteKeyCode.setOnClickListener(this);

        mTvHuanCheBt.setOnClickListener(this);
        mIvHuanCheVideo.setOnClickListener(this);
    }

    /**
     * 设置标题样式
     */
    private void setTitleSize(TextView title,ImageView image,LinearLayout linearLayout)
    {
        ViewSizeUtil.configViewInLinearLayout(linearLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, 108, new int[] {0, 8, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(title,0, ViewGroup.LayoutParams.WRAP_CONTENT,1,
                new int[] {34, 0, 30, 0}, null,32, R.color.color_ff333333);
        TextUtils.textBold(title);
        ViewSizeUtil.configViewInLinearLayout(image,24,14, new int[] {0, 0, 34, 0}, null);
        linearLayout.setOnClickListener(this);
    }

    /**
     * 设置文字大小边框
     */
    private void setTextViewSize(TextView t,String s)
    {
        // Only the vertical margins differ between the presets: 36 above for the first, 8 above
        // for the middle, and 8 above with 36 below for the last. A block written first, middle,
        // ..., last therefore gets 36 units of space at both ends.
        if (s.equals("上")) {
            ViewSizeUtil.configViewInLinearLayout(t,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 36, 34, 0}, null, 24, R.color.color_ff484848);
        } else if (s.equals("中")) {
            ViewSizeUtil.configViewInLinearLayout(t,ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 8, 34, 0}, null, 24, R.color.color_ff484848);
        } else if (s.equals("下")) {
            ViewSizeUtil.configViewInLinearLayout(t,ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 8, 34,36}, null, 24, R.color.color_ff484848);
        }
        t.setSingleLine(false);
    }

    @Override
    protected void initImmersionBar()
    {
        super.initImmersionBar();
        // Applies the dark status-bar style after the base class has set up mImmersionBar.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 获取详情信息
     */
    private void getAppointmentDetail()
    {
        // Sends "cId" with requestSource "0". getAppointmentDetailSuccess and
        // getAppointmentDetailError both close the loading dialog created here.
        JSONObject object =new JSONObject();
        try
        {
            object.put("cId", mCid);
            object.put("requestSource", "0");

            LoadDialogUtils.createLoadingDialog( this);
            Log.i("getAppointmentDetail", object.toString());
            mvpPresenter.getAppointmentDetail(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 删除预约单
     */
    private void deleteMaintenance()
    {
        // Cancels by order id. On success the reply handler reports 130 and reloads with mZhanKai
        // cleared.
        JSONObject object = new JSONObject();
        try
        {
            object.put("orderId", mCOrderId);

            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.deleteMaintenance(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 上传校验码
     */
    private void submitGiveKey()
    {
        // Its reply handler shows "mes", and on success reports 130 and reloads with mZhanKai
        // cleared.
        JSONObject object = new JSONObject();
        try
        {
            object.put("orderId", mCOrderId);
            object.put("cVerifycode", mCVerifycode);

            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.submitGiveKey(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 提交检查更换项
     */
    private void submitCheckUp()
    {
        // Confirms the pickup check by order id. It is reached from the check button, which
        // statuses 3 and 4 show only for an unconfirmed check of a damaged car.
        JSONObject object = new JSONObject();
        try
        {
            object.put("orderId", mCOrderId);

            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.submitCheckUp(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 完成验车
     */
    private void submitFinishedCar()
    {
        // Sends the appointment id, not the order id, under "id". It is reached from the
        // return-car confirmation dialog.
        JSONObject object = new JSONObject();
        try
        {
            object.put("id", mCid);

            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.submitFinishedCar(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 完成换车 获取视频
     */
    private void getVideoToApp()
    {
        // The key is "corderid" in lower case. Statuses 5 and 6 call this on every detail reply,
        // and each call opens another loading dialog.
        JSONObject object = new JSONObject();
        try
        {
            object.put("corderid", mCOrderId);
            Log.i("mCOrderId", mCOrderId);
            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.getVideoToApp(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 取社区钥匙
     */
    private void takeCommunityKey()
    {
        JSONObject object = new JSONObject();
        try
        {
            // Sends mCHiveNo as "hiveNo". Runs after a successful door opening for scan type 1.
            object.put("id", mCid);
            object.put("hiveNo", mCHiveNo);
            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.takeCommunityKey(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     *   提交取车信息
     */
    private void submitDeleteTakeKey()
    {
        JSONObject object =new JSONObject();
        try
        {
            // Runs after a successful door opening for scan type 3 and sends only the appointment
            // id.
            object.put("id", mCid);
            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.submitDeleteTakeKey(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取钥匙
     */
    private void takeKey()
    {
        JSONObject object = new JSONObject();
        try
        {
            // Runs only when the scanned text equals mCVerifycode in scan type 2.
            object.put("id", mCid);

            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.takeKey(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 控件显示与隐藏
     */
    private void viewIsVisible(View view,ImageView ivShuoMing)
    {
        // When mZhanKai is true, the view flips. Showing it starts a fade-in and turns the arrow
        // to 180. Hiding it sets GONE at once, so the fade-out is never seen. When mZhanKai is
        // false, the call changes nothing and only sets the flag back to true, so a title tap made
        // while such a reload is pending is swallowed.
        if (mZhanKai)
        {
            if (view.getVisibility() == View.VISIBLE) {
                ivShuoMing.animate().rotation(0);
                view.animate().alpha(0.0f);
                view.setVisibility(View.GONE);
            } else {
                ivShuoMing.animate().rotation(180);
                view.animate().alpha(1.0f);
                view.setVisibility(View.VISIBLE);
            }
        }else
        {
            mZhanKai=true;
        }
    }

    /**
     * 取车柜获取柜号
     */
    private void getGuiHao(String orderId)
    {
        JSONObject object = new JSONObject();
        try
        {
            // Sends the scanned text as "AESter" with type "2". onGetGuiHaoSuccess reads mScanType
            // to decide which stored cabinet the reply must match.
            object.put("AESter", orderId);
            object.put("type", "2");
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.getGuiHao(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 开智柜
     */
    private void submitOpenDoor(String type)
    {
        JSONObject object = new JSONObject();
        try
        {
            // Type "2" is sent when scan types 1 and 3 confirm, and "1" for any other scan type.
            // mTer and mNumber must already hold the getGuiHao reply, with the box substitution
            // applied.
            object.put("ter", mTer);
            object.put("cabinet", mNumber);
            object.put("type", type);

            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.submitOpenDoor(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 获取详情H5
     */
    private void getAppointmentH5(String page)
    {
        // mWebType must be set before calling, because onGetAppointmentH5Success reads it when the
        // reply arrives. The loading dialog and the request sit outside the try, so a
        // JSONException part way through still sends the keys put so far.
        JSONObject object = new JSONObject();
        try
        {
            object.put("platform","2");
            object.put("page", page);
            object.put("objectId", mCOrderId);
            object.put("moduleCode", mModuleCode);
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            object.put("objectType", mObjectType);
            object.put("token", SharedPreferencesUtil.getUserToken());

            // Removes every occurrence of that character from the default city's name before
            // sending. Latitude and longitude come from the same default city.
            object.put("city", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            object.put("latitude", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            object.put("longitude", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        LoadDialogUtils.createLoadingDialog( this).show();
        mvpPresenter.getAppointmentH5(object.toString());
    }

    /**
     * Second handler for denials of code 1005. Under the same never-ask-again condition it shows
     * AndPermission's default settings dialog.
     */
    @PermissionNo(1005)
    private void getDefeated(List<String> grantPermissions){
        // 是否有不再提示并拒绝的权限。
        if (AndPermission.hasAlwaysDeniedPermission(this, grantPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, 1005).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Title rows toggle their content; buttons open dialogs, scans, videos or pages. The
        // tracking call after the switch runs for every click, whether or not a case matched.
        switch (view.getId()){
            case R.id.ll_my_maintenance_detail_order_title:
                viewIsVisible(mLlOrderContent,mIvOrderTitle);
                break;
            case R.id.tv_my_maintenance_detail_order_content_phone:
                // build shows the number. Confirming opens the dialer prefilled through
                // ACTION_DIAL, which places no call by itself.
                SuperDialog.Builder superDialog = new SuperDialog.Builder(this)
                        .setRadius(10)//设置弹窗圆角弧度
                        .setMessage(mCInspectorPhone,getResources().getColor(R.color.black))
                        .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                Uri uri = Uri.parse("tel:" + mCInspectorPhone);
                                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                startActivity(intent);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).setNegativeButton("取消", null);
                superDialog.build();
                break;
            case R.id.ll_my_maintenance_detail_info_title:
                viewIsVisible(mLlInfoContent,mIvInfoTitle);
                break;
            case R.id.tv_my_maintenance_detail_info_delete:
                // Only the confirm button sends deleteMaintenance; the close button just
                // dismisses.
                AlertDialog.Builder maintenanceBuilder = new AlertDialog.Builder(this);
                maintenanceBuilder.setTitle("是否取消预约");
                maintenanceBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMaintenance();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                maintenanceBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                maintenanceBuilder.show();
                break;

            case R.id.ll_my_maintenance_detail_key_title:
                viewIsVisible(mLlKeyContent, mIvKeyTitle);
                break;
            case R.id.tv_my_maintenance_detail_key_bt:
                // Hands the take cabinet, box, address and community id to
                // MyAppointmentKeyActivity under request 131. A result of 132 with the success
                // extra makes onActivityResult reload.
                Intent intent = new Intent(this, MyAppointmentKeyActivity.class);
                intent.putExtra("orderId", mCOrderId);
                intent.putExtra("cTakeArk", mCTakeArk);
                intent.putExtra("cTakeBox", mCTakeBox);
                intent.putExtra("cAddress", mCAddress);
                intent.putExtra("type", "1");
                intent.putExtra("communityId", mCommunityId);
                startActivityForResult(intent,131);
                break;
            case R.id.tv_my_maintenance_detail_key_see:
                // Camera permission is checked before each scan. Without it, the rationale dialog
                // asks under code 1005 and no scan starts. mScanType is set right before toScan
                // because the result arrives later, in onActivityResult.
                if (AndPermission.hasPermission(this, Manifest.permission.CAMERA)) {
                    mScanType = 2;
                    ZXingUtils.toScan(this);
                } else {
                    AndPermissionUtils.showRationaleDialog(this, 1005, Manifest.permission.CAMERA);
                }
                break;
            case R.id.tv_my_maintenance_detail_key_shuoming:
                new AppointmentShuoMingPop(this, mJiaoKeyTitle, mJiaoKeyContent);
                break;
            case R.id.ll_my_maintenance_detail_delete_key_title:
                viewIsVisible(mLlDeleteKeyContent,mIvDeleteKeyTitle);
                break;
            case R.id.tv_my_maintenance_delete_key_code:
                // Scan type 3 reopens the take cabinet to get the deposited key back.
                if (AndPermission.hasPermission(this, Manifest.permission.CAMERA)) {
                    mScanType = 3;
                    ZXingUtils.toScan(this);
                } else {
                    AndPermissionUtils.showRationaleDialog(this, 1005, Manifest.permission.CAMERA);
                }
                break;
            case R.id.ll_my_maintenance_detail_check_pic_title:
                viewIsVisible(mLlCheckPicContent, mIvCheckPicTitle);
                break;
            case R.id.ll_my_maintenance_detail_testing_title:
                viewIsVisible(mLlTestingContent, mIvTestingTitle);
                break;
            case R.id.ll_my_maintenance_detail_video_title:
                viewIsVisible(mLlVideoContent, mIvVideoTitle);
                break;
            case R.id.iv_my_maintenance_detail_check_video:
                // checkUrl normalizes the stored path before playback. The preview icon is hidden
                // whenever the latest reply had no video in this list.
                PhotoChooseUtils.gotoPlayVideoNews(this, MyStringUtil.checkUrl(mHuanJianVideoPath));
                break;
            case R.id.iv_my_maintenance_detail_testing_video:
                PhotoChooseUtils.gotoPlayVideoNews(this, MyStringUtil.checkUrl(mZhiJianVideoPath));
                break;
            case R.id.iv_my_maintenance_detail_huanche_video:
                PhotoChooseUtils.gotoPlayVideoNews(this, MyStringUtil.checkUrl(mHuanCheVideoPath));
                break;
            case R.id.ll_my_maintenance_detail_evaluate_title:
                viewIsVisible(mLlEvaluateContent, mIvEvaluateTitle);
                break;
            case R.id.tv_my_maintenance_detail_evaluate_bt:
                // mWebType 1 makes the H5 reply open the page in WebContentActivity rather than
                // the embedded view.
                mWebType = 1;
                getAppointmentH5("/pages/evaluate/serviceEvaluationNew");
                break;
            case R.id.ll_my_maintenance_detail_finished_title:
                viewIsVisible(mLlFinishedContent, mIvFinishedTitle);
                break;
            case R.id.tv_my_maintenance_detail_finished_see:
                // Scan type 1 opens the return cabinet that the service staff recorded.
                if (AndPermission.hasPermission(this, Manifest.permission.CAMERA)) {
                    mScanType = 1;
                    ZXingUtils.toScan(this);
                } else {
                    AndPermissionUtils.showRationaleDialog(this, 1005, Manifest.permission.CAMERA);
                }
                break;
            case R.id.tv_my_maintenance_detail_finished_bt:
                // Shows mCHiveNo in a code window.
                new MyAppointmentCodeWindow(this,mCHiveNo);
                break;
            case R.id.tv_my_maintenance_detail_finished_shuoming:
                new AppointmentShuoMingPop(this, mQuKeyTitle, mQuKeyContent);
                break;
            case R.id.ll_my_maintenance_detail_huanche_title:
                viewIsVisible(mLlHuanCheContent, mIvHuanCheTitle);
                break;
            case R.id.tv_my_maintenance_detail_huanche_bt:
                // Only confirming sends submitFinishedCar.
                AlertDialog.Builder finishedBuilder = new AlertDialog.Builder(this);
                finishedBuilder.setTitle("是否确认还车");
                finishedBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitFinishedCar();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                finishedBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                finishedBuilder.show();
                break;
            case R.id.tv_my_maintenance_detail_check_pic_bt:
                // Confirming sends submitCheckUp by order id.
                AlertDialog.Builder huanBuilder = new AlertDialog.Builder(this);
                huanBuilder.setTitle("是否确认环检");
                huanBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitCheckUp();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                huanBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                huanBuilder.show();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 131 comes back from both the key activity and WebContentActivity. Only result
        // 132 with the success extra reloads and reports 130.
        if (requestCode == 131 && resultCode == 132) {//处理跳转回调
            if (data.getStringExtra("MyEvaluateDetails").equals("成功")) {
                mZhanKai = false;
                getAppointmentDetail();
                Intent finishedIntent = new Intent();
                finishedIntent.putExtra("appointmentMaintenance", "成功");
                setResult(130, finishedIntent);
            }
        } else {
            // Every other result goes to IntentIntegrator, which returns null for results that are
            // not its scan, so those fall through. A scan with empty contents is ignored.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && !MyStringUtil.isEmpty(result.getContents())) {
                // Types 1 and 3 ask the server which cabinet the code names. Type 2 is checked
                // locally: the text must equal mCVerifycode exactly, or a toast shows and no
                // request is sent.
                if (mScanType == 1) {
                    getGuiHao(result.getContents());
                }else if(mScanType == 2){
                    if(result.getContents().equals(mCVerifycode)){
                        takeKey();
                    }else{
                        MyToast.showToastSHORT("交钥匙二维码不正确");
                    }
                }else if(mScanType == 3){
                    getGuiHao(result.getContents());
                }
            }
        }
    }

    private void setTextChangeColor(TextView textView,String qian, String hou){
        // Styles only the prefix, from index 0 to its length, with size 24 and grey; the value
        // keeps the view's own style. Example: the number prefix has 4 characters, so with value
        // "A01" the 7-character text is styled over indices 0 to 4 and "A01" stays plain.
        String totalGuKey = qian+hou;
        textView.setText(MyStringUtil.getDifferentSizeAndColorString(totalGuKey,new int[]{24}
                ,new int[]{0}, new int[]{qian.length()}, new int[]{R.color.color_6D7278}, new int[]{0},new int[]{qian.length()}));
    }

    @Override
    public void getAppointmentDetailSuccess(String result) {
        // Closes the dialog, ends the refresh and empties the photo lists, then parses. A missing
        // required array or a wrong type throws JSONException, which skips the rest of the parsing
        // but still reaches the final mZhanKai reset.
        LoadDialogUtils.closeDialog();
        mSv.onFinishFreshAndLoad();
        mPicYouSunList.clear();
        mPicHuanJianList.clear();
        mPicFinishList.clear();
        mPicHuanCheList.clear();
        mPicEvaluateList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A non-200 reply shows "mes" and changes nothing except the lists already cleared
            // above.
            if (jsonObject.optInt("status") == 200) {
                JSONObject data = jsonObject.getJSONObject("data");
                mCServiceType = data.optString("cServiceType");
                mCommunityId = data.optString("cCommunityId");
                mCTakeArk = data.optString("cTakeArk");
                mCTakeBox = data.optString("cTakeBox");
                mCAddress = data.optString("cAddress");
                mCReturnArk = data.optString("cReturnArk");
                mCReturnBox = data.optString("cReturnBox");
                mCEmpAddress = data.optString("cEmpAddress");
                // "1" is door-to-door service: the service address and driver times show and the
                // store fields hide. Any other value shows the store name and address and hides
                // the driver row.
                if (mCServiceType.equals("1")) {
                    mTvServiceMode.setText("服务方式:  上门服务");
                    String cAppointmentName = data.optString("cAppointmentName");
                    String cAppointmentMobile = data.optString("cAppointmentMobile");
                    String cServiceAddressDetail = data.optString("cServiceAddressDetail");
                    mTvInfoServiceAddress.setText("服务地址:  " + data.optString("cServiceAddressDetail"));
                    mTvInfoStation.setVisibility(View.GONE);
                    mLlDriverTime.setVisibility(View.VISIBLE);
                    mLlStartTime.setVisibility(View.VISIBLE);
                    mLlEndTime.setVisibility(View.VISIBLE);
                    mTvDriverStartTime.setText(data.optString("cDepartTime"));
                    mTvDriverEndTime.setText(data.optString("cArriveTime"));
                    mTvShopAddress.setVisibility(View.GONE);
                } else {
                    mTvServiceMode.setText("服务方式:  站点服务");
                    mTvInfoServiceAddress.setVisibility(View.GONE);
                    mTvInfoStation.setText("服务门店:  " + data.optString("cShopName"));
                    mLlDriverTime.setVisibility(View.GONE);
                    mTvShopAddress.setText("门店地址:  " + data.optString("cServiceAddressDetail"));
                    mTvShopAddress.setVisibility(View.VISIBLE);
                }

                // Builds one line per item as "name,  hours", using "0" when hours is empty.
                // Example: item A with hour "" and item B with hour "2" give "A,  0\nB,  2".
                String cName = "";
                JSONArray careOrderDetailListVo = data.getJSONArray("careOrderDetailListVo");
                for (int d = 0; d < careOrderDetailListVo.length(); d++) {
                    JSONObject jsonObject1 = careOrderDetailListVo.getJSONObject(d);
                    if (d == 0) {
                        String hour = "0";
                        if (!MyStringUtil.isEmpty(jsonObject1.optString("hour"))) {
                            hour = jsonObject1.optString("hour");
                        }
                        cName = jsonObject1.optString("cName") + ",  " + hour;
                    } else {
                        String hour = "0";
                        if (!MyStringUtil.isEmpty(jsonObject1.optString("hour"))) {
                            hour = jsonObject1.optString("hour");
                        }
                        cName = cName + "\n" + jsonObject1.optString("cName") + ",  " + hour;
                    }
                }
                mTvInfoServiceName.setText("服务项目:  " + data.optString("itemName"));

                String cWorkHouse = data.optString("cWorkHouse");
                if (MyStringUtil.isEmpty(cWorkHouse)) {
                    mTvInfoServiceAllTime.setText("总计时长:  ");
                } else {
                    mTvInfoServiceAllTime.setText("总计时长:  " + cWorkHouse);
                }

                mTvInfoServiceAndTime.setText(cName);
                mMyEvaluateBean.setCAppointmentTime(data.optString("cAppointmentTimeStr"));
                mMyEvaluateBean.setCNumber(data.optString("cNumber"));
                mMyEvaluateBean.setCOrderId(mCOrderId);
                // Item names are copied into the evaluation bean as a fresh list on every reply.
                List<MyEvaluateBean.CareOrderDetailListBean> list = new ArrayList<>();
                for (int d = 0; d < careOrderDetailListVo.length(); d++) {
                    JSONObject jsonObject1 = careOrderDetailListVo.getJSONObject(d);
                    MyEvaluateBean.CareOrderDetailListBean careOrderDetailListBean = new MyEvaluateBean.CareOrderDetailListBean();
                    careOrderDetailListBean.setCName(jsonObject1.optString("cName"));
                    list.add(careOrderDetailListBean);
                }
                mMyEvaluateBean.setCareOrderDetailList(list);

                // optString returns "" when the key is absent, so getJSONObject runs only when
                // "evaluateParam" is present. If it is present but not an object, the
                // JSONException ends the parsing here.
                if (!MyStringUtil.isEmpty(data.optString("evaluateParam"))) {
                    JSONObject evaluateParam = data.getJSONObject("evaluateParam");
                    mObjectType = evaluateParam.optString("objectType");
                    mModuleCode = evaluateParam.optString("moduleCode");
                }

                String cOrderStatus = data.optString("cOrderStatus");
                // Read only in case -2; it stays "" for every other status.
                String cOwnArk = "";//是否自带钥匙   0 否 1是

                // Each case sets visibility for one status. A status matching no case leaves every
                // section as the previous reply set it. mZhanKai guards every viewIsVisible call
                // in here, so only a reload with the flag true opens or closes sections.
                switch (cOrderStatus) {
                    // Status 1 shows only the info section, with the cancel button in its red
                    // style. Every later section title is hidden.
                    case "1":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        if (mZhanKai) {
                            viewIsVisible(mLlInfoContent, mIvInfoTitle);
                        }
                        mLlOrderTitle.setVisibility(View.GONE);
                        mLlKeyTitle.setVisibility(View.GONE);
                        mLlKeyCode.setVisibility(View.GONE);
                        mLlCheckPicTitle.setVisibility(View.GONE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlCheckPicContent.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // Status -2 turns the cancel button into a grey, non-clickable label. Key
                    // views depend on cIsnotKeycabinetCustomer: 0 hides them, 1 branches on
                    // whether mCTakeArk is set, and any other value leaves them as they were.
                    case "-2":
                        //已取消
                        cOwnArk = data.optString("cOwnArk");
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);

                        mTvInfoDelete.setText("已取消");
                        mTvInfoDelete.setClickable(false);
                        mTvInfoDelete.setBackgroundColor(getResources().getColor(R.color.transparent));
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 30}, new int[]{30, 0, 30, 0}, 30, R.color.color_9A9A9A);

                        mLlOrderTitle.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        if (mZhanKai) {
                            viewIsVisible(mLlInfoContent, mIvInfoTitle);
                        }

                        if (data.optInt("cIsnotKeycabinetCustomer") == 0) {
                            //车主不走钥匙柜流程  外面车位取车还车
                            mLlKeyTitle.setVisibility(View.GONE);
                            mLlDeleteKeyTitle.setVisibility(View.GONE);
                            mLlDeleteKeyContent.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetCustomer") == 1) {
                            //车主走钥匙柜流程
                            if (MyStringUtil.isEmpty(mCTakeArk)) {
                                //接车存入钥匙, 未存入  还未走到该流程
                                mLlKeyTitle.setVisibility(View.GONE);
                                mLlDeleteKeyTitle.setVisibility(View.GONE);
                                mLlDeleteKeyContent.setVisibility(View.GONE);
                                mLlFinishedContent.setVisibility(View.GONE);
                                mLlFinishedTitle.setVisibility(View.GONE);
                                mTvFinishedBt.setVisibility(View.GONE);
                                mTvFinishedSee.setVisibility(View.GONE);
                                mTvFinishedTiShi.setVisibility(View.GONE);
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                            } else {
                                // The own-key case opens the finished section directly, not
                                // through viewIsVisible, so mZhanKai does not guard it;
                                // mNewPanDian does. A pull-to-refresh clears that flag, so a
                                // closed section stays closed until a type-3 confirmation sets it
                                // again.
                                if (cOwnArk.equals("1")) {
                                    mLlDeleteKeyTitle.setVisibility(View.GONE);
                                    mLlDeleteKeyContent.setVisibility(View.GONE);
                                    //已取消, 自带钥匙
                                    if (mLlFinishedContent.getVisibility() != View.VISIBLE && mNewPanDian) {
                                        mIvFinishedTitle.animate().rotation(180);
                                        mLlFinishedContent.animate().alpha(1);
                                        mLlFinishedContent.setVisibility(View.VISIBLE);
                                    }
                                    mLlFinishedTitle.setVisibility(View.VISIBLE);
                                    mHtpvFinishedKeySaoMaTitle.setVisibility(View.VISIBLE);
                                    mHtpvFinishedKeySaoMaTitle.setText("钥匙已成功取出");
                                    mTvFinishedTiShi.setVisibility(View.GONE);
                                    mTvFinishedBt.setVisibility(View.GONE);
                                    // These rows show the take cabinet data here, while statuses
                                    // 8, 9, 10 and 12 fill the same rows from the return cabinet
                                    // fields.
                                    mLlFinishedKeySaoMa.setVisibility(View.VISIBLE);
                                    mTvFinishedKeySaoMaGuiZi.setText("柜号:  " + mCTakeArk);
                                    mTvFinishedKeySaoMaXiangHao.setText("箱号:  " + mCTakeBox);
                                    mTvFinishedKeySaoMaAddress.setText("地址:  " + mCAddress);
                                } else {
                                    //已取消, 且不自带钥匙
                                    mLlDeleteKeyTitle.setVisibility(View.VISIBLE);
                                    mLlFinishedContent.setVisibility(View.GONE);
                                    mLlFinishedTitle.setVisibility(View.GONE);
                                    mTvFinishedBt.setVisibility(View.GONE);
                                    mTvFinishedSee.setVisibility(View.GONE);
                                    mTvFinishedTiShi.setVisibility(View.GONE);
                                    mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                                    // This opening has no flag guard, so any reply in this state
                                    // reopens the delete-key content if the user has closed it.
                                    if (mLlDeleteKeyContent.getVisibility() != View.VISIBLE) {
                                        mIvDeleteKeyTitle.animate().rotation(180);
                                        mLlDeleteKeyContent.animate().alpha(1);
                                        mLlDeleteKeyContent.setVisibility(View.VISIBLE);
                                    }
                                }

                                mTvDeleteKeyTiShi.setText("请尽快扫码开柜取回钥匙, 以免影响其他用户使用");
                                if (mZhanKai) {
                                    viewIsVisible(mLlKeyContent, mIvKeyTitle);
                                }
                                // The key section title shows in both cabinet branches, and the
                                // deposited-key details follow from the take cabinet fields.
                                mLlKeyTitle.setVisibility(View.VISIBLE);
                                //点击领取钥匙之前
                                mLlCunSaoMa.setVisibility(View.VISIBLE);
                                mHptvSaoMaTitle.setText("钥匙已存入");
                                mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                                mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                                mTvCunAddress.setText("地址:  " + mCAddress);
                                // Without a parking remark, the remark line, photo title and photo
                                // all hide. With a remark, the photo parts show only when
                                // "cParkImg" is non-empty too.
                                if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                                    mTvCunTingFang.setVisibility(View.GONE);
                                    mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                    mIvCunPic.setVisibility(View.GONE);
                                } else {
                                    mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                                    if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                        mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                        mIvCunPic.setVisibility(View.VISIBLE);
                                        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                                    } else {
                                        mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                        mIvCunPic.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        break;
                    // Status 2 shows the info, order and key sections. Customers outside the
                    // cabinet flow (0) get no take-key button. Cabinet customers (1) see the
                    // button until a parking remark exists; after that the deposited-key details
                    // replace it.
                    case "2":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlOrderContent, mIvOrderTitle);
                            viewIsVisible(mLlKeyContent, mIvKeyTitle);
                        }
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyCodeText.setVisibility(View.VISIBLE);
                        if (data.optInt("cIsnotKeycabinetCustomer") == 0) {
                            //车主不走钥匙柜流程  外面车位取车还车
                            mTvKeyBt.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetCustomer") == 1) {
                            //车主走钥匙柜流程
                            if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                                //接车存入钥匙, 未存入
                                mTvKeyBt.setVisibility(View.VISIBLE);
                            } else {
                                mTvKeyCodeText.setVisibility(View.GONE);
                                mTvKeyBt.setVisibility(View.GONE);
                                mTvKeySee.setVisibility(View.GONE);
                                //点击领取钥匙之前
                                mLlCunSaoMa.setVisibility(View.VISIBLE);
                                mHptvSaoMaTitle.setText("钥匙已存入");
                                mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                                mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                                mTvCunAddress.setText("地址:  " + mCAddress);
                                mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                                if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                    mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                    mIvCunPic.setVisibility(View.VISIBLE);
                                    ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                                } else {
                                    mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                    mIvCunPic.setVisibility(View.GONE);
                                }
                            }
                        }

                        mLlKeyCode.setVisibility(View.GONE);
                        mLlCheckPicTitle.setVisibility(View.GONE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlCheckPicContent.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        mLlDriverTime.setVisibility(View.GONE);
                        break;
                    // Status 13 repeats status 2's key logic and shows the driver's start time but
                    // not the arrival time.
                    case "13":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlOrderContent, mIvOrderTitle);
                            viewIsVisible(mLlKeyContent, mIvKeyTitle);
                        }
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyCodeText.setVisibility(View.VISIBLE);
                        if (data.optInt("cIsnotKeycabinetCustomer") == 0) {
                            //车主不走钥匙柜流程  外面车位取车还车
                            mTvKeyBt.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetCustomer") == 1) {
                            //车主走钥匙柜流程
                            if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                                //接车存入钥匙, 未存入
                                mTvKeyBt.setVisibility(View.VISIBLE);
                            } else {
                                mTvKeyCodeText.setVisibility(View.GONE);
                                mTvKeyBt.setVisibility(View.GONE);
                                mTvKeySee.setVisibility(View.GONE);
                                //点击领取钥匙之前
                                mLlCunSaoMa.setVisibility(View.VISIBLE);
                                mHptvSaoMaTitle.setText("钥匙已存入");
                                mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                                mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                                mTvCunAddress.setText("地址:  " + mCAddress);
                                mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                                if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                    mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                    mIvCunPic.setVisibility(View.VISIBLE);
                                    ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                                } else {
                                    mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                    mIvCunPic.setVisibility(View.GONE);
                                }
                            }
                        }

                        mLlKeyCode.setVisibility(View.GONE);
                        mLlCheckPicTitle.setVisibility(View.GONE);
                        mLlCheckPicContent.setVisibility(View.GONE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        mLlDriverTime.setVisibility(View.VISIBLE);
                        mLlStartTime.setVisibility(View.VISIBLE);
                        mLlEndTime.setVisibility(View.GONE);
                        break;
                    // Status 14 repeats the same key logic and shows both driver times.
                    case "14":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlOrderContent, mIvOrderTitle);
                            viewIsVisible(mLlKeyContent, mIvKeyTitle);
                        }
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyCodeText.setVisibility(View.VISIBLE);
                        if (data.optInt("cIsnotKeycabinetCustomer") == 0) {
                            //车主不走钥匙柜流程  外面车位取车还车
                            mTvKeyBt.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetCustomer") == 1) {
                            //车主走钥匙柜流程
                            if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                                //接车存入钥匙, 未存入
                                mTvKeyBt.setVisibility(View.VISIBLE);
                            } else {
                                mTvKeyCodeText.setVisibility(View.GONE);
                                mTvKeyBt.setVisibility(View.GONE);
                                mTvKeySee.setVisibility(View.GONE);
                                //点击领取钥匙之前
                                mLlCunSaoMa.setVisibility(View.VISIBLE);
                                mHptvSaoMaTitle.setText("钥匙已存入");
                                mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                                mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                                mTvCunAddress.setText("地址:  " + mCAddress);
                                mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                                if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                    mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                    mIvCunPic.setVisibility(View.VISIBLE);
                                    ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                                } else {
                                    mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                    mIvCunPic.setVisibility(View.GONE);
                                }
                            }
                        }

                        mLlKeyCode.setVisibility(View.GONE);
                        mLlCheckPicTitle.setVisibility(View.GONE);
                        mLlCheckPicContent.setVisibility(View.GONE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        mLlDriverTime.setVisibility(View.VISIBLE);
                        mLlStartTime.setVisibility(View.VISIBLE);
                        mLlEndTime.setVisibility(View.VISIBLE);
                        break;
                    // Status 11 hides the key buttons. Without a parking remark the key code row
                    // shows; with one, the taken-out details show from the take cabinet fields.
                    case "11":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlOrderContent, mIvOrderTitle);
                            viewIsVisible(mLlKeyContent, mIvKeyTitle);
                        }
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.GONE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // Status 3 adds the pickup check section. The check button shows only when
                    // cConfirmCheck is 0 and cProblem is 1. cConfirmCheck 1, or cProblem 0, hides
                    // it, and other values leave it as before. Example: 0 and 1 shows the button;
                    // 0 and 0 hides it.
                    case "3":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        if (data.optInt("cConfirmCheck") == 0) {
                            //接车点检选择未确认
                            if (data.optInt("cProblem") == 1) {
                                //车辆有损
                                mTvCheckPicBt.setVisibility(View.VISIBLE);
                            } else if (data.optInt("cProblem") == 0) {
                                //车辆完好
                                mTvCheckPicBt.setVisibility(View.GONE);
                            }
                        } else if (data.optInt("cConfirmCheck") == 1) {
                            //接车点检选择已确认
                            mTvCheckPicBt.setVisibility(View.GONE);
                        }
                        if (mZhanKai) {
                            viewIsVisible(mLlCheckPicContent, mIvCheckPicTitle);
                        }
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // Status 4 matches status 3 and also hides the live video background.
                    case "4":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        if (data.optInt("cConfirmCheck") == 0) {
                            //接车点检选择未确认
                            if (data.optInt("cProblem") == 1) {
                                //车辆有损
                                mTvCheckPicBt.setVisibility(View.VISIBLE);
                            } else if (data.optInt("cProblem") == 0) {
                                //车辆完好
                                mTvCheckPicBt.setVisibility(View.GONE);
                            }
                        } else if (data.optInt("cConfirmCheck") == 1) {
                            //接车点检选择已确认
                            mTvCheckPicBt.setVisibility(View.GONE);
                        }
                        if (mZhanKai) {
                            viewIsVisible(mLlCheckPicContent, mIvCheckPicTitle);
                        }
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // Status 5 hides the cancel button and shows the live video section. mSeeType
                    // is set to 1 before getVideoToApp, so camera items opened later pass type 1.
                    case "5":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.GONE);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.VISIBLE);
                        mLlVideoTitle.setVisibility(View.VISIBLE);
                        mGvCheJian.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlVideoContent, mIvVideoTitle);
                        }
                        mSeeType = 1;
                        // Each reply in this status starts a new video-list request.
                        // getVideoToAppSuccess clears the list first, so repeated replies do not
                        // duplicate cameras.
                        getVideoToApp();
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // Status 6 shows live video as status 5 does and adds the quality check
                    // section, which is the section it may expand.
                    case "6":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.GONE);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.VISIBLE);
                        mLlVideoTitle.setVisibility(View.VISIBLE);
                        mGvCheJian.setVisibility(View.VISIBLE);
                        mSeeType = 1;
                        getVideoToApp();
                        mLlTestingTitle.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlTestingContent, mIvTestingTitle);
                        }
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // Statuses 7 and -3 share this layout: live video hides, and the quality check
                    // section shows and may expand.
                    case "7":
                    case "-3":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.GONE);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlTestingContent, mIvTestingTitle);
                        }
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // Status 8 adds the finished key section and the return-car section. Offline
                    // handover shows the tip text: cIsnotKeycabinetEmployees is 0, or it is 1 with
                    // an empty mCReturnArk. Otherwise the scan button and the return cabinet, box
                    // and address show.
                    case "8":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.GONE);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.VISIBLE);
                        mLlFinishedTitle.setVisibility(View.VISIBLE);
                        mTvFinishedKeyCodeText.setVisibility(View.VISIBLE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        if (data.optInt("cIsnotKeycabinetEmployees") == 0) {
                            //员工不按钥匙柜流程, 线下交接钥匙
                            mTvFinishedSee.setVisibility(View.GONE);
                            mTvFinishedTiShi.setVisibility(View.VISIBLE);
                            mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetEmployees") == 1) {
                            // 员工按钥匙柜流程, 走线上交接钥匙
                            if (MyStringUtil.isEmpty(mCReturnArk)) {
                                //员工存入钥匙, 线下交接钥匙, 无24位编码
                                mTvFinishedSee.setVisibility(View.GONE);
                                mTvFinishedTiShi.setVisibility(View.VISIBLE);
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                            } else {
                                mTvFinishedSee.setVisibility(View.VISIBLE);
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.VISIBLE);
                                mHtpvFinishedKeySaoMaTitle.setText("服务人员已存入钥匙");
                                mTvFinishedTiShi.setVisibility(View.GONE);
                                mTvFinishedBt.setVisibility(View.GONE);
                                mTvFinishedKeyCodeText.setVisibility(View.GONE);
                                mLlFinishedKeySaoMa.setVisibility(View.VISIBLE);
                                mTvFinishedKeySaoMaGuiZi.setText("柜号:  " + mCReturnArk);
                                mTvFinishedKeySaoMaXiangHao.setText("箱号:  " + mCReturnBox);
                                mTvFinishedKeySaoMaAddress.setText("地址:  " + mCEmpAddress);
                            }
                        }
                        // In a reload with mZhanKai true, the finished and return-car contents
                        // toggle together.
                        if (mZhanKai) {
                            viewIsVisible(mLlFinishedContent, mIvFinishedTitle);
                            viewIsVisible(mLlHuanCheContent, mIvHuanCheTitle);
                        }
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.VISIBLE);
                        break;
                    // In statuses 12 and 9 the finished content hides. The same employee-flag and
                    // mCReturnArk test then picks either the key code row or the taken-out return
                    // cabinet details. The evaluation button shows.
                    case "12":
                    case "9":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.GONE);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.VISIBLE);
                        mLlFinishedTitle.setVisibility(View.VISIBLE);
                        mTvFinishedSee.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mTvFinishedTiShi.setVisibility(View.GONE);
                        mTvFinishedKeyCodeText.setVisibility(View.GONE);
                        if (data.optInt("cIsnotKeycabinetEmployees") == 0) {
                            //员工不按钥匙柜流程, 线下交接钥匙
                            mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                            mTvFinishedTiShi.setVisibility(View.GONE);
                            // The finished content is hidden outright rather than through
                            // viewIsVisible, so it stays closed whatever mZhanKai holds.
                            mLlFinishedContent.setVisibility(View.GONE);
                            mLlFinishedKeyCode.setVisibility(View.VISIBLE);
                            mLlFinishedKeySaoMa.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetEmployees") == 1) {
                            // 员工按钥匙柜流程, 走线上交接钥匙
                            if (MyStringUtil.isEmpty(mCReturnArk)) {
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                                mTvFinishedTiShi.setVisibility(View.GONE);
                                mLlFinishedContent.setVisibility(View.GONE);
                                mLlFinishedKeyCode.setVisibility(View.VISIBLE);
                                mLlFinishedKeySaoMa.setVisibility(View.GONE);
                            } else {
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.VISIBLE);
                                mHtpvFinishedKeySaoMaTitle.setText("钥匙已成功取出");
                                mLlFinishedKeyCode.setVisibility(View.GONE);
                                mLlFinishedKeySaoMa.setVisibility(View.VISIBLE);
                                mTvFinishedKeySaoMaGuiZi.setText("柜号:  " + mCReturnArk);
                                mTvFinishedKeySaoMaXiangHao.setText("箱号:  " + mCReturnBox);
                                mTvFinishedKeySaoMaAddress.setText("地址:  " + mCEmpAddress);
                            }
                        }
                        if (mZhanKai) {
                            viewIsVisible(mLlEvaluateContent, mIvEvaluateTitle);
                        }
                        mLlEvaluateTitle.setVisibility(View.VISIBLE);
                        mTvEvaluateBt.setVisibility(View.VISIBLE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.VISIBLE);
                        mTvHuanCheBt.setVisibility(View.GONE);
                        // Set only by the refresh broadcast. Clearing it first means the page
                        // opens once per broadcast, even if later replies keep this status.
                        if (mReceiverType) {
                            //打开评价页面
                            mReceiverType = false;
                            mWebType = 1;
                            getAppointmentH5("/pages/evaluate/serviceEvaluationNew");
                        }
                        break;
                    // Status 10 matches 9 and 12 but hides the evaluation button. It sets mWebType
                    // 2 before the request, so the report loads into the embedded web view.
                    case "10":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.GONE);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.VISIBLE);
                        mLlFinishedTitle.setVisibility(View.VISIBLE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mTvFinishedSee.setVisibility(View.GONE);
                        mTvFinishedTiShi.setVisibility(View.GONE);
                        mTvFinishedKeyCodeText.setVisibility(View.GONE);
                        if (data.optInt("cIsnotKeycabinetEmployees") == 0) {
                            //员工不按钥匙柜流程, 线下交接钥匙
                            mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                            mTvFinishedTiShi.setVisibility(View.GONE);
                            mLlFinishedContent.setVisibility(View.GONE);
                            mLlFinishedKeyCode.setVisibility(View.VISIBLE);
                            mLlFinishedKeySaoMa.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetEmployees") == 1) {
                            // 员工按钥匙柜流程, 走线上交接钥匙
                            if (MyStringUtil.isEmpty(mCReturnArk)) {
                                //员工存入钥匙, 线下交接钥匙
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                                mTvFinishedTiShi.setVisibility(View.GONE);
                                mLlFinishedContent.setVisibility(View.GONE);
                                mLlFinishedKeyCode.setVisibility(View.VISIBLE);
                                mLlFinishedKeySaoMa.setVisibility(View.GONE);
                            } else {
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.VISIBLE);
                                mHtpvFinishedKeySaoMaTitle.setText("钥匙已成功取出");
                                mLlFinishedKeyCode.setVisibility(View.GONE);
                                mLlFinishedKeySaoMa.setVisibility(View.VISIBLE);
                                mTvFinishedKeySaoMaGuiZi.setText("柜号:  " + mCReturnArk);
                                mTvFinishedKeySaoMaXiangHao.setText("箱号:  " + mCReturnBox);
                                mTvFinishedKeySaoMaAddress.setText("地址:  " + mCEmpAddress);
                            }
                        }
                        if (mZhanKai) {
                            viewIsVisible(mLlEvaluateContent, mIvEvaluateTitle);
                        }
                        mLlEvaluateTitle.setVisibility(View.VISIBLE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.VISIBLE);
                        mTvHuanCheBt.setVisibility(View.GONE);

                        //获取报告
                        mWebType = 2;
                        getAppointmentH5("/pages/evaluate/appEvaluationInfo");
                        break;
                }

                // The order id, plate, service type, dates and inspector fields are set for every
                // status, after the switch.
                mCOrderId = data.optString("cOrderId");
                mTvOrderNum.setText("预约单号:  " + mCOrderId);
                mTvInfoCar.setText("车牌号码:  " + data.optString("cNumber"));
                // "1" shows the car-wash label; any other value shows the maintenance label.
                if (data.optString("cIswash").equals("1")) {
                    mTvServiceType.setText("服务类型:  洗车服务");
                } else {
                    mTvServiceType.setText("服务类型:  保养服务");
                }
                mTvInfoCreateTime.setText("创建时间:  " + data.optString("cCreatetimeDisp"));
                mTvInfoDate.setText("预约日期:  " + data.optString("appointmentDate"));
                mTvInfoInterval.setText("预约时段:  " + data.optString("timeSlot"));

                // checkUrl normalizes the inspector photo path before loading.
                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cInspectorPicture")), mIvOrderContent);
                setTextChangeColor(mTvOrderContentName, "姓名:　", data.optString("cInspectorName"));
                setTextChangeColor(mTvOrderContentNum, "编号:　", data.optString("cInspectorIdcard"));
                mCInspectorPhone = data.optString("cInspectorPhone");

                setTextChangeColor(mTvOrderContentPhone, "手机号:　", mCInspectorPhone);

                // Makes the quoted part clickable. The prefix has 8 characters and the quoted text
                // adds 6, so the span covers indices 8 to 14. Tapping it opens the same dial
                // dialog as the phone row.
                String infoPhone = "有问题?  试试";
                int[] position = new int[]{infoPhone.length()};
                String phoneInfo = infoPhone + "\"直接联系\"";
                int[] positionPhone = new int[]{phoneInfo.length()};
                TextStyleUtil.MyClickableSpan clickableSpan = new TextStyleUtil.MyClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //拨号跳转
                        SuperDialog.Builder builder = new SuperDialog.Builder(MyAppointmentDetailsActivity.this)
                                .setRadius(10)
                                .setMessage(mCInspectorPhone, getResources().getColor(R.color.black))
                                .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Uri parse = Uri.parse("tel:" + mCInspectorPhone);
                                        Intent intent = new Intent(Intent.ACTION_DIAL, parse);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", null);
                        builder.build();
                    }
                };
                String phoneInfo1 = phoneInfo + "接单人员吧";
                TextStyleUtil textStyleUtil = new TextStyleUtil(phoneInfo1);
                textStyleUtil.addTextClick(position, positionPhone, new TextStyleUtil.MyClickableSpan[]{clickableSpan});
                // LinkMovementMethod is what lets a ClickableSpan in a TextView receive taps.
                mTvOrderContentPhoneTiShi.setMovementMethod(LinkMovementMethod.getInstance());
                mTvOrderContentPhoneTiShi.setText(textStyleUtil.getBuilder());

                // The code is styled from index 4 to the end, at size 50 in red. Example: with
                // code "1234" the text is 9 characters, and the styled range 4 to 9 covers the
                // second space and the four digits.
                mCVerifycode = data.optString("cVerifycode");
                mTvKeyCode.setText(mCVerifycode);
                String keySeeText = "验证码  " + mCVerifycode;
                mTvKeyCodeText.setText(MyStringUtil.
                        getDifferentSizeAndColorString(keySeeText, new int[]{50}, new int[]{4}, new int[]{keySeeText.length()}, new int[]{R.color.color_EB493A}, new int[]{4}, new int[]{keySeeText.length()}));
                String cProblem = data.optString("cProblem");
                // "0" and "1" set the condition text; any other value leaves the text from the
                // previous reply.
                if (cProblem.equals("0")) {
                    //车辆完好
                    mTvCheKuang.setText("车辆完好");
                } else if (cProblem.equals("1")) {
                    //车辆有损
                    mTvCheKuang.setTextColor(getResources().getColor(R.color.color_FF3100));
                    mTvCheKuang.setText("车辆有损");
                }
                // getJSONArray makes this list required: a missing key throws and ends the
                // parsing. Media types 21 to 26 get an angle title; any other type is added
                // without one.
                JSONArray cboImgCheckList = data.getJSONArray("cboImgCheckList");
                if (cboImgCheckList.length() > 0) {
                    for (int i = 0; i < cboImgCheckList.length(); i++) {
                        JSONObject jsonImg = cboImgCheckList.getJSONObject(i);
                        String cMediaType = jsonImg.optString("cMediaType");
                        ApppintmentPicBean apppintmentPicBean = new ApppintmentPicBean();
                        apppintmentPicBean.setPicUrl(MyStringUtil.checkUrl(jsonImg.optString("cMediaPath")));
                        switch (cMediaType) {
                            case "21":
                                apppintmentPicBean.setTitle("左前45度");
                                break;
                            case "22":
                                apppintmentPicBean.setTitle("左后45度");
                                break;
                            case "23":
                                apppintmentPicBean.setTitle("右前45度");
                                break;
                            case "24":
                                apppintmentPicBean.setTitle("右后45度");
                                break;
                            case "25":
                                apppintmentPicBean.setTitle("三件套");
                                break;
                            case "26":
                                apppintmentPicBean.setTitle("仪表公里数，油表");
                                break;
                        }
                        mPicHuanJianList.add(apppintmentPicBean);
                    }
                }
                mMyMaintenanceDetailsHuanJianPicAdapter.notifyDataSetChanged();
                // Also required. A non-empty list shows the damage block and adds each raw path;
                // an empty list hides the block.
                JSONArray cboImgDestroyList = data.getJSONArray("cboImgDestroyList");
                if (cboImgDestroyList.length() > 0) {
                    mLlYouSunPic.setVisibility(View.VISIBLE);
                    for (int i = 0; i < cboImgDestroyList.length(); i++) {
                        JSONObject jsonObject1 = cboImgDestroyList.getJSONObject(i);
                        mPicYouSunList.add(jsonObject1.optString("cMediaPath"));
                    }
                    mMyMaintenanceDetailsYouSunPicAdapter.notifyDataSetChanged();
                } else {
                    mLlYouSunPic.setVisibility(View.GONE);
                }
                // optJSONArray returns null for a missing key, so this video is optional, and only
                // the first item is used. The duration is cast to int before dividing: 65432.7 ms
                // becomes 65432, then 65 seconds.
                JSONArray jsonVideoCheckList = data.optJSONArray("cboVideoCheckList");
                if (jsonVideoCheckList != null && jsonVideoCheckList.length() > 0) {
                    mIvCheckVideo.setVisibility(View.VISIBLE);
                    mHuanJianVideoPath = jsonVideoCheckList.getJSONObject(0).optString("cMediaPath");
                    MediaUtils.getImageForVideo(MyStringUtil.checkUrl(mHuanJianVideoPath), new MediaUtils.OnLoadVideoImageListener() {
                        @Override
                        public void onLoadImage(Bitmap bitmap) {
                            mIvCheckVideo.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadTime(float time) {
                            mTvCheckVideoTime.setText(DateUtils.getTime((int) time / 1000) + "");
                        }
                    });
                } else {
                    mIvCheckVideo.setVisibility(View.GONE);
                }
                // Quality photos are required and carry no titles.
                JSONArray cboImgQualityList = data.getJSONArray("cboImgQualityList");
                for (int i = 0; i < cboImgQualityList.length(); i++) {
                    JSONObject jsonObject1 = cboImgQualityList.getJSONObject(i);
                    mPicFinishList.add(jsonObject1.optString("cMediaPath"));
                }
                mMyMaintenanceTestingAdapter.notifyDataSetChanged();
                // Optional like the pickup video. Only the first quality video is previewed.
                JSONArray cboVideoQualityList = data.optJSONArray("cboVideoQualityList");
                if (cboVideoQualityList != null && cboVideoQualityList.length() > 0) {
                    mIvTestingVideo.setVisibility(View.VISIBLE);
                    mZhiJianVideoPath = cboVideoQualityList.getJSONObject(0).optString("cMediaPath");
                    MediaUtils.getImageForVideo(MyStringUtil.checkUrl(mZhiJianVideoPath), new MediaUtils.OnLoadVideoImageListener() {
                        @Override
                        public void onLoadImage(Bitmap bitmap) {
                            mIvTestingVideo.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadTime(float time) {
                            mTvTestingVideoTime.setText(DateUtils.getTime((int) time / 1000) + "");
                        }
                    });
                } else {
                    mIvTestingVideo.setVisibility(View.GONE);
                }
                // Replaced with "cHiveNo" on each reply and styled the same way as the pickup
                // code.
                mCHiveNo = data.optString("cHiveNo");
                mTvFinishedKeyCode.setText(mCHiveNo);
                String keySeeText1 = "验证码  " + mCHiveNo;
                mTvFinishedKeyCodeText.setText(MyStringUtil.
                        getDifferentSizeAndColorString(keySeeText1, new int[]{50}, new int[]{4}, new int[]{keySeeText1.length()}, new int[]{R.color.color_EB493A}, new int[]{4}, new int[]{keySeeText1.length()}));

                // has() makes the return photos optional. Media types 41 to 46 get the same angle
                // titles as 21 to 26.
                if (data.has("cboImgBackList")) {
                    JSONArray cboImgBackList = data.getJSONArray("cboImgBackList");
                    if (cboImgBackList.length() > 0) {
                        for (int i = 0; i < cboImgBackList.length(); i++) {
                            JSONObject jsonObject1 = cboImgBackList.getJSONObject(i);
                            String cMediaType = jsonObject1.optString("cMediaType");
                            ApppintmentPicBean apppintmentPicBean = new ApppintmentPicBean();
                            apppintmentPicBean.setPicUrl(MyStringUtil.checkUrl(jsonObject1.optString("cMediaPath")));
                            switch (cMediaType) {
                                case "41":
                                    apppintmentPicBean.setTitle("左前45度");
                                    break;
                                case "42":
                                    apppintmentPicBean.setTitle("左后45度");
                                    break;
                                case "43":
                                    apppintmentPicBean.setTitle("右前45度");
                                    break;
                                case "44":
                                    apppintmentPicBean.setTitle("右后45度");
                                    break;
                                case "45":
                                    apppintmentPicBean.setTitle("三件套");
                                    break;
                                case "46":
                                    apppintmentPicBean.setTitle("仪表公里数，油表");
                                    break;
                            }
                            mPicHuanCheList.add(apppintmentPicBean);
                        }
                        mMyMaintenanceHuanCheAdapter.notifyDataSetChanged();
                    }
                }
                // Optional like the pickup video; only the first item is previewed.
                JSONArray jsonVideoBackList = data.optJSONArray("cboVideoBackList");
                if (jsonVideoBackList != null && jsonVideoBackList.length() > 0) {
                    mIvHuanCheVideo.setVisibility(View.VISIBLE);
                    mHuanCheVideoPath = jsonVideoBackList.getJSONObject(0).optString("cMediaPath");
                    MediaUtils.getImageForVideo(MyStringUtil.checkUrl(mHuanCheVideoPath), new MediaUtils.OnLoadVideoImageListener() {
                        @Override
                        public void onLoadImage(Bitmap bitmap) {
                            mIvHuanCheVideo.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadTime(float time) {
                            mTvHuanCheVideoTime.setText(DateUtils.getTime((int) time / 1000) + "");
                        }
                    });
                } else {
                    mIvHuanCheVideo.setVisibility(View.GONE);
                }

            } else {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try, so a non-200 reply or a parse failure also restores mZhanKai.
        mZhanKai = true;
    }

    @Override
    public void getAppointmentDetailError() {
        // Restores mZhanKai so later title taps toggle again, then ends the refresh and closes the
        // dialog.
        mZhanKai=true;
        mSv.onFinishFreshAndLoad();
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void deleteMaintenanceSuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(object);
            // Failure text is read from "msg" here, where most handlers read "mes". On success it
            // reports 130 with the extra and reloads with mZhanKai cleared, so the reload keeps
            // the current expansion.
            if (jsonObject.optInt("status")!=200) {
                MyToast.showToastSHORT(jsonObject.optString("msg"));
            }else {
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance","成功");
                setResult(130,in);
                mZhanKai = false;
                getAppointmentDetail();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteMaintenanceError() {
        //请求失败
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void submitGiveKeySuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            // Shows "mes" in both cases. Success reloads without toggling and reports 130.
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                mZhanKai = false;
                getAppointmentDetail();
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance","成功");
                setResult(130,in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitGiveKeyError() {
        //请求失败
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void submitCheckUpSuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            // Same pattern for the pickup-check confirmation: the toast either way, then on
            // success a reload and result 130.
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                mZhanKai = false;
                getAppointmentDetail();
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance","成功");
                setResult(130,in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitCheckUpError() {
        //请求失败
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void submitFinishedCarSuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                mZhanKai = false;
                getAppointmentDetail();
                // Besides the reload and the result, success stores a returned-car flag through
                // SharedPreferencesUtil.
                SharedPreferencesUtil.saveReturnCarType(true);
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance", "成功");
                setResult(130, in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitFinishedCarError() {
        //请求失败
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void getVideoToAppSuccess(String object) {
        LoadDialogUtils.closeDialog();
        // The list is cleared and the grid redrawn before parsing, so a failed reply shows no
        // stale cameras. A non-200 reply shows "msg" and the placeholder text.
        mCheJianList.clear();
        mMyCheJianAdapter.notifyDataSetChanged();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("msg"));
                mGvCheJian.setVisibility(View.GONE);
                mTvCheJian.setVisibility(View.VISIBLE);
            }else {
                JSONArray jArr = js.getJSONArray("list");
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject obj = jArr.getJSONObject(i);
                    MyCheJianBean p = new MyCheJianBean();
                    p.setName(obj.optString("cDesc"));
                    p.setcChannelNo(obj.optString("cChannelNo"));
                    p.setcDeviceSerial(obj.optString("cDeviceSerial"));
                    // The reply's top-level token is copied onto every item, so each camera opens
                    // with the same token.
                    p.setToken(js.optString("token"));
                    mCheJianList.add(p);
                }
                mMyCheJianAdapter.notifyDataSetChanged();
                // An empty list shows the placeholder text instead of the grid.
                if (mCheJianList.size()>0){
                    mGvCheJian.setVisibility(View.VISIBLE);
                    mTvCheJian.setVisibility(View.GONE);
                }else {
                    mGvCheJian.setVisibility(View.GONE);
                    mTvCheJian.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getVideoToAppError() {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void takeKeySuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                mZhanKai = false;
                // getAppointmentDetail only sends the request, so viewIsVisible runs first while
                // mZhanKai is still false: it toggles nothing and sets the flag true. The detail
                // reply then arrives with mZhanKai true, so its guarded calls do toggle sections.
                getAppointmentDetail();
                viewIsVisible(mLlKeyContent, mIvKeyTitle);
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance", "成功");
                setResult(130, in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeKeyError() {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void takeCommunityKeySuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            // Follows the scan-type-1 door opening. Success reloads and reports 130.
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                mZhanKai = false;
                getAppointmentDetail();
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance", "成功");
                setResult(130, in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeCommunityKeyError() {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetGuiHaoSuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT(js.optString("mes"));
            } else {
                // Stores the reply's cabinet, number and address, then branches on mScanType.
                // Types 1 and 3 require the cabinet to equal the stored return or take cabinet.
                // Example: scan type 1, reply ter "T1", mCReturnArk "T1" sets mNumber to
                // mCReturnBox and shows the popup; confirming opens the door with type "2".
                mTer = js.optString("ter");
                mNumber = js.optString("number");
                mAddress = js.optString("address");
                if (mScanType ==1) {
                    if (mTer.equals(mCReturnArk)) {
                        mNumber = mCReturnBox;
                        new QueRenKaiGuiPop(MyAppointmentDetailsActivity.this, mTer, mCReturnBox, mAddress, "未取钥匙", new QueRenKaiGuiPop.OnQueRenKaiGuiPopListener() {
                            @Override
                            public void onQueDing() {
                                submitOpenDoor("2");
                            }
                        });
                    } else {
                        // A mismatch only shows a toast; no door request is sent.
                        MyToast.showToastSHORT("柜号不一样,请重新扫码");
                    }
                }else if (mScanType ==3) {
                    if (mTer.equals(mCTakeArk)) {
                        mNumber = mCTakeBox;
                        new QueRenKaiGuiPop(MyAppointmentDetailsActivity.this, mTer, mCTakeBox, mAddress, "未取钥匙", new QueRenKaiGuiPop.OnQueRenKaiGuiPopListener() {
                            @Override
                            public void onQueDing() {
                                // Setting mNewPanDian here lets the next status -2 reply reopen
                                // the finished section that a pull-to-refresh had kept closed.
                                mNewPanDian = true;
                                submitOpenDoor("2");
                            }
                        });
                    } else {
                        MyToast.showToastSHORT("柜号不一样,请重新扫码");
                    }
                }else {
                    // Any other scan type opens the reply's own number with type "1".
                    new QueRenKaiGuiPop(MyAppointmentDetailsActivity.this, mTer, mNumber, mAddress, "未存钥匙", new QueRenKaiGuiPop.OnQueRenKaiGuiPopListener() {
                        @Override
                        public void onQueDing() {
                            submitOpenDoor("1");
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGuiHaoError(Throwable h) {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onSubmitOpenDoorSuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT(js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                // mScanType is read when this reply arrives, so the next request follows the
                // latest scan. Type 1 records the community key, type 3 records the key taken
                // back, and other values stop here.
                if (mScanType ==1) {
                    takeCommunityKey();
                }else if (mScanType ==3){
                    submitDeleteTakeKey();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitOpenDoorError(Throwable h) {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onSubmitDeleteTakeKeySuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("mes"));
            } else {
                // Last step of the type-3 flow. Success reloads and reports 130.
                MyToast.showToastSHORT(js.optString("mes"));
                mZhanKai = false;
                getAppointmentDetail();
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance", "成功");
                setResult(130, in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitDeleteTakeKeyError(Throwable h) {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetAppointmentH5Success(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            // The URL is read before the status check but used only on success.
            String url = js.optString("url");
            if (js.optInt("status")!=200) {
                ToastUtils.showToast(js.optString("mes"));
            }else{
                // Type 1 reports 130 first, then opens WebContentActivity under request 131, so
                // its return passes through onActivityResult. Type 2 loads the URL into the
                // embedded view. Other values do nothing.
                switch (mWebType){
                    case 1:
                        Intent intent = new Intent();
                        intent.putExtra("appointmentMaintenance","成功");
                        setResult(130,intent);
                        Intent meIntent = new Intent(this,WebContentActivity.class);
                        meIntent.putExtra("title","服务评价");
                        meIntent.putExtra("url",url);
                        meIntent.putExtra("titleGone",true);
                        startActivityForResult(meIntent,131);
                        break;
                    case 2:
                        // JSHookAop receives the view and URL before loadUrl runs on the view
                        // itself.
                        JSHookAop.loadUrl(mWebEvaluate, url);
                        mWebEvaluate.loadUrl(url);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Error(Throwable h) {
        LoadDialogUtils.closeDialog();
    }

    /**
     * Granting code 1005 triggers nothing further; the user repeats the tap that needed the
     * permission.
     */
    @PermissionYes(1005)
    private void getSucceed(List<String> grantedPermissions){

    }
    @PermissionYes(1005)
    private void getReadPhoneStateSucceed(List<String> grantedPermissions){
    }
}
