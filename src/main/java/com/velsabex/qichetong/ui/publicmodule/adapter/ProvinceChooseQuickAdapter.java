/*
 * Renders provinces grouped under a first letter. Each outer row shows the letter, then a
 * four-column grid of that group's province names. Every bind builds a fresh inner
 * ProvinceNameQuickAdapter from data.getProvinceList() and wires its item clicks. Those clicks
 * reach the outer listener as a group index and an index within the group. The red highlight on a
 * clicked name is set only on the view, so rebinding the row, for example after scrolling,
 * rebuilds the grid without it.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.city.ProvinceBean;
import com.velsabex.qichetong.model.publicmodule.city.ProvinceChooseBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 按首字母分组的省份列表：每组先显示字母，再显示该组省份；点击省份时省份名变红并回调
 */
public class ProvinceChooseQuickAdapter extends BaseQuickAdapter<ProvinceChooseBean> {
    private OnProvinceChooseListener listener;

    public interface OnProvinceChooseListener {
        /**
         * view为被点击的省份，position为分组位置，index为省份在该组中的位置
         */
        void onProvinceNameClick(View view, int position, int index);
    }

    public ProvinceChooseQuickAdapter(List<ProvinceChooseBean> data, OnProvinceChooseListener listener) {
        super(R.layout.item_car_brand_choose, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ProvinceChooseBean data) {
        TextView headChar = helper.getView(R.id.head_char);
        ViewSizeUtil.configViewInLinearLayout(headChar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                null, new int[]{58, 10, 0, 10}, 26, R.color.text_title_color);
        headChar.setText(data.getHeadChar());

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        ViewSizeUtil.configViewInLinearLayout(recyclerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                null, new int[]{48, 0, 48, 0});
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Stops the inner grid from taking part in nested scrolling, so scroll gestures are left
        // to the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        final ProvinceNameQuickAdapter provinceNameQuickAdapter = new ProvinceNameQuickAdapter(data.getProvinceList());
        recyclerView.setAdapter(provinceNameQuickAdapter);
        provinceNameQuickAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                ((TextView) view.findViewById(R.id.province_item_name)).setTextColor(mContext.getResources().getColor(R.color.color_F32B2C));
                if (listener != null) {
                    // The layout position counts header views, so subtracting getHeaderViewsCount
                    // gives the group's index in the data list; with one header, the third row
                    // (position 2) reports 1.
                    listener.onProvinceNameClick(view, helper.getLayoutPosition() - getHeaderViewsCount(), index);
                }
            }
        });
    }

    /**
     * 一组中的省份名
     */
    private static class ProvinceNameQuickAdapter extends BaseQuickAdapter<ProvinceBean> {

        ProvinceNameQuickAdapter(List<ProvinceBean> data) {
            super(R.layout.car_number_province_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProvinceBean item) {
            TextView name = helper.getView(R.id.province_item_name);
            // Cells get a fixed 140 by 70 design size with 10 on every side, and the name is
            // centred in that box.
            ScreenSizeUtil.configView(name, mContext, 140, 70, new int[]{10, 10, 10, 10}, null, 28, R.color.color_ff333333);
            name.setGravity(android.view.Gravity.CENTER);
            name.setText(item.getName());
        }
    }
}
