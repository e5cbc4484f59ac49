/*
 * Shows home-visit chauffeur orders as rows of R.layout.item_drive_car_order_list:
 * BaseQuickAdapter calls convert once for each row it binds, handing it the row's DriveCarBean.
 * convert first sizes and styles every view of the row through ViewSizeUtil, then fills the
 * status, date, start address and end address text from the item. Rows are recycled between items,
 * so any styling that depends on the item is set on every bind, never only in one case.
 */
package com.velsabex.qichetong.ui.homepage.adapter.drivecar;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.drivevcar.DriveCarBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

//上门代驾订单列表
public class DriveCarOrderListAdapter extends BaseQuickAdapter<DriveCarBean> {

    /**
     * The list goes straight to BaseQuickAdapter as the data source; this class keeps no reference
     * of its own, so callers change rows through the adapter's data.
     */
    public DriveCarOrderListAdapter(List<DriveCarBean> data) {
        super(R.layout.item_drive_car_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriveCarBean item) {

        LinearLayout ll_item_drive_car_order_click=helper.getView(R.id.ll_item_drive_car_order_click);
        // The second entry of the first array is 20 only when the row's layout position is 0 and 0
        // otherwise, so only the first card gets that extra value. Because it is computed on each
        // bind, a row that moves into position 0 gets it when it is rebound.
        ViewSizeUtil.configViewInLinearLayout(ll_item_drive_car_order_click,FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,new int[]{20,helper.getLayoutPosition()==0?20:0,20,30},new int[]{30,44,30,24});

        //第一部分 订单历程
        TextView tv_item_drive_car_order_title=helper.getView(R.id.tv_item_drive_car_order_title);
        // The title is only styled here and its text is never set in convert, so every row shows
        // whatever text the layout defines for it.
        ViewSizeUtil.configViewInLinearLayout(tv_item_drive_car_order_title, FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,1,28,R.color.color_000000);

        //第二部分 订单状态
        TextView tv_item_drive_car_order_status=helper.getView(R.id.tv_item_drive_car_order_status);
        // getStatus must not be null, since equals is called on it. The statuses 支付中, 已下单 and 进行中
        // get color_FD6151, and any other text, empty included, gets color_ff999999. Both branches
        // style the same view, so a recycled row never keeps the colour of the item it showed
        // before.
        if(item.getStatus().equals("支付中")||item.getStatus().equals("已下单")||item.getStatus().equals("进行中")){
            ViewSizeUtil.configViewInLinearLayout(tv_item_drive_car_order_status, FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,26,R.color.color_FD6151);
        }else {
            ViewSizeUtil.configViewInLinearLayout(tv_item_drive_car_order_status, FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,26,R.color.color_ff999999);
        }
        ImageView iv_item_drive_car_order_status=helper.getView(R.id.iv_item_drive_car_order_status);
        // Unlike the text views, the icons take fixed numbers for width and height rather than
        // WRAP_CONTENT: 12 by 20 for the status icon and 20 by 20 for each icon below.
        ViewSizeUtil.configViewInLinearLayout(iv_item_drive_car_order_status, 12,20,new int[]{10,0,0,0},null);

        //第三部分 横向时间
        LinearLayout ll_item_drive_car_order_time=helper.getView(R.id.ll_item_drive_car_order_time);
        // The time, start-address and end-address rows share one pattern: a full-width line whose
        // array has 20 as its second value, a 20 by 20 icon whose array has 20 as its third value,
        // and a text view at size 26 in color4. Changing only one of them makes the three rows
        // differ.
        ViewSizeUtil.configViewInLinearLayout(ll_item_drive_car_order_time,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT,new int[]{0,20,0,0},null);

        ImageView iv_item_drive_car_order_time=helper.getView(R.id.iv_item_drive_car_order_time);
        ViewSizeUtil.configViewInLinearLayout(iv_item_drive_car_order_time, 20,20,new int[]{0,0,20,0},null);

        TextView tv_item_drive_car_order_time=helper.getView(R.id.tv_item_drive_car_order_time);
        ViewSizeUtil.configViewInLinearLayout(tv_item_drive_car_order_time, FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,26,R.color.color4);

        //第四部分 横向起点位置
        LinearLayout ll_item_drive_car_order_start_address=helper.getView(R.id.ll_item_drive_car_order_start_address);
        ViewSizeUtil.configViewInLinearLayout(ll_item_drive_car_order_start_address,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT,new int[]{0,20,0,0},null);

        ImageView iv_item_drive_car_order_start_address=helper.getView(R.id.iv_item_drive_car_order_start_address);
        ViewSizeUtil.configViewInLinearLayout(iv_item_drive_car_order_start_address, 20,20,new int[]{0,0,20,0},null);

        TextView tv_item_drive_car_order_start_address=helper.getView(R.id.tv_item_drive_car_order_start_address);
        ViewSizeUtil.configViewInLinearLayout(tv_item_drive_car_order_start_address, FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,26,R.color.color4);

        //第五部分 横向终点位置
        LinearLayout ll_item_drive_car_order_end_address=helper.getView(R.id.ll_item_drive_car_order_end_address);
        ViewSizeUtil.configViewInLinearLayout(ll_item_drive_car_order_end_address,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT,new int[]{0,20,0,0},null);

        ImageView iv_item_drive_car_order_end_address=helper.getView(R.id.iv_item_drive_car_order_end_address);
        ViewSizeUtil.configViewInLinearLayout(iv_item_drive_car_order_end_address, 20,20,new int[]{0,0,20,0},null);

        TextView tv_item_drive_car_order_end_address=helper.getView(R.id.tv_item_drive_car_order_end_address);
        ViewSizeUtil.configViewInLinearLayout(tv_item_drive_car_order_end_address, FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,26,R.color.color4);


//      第二部分
        tv_item_drive_car_order_status.setText(item.getStatus());

//      第三部分
        tv_item_drive_car_order_time.setText(item.getDate());

//      第四部分
        tv_item_drive_car_order_start_address.setText(item.getStartAddress());

//      第五部分
        tv_item_drive_car_order_end_address.setText(item.getEndAddress());
    }
}
