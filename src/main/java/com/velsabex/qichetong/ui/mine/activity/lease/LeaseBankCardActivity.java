/*
 * Runs the bank-card step of a lease application: it fills the account name and reserved phone
 * from intent extras, lets the user photograph or pick a card image, and fills the bank and card
 * number from the server's recognition of that image. The image path is picker result, then STS
 * token, then OSS upload, then the presenter call, then the success callback; loadingDialog stays
 * open across all of these steps. The Next button checks the required fields and passes both the
 * incoming extras and the entered card data to LeaseBankCardInfoActivity. A one-second Timer
 * drives the SMS code button countdown through the shared mCount field.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.foamtrace.photopicker.SelectModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.lease.LeaseBankCardPresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleEditView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.photo.album.PhotoPickerIntent;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.AliYunOssUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseBankCardView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter handles the recognition request and reports back through the LeaseBankCardView
 * callbacks that this class implements; all view clicks route through onClick.
 */
public class LeaseBankCardActivity extends BaseMvpActivity<LeaseBankCardPresenter> implements LeaseBankCardView, View.OnClickListener {

    private LinearLayout mLlTop;
    private HaveTitleEditView mHtedName;
    private HaveTitleEditView mHtedKaiHu;
    private HaveTitleEditView mHtedNum;
    private HaveTitleEditView mHtedPhone;
    private TextView mTvBt;
    /**
     * Parsed in bindViews from the "dataIdCardObject" extra; setView reads "name" from it right
     * away, so that extra must hold valid JSON.
     */
    private JSONObject mDataObject;
    private HavePicTextView mHptvAdd;
    private LinearLayout mLlAdd;
    private ImageView mIvAdd;
    private TextView mTvAdd;
    private LinearLayout mLlBottom;
    /**
     * Holds the "data" object of the last successful recognition response.
     */
    private JSONObject mBankDataObject;
    private HaveTitleEditView mHtedCode;
    /**
     * Fields that checkEmpty requires, in insertion order: bank, card number, phone, code. Because
     * of this order, the first empty one in this sequence decides which toast appears.
     */
    private List<HaveTitleEditView> mHtetList = new LinkedList<>();
    private TextView mTvCodeBt;
    /**
     * Seconds left on the SMS countdown. A value of 0 means no countdown is running, and a new
     * Timer starts only in that state.
     */
    private int mCount = 0;
    private Timer mTimer;
    /**
     * OSS URL of the uploaded card image. It stays null until an upload finishes and is forwarded
     * as "bankPicUrl".
     */
    private String mPicUrl;

