package com.velsabex.qichetong.ui.community.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.community.MyAppointmentDetailsPresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.ui.view.zqrview.MyRatingBar;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.community.MyAppointmentDetailsView;
import org.json.JSONObject;

/**
 * Detail page for one appointment, laid out as sections (booking info, work order, key pickup, key
 * deletion, check-in, inspection video, quality check video, key hand-over, evaluation, car change
 * video). Each section has a title row and a content container. The activity is also its own click
 * listener.
 */
public class MyAppointmentDetailsActivity extends BaseMvpActivity<MyAppointmentDetailsPresenter> implements MyAppointmentDetailsView , View.OnClickListener {

    private SpringView mSv;
    //我的预约
    private LinearLayout mLlInfoTitle;
    private ImageView mIvInfoTitle;
    private LinearLayout mLlInfoContent;
    private TextView mTvInfoCar;
    private TextView mTvInfoServiceAllTime;
    private TextView mTvInfoServiceAndTime;
    private TextView mTvInfoServiceAddress;
    private TextView mTvInfoCreateTime;
    private TextView mTvInfoDate;
    private TextView mTvInfoInterval;
    private TextView mTvInfoDelete;

    //工单内容
    private LinearLayout mLlOrderTitle;
    private ImageView mIvOrderTitle;
    private LinearLayout mLlOrderContent;

    private ImageView mIvOrderContent;

    private LinearLayout mLlDriverTime;
    private LinearLayout mLlStartTime;
    private TextView mTvDriverStartTimeTitle;
    private TextView mTvDriverStartTime;
    private LinearLayout mLlEndTime;
    private TextView mTvDriverEndTimeTitle;
    private TextView mTvDriverEndTime;

    //取车钥匙
    private LinearLayout mLlKeyTitle;
    private ImageView mIvKeyTitle;
    private LinearLayout mLlKeyContent;
    private LinearLayout mLlKeyCode;
    private LinearLayout mLlCunSaoMa;
    private HavePicTextView mHptvSaoMaTitle;
    private TextView mTvCunGuiZi;
    private TextView mTvCunXiangHao;
    private TextView mTvCunAddress;
    private TextView mTvCunTingFang;

    private HavePicTextView mHptvSaoMaPicTitle;//二维码
    private ImageView mIvCunPic;

    //删除取车钥匙
    private LinearLayout mLlDeleteKey;
    private LinearLayout mLlDeleteKeyTitle;
    private TextView mTvDeleteKeyTitle;
    private ImageView mIvDeleteKeyTitle;
    private LinearLayout mLlDeleteKeyContent;
    private TextView mTvDeleteKeyTiShi;
    private TextView mTvDeleteKeyCode;

    //到店签到
    private LinearLayout mLlCheckPicTitle;
    private TextView mTvCheckPicTitle;
    private ImageView mIvCheckPicTitle;
    private LinearLayout mLlCheckPicContent;
    private LinearLayout mLlCheKuang;
    private TextView mTvCheKuangTitle;
    private TextView mTvCheKuang;
    private LinearLayout mLlYouSunPic;
    //部分破损照片
    private MyGridView mGvYouSunPic;

    private TextView mTvHuanJianPicTitle;
    private MyGridView mGvCheckPic;

    private TextView mTvHuanJianVideoTitle;
    private ImageView mIvCheckVideo;
    private TextView mTvCheckVideoTime;
    private TextView mTvCheckPicBt;

    //车检视频
    private LinearLayout mLlVideoBg;
    private LinearLayout mLlVideoTitle;
    private ImageView mIvVideoTitle;
    private LinearLayout mLlVideoContent;
    private MyGridView mGvCheJian;
    private TextView mTvCheJian;
    //质检视频
    private LinearLayout mLlTestingTitle;
    private ImageView mIvTestingTitle;
    private LinearLayout mLlTestingContent;
    private MyGridView mGvTesting;
    private ImageView mIvTestingVideo;
    //交车钥匙
    private LinearLayout mLlFinishedTitle;
    private TextView mTvFinishedTitle;
    private ImageView mIvFinishedTitle;
    private LinearLayout mLlFinishedContent;
    private TextView mTvFinishedKeyCodeText;
    private TextView mTvFinishedShuoMing;
    private TextView mTvFinishedSee;
    private TextView mTvFinishedBt;
    private TextView mTvFinishedTiShi;
    private LinearLayout mLlFinishedKeyCode;
    private TextView mTvFinishedKeyCodeTitle;
    private TextView mTvFinishedKeyCode;
    private LinearLayout mLlFinishedKeySaoMa;//扫码信息
    private HavePicTextView mHtpvFinishedKeySaoMaTitle;
    private TextView mTvFinishedKeySaoMaGuiZi;
    private TextView mTvFinishedKeySaoMaXiangHao;
    private TextView mTvFinishedKeySaoMaAddress;

