/*
 * Binds a ScooterCarOrderBean into an item_scooter_car_order card. The card has an order number
 * and status header, the scooter's picture and text, and five label-and-value rows: order time,
 * rental days, time range, pickup shop and return shop. Each row pairs a HavePicTextView title
 * styled by configLeftView with a TextView value styled by configRightView. configRightView
 * anchors the value to the right of its title by id, so the id passed must be that row's own
 * title. Every view is reconfigured on each convert because rows are recycled.
 */
package com.velsabex.qichetong.ui.homepage.adapter.servicescooter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarOrderBean;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.List;

/**
 * @describe  滑板车订单列表适配器
 */
public class ScooterCarOrderListQuickAdapter extends BaseQuickAdapter<ScooterCarOrderBean> {
    public ScooterCarOrderListQuickAdapter(List<ScooterCarOrderBean> data) {
        super(R.layout.item_scooter_car_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScooterCarOrderBean item) {
        LinearLayout root_view = helper.getView(R.id.root_view);
        ScreenSizeUtil.configView(root_view,mContext,
                null,new int[]{30,30,30,30});
        root_view.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_FFFFFF));

        TextView order_number = helper.getView(R.id.order_number);
        // The paired array holds each rule's anchor id, TRUE where there is none. The
        // number stays left of order_status, so a long number cannot run under the status.
        ScreenSizeUtil.configViewAuto(order_number,mContext,
                null,null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.CENTER_VERTICAL,RelativeLayout.LEFT_OF},
                new int[]{RelativeLayout.TRUE,RelativeLayout.TRUE,R.id.order_status},
                30,R.color.text_color_4D4D4D);
        // The label "订单号：" is prefixed to getErpKey(); a null key shows as the text "null".
        order_number.setText("订单号："+item.getErpKey());
        order_number.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setLetterSpacingNull(order_number);

        TextView order_status = helper.getView(R.id.order_status);
        // order_status is pinned to the parent's right edge. order_number's LEFT_OF rule depends
        // on this view staying in the same RelativeLayout with this id.
        ScreenSizeUtil.configViewAuto(order_status,mContext,
                null,new int[]{20,10,20,10},
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT},30,R.color.text_color_888888);
        order_status.setText(item.getStatusName());

        LinearLayout car_info_view = helper.getView(R.id.car_info_view);
        ScreenSizeUtil.configView(car_info_view,mContext,
                null,new int[]{10,50,10,50});
        car_info_view.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_ffffff));

        ImageView car_pic = helper.getView(R.id.car_pic);
        TextView car_info = helper.getView(R.id.car_info);
        TextView car_desc = helper.getView(R.id.car_desc);
        // The picture, title and description get their styling from ViewInitUtil, and only their
        // contents are set here.
        ViewInitUtil.initScooterCarInfoView(mContext,car_pic,car_info,car_desc);
        ImageLoaderUtils.displayImage(item.getCarImg(), car_pic);
        car_info.setText(item.getBrand()+item.getSeries());
        car_desc.setText(item.getCarDescription());

        HavePicTextView create_order_time_title = helper.getView(R.id.create_order_time_title);
        configLeftView(create_order_time_title,"下单时间",R.drawable.create_tiem_icon);
        TextView create_order_time = helper.getView(R.id.create_order_time);
        // Timestamps use the pattern "yyyy.MM.dd HH:mm", which gives minute precision with dots
        // between the date parts.
        configRightView(create_order_time,R.id.create_order_time_title,
                MyDateUtil.dateToString(item.getCreateTime(),"yyyy.MM.dd HH:mm"),30);

        HavePicTextView used_day_title = helper.getView(R.id.used_day_title);
        configLeftView(used_day_title,"租用天数",R.drawable.take_car_time_icon);
        TextView used_day = helper.getView(R.id.used_day);
        // getDays() is formatted through getPoint with the "0" pattern, and "天" is appended.
        configRightView(used_day,R.id.used_day_title, MyStringUtil.getPoint(item.getDays(),"0")+"天",30);

        HavePicTextView used_car_time_title = helper.getView(R.id.used_car_time_title);
        configLeftView(used_car_time_title,"时间区间",R.drawable.time_scope_icon);
        TextView used_car_time = helper.getView(R.id.used_car_time);
        // Start and end times are joined by a newline, so the range shows the start above the end.
        configRightView(used_car_time,R.id.used_car_time_title,
                MyDateUtil.dateToString(item.getStartTime(),"yyyy.MM.dd HH:mm")+"\n"+
                        MyDateUtil.dateToString(item.getEndTime(),"yyyy.MM.dd HH:mm"),30);

        HavePicTextView take_car_shop_title = helper.getView(R.id.take_car_shop_title);
        configLeftView(take_car_shop_title,"取车门店",R.drawable.take_car_shop_icon);
        TextView take_car_shop = helper.getView(R.id.take_car_shop);
        // Pickup and return rows read getShopName and getReturnShopName separately, so the two
        // shops can differ.
        configRightView(take_car_shop,R.id.take_car_shop_title,item.getShopName(),30);

        HavePicTextView send_car_shop_title = helper.getView(R.id.send_car_shop_title);
        configLeftView(send_car_shop_title,"送车门店",R.drawable.return_car_shop_icon);
        TextView send_car_shop = helper.getView(R.id.send_car_shop);
        configRightView(send_car_shop,R.id.send_car_shop_title,item.getReturnShopName(),30);
    }

    /**
     * ALIGN_PARENT_LEFT places the icon and title at the left of its row.
     */
    private void configLeftView(HavePicTextView view,String title,int title_ico){
        // Every title gets the same left alignment, icon size 40 and text size 30. This keeps the
        // five rows lined up with each other.
        ScreenSizeUtil.configViewAuto(view,mContext,
                new int[]{10,10,60,10},null,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        view.setMarginSize(34);
        view.setView(HavePicTextView.PicType.Left,40,40,30,R.color.color_808080);
        view.setText(title);
        view.setImageResource(title_ico);
    }

    /**
     * The rules are RIGHT_OF title_id and CENTER_VERTICAL. title_id must name a sibling in
     * the same RelativeLayout, or the value loses its anchor.
     */
    private void configRightView(TextView view,int title_id,String content,int size){
        // Size is a parameter while the margins and colour are fixed. All five calls in convert
        // pass 30.
        ScreenSizeUtil.configViewAuto(view,mContext,
                new int[]{0,10,0,10},null,
                new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.CENTER_VERTICAL},
                new int[]{title_id,RelativeLayout.TRUE},
                size,R.color.text_color_4D4D4D);
        view.setText(content);
        // Single-line mode is turned off so the newline in the time range takes effect and long
        // shop names wrap instead of being cut.
        view.setSingleLine(false);
        ScreenSizeUtil.setLetterSpacingNull(view);
    }
}
