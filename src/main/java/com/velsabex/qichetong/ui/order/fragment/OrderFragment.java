/*
 * Hosts a top bar and two tabs, orders and appointments, that switch child fragments inside one
 * container by hiding and showing them rather than replacing them. The "topGone" argument is read
 * in bindViews and applied in setViews to hide the top bar. setViews first picks up any child
 * fragments already registered under their tags, then shows the order tab. Each tab click resets
 * both tabs, highlights the tapped one, switches the child fragment and reports the click to
 * Sensors analytics.
 */
package com.velsabex.qichetong.ui.order.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseFragment;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class OrderFragment extends BaseFragment implements View.OnClickListener  {
    //顶部栏
    public LinearLayout mLlTop;
    private HavePicTextView mHptvLogo;
    private HavePicTextView mHptvOrder;
    private HavePicTextView mHptvAppointment;

    private FragmentTransaction mFragmentTransaction;
    private FragmentManager mFragmentManager;

    private OrderListFragment mOrderListFragment;
    private AppointmentListFragment mAppointmentListFragment;


    private int index = 0;
    /**
     * Stays false when no arguments were supplied.
     */
    private boolean mTopGone;

    @Override
    protected View loadViewLayout(LayoutInflater mInflater, ViewGroup container) {
        return mInflater.inflate(R.layout.fragment_order, null);
    }

    public static OrderFragment newInstance(boolean topGone) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("topGone", topGone);//为 true 时不显示顶部栏
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View view) {
        mLlTop = get(R.id.ll_order_top);
        mHptvLogo = get(R.id.hptv_order_logo);

        mHptvOrder = get(R.id.hptv_order_list);
        mHptvAppointment = get(R.id.hptv_appointment_list);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // setViews reads this flag, so it must be set before setViews runs.
            mTopGone = bundle.getBoolean("topGone", false);
        }
    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, 88);
        mLlTop.setVisibility(mTopGone ? View.GONE : View.VISIBLE);
        ViewSizeUtil.configViewInLinearLayout(mHptvLogo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{36, 24, 30, 24}, null);
        mHptvLogo.setMarginSize(12);
        mHptvLogo.setView(HavePicTextView.PicType.Left, 40, 40, 28, R.color.color_FFFFFF);
        mHptvLogo.setText(getResources().getString(R.string.app_name));
        mHptvLogo.setImageResource(R.drawable.icon_home_logo);
        TextUtils.textBold(mHptvLogo.getTextView());

        setTabView(mHptvOrder, "订单列表");
        setIsSelected(mHptvOrder, true);
        mFragmentManager = getChildFragmentManager();
        // Child fragments restored by the child fragment manager are looked up by the same tags
        // setFragments uses, so they are reused rather than added a second time to the container.
        mOrderListFragment = (OrderListFragment) mFragmentManager.findFragmentByTag("OrderListFragment");
        mAppointmentListFragment = (AppointmentListFragment) mFragmentManager.findFragmentByTag("AppointmentListFragment");
        // Called after mFragmentManager is assigned, because setFragments uses it.
        setFragments(0);
        setTabView(mHptvAppointment, "预约列表");

    }

    private void setTabView(HavePicTextView view, String text) {

        // Zero width with weight 1.0 makes the two tabs split the row equally.
        ViewSizeUtil.configViewInLinearLayout(view, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 0, 0}, new int[]{0, 24, 0, 14});
        view.setMarginSize(10);
        view.setView(HavePicTextView.PicType.Bottom, 40, 4, 28, R.color.color_666666);
        view.setText(text);
        view.setImageResource(R.drawable.tab_ff4828_all_2dp);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        // INVISIBLE rather than GONE keeps the underline's space, so selecting a tab does not
        // shift its text.
        view.getImageView().setVisibility(View.INVISIBLE);
        view.setOnClickListener(this);
    }

    /**
     * Selection drives three things together: underline visibility, text colour and bold text.
     */
    private void setIsSelected(HavePicTextView view, boolean isSelected) {
        view.getImageView().setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        view.getTextView().setTextColor(getResources().getColor(isSelected ? R.color.color_ff333333 : R.color.color_666666));
        TextUtils.textBold(view.getTextView(), isSelected);
    }

    /**
     * Deselects both tabs so that exactly one is highlighted after the caller selects the tapped
     * tab.
     */
    private void clearView() {
        setIsSelected(mHptvOrder, false);
        setIsSelected(mHptvAppointment, false);

    }

    /**
     * Hides every existing child, then lazily creates and adds the requested one or just shows it.
     * For example, the first tap on appointments hides the order list and adds a new
     * AppointmentListFragment. A later tap on orders hides it and shows the existing order list.
     * Positions other than 0 and 1 only hide both.
     */
    private void setFragments(int position) {
        index = position;
        mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragments(mFragmentTransaction);
        switch (position) {
            case 0:
                if (mOrderListFragment == null) {
                    mOrderListFragment = new OrderListFragment();
                    mFragmentTransaction.add(R.id.fl_order_content, mOrderListFragment, "OrderListFragment");
                } else {
                    mFragmentTransaction.show(mOrderListFragment);
                }
                break;
            case 1:
                if (mAppointmentListFragment == null) {
                    mAppointmentListFragment = new AppointmentListFragment();
                    mFragmentTransaction.add(R.id.fl_order_content, mAppointmentListFragment, "AppointmentListFragment");
                } else {
                    mFragmentTransaction.show(mAppointmentListFragment);
                }
                break;
        }
        mFragmentTransaction.commit();
    }

    /**
     * Either fragment may still be null if its tab has never been opened.
     */
    private void hideFragments(FragmentTransaction mFragmentTransaction) {
        if (mOrderListFragment != null) {
            mFragmentTransaction.hide(mOrderListFragment);
        }
        if (mAppointmentListFragment != null) {
            mFragmentTransaction.hide(mAppointmentListFragment);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        // Unknown view ids change nothing but still fall through to tracking below.
        switch (view.getId()) {
            case R.id.hptv_appointment_list:
                clearView();
                setIsSelected(mHptvAppointment, true);
                setFragments(1);
                break;
            case R.id.hptv_order_list:
                clearView();
                setIsSelected(mHptvOrder, true);
                setFragments(0);
                break;
            default:
                break;
        }
        // Runs after the switch, so every click handled here is tracked, including the default
        // case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
