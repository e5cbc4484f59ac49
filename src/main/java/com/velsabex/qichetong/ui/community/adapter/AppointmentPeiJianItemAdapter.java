/*
 * Binds each accessory group to a row that shows the group name in bold and, below it, a vertical
 * nested RecyclerView listing the group's detail entries through AppointmentPeiJianInfoAdapter, so
 * the list is two levels deep.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentPeiJianBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Description:约配件两级嵌套适配器
 */

public class AppointmentPeiJianItemAdapter extends BaseQuickAdapter<AppointmentPeiJianBean> {
    public AppointmentPeiJianItemAdapter(List<AppointmentPeiJianBean> data) {
        super(R.layout.item_appointment_peijian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentPeiJianBean item) {
        ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.ll_item_appointment_appointment_peijian_bg),LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,
                null,new int[]{26,0,26,0});
        TextView mTvPeiJian = (TextView) helper.getView(R.id.tv_item_appointment_peijian_name);
        ViewSizeUtil.configViewInLinearLayout(mTvPeiJian,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0,24,0,0},null,26,R.color.color_ff333333);
        mTvPeiJian.setText(item.getItemName());
        TextUtils.textBold(mTvPeiJian);
        RecyclerView mRv = (RecyclerView) helper.getView(R.id.rv_item_appointment_peijian);
        mRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the inner list does not scroll on its own; its rows scroll
        // together with the outer list.
        mRv.setNestedScrollingEnabled(false);
        // A fresh inner adapter and layout manager are created on every bind, so a recycled row
        // always shows the detail list of the item now bound rather than that of the previous one.
        AppointmentPeiJianInfoAdapter appointmentPeiJianInfoAdapter = new AppointmentPeiJianInfoAdapter(item.getDetail());
        mRv.setAdapter(appointmentPeiJianInfoAdapter);
    }
}
