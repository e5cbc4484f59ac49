/*
 * Hosts an apply fragment and a repayment (履约) fragment in one container and switches between them
 * with two tab buttons. initFragment reuses fragments the framework restored under tags "0" and
 * "1", adds any missing ones, and shows index 0. A tab click restyles both tabs, making the chosen
 * one red and not clickable and the other gray and clickable. It then hides every fragment and
 * shows the one at that index. The title bar's right button is visible only on the repayment tab.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.mine.fragment.lease.LeaseApplyFragment;
import com.velsabex.qichetong.ui.mine.fragment.lease.LeaseRepaymentFragment;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaseActivity extends BaseActivity implements View.OnClickListener {
    private HavePicTextView mHptvApply, mHptvRepayment;


    private FragmentManager mSupportFragmentManager;
    /**
     * Index order is apply then repayment; each index doubles as the fragment's tag and as the
     * position passed to showFragment.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease);
    }

    @Override
    protected void bindViews() {
       initNewAllTitleBar();
       ViewInitUtil.getFocus(commonTitle);
       // Falls back to "汽车金融" when no title is set.
       commonTitle.setText(MyStringUtil.isEmpty(title)?"汽车金融":title);
       rightBtn.setVisibility(View.GONE);

      mHptvApply = (HavePicTextView) get(R.id.hptv_lease_apply);
      mHptvRepayment = (HavePicTextView) get(R.id.hptv_lease_repayment);

      setView();
    }

    private void setView() {
        //申请
        ViewSizeUtil.configViewInLinearLayout(mHptvApply, 0, 100, 1.0f);
        // The apply tab starts selected, matching the state onClick sets for index 0 and the
        // fragment that initFragment shows first.
        mHptvApply.setMarginSize(6);
        mHptvApply.setView(HavePicTextView.PicType.Top, 40, 40, 20, R.color.color_FD6052);
        mHptvApply.setImageResource(R.drawable.icon_lease_apply_red);
        mHptvApply.setGravity(Gravity.CENTER);
        mHptvApply.setText("申请");
        mHptvApply.setClickable(false);
        //履约
        ViewSizeUtil.configViewInLinearLayout(mHptvRepayment, 0, 100, 1.0f);
        mHptvRepayment.setMarginSize(6);
        mHptvRepayment.setView(HavePicTextView.PicType.Top, 42, 44, 20, R.color.color_D4D3D3);
        mHptvRepayment.setImageResource(R.drawable.icon_lease_repayment_gray);
        mHptvRepayment.setGravity(Gravity.CENTER);
        mHptvRepayment.setText("履约");
        mHptvRepayment.setClickable(true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initFragment();
    }

    @Override
    protected void setListener() {
        mHptvApply.setOnClickListener(this);
        mHptvRepayment.setOnClickListener(this);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    private void initFragment() {
        mSupportFragmentManager = getSupportFragmentManager();
        //第一个 申请
        Fragment leaseApplyFragment = mSupportFragmentManager.findFragmentByTag("0");
        // A fragment found by tag is one the framework restored after recreation; reusing it
        // avoids a second copy in the container.
        if (leaseApplyFragment == null) {
            leaseApplyFragment = new LeaseApplyFragment();
        }
        mFragmentList.add(leaseApplyFragment);
        //第二个 履约
        Fragment leaseRepaymentFragment = mSupportFragmentManager.findFragmentByTag("1");
        if (leaseRepaymentFragment == null) {
            leaseRepaymentFragment = new LeaseRepaymentFragment();
        }
        mFragmentList.add(leaseRepaymentFragment);
        // Fragments not restored by the framework are added in a single transaction, into the
        // same container. Their tags "0" and "1" match their list index.
        FragmentTransaction homepageTransaction = mSupportFragmentManager.beginTransaction();

        for (int i = 0; i < mFragmentList.size(); i++) {
            // Restored fragments are already added, so only new ones go into the transaction.
            if (!mFragmentList.get(i).isAdded()) {
                homepageTransaction.add(R.id.fl_lease, mFragmentList.get(i), "" + i);
            }
        }
        homepageTransaction.commit();
        // Always opens on the apply fragment, including after a restore, in line with the tab
        // state set in setView.
        showFragment(0);
    }

    /**
     * 模仿启动Fragment
     */
    public void showFragment(int position) {
        // An index past the end returns before anything is hidden, so the current fragment stays
        // visible.
        if (position > mFragmentList.size() - 1) {
            return;
        }
        // Hiding and showing are two separate commits; both use commitAllowingStateLoss, so
        // neither throws if the activity state has already been saved.
        hideFragments();
        Fragment fragment = mFragmentList.get(position);
        FragmentTransaction fragmentTransaction = mSupportFragmentManager.beginTransaction();
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的Fragment
     */
    public void hideFragments() {
        FragmentTransaction fragmentTransaction = mSupportFragmentManager.beginTransaction();
        // Null entries are skipped, although initFragment always fills both slots.
        for (Fragment fragment : mFragmentList) {
            if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }

        }
        fragmentTransaction.commitAllowingStateLoss();
    }
    @Override
    public void onClick(View v) {
       int id = v.getId();
       // Selecting apply hides the right button and makes the apply tab non-clickable, so tapping
       // it again sends no further clicks.
       if (id == R.id.hptv_lease_apply)
       {
           //申请
               rightBtn.setVisibility(View.GONE);

               mHptvApply.setImageResource(R.drawable.icon_lease_apply_red);
               mHptvApply.getTextView().setTextColor(getResources().getColor(R.color.color_FD6052));
               mHptvApply.setClickable(false);

               mHptvRepayment.setImageResource(R.drawable.icon_lease_repayment_gray);
               mHptvRepayment.getTextView().setTextColor(getResources().getColor(R.color.color_D4D3D3));
               mHptvRepayment.setClickable(true);

               showFragment(0);
       }
       else if (id == R.id.hptv_lease_repayment)
       {
           //履约
               rightBtn.setVisibility(View.VISIBLE);

               mHptvApply.setImageResource(R.drawable.icon_lease_apply_gray);
               mHptvApply.getTextView().setTextColor(getResources().getColor(R.color.color_D4D3D3));
               mHptvApply.setClickable(true);

               mHptvRepayment.setImageResource(R.drawable.icon_lease_repayment_red);
               mHptvRepayment.getTextView().setTextColor(getResources().getColor(R.color.color_FD6052));
               mHptvRepayment.setClickable(false);

               showFragment(1);
       }
        // Every click is reported to the analytics click tracker, whichever tab was pressed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


}
