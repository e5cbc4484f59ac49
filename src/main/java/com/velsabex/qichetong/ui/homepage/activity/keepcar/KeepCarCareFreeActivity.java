/*
 * Shows a titled screen whose body is a single CarefreeFragment placed in the container, and logs
 * the visit through UsedRecordHandler. loadViewLayout binds the views, sets the title from the
 * "title" extra and swaps the fragment in. processLogic starts the usage record and keeps the id
 * it returns, and onStop closes that record once an id has arrived. Permission results are passed
 * to AndPermission, which calls the request-code-1003 handlers at the end.
 */
package com.velsabex.qichetong.ui.homepage.activity.keepcar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.homepage.fragment.keepcar.CarefreeFragment;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;

import java.util.List;

/***
 * 养车无忧
 */

public class KeepCarCareFreeActivity extends BaseActivity {


    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.weixiu_other_container)
    FrameLayout weixiuOtherContainer;


    private String title;
    private CarefreeFragment carefreeFragment;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.weixiu_other_activity);
        ButterKnife.bind(this);
        // The title comes from the launching Intent; the screen has no fallback text of its own.
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        carefreeFragment = new CarefreeFragment();
        // replace removes whatever fragment already sits in the container before adding this one,
        // so only one CarefreeFragment shows.
        transaction.replace(R.id.weixiu_other_container, carefreeFragment);
        transaction.commit();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // usedLogTag and usedLogId are inherited fields; the tag is this class's simple name, so
        // each screen records under its own tag.
        usedLogTag = getClass().getSimpleName();
        UsedRecordHandler handler = new UsedRecordHandler(this,usedLogTag);
        handler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String UsedLogId, String showLogTag) {
                // Only an id whose tag matches this screen is kept, so a callback meant for
                // another tag cannot overwrite usedLogId.
                if(usedLogTag.equals(showLogTag)){
                    usedLogId = UsedLogId;
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping is skipped when startRecord has not reported an id yet, for example if the
        // screen stops before the record call succeeds.
        if(!MyStringUtil.isEmpty(usedLogId)){
            UsedRecordHandler handler = new UsedRecordHandler(this,usedLogTag);
            handler.stopRecord(usedLogId);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission matches the request code and calls the @PermissionYes or @PermissionNo
        // method below for it.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @PermissionYes(1003)
    private void getSucceed(List<String> grantedPermissions) {

    }

    @PermissionNo(1003)
    private void getDefeated(List<String> deniedPermissions) {// 权限被永久拒绝时提示用户去设置。
        // The settings dialog appears only when a permission was denied with "don't ask again"; an
        // ordinary denial does nothing here.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1003).show();
        }
    }
}
