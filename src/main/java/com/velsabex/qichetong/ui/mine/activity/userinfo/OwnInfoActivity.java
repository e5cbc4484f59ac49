/*
 * Shows and edits the signed-in user's profile, filling each row from values kept in
 * SharedPreferencesUtil and sending the whole profile back through the presenter after any single
 * change. bindViews looks up the views, then calls setView and isApprove; onResume re-checks
 * verification and binding and requests member info, whose reply fills the delivery-address row.
 * Edits made in other screens come back through onActivityResult, where the pair of request code
 * and result code picks the branch. The payment-password, delivery-address and bank-card rows
 * first ask the presenter for a page URL, then open it in WebContentActivity under the title held
 * in mWebTitle. A local broadcast receiver is registered in processLogic and removed in onDestroy;
 * it refreshes the password label and the delivery address while the screen is alive.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bigkoo.pickerview.TimePickerView;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.userinfo.OwnInfoPresenter;
import com.velsabex.qichetong.ui.mine.view.userinfo.MembershipCardView;
import com.velsabex.qichetong.ui.publicmodule.activity.CityChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectedPickerView;
import com.velsabex.qichetong.ui.view.CircleImageView;
import com.velsabex.qichetong.update.view.StatusBarUtils;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.AliYunOssUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.userinfo.OwnInfoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Function:个人信息界面
 */

