/*
 * Shows the app settings screen: cache size and clearing, the installed version with an update
 * check, login-only account rows, and links to agreement, information-list and permission screens.
 * The base MVP activity supplies hooks that this class fills in: loadViewLayout sets the layout
 * and reads the version, bindViews looks up and styles the rows, setListener routes row taps into
 * onClick, and processLogic starts an automatic version check. Network work goes through
 * versionCodePresenter, which answers through the versionCodeView callbacks onGetVersionCode,
 * onLogout and onLogoutError. The isShowDialog flag is the one piece of state shared between the
 * automatic check, the manual check and the version callback.
 */
package com.velsabex.qichetong.ui.mine.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.setting.versionCodePresenter;
import com.velsabex.qichetong.ui.marketing.activity.InvitationRulesActivity;
import com.velsabex.qichetong.ui.view.SwitchView;
import com.velsabex.qichetong.update.utils.Tools;
import com.velsabex.qichetong.utils.CacheUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.setting.versionCodeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */

public class MineSetActivity extends BaseMvpActivity<versionCodePresenter> implements versionCodeView, View.OnClickListener, ScreenAutoTracker {

    private SwitchView vSwitch;
    private TextView exitLoginBtn;
    /**
     * Each of these rows is registered in setListener with this activity as its click listener, so
     * its layout id must have a matching case in onClick to do anything.
     */
    private LinearLayout mLlClear, dangqianbanben, mLlCancellation, mLlXieYi, mLlShouJi, mLlSdk, mLlXiTong;
    private TextView mTvClearTitle, mTvClear, mTvBanBenTitle, mTvCancellationTitle, mTvXieYiTitle, mTvShouJiTitle, mTvSdkTitle, mTvXiTongTitle;
    private ImageView mIvCancellation, mIvXieYi, mIvShouJi, mIvSdk, mIvXiTong;
    private TextView banbenText;
    private TextView redDotsBanben;

    /**
     * Installed version code, read in loadViewLayout and sent as the "version" field of every
     * version-check request.
     */
    private int vision = 0;
    /**
     * Installed version name, shown as the version row's text in setView.
     */
    private String visionName = "";
    /**
     * Overwritten by every successful version response and passed on to the update dialog together
     * with downLoadUrl.
     */
    private String updateText = "";
    private String downLoadUrl = "";
    /**
     * Stays false until the first "isUpdate 0" result arrives or the user taps the version row,
     * so the automatic check on opening the screen stays silent. Later results of 0 show the
     * "already latest" dialog.
     */
    private boolean isShowDialog;

    private String mShouJiUrl, mSdkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        // The layout must be in place before bindViews runs, since every get(R.id...) lookup there
        // searches this layout.
        setContentView(R.layout.mine_set_layout);

        // Read here rather than in checkVersion, so the automatic check and any later manual check
        // send the same value.
        vision = Tools.getVersion(this);
        visionName = Tools.getVersionName(this);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("设置");
        ViewInitUtil.getFocus(commonTitle);
        vSwitch = (SwitchView) get(R.id.v_switch);

        exitLoginBtn = (TextView) get(R.id.exit_login_btn);
        mLlClear = (LinearLayout) get(R.id.ll_set_clear);
        mTvClearTitle = (TextView) get(R.id.tv_set_clear_title);
        mTvClear = (TextView) get(R.id.clear_huancun);
        dangqianbanben = (LinearLayout) get(R.id.dangqianbanben);
        mTvBanBenTitle = (TextView) get(R.id.tv_set_banben_title);
        banbenText = (TextView) get(R.id.banben_text);
        redDotsBanben = (TextView) get(R.id.red_dots_banben);

