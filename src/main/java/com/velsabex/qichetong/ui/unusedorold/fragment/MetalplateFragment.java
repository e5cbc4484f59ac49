/*
 * A car maintenance request form: the user picks one of their cars or manual entry, fills in
 * brand, model, dates, mileage and phone, and may attach up to nine photos or one recorded video.
 * Sending checks the fields and asks the presenter to verify the phone, VIN and plate; check()
 * then either opens WeixiuSendActivity at once or first uploads the media to OSS. Upload
 * credentials come from SharedPreferences or are fetched fresh: networkTask measures the server
 * clock offset, handler passes it to GetStsToken, and onGetMaintenanceInfo stores the token and
 * starts the upload. The final upload success opens WeixiuSendActivity with the object names. A
 * 102 result from that screen resets the form. Fields shared across these callbacks include path
 * (the video), imgUris (the compressed photos), imgs, thumbimaname, objectName and the three
 * credential strings.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.TimePickerView;
import com.foamtrace.photopicker.SelectModel;
import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.model.CarBrandInfoBean;
import com.velsabex.qichetong.model.CarModelBean;
import com.velsabex.qichetong.ui.adapter.SubmitBackAdapter;
import com.velsabex.qichetong.ui.interactive.activity.publish.FaBiaoVedioActivity;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.FullVedioActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MakeRecorderActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.photo.album.PhotoPickerIntent;
import com.velsabex.qichetong.ui.unusedorold.activity.WeixiuSendActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.MaintenancePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.MaintenanceView;
import com.velsabex.qichetong.ui.view.WrapHeightGridView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MaintenanceView for MaintenancePresenter, which calls back into the on... and check
 * methods below. The view fields are bound by ButterKnife in onCreateView, so they are only usable
 * between that call and onDestroyView.
 */
public class MetalplateFragment extends BaseMvpFragment<MaintenancePresenter> implements MaintenanceView {

