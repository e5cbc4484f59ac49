/*
 * Shows brands grouped by heading letter. Each row binds a BrandChooseBean: its head character
 * goes into a title TextView, and its brand list goes into a nested vertical RecyclerView driven
 * by CarBrandAdapter. A tap on an inner brand reports that brand's name and brandErpkey to the
 * listener given at construction. The outer adapter only relays clicks and never handles them
 * itself.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.BrandChooseBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarBrandChooseAdapter extends BaseQuickAdapter<BrandChooseBean> {
    /**
     * Required: convert calls it without a null check, so a null listener throws on the first
     * brand tap.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener{
        public void onItemClick(String brandName, String brandErpKey);
    }

    public CarBrandChooseAdapter(List<BrandChooseBean> data, OnItemClickListener listener) {
        super(R.layout.item_car_brand_choose, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandChooseBean data) {
        TextView headChar = helper.getView(R.id.head_char);
        ViewSizeUtil.configViewInLinearLayout(headChar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                null,new int[]{58, 10,0,10}, 26, R.color.text_title_color);
        headChar.setText(data.getHeadChar());

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // mContext is the context kept by BaseQuickAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        // A fresh inner adapter is made on each bind, so a recycled row always shows this group's
        // brands and not the previous group's.
        CarBrandAdapter carBrandAdapter = new CarBrandAdapter(data.getBrandList());
        recyclerView.setAdapter(carBrandAdapter);
        // Nested scrolling is off, so the inner list lays out at full height inside the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        carBrandAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes this group's own brand list. The captured data is the bean
                // bound to this row, so a tap on the second brand under "B" reports that brand.
                listener.onItemClick(data.getBrandList().get(position).getBrandName(), data.getBrandList().get(position).getBrandErpkey());
            }
        });
    }
}