        mLlCancellation = (LinearLayout) get(R.id.ll_set_cancellation);
        mTvCancellationTitle = (TextView) get(R.id.tv_set_cancellation_title);
        mIvCancellation = (ImageView) get(R.id.iv_set_cancellation);
        mLlXieYi = (LinearLayout) get(R.id.ll_set_xieyi);
        mTvXieYiTitle = (TextView) get(R.id.tv_set_xieyi_title);
        mIvXieYi = (ImageView) get(R.id.iv_set_xieyi);
        mLlShouJi = (LinearLayout) get(R.id.ll_set_shouji);
        mTvShouJiTitle = (TextView) get(R.id.tv_set_shouji_title);
        mIvShouJi = (ImageView) get(R.id.iv_set_shouji);
        mLlSdk = (LinearLayout) get(R.id.ll_set_sdk);
        mTvSdkTitle = (TextView) get(R.id.tv_set_sdk_title);
        mIvSdk = (ImageView) get(R.id.iv_set_sdk);
        mLlXiTong = (LinearLayout) get(R.id.ll_set_xitong);
        mTvXiTongTitle = (TextView) get(R.id.tv_set_xitong_title);
        mIvXiTong = (ImageView) get(R.id.iv_set_xitong);


        // Called only after every field above is assigned, because setView styles and fills those
        // views.
        setView();

    }

    /**
     * Title texts get width 0 and weight 1.0f, the LinearLayout way of letting the title take the
     * spare row width so the value or arrow sits at the row's end.
     */
    private void setView() {
        //设定控件宽高
        ViewSizeUtil.configViewInLinearLayout(mTvClearTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{30, 30, 30, 30}, null, 30, R.color.color_ff333333);
        TextUtils.textBold(mTvClearTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvClear, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 26, R.color.color_9d9d9f);
        ViewSizeUtil.configViewInLinearLayout(mTvBanBenTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 20, 30}, null, 30, R.color.color_ff333333);
        TextUtils.textBold(mTvBanBenTitle);
        ViewSizeUtil.configViewInLinearLayout(redDotsBanben, 15, 15, new int[]{0, 0, 20, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(banbenText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 26, R.color.color_9d9d9f);

        //设定控件宽高
        ViewSizeUtil.configViewInLinearLayout(mTvCancellationTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{30, 30, 30, 30}, null, 30, R.color.color_ff333333);
        TextUtils.textBold(mTvCancellationTitle);
        ViewSizeUtil.configViewInLinearLayout(mIvCancellation, 15, 30, new int[]{0, 0, 30, 0}, null);

        //设定控件宽高
        ViewSizeUtil.configViewInLinearLayout(mTvXieYiTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{30, 30, 30, 30}, null, 30, R.color.color_ff333333);
        TextUtils.textBold(mTvXieYiTitle);
        ViewSizeUtil.configViewInLinearLayout(mIvXieYi, 15, 30, new int[]{0, 0, 30, 0}, null);

        //设定控件宽高
        ViewSizeUtil.configViewInLinearLayout(exitLoginBtn, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{30, 60, 30, 60}, null, 35, R.color.color_FFFFFF);
        TextUtils.textBold(exitLoginBtn);
        exitLoginBtn.setGravity(Gravity.CENTER);

        // The version row shows the name (visionName), while the server request sends the numeric
        // code (vision).
        banbenText.setText(visionName);

        //登陆了才显示注销账号和退出登陆按钮
        if (SPUtil.contains(this, "userinfo", "logicid")) {
            mLlCancellation.setVisibility(View.VISIBLE);
            exitLoginBtn.setVisibility(View.VISIBLE);
        } else {
            mLlCancellation.setVisibility(View.GONE);
            exitLoginBtn.setVisibility(View.GONE);
        }
        try {
            // If computing the cache size throws, the label keeps whatever text the layout gave
            // it.
            mTvClear.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设定控件宽高
        ViewSizeUtil.configViewInLinearLayout(mTvShouJiTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{30, 30, 30, 30}, null, 30, R.color.color_ff333333);
        TextUtils.textBold(mTvShouJiTitle);
        ViewSizeUtil.configViewInLinearLayout(mIvShouJi, 15, 30, new int[]{0, 0, 30, 0}, null);

        //设定控件宽高
        ViewSizeUtil.configViewInLinearLayout(mTvSdkTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{30, 30, 30, 30}, null, 30, R.color.color_ff333333);
        TextUtils.textBold(mTvSdkTitle);
        ViewSizeUtil.configViewInLinearLayout(mIvSdk, 15, 30, new int[]{0, 0, 30, 0}, null);

        //设定控件宽高
        ViewSizeUtil.configViewInLinearLayout(mTvXiTongTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{30, 30, 30, 30}, null, 30, R.color.color_ff333333);
        TextUtils.textBold(mTvXiTongTitle);
        ViewSizeUtil.configViewInLinearLayout(mIvXiTong, 15, 30, new int[]{0, 0, 30, 0}, null);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The automatic check runs while isShowDialog is still false, so an "up to date" reply
        // only arms the flag; update replies (1 or 2) still open their dialogs.
        checkVersion();

    }

    @Override
    protected void setListener() {
        exitLoginBtn.setOnClickListener(this);
        mLlClear.setOnClickListener(this);
        mLlCancellation.setOnClickListener(this);
        mLlXieYi.setOnClickListener(this);
        dangqianbanben.setOnClickListener(this);
        mLlShouJi.setOnClickListener(this);
        mLlSdk.setOnClickListener(this);
        mLlXiTong.setOnClickListener(this);

        // The switch has its own listener and is not handled by onClick; it only shows its current
        // state as a toast.
        vSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(vSwitch.isOpened() + "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected versionCodePresenter createPresenter() {
        return new versionCodePresenter(this);
    }

    /**
     * Asks for confirmation before clearing. On confirm the label is set straight to "0KB" rather
     * than measured again. The cancel button has no listener of its own.
     */
    private void onClickCleanCache() {
        new SuperDialog.Builder(MineSetActivity.this).setRadius(10)
                .setMessage(getResources().getString(R.string.clear_cache), getResources().getColor(R.color.black))
                .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View view) {
                        CacheUtil.clearAllCache(MineSetActivity.this);
                        mTvClear.setText("0KB");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .setNegativeButton("取消", null).build();
    }

    /**
     * Only replies with "status" 200 are handled. getInt and getString throw JSONException when
     * "status", "updateText" or "downLoadUrl" is missing, and the catch then skips every UI
     * change. For example {"status":200,"updateText":"t","downLoadUrl":"u","isUpdate":2} stores t
     * and u, opens a forced update dialog and shows the red dot.
     */
    @Override
    public void onGetVersionCode(String jsonStr) {
        /**
         * 0不提示更新
         * 1普通提示
         * 2强制更新
         */
        try {
            JSONObject object = new JSONObject(jsonStr);
            if (object.getInt("status") == 200) {
                updateText = object.getString("updateText");
                downLoadUrl = object.getString("downLoadUrl");
                // optInt yields 0 when "isUpdate" is absent or not a number, so such a reply is
                // handled as "no update". Values other than 0, 1 and 2 match no case and leave the
                // red dot as it was.
                int isupdate = object.optInt("isUpdate");
                switch (isupdate) {
                    case 0:
                        redDotsBanben.setVisibility(View.GONE);
                        if (isShowDialog) {
                            new SuperDialog.Builder(MineSetActivity.this).setRadius(10)
                                    .setMessage("当前已为最新版本")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    }).build();
                        } else {
                            isShowDialog = true;
                        }
                        break;
                    case 1:
                        // The last argument is false for a normal prompt here and true only for
                        // case 2, the forced update. Cases 1 and 2 do not look at isShowDialog, so
                        // they also appear after the automatic check.
                        ViewUtils.upDateDialog(MineSetActivity.this, updateText, downLoadUrl, false);
                        redDotsBanben.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ViewUtils.upDateDialog(MineSetActivity.this, updateText, downLoadUrl, true);
                        redDotsBanben.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogout(String result) {
        // The loading dialog made in logout is closed first, whatever the reply, so a failed parse
        // or an error code does not leave it on screen.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject res = new JSONObject(result);
            // Logout success is read from "code", unlike the version reply, which uses "status".
            // On success the stored login is cleared and this screen closes; otherwise the
            // server's "msg" is shown and the screen stays.
            if (res.optInt("code") == 200) {
                MyToolsUtil.exitLoginClear();
                finish();
            } else {
                MyToast.showToastSHORT(res.optString("msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogoutError() {
        // The failure path must also close the dialog, since onLogout is not called in that case.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    //检查版本更新
    private void checkVersion() {
        try {
            // A presenter whose mvpView is null is replaced with a fresh one built by
            // createPresenter and bound to this activity before the request goes out.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject json2 = new JSONObject();
            json2.put("devicetype", "1");
            json2.put("applicationType", "1");
            json2.put("version", vision);
            mvpPresenter.getVersion(MineSetActivity.this, json2.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void logout() {
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject json2 = new JSONObject();
            json2.put("devicetype", "1");
            json2.put("applicationType", "1");
            json2.put("version", vision);
            // The loading dialog is created right after the request starts and stored in the base
            // field loadingDialog, which onLogout and onLogoutError close.
            mvpPresenter.logout();
            loadingDialog = LoadDialogUtils.createLoadingDialog(this,
                    getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 107 is the request code used when opening the account cancellation screen. When that
        // screen returns result code 108, this settings screen closes too; any other result is
        // ignored.
        if (requestCode == 107 && resultCode == 108) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Each case either opens a dialog, starts a check, or builds an Intent for another screen.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.exit_login_btn:
                // Logout starts only from the positive button. The dialog cannot be dismissed by
                // back or an outside tap, so the user must pick a button.
                new SuperDialog.Builder(MineSetActivity.this).setRadius(10)
                        .setMessage("确定要退出登录吗？")
                        .setCancelable(false)
                        .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                logout();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                        .setNegativeButton("取消", null).build();
                break;
            case R.id.ll_set_clear:
                onClickCleanCache();
                break;
            case R.id.ll_set_cancellation://注销账号
                intent = new Intent(MineSetActivity.this, CancellationActivity.class);
                // Started for a result so that onActivityResult can react to the cancellation
                // outcome with request code 107.
                startActivityForResult(intent, 107);
                break;
            case R.id.ll_set_xieyi://用户协议
                intent = new Intent(MineSetActivity.this, AgreementAndDescriptionActivity.class);
                startActivity(intent);
                break;
            case R.id.dangqianbanben:// 版本更新
                // A manual check. isShowDialog is set here, so an "up to date" answer now shows a
                // dialog.
                isShowDialog = true;
                checkVersion();
                break;
            case R.id.ll_set_shouji://手机个人信息
                intent = new Intent(MineSetActivity.this, InvitationRulesActivity.class);
                // The row opens the same screen as the SDK row below; only the "type" and "title"
                // extras tell the two lists apart.
                intent.putExtra("type", "69");
                intent.putExtra("title", "个人信息收集与使用清单");
                startActivity(intent);
                break;
            case R.id.ll_set_sdk://sdk个人信息
                intent = new Intent(MineSetActivity.this, InvitationRulesActivity.class);
                intent.putExtra("type", "70");
                intent.putExtra("title", "个人信息第三方共享清单");
                startActivity(intent);
                break;
            case R.id.ll_set_xitong://系统获取权限
                intent = new Intent(MineSetActivity.this, SettingPermissionActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Runs after the switch for every tap, including ids that reach the default case, so each
        // click is reported once to Sensors Data.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("$platform", "2");
        jsonObject.put("$module", "个人设置");
        jsonObject.put("$module_biz", "我的");
        return jsonObject;
    }

    @Override
    public void Error() {

    }

    @Override
    public String getScreenUrl() {
        // A constant name rather than a real URL, so the analytics data for this screen stays the
        // same whatever extras or state it has.
        return "MineSetActivity";
    }
}