    /**
     * Set in onCreateView and released in onDestroyView. After unbind, ButterKnife clears the
     * bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.select_carinfo)
    LinearLayout selectCarinfo;
    /**
     * Holds the chosen plate, the "手动输入" (manual entry) text or a placeholder. Several branches
     * compare this text to switch into manual mode, and when not in manual mode send uses it as
     * the plate number.
     */
    @BindView(R.id.carinfo_text)
    TextView carinfoText;
    @BindView(R.id.car_vin)
    EditText carVin;
    @BindView(R.id.chepaihaoma_line)
    TextView chepaihaomaLine;
    /**
     * The plate the user types in manual mode. Its row is visible only while manual entry is
     * selected.
     */
    @BindView(R.id.chepai_number)
    EditText chepaiNumber;
    @BindView(R.id.chepai_number_linear)
    LinearLayout chepaiNumberLinear;
    @BindView(R.id.car_pinpai)
    TextView carPinpai;
    @BindView(R.id.mainten_pinpai)
    LinearLayout maintenPinpai;
    @BindView(R.id.car_chexing)
    TextView carChexing;
    @BindView(R.id.mainten_chexing)
    LinearLayout maintenChexing;
    /**
     * Registration date, filled from the car record or from the date picker, which is limited to
     * the calendar to calendar1 range.
     */
    @BindView(R.id.car_shangpai_date)
    TextView carShangpaiDate;
    @BindView(R.id.shangpairiqi_linear)
    LinearLayout shangpairiqiLinear;
    @BindView(R.id.maintenance_zaixian1)
    LinearLayout maintenanceZaixian1;
    /**
     * Previews the recorded video. The completion listener set in processLogic restarts it, so it
     * plays in a loop until stopped.
     */
    @BindView(R.id.weixiu_issue_vedio)
    VideoView weixiuIssueVedio;
    @BindView(R.id.weixiu_ved_rel)
    RelativeLayout weixiuVedRel;
    @BindView(R.id.delete_weixiu_vedio)
    ImageView deleteWeixiuVedio;
    @BindView(R.id.upload_weixiu_vedio)
    ImageView uploadWeixiuVedio;
    @BindView(R.id.car_now_licheng)
    EditText carNowLicheng;
    @BindView(R.id.licheng_linear)
    LinearLayout lichengLinear;
    @BindView(R.id.car_shangci_weixiu_date)
    TextView carShangciWeixiuDate;
    @BindView(R.id.riqi_linear)
    LinearLayout riqiLinear;
    @BindView(R.id.car_shangci_weixiu_licheng)
    EditText carShangciWeixiuLicheng;
    @BindView(R.id.weixiu_line)
    TextView weixiuLine;
    @BindView(R.id.weixiu_carphone)
    EditText weixiuCarphone;
    @BindView(R.id.maintenance_send)
    LinearLayout maintenanceSend;
    /**
     * Photo grid backed by submitBackAdapter. It is shown instead of weixiuLinearlayout whenever
     * photos are attached, and tapping its last cell reopens the picker.
     */
    @BindView(R.id.weixiu_pic_status)
    WrapHeightGridView weixiuPicStatus;
    @BindView(R.id.maintenance_call)
    LinearLayout maintenanceCall;
    @BindView(R.id.weixiu_scrollview)
    ScrollView weixiuScrollview;
    /**
     * Shown in place of the photo grid when no photos are attached. The two views are always
     * toggled in opposite directions.
     */
    @BindView(R.id.weixiu_linearlayout)
    LinearLayout weixiuLinearlayout;
    /**
     * Current time as "yyyy-MM-dd HH:mm", set in processLogic.
     */
    private String date;
    /**
     * Lower and upper bounds for the registration date picker: 1900-01-01 and today at midnight.
     * Both stay null if parsing in processLogic fails.
     */
    private Calendar calendar, calendar1;
    /**
     * Local table of ApprCarBean rows, used to upsert cars by plate number and as the offline
     * source of the car list.
     */
    private DBManager dbManager;
    private List<ApprCarBean> apprCarBeanList = new ArrayList<>();
    private ApprCarBean apprCarBean;
    /**
     * Member key read from the "userinfo" preferences and passed to GetmyCarInfo.
     */
    private String memberkey = "";
    /**
     * Items shown in the car chooser: the car plates in the same order as apprCarBeanList,
     * followed by "手动输入" as the last item. The chooser relies on this order, mapping position i to
     * apprCarBeanList entry i.
     */
    private List<String> list1 = new ArrayList<>();
    /**
     * Loading dialog opened by the send click. The result handlers close it only when it is
     * non-null and still showing.
     */
    private Dialog loadDialogUtils;
    private String chejia_num = "";
    private String userphone;
    /**
     * Comma-joined OSS object names of the uploaded photos in grid order, e.g. "n0,n1,n2" for
     * three photos. It is sent as the "imgs" extra.
     */
    private String imgs = "";
    /**
     * Plate sent as "car_num". Each launch of WeixiuSendActivity recomputes it, from chepaiNumber
     * in manual mode or otherwise from carinfoText.
     */
    private String chejia_chepai = "";
    private String lastdate = "";
    private String last_mileage = "";
    /**
     * Passed unchanged as the "type" extra to WeixiuSendActivity.
     */
    private String type = "1";
    /**
     * Local path of the compressed video thumbnail. thumbimaname is the object name the thumbnail
     * is uploaded under.
     */
    private String thumbimgpath = "";
    private String thumbimaname = "";
    /**
     * Rebuilt for every file in uplodvedio and uplodpic, using the credentials current at that
     * moment.
     */
    private OSS oss;
    /**
     * STS credentials, taken from the token response in onGetMaintenanceInfo or from the cached
     * "stsinfo" preferences in check().
     */
    private String accessKeyId, secretKeyId, securityToken;
    /**
     * Object name of the uploaded video, sent as the "objectName" extra. It stays empty when only
     * photos are sent.
     */
    private String objectName = "";
    /**
     * index and index1 track photo upload position, index3 the finished photo uploads, index2 the
     * video upload; all four are reset after a send.
     */
    private int index = 0, index1 = 0, index2 = 0, index3 = 0;
    /**
     * Local path of the recorded video, or empty when there is none. A non-empty value blocks
     * adding more media, and it makes the upload step send the video instead of the photos.
     */
    private String path = "";
    /**
     * Model names for the brand picked in manual mode. Each brand click creates a new list, and
     * picking a brand fills it from that brand's CarModelBean list.
     */
    private List<String> carlist2;
    /**
     * Brands parsed in onGetmaintenBrandInfo, each holding its own model list. The brand dialog
     * maps item position i in carlist1 to entry i here.
     */
    private List<CarBrandInfoBean> carBrandInfoBeanList;
    private List<CarModelBean> carModelBeanList;
    private CarBrandInfoBean carBrandInfoBean;
    private CarModelBean carModelBean;
    /**
     * Set to 1 each time check() starts a server time fetch.
     */
    private int state = 0;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Messages from networkTask are therefore handled on that thread and not on the worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The bundle carries the server-minus-local offset in milliseconds as a string, e.g.
            // "500". It goes to GetStsToken with the "app/aliyun/sts" path, and the reply arrives
            // in onGetMaintenanceInfo.
            Bundle b = msg.getData();
            String val = b.getString("time");
            mvpPresenter.GetStsToken(getActivity(), "app/aliyun/sts", val);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class builds the root view. Binding must run before processLogic, setListener
        // or any click handler touches the @BindView fields.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler for every clickable row of the form, switched on the clicked view id.
     */
    @OnClick({R.id.maintenance_send, R.id.riqi_linear, R.id.shangpairiqi_linear, R.id.mainten_pinpai, R.id.mainten_chexing, R.id.maintenance_call, R.id.maintenance_zaixian1, R.id.upload_weixiu_vedio, R.id.weixiu_ved_rel, R.id.delete_weixiu_vedio, R.id.select_carinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_carinfo:
                // The chooser lists list1. Its last position is the manual entry and every earlier
                // position is a car from apprCarBeanList at the same index.
                new SuperDialog.Builder(getActivity())
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(list1, getResources().getColor(R.color.black),40,100,new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Manual entry shows the plate input and clears every car field,
                                // so nothing from a previously chosen car is sent by mistake.
                                if (position == list1.size() - 1) {
                                    chepaiNumberLinear.setVisibility(View.VISIBLE);
                                    chepaihaomaLine.setVisibility(View.VISIBLE);
                                    carinfoText.setText(list1.get(position));
                                    carPinpai.setText("");
                                    carChexing.setText("");
                                    carVin.setText("");
                                    chejia_chepai = "";
                                    carShangpaiDate.setText("");
                                    carNowLicheng.setText("");
                                    carShangciWeixiuDate.setText("");
                                    carShangciWeixiuLicheng.setText("");
                                } else {
                                    chepaiNumberLinear.setVisibility(View.GONE);
                                    chepaihaomaLine.setVisibility(View.GONE);
                                    carinfoText.setText(list1.get(position));
                                    // Fills the form from the chosen car. The VIN goes both into
                                    // chejia_num and into the editable VIN field.
                                    carPinpai.setText(apprCarBeanList.get(position).getBrand());
                                    carChexing.setText(apprCarBeanList.get(position).getModel());
                                    chejia_num = apprCarBeanList.get(position).getVin();
                                    carVin.setText(apprCarBeanList.get(position).getVin());
                                    chejia_chepai = apprCarBeanList.get(position).getNumber();
                                    // A registration date whose year part is "0000" counts as
                                    // unset and is shown empty, e.g. "0000-00-00" gives "" while
                                    // "2015-06-01" is shown as is.
                                    String[] str = apprCarBeanList.get(position).getNumberdate().split("-");
                                    if (str[0].equals("0000")) {
                                        carShangpaiDate.setText("");
                                    } else {
                                        carShangpaiDate.setText(apprCarBeanList.get(position).getNumberdate());
                                    }
                                    // A stored mileage of "0" counts as unknown and leaves the
                                    // field empty.
                                    if (apprCarBeanList.get(position).getMileage().equals("0")) {
                                        carNowLicheng.setText("");
                                    } else {
                                        carNowLicheng.setText(apprCarBeanList.get(position).getMileage());
                                    }
                                    carShangciWeixiuDate.setText(apprCarBeanList.get(position).getLastDate());
                                    carShangciWeixiuLicheng.setText(apprCarBeanList.get(position).getLastMileage());
                                }
                            }
                        })
                        .build();
                break;
            // The model list is offered only in manual mode, and only after a brand has been
            // chosen, because carlist2 is filled by the brand dialog.
            case R.id.mainten_chexing:
                if (carinfoText.getText().toString().equals("手动输入")) {
                    if (TextUtils.isEmpty(carPinpai.getText().toString())) {
                        ToastUtils.showToast("请先选择车辆品牌");
                    } else {
                        new SuperDialog.Builder(getActivity())
                                .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                                .setCanceledOnTouchOutside(false)
                                .setItems(carlist2, getResources().getColor(R.color.black),40,100,new SuperDialog.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        carChexing.setText(carlist2.get(position));
                                    }
                                })
                                .build();
                    }
                }
                break;
            case R.id.mainten_pinpai:
                // Compares against the placeholder text, so brand selection needs a car choice or
                // manual entry first. For a chosen car the brand comes from the car record and the
                // click does nothing.
                if (carinfoText.getText().toString().equals("请选择您的车辆")) {
                    ToastUtils.showToast("请选择您的车辆");
                } else {
                    if (carinfoText.getText().toString().equals("手动输入")) {
                        // A new list is created before the dialog. The item click then fills it
                        // with the models of the brand at the same position in
                        // carBrandInfoBeanList and clears any earlier model choice.
                        carlist2 = new ArrayList<>();
                        new SuperDialog.Builder(getActivity())
                                .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                                .setCanceledOnTouchOutside(false)
                                .setItems(carlist1, getResources().getColor(R.color.black),40,100,new SuperDialog.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        carPinpai.setText(carlist1.get(position));
                                        carChexing.setText("");
                                        List<CarModelBean> mlist = carBrandInfoBeanList.get(position).getCarModelBeanList();
                                        System.out.println("############################"+mlist.size());
                                        for (int i = 0;i<mlist.size();i++){
                                            CarModelBean cbean = mlist.get(i);
                                            carlist2.add(cbean.getMname());
                                        }
                                    }
                                })
                                .build();
                    }
                }
                break;
            case R.id.delete_weixiu_vedio:
                // Stops playback and clears path, which re-enables adding media and switches the
                // upload step back to photos.
                weixiuIssueVedio.stopPlayback();
                path = "";
                weixiuVedRel.setVisibility(View.GONE);
                break;
            //播放视频
            case R.id.weixiu_ved_rel:
                // Opens the current video full screen, passing its local path.
                Intent intent1 = new Intent(getActivity(), FullVedioActivity.class);
                intent1.putExtra("path", path);
                startActivity(intent1);
                break;
            case R.id.maintenance_call:
                // Starts a phone call through the ViewUtils helper.
                ViewUtils.showCall96767(getActivity());
                break;
            case R.id.riqi_linear:
                // Hides the soft keyboard before the picker opens so it does not cover the picker.
                // Both the service and the focused view are checked for null.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    boolean isOpen = imm.isActive();
                    if (isOpen) {
                        if (getActivity().getCurrentFocus() != null) {
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                // Last maintenance date picker: year, month and day, scrolling cyclically with no
                // date range. The chosen date is formatted with DateUtils.getTime.
                TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView
                        .OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = DateUtils.getTime(date);
                        carShangciWeixiuDate.setText(time);
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)//显示年月日
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(20)
                        .setTitleSize(20)
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                        .setCancelColor(Color.BLUE)//取消按钮文字颜色
                        .isCenterLabel(false)
                        .build();
                // Each opening starts at the current date instead of the last selection.
                pvTime.setDate(Calendar.getInstance());//弹出前重新设置为当前时间
                pvTime.show(); //弹出时间选择器
                break;
            case R.id.shangpairiqi_linear:
                InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm1 != null) {
                    boolean isOpen = imm1.isActive();
                    if (isOpen) {
                        if (getActivity().getCurrentFocus() != null) {
                            imm1.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                // Registration date picker. Unlike the one above it does not scroll cyclically and
                // is limited to the range 1900-01-01 to today set up in processLogic.
                TimePickerView pvTime1 = new TimePickerView.Builder(getActivity(), new TimePickerView
                        .OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = DateUtils.getTime(date);
                        carShangpaiDate.setText(time);
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)//显示年月日
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(20)
                        .setTitleSize(20)
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                        .setCancelColor(Color.BLUE)//取消按钮文字颜色
                        .setRangDate(calendar, calendar1)
                        .isCenterLabel(false)
                        .build();
                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;
            case R.id.upload_weixiu_vedio:
                // Only one video is allowed, so the media choice opens only while path is empty.
                if (TextUtils.isEmpty(path)) {
                    List<String> list = new ArrayList<>();
                    list.add("图片");
                    list.add("录制视频");
                    new SuperDialog.Builder(getActivity())
                            .setCanceledOnTouchOutside(false)
                            .setItems(list, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Position 0 opens the multi-select photo picker, limited to
                                    // nine photos and preselected with mSelectPath, and the result
                                    // comes back under REQUEST_CAMERA_CODE. Any other position
                                    // starts the recorder with request code 1, handled in
                                    // onActivityResult.
                                    if (position == 0) {
                                        weixiuPicStatus.setVisibility(View.VISIBLE);
                                        weixiuLinearlayout.setVisibility(View.GONE);
                                        PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
                                        intent.setSelectModel(SelectModel.MULTI);
                                        intent.setShowCarema(true); // 是否显示拍照
                                        intent.setMaxTotal(9); // 最多选择照片数量
                                        intent.setSelectedPaths(mSelectPath); // 已选中的照片地址， 用于回显选中状态
                                        startActivityForResult(intent, REQUEST_CAMERA_CODE);
                                    } else {
                                        weixiuPicStatus.setVisibility(View.GONE);
                                        weixiuLinearlayout.setVisibility(View.VISIBLE);
                                        Intent intent = new Intent(getActivity(), MakeRecorderActivity.class);
                                        startActivityForResult(intent, 1);
                                    }
                                }
                            })
                            .setNegativeButton("取消", null)
                            .build();
                } else {
                    Toast.makeText(getActivity(), "视频最多只能选取一个", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.maintenance_send:
                // Checks run in order: in manual mode a non-empty plate that passes
                // CommonUtil.isCarnumberNO after trim and upper-casing, then brand, model and
                // phone. The first failure shows a toast and stops.
                if (carinfoText.getText().toString().equals("手动输入")) {
                    if (TextUtils.isEmpty(chepaiNumber.getText().toString())) {
                        ToastUtils.showToast("车牌不能为空");
                        return;
                    }
                    if (!CommonUtil.isCarnumberNO(chepaiNumber.getText().toString().trim().toUpperCase())) {
                        ToastUtils.showToast("车牌号格式不正确");
                        return;
                    }
                }
                if (TextUtils.isEmpty(carPinpai.getText().toString())) {
                    ToastUtils.showToast("品牌不能为空");
                    return;
                }
                if (TextUtils.isEmpty(carChexing.getText().toString())) {
                    ToastUtils.showToast("车型不能为空");
                    return;
                }
                if (TextUtils.isEmpty(weixiuCarphone.getText().toString())) {
                    ToastUtils.showToast("手机号码不能为空");
                    return;
                }
                // The dialog stays up while the presenter check and any uploads run. check(), the
                // upload callbacks and the error handlers close it.
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在提交中...");
                String carnumber;
                // Manual mode takes the typed plate, otherwise the plate chosen in the chooser.
                // Both are upper-cased when sent.
                if (carinfoText.getText().toString().equals("手动输入")) {
                    carnumber = chepaiNumber.getText().toString();
                } else {
                    carnumber = carinfoText.getText().toString();
                }
                // When the presenter no longer holds a view it is replaced before use, so its
                // callbacks reach this fragment.
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                // Sends the phone, the upper-cased VIN and the upper-cased plate. The reply
                // arrives in check(), or in checkError() on a network failure.
                mvpPresenter.CheckInfo(getActivity(), weixiuCarphone.getText().toString().trim(), carVin.getText().toString().trim().toUpperCase(), carnumber.toUpperCase());
                break;
        }
    }

    @Override
    protected MaintenancePresenter createPresenter() {
        // Used by the base class and, when the presenter has lost its view, by the branches that
        // recreate it.
        return new MaintenancePresenter(this);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.GetmaintenBrandInfoList(getActivity());
    }

    /**
     * Uploads the thumbnail first and then the video, both asynchronously, so their callbacks can
     * arrive in any order. Object names combine a fixed prefix, the time in seconds and the file
     * extension, and the thumbnail also gets "_0": at second 1234 a thumbnail "a.png" gives a name
     * ending "_1234_0.png", and a video "v.mp4" gives one ending "_1234.mp4". Each file name needs
     * a dot, because the extension is taken with lastIndexOf(".").
     */
    private void uplodvedio() {
        String[] p = new String[]{thumbimgpath, path};
        for (int i = 0; i < p.length; i++) {
            File file = new File(p[i]);
            String filename = file.getName();
            long time = System.currentTimeMillis() / 1000;
            if (i == 0) {
                thumbimaname = "1_13800000000_" + time + "_" + i + filename.substring(filename.lastIndexOf("."));
            } else {
                objectName = "1_13800000000_" + time + filename.substring(filename.lastIndexOf("."));
            }
            // Each file gets its own client built from the current STS credentials, with 15-second
            // connection and socket timeouts, up to 5 concurrent requests and 2 retries.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            oss = new OSSClient(getActivity().getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
            String na = "";
            if (i == 0) {
                na = thumbimaname;
            } else {
                na = objectName;
                // index2 becomes 1 once the video upload has been started.
                index2 = 1;
            }
            // The request names the bucket, the object name chosen above and the local file path.
            PutObjectRequest put = new PutObjectRequest("yeqiaoauto", na, p[i]);
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    System.out.println("-------------------------------------" + request.getObjectKey());
                    String rename = request.getObjectKey();
                    // Only the object ending ".mp4" moves the flow on. The thumbnail's success
                    // does nothing, so the send screen opens once the video is stored.
                    if (rename.substring(rename.lastIndexOf(".")).equals(".mp4")) {
                        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                            LoadDialogUtils.closeDialog(loadDialogUtils);
                        }
                        // Same extras as the other two launches of WeixiuSendActivity. Request
                        // code 101 is matched in onActivityResult, where a 102 result resets the
                        // form.
                        Intent intent = new Intent(getActivity(), WeixiuSendActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("chejia_num", carVin.getText().toString());
                        if (carinfoText.getText().toString().trim().equals("手动输入")) {
                            chejia_chepai = chepaiNumber.getText().toString().trim();
                        } else {
                            chejia_chepai = carinfoText.getText().toString().trim();
                        }
                        intent.putExtra("car_num", chejia_chepai);
                        intent.putExtra("brand", carPinpai.getText().toString());
                        intent.putExtra("model", carChexing.getText().toString());
                        intent.putExtra("imgs", imgs);
                        intent.putExtra("thumbimaname", thumbimaname);
                        intent.putExtra("objectName", objectName);
                        intent.putExtra("shangpairiqi", carShangpaiDate.getText().toString());
                        intent.putExtra("dangqianlicheng", carNowLicheng.getText().toString());
                        intent.putExtra("lastdate", carShangciWeixiuDate.getText().toString());
                        intent.putExtra("last_mileage", carShangciWeixiuLicheng.getText().toString());
                        startActivityForResult(intent, 101);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    ToastUtils.showToast("视频上传失败，请稍后重试");
                    if (loadDialogUtils.isShowing()) {
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        if (serviceException.getErrorCode().equals("SignatureDoesNotMatch")) {
                            new Thread(networkTask).start();
                        }
                    }
                }
            });
        }
    }

    /**
     * Paths of the compressed photo copies, in grid order. A new picker result replaces the list,
     * and a delete in the grid removes entries from it.
     */
    private ArrayList<String> imgUris = new ArrayList<>();

    private void uplodpic() {
        // The upload list comes from the adapter, not from imgUris, so it matches what the grid
        // currently shows.
        final ArrayList<String> getimg = submitBackAdapter.getimglist();
        // index1 holds the last photo position; index3 counts finished uploads, and the success
        // that completes the count opens the send screen.
        index1 = getimg.size() - 1;
        index3 = 0;
        System.out.println("#####################################" + getimg.size());
        for (int i = 0; i < getimg.size(); i++) {
            // index ends as the last loop position.
            index = i;
            System.out.println("############################" + getimg.get(i));
            File file = new File(getimg.get(i));
            String filename = file.getName();
            long time = System.currentTimeMillis() / 1000;
            // Adding the loop index keeps names apart within the same second, e.g. three photos at
            // second 1234 give names ending "_1234_0", "_1234_1" and "_1234_2", each followed by
            // its extension.
            String objectName1 = "1_13800000000_" + time + "_" + i + filename.substring(filename.lastIndexOf("."));
            // The name list is built while the uploads are started, not when they finish, so imgs
            // holds every name in grid order by the time the last success reads it.
            if (i == 0) {
                imgs = objectName1;
            } else {
                imgs = imgs + "," + objectName1;
            }
            // As in uplodvedio, each photo gets its own client from the current credentials.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            oss = new OSSClient(getActivity().getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
            PutObjectRequest put = new PutObjectRequest("yeqiaoauto", objectName1, getimg.get(i));
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    boolean last;
                    // Upload callbacks may arrive on other threads, so the count goes up under a
                    // lock and exactly one success sees it reach the total. With three photos
                    // index1 is 2, and the success that makes index3 equal 3 opens the send
                    // screen.
                    synchronized (MetalplateFragment.this) {
                        last = ++index3 == index1 + 1;
                    }
                    if (last) {
                        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                            LoadDialogUtils.closeDialog(loadDialogUtils);
                        }
                        System.out.println("-------------------------------------imgs" + imgs);
                        System.out.println("-------------------------------------thumbimaname" + thumbimaname);
                        System.out.println("-------------------------------------objectName" + objectName);
                        Intent intent = new Intent(getActivity(), WeixiuSendActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("chejia_num", carVin.getText().toString());
                        if (carinfoText.getText().toString().trim().equals("手动输入")) {
                            chejia_chepai = chepaiNumber.getText().toString().trim();
                        } else {
                            chejia_chepai = carinfoText.getText().toString().trim();
                        }
                        intent.putExtra("car_num", chejia_chepai);
                        intent.putExtra("brand", carPinpai.getText().toString());
                        intent.putExtra("model", carChexing.getText().toString());
                        intent.putExtra("imgs", imgs);
                        intent.putExtra("thumbimaname", thumbimaname);
                        intent.putExtra("objectName", objectName);
                        intent.putExtra("shangpairiqi", carShangpaiDate.getText().toString());
                        intent.putExtra("dangqianlicheng", carNowLicheng.getText().toString());
                        intent.putExtra("lastdate", carShangciWeixiuDate.getText().toString());
                        intent.putExtra("last_mileage", carShangciWeixiuLicheng.getText().toString());
                        startActivityForResult(intent, 101);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    ToastUtils.showToast("图片上传失败，请稍后重试");
                    if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        if (serviceException.getErrorCode().equals("SignatureDoesNotMatch")) {
                            new Thread(networkTask).start();
                        }
                    }
                }
            });
        }
    }

    private static final int REQUEST_IMAGE = 2;
    /**
     * Request code for the photo picker, used both from the media choice and from the grid's last
     * cell.
     */
    private static final int REQUEST_CAMERA_CODE = 11;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private String rongtoken = "";
    private String ligicid = "";
    private String username = "";
    private String headimg = "";
    /**
     * Source paths from the picker, index for index with imgUris. They are passed back to the
     * picker to preselect photos, and a grid delete removes the same position from both lists.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Grid adapter created in processLogic. uplodpic reads its image list, and setListener
     * registers its delete callback.
     */
    private SubmitBackAdapter submitBackAdapter;
    /**
     * Brand names shown in the manual brand dialog. onGetmaintenBrandInfo appends them in the same
     * order as carBrandInfoBeanList.
     */
    private List<String> carlist1 = new ArrayList<>();

    @Override
    protected void bindViews(View view) {
        // The last maintenance date and mileage rows start hidden, yet their texts are still
        // filled from the car record and sent as extras.
        riqiLinear.setVisibility(View.GONE);
        lichengLinear.setVisibility(View.GONE);
        weixiuLine.setVisibility(View.GONE);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflates the form without a parent. The same call opens the local car database with
        // version 19 for ApprCarBean.
        View view = inflater.inflate(R.layout.maintenance_layout, null);
        dbManager = new DBManager(getActivity(), "velsabex.db", 19, ApprCarBean.class);
        return view;
    }

    @Override
    protected void processLogic() {
        // Scrolls the form back to the top, then sets up the registration date range, the photo
        // adapter and the looping video preview.
        weixiuScrollview.scrollTo(0, 0);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        date = sDateFormat.format(new java.util.Date());
        String startdate = "1900-01-01";
        String enddate = "";
        String pattern = "yyyy-MM-dd";
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        // Today is formatted and then parsed back, which drops the time of day, so calendar1 lands
        // at midnight today and the picker range ends on today's date.
        enddate = dateFormat.format(curDate);
        try {
            Date date = dateFormat.parse(startdate);
            Date date1 = dateFormat.parse(enddate);
            calendar = Calendar.getInstance();
            calendar1 = Calendar.getInstance();
            calendar.setTime(date);
            calendar1.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //设置可发送图片
        submitBackAdapter = new SubmitBackAdapter(getActivity(), imgUris, weixiuPicStatus);
        weixiuPicStatus.setAdapter(submitBackAdapter);
        //播放视频
        weixiuIssueVedio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Reloads and restarts the same path on completion, so the preview repeats.
                weixiuIssueVedio.setVideoPath(path);
                weixiuIssueVedio.start();
            }
        });
    }

    @Override
    protected void setListener() {

        weixiuPicStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell reacts to taps, and it reopens the picker with the current
                // selection preselected.
                if (position == parent.getAdapter().getCount() - 1) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(9); // 最多选择照片数量
                    intent.setSelectedPaths(mSelectPath); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                }
            }
        });
        submitBackAdapter.setOnClickListener(new SubmitBackAdapter.OnClickListener() {
            @Override
            public void onClick(int pos) {
                // Removes the same position from imgUris and mSelectPath so the two stay aligned.
                // When the last photo goes, the placeholder returns.
                imgUris.remove(pos);
                mSelectPath.remove(pos);
                submitBackAdapter.notifyDataSetChanged();
                if (imgUris.size() == 0) {
                    weixiuPicStatus.setVisibility(View.GONE);
                    weixiuLinearlayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads the Date header of a remote HTTP response and sends server time minus local time, in
     * milliseconds, to handler. Example: local 1000000 and header 1000500 give "500". It runs on
     * its own thread because Android rejects network I/O on the main thread. On
     * MalformedURLException or IOException no token request follows; checkError closes the dialog.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            // 在这里进行 http request.网络请求相关操作
            Message msg = new Message();
            try {
                long ln1 = System.currentTimeMillis();
                System.out.println("####################################" + ln1);
                // The URL comes from NewCommonAclient.timeUrl(). Only the response's Date header
                // is used, not its body.
                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();//生成连接对象
                // With caching off, the Date header comes from a fresh response rather than a
                // stored one.
                uc.setUseCaches(false);
                //获得网络时间，即距离1970年1月1日的毫秒数。
                uc.connect(); //发出连接
                // getDate gives milliseconds since the epoch, or 0 when the response has no Date
                // header.
                long ld = uc.getDate(); //取得网站日期时间
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                System.out.println("####################################" + ld);
                // The offset is server time minus the local time read before connecting, so the
                // request's own latency is counted in it.
                String time = String.valueOf(ld - ln1);
                Bundle data = new Bundle();
                data.putString("time", time);
                msg.setData(data);
                handler.sendMessage(msg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // checkError updates the UI, so it is posted to handler to run on that handler's
                // thread instead of this worker thread.
                handler.post(new Runnable() { @Override public void run() { checkError(); } });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { checkError(); } });
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a recorder result, a thumbnail is taken from the video and compressed to
        // "<seconds>.png" under "velsabex_compress" on external storage. The video is then shown and
        // played. mkdir creates only that one directory level.
        if (requestCode == 1 && data != null) {
            if (resultCode == 2) {
                long time = System.currentTimeMillis() / 1000;
                // The recorder returns the video path under "path" with result code 2. Any other
                // result code leaves the current media unchanged.
                path = data.getStringExtra("path");
                Bitmap bitmap = CommonUtil.getVideoThumb(path);
                File appDir = new File(Environment.getExternalStorageDirectory(), "velsabex_compress");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                String fileName = time + ".png";
                File file1 = new File(appDir, fileName);
                // The thumbnail file stores the compressed frame, and its path is uploaded first
                // in uplodvedio.
                CommonUtil.compressImageToFile1(bitmap, file1);
                thumbimgpath = file1.getPath();
                System.out.println("############################" + thumbimgpath);
                System.out.println("############################" + path);
                File file = new File(path);
                System.out.println("#############################" + FaBiaoVedioActivity.getMimeType(file));
                // Shows the preview block and starts looping playback of the new video.
                weixiuVedRel.setVisibility(View.VISIBLE);
                weixiuIssueVedio.setVideoPath(path);
                weixiuIssueVedio.start();
            }
        }
        if (requestCode == REQUEST_CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            // Each picker result replaces the whole selection rather than adding to it, because
            // the picker was opened with the old selection preselected.
            imgUris = new ArrayList<>();
            mSelectPath = data.getStringArrayListExtra("select_result");
            System.out.println("#########################mSelectPath" + mSelectPath.size());
            // Clears the adapter's items before the new compressed copies are handed to it.
            submitBackAdapter.removedata();
            if (mSelectPath.size() == 0) {
                weixiuPicStatus.setVisibility(View.GONE);
                weixiuLinearlayout.setVisibility(View.VISIBLE);
            } else {
                weixiuPicStatus.setVisibility(View.VISIBLE);
                weixiuLinearlayout.setVisibility(View.GONE);
                for (int i = 0; i < mSelectPath.size(); i++) {
                    // Each photo is decoded and written as a compressed "<seconds>_<i>.png" copy,
                    // e.g. "1234_0.png" and "1234_1.png" for two photos taken in the same second,
                    // and the copies rather than the originals are uploaded.
                    long time = System.currentTimeMillis() / 1000;
                    Bitmap bitmap = BitmapFactory.decodeFile(mSelectPath.get(i));
                    File appDir = new File(Environment.getExternalStorageDirectory(), "velsabex_compress");
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    String fileName = time + "_" + i + ".png";
                    File file = new File(appDir, fileName);
                    CommonUtil.compressImageToFile(bitmap, file);
                    imgUris.add(file.getPath());
                }
                System.out.println("#########################imgUris" + imgUris.size());
                submitBackAdapter.muliupdata(imgUris);
            }
        }
        // WeixiuSendActivity returns 102 after sending. Its "mes" text, when data is present, is
        // shown in a dialog with a single confirm button, and the whole form is then reset.
        if (requestCode == 101 && resultCode == 102) {
            if (data != null) {
                String str = data.getStringExtra("mes");
                new SuperDialog.Builder(getActivity())
                        .setRadius(10)
                        .setMessage(str)
                        .setCancelable(false)
                        .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .build();
            }
            // Clears the upload counters and the media object names so the next send starts fresh.
            index = 0;
            index1 = 0;
            index2 = 0;
            index3 = 0;
            thumbimgpath = "";
            thumbimaname = "";
            objectName = "";
            carinfoText.setText("请选择您的车型");
            chejia_num = "";
            carPinpai.setText("");
            carChexing.setText("");
            carShangpaiDate.setText("");
            carNowLicheng.setText("");
            carShangciWeixiuDate.setText("");
            carShangciWeixiuLicheng.setText("");
            // Photo state is cleared only when imgs is non-empty, which happens after a photo
            // upload. removeAll on the list itself empties it.
            if (!TextUtils.isEmpty(imgs)) {
                imgs = "";
                mSelectPath = null;
                imgUris.removeAll(imgUris);
                submitBackAdapter.notifyDataSetChanged();
                weixiuPicStatus.setVisibility(View.GONE);
                weixiuLinearlayout.setVisibility(View.VISIBLE);
            }
            // Stops and removes the video if one was attached.
            if (!TextUtils.isEmpty(path)) {
                weixiuIssueVedio.stopPlayback();
                path = "";
                weixiuVedRel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the preview while the fragment is not visible.
        weixiuIssueVedio.stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The car list and its labels are rebuilt on every resume. onGetMyCarlistSuccess appends
        // to apprCarBeanList without clearing it, so this reset keeps cars from being listed
        // twice.
        apprCarBeanList = new ArrayList<>();
        list1 = new ArrayList<>();
        // Without a stored member key only manual entry is offered, so the plate input is shown
        // and the car fields are cleared.
        if (!SPUtil.contains(getActivity(), "userinfo", "member_erpkey")) {
            chepaiNumberLinear.setVisibility(View.VISIBLE);
            chepaihaomaLine.setVisibility(View.VISIBLE);
            list1.add("手动输入");
            carinfoText.setText("手动输入");
            carPinpai.setText("");
            carChexing.setText("");
            carVin.setText("");
            chejia_chepai = "";
            carShangpaiDate.setText("");
            carNowLicheng.setText("");
        } else {
            chepaiNumberLinear.setVisibility(View.GONE);
            chepaihaomaLine.setVisibility(View.GONE);
            memberkey = (String) SPUtil.get(getActivity(), "userinfo", "member_erpkey", "");
            // Online, the car list comes from the server through onGetMyCarlistSuccess. Offline,
            // it comes from the local table.
            if (CommonUtil.isNetworkAvailable(getActivity())) {
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.GetmyCarInfo(getActivity(), memberkey);
            } else {
                if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
                // Offline, the first stored car, if any, fills the form, and list1 again ends with
                // the manual entry.
                apprCarBeanList = dbManager.findAll(ApprCarBean.class);
                for (int i = 0; i < apprCarBeanList.size(); i++) {
                    list1.add(apprCarBeanList.get(i).getNumber());
                }
                list1.add("手动输入");
                // When no car is stored, list1 holds only the manual entry, so that text is shown.
                carinfoText.setText(list1.get(0));
                if (!apprCarBeanList.isEmpty()) {
                    carPinpai.setText(apprCarBeanList.get(0).getBrand());
                    carChexing.setText(apprCarBeanList.get(0).getModel());
                    carVin.setText(apprCarBeanList.get(0).getVin());
                    chejia_chepai = apprCarBeanList.get(0).getNumber();
                    String[] str = apprCarBeanList.get(0).getNumberdate().split("-");
                    if (str[0].equals("0000")) {
                        carShangpaiDate.setText("");
                    } else {
                        carShangpaiDate.setText(apprCarBeanList.get(0).getNumberdate());
                    }
                    if (apprCarBeanList.get(0).getMileage().equals("0")) {
                        carNowLicheng.setText("");
                    } else {
                        carNowLicheng.setText(apprCarBeanList.get(0).getMileage());
                    }
                }
            }
        }
        // The contact phone is prefilled from the stored user phone each time the fragment
        // resumes.
        userphone = SPUtil.get(getActivity(), "userinfo", "phone", "").toString();
        weixiuCarphone.setText(userphone);
        // Returns the media area to a consistent state. The photo grid is shown only when photos
        // exist and no video is set. When both are set, the visibility is left unchanged.
        if (TextUtils.isEmpty(path) && imgUris.size() == 0) {
            weixiuPicStatus.setVisibility(View.GONE);
            weixiuLinearlayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(path)) {
            weixiuPicStatus.setVisibility(View.VISIBLE);
            weixiuLinearlayout.setVisibility(View.GONE);
        } else if (imgUris.size() == 0) {
            weixiuPicStatus.setVisibility(View.GONE);
            weixiuLinearlayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the STS token reply. On status 200 the four values are cached under "stsinfo" so
     * later sends can reuse them until check() decides they need refreshing, and the upload
     * starts, with the video taking precedence over the photos.
     */
    @Override
    public void onGetMaintenanceInfo(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                SPUtil.putAndApply(getActivity(), "stsinfo", "AccessKeyId", jsonObject.getString("AccessKeyId"));
                SPUtil.putAndApply(getActivity(), "stsinfo", "AccessKeySecret", jsonObject.getString("AccessKeySecret"));
                SPUtil.putAndApply(getActivity(), "stsinfo", "SecurityToken", jsonObject.getString("SecurityToken"));
                SPUtil.putAndApply(getActivity(), "stsinfo", "Expiration", jsonObject.getString("Expiration"));
                accessKeyId = jsonObject.getString("AccessKeyId");
                secretKeyId = jsonObject.getString("AccessKeySecret");
                securityToken = jsonObject.getString("SecurityToken");
                if (!TextUtils.isEmpty(path)) {
                    uplodvedio();
                } else {
                    uplodpic();
                }

            } else if (jsonObject.getInt("status") == 101) {
                if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("phone", userphone);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMaintenanceInfoError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络请求连接失败");
    }

    @Override
    public void onGetMyCarlistSuccess(String response) {
        list1 = new ArrayList<>();
        System.out.println("##################################" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("cars");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    apprCarBean = new ApprCarBean();
                    apprCarBean.setVin(jsonObject1.getString("vin"));
                    apprCarBean.setNumber(jsonObject1.getString("number"));
                    apprCarBean.setBrand(jsonObject1.getString("brand"));
                    apprCarBean.setModel(jsonObject1.getString("model"));
                    apprCarBean.setNumberdate(jsonObject1.getString("number_date"));
                    apprCarBean.setMileage(jsonObject1.getString("mileage"));
                    // optString gives "" for a missing lastDate or lastMileage, so older records
                    // still parse.
                    apprCarBean.setLastDate(jsonObject1.optString("lastDate"));
                    apprCarBean.setLastMileage(jsonObject1.optString("lastMileage"));
                    System.out.println("bean get====" + apprCarBean.getLastDate() + "  :  " + apprCarBean.getLastMileage());
                    List<ApprCarBean> ls1 = dbManager.findByArgs(ApprCarBean.class, "number=?", new String[]{jsonObject1.getString("number")});
                    if (ls1 != null && ls1.size() != 0) {
                        apprCarBeanList.add(apprCarBean);
                        ContentValues values = new ContentValues();
                        values.put("number", jsonObject1.getString("number"));
                        values.put("brand", jsonObject1.getString("brand"));
                        values.put("model", jsonObject1.getString("model"));
                        values.put("numberdate", jsonObject1.getString("number_date"));
                        values.put("mileage", jsonObject1.getString("mileage"));
                        values.put("lastDate", jsonObject1.optString("lastDate"));
                        values.put("lastMileage", jsonObject1.optString("lastMileage"));
                        // The update writes the server values into the row found by plate number.
                        dbManager.updateById(ApprCarBean.class, values, "number=?", new String[]{jsonObject1.getString("number")});
                    } else {
                        dbManager.insert(apprCarBean);
                        apprCarBeanList.add(apprCarBean);
                    }
                }
                // Labels are built in the same order as apprCarBeanList and end with the manual
                // entry, as the chooser requires.
                for (int i = 0; i < apprCarBeanList.size(); i++) {
                    list1.add(apprCarBeanList.get(i).getNumber());
                }
                list1.add("手动输入");
                // The first car, if any, fills the form by default, the same as the offline
                // branch in onResume.
                carinfoText.setText(list1.get(0));
                if (apprCarBeanList.isEmpty()) {
                    return;
                }
                carPinpai.setText(apprCarBeanList.get(0).getBrand());
                carChexing.setText(apprCarBeanList.get(0).getModel());
                carVin.setText(apprCarBeanList.get(0).getVin());
                chejia_chepai = apprCarBeanList.get(0).getNumber();
                // Same rules as the chooser: a "0000" year means no registration date and a "0"
                // mileage means unknown.
                if (apprCarBeanList.get(0).getNumberdate().split("-")[0].equals("0000")) {
                    carShangpaiDate.setText("");
                } else {
                    carShangpaiDate.setText(apprCarBeanList.get(0).getNumberdate());
                }
                if (apprCarBeanList.get(0).getMileage().equals("0")) {
                    carNowLicheng.setText("");
                } else {
                    carNowLicheng.setText(apprCarBeanList.get(0).getMileage());
                }
                carShangciWeixiuDate.setText(apprCarBeanList.get(0).getLastDate());
                carShangciWeixiuLicheng.setText(apprCarBeanList.get(0).getLastMileage());
                System.out.println("last-----" + apprCarBeanList.get(0).getLastDate() + "   :   " + apprCarBeanList.get(0).getLastMileage() + "   ----   " +
                        carShangciWeixiuDate.getText().toString() + "  :  " + carShangciWeixiuLicheng.getText().toString());
            } else {
                // A non-200 status shows the server's "mes" text.
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMyCarlistError() {
        ToastUtils.showToast("网络请求连接失败");
    }

    @Override
    public void onGetmaintenBrandInfo(String response) {
        carBrandInfoBeanList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("brandlist");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A new model list for each brand, so brands do not share model entries.
                    carModelBeanList = new ArrayList<>();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    carBrandInfoBean = new CarBrandInfoBean();
                    carBrandInfoBean.setBerpkey(jsonObject1.getString("berpkey"));
                    carBrandInfoBean.setBname(jsonObject1.getString("bname"));
                    carlist1.add(jsonObject1.getString("bname"));
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("slist");
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                        carModelBean = new CarModelBean();
                        carModelBean.setMerpkey(jsonObject2.getString("serpkey"));
                        carModelBean.setMname(jsonObject2.getString("sname"));
                        carModelBeanList.add(carModelBean);
                    }
                    carBrandInfoBean.setCarModelBeanList(carModelBeanList);
                    carBrandInfoBeanList.add(carBrandInfoBean);
                }
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetmaintenBrandInfoError() {

    }

    @Override
    public void check(String response) {
        System.out.println("ccccccccccccccccccccccccccccccccccc" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                if (TextUtils.isEmpty(CommonUtil.CheckLogin(getActivity()))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Without a video or photos there is nothing to upload, so the object name
                    // extras stay empty.
                    if (TextUtils.isEmpty(path) && imgUris.size() <= 0) {
                        System.out.println("-------------------------------------imgs" + imgs);
                        System.out.println("-------------------------------------thumbimaname" + thumbimaname);
                        System.out.println("-------------------------------------objectName" + objectName);
                        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                            LoadDialogUtils.closeDialog(loadDialogUtils);
                        }
                        Intent intent = new Intent(getActivity(), WeixiuSendActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("chejia_num", carVin.getText().toString());
                        if (carinfoText.getText().toString().trim().equals("手动输入")) {
                            chejia_chepai = chepaiNumber.getText().toString().trim();
                        } else {
                            chejia_chepai = carinfoText.getText().toString().trim();
                        }
                        intent.putExtra("car_num", chejia_chepai);
                        intent.putExtra("brand", carPinpai.getText().toString());
                        intent.putExtra("model", carChexing.getText().toString());
                        intent.putExtra("imgs", imgs);
                        intent.putExtra("thumbimaname", thumbimaname);
                        intent.putExtra("objectName", objectName);
                        intent.putExtra("shangpairiqi", carShangpaiDate.getText().toString());
                        intent.putExtra("dangqianlicheng", carNowLicheng.getText().toString());
                        intent.putExtra("lastdate", carShangciWeixiuDate.getText().toString());
                        intent.putExtra("last_mileage", carShangciWeixiuLicheng.getText().toString());
                        startActivityForResult(intent, 101);
                    } else {
                        // With no cached expiry, new credentials are fetched: networkTask measures
                        // the offset, and the token reply starts the upload.
                        if (!SPUtil.contains(getActivity(), "stsinfo", "Expiration")) {
                            System.out.println("######################1");
                            state = 1;
                            new Thread(networkTask).start();
                        } else {
                            // The cached token is reused only when DateUtils.getTimeEight returns
                            // false for the stored Expiration. Otherwise a new token is fetched.
                            boolean s = DateUtils.getTimeEight(SPUtil.get(getActivity(), "stsinfo", "Expiration", "").toString());
                            if (s) {
                                state = 1;
                                new Thread(networkTask).start();
                            } else {
                                accessKeyId = SPUtil.get(getActivity(), "stsinfo", "AccessKeyId", "").toString();
                                secretKeyId = SPUtil.get(getActivity(), "stsinfo", "AccessKeySecret", "").toString();
                                securityToken = SPUtil.get(getActivity(), "stsinfo", "SecurityToken", "").toString();
                                // When both a video and photos are attached, only the video branch
                                // runs.
                                if (!TextUtils.isEmpty(path)) {
                                    uplodvedio();
                                } else {
                                    uplodpic();
                                }
                            }
                        }
                    }
                }
            } else {
                // A failed verification shows the server's "mes" text.
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }
}
