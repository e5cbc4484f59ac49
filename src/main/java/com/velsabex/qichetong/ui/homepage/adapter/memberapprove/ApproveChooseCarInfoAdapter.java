/*
 * Lists the vehicle entries of a driving-card scan result as rows showing the brand, the vehicle
 * name and a selection mark. convert only sets sizes, text, and the mark's image and visibility
 * from each bean. It attaches no click handling, so any change of selection must be made on the
 * beans and shows only once the rows are bound again.
 */
package com.velsabex.qichetong.ui.homepage.adapter.memberapprove;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.memberapprove.ScanDrivingCardResultBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ApproveChooseCarInfoAdapter extends BaseQuickAdapter<ScanDrivingCardResultBean> {
    public ApproveChooseCarInfoAdapter(List<ScanDrivingCardResultBean> data) {
        super(R.layout.item_approve_choose_car_info, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScanDrivingCardResultBean bean) {
        LinearLayout ll = holder.getView(R.id.ll_item_approve_choose_car_bg);
        ViewSizeUtil.configViewInLinearLayout(ll,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{40,0,40,0},new int[]{0,30,0,30});
        ll.setBackgroundResource(R.drawable.bg_color_ffffff_line_e9e9e9_only_bottom);

        TextView tvBrand = holder.getView(R.id.brand_name);
        ViewSizeUtil.configViewInLinearLayout(tvBrand,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,2},null,32, R.color.color_ff333333);
        tvBrand.setText(bean.getBrandName());

        TextView tvCar = holder.getView(R.id.vehicle_name);
        ViewSizeUtil.configViewInLinearLayout(tvCar,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,10,0,0},null,28, R.color.color_666666);
        // Vehicle names may wrap over several lines, while brand names keep the default line
        // setting.
        tvCar.setSingleLine(false);
        tvCar.setText(bean.getVehicleName());

        ImageView btnChoose = holder.getView(R.id.select_btn);
        ViewSizeUtil.configViewInLinearLayout(btnChoose,34,34,new int[]{40,0, 0,0},null);
        // Selected beans show the orange icon and the rest the gray one. Both cases set an image,
        // so recycled rows never carry over a stale mark.
        btnChoose.setImageResource(bean.isSelected() ? R.drawable.icon_cb_dian_orange : R.drawable.icon_uncheck_gray);
        // When isVisibility() returns true, the mark is removed with GONE, freeing its space. When
        // it returns false, the mark is shown.
        btnChoose.setVisibility(bean.isVisibility() ? View.GONE : View.VISIBLE);

    }
}
