/*
 * Binds one appointment record into a list row: the car number, a status badge whose background
 * depends on the order status, and title/value rows for service items, service type, total time,
 * date, time slot and either an address or a station. convert fills the row from top to bottom.
 * Each of these title/value rows goes through setViewSize, which styles both TextViews the same
 * way and sets their texts. The service items are joined from the appointment's picture list, and
 * the service type decides which of the address and station rows is visible.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.MyAppointmentBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 我的预约适配器
 */
public class MyAppointmentAdapter extends BaseQuickAdapter<MyAppointmentBean> {
    /**
     * Every row inflates item_my_maintenance_list, and the given list becomes the adapter's data
     * set.
     */
    public MyAppointmentAdapter(List<MyAppointmentBean> data) {
        super(R.layout.item_my_maintenance_list, data);
    }

    /**
     * Each view is restyled and refilled on every bind because rows are reused. A value left unset
     * here would keep an earlier appointment's data. The first int array of the background layout
     * gets 30 as its second entry only at layout position 0 and 0 for every later row.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyAppointmentBean item) {
        //背景
        ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.ll_item_maintenance_bg),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, helper.getLayoutPosition() == 0 ? 30 : 0, 30, 30}, new int[]{0, 0, 0, 0});

        //车牌号
        TextView tvCarNum = helper.getView(R.id.tv_item_maintenance_car_num);
        ViewSizeUtil.configViewInLinearLayout(tvCarNum, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, new int[]{40,
                14, 0, 14}, null, 36, R.color.color_444444);
        tvCarNum.setText(item.getcNumber());
        //加粗
        TextUtils.textBold(tvCarNum);

        //状态
        TextView tvStatus = helper.getView(R.id.tv_item_maintenance_status);
        ViewSizeUtil.configViewInLinearLayout(tvStatus, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null,
                new int[]{50, 14, 40, 14}, 36, R.color.color_FFFFFF);
        // Only the status string "-2" selects the gray badge. Every other value, including ones
        // this switch doesn't list, falls to the orange badge.
        switch (item.getcOrderStatus()) {
            case "-2":
                tvStatus.setBackgroundResource(R.drawable.icon_appointment_status_gray);
                break;
            default:
                tvStatus.setBackgroundResource(R.drawable.icon_appointment_status_orange);
                break;
        }
        // The badge text comes from the separate display field, so the color and the wording are
        // chosen independently.
        tvStatus.setText(item.getcOrderStatusDisp());

        //设置底部
        ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.ll_item_maintenance_bottom), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{40, 40, 40, 0});

        //预约服务项目
        TextView tvServiceNameTitle = helper.getView(R.id.tv_item_maintenance_service_name_title);
        TextView tvServiceName = helper.getView(R.id.tv_item_maintenance_service_name);

        //服务方式名称
        String serviceType = "";
        //服务名称
        String serviceName = "";
        // When the picture list is null or empty the loop is skipped and serviceName stays "", so
        // the service-items row shows an empty value.
        if (item.getMyAppointmentPicList() != null && item.getMyAppointmentPicList().size() > 0) {
            //取项目名称
            for (int i = 0; i < item.getMyAppointmentPicList().size(); i++) {
                if (i == 0) {
                    serviceName = item.getMyAppointmentPicList().get(i).getTitle();
                } else {
                    // Each later title is appended, so the names keep list order:
                    // titles A, B, C produce "A, B, C".
                    serviceName = serviceName + ", " + item.getMyAppointmentPicList().get(i).getTitle();
                }
            }
        }
        // This runs only after the loop has finished, so the row receives the full comma-joined
        // string and not a partial one.
        setViewSize(tvServiceNameTitle, tvServiceName, "服务项目", serviceName);
        tvServiceName.setSingleLine(false);


        //服务方式
        TextView tvServiceTypeTitle = helper.getView(R.id.tv_item_maintenance_service_type_title);
        TextView tvServiceType = helper.getView(R.id.tv_item_maintenance_service_type);

        //总计时长
        TextView tvAllTimeTitle = helper.getView(R.id.tv_item_maintenance_all_time_title);
        TextView tvAllTime = helper.getView(R.id.tv_item_maintenance_all_time);
        // The total time, date and time slot values pass through MyStringUtil.isEmptyNull before
        // display. The joined service names and the station name are shown as built.
        setViewSize(tvAllTimeTitle, tvAllTime, "总计时长", MyStringUtil.isEmptyNull(item.getcWorkHouse()));

        //预约日期
        TextView tvDateTitle = helper.getView(R.id.tv_item_maintenance_date_title);
        TextView tvDate = helper.getView(R.id.tv_item_maintenance_date);
        setViewSize(tvDateTitle, tvDate, "预约日期", MyStringUtil.isEmptyNull(item.getAppointmentDate()));

        //预约时间段
        TextView tvTimeSlotTitle = helper.getView(R.id.tv_item_maintenance_timeSlot_title);
        TextView tvTimeSlot = helper.getView(R.id.tv_item_maintenance_timeSlot);
        setViewSize(tvTimeSlotTitle, tvTimeSlot, "预约时段", MyStringUtil.isEmptyNull(item.getTimeSlot()));

        //服务地址
        LinearLayout llAddress = helper.getView(R.id.ll_item_maintenance_address);
        TextView tvAddressTitle = helper.getView(R.id.tv_item_maintenance_address_title);
        TextView tvAddress = helper.getView(R.id.tv_item_maintenance_address);

        //服务站点
        LinearLayout llStation = helper.getView(R.id.ll_item_maintenance_station);
        TextView tvStationTitle = helper.getView(R.id.tv_item_maintenance_station_title);
        TextView tvStation = helper.getView(R.id.tv_item_maintenance_station);

        //底部按钮
        TextView tvBt = helper.getView(R.id.tv_item_maintenance_bt);
        ViewSizeUtil.configViewInLinearLayout(tvBt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 40}, null, 30, R.color.color_FD6750);
        tvBt.setGravity(Gravity.CENTER);

        //判断服务方式
        if (item.getcServiceType().equals("1")) {//上门服务
            // Service type "1" shows the address row, hides the station row and joins name, mobile
            // and address detail. For example "N", "M" and "D" become "N, M, D".
            String address = item.getcAppointmentName() + ", " + item.getcAppointmentMobile() + ", " + item.getcServiceAddressDetail();
            llAddress.setVisibility(View.VISIBLE);
            llStation.setVisibility(View.GONE);
            setViewSize(tvAddressTitle, tvAddress, "服务地址", address);
            // serviceType is known only after this branch, so the service-type row is written
            // after it rather than with the other rows. A type other than "1" or "0" leaves both
            // rows' visibility unchanged and the service-type value empty.
            serviceType = "上门服务";
        } else if (item.getcServiceType().equals("0")) {//站点服务
            // Service type "0" reverses the visibility of the two rows and shows the site name as
            // the station value.
            String station = item.getcServiceSiteName();
            llAddress.setVisibility(View.GONE);
            llStation.setVisibility(View.VISIBLE);
            setViewSize(tvStationTitle, tvStation, "服务站点", station);
            serviceType = "站点服务";
        }
        //服务方式（1：上门服务  0：站点服务）
        setViewSize(tvServiceTypeTitle, tvServiceType, "服务方式", serviceType);


    }

    /**
     * Styles a title/value pair with the same size and color, sets both texts and makes the title
     * bold. The title's int array has 64 as its third entry, which the value's array leaves at 0.
     */
    private void setViewSize(TextView tvTitle, TextView tvName, String title, String name) {
        //标题
        ViewSizeUtil.configViewInLinearLayout(tvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 64, 20}, null, 28, R.color.color_444444);
        tvTitle.setText(title);
        //加粗
        TextUtils.textBold(tvTitle);

        //内容
        ViewSizeUtil.configViewInLinearLayout(tvName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 20}, null, 28, R.color.color_444444);
        tvName.setText(name);
        // Multi-line is turned on, so long values such as a full address wrap instead of being cut
        // to one line.
        tvName.setSingleLine(false);
    }
}
