/*
 * Shows a coupon area with three tabs (service package, electronic card, consumer coupon), each
 * backed by a fragment placed in fl_coupon_all. Every selection path clears all tab highlights,
 * highlights one tab, and calls setFragments, which hides every existing fragment and then adds or
 * shows the chosen one in a single transaction. It also sets the filter button and the
 * stored-value text visibility for that tab. setViews assigns mFragmentManager and commits tab 0,
 * and setFragments depends on that manager, so processLogic and onClick must run after setViews.
 * The activityPoi extra picks the starting tab.
 */
package com.velsabex.qichetong.ui.mine.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.mine.activity.rights.StoredValueActivity;
import com.velsabex.qichetong.ui.mine.fragment.coupon.ConsumerCouponFragment;
import com.velsabex.qichetong.ui.mine.fragment.coupon.ElectronicCardFragment;
import com.velsabex.qichetong.ui.mine.fragment.coupon.ServicePackageFragment;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * @Description 优惠券
 */
public class CouponAllActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The three tab headers. setTabView styles each one and makes this activity its click
     * listener, and each header's view id selects its branch in onClick.
     */
    private HavePicTextView mHptvServicePackage;
    private HavePicTextView mHptvElectronicCard;
    private HavePicTextView mHptvConsumerCoupon;
    /**
     * Filter button, made visible only when the consumer-coupon tab is selected. Its click is
     * passed on to that fragment's setShaiXuan.
     */
    private HavePicTextView mHptvFilter;
    private FragmentManager mFragmentManager;
    /**
     * Holds the transaction most recently begun in setFragments. Each call replaces it and commits
     * it before returning.
     */
    private FragmentTransaction mFragmentTransaction;
    /**
     * Each fragment stays null until its tab is first shown or the manager returns a restored
     * instance. hideFragments and setFragments use null to tell which fragments already exist.
     */
    private ServicePackageFragment mServicePackageFragment;
    private ElectronicCardFragment mElectronicCardFragment;
    private ConsumerCouponFragment mConsumerCouponFragment;
    /**
     * Index last passed to setFragments: 0 for service package, 1 for electronic card, 2 for
     * consumer coupon. onClick reads it to decide whether the filter does anything.
     */
    private int mIndex = 0;
    private TextView mTvStoredValue;
    /**
     * Starting tab from the activityPoi extra, 0 when the extra is absent. processLogic acts on 0,
     * 1 and 2, and any other nonzero value matches no case.
     */
    private int mActivityPoi;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_coupon_all);
    }

    @Override
    protected void bindViews() {
        initTitleBarLeft();
        title = getIntent().getStringExtra("title");
        mActivityPoi = getIntent().getIntExtra("activityPoi", 0);
        commonTitle.setText(title + "");
        mHptvServicePackage = (HavePicTextView) get(R.id.hptv_coupon_all_service_package);
        mHptvElectronicCard = (HavePicTextView) get(R.id.hptv_coupon_all_electronic_card);
        mHptvConsumerCoupon = (HavePicTextView) get(R.id.hptv_coupon_all_consumer_coupon);
        mHptvFilter = (HavePicTextView) get(R.id.hptv_coupon_all_filter);
        mTvStoredValue = (TextView) get(R.id.tv_coupon_all_stored_value);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Tab 0 is already committed by setViews, so values 1 and 2 switch away from it. For
        // example, activityPoi 2 hides the service-package fragment, adds or shows the
        // consumer-coupon one and reveals the filter. A nonzero value other than 1 or 2 falls
        // through both cases and keeps the state setViews produced.
        if (mActivityPoi != 0) {
            switch (mActivityPoi) {
                case 1:
                    clearView();
                    setIsSelected(mHptvElectronicCard, true);
                    setFragments(1);
                    mHptvFilter.setVisibility(View.GONE);
                    mTvStoredValue.setVisibility(View.GONE);
                    break;
                case 2:
                    clearView();
                    setIsSelected(mHptvConsumerCoupon, true);
                    setFragments(2);
                    mHptvFilter.setVisibility(View.VISIBLE);
                    mTvStoredValue.setVisibility(View.GONE);
                    break;
            }
        } else {
            // With no activityPoi, tab 0 is selected again. This commits another transaction that
            // hides the existing service-package fragment and then shows it.
            clearView();
            setIsSelected(mHptvServicePackage, true);
            setFragments(0);
            mHptvFilter.setVisibility(View.GONE);
            mTvStoredValue.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setViews() {
        // setTabView hides the indicator image, so setIsSelected has to come after it to make the
        // first tab appear selected.
        setTabView(mHptvServicePackage, "服务包");
        setIsSelected(mHptvServicePackage, true);

        mFragmentManager = getSupportFragmentManager();
        // Fragments the manager restored after recreation are reused, not added again.
        for (Fragment fragment : mFragmentManager.getFragments()) {
            if (fragment instanceof ServicePackageFragment) {
                mServicePackageFragment = (ServicePackageFragment) fragment;
            } else if (fragment instanceof ElectronicCardFragment) {
                mElectronicCardFragment = (ElectronicCardFragment) fragment;
            } else if (fragment instanceof ConsumerCouponFragment) {
                mConsumerCouponFragment = (ConsumerCouponFragment) fragment;
            }
        }
        // Commits tab 0 as the default. On a fresh start this adds a new service-package fragment;
        // after recreation it shows the restored one instead.
        setFragments(0);

        setTabView(mHptvElectronicCard, "电子卡");
        setTabView(mHptvConsumerCoupon, "消费券");

        ViewSizeUtil.configViewInLinearLayout(mHptvFilter, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 0}, new int[]{26, 10, 26, 10});
        mHptvFilter.setMarginSize(8);
        mHptvFilter.setView(HavePicTextView.PicType.Right, 20, 20, 24, R.color.color_ff333333);
        mHptvFilter.setText("筛选");
        mHptvFilter.setImageResource(R.drawable.icon_black_sanjiao);

        ViewSizeUtil.configViewInLinearLayout(mTvStoredValue, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 0}, new int[]{24, 10, 24, 10}, 24, R.color.color_ff333333);
    }

    @Override
    protected void setListener() {
        mHptvFilter.setOnClickListener(this);
        mTvStoredValue.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Gives a tab its shared look: text with an indicator image below it. The indicator is hidden
     * with INVISIBLE rather than GONE so it keeps its space and the text does not shift when
     * selection changes. The method also registers this activity as the click listener, which is
     * how taps on the tabs reach onClick.
     */
    private void setTabView(HavePicTextView haveView, String str) {
        ViewSizeUtil.configViewInLinearLayout(haveView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, new int[]{46, 24, 46, 14});
        haveView.setMarginSize(10);
        haveView.setView(HavePicTextView.PicType.Bottom, 40, 4, 28, R.color.color_666666);
        haveView.setText(str);
        haveView.setImageResource(R.drawable.tab_ff4828_all_2dp);
        haveView.setGravity(Gravity.CENTER_HORIZONTAL);
        haveView.getImageView().setVisibility(View.INVISIBLE);
        haveView.setOnClickListener(this);
    }

    /**
     * Shows selection in three ways at once: indicator visibility, darker text colour and bold
     * text. Passing false reverts all three.
     */
    private void setIsSelected(HavePicTextView haveView, boolean isSelect) {
        haveView.getImageView().setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        haveView.getTextView().setTextColor(getResources().getColor(isSelect ? R.color.color_ff333333 : R.color.color_666666));
        TextUtils.textBold(haveView.getTextView(), isSelect);
    }

    /**
     * Deselects all three tabs so that the caller can then select exactly one. Every selection
     * path calls this first.
     */
    private void clearView() {
        setIsSelected(mHptvServicePackage, false);
        setIsSelected(mHptvElectronicCard, false);
        setIsSelected(mHptvConsumerCoupon, false);
    }

    /**
     * Switches the visible fragment in one transaction. It hides every existing fragment, then
     * adds the chosen one on first use or shows it if it already exists. It also sets the base
     * title bar's right view: visible for tabs 0 and 2, gone for tab 1. An index outside 0 to 2
     * hides everything, shows nothing, and still commits.
     */
    private void setFragments(int index) {
        mIndex = index;
        mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragments(mFragmentTransaction);
        switch (index) {
            case 0:
                if (mServicePackageFragment == null) {
                    mServicePackageFragment = new ServicePackageFragment();
                    mFragmentTransaction.add(R.id.fl_coupon_all, mServicePackageFragment);
                } else {
                    mFragmentTransaction.show(mServicePackageFragment);
                }
                mHptvRight.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (mElectronicCardFragment == null) {
                    mElectronicCardFragment = new ElectronicCardFragment();
                    mFragmentTransaction.add(R.id.fl_coupon_all, mElectronicCardFragment);
                } else {
                    mFragmentTransaction.show(mElectronicCardFragment);
                }
                mHptvRight.setVisibility(View.GONE);
                break;
            case 2:
                if (mConsumerCouponFragment == null) {
                    mConsumerCouponFragment = new ConsumerCouponFragment();
                    mFragmentTransaction.add(R.id.fl_coupon_all, mConsumerCouponFragment);
                } else {
                    mFragmentTransaction.show(mConsumerCouponFragment);
                }
                mHptvRight.setVisibility(View.VISIBLE);
                break;
        }
        mFragmentTransaction.commit();
    }

    /**
     * Hides only the fragments that exist. Hiding the one about to be shown is harmless, because
     * the later show in the same transaction makes it visible again.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (mServicePackageFragment != null) {
            fragmentTransaction.hide(mServicePackageFragment);
        }
        if (mElectronicCardFragment != null) {
            fragmentTransaction.hide(mElectronicCardFragment);
        }
        if (mConsumerCouponFragment != null) {
            fragmentTransaction.hide(mConsumerCouponFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // Tab clicks repeat the steps used in processLogic: clear, highlight, swap the fragment,
        // then set the filter and stored-value visibility. The filter is shown only for the
        // consumer-coupon tab.
        switch (v.getId()) {
            case R.id.hptv_coupon_all_service_package:
                clearView();
                setIsSelected(mHptvServicePackage, true);
                setFragments(0);
                mHptvFilter.setVisibility(View.GONE);
                mTvStoredValue.setVisibility(View.GONE);
                break;
            case R.id.hptv_coupon_all_electronic_card:
                clearView();
                setIsSelected(mHptvElectronicCard, true);
                setFragments(1);
                mHptvFilter.setVisibility(View.GONE);
                mTvStoredValue.setVisibility(View.GONE);
                break;
            case R.id.hptv_coupon_all_consumer_coupon:
                clearView();
                setIsSelected(mHptvConsumerCoupon, true);
                setFragments(2);
                mHptvFilter.setVisibility(View.VISIBLE);
                mTvStoredValue.setVisibility(View.GONE);
                break;
            case R.id.hptv_coupon_all_filter:
                // The filter acts only while the consumer-coupon tab is current, and only after
                // that fragment has been created.
                if (mIndex == 2) {
                    if (mConsumerCouponFragment != null) {
                        mConsumerCouponFragment.setShaiXuan();
                    }
                }
                break;
            case R.id.tv_coupon_all_stored_value:
                // Opens the stored-value screen with type 4 and a fixed title as extras.
                Intent intent = new Intent(CouponAllActivity.this,StoredValueActivity.class);
                intent.putExtra("type",4);
                intent.putExtra("title","门店储值");
                startActivity(intent);
                break;
        }
        // Runs after the switch for every click, so the analytics event is recorded whatever view
        // was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @PermissionYes(1004)
    private void getSucceed(List<String> grantedPermissions) {
    }

    /**
     * On a denial for request 1004, the settings dialog appears only when AndPermission reports a
     * permission as always denied. An ordinary denial shows nothing.
     */
    @PermissionNo(1004)
    private void getDefeated(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermissionUtils.showDefaultSettingDialog(this, 1004);
        }
    }

}
