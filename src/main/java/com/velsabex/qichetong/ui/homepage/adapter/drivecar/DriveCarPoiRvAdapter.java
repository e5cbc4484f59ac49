/*
 * Lists places as rows of a title and an address, using DriveCarBean as the row model. convert
 * sizes both text views through ViewSizeUtil, then sets the title and the address from the item.
 */
package com.velsabex.qichetong.ui.homepage.adapter.drivecar;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.drivevcar.DriveCarBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

//自定义布局的RecycleView
public class DriveCarPoiRvAdapter extends BaseQuickAdapter<DriveCarBean> {
    /**
     * Public field that refers to the same list object the constructor passes to BaseQuickAdapter,
     * so outside code can read or edit the rows through it. After an edit the adapter still has to
     * be notified before the list redraws.
     */
    public List<DriveCarBean> mList;

    public DriveCarPoiRvAdapter(List<DriveCarBean> data) {
        super(R.layout.item_drive_car_poi_rv, data);
        mList=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DriveCarBean item) {

        //获取控件
        TextView tv_item_drive_car_poi_title=helper.getView(R.id.tv_item_drive_car_poi_title);
        TextView tv_item_drive_car_poi_address=helper.getView(R.id.tv_item_drive_car_poi_address);


        //配置控件
        ViewSizeUtil.configViewInLinearLayout(tv_item_drive_car_poi_title, FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT
                ,new int[]{30,25,30,10},null,28,R.color.color_ff333333);

        // The address uses size 24 in color_ff999999, smaller and lighter than the title's 28 in
        // color_ff333333.
        ViewSizeUtil.configViewInLinearLayout(tv_item_drive_car_poi_address, FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT
                ,new int[]{30,0,30,25},null,24,R.color.color_ff999999);


        tv_item_drive_car_poi_title.setText(item.getTitle());
        tv_item_drive_car_poi_address.setText(item.getEndAddress());  //地址存放在终点地址字段中

    }
}
