/*
 * Collects a repair-order form for a car, checks it, uploads the chosen photos or one recorded
 * video with its thumbnail to OSS object storage, and then opens WeixiuSendActivity with the form
 * values and the uploaded object names. On resume the user's cars come from the presenter, or from
 * the local database when offline, and fill a picker list that ends with a "手动输入" (manual entry)
 * item; brand and model lists are requested in lazyLoad. Submitting runs a chain: local field
 * checks, then presenter CheckInfo, then check(). From there the send screen opens directly, or a
 * token step runs first, using cached credentials or networkTask, handler, GetStsToken and
 * onGetMaintenanceInfo, and then uplodvedio or uplodpic, whose success callbacks open the send
 * screen. A reply with result code 102 from that screen resets the form, and path, imgUris,
 * mSelectPath, imgs and the credential fields are the state these steps share.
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
 * The presenter is built with this fragment as its view, so the MaintenanceView callbacks below
 * (onGet..., check, checkError) receive the replies to the requests this fragment starts through
 * mvpPresenter.
 */
public class MaintenanceFragment extends BaseMvpFragment<MaintenancePresenter> implements MaintenanceView {
    @BindView(R.id.delete_weixiu_vedio)
    ImageView deleteWeixiuVedio;
    @BindView(R.id.car_chexing)
    TextView carChexing;
    @BindView(R.id.car_pinpai)
    TextView carPinpai;
    @BindView(R.id.car_vin)
    EditText carVin;
    @BindView(R.id.car_shangpai_date)
    TextView carShangpaiDate;
    @BindView(R.id.car_now_licheng)
    EditText carNowLicheng;
    @BindView(R.id.weixiu_carphone)
    EditText weixiuCarphone;
    @BindView(R.id.upload_weixiu_vedio)
    ImageView uploadWeixiuVedio;
    @BindView(R.id.maintenance_call)
    LinearLayout maintenanceCall;
    @BindView(R.id.maintenance_send)
    LinearLayout maintenanceSend;
    @BindView(R.id.weixiu_scrollview)
    ScrollView weixiuScrollview;
    @BindView(R.id.car_shangci_weixiu_date)
    TextView carShangciWeixiuDate;
    @BindView(R.id.car_shangci_weixiu_licheng)
    EditText carShangciWeixiuLicheng;
    Unbinder unbinder;
    @BindView(R.id.weixiu_line)
    TextView weixiuLine;
    @BindView(R.id.carinfo_text)
    TextView carinfoText;
    @BindView(R.id.select_carinfo)
    LinearLayout selectCarinfo;
    @BindView(R.id.mainten_pinpai)
    LinearLayout maintenPinpai;
    @BindView(R.id.mainten_chexing)
    LinearLayout maintenChexing;
    @BindView(R.id.maintenance_zaixian1)
    LinearLayout maintenanceZaixian1;
    @BindView(R.id.chepaihaoma_line)
    TextView chepaihaomaLine;
    @BindView(R.id.chepai_number)
    EditText chepaiNumber;
    @BindView(R.id.weixiu_pic_status)
    WrapHeightGridView weixiuPicStatus;
    @BindView(R.id.weixiu_linearlayout)
    LinearLayout weixiuLinearlayout;
    @BindView(R.id.weixiu_issue_vedio)
    VideoView weixiuIssueVedio;
    @BindView(R.id.weixiu_ved_rel)
    RelativeLayout weixiuVedRel;
    @BindView(R.id.riqi_linear)
    LinearLayout riqiLinear;
    @BindView(R.id.licheng_linear)
    LinearLayout lichengLinear;
    @BindView(R.id.chepai_number_linear)
    LinearLayout chepaiNumberLinear;
    @BindView(R.id.shangpairiqi_linear)
    LinearLayout shangpairiqiLinear;

    /**
     * Holds the cars in the same order as the plate numbers in list1, so a position picked in the
     * car dialog indexes this list directly; list1 has one extra last item, the manual entry,
     * which has no bean here.
     */
    private List<ApprCarBean> apprCarBeanList = new ArrayList<>();
    private ApprCarBean apprCarBean;
    private CarBrandInfoBean carBrandInfoBean;
    private CarModelBean carModelBean;
    /**
     * Filled in the same loop that appends brand names to carlist1, so the position picked in the
     * brand dialog selects the matching CarBrandInfoBean and its model list.
     */
    private List<CarBrandInfoBean> carBrandInfoBeanList;
    private List<CarModelBean> carModelBeanList;

