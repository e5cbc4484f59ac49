/*
 * Binds each service-package coupon row in a details popup: it sizes the row's views, shows the
 * coupon name, its validity dates reformatted for display and a replacement rule shared by every
 * row. Two buttons, usage record and pay code, report the row's position to a listener that is
 * registered through setListener. Clicks are reported to the listener only when one is set, but
 * each click is always tracked.
 */
package com.velsabex.qichetong.ui.homepage.adapter.keepcar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageCouponBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Describle:服务包详情弹框列表适配器
 */
public class ServicePackageDetailsPopAdapter extends BaseQuickAdapter<ServicePackageCouponBean> {

    /**
     * Rule text passed to the constructor; every row shows this same value, not a per-coupon
     * field.
     */
    private String mRule;

    /**
     * Callbacks receive only the adapter position; the caller looks up the coupon itself.
     */
    public interface OnServicePackageClickPopListener {
        void onUseRecord(int position);

        void onPayCode(int position);
    }

    public ServicePackageDetailsPopAdapter(List<ServicePackageCouponBean> data, String rule) {
        super(R.layout.item_service_package_details_pop, data);
        this.mRule = rule;

    }

    @Override
    protected void convert(BaseViewHolder holder, ServicePackageCouponBean serviceCoupons) {

        LinearLayout bgLayout = holder.getView(R.id.ll_item_service_package_details_pop_bg);
        // Only position 0 gets a top margin (the second entry, 30), so the first row is {30, 30,
        // 30, 30} and row 1 is {30, 0, 30, 30}; the gap between rows then comes only from each
        // row's bottom margin of 30.
        ViewSizeUtil.configViewInLinearLayout(bgLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, holder.getLayoutPosition() == 0 ? 30 : 0, 30, 30}, null);

        TextView name = holder.getView(R.id.tv_item_service_package_details_pop_name);
        ViewSizeUtil.configViewInLinearLayout(name, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{40, 30, 40, 16}, null, 36, R.color.color_000000);
        // Appending "" makes the argument a String whatever type getCouponName returns.
        name.setText(serviceCoupons.getCouponName() + "");
        // Multi-line is turned on so long coupon names wrap instead of being cut off.
        name.setSingleLine(false);
        TextUtils.textBold(name);

        TextView date = holder.getView(R.id.tv_item_service_package_details_pop_date);
        ViewSizeUtil.configViewInLinearLayout(date, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{40, 0, 40, 16}, null, 24, R.color.color_ff999999);
        // The server dates arrive as yyyy-MM-dd and are rewritten to the yyyy年MM月dd日 display
        // pattern before being joined with "-" below.
        String starttime = MyDateUtil.dateFormat(serviceCoupons.getStarttime(), "yyyy-MM-dd", "yyyy年MM月dd日");
        String endtime = MyDateUtil.dateFormat(serviceCoupons.getEndtime(), "yyyy-MM-dd", "yyyy年MM月dd日");
        date.setText("有效期:  " + starttime + "-" + endtime);

        TextView rule = holder.getView(R.id.tv_item_service_package_details_pop_guize);
        ViewSizeUtil.configViewInLinearLayout(rule, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{40, 0, 40, 24}, null, 24, R.color.color_ff999999);
        rule.setText("更换规则:  " + mRule);

        View line = holder.getView(R.id.view_item_service_package_details_pop_line);
        ViewSizeUtil.configViewInLinearLayout(line, ViewGroup.LayoutParams.MATCH_PARENT, 2,
                new int[]{28, 0, 28, 0}, null);

        HavePicTextView record = holder.getView(R.id.hptv_item_service_package_details_pop_jilu);
        // Width 0 with weight 1 for both buttons, so the record and pay-code buttons split the row
        // evenly.
        ViewSizeUtil.configViewInLinearLayout(record, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                1, null, new int[]{0, 18, 0, 18});
        record.setMarginSize(6);
        record.setView(HavePicTextView.PicType.Left, 24, 24, 24, R.color.color_FF4828);
        record.setText("使用记录");
        record.setImageResource(R.drawable.icon_service_package_jilu);
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnServicePackageClickPopListener != null) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it matches the row's current place in the list.
                    mOnServicePackageClickPopListener.onUseRecord(holder.getLayoutPosition());
                }
                // Tracking runs after the callback and whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        HavePicTextView payCode = holder.getView(R.id.hptv_item_service_package_details_pop_pay_code);
        ViewSizeUtil.configViewInLinearLayout(payCode, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                1, null, new int[]{0, 18, 0, 18});
        payCode.setMarginSize(6);
        payCode.setView(HavePicTextView.PicType.Left, 24, 24, 24, R.color.color_FF4828);
        payCode.setText("付款码");
        payCode.setImageResource(R.drawable.icon_service_package_pay_code);
        payCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnServicePackageClickPopListener != null) {
                    mOnServicePackageClickPopListener.onPayCode(holder.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * This stays null until setListener is called; until then, button clicks are only tracked.
     */
    private OnServicePackageClickPopListener mOnServicePackageClickPopListener;

    public void setListener(OnServicePackageClickPopListener onServicePackageClickPopListener) {

        mOnServicePackageClickPopListener = onServicePackageClickPopListener;

    }
}
