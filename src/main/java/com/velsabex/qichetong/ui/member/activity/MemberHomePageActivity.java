/*
 * Hosts MemberHomePageFragment in the container view and closes when the back control in the title
 * bar is tapped.
 */
package com.velsabex.qichetong.ui.member.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.member.fragment.MemberHomePageFragment;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class MemberHomePageActivity extends BaseActivity implements View.OnClickListener{

    private FragmentTransaction transaction;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_member_home_page);
        // The transaction is only begun here and is committed in processLogic, so loadViewLayout
        // must run before processLogic or the field is still null there.
        transaction = getSupportFragmentManager().beginTransaction();
    }

    @Override
    protected void bindViews() {
        leftView = (LinearLayout) get(R.id.common_back);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        MemberHomePageFragment memberHomePageFragment = new MemberHomePageFragment();
        // replace removes whatever fragment is already in the container before adding the new one.
        transaction.replace(R.id.container, memberHomePageFragment);
        transaction.commit();
    }

    @Override
    protected void setListener() {
        leftView.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_back) {
            finish();
        }
        // Tracking runs for every click handled here, not only for the back control.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
