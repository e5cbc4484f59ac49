/*
 * Android fragment for one car take-or-send booking request. It reads the booking type and the
 * member's car from its arguments, fetches two blocks of notice text through the presenter, and
 * lets the user submit a booking check. Notice text from the server is cached in fields so the
 * "more" links can show it in full in a popup. Submit must pass a verification check, a
 * location-permission check and a car-identity check before the presenter's check request; a "200"
 * reply opens the shop booking screen and a "100" reply shows a failure popup. A single
 * loading-dialog field is shared by both requests and closed in each success and error callback,
 * and local broadcasts about login or member changes trigger a fresh notice fetch.
 */
package com.velsabex.qichetong.ui.homepage.fragment.takesendcar;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.takesendcar.TakeSendCarApplyPresenter;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarShopSubscribeActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyPopupWindow;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.takesendcar.TakeSendCarApplyView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view: the presenter calls back onPromptContentSuccess/Error and
 * onCheckApplySuccess/Error with the raw JSON response text or the failure.
 */
public class TakeSendCarApplyFragment extends BaseMvpFragment<TakeSendCarApplyPresenter> implements TakeSendCarApplyView, View.OnClickListener {
    private LinearLayout mLlBg;
    /**
     * Headings for the type "1" and type "2" items of the notice response.
     */
    private HavePicTextView mHptvReminderTitle, mHptvPromptTitle;
    /**
     * Each section has a clamped content text and a "more" text that opens the full content;
     * mTvSubmit starts the booking check.
     */
    private TextView applyReminderContent, applyRemminderMore, applyPromptContent, applyPromptMore, mTvSubmit;
    /**
     * Created and registered in onCreateView, unregistered in onDestroyView.
     */
    private UserInfoChangeReceiver receiver;
    private List<MemberCarBean> memberCarBeanList;
    private String TAG = "TakeSendCarApplyFragment";
    /**
     * One loading dialog is kept here at a time; upDataUi and the submit click both assign it, and
     * every presenter callback closes it if it is showing.
     */
    private Dialog loadDialogUtils;
    private int type;//type = 0 取车预约  ；type = 1 送车预约
    /**
     * Title and content of each notice section, filled by onPromptContentSuccess and read by the
     * "more" popups; they stay null until a "200" notice response has set them.
     */
    private String remminderTitle, remminderContent, promptTitle, promptContent, locationTime;
    private List<String> carNumberList;
    /**
     * The car the booking is for: taken from the arguments, replaced by upDataUi and
     * onActivityResult, and read on submit for its getNumber, getCarErpkey and getBrandErpkey
     * values.
     */
    private MemberCarBean memberCarBean;

    /**
     * Also called by upDataUi to rebuild the presenter when it or its view reference is null.
     */
    @Override
    protected TakeSendCarApplyPresenter createPresenter() {
        return new TakeSendCarApplyPresenter(this);
    }


    //根据type值加载类型
    public TakeSendCarApplyFragment newInstance(int type, MemberCarBean memberCarBean) {
        // Builds and returns a separate fragment whose arguments carry the type and the car; the
        // instance this is called on is left unchanged. bindViews reads both keys back, so the key
        // strings must match.
        TakeSendCarApplyFragment fragment = new TakeSendCarApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("memberCarBean", memberCarBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first; the receiver is then registered once per created
        // view, matching the unregister in onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        registerDynamicReceiver();
        return rootView;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.take_send_car_apply_fragment, null);
    }

    /**
     * Arguments are read here, so getArguments() must be non-null; the fragment is expected to be
     * created through newInstance or with the same two keys.
     */
    @Override
    protected void bindViews(View view) {

        mLlBg = get(R.id.ll_take_send_car_apply_bg);
        mHptvReminderTitle = get(R.id.hptv_apply_reminder_title);
        applyReminderContent = get(R.id.apply_reminder_content);
        applyRemminderMore = get(R.id.apply_reminder_more);

        mHptvPromptTitle = get(R.id.hptv_apply_prompt_title);
        applyPromptContent = get(R.id.apply_prompt_content);
        applyPromptMore = get(R.id.apply_prompt_more);

        mTvSubmit = get(R.id.apply_submit);
        type = getArguments().getInt("type");
        memberCarBean = (MemberCarBean) getArguments().getSerializable("memberCarBean");
        memberCarBeanList = new ArrayList<>();
        carNumberList = new ArrayList<>();
        // Only 0 and 1 relabel the button; any other type keeps the layout's text, and the type is
        // still passed unchanged to the booking screen on a "200" reply.
        if (type == 0) {
            mTvSubmit.setText("取车预约");
        } else if (type == 1) {
            mTvSubmit.setText("送车预约");
        }
        setView();
    }

