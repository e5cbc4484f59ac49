/*
 * Shows a settings screen that lists five runtime permissions (storage read, storage write,
 * camera, microphone, fine location), marks each as granted or not, and offers a button that leads
 * to the system app-details page. bindViews finds the button, builds the recycler view and its
 * adapter over the shared list, and setInfo refills that list on every onResume. Because setInfo
 * calls notifyDataSetChanged on the adapter, bindViews must have run before the first onResume.
 * The screen also supplies page properties and a screen name to Sensors Analytics through
 * ScreenAutoTracker.
 */
package com.velsabex.qichetong.ui.mine.activity.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.model.mine.setting.SettingPermissionBean;
import com.velsabex.qichetong.ui.mine.adapter.setting.SettingPermissionAdapter;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPermissionActivity extends BaseActivity implements ScreenAutoTracker {
    private SettingPermissionAdapter mSettingPermissionAdapter;
    /**
     * The adapter holds this same list instance, so setInfo changes it in place; assigning a new
     * list here would leave the adapter showing stale rows.
     */
    private List<SettingPermissionBean> mSettingPermissionList = new ArrayList<>();
    private TextView mTvBt;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting_permission);
    }


    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("系统设置权限");
        mTvBt = (TextView) get(R.id.tv_setting_permission_bt);
        initRecyclerView();
        // The list always holds exactly five rows once setInfo runs, so the empty placeholder is
        // never needed.
        emptyView.setVisibility(View.GONE);
        setView();
    }

    private void setView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives the list before it is filled; rows appear only after setInfo
        // notifies it.
        mSettingPermissionAdapter = new SettingPermissionAdapter(mSettingPermissionList);
        recyclerView.setAdapter(mSettingPermissionAdapter);
        recyclerView.setNestedScrollingEnabled(false);      //滑动改为false

        ViewSizeUtil.configViewInLinearLayout(mTvBt, 350, 90, new int[]{100, 30, 100, 30}, null, 30, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here rather than once in bindViews means that when the user returns from the
        // system settings page, each row shows the permission state as it is now.
        setInfo();
    }

    private void setInfo() {
        // Clearing first keeps the list at five rows; without it every resume would append another
        // five duplicate entries.
        mSettingPermissionList.clear();
        SettingPermissionBean settingPermissionBean = new SettingPermissionBean();
        settingPermissionBean.setTitle("允许访问系统读取权限");
        settingPermissionBean.setContent("提供读取系统文件信息,主要用于我的微聊以及其他功能视频图片上传到服务器读取功能");
        // The check uses the application context. Type is true only when the permission is
        // granted, and the adapter's row state is driven by this flag.
        if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            settingPermissionBean.setType(false);
        } else {
            settingPermissionBean.setType(true);
        }
        mSettingPermissionList.add(settingPermissionBean);

        SettingPermissionBean settingPermissionBean1 = new SettingPermissionBean();
        settingPermissionBean1.setTitle("允许访问系统写入权限");
        settingPermissionBean1.setContent("提供写入文件信息,主要用于保存视频图片和文件信息写入到手机系统功能");
        if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            settingPermissionBean1.setType(false);
        } else {
            settingPermissionBean1.setType(true);
        }
        mSettingPermissionList.add(settingPermissionBean1);

        SettingPermissionBean settingPermissionBean2 = new SettingPermissionBean();
        settingPermissionBean2.setTitle("允许访问系统相机权限");
        settingPermissionBean2.setContent("进行扫码,拍摄,用于直接拍摄上传图片等");
        if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            settingPermissionBean2.setType(false);
        } else {
            settingPermissionBean2.setType(true);
        }
        mSettingPermissionList.add(settingPermissionBean2);


        SettingPermissionBean settingPermissionBean3 = new SettingPermissionBean();
        settingPermissionBean3.setTitle("允许访问系统麦克风权限");
        settingPermissionBean3.setContent("为您提供语言服务，联系客服服务。");
        if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            settingPermissionBean3.setType(false);
        } else {
            settingPermissionBean3.setType(true);
        }
        mSettingPermissionList.add(settingPermissionBean3);


        SettingPermissionBean settingPermissionBean4 = new SettingPermissionBean();
        settingPermissionBean4.setTitle("允许访问系统定位权限");
        settingPermissionBean4.setContent("根据您位置提供更契合您的定位需求,比如代驾功能,首页天气功能,相关推荐覆盖物展示,路线规划等相关地图功能");
        // Only fine location is checked, so an app holding just coarse location shows this row as
        // not granted.
        if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            settingPermissionBean4.setType(false);
        } else {
            settingPermissionBean4.setType(true);
        }
        mSettingPermissionList.add(settingPermissionBean4);
        // A full refresh is used because all five rows are rebuilt from scratch on each call.
        mSettingPermissionAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button does not request permissions directly; it only opens a confirmation
                // dialog that can forward the user to the system page.
                openAppDetails();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }


    /**
     * The positive button sends the user to this app's details page in system settings; the
     * negative button has a null listener, so it only dismisses the dialog and nothing is tracked.
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingPermissionActivity.this);
        builder.setMessage("是否请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package URI scheme makes the details page open for this app rather than a
                // generic app list.
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // No-history and exclude-from-recents keep the settings page out of the back stack
                // and the recents list, so leaving it returns to this screen, where onResume
                // refreshes the rows.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                // Tracking runs after startActivity, so it records the dialog click whether or not
                // the settings page opens.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }


    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // These fixed properties are attached to this screen's page-view events; the keys use the
        // dollar-prefixed names the tracker expects.
        JSONObject properties = new JSONObject();
        properties.put("$platform", "2");
        properties.put("$module", "系统设置权限");
        properties.put("$module_biz", "其他");
        return properties;
    }

    @Override
    public String getScreenUrl() {
        // A fixed string is used as the screen identifier for analytics, so renaming the class
        // leaves reported data unchanged.
        return "SettingPermissionActivity";
    }
}
