/*
 * Shows a bottom-anchored popup that lists service appointment types and reports which one the
 * user taps. The constructor stores the context, list and listener, builds the content in
 * initView, and only then calls show(). initView inflates the layout, sizes the views through
 * ViewSizeUtil, binds the list to a vertical RecyclerView and hands the finished view to the base
 * class with setView. A tap on an item passes this popup and the tapped bean's id to the listener.
 * The popup does not close itself on that tap, so the caller decides whether to dismiss it.
 */
package com.velsabex.qichetong.ui.homepage.view.keepcar;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageAppointmentTypeBean;
import com.velsabex.qichetong.ui.homepage.adapter.keepcar.ServicePackageAppointmentPopAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ServicePackageAppointmentTypePop extends NewBasePopupWindow {

    private Context mContext;

    private List<ServicePackageAppointmentTypeBean> mServicePackageCouponList;

    private OnServicePackageAppointmentTypePopListener mOnServicePackageAppointmentTypePopListener;

    /**
     * The fields must be assigned before initView runs, because initView reads all three of them.
     */
    public ServicePackageAppointmentTypePop(Context context,
                                            List<ServicePackageAppointmentTypeBean> list,
                                            OnServicePackageAppointmentTypePopListener listener) {
        this.mContext = context;
        this.mServicePackageCouponList = list;
        this.mOnServicePackageAppointmentTypePopListener = listener;
        initView();
        show();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_service_package_appointment_type, null);

        LinearLayout ll_bg = view.findViewById(R.id.ll_pop_service_package_appointment_tyte_bg);
        // Full width with zero margins, and the height wraps the list. This makes the sheet only
        // as tall as its entries.
        ViewSizeUtil.configViewInLinearLayout(ll_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null);

        TextView tv_title = view.findViewById(R.id.tv_pop_pop_service_package_appointment_tyte_title);
        ViewSizeUtil.configViewInRelativeLayout(tv_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 22, 30, 22}, null, 32, R.color.color_ff333333, new int[]{RelativeLayout.CENTER_IN_PARENT});
        TextUtils.textBold(tv_title);
        tv_title.setText("选择服务方式");

        ImageView iv_finish = view.findViewById(R.id.iv_pop_pop_service_package_appointment_tyte_finish);
        // The close icon is 48 by 48 design units, pinned to the left of the title row.
        ViewSizeUtil.configViewInRelativeLayout(iv_finish, 48, 48, new int[]{30, 22, 30, 22}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the popup does not notify the listener, so the caller gets no callback
                // when nothing is chosen.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.rv_pop_pop_service_package_appointment_type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ServicePackageAppointmentPopAdapter adapter = new ServicePackageAppointmentPopAdapter(mServicePackageCouponList);
        recyclerView.setAdapter(adapter);
        // Disabling nested scrolling and the overscroll glow keeps the list from reacting at its
        // edges inside the popup.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnServicePackageAppointmentTypePopListener != null) {
                    // The position comes from the adapter that was built on this same list, so
                    // get(position) reaches the tapped bean. The listener receives its id, not the
                    // position.
                    mOnServicePackageAppointmentTypePopListener.onClickType(ServicePackageAppointmentTypePop.this,mServicePackageCouponList.get(position).getId());
                }
            }
        });

        // Consumes clicks on the content area
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler only records the analytics event, but having a listener stops the
                // tap from reaching whatever lies beneath the content.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Assigned before setView, which is the last step of initView.
        gravity = Gravity.BOTTOM;

        setView(mContext, view);
    }

    /**
     * The type argument is the id of the chosen bean, and the popup is passed along so the
     * receiver can dismiss it.
     */
    public interface OnServicePackageAppointmentTypePopListener {
        void onClickType(PopupWindow popupWindow, int type);
    }

}
