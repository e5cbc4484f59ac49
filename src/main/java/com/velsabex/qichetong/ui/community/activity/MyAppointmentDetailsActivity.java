package com.velsabex.qichetong.ui.community.activity;

import android.content.BroadcastReceiver;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.community.ApppintmentPicBean;
import com.velsabex.qichetong.model.community.MyCheJianBean;
import com.velsabex.qichetong.model.community.MyEvaluateBean;
import com.velsabex.qichetong.presenter.community.MyAppointmentDetailsPresenter;
import com.velsabex.qichetong.ui.community.adapter.MyCheJianAdapter;
import com.velsabex.qichetong.ui.community.adapter.MyMaintenanceDetailsHuanJianPicAdapter;
import com.velsabex.qichetong.ui.community.adapter.MyMaintenanceDetailsPicAdapter;
import com.velsabex.qichetong.ui.community.adapter.MyMaintenanceDetailsYouSunPicAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.ui.view.zqrview.MyRatingBar;
import com.velsabex.qichetong.view.community.MyAppointmentDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one appointment. It is its own MVP view and its own click listener, so
 * presenter results and taps on the bound views both arrive in this class.
 */
public class MyAppointmentDetailsActivity extends BaseMvpActivity<MyAppointmentDetailsPresenter> implements MyAppointmentDetailsView, View.OnClickListener {
    private String mCid;
    private String mTer;
    private TextView mTvTestingTitle;
    private TextView mTvTestingVideoTime;
    private int mSeeType;
    private int mScanType;
    private int mWebType;
    private String mNumber;
    private String mObjectType;
    private String mModuleCode;
    /**
     * These video paths start null, unlike the empty-string fields below, so code that reads them
     * must handle null.
     */
    private String mHuanJianVideoPath;
    private String mZhiJianVideoPath;
    private String mHuanCheVideoPath;
    private String mAddress;
    /**
     * Starts true. Nothing in this class sets it false, so any check on it sees true until other
     * code changes it.
     */
    private boolean mNewPanDian = true;

    /**
     * Starts true, so the first check treats the icon as expanded.
     */
    private boolean mZhanKai = true;    //第一次是否展开图标的判断

    private WebView mWebEvaluate;
    /**
     * Starts as an empty string rather than null, so it can be compared or concatenated before a
     * real id is set.
     */
    private String mCommunityId = "";

    private MyGridView mGvCheckPic;
    private MyGridView mGvTesting;
    private MyGridView mGvEvaluate;
    private MyGridView mGvCheJian;
    private MyRatingBar mMrbEvaluate;

    private MyCheJianAdapter mMyCheJianAdapter;

    private MyGridView mGvHuanChe;
    private MyGridView mGvYouSunPic;

    /**
     * Paired with mReceiverType. An Android receiver that is registered must later be unregistered
     * with the same instance, so keep this reference for as long as it stays registered.
     */
    private BroadcastReceiver mBroadcastReceiver;
    private String mCOrderId;
    private String mCServiceType;//服务方式
    private String mCInspectorPhone;
    private String mCAddress;
    private String mCEmpAddress;
    private String mCTakeBox;
    private String mCReturnBox;
    private String mCTakeArk;
    private String mCReturnArk;
    private String mQuKeyTitle;
    private String mQuKeyContent;
    private String mJiaoKeyTitle;
    private String mJiaoKeyContent;
    /**
     * Starts false, so no broadcast registration is requested until this is set.
     */
    private boolean mReceiverType = false;//是否需要注册广播

    @Override
    protected MyAppointmentDetailsPresenter createPresenter() {
        // Passes this activity to the presenter, which can reach it as a MyAppointmentDetailsView.
        return new MyAppointmentDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Sets the layout that the view fields of this class belong to. This method assigns none
        // of them, so they stay null until they are looked up.
        setContentView(R.layout.activity_my_appointment_detail);
    }

    private SpringView mSv;
    private HavePicTextView mHptvSaoMaTitle;
    private HavePicTextView mHptvSaoMaPicTitle;
    private HavePicTextView mHtpvFinishedKeySaoMaTitle;
    private LinearLayout mLlVideoContent;
    private LinearLayout mLlOrderContent;
    private ImageView mIvVideoTitle;
    private ImageView mIvOrderTitle;
    private ImageView mIvOrderContent;
    private LinearLayout mLlVideoTitle;
    private LinearLayout mLlOrderTitle;
    private TextView mTvVideoTitle;
    private TextView mTvOrderTitle;
    private TextView mTvOrderNum;
    private LinearLayout mLlFinishedTitle;
    private LinearLayout mLlFinishedContent;
    private TextView mTvFinishedTitle;
    private TextView mTvFinishedTiShi;
    private LinearLayout mLlInfoTitle;
    private LinearLayout mLlInfoContent;
    private TextView mTvInfoTitle;
    private TextView mTvFinishedBt;
    private LinearLayout mLlEvaluateTitle;
    private LinearLayout mLlEvaluateContent;
    private TextView mTvEvaluateTitle;
    private TextView mTvEvaluateContent;
    private TextView mTvEvaluatePingFen;
    private TextView mTvCheckPicTitle;
    private TextView mTvCheckPicBt;
    private LinearLayout mLlCheckPicTitle;
    private LinearLayout mLlCheckPicContent;
    private TextView mTvEvaluateBt;
    private TextView mTvKeyTitle;
    private LinearLayout mLlKeyTitle;
    private LinearLayout mLlKeyContent;
    private TextView mTvKeyBt;