    @Override
    protected LeaseBankCardPresenter createPresenter() {
        // Also called again from uploadIdCardPng when the current presenter or its view has been
        // cleared.
        return new LeaseBankCardPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_bank_card);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Every view used here is looked up in bindViews, so that method must run before this one.
        mIvAdd.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvBt.setOnClickListener(this);
        mTvCodeBt.setOnClickListener(this);
        // Hides the keyboard once the phone field reaches 11 characters, which is the same limit
        // as its LengthFilter, so this fires on the last digit.
        mHtedPhone.getContentView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11) {
                    // peekDecorView returns null before the window decor exists, so the keyboard
                    // is hidden only when there is a window token.
                    View views = getWindow().peekDecorView();
                    if (views != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(views.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mHtedCode.getContentView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 6 matches the LengthFilter set on the code field in setView.
                if (s.length() == 6) {
                    View views = getWindow().peekDecorView();
                    if (views != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(views.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void bindViews() {
        BaseApplication.getInstance().addActivity(this);
        try {
            // A JSONException is only logged, which leaves mDataObject null.
            mDataObject = new JSONObject(getIntent().getStringExtra("dataIdCardObject"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.initNewAllTitleBar();
        commonTitle.setText("绑定银行卡");

        mLlTop = (LinearLayout) get(R.id.ll_lease_bank_card_top);
        mLlBottom = (LinearLayout) get(R.id.ll_lease_bank_card_bottom);
        mHtedName = (HaveTitleEditView) get(R.id.hted_lease_bank_card_name);
        mHtedKaiHu = (HaveTitleEditView) get(R.id.hted_lease_bank_card_kaihu);
        mHtedNum = (HaveTitleEditView) get(R.id.hted_lease_bank_card_num);
        mHtedPhone = (HaveTitleEditView) get(R.id.hted_lease_bank_card_phone);
        mTvBt = (TextView) get(R.id.tv_lease_bank_card_bt);
        mHptvAdd = (HavePicTextView) get(R.id.hptv_lease_bank_card_add);
        mLlAdd = (LinearLayout) get(R.id.ll_lease_bank_card_add);
        mIvAdd = (ImageView) get(R.id.iv_lease_bank_card_add);
        mTvAdd = (TextView) get(R.id.tv_lease_bank_card_add);
        mHtedCode = (HaveTitleEditView) get(R.id.hted_lease_bank_card_code);
        mTvCodeBt = (TextView) get(R.id.tv_lease_bank_card_code_bt);


        // setView configures the views found just above, so it must come after these lookups.
        setView();
        ViewInitUtil.getFocus(commonTitle);
    }

    private void setView() {

        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 40, 20, 12}, null);

        ViewSizeUtil.configViewInLinearLayout(mHptvAdd, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 40, 24, 52}, null);
        mHptvAdd.setMarginSize(22);
        mHptvAdd.setView(HavePicTextView.PicType.Left, 8, 8, 28, R.color.color_ff484848);
        TextUtils.textBold(mHptvAdd.getTextView());
        mHptvAdd.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvAdd.setText("请绑定银行卡");

        ViewSizeUtil.configViewInLinearLayout(mLlAdd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{140, 0, 140, 52}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvAdd, ViewGroup.LayoutParams.MATCH_PARENT, 246, new int[]{0, 0, 0, 34}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvAdd, ViewGroup.LayoutParams.MATCH_PARENT, 56, new int[]{10, 0, 10, 0}, null, 20, R.color.color_FFFFFF);
        TextUtils.textBold(mTvAdd);
        mTvAdd.setGravity(Gravity.CENTER);


        ViewSizeUtil.configViewInLinearLayout(mLlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 12}, null);

        // The name field is read-only and filled from the ID-card data. Because it is not
        // editable, checkEmpty does not check it.
        setContentView(mHtedName, "账户名称　　　", "上", false);
        // optString yields an empty string when the ID-card object has no "name" key.
        mHtedName.setContentText(mDataObject.optString("name"));//正面身份证为name
        setContentView(mHtedKaiHu, "开户银行　　　", "中", false);
        // The bank field is read-only, so setContentView does not add it. It is added here so
        // checkEmpty still requires it, and only a successful recognition fills it.
        mHtetList.add(mHtedKaiHu);
        // Editable fields passed with true are added to mHtetList inside setContentView.
        setContentView(mHtedNum, "银行账号　　　", "中", true);
        mHtedNum.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);
        setContentView(mHtedPhone, "银行卡预留电话", "中", true);
        mHtedPhone.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mHtedPhone.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);
        // When "xieZhu" is set, the phone comes from the stored user phone; otherwise it comes
        // from the "phone" extra.
        if (getIntent().getBooleanExtra("xieZhu", false)) {
            mHtedPhone.setContentText(SharedPreferencesUtil.getUserPhone(this));
        } else {
            mHtedPhone.setContentText(getIntent().getStringExtra("phone"));
        }
        // An empty type takes the fallback branch of setContentView: zero width with weight 1, so
        // the code field shares its row with mTvCodeBt.
        setContentView(mHtedCode, "验证码　　　　", "", true);
        mHtedCode.getContentView().setHint("请输入验证码");
        mHtedCode.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mHtedCode.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);

        ViewSizeUtil.configViewInLinearLayout(mTvCodeBt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 32, 60}, new int[]{18, 12, 18, 12}, 20, R.color.color_FFFFFF);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, 400, 100, new int[]{20, 25, 20, 40}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);

    }

    public boolean checkEmpty() {
        for (int i = 0; i < mHtetList.size(); i++) {
            if (MyStringUtil.isEmpty(mHtetList.get(i).getContentText())) {
                MyToast.showToastSHORT("请输入" + mHtetList.get(i).getTitleView().getText().toString());
                return true;
            }
        }
        return false;
    }

    /**
     * Lays out one titled field. The type chooses the margins ("上" top, "中" middle, "下" bottom,
     * anything else fills the row by weight), and isCanInput chooses the background, hint and
     * whether the field joins mHtetList. Its parameters differ from the Activity's setContentView,
     * so the two do not clash.
     */
    private void setContentView(HaveTitleEditView htet, String title, String type, boolean isCanInput) {
        if (type.equals("上")) {
            ViewSizeUtil.configViewInLinearLayout(htet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32, 50, 32, 30}, null);
        } else if (type.equals("中")) {
            ViewSizeUtil.configViewInLinearLayout(htet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32, 0, 32, 30}, null);
        } else if (type.equals("下")) {
            ViewSizeUtil.configViewInLinearLayout(htet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32, 0, 32, 50}, null);
        } else {
            // This width of 0 with weight 1.0F lets the field take whatever space is left beside
            // any sibling in the same LinearLayout.
            ViewSizeUtil.configViewInLinearLayout(htet, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{32, 0, 0, 0}, null);
        }

        ViewSizeUtil.configViewInLinearLayout(htet.getTitleView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 20, 0}, null, 26, R.color.color_ff484848);
        TextUtils.textBold(htet.getTitleView());

        ViewSizeUtil.configViewInLinearLayout(htet.getContentView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{20, 8, 20, 8}, 26, R.color.color_ff484848);
        if (isCanInput) {
            htet.getContentView().setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
            htet.setCanInput(isCanInput);
            // The hint reuses the padded title, so it carries the same trailing full-width spaces.
            htet.getContentView().setHint("请绑定" + title);
            mHtetList.add(htet);
        } else {
            htet.getContentView().setBackgroundResource(R.drawable.tab_33e3e3e3_all_2dp);
            htet.setCanInput(isCanInput);
        }
        htet.setTitleText("" + title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_lease_bank_card_add:
            case R.id.tv_lease_bank_card_add:
                // Type 2 asks for storage permissions. When any of them is missing, a dialog is
                // shown and nothing is opened, so the user has to tap again after granting.
                if (checkPermission(this, 2, "是否准备开始申请读写权限", "您好,权限用于银行卡图片,获取本地图片路径进行上传到服务器来识别银行卡，如果拒绝权限,将无法识别银行卡")) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(LeaseBankCardActivity.this);
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true); // 是否显示拍照
                    // Request code 11 is the code that onActivityResult handles.
                    startActivityForResult(intent, 11);
                }
                break;
            case R.id.tv_lease_bank_card_bt:
                // Proceeds only when every field in mHtetList has text. The card photo is not
                // checked here.
                if (!checkEmpty()) {
                    Intent intent = new Intent(this, LeaseBankCardInfoActivity.class);
                    intent.putExtra("type", 1);

                    // These extras are copied unchanged from the incoming intent, so the next
                    // screen receives the same application data this screen was started with.
                    intent.putExtra("dataIdCardObject", getIntent().getStringExtra("dataIdCardObject"));//个人信息
                    intent.putExtra("RongZiPrice", getIntent().getStringExtra("RongZiPrice"));//融资金额
                    intent.putExtra("RongZiQiXian", getIntent().getStringExtra("RongZiQiXian"));//融资期限
                    intent.putExtra("GouZhi", getIntent().getBooleanExtra("GouZhi", false));//购置税
                    intent.putExtra("BaoXian", getIntent().getBooleanExtra("BaoXian", false));
                    intent.putExtra("YangChe", getIntent().getBooleanExtra("YangChe", false));
                    intent.putExtra("JingPing", getIntent().getBooleanExtra("JingPing", false));
                    intent.putExtra("YanBao", getIntent().getBooleanExtra("YanBao", false));//系统延保
                    intent.putExtra("phone", getIntent().getStringExtra("phone"));
                    intent.putExtra("dataApplyObject", getIntent().getStringExtra("dataApplyObject"));

                    intent.putExtra("kaiHu", mHtedKaiHu.getContentText());
                    intent.putExtra("bankNumer", mHtedNum.getContentText());
                    intent.putExtra("bankPhone", mHtedPhone.getContentText());
                    intent.putExtra("billorgunitid", getIntent().getStringExtra("billorgunitid"));
                    intent.putExtra("saleNumber", getIntent().getStringExtra("saleNumber"));
                    intent.putExtra("productId", getIntent().getStringExtra("productId"));

                    intent.putExtra("zhengMianPicUrl", getIntent().getStringExtra("zhengMianPicUrl"));
                    intent.putExtra("fanMianPicUrl", getIntent().getStringExtra("fanMianPicUrl"));
                    // This value is null when no card image has been uploaded yet.
                    intent.putExtra("bankPicUrl", mPicUrl);

                    intent.putExtra("xieZhu", getIntent().getBooleanExtra("xieZhu", false));//协助判断
                    intent.putExtra("xieZhuType", getIntent().getStringExtra("xieZhuType"));

                    intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                    startActivity(intent);
                }
                break;
            case R.id.tv_lease_bank_card_code_bt:
                if (ViewInitUtil.isFastClick(false)) {
                    if (CommonUtil.isNetworkAvailable(this)) {//检测是否有网络连接
                        //  判断输入的手机号是否为空，并且是否正确
                        if (!MyToolsUtil.checkPhone(mHtedPhone.getContentText().trim(), true)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // The check on 0 keeps taps during a running countdown from starting a
                        // second Timer. The first tick comes after 1000 ms, then one tick follows
                        // every 1000 ms.
                        if (mCount == 0) {
                            mCount = 60;
                            mTimer = new Timer();
                            CountTimerTask task = new CountTimerTask();
                            // Trace from 60: the first tick shows "59秒后重新发送" and the 60th shows
                            // "0秒后重新发送". The 61st tick sees 0, restores the button and cancels the
                            // Timer, so the button comes back about 61 seconds after the tap.
                            mTimer.schedule(task, 1000, 1000);
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.no_network));
                    }
                }
                break;
        }
        // Every click that reaches the end of the switch is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Timer runs this task on its own background thread, so each tick posts its view changes to
     * the UI thread.
     */
    private class CountTimerTask extends TimerTask {
        @Override
        public void run() {
            // 倒计时界面更新需在主线程中进行
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the button view is gone, the Timer is cancelled and cleared so it stops
                    // ticking.
                    if (mTvCodeBt == null) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        return;
                    }
                    if (mCount == 0) {
                        mCount = 0;
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        // The button is re-enabled and its label reset only when the countdown has
                        // already reached 0.
                        mTvCodeBt.setClickable(true);
                        mTvCodeBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_2dp);
                        mTvCodeBt.setText("获取短信验证码");
                    } else {
                        mCount--;
                        mTvCodeBt.setText(mCount + "秒后重新发送");
                        // Clickable is first set to false on the first tick, so for about the
                        // first second the button can still be tapped. The mCount check in onClick
                        // still keeps that tap from starting a new Timer.
                        mTvCodeBt.setClickable(false);
                        mTvCodeBt.setBackgroundResource(R.drawable.tab_acacac_2dp_all);
                    }

                }
            });
        }
    }

    /**
     * Returns true when nothing has to be requested: below API 23, for a permission type other
     * than 1 or 2, or when every needed permission is already granted. Otherwise it shows an
     * explanation dialog and returns false at once; type 1 checks the camera and type 2 checks
     * both storage permissions.
     */
    public static boolean checkPermission(final Activity activity, int permissionType, String title, String content) {
        if (Build.VERSION.SDK_INT >= 23) {
            final List<String> permissions = new ArrayList<String>();
            if (permissionType == 1) {
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }
            } else if (permissionType == 2) {
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
            if (permissions.size() != 0) {
                //没有授权，编写申请权限代码  弹窗警示用户主动授权
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title);
                builder.setMessage(content);
                builder.setPositiveButton("确定", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // The list is non-empty at this point, so toArray returns an array
                                // sized to the list.
                                String[] arr = permissions.toArray(new String[1]);
                                // The permission request uses code 11. Its result arrives in the
                                // permission callback, not in onActivityResult.
                                ActivityCompat.requestPermissions(activity, arr, 11);
                                SensorsDataAutoTrackHelper.trackDialog(arg0, arg1);
                            }
                        });
                builder.setNegativeButton("关闭", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                SensorsDataAutoTrackHelper.trackDialog(arg0, arg1);
                            }
                        });
                builder.show();
                // The user's choice arrives later, so the caller is told to stop for now.
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns before the loading dialog is created.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 11:
                // loadingDialog stays open through the token, upload and recognition steps. Each
                // failure callback and the presenter's reply closes it.
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
                // The picker was opened in SINGLE mode, so only the first path is used.
                final ArrayList<String> picList = data.getStringArrayListExtra("select_result");
                // Shows the local image at once, before any upload has finished.
                ImageLoaderUtils.displayImage("file:///" + picList.get(0), mIvAdd);
                // The STS token is fetched first, and only after it succeeds is the image sent to
                // OSS under "finace/bank/".
                new SendDataHandler(this, new SendDataHandler.GetStsTokenListener() {
                    @Override
                    public void onSuccess() {
                        AliYunOssUtils.sendImageToOss(picList, "finace/bank/", new AliYunOssUtils.OnCallbackListener() {
                            @Override
                            public void onFinish(String url) {
                                mPicUrl = url;//银行卡图片地址
                                // The upload is chained into the recognition request, so the
                                // loading dialog stays open until the presenter replies.
                                uploadIdCardPng();
                            }

                            @Override
                            public void onFinish(String urlList, String pingHeight, String pingWeight) {

                            }

                            @Override
                            public void onFailure(ClientException clientException, ServiceException serviceException) {
                                LoadDialogUtils.closeDialog(loadingDialog);
                                // On failure mPicUrl keeps its previous value, and the preview
                                // still shows the new local image.
                                MyToast.showToastSHORT("图片上传失败，请检查网络环境后，重新上传");
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        // A failure to get the token only closes the dialog; no message is shown.
                        LoadDialogUtils.closeDialog(loadingDialog);
                    }
                });
                break;
        }
    }

    /**
     * Sends the uploaded image URL as {"pngTypeThreeAdds": url} to the presenter. The reply comes
     * back through onUploadBankCardPngSuccess or onUploadBankCardPngError.
     */
    private void uploadIdCardPng() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("pngTypeThreeAdds", mPicUrl);//银行卡图片地址
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Creates a new presenter bound to this view when the current one is missing or detached.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        Log.i("paramsparams", requestObject.toString());
        mvpPresenter.uploadBankCardPng(this, requestObject.toString());
    }

    @Override
    public void onUploadBankCardPngSuccess(String response) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Both branches show the server's "mes" text. Only status 200 fills the fields.
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
                // getJSONObject throws when "data" is missing; the catch then leaves the bank and
                // number fields unchanged.
                mBankDataObject = jsonObject.getJSONObject("data");
                // This is the only place in the class that fills the read-only bank field, which
                // checkEmpty requires.
                mHtedKaiHu.setContentText(mBankDataObject.optString("depositaryBank"));
                mHtedNum.setContentText(mBankDataObject.optString("bankCardNum"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadBankCardPngError(Throwable e) {
        // An error only closes the dialog, and the fields keep what they had.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer here stops any tick from touching views after the activity is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }
}
