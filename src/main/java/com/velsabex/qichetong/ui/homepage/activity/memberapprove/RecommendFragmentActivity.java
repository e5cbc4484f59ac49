/*
 * Hosts the friend-recommendation screen: it sets the bar title and places a new RecommendFragment
 * into the weixiu_other_container layout, while the listener and logic hooks stay empty.
 * MemberApproveActivity opens it from its share button.
 */
package com.velsabex.qichetong.ui.homepage.activity.memberapprove;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.homepage.fragment.memberapprove.RecommendFragment;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.List;

public class RecommendFragmentActivity extends BaseActivity {

    private RecommendFragment recommendFragment;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.weixiu_other_activity);
    }

    @Override
    protected void bindViews() {

        initNewAllTitleBar();
        commonTitle.setText("推荐好友");

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        recommendFragment = new RecommendFragment();
        // replace removes any fragment already in the container, so a fragment restored on
        // recreation is swapped for the new instance created on each bindViews call.
        transaction.replace(R.id.weixiu_other_container, recommendFragment);

        transaction.commit();


    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }




    @PermissionYes(1003)
    private void getSucceed(List<String> grantPermissions) {

    }

    /**
     * Code 1003 follows the same pattern as MemberApproveActivity: a denial with never-ask-again
     * opens the settings dialog.
     */
    @PermissionNo(1003)
    private void getDefeated(List<String> deniededPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniededPermissions)) {
            AndPermission.defaultSettingDialog(this, 1003).show();
        }

    }
}
