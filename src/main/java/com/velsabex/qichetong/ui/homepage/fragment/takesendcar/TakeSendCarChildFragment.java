/*
 * Runs the screen for one car pick-up (type 0) or drop-off (type 1) service order as six
 * collapsible steps: car info, booking, driver, handover record, driving track and handover
 * finish. The type, order id and car number come from the fragment arguments. The type picks the
 * layout and decides whether handover record or handover finish sits at index 3 or 5 of the step
 * arrays. Each server request goes out as a numbered message to a shared handler, which shows one
 * loading dialog that the matching presenter callback closes. The detail callback fills every step
 * and opens the headers up to the server's current position. The mileage photo goes through
 * camera, credential check, OSS upload and a presenter report, then the detail is fetched again.
 */
package com.velsabex.qichetong.ui.homepage.fragment.takesendcar;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.homepage.takesendcar.TakeSendCarChildPresenter;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarOrderDetailsActivity;
import com.velsabex.qichetong.ui.view.MyPopupWindow;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.GetNetTimeThread;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.view.homepage.takesendcar.TakeSendCarChildView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for TakeSendCarChildPresenter, so the presenter's success and error callbacks
 * below are its only way of handing back server results.
 */
public class TakeSendCarChildFragment extends BaseMvpFragment<TakeSendCarChildPresenter> implements TakeSendCarChildView {

    private String TAG = "TakeSendCarChildFragment";

