/*
 * Shows a bottom-anchored popup with a caller-supplied title that lists service package coupons,
 * each with actions to view a use record or open a pay code. The constructor stores the title,
 * rule text, list and listener, builds the content in initView, and then calls show(). The adapter
 * receives both the list and the rule string. Its two item callbacks are relayed to the outer
 * listener together with this popup and the item position. The popup does not dismiss itself on
 * either action, and the close icon dismisses it without any callback.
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageCouponBean;
import com.velsabex.qichetong.ui.homepage.adapter.keepcar.ServicePackageDetailsPopAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ServicePackageDetailsPop extends NewBasePopupWindow {

    private Context mContext;

    private String mTitle,mRule;

    private List<ServicePackageCouponBean> mServicePackageCouponList;

    private OnServicePackageDetailsPopListener mOnServicePackageDetailsPopListener;

    /**
     * initView reads every field, so the assignments have to come first, and show() follows only
     * after the view has been passed to setView.
     */
    public ServicePackageDetailsPop(Context context,String title,String rule,
                                    List<ServicePackageCouponBean> list,
                                    OnServicePackageDetailsPopListener listener) {
        this.mContext = context;
        this.mTitle = title;
        this.mRule = rule;
        this.mServicePackageCouponList = list;
        this.mOnServicePackageDetailsPopListener = listener;
        initView();
        show();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_service_package_details, null);

        LinearLayout ll_bg = view.findViewById(R.id.ll_pop_service_package_details_bg);
        // The height is fixed at 880 design units instead of wrapping the content, so the sheet
        // keeps the same size however many coupons are listed.
        ViewSizeUtil.configViewInLinearLayout(ll_bg, ViewGroup.LayoutParams.MATCH_PARENT, 880, new int[]{0, 0, 0, 0}, null);

        TextView tv_title = view.findViewById(R.id.tv_pop_pop_service_package_details_title);
        ViewSizeUtil.configViewInRelativeLayout(tv_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 22, 30, 22}, null, 32, R.color.color_ff333333, new int[]{RelativeLayout.CENTER_IN_PARENT});
        TextUtils.textBold(tv_title);
        tv_title.setText(mTitle);

        ImageView iv_finish = view.findViewById(R.id.iv_pop_pop_service_package_details_finish);
        // The close icon is 48 by 48 design units at the left of the title row, and it uses the
        // same margins as the title.
        ViewSizeUtil.configViewInRelativeLayout(iv_finish, 48, 48, new int[]{30, 22, 30, 22}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.rv_pop_pop_service_package_details);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The rule text is passed to the adapter rather than shown in this class, so the adapter
        // decides where it appears.
        ServicePackageDetailsPopAdapter adapter = new ServicePackageDetailsPopAdapter(mServicePackageCouponList,mRule);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setListener(new ServicePackageDetailsPopAdapter.OnServicePackageClickPopListener() {
            @Override
            public void onUseRecord(int position) {
                if (mOnServicePackageDetailsPopListener != null) {
                    // The position is forwarded unchanged. The receiver must resolve it against
                    // the same list it passed to the constructor, since the adapter was built on
                    // that list.
                    mOnServicePackageDetailsPopListener.onUseRecord(ServicePackageDetailsPop.this,position);
                }
            }

            @Override
            public void onPayCode(int position) {
                if (mOnServicePackageDetailsPopListener != null) {
                    // This follows the same relay as onUseRecord. A null listener makes both
                    // actions silent.
                    mOnServicePackageDetailsPopListener.onPayCode(ServicePackageDetailsPop.this,position);
                }
            }
        });

        // Consumes clicks on the content area
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only records analytics, but the handler keeps taps on the content from
                // reaching the area behind it.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        gravity = Gravity.BOTTOM;

        setView(mContext, view);
    }

    /**
     * Both callbacks receive the popup itself so the receiver can close it after acting, for
     * example before opening a pay code popup.
     */
    public interface OnServicePackageDetailsPopListener {
        void onUseRecord(PopupWindow popupWindow,int position);
        void onPayCode(PopupWindow popupWindow,int position);
    }

}