    //评价
    private LinearLayout mLlEvaluateTitle;
    private TextView mTvEvaluateTitle;
    private ImageView mIvEvaluateTitle;
    private LinearLayout mLlEvaluateContent;
    private TextView mTvEvaluateBt;

    private LinearLayout mLlEvaluateSuccess;
    private TextView mTvEvaluatePingFen;
    private MyRatingBar mMrbEvaluate;
    private TextView mTvEvaluateContent;
    private MyGridView mGvEvaluate;

    //换车视频
    private LinearLayout mLlHuanCheTitle;
    private TextView mTvHuanCheTitle;
    private ImageView mIvHuanCheTitle;
    private LinearLayout mLlHuanCheContent;
    private TextView mTvHuanChePicTitle;
    private MyGridView mGvHuanChe;
    private TextView mTvHuanCheVideoTitle;
    private ImageView mIvHuanCheVideo;
    private TextView mTvHuanCheVideoTime;
    private TextView mTvHuanCheBt;

    /**
     * Both ids come from the launching intent in bindViews and are null when the sender did not
     * put that extra.
     */
    private String mCid;
    private String mCOrderId;

    @Override
    protected void bindViews() {
        // The extra keys "cid" and "cOrderId" are case-sensitive and must match the keys the
        // launching screen uses exactly, or these fields stay null.
        mCid = getIntent().getStringExtra("cid");
        mCOrderId = getIntent().getStringExtra("cOrderId");

        // The back button and title are set up before any view lookups, so the title bar is ready
        // even if a later lookup fails.
        initTitleBarLeft();
        commonTitle.setText("预约详情");
        ViewInitUtil.getFocus(commonTitle);

        // Every field below is bound by resource id. Each id must exist in this activity's layout
        // for the matching field to refer to a real view.
        mSv = get(R.id.sv_appointment_detail);
        // Booking info section: title row, title text, title icon, then the content container and
        // its rows.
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


        // Work order section: the same title/icon/content triple as the other sections, plus the
        // order image and contact rows.
        mLlOrderTitle = get(R.id.ll_my_maintenance_detail_order_title);
        mTvOrderTitle = get(R.id.tv_my_maintenance_detail_order_title);
        mIvOrderTitle = get(R.id.iv_my_maintenance_detail_order_title);
        mLlOrderContent = get(R.id.ll_my_maintenance_detail_order_content);
        mIvOrderContent = get(R.id.iv_my_maintenance_detail_order_content);
        mTvOrderContentName = get(R.id.tv_my_maintenance_detail_order_content_name);
        mTvOrderContentNum = get(R.id.tv_my_maintenance_detail_order_content_num);

        mTvOrderContentPhone = get(R.id.tv_my_maintenance_detail_order_content_phone);
        mTvOrderContentPhoneTiShi = get(R.id.tv_my_maintenance_detail_order_content_phone_tishi);

        // Driver times use an outer container, with one row each for start and end. Each row has
        // its own title and value text.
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
        // This is a second HavePicTextView, separate from mHptvSaoMaTitle; it labels the picture
        // in mIvCunPic.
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
        // Container for the grid of partly damaged photos. It sits apart from the general check
        // photo grid mGvCheckPic.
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
        // Hand-over key code row and scan info block, parallel to mLlKeyCode and mLlCunSaoMa in
        // the pickup key section.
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
        // Evaluation content holds a button and a WebView.
        mWebEvaluate = get(R.id.web_my_maintenance_detail_evaluate);

        // mLlEvaluateSuccess is a separate container from mLlEvaluateContent. It holds the score
        // text, rating bar, comment text and image grid.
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


    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // First content request. The callback stores title and content into mQuKeyTitle and
        // mQuKeyContent. These fields are only assigned if onSuccess runs; on any other outcome
        // they keep their earlier values.
        new SendDataHandler(this, MyJsonUtils.getContentParams("88", "1"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object object) {
                // The cast assumes the handler always delivers a JSONObject. Any other type throws
                // ClassCastException inside the callback.
                JSONObject obj = (JSONObject) object;
                // optString returns "" for a missing key, so after a success these fields are
                // never null, but they may be empty.
                mQuKeyTitle = obj.optString("title");
                mQuKeyContent = obj.optString("content");
            }
        });
        // Second content request, with the same shape as the one above but a different first
        // parameter. It writes only to mJiaoKeyTitle and mJiaoKeyContent, so the two requests
        // never overwrite each other's fields.
        new SendDataHandler(this, MyJsonUtils.getContentParams("89", "1"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object object) {
                JSONObject obj = (JSONObject) object;
                mJiaoKeyTitle = obj.optString("title");
                mJiaoKeyContent = obj.optString("content");
            }
        });

        // Called right after both content requests are created. Nothing in this method waits on
        // their callbacks first.
        getAppointmentDetail();

        // The receiver is registered last, after the detail request has been issued.
        registerReceiver();
    }

}
