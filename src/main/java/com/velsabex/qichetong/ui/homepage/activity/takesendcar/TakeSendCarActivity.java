/*
 * Shows one car's record information by placing TakeSendCarChildFragment in the container, with
 * the title built from the carNumber extra. processLogic reads the extras type, carNumber, id,
 * orderId and orderStatus from the launching intent and passes them to the fragment. Permission
 * results for request code 1001 go through AndPermission, which calls the handler annotated with
 * the same code.
 */
package com.velsabex.qichetong.ui.homepage.activity.takesendcar;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.base.ExitActivityApplication;
import com.velsabex.qichetong.ui.homepage.fragment.takesendcar.TakeSendCarChildFragment;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.List;

public class TakeSendCarActivity extends BaseActivity {

    private FragmentManager fm;
    private FragmentTransaction transaction;
    private TakeSendCarChildFragment takeSendCarChildFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds this activity to the application-wide activity list before the base class setup
        // runs.
        ExitActivityApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.base_fragment_activity);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        // If the carNumber extra is missing, getStringExtra returns null and the concatenation
        // shows the text null before the fixed suffix.
        commonTitle.setText(getIntent().getStringExtra("carNumber")+"的记录信息");

    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        // Missing int extras read as 0 here, the same defaults given to the fragment below.
        LogUtil.i("zqr+okhttp",getIntent().getIntExtra("type",0)+getIntent().getStringExtra("carNumber")
        +getIntent().getIntExtra("id",0)+getIntent().getStringExtra("orderId"));
        // The five extras go in a fixed order: type, carNumber, id, orderId, orderStatus; the
        // string extras may be null.
        takeSendCarChildFragment = new TakeSendCarChildFragment().newInstance
                (getIntent().getIntExtra("type",0),getIntent().getStringExtra("carNumber"),
                        getIntent().getIntExtra("id",0),getIntent().getStringExtra("orderId"),
                        getIntent().getStringExtra("orderStatus"));
        // replace swaps out whatever the container already holds, so only this one fragment is
        // shown.
        transaction.replace(R.id.container,takeSendCarChildFragment);
        transaction.commit();


    }

    @Override
    protected void setListener() {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets AndPermission call the method annotated with the matching request code,
        // 1001 here.
        AndPermission.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }
    @PermissionNo(1001)
    private void getDefeated(List<String> mPermissions) {
        // The settings dialog opens only when a permission was denied permanently; an ordinary
        // denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this,mPermissions)) {
            // 用默认的提示语。
            AndPermissionUtils.showDefaultSettingDialog(this,1001);
        }
    }
    /**
     * Nothing is done once all requested permissions are granted.
     */
    @PermissionYes(1001)
    private void getSucceed(List<String> mPermissions) {
        // 权限全部都已授权了。
    }
}