    /**
     * Created in loadViewLayout over a table of ApprCarBean rows; onGetMyCarlistSuccess inserts or
     * updates rows by plate number, and the offline branch of onResume reads them all back.
     */
    private DBManager dbManager;
    /**
     * Loading dialog created on submit; every success, error and login-expired path closes it only
     * when it is non-null and still showing, so closing it twice is harmless.
     */
    private Dialog loadDialogUtils;
    private String memberkey = "";
    /**
     * Items shown in the car picker: one plate number per car, followed by the manual entry as the
     * last item. It is rebuilt in onResume and again when the car list arrives.
     */
    private List<String> list1 = new ArrayList<>();
    private String chejia_num = "";
    private String chejia_chepai = "";
    /**
     * Comma-joined object names of the uploaded photos, built in uplodpic and sent as the "imgs"
     * extra; it stays empty when no photos were uploaded, and its emptiness decides whether the
     * reset clears the photo grid.
     */
    private String imgs = "";
    /**
     * Object names given to the video thumbnail and to the video by uplodvedio; both are sent to
     * the send screen and cleared on reset.
     */
    private String thumbimaname = "";
    private String objectName = "";
    private String lastdate = "";
    private String last_mileage = "";
    private String type = "0";  //工单类型
    /**
     * Local path of the PNG thumbnail made from the recorded video in onActivityResult; uplodvedio
     * uploads it as the first of its two files.
     */
    private String thumbimgpath = "";
    /**
     * Bounds for both date pickers: calendar is 1900-01-01 and calendar1 is today at midnight, set
     * in processLogic.
     */
    private Calendar calendar;
    private Calendar calendar1;
    private String date;
    private SubmitBackAdapter submitBackAdapter;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private static final int REQUEST_CAMERA_CODE = 11;
    private static final int REQUEST_IMAGE = 2;
    /**
     * index1 holds the last position of the image list in uplodpic, so a finished count of index1
     * + 1 means every photo is uploaded; index2 is set to 1 when uplodvedio queues the video. All
     * four are zeroed after the send screen returns 102.
     */
    private int index;
    private int index1;
    private int index2;
    private int index3;
    /**
     * Local path of the recorded video, with an empty string meaning none. Its emptiness chooses
     * video upload over photo upload and makes the upload button refuse a second video.
     */
    private String path = "";
    /**
     * Paths of the compressed copies of the picked photos; check() skips uploading entirely when
     * this is empty and no video is set.
     */
    private ArrayList<String> imgUris = new ArrayList<>();
    private List<String> carlist1 = new ArrayList<>();
    private List<String> carlist2;
    /**
     * Original paths returned by the photo picker, passed back to it so earlier picks stay
     * selected; it is kept position-aligned with imgUris so one delete removes the same photo from
     * both.
     */
    private ArrayList<String> mSelectPath;
    private String userphone;
    private String rongtoken = "";
    private String ligicid = "";
    private String username = "";
    private String headimg = "";

    /**
     * The client is rebuilt for every file put; the three credential strings come either from the
     * saved "stsinfo" preferences in check() or from a fresh token reply in onGetMaintenanceInfo.
     */
    private OSS oss;
    private String accessKeyId;
    private String secretKeyId;
    private String securityToken;
    private int state;

    /**
     * Last-repair mileage parsed on submit, with a blank field counting as 0; it is compared
     * against the current mileage before the check request is sent.
     */
    private int scwxnum;
    @Override
    protected MaintenancePresenter createPresenter() {
        return new MaintenancePresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated with a null parent; the database helper is opened here with its
        // file name, schema version 19 and the ApprCarBean table before any callback needs it.
        View view = inflater.inflate(R.layout.maintenance_layout, null);
        dbManager = new DBManager(getActivity(), "velsabex.db", 19, ApprCarBean.class);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // The last-repair date and mileage rows are always shown, and the form starts scrolled to
        // the top.
        riqiLinear.setVisibility(View.VISIBLE);
        lichengLinear.setVisibility(View.VISIBLE);
        weixiuScrollview.scrollTo(0, 0);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The presenter is re-created when its view reference has been cleared; the same guard
        // sits before every presenter request in this class.
        if (null == mvpPresenter.mvpView) {
            mvpPresenter = createPresenter();
        }
        // The reply arrives in onGetmaintenBrandInfo, which fills the brand and model lists used
        // by the manual-entry dialogs.
        mvpPresenter.GetmaintenBrandInfoList(getActivity());
    }