    @Override
    protected void processLogic() {
        // First notice fetch, for the car read from the arguments in bindViews.
        upDataUi(memberCarBean);
    }

    @Override
    protected void setListener() {
        applyRemminderMore.setOnClickListener(this);
        applyPromptMore.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);


    }

    /**
     * Dispatches by view id; the analytics call at the end runs for every click, whatever branch
     * was taken.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Builds a popup from the cached reminder title and content; its confirm callback does
            // nothing, so it only displays text.
            case R.id.apply_reminder_more:
                //温馨提示更多
                MyPopupWindow quotemyPopupWindow = new MyPopupWindow(getActivity(),
                        remminderTitle,
                        remminderContent,
                        R.mipmap.icon_failure,
                        "确认", new MyPopupWindow.OnButClickListen() {
                    @Override
                    public void onSubmitClick() {

                    }
                });
                break;
            // Same as above for the second section, using the cached prompt title and content.
            case R.id.apply_prompt_more:
                //温馨提示更多
                MyPopupWindow myPopupWindow = new MyPopupWindow(getActivity(),
                        promptTitle,
                        promptContent,
                        R.mipmap.icon_failure,
                        "确认", new MyPopupWindow.OnButClickListen() {
                    @Override
                    public void onSubmitClick() {
                    }
                });
                break;
            case R.id.apply_submit:
                // Each gate ends the flow silently when false; checkPermission may show its own
                // dialog, after which the user must tap submit again.
                if (ViewInitUtil.checkVerification(getActivity(), 2)) {
                    if (checkPermission(getActivity())) {
                        //先判断是否有车牌号在提交 防止传回空值
                        if (MyStringUtil.isEmpty(memberCarBean == null ? "" : memberCarBean.getNumber()) && MyStringUtil.isEmpty(memberCarBean == null ? "" : memberCarBean.getCarErpkey())) {
                            // Reached only when both the number and the car key are empty, and a
                            // null car counts as both empty. For example, number "" and key ""
                            // gives this toast, while number "" with a non-empty key still
                            // submits.
                            ToastUtils.showToast("车辆信息有误不能预约取送车");
                        } else {
                            //预约成功回调接口判断
                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "提交中...");
                            // The loading dialog is created before the request and closed by
                            // onCheckApplySuccess or onCheckApplyError; the member and login
                            // values come from CommonUtil for the current activity.
                            mvpPresenter.checkApply(getActivity(), memberCarBean.getNumber() + "", CommonUtil.CheckMember(getActivity()), CommonUtil.CheckLogin(getActivity()), memberCarBean.getCarErpkey());
                        }
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns true only when ACCESS_FINE_LOCATION is already held or the platform is below Android
     * 6.0, where runtime requests don't exist. Otherwise it shows a non-cancelable explanation
     * dialog and returns false at once, without waiting for the user's answer.
     */
    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            final List<String> permissions = new ArrayList<>();
            // Checked against the application context, so the result doesn't depend on the passed
            // activity.
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (permissions.size() == 0) {
                return true;
            } else {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                builder.setCancelable(false);
                builder.setTitle("准备开始申请定位权限");
                builder.setMessage("权限的使用是用于地图相关功能");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The list holds at most one permission, so a one-slot array fits it
                        // exactly.
                        String[] permission = permissions.toArray(new String[1]);
                        // The request goes through the passed activity, so its result arrives in
                        // that activity's permission callback with request code 1004.
                        ActivityCompat.requestPermissions(activity, permission, 1004);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }

                });
                // Declining only records the click; no permission request is made.
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.show();
            }
        }
        // Reached after the explanation dialog is shown.
        return false;
    }

    /**
     * 更新页面
     */

    public void upDataUi(MemberCarBean memberCarBean) {
        // The car is stored first, so later submits and broadcast refreshes use it even if the
        // fetch below fails.
        this.memberCarBean = memberCarBean;
        // A presenter with a null view cannot deliver callbacks, so a new one bound to this
        // fragment is built before the request.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            LogUtil.e("zqr", (getActivity() == null) + "");
            // Without an activity the fetch is skipped and no dialog is made.
            if (getActivity() != null) {
                // A new loading dialog is created only when there is none or the current one is
                // not showing, so a refresh during a running request keeps the existing dialog.
                if (loadDialogUtils != null) {
                    if (!loadDialogUtils.isShowing()) {
                        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                    }
                } else {
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                }
                // The result arrives in onPromptContentSuccess or onPromptContentError. A null car
                // throws here and ends in the catch below.
                mvpPresenter.getPromptContent(getActivity(), memberCarBean.getNumber() + "", CommonUtil.CheckMember(getActivity()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while starting the request closes the dialog, since no callback will
            // arrive to close it.
            if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
    }

    @Override
    public void onPromptContentSuccess(String response) {
        // The dialog is closed before parsing, so it goes away even when the response is not valid
        // JSON.
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        try {
            LogUtil.i("zqr", TAG + "type========" + type + "=======response=======" + response);
            JSONObject jsonObject = new JSONObject(response);
            // Only a response with status "200" and a "content" array changes the screen; any
            // other reply leaves the previous text and cached fields as they were.
            if (jsonObject.has("status")) {
                String status = jsonObject.getString("status");
                if (status.equals("200")) {
                    if (jsonObject.has("content")) {
                        JSONArray content = jsonObject.getJSONArray("content");
                        // Each item is matched by its "type" string: "1" fills the first section,
                        // "2" the second, and other values are skipped. If two items share a type
                        // the later one wins, and a missing title or content becomes an empty
                        // string through optString.
                        for (int i = 0; i < content.length(); i++) {
                            JSONObject itemInfo = content.getJSONObject(i);
                            if (itemInfo.has("type")) {
                                String title_type = itemInfo.getString("type");
                                String title = itemInfo.optString("title");
                                String content2 = itemInfo.optString("content");
                                if ("1".equals(title_type)) { //1是温馨提醒，2是温馨提示。type = 1\2
                                    remminderContent = content2;
                                    remminderTitle = title;
                                    mHptvReminderTitle.setText(title);
                                    applyReminderContent.setText(remminderContent);
                                } else if ("2".equals(title_type)) {
                                    promptContent = content2;
                                    promptTitle = title;
                                    mHptvPromptTitle.setText(title);
                                    applyPromptContent.setText(promptContent);
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed response is only logged; sections already filled before the error keep
            // their text.
            e.printStackTrace();
        }
    }

    @Override
    public void onPromptContentError(Throwable ex) {
        // Only the dialog is closed; the notice texts keep whatever they held.
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
    }

    @Override
    public void onCheckApplySuccess(String response) {
        // As with the notice reply, the dialog closes before parsing.
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("status")) {
                String status = jsonObject.optString("status");
                // "200" lets the booking go ahead: the shop booking screen receives the type and
                // the car's number, car key and brand key as extras.
                if ("200".equals(status)) {
                    Intent intent = new Intent(getActivity(), TakeSendCarShopSubscribeActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("carNumber", memberCarBean.getNumber());
                    intent.putExtra("carErpkey", memberCarBean.getCarErpkey());
                    intent.putExtra("brandErpkey", memberCarBean.getBrandErpkey());
                    startActivity(intent);
                } else if ("100".equals(status)) {
                    // "100" builds a failure popup with the server's "mes" text and two buttons
                    // whose callback does nothing; any other status shows nothing.
                    MyPopupWindow myPopupWindow = new MyPopupWindow(getActivity(),
                            "发起预约失败",
                            jsonObject.optString("mes"),
                            R.mipmap.icon_failure,
                            "96767", "取消", new MyPopupWindow.OnButClickListen() {
                        @Override
                        public void onSubmitClick() {
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckApplyError(Throwable ex) {
        // No message is shown; the user can tap submit again.
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
    }

    /**
     * Sizes, spacing and styling are applied in code; it is called from bindViews after all views
     * are bound, since it touches each of them.
     */
    public void setView() {
        //背景
        ViewSizeUtil.configViewInLinearLayout(mLlBg, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, new int[]{20, 0, 20, 0}, null);
        //温馨提示
        ViewSizeUtil.configViewInLinearLayout(mHptvReminderTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 60, 20, 40}, null);
        mHptvReminderTitle.setMarginSize(10);
        mHptvReminderTitle.setView(HavePicTextView.PicType.Left, 8, 8, 24, R.color.color_ff484848);
        mHptvReminderTitle.setImageResource(R.drawable.tab_fd794b_oval);
        ViewSizeUtil.configViewInLinearLayout(applyReminderContent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{36, 0, 36, 18}, null, 20, R.color.color_ff484848);
        // Content is clamped to four lines; the "more" text below opens the full content in a
        // popup.
        applyReminderContent.setSingleLine(false);
        applyReminderContent.setMaxLines(4);
        ViewSizeUtil.configViewInLinearLayout(applyRemminderMore, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{36, 0, 36, 0}, null, 20, R.color.color_9d9d9f);
        applyRemminderMore.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        //温馨提示
        ViewSizeUtil.configViewInLinearLayout(mHptvPromptTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 80, 20, 40}, null);
        mHptvPromptTitle.setMarginSize(10);
        mHptvPromptTitle.setView(HavePicTextView.PicType.Left, 8, 8, 24, R.color.color_ff484848);
        mHptvPromptTitle.setImageResource(R.drawable.tab_fd794b_oval);
        ViewSizeUtil.configViewInLinearLayout(applyPromptContent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{36, 0, 36, 18}, null, 20, R.color.color_ff484848);
        applyPromptContent.setSingleLine(false);
        applyPromptContent.setMaxLines(4);
        ViewSizeUtil.configViewInLinearLayout(applyPromptMore, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{36, 0, 36, 60}, null, 20, R.color.color_9d9d9f);
        applyPromptMore.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        //提交
        ViewSizeUtil.configViewInLinearLayout(mTvSubmit, LinearLayout.LayoutParams.MATCH_PARENT, 100, new int[]{36, 22, 36, 40}, null, 36, R.color.text_color_ffffff);
        mTvSubmit.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvSubmit);
    }

    //注册广播
    private void registerDynamicReceiver() {
        // Both actions go through LocalBroadcastManager, so only in-process local broadcasts reach
        // the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velsabex.qichetong.idchanged");
        intentFilter.addAction("member_erpkey_changed");
        receiver = new UserInfoChangeReceiver();
        LogUtil.i("zqr", intentFilter.getAction(0) + intentFilter.getAction(1));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no view has been created; unregistering pairs with the registration in
        // onCreateView.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 replaces the car, and data must then be non-null.
        // The notices are not re-fetched here, so the new car is used from the next submit on.
        if (requestCode == 1 && resultCode == 1) {
            memberCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
        }
    }

    /**
     * Inner class so it can reach the fragment's car and upDataUi; each handled action re-fetches
     * notices for the current car.
     */
    public class UserInfoChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Ignored while the fragment is not attached, because upDataUi and the CommonUtil
            // checks need its activity.
            if (isAdded()) {
                if (intent.getAction().equals("com.velsabex.qichetong.idchanged")) {
                    LogUtil.i("zqr", TAG + "========onReceive: 登录状态改变");
                    // Refreshes only when a login value is present, so a logout broadcast leaves
                    // the screen as it is.
                    if (!MyStringUtil.isEmpty(CommonUtil.CheckLogin(getActivity()))) {
                        upDataUi(memberCarBean);
                    }
                } else if (intent.getAction().equals("member_erpkey_changed")) {
                    LogUtil.i("zqr", TAG + "========onReceive: 认证状态改变");
                    // Refreshes only once a member value is present.
                    if (!TextUtil.isEmpty(CommonUtil.CheckMember(getActivity()))) {
                        upDataUi(memberCarBean);
                    }
                }
            }
        }
    }
}
