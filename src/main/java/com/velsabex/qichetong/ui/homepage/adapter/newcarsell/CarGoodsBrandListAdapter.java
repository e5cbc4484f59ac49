/*
 * Binds each car series to a header with its name and a nested vertical list of car goods, shown
 * by a new CarGoodsBaseQuickAdapter on every bind. A tap on an inner item is reported to the outer
 * listener as the series row plus the item index inside it.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarSellSeriesBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarGoodsBrandListAdapter extends BaseQuickAdapter<NewCarSellSeriesBean> {

    public CarGoodsBrandListAdapter(List<NewCarSellSeriesBean> data) {
        super(R.layout.item_car_sell_series_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewCarSellSeriesBean bean) {
        TextView seriesName = holder.getView(R.id.series_name);
        ViewSizeUtil.configViewInLinearLayout(seriesName, ViewGroup.LayoutParams.MATCH_PARENT, 58, 26.0F, null,
                new int[]{30, 0, 0, 0}, 30, R.color.bg_color_000000);
        // Appending "" makes a null series name show as "null".
        seriesName.setText(bean.getSeriesName() + "");

        RecyclerView seriesRecyclerView = holder.getView(R.id.series_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        seriesRecyclerView.setLayoutManager(manager);
        // Building the inner adapter per bind keeps a recycled row from showing the previous
        // series' goods.
        CarGoodsBaseQuickAdapter adapter = new CarGoodsBaseQuickAdapter(R.layout.car_goods_item, bean.getCarGoodsBeanList());
        seriesRecyclerView.setAdapter(adapter);
        seriesRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (listener != null) {
                    // The row position is read when the click happens, not captured at bind time,
                    // so it matches the row's current place in the list.
                    listener.onItemClick(holder.getLayoutPosition(), i);
                }
            }
        });
    }

    /**
     * Null until setListener is called, and inner taps are ignored until then.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int parentPosition, int childPosition);
    }

}
