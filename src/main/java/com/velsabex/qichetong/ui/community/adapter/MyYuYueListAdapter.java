/*
 * Renders a user's appointment list as RecyclerView rows with the multi-item adapter from the
 * BaseRecyclerViewAdapterHelper library. The constructor maps item types 1 to 3 onto one card
 * layout and type 4 onto another. convert then sends each bound row to the matching builder, which
 * sizes each view through ViewSizeUtil, fills text from the MyYuYueBean, and picks backgrounds and
 * visible parts from the bean's service type and order status. Title and value pairs go through
 * setViewSize so they share one look. Evaluate and details taps go to the constructor's listener
 * with the row position; the phone entry on rescue cards opens a confirm dialog, then the dialer.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.MyYuYueBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Keeps no row data itself; the item list is held by the base adapter, which calls convert with a
 * reused holder each time a row is bound.
 */
public class MyYuYueListAdapter extends BaseMultiItemQuickAdapter<MyYuYueBean> {
    //点击接口
    private OnMyYuYueClickListener mOnMyYuYueClickListener;

    /**
     * The listener may be null: both footer click handlers check it before use, so a null listener
     * only disables the callbacks while tracking still runs.
     */
    public MyYuYueListAdapter(List<MyYuYueBean> list, OnMyYuYueClickListener onMyYuYueClickListener) {
        super(list);
        mOnMyYuYueClickListener = onMyYuYueClickListener;

        // Types 1, 2 and 3 share one layout, so getMoveCarView serves all three and only the type
        // number differs between them.
        addItemType(1, R.layout.item_my_yuyue_move_car_list);
        addItemType(2, R.layout.item_my_yuyue_move_car_list);
        addItemType(3, R.layout.item_my_yuyue_move_car_list);
        addItemType(4, R.layout.item_my_yuyue_fast_help_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyYuYueBean item) {

        // Values outside 1 to 4 reach default and the row is left untouched.
        switch (item.getItemType()) {
            case 1:
            case 2:
            case 3:
                // 悬挪车
                getMoveCarView(holder, item);
                break;
            case 4:
                // 快速救援
                getFastHelpView(holder, item);
                break;
            default:
                break;
        }
    }

    /**
     * 悬挪车
     * @param moveCarView
     * @param appointmentBean
     */
    private void getMoveCarView(BaseViewHolder moveCarView, MyYuYueBean appointmentBean) {
        // Card outer box gets margins 30, 0, 30, 24 and zero padding; getFastHelpView and
        // getAfterSaleView open with the same values so all cards line up.
        LinearLayout llBg = moveCarView.getView(R.id.ll_item_my_yuyue_move_car_bg);
        int[] margins = new int[4];
        margins[0] = 30;
        margins[1] = 0;
        margins[2] = 30;
        margins[3] = 24;
        ViewSizeUtil.configViewInLinearLayout(llBg, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, margins, new int[]{0, 0, 0, 0});

        LinearLayout llTop = moveCarView.getView(R.id.ll_item_my_yuyue_move_car_top);
        // Header strip has a fixed height of 88 and centers its children vertically; its
        // background is chosen later from the order status.
        ViewSizeUtil.configViewInLinearLayout(llTop, LinearLayout.LayoutParams.MATCH_PARENT, 88, new int[]{0, 0, 0, 0}, new int[]{0, 0, 0, 0});
        llTop.setGravity(Gravity.CENTER_VERTICAL);
        TextView carNum = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_num);
        // Width 0 with weight 1 lets the plate number take all space the status label leaves,
        // pushing the status to the right edge.
        ViewSizeUtil.configViewInLinearLayout(carNum, 0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1, new int[]{30, 0, 10, 0}, null, 32, R.color.color_FFFFFF);
        carNum.setText(appointmentBean.getcNumber());
        TextUtils.textBold(carNum);
        TextView carStatus = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_status);
        ViewSizeUtil.configViewInLinearLayout(carStatus, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 28, R.color.color_FFFFFF);
        carStatus.setText(appointmentBean.getcOrderStatusDisp());