public class OwnInfoActivity extends BaseMvpActivity<OwnInfoPresenter> implements OwnInfoView, View.OnClickListener, ScreenAutoTracker {
    /**
     * Built at field initialisation with this activity. It remembers the path of the last photo it
     * prepared, and onActivityResult reads that path for request code 1 to show and upload a
     * camera picture.
     */
    private ImageCaptureManager mImageCaptureManager= new ImageCaptureManager(this);
    private ImageView mIvTop;//纯色背景图片
    private LinearLayout mLlTop;//个人信息顶部布局
    private LinearLayout mLlHead;//头像布局
    private TextView headPicTitle;//头像标题
    private CircleImageView headPic;//头像
    private LinearLayout mLlXinXi;//信息布局
    private LinearLayout mLlApprove;//实名认证布局
    private TextView approveTitle;//实名认证
    private HavePicTextView approveInfo;//实名认证信息
    private LinearLayout mLlName;//昵称布局
    private TextView nameTitle;//昵称标题
    private HavePicTextView mHptvName;//昵称
    private LinearLayout mLlPhone;//手机号布局
    private TextView mTvPhoneTitle;//手机号标题
    private HavePicTextView mHptvPhone;//手机号
    private LinearLayout mLlSex;//性别
    private TextView sexTitle;//性别标题
    private HavePicTextView mHptvSex;//性别
    private LinearLayout mLlBirthday;//出生日期布局
    private TextView birthdayTitle;//出生日期标题
    private HavePicTextView mHptvBirthday;//出生日期
    private LinearLayout mLlAddress;//地址布局
    private TextView addressTitle;//地址标题
    private HavePicTextView mHptvAddress;//地址
    private LinearLayout mLlShouHuoAddress;//收货地址
    private TextView mTvShouHuoAddressTitle;//收货地址标题
    private HavePicTextView mHptvShouHuoAddress;//收货地址
    private LinearLayout mLlPassWord;//支付密码布局
    private TextView mTvPassWordTitle;//支付密码标题
    private HavePicTextView mHptvPassWord;//支付密码
    private LinearLayout mLlBank;//银行卡布局
    private TextView mTvBankTitle;//银行卡标题
    private HavePicTextView mHptvBankTitle;//银行卡
    private LinearLayout mLlBind;//账数号绑定布局
    private TextView bindTitle;//绑定标题
    private HavePicTextView mHptvBind;//绑定信息
    private TextView memberCardView;//会员卡
    private LinearLayout introduceLayout;//简介布局
    private TextView introduceTitle;//简介标题
    private TextView mTvIntroduce;//简介信息
    private ImageView introduceRightBtn;//向右的图标
    /**
     * Remote avatar URL from the last successful upload, or null before one. sendData puts it
     * under "head", and org.json drops a key whose value is null, so "head" is left out of the
     * request until an upload has finished.
     */
    private String headUrl;
    /**
     * Picker position sent as "sex" by sendData: 0 for "男", 1 for "女". setView loads it from the
     * stored sex, and the picker replaces it.
     */
    private int sexType;//性別
    /**
     * Set by the click on a web-backed row just before getH5Url, and read when the URL reply
     * arrives. If two such rows are tapped before a reply comes back, both replies open under the
     * title of the row tapped last.
     */
    private String mWebTitle = "";
    /**
     * Null until processLogic runs registerReceiver; onDestroy checks for null so it does not
     * unregister a receiver that was never registered.
     */
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected OwnInfoPresenter createPresenter() {
        // sendData and isVerFiy also call this again to replace the presenter when it or its view
        // reference is null.
        return new OwnInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Every view looked up in bindViews must exist in this layout, or the casts and the setup
        // calls that follow will fail.
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void bindViews() {
        // Asks for dark status-bar icons, because the header above the content is made transparent
        // below.
        StatusBarUtils.StatusBarLightMode(this);
        initTitleBar();
        // A transparent header lets the solid top image (mIvTop) show behind the title.
        baseHeaderView.setBackgroundResource(R.color.transparent);
        commonTitle.setText("会员信息");
        // All lookups must finish before setView and isApprove run, since both methods dereference
        // these fields straight away.
        mIvTop = (ImageView) get(R.id.iv_user_info_top);
        mLlTop = (LinearLayout) get(R.id.ll_user_info_top);
        mLlHead = (LinearLayout) get(R.id.head_pic_layout);
        headPicTitle = (TextView) get(R.id.head_pic_title);
        headPic = (CircleImageView) get(R.id.head_pic);
        // Each row gets this activity as its click listener, and onClick tells the rows apart by
        // view id. memberCardView is wired later in setListener.
        mLlHead.setOnClickListener(this);
        mLlXinXi = (LinearLayout) get(R.id.ll_user_info_xinxi);
        mLlApprove = (LinearLayout) get(R.id.approve_layout);
        approveTitle = (TextView) get(R.id.approve_title);
        approveInfo = (HavePicTextView) get(R.id.approve_info);
        mLlApprove.setOnClickListener(this);
        mLlName = (LinearLayout) get(R.id.ll_user_name);
        nameTitle = (TextView) get(R.id.name_title);
        mHptvName = (HavePicTextView) get(R.id.hptv_user_name);
        mLlName.setOnClickListener(this);
        mLlPhone = (LinearLayout) get(R.id.ll_user_phone);
        mTvPhoneTitle = (TextView) get(R.id.tv_user_phone_title);
        mHptvPhone = (HavePicTextView) get(R.id.hptv_user_phone);
        mLlPhone.setOnClickListener(this);
        mLlSex = (LinearLayout) get(R.id.sex_layout);
        sexTitle = (TextView) get(R.id.sex_title);
        mHptvSex = (HavePicTextView) get(R.id.hptv_user_sex);
        mLlSex.setOnClickListener(this);
        mLlBirthday = (LinearLayout) get(R.id.birthday_layout);
        birthdayTitle = (TextView) get(R.id.birthday_title);
        mHptvBirthday = (HavePicTextView) get(R.id.hptv_user_birthday);
        mLlBirthday.setOnClickListener(this);
        mLlAddress = (LinearLayout) get(R.id.address_layout);
        addressTitle = (TextView) get(R.id.address_title);
        mHptvAddress = (HavePicTextView) get(R.id.hptv_user_address);
        mLlAddress.setOnClickListener(this);
        mLlShouHuoAddress = (LinearLayout) get(R.id.ll_user_info_shouhuo_address);
        mTvShouHuoAddressTitle = (TextView) get(R.id.tv_user_info_shouhuo_address_title);
        mHptvShouHuoAddress = (HavePicTextView) get(R.id.hptv_user_info_shouhuo_address);
        mLlShouHuoAddress.setOnClickListener(this);
        // Account binding row; its label and colour are set again on each onResume, so changes
        // made in the binding list screen show up on return.
        mLlBind = (LinearLayout) get(R.id.bind_layout);
        bindTitle = (TextView) get(R.id.bind_title);
        mHptvBind = (HavePicTextView) get(R.id.hptv_user_bind);
        mLlBind.setOnClickListener(this);
        memberCardView = (TextView) get(R.id.member_card_view);
        introduceLayout = (LinearLayout) get(R.id.introduce_layout);
        introduceTitle = (TextView) get(R.id.introduce_title);
        mTvIntroduce = (TextView) get(R.id.introduce);
        introduceRightBtn = (ImageView) get(R.id.introduce_right_btn);
        introduceLayout.setOnClickListener(this);
        mLlPassWord = (LinearLayout) get(R.id.ll_user_info_pay_password);
        mTvPassWordTitle = (TextView) get(R.id.tv_user_info_pay_password_title);
        mHptvPassWord = (HavePicTextView) get(R.id.hptv_user_info_pay_password);
        mLlPassWord.setOnClickListener(this);

        // Bank card row; its text starts empty and it opens a web page through getH5Url rather
        // than a native screen.
        mLlBank = (LinearLayout) get(R.id.ll_user_info_bank);
        mTvBankTitle = (TextView) get(R.id.tv_user_info_bank_title);
        mHptvBankTitle = (HavePicTextView) get(R.id.hptv_user_info_bank);
        mLlBank.setOnClickListener(this);

        // setView must come first: it fills the sex and birthday rows, and isApprove then decides
        // whether those rows stay clickable and whether their arrows show.
        setView();
        isApprove();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The receiver is registered here and unregistered in onDestroy, so broadcasts reach the
        // screen for its whole lifetime, including while it sits in the background.
        registerReceiver();
    }

    @Override
    protected void setListener() {
        memberCardView.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-run on every return to the screen, so verification done in the screen opened from the
        // approve row locks the sex and birthday rows as soon as the user comes back.
        isApprove();

        // Reads the stored bind flag twice, once for the label and once for its colour; both must
        // agree with the setup in setView.
        mHptvBind.setText(SharedPreferencesUtil.isBind(this) ? "已绑定" : "去绑定");
        mHptvBind.getTextView().setTextColor(getResources().getColor(SharedPreferencesUtil.isBind(this) ? R.color.color_ff333333 : R.color.color_ff999999));
        // Fetches member info again on each resume; only the default delivery address is taken
        // from the reply, in onGetMemberAllInfoNewsSuccess.
        getMemberAllInfoNews();

    }

    private void registerReceiver() {
        // Anonymous inner class, so it keeps a reference to this activity; onDestroy must
        // unregister it through the same LocalBroadcastManager instance.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Analytics hook that records the received broadcast before any handling.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                // A switch on a String throws NullPointerException when the action is null; only
                // the two actions added to the filter below are delivered here.
                switch (action) {
                    case "own_pay_pass_word_change":
                        Log.i("PAY_PASS_WORD", "OWN_PAY_PASS_WORD_CHANGE");
                        // The flag "1" means a payment password already exists, so the label
                        // offers to change it ("去修改"); any other value offers to set one ("去设置").
                        // setView uses the same rule.
                        mHptvPassWord.setText(SharedPreferencesUtil.getIsSetPayPwd().equals("1") ? "去修改" : "去设置");
                        break;
                    case "own_refresh_address_change":
                        Log.i("REFRESH_ADDRESS_CHANGE", "OWN_REFRESH_ADDRESS_CHANGE");
                        // The new delivery address is not in the broadcast, so the profile is
                        // requested again and the reply updates the row and the stored value.
                        getMemberAllInfoNews();
                        break;
                }
            }
        };
        // 建立Intent 的 IntentFilter
        IntentFilter intentFilter = new IntentFilter();
        // 为 IntentFilter 装载动作 Action
        intentFilter.addAction("own_pay_pass_word_change");
        // Only these two actions reach onReceive; a new action needs both a line here and a case
        // in the switch.
        intentFilter.addAction("own_refresh_address_change");
        // 注册 Receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // 注销本地Broadcast接收器
        if (mBroadcastReceiver != null) {
            // Unregistering before super.onDestroy stops local broadcasts from reaching views of a
            // destroyed activity.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * Asks the server whether the user is verified, sending the id that CommonUtil.CheckLogin
     * returns; the reply is handled in onIsVerfiySuccess.
     */
    private void isVerFiy(){
        JSONObject object = new JSONObject();
        try {
            object.put("userLogicid",CommonUtil.CheckLogin(this));
            // The presenter, or its view reference, can be missing here, so a fresh one is built
            // before the call instead of dereferencing null.
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.isVerfiy(this,object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * H5url
     * /pagesMy/pages/setPassword/setPassword
     * /pagesMy/pages/address/address“
     * /pagesMy/pages/bankCard/bankCard"
     */

    private void getH5Url(String page) {
        // Builds the request for a web page URL: both stored tokens, the user id, the fixed
        // strings "2" for platform and "1" for env, the page path, and the name and coordinates of
        // the stored default city. The reply goes to onGetAppointmentH5Success or
        // onGetAppointmentH5Error.
        JSONObject object = new JSONObject();
        try {
            object.put("token", SharedPreferencesUtil.getUserToken());
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            object.put("platform", "2");
            object.put("page", page);
            object.put("env", "1");
            // Strips every "市" from the city name, so "上海市" is sent as "上海"; the default city is
            // read again for each of the three fields.
            object.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市",""));
            object.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            object.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            object.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("getH5Url", object.toString());
        // This dialog is not kept in loadingDialog; both URL callbacks close it with the
        // no-argument closeDialog.
        LoadDialogUtils.createLoadingDialog(this);
        mvpPresenter.getAppointmentH5(object.toString());
    }

    private void getMemberAllInfoNews() {
        // Sends the user id with fixed values for the other four keys, two of them empty strings;
        // the reply feeds only the delivery-address row.
        JSONObject object = new JSONObject();
        try {
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            object.put("callVelsabex", "0");
            object.put("isNew", "2");
            object.put("carErpkey", "");
            object.put("version", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("getMemberAllInfoNews", object.toString());
        // Called from onResume and from the address-change broadcast, so a request can be in
        // flight while another starts; each reply simply overwrites the row.
        mvpPresenter.getMemberAllInfoNews(object.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches are chosen by result code first, then request code. Request 1 is shared by the
        // nickname editor (result 8) and the camera (RESULT_OK). Request 3 is shared by the intro
        // editor (result 8) and the city chooser (result 3).
        super.onActivityResult(requestCode, resultCode, data);
        // Result 8 carries edited text under "info". Request 1 puts it in the nickname row,
        // request 3 in the intro box, and in both cases the whole profile is then submitted.
        if (resultCode == 8) {
            //返回的信息
            if (requestCode == 1) {
                mHptvName.setText(data.getStringExtra("info"));
            } else if (requestCode == 3) {
                mTvIntroduce.setText(data.getStringExtra("info"));
            }
            // Kept in loadingDialog so that onUpdateUserInfoSuccess or onUpdateUserInfoError can
            // close this exact dialog.
            loadingDialog = LoadDialogUtils.createLoadingDialog(OwnInfoActivity.this, getString(R.string.submiting));
            sendData();
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request 11 is the photo picker started from the avatar row; the first chosen path is
            // shown at once as a local file, before any upload.
            if (requestCode == 11) {
                // 图片选择结果回调
                List<String> picList = PhotoChooseUtils.setPicData(data);
                //展示图片
                ImageLoaderUtils.headViewDisplayImage("file:///" + picList.get(0), headPic);
                loadingDialog = LoadDialogUtils.createLoadingDialog(OwnInfoActivity.this, getString(R.string.submiting));
                // The upload starts only after SendDataHandler reports success in getting its
                // token; on error the loading dialog is closed and the avatar keeps showing the
                // local picture.
                new SendDataHandler(this, new SendDataHandler.GetStsTokenListener() {
                    @Override
                    public void onSuccess() {
                        // Parses the same result intent again and uploads the chosen paths;
                        // headUrl and the profile submission follow in upLoadPic.
                        upLoadPic(PhotoChooseUtils.setPicData(data));
                    }

                    @Override
                    public void onError() {
                        LoadDialogUtils.closeDialog(loadingDialog);
                    }
                });
            }
            // Camera result: the capture manager's current path must be set, which happens when a
            // capture intent is built, as in showCameraAction.
            if (requestCode == 1 &&
                    mImageCaptureManager.getCurrentPhotoPath() != null) {
                //激励加载系统相册
                mImageCaptureManager.galleryAddPic();
                //设置头像显示
                ImageLoaderUtils.headViewDisplayImage("file:///" + mImageCaptureManager.getCurrentPhotoPath(), headPic);
                Log.i("content地址", "默认content地址：" + mImageCaptureManager.getCurrentPhotoPath());
                loadingDialog = LoadDialogUtils.createLoadingDialog(OwnInfoActivity.this, getString(R.string.submiting));
                //开始上传图片
                //获取到STS和上传地址对象
                new SendDataHandler(this, new SendDataHandler.GetStsTokenListener() {
                    @Override
                    public void onSuccess() {
                        // Wraps the single camera path in a list because upLoadPic takes a list,
                        // the same shape the picker branch passes.
                        List picList = new ArrayList();
                        picList.add(mImageCaptureManager.getCurrentPhotoPath());
                        upLoadPic(picList);
                    }

                    @Override
                    public void onError() {
                        LoadDialogUtils.closeDialog(loadingDialog);
                    }
                });
            }
        }

        // City chooser result: the chosen "cityName" replaces the area row and the whole profile
        // is submitted with a loading dialog.
        if (resultCode == 3) {
            if (requestCode == 3) {
                mHptvAddress.setText(data.getStringExtra("cityName"));
                loadingDialog = LoadDialogUtils.createLoadingDialog(OwnInfoActivity.this, getString(R.string.submiting));
                sendData();
            }

        } else if (requestCode == 115 && resultCode == 116) {
            mHptvPhone.setText(MyStringUtil.addEncryptionPhone(SharedPreferencesUtil.getUserPhone(this)));
        }
    }

    /**
     * Handler for request code 37, the same code checkPermission uses. It opens the settings
     * dialog only when a denied permission is set to "always deny"; a plain denial does nothing.
     */
    @PermissionNo(37)
    private void getReadPhoneStateDefeated(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermissionUtils.showDefaultSettingDialog(this, 37);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Every branch ends with the analytics call below the switch; ids with no case, such as
        // the phone row, do nothing apart from that call.
        switch (v.getId()) {
            case R.id.address_layout://地址
                intent = new Intent(this, CityChooseActivity.class);
                // Passes the current area text so the chooser can start from it. isSaveCity false
                // appears to keep the choice from replacing the stored default city, judging by
                // the flag name.
                intent.putExtra("cityName", "" + mHptvAddress.getTextView().getText().toString());
                intent.putExtra("isSaveCity", false);
                startActivityForResult(intent, 3);
                break;
            case R.id.approve_layout://实名认证
                intent = new Intent();
                // Verified users see their stored identity details; others are sent to the
                // verification form. onResume redraws the row on return.
                if(SharedPreferencesUtil.isVerfiy(this)){
                    intent.setClass(this, UserRealNameInfoActivity.class);
                    intent.putExtra("title","实名信息");
                }else{
                    intent.setClass(this, RealNameApproveActivity.class);
                    intent.putExtra("title",getResources().getString(R.string.approve_name));
                }
                startActivity(intent);
                break;
            case R.id.bind_layout: //绑定账数号
                intent = new Intent(this, BindAccountNumberListActivity.class);
                intent.putExtra("title", getResources().getString(R.string.bind_account_number));
                startActivity(intent);
                break;
            case R.id.birthday_layout://出生日期
                // The picked date goes through DateUtils.getTime into the birthday row and the
                // profile is submitted straight away; this branch opens no loading dialog of its
                // own.
                SelectUtils.showBirthDayView(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = DateUtils.getTime(date);
                        mHptvBirthday.setText(time);
                        sendData();
                    }
                });
                break;
            case R.id.head_pic_layout://更换头像
                // Opens the picker only if all three permissions are already held. Otherwise
                // checkPermission shows an explanation dialog and returns false, and the user must
                // tap the avatar again once access is granted.
                if (checkPermission(this, "是否准备开始申请相机和读写权限", "您好,权限用于更换头像,进行相机拍照和获取本地图片路径进行上传到服务器来修改头像，如果拒绝权限,将无法更换头像")) {
                    // The picker's result comes back under request code 11, handled in
                    // onActivityResult.
                    PhotoChooseUtils.choosePictureSelector(this, 1, 11);
                }
                break;
            case R.id.introduce_layout://简介
                intent = new Intent(this, EdittextOwnActivity.class);
                // Type "3" with request code 3 marks the intro edit; the text is sent back with
                // result 8 and reaches mTvIntroduce.
                intent.putExtra("type", "3");
                intent.putExtra("info", mTvIntroduce.getText().toString());
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_user_info_shouhuo_address://收货地址
                mWebTitle = "收货地址";
                // Remembers the title first, because the page opens only when the URL reply
                // arrives.
                getH5Url("/pagesMy/pages/address/address");
                break;
            case R.id.ll_user_info_pay_password://支付密码

                mWebTitle = "设置密码";
                // The stored payment-password flag picks the page: "1" opens the edit page,
                // anything else the set-up page, matching the row label.
                getH5Url(SharedPreferencesUtil.getIsSetPayPwd().equals("1") ? "/pagesMy/pages/setPassword/editPassword" : "/pagesMy/pages/setPassword/setPassword");
                break;
            case R.id.ll_user_info_bank://银行卡
                mWebTitle = "银行卡";
                getH5Url("/pagesMy/pages/bankCard/bankCard");
                break;
            case R.id.ll_user_name://昵称
                intent = new Intent(this, EdittextOwnActivity.class);
                // Type "1" with request code 1 marks the nickname edit; the current nickname is
                // passed under "info" as the starting text.
                intent.putExtra("type", "1");
                intent.putExtra("info", mHptvName.getTextView().getText().toString());
                startActivityForResult(intent, 1);
                break;
            case R.id.member_card_view://展示会员信息
                // The card view is built and not stored; whatever it shows is handled inside
                // MembershipCardView.
                new MembershipCardView(this);
                break;
            case R.id.sex_layout://性别
                // The order of this array sets the meaning of the position stored in sexType, so
                // it must match the 0/1 mapping used in setView.
                String[] sexes = {"男", "女"};
                new SelectedPickerView(this, sexes, "选择性别", new SelectedPickerView.OnClickListener() {
                    @Override
                    public void onSelect(String info, int position) {
                        mHptvSex.setText(info);
                        sexType = position;
                        // Opens a loading dialog before submitting; the update callbacks close it.
                        loadingDialog = LoadDialogUtils.createLoadingDialog(OwnInfoActivity.this, getString(R.string.submiting));
                        sendData();

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
         // Runs after every click, whichever branch ran, so analytics records taps on rows that do
         // nothing as well.
         SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private void showCameraAction() {
        //跳转到系统照相机
        try {
            // dispatchTakePictureIntent prepares the output file and records its path, which the
            // request-1 branch of onActivityResult reads later; an IOException here shows a short
            // toast instead.
            Intent cameraIntent = mImageCaptureManager.dispatchTakePictureIntent();
            startActivityForResult(cameraIntent, 1);
        } catch (IOException e) {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * 权限校验
     *
     * @param activity    执行申请权限的Activity
     * @param title       对话框标题
     * @param description 描述
     * @return true已经获取权限
     */
    public static boolean checkPermission(final Activity activity, String title, String description) {
        // Below API 23 permissions are granted at install time, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= 23) {
            // Collects only the permissions not yet granted; the checks use the application
            // context, so the activity is needed only for the dialog and the request.
            final List<String> permissions = new ArrayList<>();
            //检测是否拥有相机权限
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            //检测是否拥有写的权限
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            //检测是否拥有读的权限
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            //有权限没有通过，需要申请
            if (permissions.size() != 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title);
                builder.setMessage(description);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list holds at least one entry here, so toArray gives an array sized
                        // to the list; with camera and write storage missing it holds those two.
                        String[] permissionsArray = permissions.toArray(new String[1]) ;
                        // Code 37 links the system result to the @PermissionNo(37) and
                        // @PermissionYes(37) handlers in this class.
                        ActivityCompat.requestPermissions(activity, permissionsArray, 37);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
     * 上传头像
     *
     * @param picList
     */
    private void upLoadPic(List picList) {
        // Uploads under the "user/" prefix. The single-URL callback stores headUrl, swaps the
        // local preview for the remote image and submits the profile. The three-URL callback does
        // nothing here, and a failure only closes the loading dialog.
        AliYunOssUtils.sendImageToOss(picList, "user/", new AliYunOssUtils.OnCallbackListener() {
            @Override
            public void onFinish(String response) {
                headUrl = response;
                ImageLoaderUtils.headViewDisplayImage(headUrl, headPic);
                sendData();
            }

            @Override
            public void onFinish(String url1, String url2, String url3) {

            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException) {
                LoadDialogUtils.closeDialog(loadingDialog);
            }
        });

    }

    /*************************接口方法******************************/

    /**
     * 发送用户信息
     */
    private void sendData() {


        // Rebuilds the full profile from what the rows show right now, so every change resends all
        // fields; picking a new birthday, for example, also resends the name, area, intro and sex
        // shown at that moment.
        JSONObject object = new JSONObject();
        try {
            // user_logicid comes from CommonUtil.CheckLogin rather than the stored id that the
            // other requests use.
            object.put("user_logicid", CommonUtil.CheckLogin(this));
            object.put("name", mHptvName.getTextView().getText().toString());
            // truename is never edited here; it is the stored verified name, sent back as it is.
            object.put("truename", SharedPreferencesUtil.getAppName(this));
            object.put("head", headUrl);
            // This is the picker position, not the label. It starts from the stored sex, so saving
            // another field keeps it; with no stored sex it is 0.
            object.put("sex", sexType);
            object.put("birthday", mHptvBirthday.getTextView().getText().toString());
            object.put("area", mHptvAddress.getTextView().getText().toString());
            object.put("introduce", mTvIntroduce.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Guards against a presenter or view reference that is missing before the request; the
        // reply goes to onUpdateUserInfoSuccess or onUpdateUserInfoError.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.updateUserInfo(this, object.toString());
    }

    private void isApprove() {
        // Verified users get a masked name in the label, and the sex and birthday rows are locked:
        // not clickable and with no arrow. Otherwise the "去认证" prompt and both rows are editable.
        if (SharedPreferencesUtil.isVerfiy(this)) {//已认证
            approveInfo.setText("已实名 (" + MyStringUtil.addEncryptionName(SharedPreferencesUtil.getAppName(this)) + ")");
            approveInfo.getTextView().setTextColor(getResources().getColor(R.color.color_ff333333));
            // setClickable(false) stops the row's click listener from firing, so the sex picker
            // and birthday picker cannot open after verification.
            mLlSex.setClickable(false);
            mHptvSex.getImageView().setVisibility(View.GONE);
            mLlBirthday.setClickable(false);
            mHptvBirthday.getImageView().setVisibility(View.GONE);
        } else {
            approveInfo.setText("去认证");
            approveInfo.getTextView().setTextColor(getResources().getColor(R.color.color_7F9FEF));
            mLlSex.setClickable(true);
            mHptvSex.getImageView().setVisibility(View.VISIBLE);
            mLlBirthday.setClickable(true);
            mHptvBirthday.getImageView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控件适应
     */
    private void setView() {

        // Sizes, margins, text sizes and colours are passed straight to ViewSizeUtil. Each value
        // row repeats one pattern: title style, a value view with width 0 and 1.0F, a right arrow,
        // right alignment, and then the stored value.
        ViewSizeUtil.configViewInRelativeLayout(mIvTop, ViewGroup.LayoutParams.MATCH_PARENT, 614, new int[]{0, 0, 0, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 50, 0, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInLinearLayout(mLlHead, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 40}, null);
        ViewSizeUtil.configViewInLinearLayout(headPic, 134, 134, new int[]{0, 0, 0, 0}, null);
        // Shows the stored avatar URL at start-up; a new upload replaces it through upLoadPic.
        ImageLoaderUtils.headViewDisplayImage(SharedPreferencesUtil.getUserHeadUrl(), headPic);
        ViewSizeUtil.configViewInLinearLayout(headPicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 0}, null, 24, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mLlXinXi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, new int[]{28, 0, 28, 0});
        ViewSizeUtil.configViewInLinearLayout(approveTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(approveInfo, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null);
        approveInfo.setMarginSize(10);
        approveInfo.setView(HavePicTextView.PicType.Right, 12, 20, 26, R.color.color_7F9FEF);
        approveInfo.setImageResource(R.drawable.icon_new_gray_right);
        approveInfo.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);


        ViewSizeUtil.configViewInLinearLayout(nameTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvName, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null);
        mHptvName.setMarginSize(10);
        mHptvName.setView(HavePicTextView.PicType.Right, 12, 20, 26, R.color.color_ff333333);
        mHptvName.setImageResource(R.drawable.icon_new_gray_right);
        mHptvName.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Starting texts come from storage; sendData later reads these same rows, so whatever they
        // hold is what gets submitted.
        mHptvName.setText(SharedPreferencesUtil.getUserName());


        ViewSizeUtil.configViewInLinearLayout(mTvPhoneTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvPhone, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null);
        mHptvPhone.setMarginSize(10);
        mHptvPhone.setView(HavePicTextView.PicType.Right, 12, 20, 26, R.color.color_ff333333);
        mHptvPhone.setImageResource(R.drawable.icon_new_gray_right);
        mHptvPhone.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // The phone number is shown masked by addEncryptionPhone and its arrow is hidden, since
        // the row opens no editor here.
        mHptvPhone.setText(MyStringUtil.addEncryptionPhone(SharedPreferencesUtil.getUserPhone()));
        mHptvPhone.getImageView().setVisibility(View.GONE);

        ViewSizeUtil.configViewInLinearLayout(sexTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvSex, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null);
        mHptvSex.setMarginSize(10);
        mHptvSex.setView(HavePicTextView.PicType.Right, 12, 20, 26, R.color.color_ff333333);
        mHptvSex.setImageResource(R.drawable.icon_new_gray_right);
        mHptvSex.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // An empty stored sex leaves the text empty so that the "请选择" hint set below shows.
        mHptvSex.setText(MyStringUtil.isEmpty(SharedPreferencesUtil.getUserSex()) ? "" : SharedPreferencesUtil.getUserSex());
        sexType = "女".equals(SharedPreferencesUtil.getUserSex()) ? 1 : 0;
        mHptvSex.getTextView().setHintTextColor(getResources().getColor(R.color.color_ff999999));
        mHptvSex.getTextView().setHint("请选择");
        mHptvSex.getTextView().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(birthdayTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvBirthday, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null);
        mHptvBirthday.setMarginSize(10);
        mHptvBirthday.setView(HavePicTextView.PicType.Right, 12, 20, 26, R.color.color_ff333333);
        mHptvBirthday.setImageResource(R.drawable.icon_new_gray_right);
        mHptvBirthday.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Same empty-to-hint rule as sex; the birthday text shown here is submitted unchanged
        // unless the picker replaces it.
        mHptvBirthday.setText(MyStringUtil.isEmpty(SharedPreferencesUtil.getUserBirthday()) ? "" : SharedPreferencesUtil.getUserBirthday());
        mHptvBirthday.getTextView().setHintTextColor(getResources().getColor(R.color.color_ff999999));
        mHptvBirthday.getTextView().setHint("请选择");
        mHptvBirthday.getTextView().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);


        ViewSizeUtil.configViewInLinearLayout(addressTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvAddress, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null);
        mHptvAddress.setMarginSize(10);
        mHptvAddress.setView(HavePicTextView.PicType.Right, 12, 20, 26, R.color.color_ff333333);
        mHptvAddress.setImageResource(R.drawable.icon_new_gray_right);
        mHptvAddress.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mHptvAddress.setText(MyStringUtil.isEmpty(SharedPreferencesUtil.getUserArea()) ? "" : SharedPreferencesUtil.getUserArea());
        mHptvAddress.getTextView().setHintTextColor(getResources().getColor(R.color.color_ff999999));
        mHptvAddress.getTextView().setHint("请选择");
        mHptvAddress.getTextView().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(mTvShouHuoAddressTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvShouHuoAddress, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null);
        mHptvShouHuoAddress.setMarginSize(10);
        mHptvShouHuoAddress.setView(HavePicTextView.PicType.Right, 12, 20, 26, R.color.color_ff333333);
        mHptvShouHuoAddress.setImageResource(R.drawable.icon_new_gray_right);
        mHptvShouHuoAddress.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Starts from the stored delivery address; onGetMemberAllInfoNewsSuccess overwrites both
        // the stored value and this row after each fetch.
        mHptvShouHuoAddress.setText(MyStringUtil.isEmpty(SharedPreferencesUtil.getDefaultDeliveryAddress()) ? "" : SharedPreferencesUtil.getDefaultDeliveryAddress());
        mHptvShouHuoAddress.getTextView().setHintTextColor(getResources().getColor(R.color.color_ff999999));
        mHptvShouHuoAddress.getTextView().setHint("请选择收货地址");
        mHptvShouHuoAddress.getTextView().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(bindTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvBind, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null);
        mHptvBind.setMarginSize(10);
        // Text colour depends on the stored bind flag: dark when bound, grey otherwise. onResume
        // recolours it the same way.
        mHptvBind.setView(HavePicTextView.PicType.Right, 12, 20, 26, SharedPreferencesUtil.isBind(OwnInfoActivity.this) ? R.color.color_ff333333 : R.color.color_ff999999);
        mHptvBind.setImageResource(R.drawable.icon_new_gray_right);
        mHptvBind.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mHptvBind.setText(SharedPreferencesUtil.isBind(OwnInfoActivity.this) ? "已绑定" : "去绑定");

        ViewSizeUtil.configViewInLinearLayout(mTvPassWordTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvPassWord, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null);
        mHptvPassWord.setMarginSize(10);
        mHptvPassWord.setView(HavePicTextView.PicType.Right, 12, 20, 26, SharedPreferencesUtil.isBind(OwnInfoActivity.this) ? R.color.color_ff333333 : R.color.color_ff999999);
        mHptvPassWord.setImageResource(R.drawable.icon_new_gray_right);
        mHptvPassWord.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Same "1" rule as the receiver: "去修改" when a payment password exists, "去设置" otherwise.
        mHptvPassWord.setText(SharedPreferencesUtil.getIsSetPayPwd().equals("1") ? "去修改" : "去设置");


        ViewSizeUtil.configViewInLinearLayout(mTvBankTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvBankTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null);
        mHptvBankTitle.setMarginSize(10);
        mHptvBankTitle.setView(HavePicTextView.PicType.Right, 12, 20, 26, SharedPreferencesUtil.isBind(OwnInfoActivity.this) ? R.color.color_ff333333 : R.color.color_ff999999);
        mHptvBankTitle.setImageResource(R.drawable.icon_new_gray_right);
        mHptvBankTitle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // No bank card text is loaded; the row only leads to the bank card page.
        mHptvBankTitle.setText("");

        ViewSizeUtil.configViewInLinearLayout(introduceLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, new int[]{28, 0, 28, 0});
        ViewSizeUtil.configViewInLinearLayout(introduceTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(introduceRightBtn, 12, 20);
        ViewSizeUtil.configViewInLinearLayout(mTvIntroduce, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, null, 26, R.color.color_ff333333);
        // Prefixing "" turns the stored intro into a String before it is set as the text.
        mTvIntroduce.setText("" + SharedPreferencesUtil.getUserIntroduce(this));
        mTvIntroduce.setHintTextColor(getResources().getColor(R.color.color_ff999999));
        mTvIntroduce.setHint("编辑个性简介，让大家更好的认识你");
        // At least four lines keep the intro box tall enough even when the text is empty and only
        // the hint shows.
        mTvIntroduce.setMinLines(4);
        mTvIntroduce.setGravity(Gravity.LEFT | Gravity.TOP);


        ViewSizeUtil.configViewInLinearLayout(memberCardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{28, 28, 28, 28}, 30, R.color.color_000000);
        // Puts a 44 by 44 QR icon on the right of the member card text through
        // MyToolsUtil.getDrawable.
        memberCardView.setCompoundDrawables(null, null, MyToolsUtil.getDrawable(R.drawable.icon_qr_code_black, 44, 44), null);
    }


    @Override
    public void onUpdateUserInfoSuccess(String response) {
        // Closes the dialog held in loadingDialog, then shows the server's "mes" text whatever the
        // status was.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(response);
            object.optInt("status");
            ToastUtils.showToast(object.optString("mes"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateUserInfoError() {
        // Only closes the dialog; the rows keep the edited values even though they were not saved.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onIsVerfiySuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Acts only when status is 200 and isVerfiy is 1. It announces the login-status change
            // locally, stores the returned appName and redraws the approve row with the masked
            // name.
            if(jsonObject.optInt("status")==200){
                if(jsonObject.optInt("isVerfiy")==1){
                    Intent intent = new Intent(getString(R.string.login_status_changed));
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    SharedPreferencesUtil.saveAppName(this,jsonObject.optString("appName"));
                    approveInfo.setText("已认证 (" + MyStringUtil.addEncryptionName(SharedPreferencesUtil.getAppName(this)) + ")");
                    approveInfo.getTextView().setTextColor(getResources().getColor(R.color.color_ff333333));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIsVerfiyError() {

    }

    @Override
    public void onGetAppointmentH5Success(String response) {
        // Closes the no-argument dialog opened in getH5Url. A status other than 200 shows the
        // server message and opens nothing.
        LoadDialogUtils.closeDialog();
        try {

            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
                return;
            }
            String url = jsonObject.optString("url");
            Intent intent = new Intent(this, WebContentActivity.class);
            intent.putExtra("title", mWebTitle);
            intent.putExtra("url", url);
            // titleGone is passed as true together with the title taken from mWebTitle; how it is
            // used is up to WebContentActivity.
            intent.putExtra("titleGone", true);
            switch (mWebTitle) {
                case "设置密码":
                    break;
                case "银行卡":
                    break;
            }

            startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Error(Throwable e) {
        // Only closes the loading dialog; no page opens and no message is shown.
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetMemberAllInfoNewsSuccess(String response) {
        try {

            // A status other than 200 shows "mes" and returns. Otherwise
            // data.user.defaultDeliveryAddress is saved to storage and shown, so the next setView
            // starts from it.
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
                return;
            }
            JSONObject dataObject = jsonObject.optJSONObject("data");
            JSONObject userObject = dataObject.optJSONObject("user");
            String defaultShipAddress = userObject.optString("defaultDeliveryAddress");
            // optString returns an empty string when the key is absent, so a missing address
            // clears both the stored value and the row.
            SharedPreferencesUtil.setDefaultDeliveryAddress(defaultShipAddress);
            mHptvShouHuoAddress.setText(defaultShipAddress);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMemberAllInfoNewsError(Throwable e) {

    }

    @PermissionYes(37)
    private void getReadPhoneStateSucceed(List<String> permissions) {

    }

    @Override
    public String getScreenUrl() {
        // Screen name reported to the analytics tracker for this page.
        return "OwnInfoActivity";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Fixed page properties for analytics: platform "2", module "个人信息" and business module
        // "我的".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("$platform", "2");
        jsonObject.put("$module", "个人信息");
        jsonObject.put("$module_biz", "我的");
        return jsonObject;
    }
}
