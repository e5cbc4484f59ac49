/*
 * Runs the key-cabinet drop-off screen for an order: the user records where the car is parked, may
 * attach one photo, and links a cabinet box. The cabinet id, box number and address come either
 * from the launching Intent or from a scanned QR code that the presenter resolves. Confirming that
 * cabinet opens its door, and for type "1" the box is then saved against the order. The bottom
 * button needs a cabinet id and a location, then queries the door state; once the door reports
 * closed and the user confirms, the optional photo is uploaded first and its URL is saved with the
 * location text. Each request opens a loading dialog that its presenter callback closes, and a
 * successful location save returns result code 132 and closes the screen.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.community.AppointmentKeyPicBean;
import com.velsabex.qichetong.presenter.community.AppointmentKeyPresenter;
import com.velsabex.qichetong.ui.community.adapter.AppointmentKeyPicGvAdapter;
import com.velsabex.qichetong.ui.community.view.QueRenKaiGuiPop;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.AliYunOssUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.MyAppointmentKeyView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钥匙柜存储页面
 */
public class MyAppointmentKeyActivity extends BaseMvpActivity<AppointmentKeyPresenter> implements
        MyAppointmentKeyView, View.OnClickListener {

    //控件
    private HavePicTextView mHptvLocationTitle;
    private TextView mTvLocationTitleBi;
    private EditText mEtLocation;
    private HavePicTextView mHptvLocationPicTitle;
    private TextView mTvLocationPicTitleFei;
    private MyGridView mGvPic;
    private TextView mTvLocationPicTiShi;
    private HavePicTextView mHptvSaoMaTitle;
    private HavePicTextView mHptvSaoMa;
    private TextView mTvGuiHaoInfo;
    private TextView mTvBt;
    //其它变量
    private String mNumber;
    /**
     * Cabinet id. Together with mNumber (the box number) and mAddress, it starts from the
     * "cTakeArk", "cTakeBox" and "cAddress" extras and is replaced by a successful scan lookup.
     * Whether it is empty decides both which layout shows and whether submitting is allowed.
     */
    private String mTer;
    private String mAddress;
    /**
     * Order id from the Intent, sent as "cOrderId" in both save requests.
     */
    private String mOrderId;
    /**
     * Read from the "type" extra and sent as "type" when opening the door; only the value "1"
     * makes a successful open go on to save the box against the order.
     */
    private String mType;
    /**
     * Beans shown by the photo grid: one bean per picked path, in the same order as mPicPathList,
     * plus an add placeholder (show type 1, pic type 0) while fewer than PIC_MAX photos are
     * chosen. Keeping photo beans ahead of the placeholder lets one grid position index both
     * lists.
     */
    private ArrayList<AppointmentKeyPicBean> mAppointmentKeyPicList = new ArrayList<>();
    /**
     * Local paths of the chosen photos. They are passed to the picker as already-selected images,
     * and a non-empty list sends the location save through the upload path.
     */
    private ArrayList<String> mPicPathList = new ArrayList<>();
    private AppointmentKeyPicGvAdapter mAppointmentKeyPicGvAdapter;
    /**
     * URL delivered by the upload callback, sent as "cParkImg" with the location.
     */
    private String mPicUrl;
    /**
     * Photo limit, used both as the picker's maximum and to decide when the add placeholder shows;
     * with 1, choosing a photo hides the add cell and deleting it brings the cell back.
     */
    private int PIC_MAX = 1;

    @Override
    protected AppointmentKeyPresenter createPresenter() {
        return new AppointmentKeyPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_appointment_key);
    }

    /**
     * Reads the order and cabinet extras before the views are styled, because setViews uses mTer
     * to choose between the scan button and the cabinet info line.
     */
    @Override
    protected void bindViews() {
        mOrderId = getIntent().getStringExtra("orderId");
        mType = getIntent().getStringExtra("type");
        mTer = getIntent().getStringExtra("cTakeArk");
        mNumber = getIntent().getStringExtra("cTakeBox");
        mAddress = getIntent().getStringExtra("cAddress");
        initTitleBar();
        commonTitle.setText("钥匙柜存储");
        rightBtn.setText("附近柜机");
        // Opens the nearby-cabinet list and passes this screen's "communityId" extra through
        // unchanged.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAppointmentKeyActivity.this, MyAppointmentGuiHaoActivity.class);
                intent.putExtra("communityId", getIntent().getStringExtra("communityId"));
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ViewInitUtil.getFocus(commonTitle);
        mHptvLocationTitle = (HavePicTextView) get(R.id.hptv_appointment_location_title);
        mTvLocationTitleBi = (TextView) get(R.id.tv_appointment_location_title_bi);
        mEtLocation = (EditText) get(R.id.et_appointment_key_location);
        mHptvLocationPicTitle = (HavePicTextView) get(R.id.hptv_appointment_location_pic_title);
        mTvLocationPicTitleFei = (TextView) get(R.id.tv_appointment_location_pic_title_fei);
        mGvPic = (MyGridView) get(R.id.mgv_appointment_location_pic);
        mTvLocationPicTiShi = (TextView) get(R.id.tv_appointment_location_pic_tishi);
        mHptvSaoMaTitle = (HavePicTextView) get(R.id.hptv_appointment_saoma_title);
        mHptvSaoMa = (HavePicTextView) get(R.id.hptv_appointment_saoma);
        mTvGuiHaoInfo = (TextView) get(R.id.tv_appointment_guihao_info);
        mTvBt = (TextView) get(R.id.tv_appointment_key_bt);
    }

    /**
     * Styles each row, seeds the photo grid with a single add placeholder, and chooses the cabinet
     * layout from mTer.
     */
    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(mHptvLocationTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{34, 60, 0, 0}, null);
        mHptvLocationTitle.setMarginSize(10);
        mHptvLocationTitle.setView(HavePicTextView.PicType.Left, 9, 9, 32, R.color.color_ff333333);
        TextUtils.textBold(mHptvLocationTitle.getTextView());
        mHptvLocationTitle.setImageResource(R.drawable.tab_1d4059_oval);
        mHptvLocationTitle.setText("车辆停放位置");
        ViewSizeUtil.configViewInLinearLayout(mTvLocationTitleBi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{15, 70, 30, 0}, null
                , 20, R.color.color_CB2A24);
        ViewSizeUtil.configViewInLinearLayout(mEtLocation, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{54, 20, 54, 0}, new int[]{34, 14, 34, 14}
                , 24, R.color.color_ff333333);
        mEtLocation.setHintTextColor(getResources().getColor(R.color.color_B2B2B2));

        ViewSizeUtil.configViewInLinearLayout(mHptvLocationPicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{34, 80, 0, 0}, null);
        mHptvLocationPicTitle.setMarginSize(10);
        mHptvLocationPicTitle.setView(HavePicTextView.PicType.Left, 9, 9, 32, R.color.color_ff333333);
        TextUtils.textBold(mHptvLocationPicTitle.getTextView());
        mHptvLocationPicTitle.setImageResource(R.drawable.tab_1d4059_oval);
        mHptvLocationPicTitle.setText("车辆停放位置");
        ViewSizeUtil.configViewInLinearLayout(mTvLocationPicTitleFei, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{15, 90, 30, 0}, null
                , 20, R.color.color_B2B2B2);
        ViewSizeUtil.configViewInLinearLayout(mGvPic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{54, 18, 54, 0}, null);
        mGvPic.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvPic.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        // The grid starts with only the add placeholder, so an empty selection still offers a cell
        // for adding a photo.
        AppointmentKeyPicBean appointmentKeyPicBean = new AppointmentKeyPicBean();
        appointmentKeyPicBean.setShowType(1);
        appointmentKeyPicBean.setPicType(0);
        mAppointmentKeyPicList.add(appointmentKeyPicBean);
        mAppointmentKeyPicGvAdapter = new AppointmentKeyPicGvAdapter(mContext, mAppointmentKeyPicList, new AppointmentKeyPicGvAdapter.OnAppointmentKeyPicClickListener() {
            @Override
            public void onAddBtnClick() {
                // Opens the picker with the current paths preselected, capped at PIC_MAX.
                goToCamera(mPicPathList, PIC_MAX);
            }

            @Override
            public void onDelBtnClick(int pos) {
                // Removes the same index from both lists, which only lines up because photo beans
                // always sit before the placeholder.
                mPicPathList.remove(pos);
                mAppointmentKeyPicList.remove(pos);
                // The placeholder is re-added only when none is present and the grid has just
                // dropped one below the limit. With PIC_MAX 1: deleting the single photo at pos 0
                // empties the list, size 0 equals 1 - 1, so a placeholder is appended.
                boolean hasAdd = false;
                for (int i = 0; i < mAppointmentKeyPicList.size(); i++) {
                    if (mAppointmentKeyPicList.get(i).getPicType() == 0)
                        hasAdd = true;
                }
                if (!hasAdd && mAppointmentKeyPicList.size() == PIC_MAX - 1) {
                    AppointmentKeyPicBean appointmentKeyPicBean = new AppointmentKeyPicBean();
                    appointmentKeyPicBean.setShowType(1);
                    appointmentKeyPicBean.setPicType(0);
                    mAppointmentKeyPicList.add(appointmentKeyPicBean);
                }
                mAppointmentKeyPicGvAdapter.notifyDataSetChanged();
            }
        });
        mGvPic.setAdapter(mAppointmentKeyPicGvAdapter);
        ViewSizeUtil.configViewInLinearLayout(mTvLocationPicTiShi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{54, 34, 54, 0}, null
                , 18, R.color.color_CB2A24);
        mTvLocationPicTiShi.setText(MyStringUtil.changeColorInDifferentPos("*如果您方便, 拍张照片给我们, 接车人员会更容易找到您的爱车*", R.color.c6c6c6, new int[]{1}, new int[]{31}));

        ViewSizeUtil.configViewInLinearLayout(mHptvSaoMaTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{34, 80, 34, 0}, null);
        mHptvSaoMaTitle.setMarginSize(10);
        mHptvSaoMaTitle.setView(HavePicTextView.PicType.Left, 9, 9, 32, R.color.color_ff333333);
        TextUtils.textBold(mHptvSaoMaTitle.getTextView());
        mHptvSaoMaTitle.setImageResource(R.drawable.tab_1d4059_oval);
        mHptvSaoMaTitle.setText("存入钥匙柜");
        ViewSizeUtil.configViewInLinearLayout(mHptvSaoMa, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{34, 46, 34, 46}, null);
        mHptvSaoMa.setMarginSize(20);
        mHptvSaoMa.setView(HavePicTextView.PicType.Top, 202, 204, 28, R.color.color_ff333333);
        TextUtils.textBold(mHptvSaoMa.getTextView());
        mHptvSaoMa.setImageResource(R.drawable.icon_saoma_black);
        mHptvSaoMa.setText("扫一扫");
        mHptvSaoMa.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvGuiHaoInfo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{54, 20, 54, 30}, null
                , 20, R.color.color_CC2F29);
        mTvGuiHaoInfo.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 62,
                new int[]{30, 30, 30, 30}, null
                , 28, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
        if (MyStringUtil.isEmpty(mTer)) {//钥匙柜编号空, 显示扫一扫布局
            mHptvSaoMa.setVisibility(View.VISIBLE);
            mTvGuiHaoInfo.setVisibility(View.GONE);
        } else {//钥匙柜编号非空, 显示柜号布局
            mHptvSaoMa.setVisibility(View.GONE);
            mTvGuiHaoInfo.setVisibility(View.VISIBLE);
            // Uses the same "cabinet, box, address" line that a successful door open writes, so a
            // cabinet passed in by the Intent is shown the same way as a scanned one.
            mTvGuiHaoInfo.setText("柜号: " + mTer + ", 箱号: " + mNumber + ", 地址: " + mAddress);
        }
    }

    @Override
    protected void setListener() {
        // Only the submit and scan views go through onClick; grid add and delete clicks are
        // handled by the adapter listener.
        mTvBt.setOnClickListener(this);
        mHptvSaoMa.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 拍照
     *
     * @param existImages 已存在图片
     */
    private void goToCamera(ArrayList existImages, int maxCount) {
        // The picker opens only when camera, both storage permissions and audio recording are all
        // granted; otherwise the rationale dialog is shown with request code 1002 and the picker
        // is not opened on this call.
        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
            PhotoChooseUtils.choosePhoto(this, existImages, maxCount, true);
        } else
            AndPermissionUtils.showRationaleDialog(this, 1002, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 11 carries the picker's "select_result" path list. Every other code goes to
        // the scanner integration, which yields null when the result is not a scan.
        if (requestCode == 11) {
            //选照片（拍照回来）
            //返回结果
            if (resultCode == RESULT_OK) {
                // Both lists are cleared and rebuilt from the returned selection, so the result
                // replaces the previous photos rather than adding to them.
                mPicPathList.clear();
                mAppointmentKeyPicList.clear();
                mPicPathList.addAll(data.getStringArrayListExtra("select_result"));
                for (int i = 0; i < mPicPathList.size(); i++) {
                    AppointmentKeyPicBean appointmentKeyPicBean = new AppointmentKeyPicBean();
                    appointmentKeyPicBean.setPicUrl(mPicPathList.get(i));
                    appointmentKeyPicBean.setShowType(0);
                    appointmentKeyPicBean.setPicType(1);
                    mAppointmentKeyPicList.add(appointmentKeyPicBean);
                }
                // The placeholder is appended only when the selection is under PIC_MAX; at or
                // above it the grid shows photos alone. For example, an empty selection with
                // PIC_MAX 1 gives size 0, so one placeholder is added.
                if (mAppointmentKeyPicList.size() >= PIC_MAX) {
                    for (int i = 0; i < mAppointmentKeyPicList.size(); i++) {
                        if (mAppointmentKeyPicList.get(i).getPicType() == 0) {
                            mAppointmentKeyPicList.remove(i);
                            mAppointmentKeyPicGvAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    for (int i = 0; i < mAppointmentKeyPicList.size(); i++) {
                        if (mAppointmentKeyPicList.get(i).getPicType() == 0) {
                            mAppointmentKeyPicList.remove(i);
                            mAppointmentKeyPicGvAdapter.notifyDataSetChanged();
                        }
                    }
                    AppointmentKeyPicBean appointmentKeyPicBean = new AppointmentKeyPicBean();
                    appointmentKeyPicBean.setShowType(1);
                    appointmentKeyPicBean.setPicType(0);
                    mAppointmentKeyPicList.add(appointmentKeyPicBean);
                }
                mAppointmentKeyPicGvAdapter.notifyDataSetChanged();
            }
        } else {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                String ter = result.getContents();
                // Any non-empty scanned text is treated as the encrypted cabinet code and sent for
                // lookup; an empty or missing scan is ignored without a message.
                if (!MyStringUtil.isEmpty(ter)) {
                    getGuiHao(ter);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tracking call is repeated before each early return, so every click is tracked once
        // whichever branch ends it.
        switch (v.getId()) {
            case R.id.tv_appointment_key_bt:
                // Submitting needs a cabinet id, from the Intent or a scan, and a non-blank
                // location. Only then is the door state requested, and the actual save waits on
                // that reply.
                if (MyStringUtil.isEmpty(mTer)) {//柜号空
                    MyToast.showToastSHORT("请您先扫码开柜, 获取相关信息");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (MyStringUtil.isEmpty(mEtLocation.getText().toString().trim())) {//车辆位置空
                    MyToast.showToastSHORT("请填写您的车辆位置如：1号楼下E区11号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                getOpenStatus();
                break;
            case R.id.hptv_appointment_saoma://扫一扫
                // Scanning needs only the camera permission; without it the rationale dialog is
                // shown with request code 1005.
                if (AndPermission.hasPermission(this, Manifest.permission.CAMERA))
                    ZXingUtils.toScan(this);
                else
                    AndPermissionUtils.showRationaleDialog(this, 1005, Manifest.permission.CAMERA);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 获取柜号
     *
     * @param aesTer 扫码得到的内容
     */
    private void getGuiHao(String aesTer) {
        // Sends the scanned ciphertext with type "1". The loading dialog is opened after the puts,
        // so a JSON failure leaves no dialog open; otherwise onGetGuiHaoSuccess or
        // onGetGuiHaoError closes it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AESter", aesTer);//从二维码获取的密文
            jsonObject.put("type", "1");
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.getGuiHao(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开门
     */
    private void submitOpenDoor() {
        // Asks to open box mNumber of cabinet mTer, forwarding mType; reached from the confirm
        // popup after a successful lookup.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ter", mTer);
            jsonObject.put("cabinet", mNumber);
            jsonObject.put("type", mType);
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.submitOpenDoor(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存钥匙所在柜子信息
     */
    private void saveCunKeyInfo() {
        // Links the cabinet and box to the order under "cTakeArk" and "cTakeBox", the same keys
        // the Intent extras use; reached only after a door opens with type "1".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cOrderId", mOrderId);
            jsonObject.put("cTakeArk", mTer);
            jsonObject.put("cTakeBox", mNumber);
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.saveCunKeyInfo(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取柜门开关状态
     */
    private void getOpenStatus() {
        // Asks whether the box door is shut; onGetOpenStatusSuccess then decides whether the
        // location may be saved.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ter", mTer);
            jsonObject.put("cabinet", mNumber);
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.getOpenStatus(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存钥匙位置信息
     */
    private void saveKeyLoctaionInfo(boolean hasImg) {
        // On the image path the loading dialog is already showing from the save confirmation, so a
        // new one is opened only when there is no image; onSaveKeyLocationInfoSuccess or its error
        // callback closes it either way. The location text is sent as typed, without the trim the
        // submit check applies.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cOrderId", mOrderId);
            jsonObject.put("cParkRemark", mEtLocation.getText().toString());
            if (hasImg)
                jsonObject.put("cParkImg", mPicUrl);
            else
                LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.saveKeyLoctaionInfo(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片到阿里云
     */
    private void upDatePic() {
        // Uploads the chosen paths under "community/". The single-URL callback stores the address
        // and saves the location with it; on failure the dialog is closed and the user is asked to
        // check the network and upload again.
        AliYunOssUtils.sendImageToOss(mPicPathList, "community/", new AliYunOssUtils.OnCallbackListener() {
            @Override
            public void onFinish(String url) {
                mPicUrl = url;
                LogUtil.i("djm+oss", "==============" + mPicUrl);
                saveKeyLoctaionInfo(true);
            }

            @Override
            public void onFailure(ClientException clientExcepion, ServiceException e) {
                LoadDialogUtils.closeDialog();
                MyToast.showToastSHORT("图片上传失败，请检查网络环境后，重新上传");
            }

            @Override
            public void onFinish(String s, String s1, String s2) {
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * 获取柜号回调 成功
     */
    @Override
    public void onGetGuiHaoSuccess(String result) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A reply counts as success only with "status" 200; otherwise its "mes" text is shown
            // and the cabinet fields keep their previous values.
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                // Replaces any cabinet taken from the Intent with the scanned one, then lets the
                // user confirm in a popup before the door is opened.
                mTer = jsonObject.optString("ter");
                mNumber = jsonObject.optString("number");
                mAddress = jsonObject.optString("address");
                new QueRenKaiGuiPop(this, mTer, mNumber, mAddress, "未存钥匙", new QueRenKaiGuiPop.OnQueRenKaiGuiPopListener() {
                    @Override
                    public void onQueDing() {
                        submitOpenDoor();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取柜号回调 失败
     */
    @Override
    public void onGetGuiHaoError(Throwable throwable) {
        // A failed lookup only closes the loading dialog; no message is shown and the cabinet
        // fields are unchanged.
        LoadDialogUtils.closeDialog();
    }

    /**
     * 开门回调 成功
     */
    @Override
    public void onSubmitOpenDoorSuccess(String result) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                // After the door opens, the scan button is swapped for the cabinet info line, so
                // the screen now shows the cabinet in use.
                mHptvSaoMa.setVisibility(View.GONE);
                mTvGuiHaoInfo.setVisibility(View.VISIBLE);
                mTvGuiHaoInfo.setText("柜号: " + mTer + ", 箱号: " + mNumber + ", 地址: " + mAddress);
                MyToast.showToastSHORT(jsonObject.optString("mes"));
                // Only type "1" saves the box against the order; other types stop after showing
                // the cabinet.
                if (mType.equals("1")) {//保存存钥匙信息
                    saveCunKeyInfo();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开门回调 失败
     */
    @Override
    public void onSubmitOpenDoorError(Throwable throwable) {
        // A failed open only closes the dialog, and the cabinet fields from the lookup are kept.
        LoadDialogUtils.closeDialog();
    }

    /**
     * 存钥匙回调 成功
     */
    @Override
    public void onSaveCunKeyInfoSuccess(String result) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                // Reports result 132 with "MyEvaluateDetails" to the caller but leaves the screen
                // open, so the location can still be submitted.
                Intent intent = new Intent();
                intent.putExtra("MyEvaluateDetails", "成功");
                setResult(132, intent);
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 存钥匙回调 失败
     */
    @Override
    public void onSaveCunKeyInfoError(Throwable throwable) {
        // A failed box save only closes the dialog, without reporting a result to the caller.
        LoadDialogUtils.closeDialog();
    }

    /**
     * 获取柜门开关状态回调 成功
     */
    @Override
    public void onGetOpenStatusSuccess(Object result) {
        LoadDialogUtils.closeDialog();
        // Unlike the other callbacks, this reply arrives as a JSONObject and uses the key "State":
        // 1 means closed and offers to save, 0 means open and asks the user to close it, and any
        // other value does nothing.
        JSONObject jsonObject = (JSONObject) result;
        if (jsonObject.optInt("State") == 1) {//已关闭, 去保存信息
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("是否保存位置信息");

            alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int id) {
                    // With a photo, a loading dialog is shown and SendDataHandler is awaited
                    // first; its success starts the upload and its error only closes the dialog.
                    // Without a photo the location is saved directly.
                    if (mPicPathList.size() > 0) {
                        LoadDialogUtils.createLoadingDialog(MyAppointmentKeyActivity.this).show();
                        new SendDataHandler(MyAppointmentKeyActivity.this, new SendDataHandler.GetStsTokenListener() {
                            @Override
                            public void onSuccess() {
                                upDatePic();
                            }

                            @Override
                            public void onError() {
                                LoadDialogUtils.closeDialog();
                            }
                        });

                    } else {
                        saveKeyLoctaionInfo(false);
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                }
            });
            alert.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int id) {
                    //取消
                    SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                }
            });
            alert.show();
        } else if (jsonObject.optInt("State") == 0) {//未关闭, 提示关闭
            MyToast.showToastSHORT("请您先关闭柜门");
        }
    }

    /**
     * 获取柜门开关状态回调 失败
     */
    @Override
    public void onGetOpenStatusError(Throwable throwable) {
        // A failed status query only closes the dialog; pressing the button again repeats the
        // check.
        LoadDialogUtils.closeDialog();
    }

    /**
     * 保存位置信息回调 成功
     */
    @Override
    public void onSaveKeyLocationInfoSuccess(String result) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // On status 200 the caller gets result 132 with "MyEvaluateDetails" and the screen
            // closes; otherwise the server's "mes" is shown and the screen stays open for another
            // try.
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
                Intent intent = new Intent();
                intent.putExtra("MyEvaluateDetails", "成功");
                setResult(132, intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存位置信息回调 失败
     */
    @Override
    public void onSaveKeyLocationInfoError(Throwable throwable) {
        // Closes only the dialog, so the user can press the button again to restart from the door
        // check.
        LoadDialogUtils.closeDialog();
    }
}
