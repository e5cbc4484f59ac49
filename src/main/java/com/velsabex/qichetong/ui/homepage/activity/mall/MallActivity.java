/*
 * Shows a titled mall screen whose content fragment is chosen by the "id" string extra, with a
 * back button that closes it. loadViewLayout starts a fragment transaction and reads the extra,
 * and bindViews uses both to fill the container.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.base.BaseFragment;
import com.velsabex.qichetong.ui.homepage.fragment.mall.MallFragment;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 商城
 */
public class MallActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitle;
    /**
     * Begun in loadViewLayout and committed in bindViews, so it is only valid if those two run in
     * that order.
     */
    private FragmentTransaction transaction;
    private BaseFragment fragment;
    private String id;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mall);
        transaction = getSupportFragmentManager().beginTransaction();
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void bindViews() {
        leftView = get(R.id.common_back);
        mTvTitle = get(R.id.tv_mall_title);
        mTvTitle.setText("商城");
        ViewSizeUtil.configViewInRelativeLayout(mTvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 36, R.color.color_ff333333, RelativeLayout.CENTER_IN_PARENT);
        TextUtils.textBold(mTvTitle);
        // Switching on a null String throws NullPointerException, so the "id" extra must be
        // present. Only "parts_mall" creates a MallFragment; "keep_car_mall" or any other value
        // leaves the container empty.
        switch (id) {
            case "keep_car_mall"://保养商城
                break;
            case "parts_mall"://配件商城
                fragment = new MallFragment();
                break;
        }
        if (fragment != null) {
            transaction.replace(R.id.container, fragment);
        }
        // Committed even when no fragment was chosen, which ends the transaction without changing
        // the container.
        transaction.commit();
    }

    @Override
    protected void setListener() {
        leftView.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