    private LinearLayout mLlHuanCheContent;
    private LinearLayout mLlHuanCheTitle;
    private ImageView mIvHuanCheTitle;
    private TextView mTvHuanCheTitle;
    private TextView mTvHuanCheBt;
    private TextView mTvHuanChePicTitle;
    private TextView mTvKeyCode;
    private TextView mTvKeyCodeText;
    private TextView mTvFinishedShuoMing;
    private TextView mTvKeyShuoMing;
    private TextView mTvInfoDate;
    private TextView mTvInfoCar;
    private TextView mTvInfoStation;
    private TextView mTvInfoInterval;
    private TextView mTvInfoCreateTime;
    private TextView mTvInfoServiceAddress;
    private TextView mTvInfoServiceAllTime;
    private TextView mTvInfoServiceAndTime;
    private TextView mTvInfoServiceName;
    private TextView mTvServiceMode;
    private TextView mTvServiceType;
    private TextView mTvShopAddress;
    private LinearLayout mLlTestingTitle;
    private LinearLayout mLlTestingContent;
    private TextView mTvInfoDelete;
    private LinearLayout mLlFinishedKeySaoMa;
    private TextView mTvFinishedKeySaoMaAddress;
    private TextView mTvFinishedKeySaoMaGuiZi;
    private TextView mTvFinishedKeySaoMaXiangHao;
    private TextView mTvCunXiangHao;
    private TextView mTvCunGuiZi;
    private TextView mTvCunTingFang;
    private TextView mTvCunAddress;

    private LinearLayout mLlCunSaoMa;

    private LinearLayout mLlDeleteKeyTitle;

    private LinearLayout mLlDeleteKeyContent;

    private LinearLayout mLlDeleteKey;

    private TextView mTvDeleteKeyTitle;
    private TextView mTvDeleteKeyTiShi;
    private TextView mTvDeleteKeyCode;

    private TextView mTvFinishedSee;
    private TextView mTvFinishedKeyCode;
    private TextView mTvKeySee;
    private ImageView mIvDeleteKeyTitle;

    /**
     * The picture lists start empty rather than null. Reading or iterating them before any data is
     * loaded gives zero items, not an exception.
     */
    private List<String> mPicYouSunList = new ArrayList<String>();
    /**
     * The two ApppintmentPicBean lists share an element type with the two
     * MyMaintenanceDetailsHuanJianPicAdapter fields. The String lists share one with the pic and
     * YouSun adapters.
     */
    private List<ApppintmentPicBean> mPicHuanJianList = new ArrayList<>();
    private List<String> mPicFinishList = new ArrayList<String>();
    private List<ApppintmentPicBean> mPicHuanCheList = new ArrayList<>();
    private List<String> mPicEvaluateList = new ArrayList<String>();
    private List<MyCheJianBean> mCheJianList = new ArrayList<>();
    private MyMaintenanceDetailsPicAdapter mMyMaintenanceTestingAdapter;
    private MyMaintenanceDetailsPicAdapter mMyMaintenanceEvaluateAdapter;
    private MyMaintenanceDetailsHuanJianPicAdapter mMyMaintenanceHuanCheAdapter;
    /**
     * Created up front, so the field is never null before evaluation data arrives.
     */
    private MyEvaluateBean mMyEvaluateBean = new MyEvaluateBean();
    private ImageView mIvTestingTitle;
    private LinearLayout mLlEvaluateSuccess;
    private LinearLayout mLlStartTime;
    private LinearLayout mLlEndTime;
    private TextView mTvDriverStartTimeTitle;
    private TextView mTvDriverStartTime;
    private TextView mTvDriverEndTimeTitle;
    private TextView mTvDriverEndTime;
    private LinearLayout mLlDriverTime;
    private ImageView mIvKeyTitle;
    private ImageView mIvFinishedTitle;
    private ImageView mIvInfoTitle;
    private ImageView mIvEvaluateTitle;
    private TextView mTvCheJian;
    /**
     * These two fields start as empty strings rather than null, so string operations on them work
     * before data is set.
     */
    private String mCVerifycode = "";
    private String mCHiveNo = "";
    private MyMaintenanceDetailsYouSunPicAdapter mMyMaintenanceDetailsYouSunPicAdapter;
    private MyMaintenanceDetailsHuanJianPicAdapter mMyMaintenanceDetailsHuanJianPicAdapter;
    private TextView mTvOrderContentName;
    private TextView mTvOrderContentPhone;
    private TextView mTvOrderContentPhoneTiShi;
    private TextView mTvOrderContentNum;
    private TextView mTvCheKuang;
    private ImageView mIvCunPic;
    private ImageView mIvCheckPicTitle;
    private TextView mTvCheKuangTitle;
    private LinearLayout mLlCheKuang;
    private TextView mTvZhiJianPicTitle;
    private TextView mTvZhiJianVideoTitle;
    private ImageView mIvCheckVideo;
    private TextView mTvCheckVideoTime;
    private LinearLayout mLlVideoBg;
    private TextView mTvHuanJianPicTitle;
    private TextView mTvHuanJianVideoTitle;
    private ImageView mIvTestingVideo;
    private TextView mTvHuanCheVideoTitle;
    private ImageView mIvHuanCheVideo;
    private TextView mTvHuanCheVideoTime;
    private LinearLayout mLlYouSunPic;
    private TextView mTvYouSunPicTitle;
    private LinearLayout mLlKeyCode;
    private TextView mTvKeyCodeTitle;
    private LinearLayout mLlFinishedKeyCode;
    private TextView mTvFinishedKeyCodeTitle;
    private TextView mTvFinishedKeyCodeText;
}