        // 中间
        LinearLayout llContent = moveCarView.getView(R.id.ll_item_my_yuyue_move_car_content);
        // Only the padding array is given here, so the rows inside sit 30 in from the left and
        // right card edges.
        ViewSizeUtil.configViewInLinearLayout(llContent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, null, new int[]{30, 0, 30, 0});

        // 服务项目
        TextView serviceNameTitle = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_service_name_title);
        // Styled inline rather than through setViewSize because this first row needs margins of 24
        // both above and below, while setViewSize gives only a bottom margin of 24.
        ViewSizeUtil.configViewInLinearLayout(serviceNameTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 24, 40, 24}, null, 28, R.color.color_ff999999);
        serviceNameTitle.setText("服务项目");

        TextView serviceName = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_service_name);
        ViewSizeUtil.configViewInLinearLayout(serviceName, 0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1, new int[]{0, 24, 0, 24}, null, 28, R.color.color_ff333333);
        serviceName.setGravity(Gravity.RIGHT);
        serviceName.setText(appointmentBean.getItemName());
        // Multi-line so a long service name wraps instead of being cut to one line.
        serviceName.setSingleLine(false);

        // 获取View
        TextView serviceTypeTitle = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_service_type_title);
        TextView serviceType = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_service_type);
        TextView allTimeTitle = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_all_time_title);
        TextView allTime = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_all_time);
        LinearLayout llDate = moveCarView.getView(R.id.ll_item_my_yuyue_move_car_date);
        TextView dateTitle = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_date_title);
        TextView date = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_date);
        TextView timeSlotTitle = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_timeSlot_title);
        TextView timeSlot = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_timeSlot);
        LinearLayout llAddress = moveCarView.getView(R.id.ll_item_my_yuyue_move_car_address);
        TextView addressTitle = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_address_title);
        TextView address = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_address);
        LinearLayout llShop = moveCarView.getView(R.id.ll_item_my_yuyue_move_car_shop);
        TextView shopTitle = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_shop_title);
        TextView shop = moveCarView.getView(R.id.tv_item_my_yuyue_move_car_shop);

        //总计时长
        setViewSize(allTimeTitle, allTime, "总计时长", MyStringUtil.isEmptyNull(appointmentBean.getcWorkHouse()));
        //预约日期
        setViewSize(dateTitle, date, "预约日期", MyStringUtil.isEmptyNull(appointmentBean.getAppointmentDate()));
        //预约时段
        setViewSize(timeSlotTitle, timeSlot, "预约时段", MyStringUtil.isEmptyNull(appointmentBean.getTimeSlot()));

        // 根据服务方式显示部分信息
        switch (appointmentBean.getcServiceType()) {
            // A String switch dereferences its value, so getcServiceType must not return null;
            // codes 1, 0 and 2 select home, site and store service, and any other code skips all
            // three rows.
            case "1":
                // 上门服务
                llDate.setVisibility(View.VISIBLE);
                // Address text joins contact name, mobile and address detail with ", ", so parts
                // A, B and C show as "A, B, C".
                setViewSize(addressTitle, address, "服务地址", appointmentBean.getcAppointmentName() + ", " + appointmentBean.getcAppointmentMobile() + ", " + appointmentBean.getcServiceAddressDetail());

                // The shop row belongs only to store service (code 2), so it is hidden for home
                // and site service.
                llShop.setVisibility(View.GONE);
                setViewSize(serviceTypeTitle, serviceType, "服务方式", "上门服务");
                break;
            case "0":
                // 站点服务
                llDate.setVisibility(View.VISIBLE);
                setViewSize(addressTitle, address, "服务站点", appointmentBean.getcServiceSiteName());

                llShop.setVisibility(View.GONE);
                setViewSize(serviceTypeTitle, serviceType, "服务方式", "站点服务");
                break;
            case "2":
                // 门店服务
                setViewSize(serviceTypeTitle, serviceType, "服务方式", "门店服务");

                llDate.setVisibility(View.VISIBLE);
                // Store service shows two rows: the store address from the detail field here, and
                // the store name in the shop row made visible below.
                setViewSize(addressTitle, address, "门店地址", appointmentBean.getcServiceAddressDetail());

                llShop.setVisibility(View.VISIBLE);
                // An empty site name is shown as "" instead of being passed through.
                setViewSize(shopTitle, shop, "服务门店", (MyStringUtil.isEmpty(appointmentBean.getcServiceSiteName())) ? "" : appointmentBean.getcServiceSiteName());
                break;
            default:
                break;
        }

        //底部
        LinearLayout llBottom = moveCarView.getView(R.id.ll_item_my_yuyue_move_car_bottom);
        // Footer strip has a fixed height of 80 and keeps its content at the right edge,
        // vertically centered.
        ViewSizeUtil.configViewInLinearLayout(llBottom, ViewGroup.LayoutParams.MATCH_PARENT, 80, new int[]{0, 0, 0, 0}, new int[]{0, 0, 0, 0});
        llBottom.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        View view = moveCarView.getView(R.id.view_item_my_yuyue_move_car_bt);
        // Separator of width 2 and height 24; the status switch below shows or hides it together
        // with the evaluate button.
        ViewSizeUtil.configViewInLinearLayout(view, 2, 24, new int[]{24, 0, 24, 0}, new int[]{0, 0, 0, 0});
        HavePicTextView evaluate = moveCarView.getView(R.id.hptv_item_my_yuyue_move_car_evaluate);
        ViewSizeUtil.configViewInLinearLayout(evaluate, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        evaluate.setMarginSize(12);
        evaluate.setView(HavePicTextView.PicType.Left, 32, 32, 28, R.color.color_FD6436);
        evaluate.setText("去评价");
        evaluate.setImageResource(R.drawable.icon_appointment_evaluate);
        // Listeners are set again on every bind, replacing the previous item's one;
        // getLayoutPosition is read at click time, so the reported index matches the row's current
        // place in the list.
        evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyYuYueClickListener != null) {
                    mOnMyYuYueClickListener.onEvaluateClick(moveCarView.getLayoutPosition());
                }
                // Analytics tracking runs after the callback on every click, whether or not a
                // listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        HavePicTextView hptvBt = moveCarView.getView(R.id.hptv_item_my_yuyue_move_car_bt);
        ViewSizeUtil.configViewInLinearLayout(hptvBt, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, new int[]{0, 0, 0, 0});
        hptvBt.setMarginSize(12);
        hptvBt.setView(HavePicTextView.PicType.Left, 32, 32, 28, R.color.color_FD6436);
        hptvBt.setText("查看详情");
        // Status codes pick the card theme: -2 gives a gray card with no evaluate button, 12 and 9
        // an orange card with evaluate shown, any other code orange without evaluate. Each branch
        // sets backgrounds, icon, text color and both visibilities, because the holder is reused
        // and must not keep another item's state.
        switch (appointmentBean.getcOrderStatus()) {
            case "-2":
                llTop.setBackgroundResource(R.mipmap.icon_appointment_top_gray_bg);
                llBottom.setBackgroundResource(R.mipmap.icon_appointment_bottom_gray_bg);
                hptvBt.setImageResource(R.drawable.icon_appointment_gray_bt);
                view.setVisibility(View.GONE);
                evaluate.setVisibility(View.GONE);
                // Gray details text matches the gray icon and backgrounds of this status.
                hptvBt.getTextView().setTextColor(mContext.getResources().getColor(R.color.color_ff999999));
                break;
            case "12":
            case "9":
                llTop.setBackgroundResource(R.mipmap.icon_appointment_top_orange_bg);
                llBottom.setBackgroundResource(R.mipmap.icon_appointment_bottom_orange_bg);
                hptvBt.setImageResource(R.drawable.icon_appointment_orange_bt);
                view.setVisibility(View.VISIBLE);
                evaluate.setVisibility(View.VISIBLE);
                hptvBt.getTextView().setTextColor(mContext.getResources().getColor(R.color.color_FD6436));
                break;
            default:
                llTop.setBackgroundResource(R.mipmap.icon_appointment_top_orange_bg);
                llBottom.setBackgroundResource(R.mipmap.icon_appointment_bottom_orange_bg);
                hptvBt.setImageResource(R.drawable.icon_appointment_orange_bt);
                view.setVisibility(View.GONE);
                evaluate.setVisibility(View.GONE);
                hptvBt.getTextView().setTextColor(mContext.getResources().getColor(R.color.color_FD6436));
                break;

        }
        // The details button reports through onClick, separate from onEvaluateClick, so the
        // listener can tell which footer button was pressed.
        hptvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyYuYueClickListener != null) {
                    mOnMyYuYueClickListener.onClick(moveCarView.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    /**
     * 快速救援
     * @param fastHelpView
     * @param appointmentBean
     */
    private void getFastHelpView(BaseViewHolder fastHelpView, MyYuYueBean appointmentBean) {
        // Rescue card repeats the card box and header setup of getMoveCarView with its own view
        // ids; only the body rows and the status rule differ.
        LinearLayout llBg = fastHelpView.getView(R.id.ll_item_my_yuyue_fast_help_bg);
        int[] margins = new int[4];
        margins[0] = 30;
        margins[1] = 0;
        margins[2] = 30;
        margins[3] = 24;
        ViewSizeUtil.configViewInLinearLayout(llBg, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, margins, new int[]{0, 0, 0, 0});

        LinearLayout llTop = fastHelpView.getView(R.id.ll_item_my_yuyue_fast_help_top);
        ViewSizeUtil.configViewInLinearLayout(llTop, LinearLayout.LayoutParams.MATCH_PARENT, 88, new int[]{0, 0, 0, 0}, new int[]{0, 0, 0, 0});
        llTop.setGravity(Gravity.CENTER_VERTICAL);
        TextView carNum = fastHelpView.getView(R.id.tv_item_my_yuyue_fast_help_car_num);
        ViewSizeUtil.configViewInLinearLayout(carNum, 0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1, new int[]{30, 0, 10, 0}, null, 32, R.color.color_FFFFFF);
        carNum.setText(appointmentBean.getcNumber());
        TextUtils.textBold(carNum);
        TextView carStatus = fastHelpView.getView(R.id.tv_item_my_yuyue_fast_help_status);
        ViewSizeUtil.configViewInLinearLayout(carStatus, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 28, R.color.color_FFFFFF);
        carStatus.setText(appointmentBean.getcOrderStatusDisp());

        // 中间
        LinearLayout llContent = fastHelpView.getView(R.id.ll_item_my_yuyue_fast_help_bottom);
        // Padding-only inset of 30 on both sides, as in the move-car card.
        ViewSizeUtil.configViewInLinearLayout(llContent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, null, new int[]{30, 0, 30, 0});

        // 报案时间
        TextView dateTitle = fastHelpView.getView(R.id.tv_item_my_yuyue_fast_help_date_title);
        // Report time is styled inline with 24 above and below, like the service item row of the
        // move-car card, because it is the first body row.
        ViewSizeUtil.configViewInLinearLayout(dateTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 24, 40, 24}, null, 28, R.color.color_ff999999);
        dateTitle.setText("报案时间");

        TextView date = fastHelpView.getView(R.id.tv_item_my_yuyue_fast_help_date);
        ViewSizeUtil.configViewInLinearLayout(date, 0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1, new int[]{0, 24, 0, 24}, null, 28, R.color.color_ff333333);
        // The report time is taken from the appointment date field after isEmptyNull.
        date.setText(MyStringUtil.isEmptyNull(appointmentBean.getAppointmentDate()));
        date.setGravity(Gravity.RIGHT);

        // 救援地点
        TextView addressTitle = fastHelpView.getView(R.id.tv_item_my_yuyue_fast_help_address_title);
        TextView address = fastHelpView.getView(R.id.tv_item_my_yuyue_fast_help_address);
        // Rescue place uses the shared title and value style from setViewSize.
        setViewSize(addressTitle, address, "救援地点", MyStringUtil.isEmptyNull(appointmentBean.getcAddress()));

        // 救援电话
        TextView phoneTitle = fastHelpView.getView(R.id.tv_item_my_yuyue_fast_help_phone_title);
        // Here the title takes weight 1 instead of the value, so the tappable phone entry keeps
        // its natural width at the right edge.
        ViewSizeUtil.configViewInLinearLayout(phoneTitle, 0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1, new int[]{0, 0, 40, 30}, null, 28, R.color.color_ff999999);
        phoneTitle.setText("救援电话");
        HavePicTextView phone = fastHelpView.getView(R.id.hptv_item_my_yuyue_fast_help_phone);
        ViewSizeUtil.configViewInLinearLayout(phone, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, null);
        // Icon 36 square with a gap of 14, larger than the 32 and 12 used on the footer buttons.
        phone.setMarginSize(14);
        phone.setView(HavePicTextView.PicType.Left, 36, 36, 28, R.color.color_ff333333);
        phone.setImageResource(R.drawable.icon_yuyue_phone);
        phone.setText(MyStringUtil.isEmptyNull(appointmentBean.getcAppointmentMobile()));
        phone.setGravity(Gravity.RIGHT);
        // Tapping the phone asks for confirmation first; an empty number skips the dialog, but the
        // tap is still tracked.
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyStringUtil.isEmpty(appointmentBean.getcAppointmentMobile())) {
                    MyToolsUtil.showDialogView(mContext, "拨打电话", "您将要给" + appointmentBean.getcAppointmentMobile() + "拨打电话", "确定", "关闭", new MyToolsUtil.OnMyToolsClickListener() {
                        @Override
                        public void onRightBtClick() {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call, so no call permission is needed.
                            Uri uri = Uri.parse("tel:" + appointmentBean.getcAppointmentMobile());
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            mContext.startActivity(intent);
                        }

                        // The close button needs no action.
                        @Override
                        public void onLeftBtClick(){

                        }

                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        //根据状态显示部分信息
        final String alreadyOverStr = "已结束";
        // Rescue cards are themed by the displayed status text, not a code: only an exact match on
        // "已结束" turns the header gray, anything else stays orange. The local final String with a
        // literal initializer is a compile-time constant, which Java requires for a case label.
        switch (appointmentBean.getcOrderStatusDisp()) {
            case alreadyOverStr:
                llTop.setBackgroundResource(R.mipmap.icon_appointment_top_gray_bg);
                break;
            default:
                llTop.setBackgroundResource(R.mipmap.icon_appointment_top_orange_bg);
                break;

        }
    }

    /**
     * 售后预约
     * @param afterSaleView
     * @param appointmentBean
     */
    private void getAfterSaleView(BaseViewHolder afterSaleView, MyYuYueBean appointmentBean){
        // After-sales card: its header is always orange, it shows the customer name where the
        // other cards show status, and it fills time, date, time slot, shop and adviser rows.
        LinearLayout llBg = afterSaleView.getView(R.id.ll_item_my_yuyue_after_sale_bg);
        ViewSizeUtil.configViewInLinearLayout(llBg, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 24}, new int[]{0, 0, 0, 0});

        LinearLayout llTop = afterSaleView.getView(R.id.ll_item_my_yuyue_after_sale_top);
        ViewSizeUtil.configViewInLinearLayout(llTop, LinearLayout.LayoutParams.MATCH_PARENT, 88, new int[]{0, 0, 0, 0}, new int[]{0, 0, 0, 0});
        llTop.setGravity(Gravity.CENTER_VERTICAL);
        llTop.setBackgroundResource(R.mipmap.icon_appointment_top_orange_bg);
        TextView carNum = afterSaleView.getView(R.id.tv_item_my_yuyue_after_sale_car_num);
        ViewSizeUtil.configViewInLinearLayout(carNum, 0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1, new int[]{30, 0, 10, 0}, null, 32, R.color.color_FFFFFF);
        carNum.setText(appointmentBean.getcNumber());
        TextUtils.textBold(carNum);
        TextView customerName = afterSaleView.getView(R.id.tv_item_my_yuyue_after_sale_customer_name);
        ViewSizeUtil.configViewInLinearLayout(customerName, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 28, R.color.color_FFFFFF);
        customerName.setText(appointmentBean.getcAppointmentName());

        // 中间
        LinearLayout llContent = afterSaleView.getView(R.id.ll_item_my_yuyue_after_sale_bottom);
        // Bottom padding of 6 here, where the other cards use 0.
        ViewSizeUtil.configViewInLinearLayout(llContent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, null, new int[]{30, 0, 30, 6});

        // 预约时间
        TextView timeTitle = afterSaleView.getView(R.id.tv_item_my_yuyue_after_sale_time_title);
        ViewSizeUtil.configViewInLinearLayout(timeTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 24, 40, 24}, null, 28, R.color.color_ff999999);
        timeTitle.setText("预约时间");

        TextView time = afterSaleView.getView(R.id.tv_item_my_yuyue_after_sale_time);
        ViewSizeUtil.configViewInLinearLayout(time, 0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1, new int[]{0, 24, 0, 24}, null, 28, R.color.color_ff333333);
        // The appointment time string goes in an inline-styled first row with 24 above and below;
        // the rows after it use setViewSize.
        time.setText(MyStringUtil.isEmptyNull(appointmentBean.getcAppointmentTimeStr()));
        time.setGravity(Gravity.RIGHT);

        //预约日期
        TextView dateTitle = afterSaleView.getView(R.id.tv_item_my_yuyue_after_sale_date_title);
        TextView date = afterSaleView.getView(R.id.tv_item_my_yuyue_after_sale_date);
        setViewSize(dateTitle, date, "预约日期", MyStringUtil.isEmptyNull(appointmentBean.getAppointmentDate()));
        //预约时段
        TextView timeSlotTitle = afterSaleView.getView(R.id.tv_item_my_yuyue_after_sale_timeslot_title);
        TextView timeSlot = afterSaleView.getView(R.id.tv_item_my_yuyue_after_sale_timeslot);
        setViewSize(timeSlotTitle, timeSlot, "预约时段", MyStringUtil.isEmptyNull(appointmentBean.getTimeSlot()));
        //预约门店
        TextView shopNameTitle = afterSaleView.getView(R.id.tv_item_my_yuyue_after_sale_shop_name_title);
        TextView shopName = afterSaleView.getView(R.id.tv_item_my_yuyue_after_sale_shop_name);
        setViewSize(shopNameTitle, shopName, "预约门店",  MyStringUtil.isEmptyNull(appointmentBean.getShopName()));
        //服务顾问
        TextView emplnameTitle = afterSaleView.getView(R.id.tv_item_my_yuyue_after_sale_emplname_title);
        TextView emplname = afterSaleView.getView(R.id.tv_item_my_yuyue_after_sale_emplname);
        setViewSize(emplnameTitle, emplname, "服务顾问",  MyStringUtil.isEmptyNull(appointmentBean.getEmplName()));

    }

    /**
     * 设置标题与内容两个View
     */
    private void setViewSize(TextView titleTv, TextView contentTv, String title, String content){
        // The title keeps its natural width with a right gap of 40. The value gets width 0 and
        // weight 1, so it fills the rest of the row, and right-aligned multi-line text lets long
        // values wrap while staying flush right. Both get a bottom margin of 24, so stacked rows
        // are 24 apart.
        ViewSizeUtil.configViewInLinearLayout(titleTv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 40, 24}, null, 28, R.color.color_ff999999);
        titleTv.setText(title);
        ViewSizeUtil.configViewInLinearLayout(contentTv, 0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1, new int[]{0, 0, 0, 24}, null, 28, R.color.color_ff333333);
        contentTv.setText(content);
        contentTv.setSingleLine(false);//可自适应换行
        contentTv.setGravity(Gravity.RIGHT);
    }

    //点击接口
    public interface OnMyYuYueClickListener {

        /**
         * 评价点击
         *
         * @param position item点击下标
         */
        void onEvaluateClick(int position);

        /**
         * 查看详情点击
         *
         * @param position item点击下标
         */
        void onClick(int position);
    }
}