    @Override
    protected void processLogic() {
        weixiuScrollview.scrollTo(0, 0);
        // Formats the current moment as "yyyy-MM-dd HH:mm" into the date field.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        date = sDateFormat.format(new java.util.Date());
        String startdate = "1900-01-01";
        String pattern = "yyyy-MM-dd";
        Date curDate = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        // Today is formatted and parsed back with the day-only pattern, which drops the time, so
        // calendar1 is today at midnight; a ParseException is only logged and leaves both
        // calendars unset.
        String enddate = dateFormat.format(curDate);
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

        // The adapter is given the current imgUris list and the grid; after a new photo pick,
        // onActivityResult hands the new list over through muliupdata.
        submitBackAdapter = new SubmitBackAdapter(getActivity(), imgUris, weixiuPicStatus);
        weixiuPicStatus.setAdapter(submitBackAdapter);

        //视频循环播放
        weixiuIssueVedio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reloading the same path and starting again when playback completes makes the
                // preview loop.
                weixiuIssueVedio.setVideoPath(path);
                weixiuIssueVedio.start();
            }
        });
    }

    @Override
    protected void setListener() {
        //进入视频图片选择
        weixiuPicStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell reacts, acting as the add button; it reopens the multi-select
                // picker (camera allowed, at most 9 photos) with the current selection.
                if (position == parent.getAdapter().getCount() - 1) {
                    PhotoPickerIntent intent1 = new PhotoPickerIntent(getActivity());
                    intent1.setSelectModel(SelectModel.MULTI);
                    intent1.setShowCarema(true);
                    intent1.setMaxTotal(9);
                    intent1.setSelectedPaths(mSelectPath);
                    startActivityForResult(intent1, REQUEST_CAMERA_CODE);
                }
            }
        });

        //删除图片
        submitBackAdapter.setOnClickListener(new SubmitBackAdapter.OnClickListener() {
            @Override
            public void onClick(int pos) {
                // The same position is removed from both lists to keep them aligned; when no photo
                // is left the grid hides and the add-media row returns.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds after super.onCreateView has built the view, so the bound fields exist
        // before bindViews and processLogic use them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView releases the bound view references.
        unbinder.unbind();
    }

    @OnClick({R.id.delete_weixiu_vedio, R.id.select_carinfo, R.id.shangpairiqi_linear, R.id.riqi_linear, R.id.mainten_pinpai, R.id.mainten_chexing,
            R.id.upload_weixiu_vedio, R.id.maintenance_call, R.id.maintenance_send, R.id.weixiu_ved_rel, R.id.maintenance_zaixian1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //停止视频播放并删除视频
            case R.id.delete_weixiu_vedio:
                // Stopping playback and clearing path removes the video: the upload button then
                // opens the chooser again, and check() no longer treats the form as having a
                // video.
                weixiuIssueVedio.stopPlayback();
                path = "";
                weixiuVedRel.setVisibility(View.GONE);
                break;

            //进入全屏播放
            case R.id.weixiu_ved_rel:
                // Opens the full-screen player with the same local video path.
                Intent intent1 = new Intent(getActivity(), FullVedioActivity.class);
                intent1.putExtra("path", path);
                startActivity(intent1);
                break;

            //本地已经保存的车辆列表
            case R.id.select_carinfo:
                // The dialog lists list1; picking an item fills the form from the matching saved
                // car, or switches the form to manual entry.
                SuperDialog.Builder builder1 = new SuperDialog.Builder(getActivity())
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false);
                builder1.setItems(list1, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The last item is always the manual entry: it shows the plate input and
                        // blanks every car field. For example, with list1 = [plate A, plate B,
                        // manual entry], position 2 equals size - 1 and selects manual mode, while
                        // position 1 reads apprCarBeanList.get(1).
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
                            carPinpai.setText(apprCarBeanList.get(position).getBrand());
                            carChexing.setText(apprCarBeanList.get(position).getModel());
                            chejia_num = apprCarBeanList.get(position).getVin();
                            carVin.setText(apprCarBeanList.get(position).getVin());
                            chejia_chepai = apprCarBeanList.get(position).getNumber();
                            // The registration date is split on "-", and a year part of "0000" is
                            // treated as no date and shown blank; a mileage of "0" is likewise
                            // shown blank.
                            String[] str = apprCarBeanList.get(position).getNumberdate().split("-");
                            if (str[0].equals("0000")) {
                                carShangpaiDate.setText("");
                            } else {
                                carShangpaiDate.setText(apprCarBeanList.get(position).getNumberdate());
                            }
                            if (apprCarBeanList.get(position).getMileage().equals("0")) {
                                carNowLicheng.setText("");
                            } else {
                                carNowLicheng.setText(apprCarBeanList.get(position).getMileage());
                            }
                            // Picking a saved car clears the last-repair date and mileage, so they
                            // must be entered again.
                            carShangciWeixiuDate.setText("");
                            carShangciWeixiuLicheng.setText("");
                        }
                    }
                }).build();
                break;

            //车品牌选择
            case R.id.mainten_pinpai:
                // Requires a car choice first. The brand dialog only opens in manual mode; a saved
                // car already carries its brand, so clicking does nothing then.
                if (carinfoText.getText().toString().equals("请选择您的车辆")) {
                    ToastUtils.showToast("请选择您的车辆");
                } else {
                    if (carinfoText.getText().toString().equals("手动输入")) {
                        // carlist2 is recreated each time the dialog opens. Picking a brand clears
                        // the model text and appends that brand's model names, which the model
                        // dialog then lists.
                        carlist2 = new ArrayList<>();
                        SuperDialog.Builder builder = new SuperDialog.Builder(getActivity())
                                .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                                .setCanceledOnTouchOutside(false);
                        builder.setItems(carlist1, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                carPinpai.setText(carlist1.get(position));
                                carChexing.setText("");
                                List<CarModelBean> mlist = carBrandInfoBeanList.get(position).getCarModelBeanList();
                                for (int i = 0; i < mlist.size(); i++) {
                                    CarModelBean cbean = mlist.get(i);
                                    carlist2.add(cbean.getMname());
                                }
                            }
                        }).build();
                    }
                }
                break;

            //车型选择
            case R.id.mainten_chexing:
                // The model dialog opens only in manual mode and only after a brand is set,
                // because carlist2 is filled by the brand pick.
                if (carinfoText.getText().toString().equals("手动输入")) {
                    if (TextUtils.isEmpty(carPinpai.getText().toString())) {
                        ToastUtils.showToast("请先选择车辆品牌");
                    } else {
                        SuperDialog.Builder builder = new SuperDialog.Builder(getActivity())
                                .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                                .setCanceledOnTouchOutside(false);
                        builder.setItems(carlist2, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                carChexing.setText(carlist2.get(position));
                            }
                        }).build();
                    }
                }
                break;

            //拨打电话
            case R.id.maintenance_call:
                // Starts a phone call through ViewUtils.showCall96767.
                ViewUtils.showCall96767(getActivity());
                break;

            //    维修工单生成-检测
            case R.id.maintenance_send:
                // A blank last-repair mileage counts as 0; for example, "" gives 0 and "12000"
                // gives 12000.
                if(carShangciWeixiuLicheng.getText().toString().equals("")){
                scwxnum = 0 ;
                }else{
                scwxnum=Integer.valueOf(carShangciWeixiuLicheng.getText().toString());
                }
                // In manual mode the typed plate must be non-empty and must pass
                // CommonUtil.isCarnumberNO after trimming and upper-casing.
                if (carinfoText.getText().toString().equals("手动输入")) {
                    if (TextUtils.isEmpty(chepaiNumber.getText().toString())) {
                        ToastUtils.showToast("车牌不能为空");
                        return;
                    } else if (!CommonUtil.isCarnumberNO(chepaiNumber.getText().toString().trim().toUpperCase())) {
                        ToastUtils.showToast("车牌号格式不正确");
                        return;
                    }
                }

                // Checks run in this order and the first failure toasts and returns, so nothing is
                // sent and no loading dialog is created.
                if (TextUtils.isEmpty(carPinpai.getText().toString())) {
                    ToastUtils.showToast("品牌不能为空");
                    return;
                }

                if (TextUtils.isEmpty(carChexing.getText().toString())) {
                    ToastUtils.showToast("车型不能为空");
                    return;
                }

                if (TextUtils.isEmpty(carShangpaiDate.getText().toString())) {
                    ToastUtils.showToast("上牌日期不能为空");
                    return;
                }
                if (TextUtils.isEmpty(carNowLicheng.getText().toString())) {
                    ToastUtils.showToast("当前里程不能为空");
                    return;
                }
                // The last-repair mileage may not exceed the current one: last 15000 against
                // current 12000 is rejected, while equal values pass.
                if(scwxnum>Integer.valueOf(carNowLicheng.getText().toString())){
                    ToastUtils.showToast("上次维修里程必须小于当前里程");
                    return;
                }

                if (TextUtils.isEmpty(weixiuCarphone.getText().toString())) {
                    ToastUtils.showToast("手机号码不能为空");
                    return;
                }
                // The dialog exists only once every check has passed; check, checkError or the
                // later upload callbacks close it.
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在提交中...");
                String carnumber;
                // The plate comes from the typed input in manual mode, or else from the picked
                // plate text.
                if (carinfoText.getText().toString().equals("手动输入")) {
                    carnumber = chepaiNumber.getText().toString();
                } else {
                    carnumber = carinfoText.getText().toString();
                }
                if (null == mvpPresenter.mvpView) {
                    mvpPresenter = createPresenter();
                }
                // Sends the phone number, the upper-cased VIN and the upper-cased plate; the reply
                // arrives in check() or checkError().
                mvpPresenter.CheckInfo(getActivity(), weixiuCarphone.getText().toString().trim(), carVin.getText().toString().trim().toUpperCase(), carnumber.toUpperCase());
                break;
            //     上牌日期
            case R.id.shangpairiqi_linear:
                //隐藏键盘
                InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard only if one is active and a view has focus, so the date
                // picker is not covered.
                if (imm1 != null) {
                    boolean isOpen = imm1.isActive();
                    if (isOpen && getActivity().getCurrentFocus() != null) {
                        imm1.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }

                // 时间选择器
                TimePickerView pvTime1 = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.getTime(date);
                        carShangpaiDate.setText(time);
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)//年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentSize(20)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                        .setCancelColor(Color.BLUE)//取消按钮文字颜色
                        .setRangDate(calendar, calendar1)//起始终止年月日设定
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                pvTime1.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
                pvTime1.show();
                break;
            //上次维修日期
            case R.id.riqi_linear:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    boolean isOpen = imm.isActive();
                    if (isOpen && getActivity().getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }

                // 时间选择器
                TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.getTime(date);
                        carShangciWeixiuDate.setText(time);
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)//年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentSize(20)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                        .setCancelColor(Color.BLUE)//取消按钮文字颜色
                        .setRangDate(calendar, calendar1)//起始终止年月日设定
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
                pvTime.show();
                break;

            /**
             * 上传维修视频
             */
            case R.id.upload_weixiu_vedio:
                // Offered only while no video is set. Item 0 opens the photo picker with request
                // code REQUEST_CAMERA_CODE; item 1 opens the recorder with request code 1, whose
                // result onActivityResult accepts only with result code 2.
                if (TextUtils.isEmpty(path)) {
                    List<String> list = new ArrayList<>();
                    list.add("图片");
                    list.add("录制视频");
                    SuperDialog.Builder builder = new SuperDialog.Builder(getActivity())
                            .setCanceledOnTouchOutside(false);
                    builder.setItems(list, new SuperDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (position == 0) {
                                weixiuPicStatus.setVisibility(View.VISIBLE);
                                weixiuLinearlayout.setVisibility(View.GONE);
                                PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
                                intent.setSelectModel(SelectModel.MULTI);
                                intent.setShowCarema(true);
                                intent.setMaxTotal(9);
                                intent.setSelectedPaths(mSelectPath);
                                startActivityForResult(intent, REQUEST_CAMERA_CODE);
                            } else {
                                weixiuPicStatus.setVisibility(View.GONE);
                                weixiuLinearlayout.setVisibility(View.VISIBLE);
                                Intent intent2 = new Intent(getActivity(), MakeRecorderActivity.class);
                                startActivityForResult(intent2, 1);
                            }
                        }
                    })
                    .setNegativeButton("取消",null)
                    .build();
                } else {
                    // A video already exists, so the chooser is not shown.
                    Toast.makeText(getActivity(), "视频最多只能选取一个", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 上传维修视频
     */
    private void uplodvedio() {
        // Uploads two files as separate asynchronous puts: p[0] is the thumbnail and p[1] is the
        // video. Both names use the fixed prefix and the current time in seconds; the thumbnail
        // also adds "_0". For example, at time t, "123.png" becomes prefix_t_0.png and "v.mp4"
        // becomes prefix_t.mp4.
        String[] p = new String[2];
        p[0] = thumbimgpath;
        p[1] = path;
        for (int i = 0; i < p.length; i++) {
            File file = new File(p[i]);
            String filename = file.getName();
            long time = System.currentTimeMillis() / 1000L;
            if (i == 0) {
                thumbimaname = "1_10000000000_" + time + "_" + i +
                        filename.substring(filename.lastIndexOf("."));
            } else {
                objectName = "1_10000000000_" + time + filename.substring(filename.lastIndexOf("."));
            }
            // Every file builds its own credential provider and client: 15-second connect and
            // socket timeouts, at most 5 concurrent requests and 2 retries.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，默认5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
            oss = new OSSClient(getActivity().getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
            String na;
            if (i == 0) {
                na = thumbimaname;
            } else {
                na = objectName;
                index2 = 1;
            }
            // na is the object name chosen above, and p[i] is the local file uploaded under it.
            PutObjectRequest put = new PutObjectRequest("yeqiaoauto", na, p[i]);

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    System.out.println("-------------------------------------" + request.getObjectKey());
                    String rename = request.getObjectKey();
                    // Only the put whose key ends in ".mp4" continues, so the thumbnail's success
                    // does nothing and the send screen opens once the video is stored.
                    if (rename.substring(rename.lastIndexOf(".")).equals(".mp4")) {
                        if (null != loadDialogUtils) {
                            if (loadDialogUtils.isShowing()) {
                                LoadDialogUtils.closeDialog(loadDialogUtils);
                            }
                        }
                        Intent intent = new Intent(getActivity(), WeixiuSendActivity.class);
                        // Sends the same extras as the no-media path in check(); imgs is passed as
                        // it currently is.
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
                    // Any failure toasts and closes the dialog. A SignatureDoesNotMatch service
                    // error also starts networkTask, which fetches a new token;
                    // onGetMaintenanceInfo then runs the upload again.
                    ToastUtils.showToast("视频上传失败，请稍后重试");
                    if (null != loadDialogUtils) {
                        if (loadDialogUtils.isShowing()) {
                            LoadDialogUtils.closeDialog(loadDialogUtils);
                        }
                    }
                    // 请求异常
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
     * 上传图片
     */
    private void uplodpic() {
        // Photos are read from the adapter's list; index1 = size - 1, and index3 restarts at 0 for
        // this batch.
        ArrayList<String> getimg = submitBackAdapter.getimglist();
        index1 = getimg.size() - 1;
        index3 = 0;
        for (int i = 0; i < getimg.size(); i++) {
            // index is a field that records the position being queued; index3 counts the
            // finished uploads.
            index = i;
            File file = new File(getimg.get(i));
            String filename = file.getName();
            long time = System.currentTimeMillis() / 1000L;
            // Names are the fixed prefix, the time in seconds and the position, keeping each
            // file's extension, and imgs joins them in order. For example, a.png and b.png at time
            // t give "prefix_t_0.png,prefix_t_1.png".
            String objectName1 = "1_10000000000_" + time + "_" + i + filename.substring(filename.lastIndexOf("."));
            if (i == 0) {
                imgs = objectName1;
            } else {
                imgs = imgs + "," + objectName1;
            }
            // As in uplodvedio, each photo builds a fresh client with the same timeouts,
            // concurrency and retry settings.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，默认5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
            oss = new OSSClient(getActivity().getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
            PutObjectRequest put = new PutObjectRequest("yeqiaoauto", objectName1, getimg.get(i));
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Only the callback that completes the last outstanding upload closes the
                    // dialog and opens the send screen.
                    boolean last;
                    synchronized (MaintenanceFragment.this) {
                        // For example, with 3 photos index1 is 2, so the counts 1, 2 and 3 arrive
                        // and only the callback that makes it 3 sees last as true; the lock keeps
                        // two callbacks from reading the same count.
                        last = ++index3 == index1 + 1;
                    }
                    if (last) {
                        if (null != loadDialogUtils) {
                            if (loadDialogUtils.isShowing()) {
                                LoadDialogUtils.closeDialog(loadDialogUtils);
                            }
                        }
                        Intent intent = new Intent(getActivity(), WeixiuSendActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("chejia_num", carVin.getText().toString());
                        if(carinfoText.getText().toString().trim().equals("手动输入")){
                            chejia_chepai = chepaiNumber.getText().toString().trim();
                        }else{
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
                    // Same failure handling as the video upload: toast, close the dialog, and
                    // refetch the token on SignatureDoesNotMatch.
                    ToastUtils.showToast("图片上传失败，请稍后重试");
                    if (null != loadDialogUtils) {
                        if (loadDialogUtils.isShowing()) {
                            LoadDialogUtils.closeDialog(loadDialogUtils);
                        }
                    }
                    // 请求异常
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three replies are handled: the recorder (1/2), the photo picker
        // (REQUEST_CAMERA_CODE/RESULT_OK) and the send screen (101/102).
        super.onActivityResult(requestCode, resultCode, data);
        // The recorder returns the video path; a frame from CommonUtil.getVideoThumb is saved as a
        // PNG named by the seconds timestamp under "velsabex_compress" on external storage. mkdir
        // creates only that one folder level.
        if (requestCode == 1 && data != null && resultCode == 2) {
            long time = System.currentTimeMillis() / 1000L;
            Bitmap bitmap;
            File appDir;
            File file1;
            String fileName;
            path = data.getStringExtra("path");
            bitmap = CommonUtil.getVideoThumb(path);
            appDir = new File(Environment.getExternalStorageDirectory(), "velsabex_compress");
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            fileName = time + ".png";
            file1 = new File(appDir, fileName);
            CommonUtil.compressImageToFile1(bitmap, file1);
            thumbimgpath = file1.getPath();
            File file = new File(path);
            // Shows the video box and starts the looping preview of the new video.
            weixiuVedRel.setVisibility(View.VISIBLE);
            weixiuIssueVedio.setVideoPath(path);
            weixiuIssueVedio.start();
        }

        // A RESULT_OK reply must carry "select_result", because data is
        // used here without a null check.
        if (requestCode == REQUEST_CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            // A new imgUris list is built and the adapter is cleared first, so a new pick replaces
            // the earlier set instead of adding to it.
            imgUris = new ArrayList<>();
            mSelectPath = data.getStringArrayListExtra("select_result");
            submitBackAdapter.removedata();
            // An empty selection restores the add-media row; otherwise the grid is shown.
            if (mSelectPath.size() == 0) {
                weixiuPicStatus.setVisibility(View.GONE);
                weixiuLinearlayout.setVisibility(View.VISIBLE);
            } else {
                weixiuPicStatus.setVisibility(View.VISIBLE);
                weixiuLinearlayout.setVisibility(View.GONE);
                for (int i = 0; i < mSelectPath.size(); i++) {
                    long time = System.currentTimeMillis() / 1000L;
                    Bitmap bitmap = BitmapFactory.decodeFile(mSelectPath.get(i));
                    File appDir = new File(Environment.getExternalStorageDirectory(), "velsabex_compress");
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    // The position suffix keeps names apart within the same second: three picks at
                    // time t become t_0.png, t_1.png and t_2.png, each a compressed copy of the
                    // decoded original.
                    String fileName = time + "_" + i + ".png";
                    File file = new File(appDir, fileName);
                    CommonUtil.compressImageToFile(bitmap, file);
                    imgUris.add(file.getPath());
                }
                submitBackAdapter.muliupdata(imgUris);
            }
        }
        // The send screen returned 102. Its optional "mes" text is shown in a dialog whose button
        // only dismisses it, and then the form and the upload state are reset.
        if (requestCode == 101 && resultCode == 102) {
            if (data != null) {
                String str = data.getStringExtra("mes");
                SuperDialog.Builder builder1 = new SuperDialog.Builder(getActivity())
                        .setRadius(10)
                        .setMessage(str)
                        .setCancelable(false)
                        .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                builder1.build();
            }
            // Zeroes the upload counters and names so the next submission starts fresh.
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
            // Photo state is cleared only when photos were uploaded, since imgs is filled only by
            // uplodpic.
            if (!TextUtils.isEmpty(imgs)) {
                imgs = "";
                mSelectPath = null;
                imgUris.removeAll(imgUris);
                submitBackAdapter.notifyDataSetChanged();
                weixiuPicStatus.setVisibility(View.GONE);
                weixiuLinearlayout.setVisibility(View.VISIBLE);
            }
            // A video that was set is stopped and removed, and its box is hidden.
            if (!TextUtils.isEmpty(path)) {
                weixiuIssueVedio.stopPlayback();
                path = "";
                weixiuVedRel.setVisibility(View.GONE);
            }
        }
    }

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
                // A set video path takes precedence, so photos are not uploaded in the same
                // submission.
                if (!TextUtils.isEmpty(path)) {
                    uplodvedio();
                } else {
                    uplodpic();
                }
            } else if (jsonObject.getInt("status") == 101) {
                //账号登录过期
                if (null != loadDialogUtils) {
                    if (loadDialogUtils.isShowing()) {
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }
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
        if (null != loadDialogUtils) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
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
                    if (jsonObject1.getString("vin").equals("null")) {
                        apprCarBean.setVin("");
                    } else {
                        apprCarBean.setVin(jsonObject1.getString("vin"));
                    }
                    apprCarBean.setNumber(jsonObject1.getString("number"));
                    apprCarBean.setBrand(jsonObject1.getString("brand"));
                    apprCarBean.setModel(jsonObject1.getString("model"));
                    apprCarBean.setNumberdate(jsonObject1.getString("number_date"));
                    apprCarBean.setMileage(jsonObject1.getString("mileage"));
                    apprCarBean.setLastDate(jsonObject1.optString("lastDate"));
                    apprCarBean.setLastMileage(jsonObject1.optString("lastMileage"));
                    // This local list1 holds the database rows with the same plate, separate from
                    // the picker field list1; no match means insert, and a match means update.
                    List<ApprCarBean> list1 = dbManager.findByArgs(ApprCarBean.class, "number=?", new String[]{jsonObject1.getString("number")});
                    if (list1 == null || list1.size() == 0) {
                        dbManager.insert(apprCarBean);
                        apprCarBeanList.add(apprCarBean);
                    } else {
                        apprCarBeanList.add(apprCarBean);
                        // The update writes the server's number, brand, model, registration date,
                        // mileage and last-repair values; the vin is not included.
                        ContentValues values = new ContentValues();
                        values.put("number", jsonObject1.getString("number"));
                        values.put("brand", jsonObject1.getString("brand"));
                        values.put("model", jsonObject1.getString("model"));
                        values.put("numberdate", jsonObject1.getString("number_date"));
                        values.put("mileage", jsonObject1.getString("mileage"));
                        values.put("lastDate", jsonObject1.optString("lastDate"));
                        values.put("lastMileage", jsonObject1.optString("lastMileage"));
                        dbManager.updateById(ApprCarBean.class, values, "number=?", new String[]{jsonObject1.getString("number")});
                    }
                }
                // Rebuilds the picker items as plates in list order, then adds the manual entry.
                for (int i = 0; i < apprCarBeanList.size(); i++) {
                    list1.add(apprCarBeanList.get(i).getNumber());
                }
                list1.add("手动输入");
                // The first car, if any, fills the form.
                carinfoText.setText(list1.get(0));
                // With no cars, list1 holds only the manual entry, so the car text shows it and
                // the other fields are left as they were.
                if (apprCarBeanList.isEmpty()) {
                    return;
                }
                carPinpai.setText(apprCarBeanList.get(0).getBrand());
                carChexing.setText(apprCarBeanList.get(0).getModel());
                carVin.setText(apprCarBeanList.get(0).getVin());
                chejia_chepai = apprCarBeanList.get(0).getNumber();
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
                // The first car's last-repair date and mileage are filled from the server, unlike
                // a manual pick in the car dialog, which clears them.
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
                // An empty result from CommonUtil.CheckLogin is treated as an expired login, so
                // the dialog closes and the login screen opens.
                if (TextUtils.isEmpty(CommonUtil.CheckLogin(getActivity()))) {
                    //账号登录过期
                    if (null != loadDialogUtils) {
                        if (loadDialogUtils.isShowing()) {
                            LoadDialogUtils.closeDialog(loadDialogUtils);
                        }
                    }
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // This path needs no upload, so imgs, thumbimaname and objectName are still
                    // empty when they are sent.
                    if (TextUtils.isEmpty(path) && imgUris.size() <= 0) {
                        //没有视频和图片直接进入
                        System.out.println("-------------------------------------imgs" + imgs);
                        System.out.println("-------------------------------------thumbimaname" + thumbimaname);
                        System.out.println("-------------------------------------objectName" + objectName);
                        if (null != loadDialogUtils) {
                            if (loadDialogUtils.isShowing()) {
                                LoadDialogUtils.closeDialog(loadDialogUtils);
                            }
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
                        // No saved expiration means no token was ever stored, so networkTask
                        // fetches one and onGetMaintenanceInfo runs the upload afterwards.
                        if (!SPUtil.contains(getActivity(), "stsinfo", "Expiration")) {
                            state = 1;
                            new Thread(networkTask).start();
                        } else {
                            boolean s = DateUtils.getTimeEight(SPUtil.get(getActivity(), "stsinfo", "Expiration", "").toString());
                            if (s) {
                                state = 1;
                                new Thread(networkTask).start();
                            } else {
                                // The saved credentials are reused; a set video path wins over
                                // photos, as in onGetMaintenanceInfo.
                                accessKeyId = SPUtil.get(getActivity(), "stsinfo", "AccessKeyId", "").toString();
                                secretKeyId = SPUtil.get(getActivity(), "stsinfo", "AccessKeySecret", "").toString();
                                securityToken = SPUtil.get(getActivity(), "stsinfo", "SecurityToken", "").toString();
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
                // A non-200 check status shows the server's "mes" text.
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkError() {
        //关闭加载对话框
        if (null != loadDialogUtils) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        ToastUtils.showToast("网络连接失败");
    }

    //定义Handler接收数据
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //数据
            String val = msg.getData().getString("time");

            // Sends the clock offset from networkTask with the token request; the reply arrives in
            // onGetMaintenanceInfo.
            mvpPresenter.GetStsToken(getActivity(), "app/aliyun/sts", val);
        }
    };
    /**
     * Runs on a worker thread because it opens a network connection. It takes the server's Date
     * header minus the local clock read just before connecting, and passes that difference in
     * milliseconds on to the token request. Example: local 1,000,000 and server 1,003,000 give
     * "3000"; a negative value means the local clock is ahead. The header only has whole seconds,
     * so the offset is good to about a second. If there is no Date header, getDate returns 0 and
     * the value becomes minus the local time. On any IOException no token request follows;
     * checkError closes the dialog.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            try {
                long ln1 = System.currentTimeMillis();
                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();
                // With caching off, the Date header is read from a fresh server response.
                uc.setUseCaches(false);
                uc.connect();
                long ld = uc.getDate();
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                String time = String.valueOf(ld - ln1);
                Bundle data = new Bundle();
                data.putString("time", time);
                msg.setData(data);
                handler.sendMessage(msg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { checkError(); } });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { checkError(); } });
            }
        }
    };


    @Override
    public void onPause() {
        super.onPause();
        // Stops the preview when the fragment leaves the foreground; the completion listener then
        // no longer restarts it.
        weixiuIssueVedio.stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        apprCarBeanList = new ArrayList<>();
        list1 = new ArrayList<>();
        if (!SPUtil.contains(getActivity(), "userinfo", "member_erpkey")) {
            list1.add("手动输入");
            carinfoText.setText("手动输入");
            chepaiNumberLinear.setVisibility(View.VISIBLE);
            chepaihaomaLine.setVisibility(View.VISIBLE);
            carPinpai.setText("");
            carChexing.setText("");
            carVin.setText("");
            chejia_chepai = "";
            carShangpaiDate.setText("");
            carNowLicheng.setText("");
        } else {
            chepaiNumberLinear.setVisibility(View.GONE);
            chepaihaomaLine.setVisibility(View.GONE);
            // The member key identifies the user in the car-list request; onGetMyCarlistSuccess
            // handles the reply.
            memberkey = (String) SPUtil.get(getActivity(), "userinfo", "member_erpkey", "");
            if (CommonUtil.isNetworkAvailable(getActivity())) {
                if (null == mvpPresenter.mvpView) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.GetmyCarInfo(getActivity(), memberkey);
            } else {
                if (null != loadDialogUtils) {
                    if (loadDialogUtils.isShowing()) {
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }
                }
                // Offline, the cars saved by onGetMyCarlistSuccess are used in table order; the
                // first, if any, fills the form.
                apprCarBeanList = dbManager.findAll(ApprCarBean.class);
                for (int i = 0; i < apprCarBeanList.size(); i++) {
                    list1.add(apprCarBeanList.get(i).getNumber());
                }
                list1.add("手动输入");
                // list1 always has at least the manual entry here, so get(0) succeeds even with an
                // empty table.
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
                    carShangciWeixiuDate.setText(apprCarBeanList.get(0).getLastDate());
                    carShangciWeixiuLicheng.setText(apprCarBeanList.get(0).getLastMileage());
                    System.out.println("last-----" + apprCarBeanList.get(0).getLastDate() + "   :   " + apprCarBeanList.get(0).getLastMileage() + "   ----   " +
                            carShangciWeixiuDate.getText().toString() + "  :  " + carShangciWeixiuLicheng.getText().toString());
                }

            }

        }

        // Prefills the contact phone from the saved user info and clears the last-repair fields on
        // each resume.
        userphone = SPUtil.get(getActivity(), "userinfo", "phone", "").toString();
        weixiuCarphone.setText(userphone);
        carShangciWeixiuDate.setText("");
        carShangciWeixiuLicheng.setText("");
        // Chooses the media area from what is set. With nothing set, the add row shows; with
        // photos only, the grid shows; with a video only, path is non-empty and imgUris is empty,
        // so the second check hides the grid and shows the add row.
        if (TextUtils.isEmpty(path) && imgUris.size() == 0) {
            weixiuPicStatus.setVisibility(View.GONE);
            weixiuLinearlayout.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(path)) {
                weixiuPicStatus.setVisibility(View.VISIBLE);
                weixiuLinearlayout.setVisibility(View.GONE);
            }
            if (imgUris.size() == 0) {
                weixiuPicStatus.setVisibility(View.GONE);
                weixiuLinearlayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