    @BindView(R.id.car_info_and_description_title_but)
    LinearLayout carInfoAndDescriptionTitleBut;
    @BindView(R.id.car_info_and_description_title)
    TextView carInfoAndDescriptionTitle;
    @BindView(R.id.car_info_and_description_but_image)
    ImageView carInfoAndDescriptionButImage;
    @BindView(R.id.car_info_and_description_content)
    LinearLayout carInfoAndDescriptionContent;
    @BindView(R.id.car_info_brand)
    TextView carInfoBrand;
    @BindView(R.id.car_info_model)
    TextView carInfoModel;
    @BindView(R.id.car_info_service_time)
    TextView carInfoServiceTime;
    @BindView(R.id.description_title)
    TextView descriptionTitle;
    @BindView(R.id.description_content)
    TextView descriptionContent;
    @BindView(R.id.prompt_content)
    TextView promptContent;
    @BindView(R.id.apply_and_agreement_title_but)
    LinearLayout applyAndAgreementTitleBut;
    @BindView(R.id.apply_and_agreement_title)
    TextView applyAndAgreementTitle;
    @BindView(R.id.apply_and_agreement_but_image)
    ImageView applyAndAgreementButImage;
    @BindView(R.id.apply_and_agreement_content)
    LinearLayout applyAndAgreementContent;
    @BindView(R.id.apply_and_agreement_shop)
    TextView applyAndAgreementShop;
    @BindView(R.id.apply_and_agreement_adviser_name)
    TextView applyAndAgreementAdviserName;
    @BindView(R.id.apply_and_agreement_adviser_phone)
    TextView applyAndAgreementAdviserPhone;
    @BindView(R.id.apply_and_agreement_adviser_phone_pic)
    ImageView applyAndAgreementAdviserPhonePic;
    @BindView(R.id.apply_and_agreement_phone)
    TextView applyAndAgreementPhone;
    @BindView(R.id.apply_and_agreement_address)
    TextView applyAndAgreementAddress;
    @BindView(R.id.apply_and_agreement_take_car_time)
    TextView applyAndAgreementTakeCarTime;
    @BindView(R.id.apply_and_agreement_prompt)
    TextView applyAndAgreementPrompt;
    @BindView(R.id.apply_and_agreement_distance)
    TextView applyAndAgreementDistance;
    @BindView(R.id.apply_and_agreement_money)
    TextView applyAndAgreementMoney;
    @BindView(R.id.apply_and_agreement_coupon)
    TextView applyAndAgreementCoupon;
    @BindView(R.id.apply_and_agreement_cancle)
    TextView applyAndAgreementCancle;
    @BindView(R.id.apply_and_agreement_submit)
    TextView applyAndAgreementSubmit;
    @BindView(R.id.edriver_info_title_but)
    LinearLayout edriverInfoTitleBut;
    @BindView(R.id.edriver_info_title)
    TextView edriverInfoTitle;
    @BindView(R.id.edriver_info_but_image)
    ImageView edriverInfoButImage;
    @BindView(R.id.edriver_info_content)
    LinearLayout edriverInfoContent;
    @BindView(R.id.edriver_info_driver_photo)
    ImageView edriverInfoDriverPhoto;
    @BindView(R.id.edriver_phono_layout)
    LinearLayout edriverPhonoLayout;
    @BindView(R.id.edriver_info_logo)
    ImageView edriverInfoLogo;
    @BindView(R.id.edriver_info_name)
    TextView edriverInfoName;
    @BindView(R.id.edriver_info_phone)
    TextView edriverInfoPhone;
    @BindView(R.id.edriver_info_phone_pic)
    ImageView edriverInfoPhonePic;
    @BindView(R.id.edriver_info_idcard_title)
    TextView edriverInfoIDcardTitle;
    @BindView(R.id.edriver_info_idcard)
    TextView edriverInfoIDcard;
    @BindView(R.id.edriver_info_driving_years)
    TextView edriverInfoDrivingYears;
    @BindView(R.id.edriver_info_work_number)
    TextView edriverInfoWorkNumber;
    @BindView(R.id.edriver_info_verification_code)
    TextView edriverInfoVerificationCode;
    @BindView(R.id.edriver_info_material_count)
    TextView edriverInfoMaterialCount;
    @BindView(R.id.edriver_info_material_detail)
    TextView edriverInfoMaterialDetail;
    @BindView(R.id.edriver_info_material_detail_content)
    TextView edriverInfoMaterialDetailContent;
    @BindView(R.id.edriver_info_cancel)
    TextView edriverInfoCancel;
    @BindView(R.id.edriver_info_updata)
    TextView edriverInfoUpdata;
    @BindView(R.id.handover_record_title_but)
    LinearLayout handoverRecordTitleBut;
    @BindView(R.id.handover_record_title)
    TextView handoverRecordTitle;
    @BindView(R.id.handover_record_but_image)
    ImageView handoverRecordButImage;
    @BindView(R.id.handover_record_content)
    LinearLayout handoverRecordContent;
    @BindView(R.id.handover_record_service_title)
    TextView handoverRecordServiceTitle;
    @BindView(R.id.handover_record_service_process)
    TextView handoverRecordServiceProcess;
    @BindView(R.id.handover_record_pic_layout)
    RelativeLayout handoverRecordPicLayout;
    @BindView(R.id.handover_record_mileage_pic)
    ImageView handoverRecordMileagePic;
    @BindView(R.id.handover_record_add_mileage_pic)
    ImageView handoverRecordAddMileagePic;
    @BindView(R.id.handover_record_add_mileage_tile)
    TextView handoverRecordAddMileageTitle;
    @BindView(R.id.handover_record_submit)
    TextView handoverRecordSubmit;
    @BindView(R.id.driving_track_title_but)
    LinearLayout drivingTrackTitleBut;
    @BindView(R.id.driving_track_title)
    TextView drivingTrackTitle;
    @BindView(R.id.driving_track_but_image)
    ImageView drivingTrackButImage;
    @BindView(R.id.driving_track_content)
    LinearLayout drivingTrackContent;
    @BindView(R.id.driving_track_mapview)
    MapView drivingTrackMapView;
    @BindView(R.id.driving_track_updata)
    TextView drivingTrackUpdata;
    @BindView(R.id.velsabex_handover_finish_title_but)
    LinearLayout handoverFinishTitleBut;
    @BindView(R.id.velsabex_handover_finish_title)
    TextView handoverFinishTitle;
    @BindView(R.id.velsabex_handover_finish_but_image)
    ImageView handoverFinishButImage;
    @BindView(R.id.velsabex_handover_finish_content)
    LinearLayout handoverFinishContent;
    @BindView(R.id.velsabex_handover_finish_description)
    TextView handoverFinishDescription;
    @BindView(R.id.velsabex_handover_finish_take_mileage)
    TextView handoverFinishTakeMileage;
    @BindView(R.id.velsabex_handover_finish_received_mileage)
    TextView handoverFinishReceivedMileage;
    @BindView(R.id.velsabex_handover_finish_driving_mileage)
    TextView handoverFinishDrivingMileage;
    @BindView(R.id.velsabex_handover_finish_car_pic)
    TextView handoverFinishCarPic;
    @BindView(R.id.velsabex_handover_finish_updata)
    TextView handoverFinishUpdata;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.edriver_service_phone)
    TextView edriverServicePhone;


    /**
     * Order type from the arguments, 0 or 1, read in loadViewLayout before any view exists. It
     * picks the layout, the step order in processLogic and many text and size choices.
     */
    private int type;
    /**
     * Step arrays are filled in processLogic as parallel lists of header arrow, header row and
     * content panel, indexed by the server's currentpos.
     */
    private ImageView[] butImage;
    private LinearLayout[] butLayout;
    private LinearLayout[] contentLayout;
    private String carNumber;
    private String time;
    private String address;
    private String carErpKey;
    /**
     * Process id sent with every presenter request and passed on to the order details screen.
     */
    private int id;
    private LatLng startLatLng;
    private LatLng endLatLng;
    private String distanceNumber;
    /**
     * Total fee parsed from "totalFee", or 0 when the key is missing.
     */
    private double priceMoney;
    /**
     * Amount to pay, parsed from "money" with 0 as default. Zero or less lets the submit button
     * apply directly; any positive amount opens the order details screen instead.
     */
    private double payMoney;
    /**
     * Discount parsed from "favFee", or 0 when missing; only passed on to the order details
     * screen.
     */
    private double favFee;
    private String shopErpkey;
    /**
     * Loading dialog shared by all requests: the handler creates it and every presenter callback
     * closes it when it is showing.
     */
    private Dialog loadDialogUtils;
    /**
     * Folder for camera photos, set in bindViews and ending with "/". onActivityResult strips it
     * from picPath to get the bare file name.
     */
    private String sdPath;
    /**
     * Full path of the last photo the camera was told to write, reused as the local file for the
     * OSS upload.
     */
    private String picPath;
    /**
     * OSS object key of the captured mileage photo. It is empty or null until a photo is taken,
     * and a cancelled capture clears it back to empty.
     */
    private String imageUrl;
    private BaiduMap mBaiduMap;
    private MarkerOptions markerOptions;
    private Overlay myMarkOverlay;// 标注覆盖物
    private PolylineOptions ooPolyline;// 路线覆盖物
    private Overlay myPolylineOverlay;// 画线覆盖物
    /**
     * Temporary OSS credentials, loaded from the "stsinfo" preferences when still valid or from a
     * fresh token response, and read by uplodpic.
     */
    private String accessKeyId;
    private String secretKeyId;
    private String securityToken;
    private OSS oss;
    /**
     * Holds the detail's "orderId". A non-empty value means the booking is already placed, so the
     * submit button is hidden and its click does nothing.
     */
    private String isApply;
    /**
     * Holds the detail's "orderStauts". When it is "2" or "3", every action button is hidden and
     * the car-photo button spans the full row.
     */
    private String isFinish;
    private String orderStatus;
    private String orderId;
    /**
     * Photo URLs for the finish popup, rebuilt on each detail load. Entries come in mileage, body,
     * invoice order, and empty ones are skipped.
     */
    private ArrayList<String> imageList;
    /**
     * Local broadcast receiver registered in onCreateView and unregistered in onDestroyView.
     */
    private UserInfoChangeReceiver receiver;
    /**
     * Single place where requests start; message codes: 1 detail, 2 apply, 3 cancel, 4 report
     * mileage photo, 5 track, 6 credentials, 7 network time, 8 OSS upload. Callbacks and worker
     * threads post here, so every request starts in handleMessage.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Before any request, make sure a loading dialog is on screen while the fragment is
            // attached. A dialog that is already showing is reused, so chains such as 7 then 4
            // keep one dialog, and any hidden or missing one is replaced by a new one.
            if (isAdded()) {
                if (loadDialogUtils != null) {
                    if (!loadDialogUtils.isShowing()) {
                        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "提交中...");
                    }
                } else {
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "提交中...");
                }
            }
            // Branching on msg.what happens even when the fragment is detached; only the dialog
            // step checks isAdded.
            switch (msg.what) {
                case 1:
                    //获取流程详情
                    mvpPresenter.getProcessDetail(getActivity(), id, orderId);
                    break;
                case 2:
                    //审核通过
                    mvpPresenter.sendEdriverApply(getActivity(), id);
                    break;
                case 3:
                    //取消维修
                    mvpPresenter.sendEdriverCancelApply(getActivity(), id);
                    break;
                // The report sends the object key from onActivityResult appended to a fixed media
                // prefix, not the local file path.
                case 4:
                    //上传里程表照片
                    mvpPresenter.sendMileagePic(getActivity(), id, "https://media.example/" + imageUrl);
                    break;
                case 5:
                    //行驶轨迹
                    mvpPresenter.getDrivingTrack(getActivity(), id);
                    break;
                case 6:
                    //获取鉴权凭证
                    mvpPresenter.getStsToken(getActivity());
                    break;
                // Fetches the network time on a worker thread, then posts message 4. After a
                // successful upload, the mileage report therefore waits for that time lookup to
                // finish.
                case 7:
                    //获取网络时间
                    GetNetTimeThread thread0 = new GetNetTimeThread(new GetNetTimeThread.DoSomeThing() {
                        @Override
                        public void someThing(String nettime) {
                            LogUtil.i("zqr+oss", "==========================");
                            handler.sendMessage(Message.obtain(handler, 4, nettime));
                        }
                    });
                    thread0.start();
                    break;
                // Runs the OSS upload with the credential fields, which must be set first. Both
                // paths that send message 8 (cached credentials or a fresh token) set them before
                // posting.
                case 8:
                    //上传图片至阿里云
                    uplodpic();
                    break;
            }
        }
    };

    @Override
    protected TakeSendCarChildPresenter createPresenter() {
        return new TakeSendCarChildPresenter(this);
    }

    /**
     * Builds a new fragment rather than setting up this one. The bundle keys must match the ones
     * loadViewLayout reads, and orderStatus is stored but only ever read back into a field.
     */
    public TakeSendCarChildFragment newInstance(int type, String carNumber, int id, String orderId, String orderStatus) {
        TakeSendCarChildFragment fragment = new TakeSendCarChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("carNumber", carNumber);
        bundle.putInt("id", id);
        bundle.putString("orderStatus", orderStatus);
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Released in onDestroyView; ButterKnife's unbind clears the bound view fields, so no view
     * field may be touched after that.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates through loadViewLayout, so the arguments and type are already
        // read when ButterKnife binds here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registered once per view creation and paired with the unregister in onDestroyView, so a
        // recreated view does not keep two receivers.
        registerDynamicReceiver();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed before unbind, because unbind clears drivingTrackMapView.
        drivingTrackMapView.onDestroy();
        unbinder.unbind();
        // An unregister failure is logged so it cannot stop the rest of the teardown.
        try {
            if (receiver != null) {
                LogUtil.i("zqr" + getClass().getName(), "======注销广播");
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // getArguments() must be set; a fragment built without newInstance arguments fails here.
        type = getArguments().getInt("type");
        id = getArguments().getInt("id");
        orderId = getArguments().getString("orderId");
        orderStatus = getArguments().getString("orderStatus");
        carNumber = getArguments().getString("carNumber");
        View layout = null;
        // Only types 0 and 1 have a layout; any other value returns null and leaves every view
        // field unbound.
        switch (type) {
            case 0:
                layout = inflater.inflate(R.layout.take_car_child_layout, null);
                break;
            case 1:
                layout = inflater.inflate(R.layout.send_car_child_layout, null);
                break;
        }
        return layout;
    }

    @Override
    protected void bindViews(View view) {
        // The map is set up before setView so its listener and default position exist before any
        // track is drawn. sdPath is set last, and is only needed once the user opens the camera.
        initMapView();
        setView();
        sdPath = MyToolsUtil.getSavePath() + "/";
    }

    /**
     * Centres the track map on the saved default city and stops the enclosing ScrollView from
     * taking map gestures.
     */
    private void initMapView() {
        mBaiduMap = drivingTrackMapView.getMap();
        //可以直接在mapview上获取mapview的子视图
        View v = drivingTrackMapView.getChildAt(0);
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down on the map, the ScrollView is told not to intercept, so
                // drags pan the map; on lift the ScrollView may scroll again. Returning false
                // still passes every event on to the map.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // Uses the saved default city for both the location dot and the camera target until a
        // track arrives; getDefaulCity must not return null here.
        CityBean defaulCity = SharedPreferencesUtil.getDefaulCity();
        // 设置定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(0).latitude(defaulCity.getLatLng().latitude)
                .longitude(defaulCity.getLatLng().longitude).build();
        mBaiduMap.setMyLocationData(locData);
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(defaulCity.getLatLng()).zoom(ConstantQuantity.MAPZOOM).build());
        mBaiduMap.animateMapStatus(u);
    }

    @Override
    protected void processLogic() {
        // Rebuilds the presenter if it lost its view reference, so the requests below do not call
        // back into a missing view.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Both orders share the first three steps. Type 0 puts handover record at index 3 and
        // handover finish at 5; type 1 swaps them. The same server currentpos therefore opens a
        // different panel per type.
        switch (type) {
            case 0:
                butLayout = new LinearLayout[]{carInfoAndDescriptionTitleBut, applyAndAgreementTitleBut, edriverInfoTitleBut, handoverRecordTitleBut, drivingTrackTitleBut, handoverFinishTitleBut};
                butImage = new ImageView[]{carInfoAndDescriptionButImage, applyAndAgreementButImage, edriverInfoButImage, handoverRecordButImage, drivingTrackButImage, handoverFinishButImage};
                contentLayout = new LinearLayout[]{carInfoAndDescriptionContent, applyAndAgreementContent, edriverInfoContent, handoverRecordContent, drivingTrackContent, handoverFinishContent};
                break;
            case 1:
                butLayout = new LinearLayout[]{carInfoAndDescriptionTitleBut, applyAndAgreementTitleBut, edriverInfoTitleBut, handoverFinishTitleBut, drivingTrackTitleBut, handoverRecordTitleBut};
                butImage = new ImageView[]{carInfoAndDescriptionButImage, applyAndAgreementButImage, edriverInfoButImage, handoverFinishButImage, drivingTrackButImage, handoverRecordButImage};
                contentLayout = new LinearLayout[]{carInfoAndDescriptionContent, applyAndAgreementContent, edriverInfoContent, handoverFinishContent, drivingTrackContent, handoverRecordContent};
                break;
        }
        // The detail request is posted through the handler so it gets the loading dialog; the
        // prompt request right after is called directly and only closes the dialog in its
        // callbacks.
        handler.sendEmptyMessage(1);
        //获取提示文字
        mvpPresenter.getPromptContent(getActivity(), carNumber, CommonUtil.CheckMember(getActivity()));
    }

    @Override
    public void onResume() {
        // The MapView has to be resumed and paused along with the fragment, or its rendering keeps
        // running in the background.
        super.onResume();
        //实现地图生命周期管理
        drivingTrackMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //实现地图生命周期管理
        drivingTrackMapView.onPause();
    }

    @OnClick({R.id.apply_and_agreement_adviser_phone, R.id.handover_record_mileage_pic,
            R.id.driving_track_updata, R.id.apply_and_agreement_cancle, R.id.apply_and_agreement_submit, R.id.edriver_info_cancel,
            R.id.handover_record_submit, R.id.velsabex_handover_finish_car_pic, R.id.edriver_info_updata, R.id.edriver_info_phone, R.id.velsabex_handover_finish_updata, R.id.edriver_service_phone})
    void onContentClick(View view) {
        // Phone taps strip the fixed label that setFlowDataSecond and setFlowDataThird put in
        // front of the number before dialling.
        switch (view.getId()) {
            case R.id.apply_and_agreement_adviser_phone:
                if (!MyStringUtil.isEmpty(applyAndAgreementAdviserPhone.getText().toString())) {
                    // "门店联系人电话：" is 8 characters, so substring(8) leaves only the number. A text
                    // like "门店联系人电话：13800000000" dials "13800000000".
                    MyToolsUtil.callPhoe(getActivity(), applyAndAgreementAdviserPhone.getText().toString().substring(8));
                }
                break;
            // Both cancel buttons wait for the network time on a worker thread and then post
            // message 3.
            case R.id.apply_and_agreement_cancle:
            case R.id.edriver_info_cancel:
                GetNetTimeThread thread1 = new GetNetTimeThread(new GetNetTimeThread.DoSomeThing() {
                    @Override
                    public void someThing(String nettime) {
                        handler.sendMessage(Message.obtain(handler, 3, nettime));
                    }
                });
                thread1.start();
                break;
            // Only acts while no order exists yet (isApply empty). The payMoney from the last
            // detail load then chooses between applying directly and opening the payment details
            // screen.
            case R.id.apply_and_agreement_submit:
                if (MyStringUtil.isEmpty(isApply)) {
                    if (payMoney <= 0) {
                        GetNetTimeThread thread0 = new GetNetTimeThread(new GetNetTimeThread.DoSomeThing() {
                            @Override
                            public void someThing(String nettime) {
                                handler.sendMessage(Message.obtain(handler, 2, nettime));
                            }
                        });
                        thread0.start();
                    } else {
                        // Sends the booking values gathered by setFlowDataFirst and
                        // setFlowDataSecond, so the detail must have loaded first or these extras
                        // are defaults.
                        Intent intent = new Intent(getActivity(), TakeSendCarOrderDetailsActivity.class);
                        intent.putExtra("distanceNumber", distanceNumber);
                        intent.putExtra("priceMoney", priceMoney);
                        intent.putExtra("favFee", favFee);
                        intent.putExtra("id", id);
                        intent.putExtra("shopErpkey", shopErpkey);
                        intent.putExtra("orderType", type);
                        intent.putExtra("time", time);
                        intent.putExtra("address", address);
                        intent.putExtra("startLL", startLatLng);
                        intent.putExtra("endLL", endLatLng);
                        intent.putExtra("carErpKey", carErpKey);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.handover_record_mileage_pic:
                // Camera plus both storage permissions must all be granted. Otherwise a rationale
                // dialog with request code 1001 is shown and no photo is taken.
                if (AndPermission.hasPermission(getActivity(), "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // A fresh name is made for each capture; the path is kept in the field because
                    // the camera result intent does not carry it back.
                    picPath = sdPath + MyToolsUtil.getPhotoName(".png");
                    // The output goes through the FileProvider authority so the camera app can
                    // write into the app's file; the authority must match the manifest provider.
                    Intent intent0 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 指定图片输出地址
                    intent0.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getContext(), "com.velsabex.qichetong.fileprovider", new File(picPath)));
                    //打开相机
                    startActivityForResult(intent0, MyToolsUtil.REQUEST_ORIGINAL);
                } else {
                    AndPermissionUtils.showRationaleDialog(getActivity(), 1001, "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }

                break;
            case R.id.handover_record_submit:
                // Uploading needs a captured photo key. DateUtils.getTimeEight, given the stored
                // expiry, decides whether to fetch new credentials (message 6) or reuse the stored
                // ones and upload at once (message 8).
                if (!MyStringUtil.isEmpty(imageUrl)) {
                    //上传照片到阿里云
                    if (DateUtils.getTimeEight(SPUtil.get(getActivity(), "stsinfo", "Expiration", "").toString())) {
                        //如果超时，重新获取
                        GetNetTimeThread thread = new GetNetTimeThread(new GetNetTimeThread.DoSomeThing() {
                            @Override
                            public void someThing(String nettime) {
                                handler.sendMessage(Message.obtain(handler, 6, nettime));
                            }
                        });
                        // The credentials fetch also waits on a network-time thread before posting
                        // message 6.
                        thread.start();
                    } else {
                        //如果没有超时
                        accessKeyId = SPUtil.get(getActivity(), "stsinfo", "AccessKeyId", "").toString();
                        secretKeyId = SPUtil.get(getActivity(), "stsinfo", "AccessKeySecret", "").toString();
                        securityToken = SPUtil.get(getActivity(), "stsinfo", "SecurityToken", "").toString();
                        // The three stored values feed uplodpic; an empty stored value is passed
                        // on as is.
                        handler.sendEmptyMessage(8);
                    }
                } else {
                    //还没有拍摄里程表照片
                    ToastUtils.showToast("请上传里程表照片");
                }
                break;
            case R.id.velsabex_handover_finish_car_pic:
                // Shows the photo list built by setFlowDataSixth; the popup's submit does nothing.
                new MyPopupWindow(getActivity(), "照片", R.mipmap.icon_photo, imageList,
                        "取消", new MyPopupWindow.OnButClickListen() {
                    @Override
                    public void onSubmitClick() {

                    }
                });
                break;
            // Both refresh buttons reload the whole process detail, which redraws every step.
            case R.id.edriver_info_updata:
            case R.id.velsabex_handover_finish_updata:
                handler.sendEmptyMessage(1);
                break;
            // Track refresh waits for the network time on a worker thread, then posts message 5.
            case R.id.driving_track_updata:
                GetNetTimeThread thread = new GetNetTimeThread(new GetNetTimeThread.DoSomeThing() {
                    @Override
                    public void someThing(String nettime) {
                        handler.sendMessage(Message.obtain(handler, 5, nettime));
                    }
                });
                thread.start();
                break;
            case R.id.edriver_info_phone:
                //司机
                if (!MyStringUtil.isEmpty(edriverInfoPhone.getText().toString())) {
                    // "电话：" is 3 characters, so substring(3) drops it and dials the driver number
                    // set in setFlowDataThird.
                    MyToolsUtil.callPhoe(getActivity(), edriverInfoPhone.getText().toString().substring(3));
                }
                break;
            case R.id.edriver_service_phone:
                //客服
                if (!MyStringUtil.isEmpty(edriverServicePhone.getText().toString())) {
                    // "人工客服：" is 5 characters, so substring(5) leaves the service number.
                    MyToolsUtil.callPhoe(getActivity(), edriverServicePhone.getText().toString().substring(5));
                }
                break;
        }
    }


    /**
     * Uploads the local photo at picPath under the key imageUrl. On success, message 7 starts the
     * network-time fetch and the mileage report chain.
     */
    private void uplodpic() {
        // A new OSS client is built on every upload from the current credential fields, so changed
        // credentials take effect on the next attempt.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        // These client settings only govern the OSS upload: 15-second connect and socket timeouts,
        // up to 5 parallel requests, 2 retries.
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        oss = new OSSClient(getActivity().getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);

        LogUtil.i("zqr+oss", imageUrl);
        PutObjectRequest put = new PutObjectRequest("yeqiaoauto", imageUrl, picPath);
        //异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // OSS calls this callback off the handler's thread; posting message 7 hands the
                // next step back to the handler.
                LogUtil.i("zqr+oss", "=========" + request + "=================" + result);
                //上传图片成功
                handler.sendEmptyMessage(7);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure the dialog created by message 8 is closed and no report is sent, so
                // the user can press submit again.
                ToastUtils.showToast("图片上传失败，请稍后重试");
                if (loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.car_info_and_description_title_but, R.id.apply_and_agreement_title_but, R.id.edriver_info_title_but,
            R.id.handover_record_title_but, R.id.velsabex_handover_finish_title_but, R.id.driving_track_title_but
    })
    void onListClick(View view) {
        // Each header toggles only its own panel; other open panels stay as they are.
        switch (view.getId()) {
            case R.id.car_info_and_description_title_but:
                viewIsVisible(carInfoAndDescriptionContent, carInfoAndDescriptionButImage);
                break;
            case R.id.apply_and_agreement_title_but:
                viewIsVisible(applyAndAgreementContent, applyAndAgreementButImage);
                break;
            case R.id.edriver_info_title_but:
                viewIsVisible(edriverInfoContent, edriverInfoButImage);
                break;
            case R.id.handover_record_title_but:
                viewIsVisible(handoverRecordContent, handoverRecordButImage);
                break;
            case R.id.velsabex_handover_finish_title_but:
                viewIsVisible(handoverFinishContent, handoverFinishButImage);
                break;
            case R.id.driving_track_title_but:
                viewIsVisible(drivingTrackContent, drivingTrackButImage);
                break;
        }
    }

    /**
     * Toggles one step. Open means arrow turned 90 degrees and content shown; closed means arrow
     * at 0 and content gone. Visibility changes at once, while the alpha and rotation animate.
     */
    private void viewIsVisible(View content, ImageView imageView) {
        if (content.getVisibility() == View.VISIBLE) {
            imageView.animate().rotation(0);
            content.animate().alpha(0f);
            content.setVisibility(View.GONE);
        } else {
            imageView.animate().rotation(90f);
            content.animate().alpha(1f);
            content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取提示文字成功
     */
    @Override
    public void onPromptContentSuccess(String data) {
        // The prompt request is not started through the handler, so a dialog may or may not be
        // showing; the isShowing check covers both cases.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            LogUtil.i("zqr", TAG + "type========" + type + "=======response=======" + data);
            // Only status "200" fills anything. A missing "content" array or a non-200 status
            // leaves the texts unchanged.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("status")) {
                if (jsonObject.getString("status").equals("200")) {
                    if (jsonObject.has("content")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("content");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            if (object.has("type")) {
                                // This local String named type hides the int field type inside the
                                // loop, so the comparisons below use the item's own type.
                                String type = object.getString("type");
                                String contentT = object.optString("title");
                                String contentC = object.optString("content");
                                // Item type "1" fills the service description, "2" becomes
                                // "title：content" in the prompt line, "5" fills the handover
                                // record heading and text; other types are ignored.
                                if ("1".equals(type)) {
                                    descriptionTitle.setText(contentT);
                                    descriptionContent.setText(contentC);
                                } else if ("2".equals(type)) {
                                    promptContent.setText(contentT + "：" + contentC);
                                } else if ("5".equals(type)) {
                                    handoverRecordServiceTitle.setText(contentT);
                                    handoverRecordServiceProcess.setText(contentC);
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when parsing failed, because it sits outside the try.
        LogUtil.i("zqr", "取送车流程+onPromptContentSuccess" + data.toString());
    }

    /**
     * 获取提示文字失败
     *
     * @param e
     */
    @Override
    public void onPromptContentError(Throwable e) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * 获得取送车流程详情成功
     */
    @Override
    public void onProcessDetailSuccess(String data) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        LogUtil.i("zqr", "取送车流程+onProcessDetailSuccess" + data.toString());
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws when "status" is missing, which skips the whole fill through the
            // catch.
            if ("200".equals(jsonObject.getString("status"))) {
                JSONObject object = jsonObject.getJSONObject("data");
                shopErpkey = object.optString("shopErpkey");
                // The flags must be set before the step fills run: setFlowDataSecond reads isApply
                // and setFlowDataSixth reads isFinish.
                isApply = object.optString("orderId");
                // getString throws if "orderStauts" is absent, so a detail without it fills no
                // step at all.
                isFinish = object.getString("orderStauts");
                // Steps are filled and headers shown only when "currentpos" is present; otherwise
                // only the finished-order check below runs.
                if (object.has("currentpos")) {
                    int currentpos = object.getInt("currentpos");
                    // Order matters: the booking fill sets the fields the submit click and the
                    // order details screen use. The driver step also takes the top-level "phone"
                    // as the service number.
                    setFlowDataFrist(object);
                    setFlowDataSecond(object);
                    setFlowDataThird(object, jsonObject.optString("phone"));
                    setFlowDataFourth(object.optString("memberMileageImg"));
                    setFlowDataFifth(object);
                    setFlowDataSixth(object);
                    // currentpos must lie between 0 and 5 to index the step arrays. Headers 0
                    // through currentpos are shown and only that step is expanded. For example,
                    // currentpos 3 shows four headers and opens handover record for type 0 or
                    // handover finish for type 1.
                    for (int i = 0; i <= currentpos; i++) {
                        butLayout[i].setVisibility(View.VISIBLE);
                    }
                    // Earlier steps opened by hand keep their state, since this only expands the
                    // current step.
                    butImage[currentpos].animate().rotation(90f);
                    contentLayout[currentpos].animate().alpha(1f);
                    contentLayout[currentpos].setVisibility(View.VISIBLE);
                    // Past the driver step (index 2), cancelling the booking and refreshing the
                    // driver panel are no longer offered.
                    if (currentpos > 2) {
                        applyAndAgreementCancle.setVisibility(View.GONE);
                        edriverInfoCancel.setVisibility(View.GONE);
                        edriverInfoUpdata.setVisibility(View.GONE);
                    }
                }
                // Statuses "2" and "3" hide every action button across all steps, whatever
                // currentpos says.
                if ("2".equals(isFinish) || "3".equals(isFinish)) {
                    applyAndAgreementCancle.setVisibility(View.GONE);
                    applyAndAgreementSubmit.setVisibility(View.GONE);
                    edriverInfoCancel.setVisibility(View.GONE);
                    edriverInfoUpdata.setVisibility(View.GONE);
                    drivingTrackUpdata.setVisibility(View.GONE);
                    handoverFinishUpdata.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得取送车流程详情失败
     *
     * @param e
     */
    @Override
    public void onProcessDetailError(Throwable e) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * 审核通过成功
     */
    @Override
    public void onSendEdriverApplySuccess(String data) {
        // Apply result: "200" shows the message and reloads the detail so the next step appears;
        // "100" only shows the message; any other status shows nothing.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        LogUtil.i("zqr", "取送车流程+onSendEdriverApplySuccess" + data.toString());
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("status")) {
                if ("200".equals(jsonObject.getString("status"))) {
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    handler.sendEmptyMessage(1);
                } else if ("100".equals(jsonObject.getString("status"))) {
                    ToastUtils.showToast(jsonObject.optString("mes"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 审核通过失败
     *
     * @param e
     */
    @Override
    public void onsSendEdriverApplyError(Throwable e) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * 取消维修
     */
    @Override
    public void onSendEdriverCancelApplySuccess(String data) {
        // Cancel result: "200" closes the hosting activity after the toast; "100" only shows the
        // message.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        LogUtil.i("zqr+okhttp", "取送车流程+onSendEdriverCancelApplySuccess" + data.toString());
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("status")) {
                if ("200".equals(jsonObject.getString("status"))) {
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    // Finishing the activity also tears down this fragment, so nothing after the
                    // toast touches the views.
                    getActivity().finish();
                } else if ("100".equals(jsonObject.getString("status"))) {
                    ToastUtils.showToast(jsonObject.optString("mes"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消维修失败
     *
     * @param e
     */
    @Override
    public void onSendEdriverCancelApplyError(Throwable e) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }


    /**
     * 行驶轨迹
     */
    @Override
    public void onGetDrivingTrackSuccess(String data) {
        // Parses the refreshed track into points and redraws it. Only status "200" with a
        // "drive_trace" array has any effect.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        LogUtil.i("zqr", "取送车流程+onGetDrivingTrackSuccess" + data.toString());
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("status")) {
                if ("200".equals(jsonObject.optString("status"))) {
                    if (jsonObject.has("drive_trace")) {
                        List<LatLng> latLngs = new ArrayList<>();
                        // Here "drive_trace" is a JSON array, while the detail response keeps its
                        // track as a string under "driveTrace" (see setFlowDataFifth).
                        JSONArray jsonArray = jsonObject.getJSONArray("drive_trace");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject0 = jsonArray.getJSONObject(i);
                            // Missing "lat" or "lng" values give NaN through optDouble, and such
                            // points are still added.
                            latLngs.add(new LatLng(jsonObject0.optDouble("lat"), jsonObject0.optDouble("lng")));
                        }
                        drawMap(latLngs);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 行驶轨迹
     *
     * @param e
     */
    @Override
    public void onGetDrivingTrackError(Throwable e) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * 里程表照片
     *
     * @param data
     */
    @Override
    public void onSendMileagePicSuccess(String data) {
        // Mileage report result: "200" reloads the detail, whose setFlowDataFourth then shows the
        // stored photo and hides submit; "100" only shows the message.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        LogUtil.i("zqr", "取送车流程+onSendMileagePicSuccess" + data.toString());
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("status")) {
                if ("200".equals(jsonObject.getString("status"))) {
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    handler.sendEmptyMessage(1);
                } else if ("100".equals(jsonObject.getString("status"))) {
                    ToastUtils.showToast(jsonObject.optString("mes"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendMileagePicError(Throwable e) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * 获取鉴权凭证成功
     *
     * @param data
     */
    @Override
    public void onStsTokenSuccess(String data) {

        // Credential response: on status 200 the four values are saved to the "stsinfo"
        // preferences for later submits to reuse until their expiry, copied into the fields, and
        // the upload starts with message 8.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getInt reads "status" as a number here, unlike the string comparisons in the other
            // callbacks.
            if (jsonObject.getInt("status") == 200) {
                SPUtil.putAndApply(getActivity(), "stsinfo", "AccessKeyId", jsonObject.getString("AccessKeyId"));
                SPUtil.putAndApply(getActivity(), "stsinfo", "AccessKeySecret", jsonObject.getString("AccessKeySecret"));
                SPUtil.putAndApply(getActivity(), "stsinfo", "SecurityToken", jsonObject.getString("SecurityToken"));
                SPUtil.putAndApply(getActivity(), "stsinfo", "Expiration", jsonObject.getString("Expiration"));

                // The fields must be set before message 8, because uplodpic builds its credential
                // provider from them.
                accessKeyId = jsonObject.getString("AccessKeyId");
                secretKeyId = jsonObject.getString("AccessKeySecret");
                securityToken = jsonObject.getString("SecurityToken");
                handler.sendEmptyMessage(8);
            } else {
                // Any other status shows the server message and stops the chain; no upload runs.
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取鉴权凭证失败
     *
     * @param e
     */
    @Override
    public void onStsTokenError(Throwable e) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * 显示图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera request fills the preview. Any non-OK result, whatever the request,
        // clears imageUrl, so a cancelled capture makes submit ask for a photo again.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MyToolsUtil.REQUEST_ORIGINAL) {
                // 获取文件流
                FileInputStream is0 = null;
                try {
                    // The stream opens before the key is built. If the file is missing, imageUrl
                    // keeps its previous value and the preview is not changed.
                    is0 = new FileInputStream(picPath);
                    // Builds the OSS key from the upload time folder and the bare file name. For
                    // example, with sdPath "/p/" and picPath "/p/a.png" the key is
                    // "takegivecarorder/<time>/a.png".
                    imageUrl = "takegivecarorder/" + MyToolsUtil.getUpDataTime() + "/" + picPath.replace(sdPath, "");
                    // The photo is decoded at full size straight into the preview.
                    Bitmap map0 = BitmapFactory.decodeStream(is0);
                    handoverRecordMileagePic.setImageBitmap(map0);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed whether decoding worked or not.
                    try {
                        if (is0 != null) {
                            is0.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Clearing the key keeps a stale photo from being uploaded after a cancelled capture.
            imageUrl = "";
        }
    }

    /**
     * 注册动态广播接收者
     */
    private void registerDynamicReceiver() {
        //动态注册广播接收者
        IntentFilter istentFilter = new IntentFilter();
        // Action names come from string resources; the receiver compares against the same
        // resources, so both must stay in step.
        Resources resources = getResources();
        istentFilter.addAction(resources.getString(R.string.edriver_status_changed));
        istentFilter.addAction(resources.getString(R.string.edriver_pay_success));
        receiver = new UserInfoChangeReceiver();
        // Registered with LocalBroadcastManager, so only broadcasts sent through it inside this
        // app arrive.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, istentFilter);
    }

    /**
     * 车辆信息流程界面初始化
     */
    private void setFlowViewFrist() {
        //标题
        ScreenSizeUtil.configView(carInfoAndDescriptionTitle, getActivity(), 646, 80, new int[]{40, 0, 0, 0}, null, 32, R.color.text_color_4D4D4D);
        // Sizes, margins, text sizes and colours for the car info step all go through
        // ScreenSizeUtil.configView; the numbers are in the units that utility expects.
        carInfoAndDescriptionTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //按钮
        ScreenSizeUtil.configView(carInfoAndDescriptionButImage, getActivity(), 50, 11, null, null);
        //品牌
        ScreenSizeUtil.configView(carInfoBrand, getActivity(), new int[]{40, 25, 40, 0}, null, 24, R.color.text_color_4D4D4D);
        carInfoBrand.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //车系
        ScreenSizeUtil.configView(carInfoModel, getActivity(), new int[]{40, 20, 40, 0}, null, 24, R.color.text_color_4D4D4D);
        carInfoModel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //尊享服务有效期
        ScreenSizeUtil.configView(carInfoServiceTime, getActivity(), new int[]{40, 20, 40, 0}, null, 24, R.color.text_color_4D4D4D);
        carInfoServiceTime.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setViewLetterSpacing(carInfoServiceTime, 0.1f);
        //服务描述标题
        ScreenSizeUtil.configView(descriptionTitle, getActivity(), new int[]{40, 20, 40, 0}, null, 24, R.color.text_color_4D4D4D);
        descriptionTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //服务描述内容
        ScreenSizeUtil.configView(descriptionContent, getActivity(), new int[]{40, 10, 40, 0}, null, 24, R.color.text_color_4D4D4D);
        descriptionContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        descriptionContent.setSingleLine(false);
        //提示
        ScreenSizeUtil.configView(promptContent, getActivity(), new int[]{40, 20, 40, 10}, null, 24, R.color.text_color_4D4D4D);
        promptContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        promptContent.setSingleLine(false);
    }

    /**
     * 车辆信息流程数据
     *
     * @param object
     */
    private void setFlowDataFrist(JSONObject object) {
        // carErpKey is kept for the order details screen opened by the submit button.
        carErpKey = object.optString("carErpkey");
        //品牌
        carInfoBrand.setText("品牌：" + object.optString("brand"));
        //车系
        carInfoModel.setText("车系：" + object.optString("model"));
        //尊享服务有效期
        if (MyStringUtil.isEmpty(object.optString("qskzzrq"))) {
            // An empty "qskzzrq" shows the no-service text; otherwise the text is "qskqsrq" 至
            // "qskzzrq".
            carInfoServiceTime.setText("尊享服务有效期： 暂无取送车服务");
        } else {
            carInfoServiceTime.setText("尊享服务有效期：" + object.optString("qskqsrq") + "至" + object.optString("qskzzrq"));
        }
    }

    /**
     * 取送车流程界面初始化
     */
    private void setFlowViewSecond() {
        //标题
        ScreenSizeUtil.configView(applyAndAgreementTitle, getActivity(), 646, 80, new int[]{40, 0, 0, 0}, null, 32, R.color.text_color_4D4D4D);
        // Layout for the booking step; the cancel and submit widths are set later in
        // setFlowDataSecond because they depend on whether an order exists.
        applyAndAgreementTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //按钮
        ScreenSizeUtil.configView(applyAndAgreementButImage, getActivity(), 50, 11, null, null);
        //预约门店
        ScreenSizeUtil.configView(applyAndAgreementShop, getActivity(), new int[]{40, 20, 40, 10}, null, 24, R.color.text_color_4D4D4D);
        applyAndAgreementShop.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //门店联系人
        ScreenSizeUtil.configView(applyAndAgreementAdviserName, getActivity(), new int[]{40, 10, 40, 0}, null, 24, R.color.text_color_4D4D4D);
        applyAndAgreementAdviserName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //门店联系人电话
        ScreenSizeUtil.configViewAuto(applyAndAgreementAdviserPhone, getActivity(), null, new int[]{40, 10, 10, 10}, 24, R.color.text_color_4D4D4D);
        applyAndAgreementAdviserPhone.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //门店联系人电话图标
        ScreenSizeUtil.configView(applyAndAgreementAdviserPhonePic, getActivity(), 32, 32, null, null);
        //车主电话
        ScreenSizeUtil.configView(applyAndAgreementPhone, getActivity(), new int[]{40, 25, 40, 0}, null, 24, R.color.text_color_4D4D4D);
        applyAndAgreementPhone.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //预约车主位置
        ScreenSizeUtil.configView(applyAndAgreementAddress, getActivity(), new int[]{40, 20, 40, 0}, null, 24, R.color.text_color_4D4D4D);
        applyAndAgreementAddress.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //预约取车时间
        ScreenSizeUtil.configView(applyAndAgreementTakeCarTime, getActivity(), new int[]{40, 20, 40, 0}, null, 24, R.color.text_color_4D4D4D);
        applyAndAgreementTakeCarTime.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setViewLetterSpacing(applyAndAgreementTakeCarTime, 0.1f);
        //服务提示
        ScreenSizeUtil.configView(applyAndAgreementPrompt, getActivity(), new int[]{40, 30, 40, 0}, null, 24, R.color.text_color_888888);
        applyAndAgreementPrompt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        applyAndAgreementPrompt.setSingleLine(false);
        ScreenSizeUtil.setViewLetterSpacing(applyAndAgreementPrompt, 0.1f);
        //取车距离
        ScreenSizeUtil.configView(applyAndAgreementDistance, getActivity(), false, 170, new int[]{60, 50, 0, 75}, null, 32, R.color.text_color_4D4D4D);
        applyAndAgreementDistance.setSingleLine(false);
        ScreenSizeUtil.setLetterSpacingNull(applyAndAgreementDistance);
        applyAndAgreementDistance.setLineSpacing(0, 1.2f);
        //费用
        ScreenSizeUtil.configView(applyAndAgreementMoney, getActivity(), false, 170, new int[]{60, 50, 0, 75}, null, 32, R.color.text_color_4D4D4D);
        applyAndAgreementMoney.setSingleLine(false);
        ScreenSizeUtil.setLetterSpacingNull(applyAndAgreementMoney);
        applyAndAgreementMoney.setLineSpacing(0, 1.2f);
        //优惠减免
        ScreenSizeUtil.configView(applyAndAgreementCoupon, getActivity(), false, 170, new int[]{60, 50, 0, 75}, null, 32, R.color.text_color_4D4D4D);
        applyAndAgreementCoupon.setSingleLine(false);
        ScreenSizeUtil.setLetterSpacingNull(applyAndAgreementCoupon);
        applyAndAgreementCoupon.setLineSpacing(0, 1.2f);
    }

    /**
     * 取送车流程数据
     *
     * @param object
     */
    private void setFlowDataSecond(JSONObject object) {
        startLatLng = new LatLng(object.optDouble("startlat"), object.optDouble("startlng"));
        endLatLng = new LatLng(object.optDouble("endlat"), object.optDouble("endlng"));
        //预约门店
        applyAndAgreementShop.setText("预约门店：" + object.optString(type == 0 ? "endaddress" : "startaddress"));
        //门店联系人
        applyAndAgreementAdviserName.setText("门店联系人：" + object.optString("shopContactName"));
        //门店联系人电话
        String phoneAdviser = "门店联系人电话：" + object.optString("shopContactMobile");
        // The colour span starts at index 8, right after the 8-character label, the same offset
        // the phone click uses with substring(8).
        applyAndAgreementAdviserPhone.setText(ScreenSizeUtil.changeTextColor(getActivity(), phoneAdviser, 8, phoneAdviser.length(), R.color.bg_color_1296db));
        //车主电话
        applyAndAgreementPhone.setText("车主电话：" + object.optString("appointmentMobile"));
        //预约车主位置
        address = object.optString(type == 0 ? "startaddress" : "endaddress");
        // For type 0 the owner's place is "startaddress" and the shop is "endaddress"; type 1
        // reverses the two. The address is kept for the order details screen.
        applyAndAgreementAddress.setText("预约车主位置：" + address);
        //预约取车时间
        time = DateUtils.timet(object.optString("appointmentTime"));
        // The formatted time is kept in the field so the order details screen gets the same text.
        applyAndAgreementTakeCarTime.setText("预约服务时间：" + time);
        // Type 1 labels the figure as a drop-off distance, any other type as a pick-up distance;
        // the value is shown as the server sent it.
        applyAndAgreementDistance.setText((type == 1 ? "送车" : "取车") + "距离\n" + object.optString("distance") + "km");
        //服务费
        applyAndAgreementMoney.setText("服务费用\n" + object.optString("totalFee") + "元");
        //直接抵费用
        applyAndAgreementCoupon.setText("减免费用\n" + object.optString("favFee") + "元");

        // Stores the raw figures for the submit click: the distance string, and the fees as
        // doubles with 0 when absent.
        distanceNumber = object.optString("distance");
        priceMoney = object.optDouble("totalFee", 0D);
        payMoney = object.optDouble("money", 0D);
        favFee = object.optDouble("favFee", 0D);
        // With an order already placed, cancel alone takes the full 750 width and submit is
        // hidden; without one, cancel and submit split it as 375 + 375.
        if (!MyStringUtil.isEmpty(isApply)) {//如果预约取车，则取消搜索取车按钮
            //宽
            ScreenSizeUtil.configView(applyAndAgreementCancle, getActivity(), 750, 80, null, null, 32, R.color.text_color_ffffff);
            applyAndAgreementSubmit.setVisibility(View.GONE);
        } else {
            //宽
            ScreenSizeUtil.configView(applyAndAgreementCancle, getActivity(), 375, 80, null, null, 32, R.color.text_color_ffffff);
            //宽
            ScreenSizeUtil.configView(applyAndAgreementSubmit, getActivity(), 375, 80, null, null, 32, R.color.text_color_ffffff);
            applyAndAgreementSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 车辆取送界面初始化
     */
    private void setFlowViewThird() {
        //标题
        ScreenSizeUtil.configView(edriverInfoTitle, getActivity(), 646, 80, new int[]{40, 0, 0, 0}, null, 32, R.color.text_color_4D4D4D);
        edriverInfoTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //按钮
        ScreenSizeUtil.configView(edriverInfoButImage, getActivity(), 50, 11, null, null);
        // Layout for the driver step; the two bottom buttons are each 375 wide and share one row.
        ScreenSizeUtil.configView(edriverPhonoLayout, getActivity(), new int[]{40, 25, 35, 0}, null);
        //头像
        ScreenSizeUtil.configView(edriverInfoDriverPhoto, getActivity(), 250, 266, new int[]{2, 3, 2, 0}, null);
        //logo
        ScreenSizeUtil.configView(edriverInfoLogo, getActivity(), 224, 76, new int[]{15, 0, 15, 3}, null);
        //取车司机
        ScreenSizeUtil.configView(edriverInfoName, getActivity(), 371, 32, new int[]{0, 30, 0, 0}, null, 24, R.color.text_color_4D4D4D);
        edriverInfoName.setGravity(Gravity.TOP | Gravity.LEFT);
        //电话
        ScreenSizeUtil.configViewAuto(edriverInfoPhone, getActivity(), null, new int[]{0, 4, 10, 4}, 24, R.color.text_color_4D4D4D);
        edriverInfoPhone.setGravity(Gravity.TOP | Gravity.LEFT);
        //客服电话
        ScreenSizeUtil.configViewAuto(edriverServicePhone, getActivity(), null, new int[]{0, 4, 10, 4}, 24, R.color.text_color_4D4D4D);
        edriverServicePhone.setGravity(Gravity.TOP | Gravity.LEFT);
        //电话图标
        ScreenSizeUtil.configView(edriverInfoPhonePic, getActivity(), 32, 32, null, null);
        //IDCard
        ScreenSizeUtil.configView(edriverInfoIDcardTitle, getActivity(), 371, 32, null, null, 24, R.color.text_color_4D4D4D);
        edriverInfoIDcardTitle.setGravity(Gravity.TOP | Gravity.LEFT);
        //IDCard
        ScreenSizeUtil.configView(edriverInfoIDcard, getActivity(), 371, 32, null, null, 24, R.color.text_color_4D4D4D);
        edriverInfoIDcard.setGravity(Gravity.TOP | Gravity.LEFT);
        //驾龄
        ScreenSizeUtil.configView(edriverInfoDrivingYears, getActivity(), 371, 32, null, null, 24, R.color.text_color_4D4D4D);
        edriverInfoDrivingYears.setGravity(Gravity.TOP | Gravity.LEFT);
        //工号
        ScreenSizeUtil.configView(edriverInfoWorkNumber, getActivity(), 371, 32, null, null, 24, R.color.text_color_4D4D4D);
        edriverInfoWorkNumber.setGravity(Gravity.TOP | Gravity.LEFT);
        //收车验证码
        ScreenSizeUtil.configView(edriverInfoVerificationCode, getActivity(), 371, 32, null, null, 24, R.color.text_color_4D4D4D);
        edriverInfoVerificationCode.setGravity(Gravity.TOP | Gravity.LEFT);
        //纸质材料份数
        ScreenSizeUtil.configView(edriverInfoMaterialCount, getActivity(), 371, 32, null, null, 24, R.color.text_color_4D4D4D);
        edriverInfoMaterialCount.setGravity(Gravity.TOP | Gravity.LEFT);
        //取消申请
        ScreenSizeUtil.configView(edriverInfoCancel, getActivity(), 375, 80, new int[]{0, 23, 0, 0}, null, 32, R.color.text_color_ffffff);
        //刷新
        ScreenSizeUtil.configView(edriverInfoUpdata, getActivity(), 375, 80, new int[]{0, 23, 0, 0}, null, 32, R.color.text_color_ffffff);
    }

    /**
     * 车辆取送数据
     *
     * @param object
     */
    private void setFlowDataThird(JSONObject object, String phone) {
        //取车司机
        edriverInfoName.setText("取车司机：" + object.optString("driverName"));
        //电话
        if (!MyStringUtil.isEmpty(object.optString("driverPhone"))) {
            String phoneDriver = "电话：" + object.optString("driverPhone");
            // Colour starts at index 3, just after "电话：", matching the substring(3) in the click
            // handler. An empty driver phone leaves the previous text in place.
            edriverInfoPhone.setText(ScreenSizeUtil.changeTextColor(getActivity(), phoneDriver, 3, phoneDriver.length(), R.color.bg_color_1296db));
        }
        //客服电话
        if (!MyStringUtil.isEmpty(phone)) {
            String phoneService = "人工客服：" + phone;
            // Colour starts at index 5, after "人工客服：", matching substring(5). The number comes
            // from the top-level response, not from "data".
            edriverServicePhone.setText(ScreenSizeUtil.changeTextColor(getActivity(), phoneService, 5, phoneService.length(), R.color.bg_color_1296db));
        }
        //IDCard;
        edriverInfoIDcard.setText(object.optString("driverIdcard"));
        //驾龄
        edriverInfoDrivingYears.setText("驾龄：" + object.optInt("driverYear"));
        //工号
        edriverInfoWorkNumber.setText("工号：" + object.optString("driverid"));
        //收车验证码
        edriverInfoVerificationCode.setText("收车验证码：" + object.optString("verifycode"));
        //纸质材料份数
        edriverInfoMaterialCount.setText("纸质材料份数：2份");
        //头像
        edriverInfoDriverPhoto.post(new Runnable() {
            // Loading is posted so it runs after the ImageView is laid out; the JSON object is
            // captured and read when the runnable runs.
            @Override
            public void run() {
                // driverPicture goes to ImageLoaderUtils as is, while the mileage and finish
                // photos go through MyStringUtil.checkUrl first.
                ImageLoaderUtils.displayImage(object.optString("driverPicture"), edriverInfoDriverPhoto);
            }
        });
    }

    /**
     * 交车记录初始化
     */
    private void setFlowViewFourth() {
        //标题
        ScreenSizeUtil.configView(handoverRecordTitle, getActivity(), 646, 80, new int[]{40, 0, 0, 0}, null, 32, R.color.text_color_4D4D4D);
        handoverRecordTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //按钮
        ScreenSizeUtil.configView(handoverRecordButImage, getActivity(), 50, 11, null, null);
        //标题
        ScreenSizeUtil.configView(handoverRecordServiceTitle, getActivity(), new int[]{40, 25, 40, 10}, null, 24, R.color.text_color_4D4D4D);
        handoverRecordServiceTitle.setSingleLine(false);
        handoverRecordServiceTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //正文
        ScreenSizeUtil.configView(handoverRecordServiceProcess, getActivity(), new int[]{40, 10, 40, 10}, null, 24, R.color.text_color_4D4D4D);
        handoverRecordServiceProcess.setSingleLine(false);
        handoverRecordServiceProcess.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //里程表图片
        ScreenSizeUtil.configView(handoverRecordPicLayout, getActivity(), 670, 377, new int[]{40, 25, 40, 20}, null);
        //里程表图片
        ScreenSizeUtil.configView(handoverRecordAddMileagePic, getActivity(), 79, 79, new int[]{0, 0, 0, 30}, null);
        ScreenSizeUtil.configView(handoverRecordAddMileageTitle, getActivity(), null, new int[]{20, 10, 20, 10}, 16, R.color.text_color_4D4D4D);
        //提交
        ScreenSizeUtil.configView(handoverRecordSubmit, getActivity(), 750, 80, null, null, 32, R.color.text_color_ffffff);
    }

    /**
     * 交车记录数据
     */
    private void setFlowDataFourth(String url) {
        // An empty "memberMileageImg" means no mileage photo is stored yet, so the picture stays
        // tappable for the camera and submit is shown.
        if (MyStringUtil.isEmpty(url)) {
            handoverRecordMileagePic.setClickable(true);
            handoverRecordSubmit.setVisibility(View.VISIBLE);
        } else {
            // With a stored photo the picture can no longer be tapped and submit is hidden, so the
            // mileage photo is sent only once.
            handoverRecordMileagePic.setClickable(false);
            handoverRecordSubmit.setVisibility(View.GONE);
            handoverRecordMileagePic.post(new Runnable() {
                @Override
                public void run() {
                    // Loaded in a posted runnable so the image view has its size first.
                    ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(url), handoverRecordMileagePic);
                }
            });
        }
    }

    /**
     * 行驶轨迹初始化
     */
    private void setFlowViewFifth() {
        //标题
        ScreenSizeUtil.configView(drivingTrackTitle, getActivity(), 646, 80, new int[]{40, 0, 0, 0}, null, 32, R.color.text_color_4D4D4D);
        // Layout for the track step: title, arrow, a 750 by 562 map and a full-width refresh
        // button.
        drivingTrackTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //按钮
        ScreenSizeUtil.configView(drivingTrackButImage, getActivity(), 50, 11, null, null);
        //地图
        ScreenSizeUtil.configView(drivingTrackMapView, getActivity(), 750, 562, null, null);
        //刷新
        ScreenSizeUtil.configView(drivingTrackUpdata, getActivity(), 750, 80, null, null, 32, R.color.text_color_ffffff);
    }

    /**
     * 行驶轨迹数据
     *
     * @param object
     */
    private void setFlowDataFifth(JSONObject object) {
        // The detail keeps the track as a JSON array inside a string, so it is parsed a second
        // time here.
        try {
            List<LatLng> latLngs = new ArrayList<>();
            // A missing or empty "driveTrace" leaves the map as it is, keeping any earlier
            // polyline.
            if (object.has("driveTrace") && !MyStringUtil.isEmpty(object.getString("driveTrace"))) {
                JSONArray jsonArray = new JSONArray(object.getString("driveTrace"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject0 = jsonArray.getJSONObject(i);
                    latLngs.add(new LatLng(jsonObject0.optDouble("lat"), jsonObject0.optDouble("lng")));
                }
                // Drawing here on every detail load keeps the map in step even when the track
                // panel is collapsed.
                drawMap(latLngs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 画地图
     *
     * @param latLngs
     */
    private void drawMap(List<LatLng> latLngs) {
        // Redraws the track: centres on the newest point and replaces the previous line.
        if (myMarkOverlay != null) {
            myMarkOverlay.remove();
        }
        // With at least one point, the camera moves to the last one, taken as the car's latest
        // position.
        if (latLngs.size() > 0) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLngs.get(latLngs.size() - 1)));
        }
        // A line needs two points. With exactly one, the camera moves but the old polyline is left
        // on the map.
        if (latLngs.size() > 1) {
            if (myPolylineOverlay != null) {
                myPolylineOverlay.remove();
            }
            // Each redraw builds a new blue, 10-wide polyline and keeps its overlay handle so the
            // next redraw can remove it.
            ooPolyline = new PolylineOptions().width(10).color(Color.BLUE).points(latLngs);
            myPolylineOverlay = mBaiduMap.addOverlay(ooPolyline);
        }
    }

    /**
     * 交车完成界面初始化
     */
    private void setFlowViewSixth() {
        //标题
        ScreenSizeUtil.configView(handoverFinishTitle, getActivity(), 646, 80, new int[]{40, 0, 0, 0}, null, 32, R.color.text_color_4D4D4D);
        // Layout for the finish step. The three mileage figures sit in one row for type 0, while
        // type 1 gives the single figure a full-width line.
        handoverFinishTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //按钮
        ScreenSizeUtil.configView(handoverFinishButImage, getActivity(), 50, 11, null, null);
        //描述
        ScreenSizeUtil.configView(handoverFinishDescription, getActivity(), new int[]{42, 40, 42, 30}, null, 24, R.color.text_color_4D4D4D);
        handoverFinishDescription.setSingleLine(false);
        handoverFinishDescription.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //取车里程
        ScreenSizeUtil.configView(handoverFinishTakeMileage, getActivity(), 170, 75, new int[]{60, 50, 0, 80}, null, 24, R.color.text_color_4D4D4D);
        handoverFinishTakeMileage.setSingleLine(false);
        ScreenSizeUtil.setViewLetterSpacing(handoverFinishTakeMileage, 0.1f);
        handoverFinishTakeMileage.setLineSpacing(0, 1.2f);

        //进厂里程
        ScreenSizeUtil.configView(handoverFinishReceivedMileage, getActivity(), 170, 75, new int[]{60, 50, 0, 80}, null, 24, R.color.text_color_4D4D4D);
        handoverFinishReceivedMileage.setSingleLine(false);
        ScreenSizeUtil.setViewLetterSpacing(handoverFinishReceivedMileage, 0.1f);
        handoverFinishReceivedMileage.setLineSpacing(0, 1.2f);
        //本次里程
        if (type == 0) {
            ScreenSizeUtil.configView(handoverFinishDrivingMileage, getActivity(), 180, 75, new int[]{60, 50, 0, 80}, null, 24, R.color.text_color_4D4D4D);
        } else if (type == 1) {
            // For type 1 only the trip mileage is shown, so it gets the full 750 width and left
            // alignment.
            ScreenSizeUtil.configView(handoverFinishDrivingMileage, getActivity(), 750, 45, new int[]{60, 50, 0, 80}, null, 24, R.color.text_color_4D4D4D);
            handoverFinishDrivingMileage.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        handoverFinishDrivingMileage.setSingleLine(false);
        ScreenSizeUtil.setViewLetterSpacing(handoverFinishDrivingMileage, 0.1f);
        handoverFinishDrivingMileage.setLineSpacing(0, 1.2f);
        //更新
        ScreenSizeUtil.configView(handoverFinishUpdata, getActivity(), 455, 80, null, null, 32, R.color.text_color_ffffff);
    }

    /**
     * 交车完成数据
     *
     * @param object
     */
    private void setFlowDataSixth(JSONObject object) {
        //描述
        handoverFinishDescription.setText(object.optString("shopFeedback"));
        // Type 0 shows pick-up, arrival and trip mileage each on two lines. Other types show only
        // the trip mileage on one line and hide the other two.
        if (type == 0) {
            handoverFinishTakeMileage.setText("取车时里程\n" + object.optString("memberMileage") + "km");
            //进厂里程
            handoverFinishReceivedMileage.setText("进厂时里程\n" + object.optString("mileage") + "km");
            //本次里程
            handoverFinishDrivingMileage.setText("本次行驶里程\n" + object.optString("deltaMileage") + "km");
            handoverFinishTakeMileage.setVisibility(View.VISIBLE);
            handoverFinishReceivedMileage.setVisibility(View.VISIBLE);
        } else {
            handoverFinishDrivingMileage.setText("本次行驶里程 " + object.optString("deltaMileage") + "km");
            handoverFinishTakeMileage.setVisibility(View.GONE);
            handoverFinishReceivedMileage.setVisibility(View.GONE);
        }
        //图片
        if (!"2".equals(isFinish) && !"3".equals(isFinish)) {
            // While the order is not in status "2" or "3", the car-photo button shares the row
            // with the update button; once it is, the update button is hidden and the photo button
            // spans 750.
            ScreenSizeUtil.configView(handoverFinishCarPic, getActivity(), 295, 80, null, null, 32, R.color.text_color_ffffff);
        } else {
            ScreenSizeUtil.configView(handoverFinishCarPic, getActivity(), 750, 80, null, null, 32, R.color.text_color_ffffff);
        }

        // Rebuilt on each load, so the popup always shows the latest photos. Empty keys are
        // skipped, so the list can hold zero to three entries.
        imageList = new ArrayList<>();
        if (!MyStringUtil.isEmpty(object.optString("mileageImg"))) {
            imageList.add(MyStringUtil.checkUrl(object.optString("mileageImg")));
        }
        if (!MyStringUtil.isEmpty(object.optString("carbodyImg"))) {
            imageList.add(MyStringUtil.checkUrl(object.optString("carbodyImg")));
        }
        if (!MyStringUtil.isEmpty(object.optString("invoiceImg"))) {
            imageList.add(MyStringUtil.checkUrl(object.optString("invoiceImg")));
        }
    }

    /**
     * 设置控件参数
     */
    private void setView() {
        //车辆信息流程界面初始化
        setFlowViewFrist();
        //取送车流程界面初始化
        setFlowViewSecond();
        //车辆取送界面初始化
        setFlowViewThird();
        //交车记录初始化
        setFlowViewFourth();
        //行驶轨迹初始化
        setFlowViewFifth();
        //交车完成界面初始化
        setFlowViewSixth();
    }

    @Override
    protected void setListener() {

    }

    /**
     * 动态广播接收者
     */
    public class UserInfoChangeReceiver extends BroadcastReceiver {
        /**
         * Either action reloads the process detail while the fragment is attached, which redraws
         * every step with the new state.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the broadcast to the analytics SDK's tracking helper before handling it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Broadcasts that arrive while the fragment is detached are dropped rather than
            // starting requests.
            if (isAdded()) {
                if (intent.getAction().equals(BaseApplication.getInstance().getResources().getString(R.string.edriver_status_changed))) {
                    //取车状态有变化
                    handler.sendEmptyMessage(1);
                }
                // Checked separately rather than as an else, though both matches lead to the same
                // detail reload.
                if (intent.getAction().equals(BaseApplication.getInstance().getResources().getString(R.string.edriver_pay_success))) {
                    //支付成功
                    LogUtil.i("zqr", "支付成功");
                    handler.sendEmptyMessage(1);
                }
            }
        }
    }

}
