/*
 * Builds a popup filter panel with three single-choice grids (brand, daily rent price, shop), each
 * fed from a list taken out of the caller's map by a fixed key. The constructor stores the context
 * and listener, reads the lists, builds the view in configView and then shows the popup with the
 * given view. Tapping a grid item clears every selected flag in that list, marks the tapped item,
 * redraws that grid and reports the item's dict key to the listener at once, so the listener hears
 * of each choice as it is made. The clear button resets all three grids and reports it; the submit
 * button reports and then dismisses the popup.
 */
package com.velsabex.qichetong.ui.homepage.view.servicescooter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarTypeBean;
import com.velsabex.qichetong.ui.homepage.adapter.servicescooter.ScooterFiltrateListQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.BasePopupWindow;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;
import java.util.Map;

/**
 * 车筛选
 */
public class ScooterCarFiltrateView extends BasePopupWindow {

    private Context context;
    /**
     * The adapters get these same list objects, so the selected flags set here are what the grids
     * draw; each list must be non-null because clearSelected and the click handlers call size()
     * and get() on it.
     */
    private List<ScooterCarTypeBean> brandList, priceList, shopList; // 品牌&日租价格&门店
    private RecyclerView brandRecyclerView, priceRecyclerView, shopRecyclerView;
    private ScooterFiltrateListQuickAdapter brandAdapter, priceAdapter, shopAdapter;
    /**
     * Every click handler calls this without a null check, so the caller must pass a non-null
     * listener.
     */
    private ScooterCarFiltrateView.OnRecyclerViewClickListener listener;

    public ScooterCarFiltrateView(Context context, View view, Map<String, List<ScooterCarTypeBean>> map,
                                  ScooterCarFiltrateView.OnRecyclerViewClickListener listener) {
        this.context = context;
        this.listener = listener;
        // The map must hold the keys brandList, priceList and shopList; a missing key leaves that
        // list null.
        brandList = map.get("brandList");
        priceList = map.get("priceList");
        shopList = map.get("shopList");
        // configView reads context, listener and the three lists, so those assignments come first;
        // show runs after it so the popup already has its content.
        configView();
        show(view);
    }

    /**
     * 配置视图
     */
    private void configView() {
        // 使用布局
        View viewScooterListFiltrate = LayoutInflater.from(context).inflate(R.layout.view_scooter_car_filtrate_layout, null);

        // 布局尺寸配置
        ScreenSizeUtil.configView((RelativeLayout) viewScooterListFiltrate.findViewById(R.id.root_view), context, new int[]{200, 0, 0, 0}, null);

        // 品牌
        configTitleView((TextView) viewScooterListFiltrate.findViewById(R.id.brand_title), "品牌");
        brandRecyclerView = viewScooterListFiltrate.findViewById(R.id.brand_recycler_view);
        configRecyclerView(brandRecyclerView);
        // Sharing the list object means flipping a bean's selected flag and calling
        // notifyDataSetChanged is enough to redraw the choice.
        brandAdapter = new ScooterFiltrateListQuickAdapter(brandList);
        brandRecyclerView.setAdapter(brandAdapter);
        brandAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice per group: with four brands and item 1 selected, tapping item 3
                // clears all four flags, sets item 3, redraws once and passes item 3's dict key to
                // onBrandClick.
                clearSelected(brandList);
                brandList.get(position).setSelected(true);
                brandAdapter.notifyDataSetChanged();
                listener.onBrandClick(brandList.get(position).getDictKey());
            }
        });

        // 日租价格
        configTitleView((TextView) viewScooterListFiltrate.findViewById(R.id.price_title), "日租价格");
        priceRecyclerView = viewScooterListFiltrate.findViewById(R.id.price_recycler_view);
        configRecyclerView(priceRecyclerView);
        priceAdapter = new ScooterFiltrateListQuickAdapter(priceList);
        priceRecyclerView.setAdapter(priceAdapter);
        priceAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-choice rule as the brand grid, applied only to the price list; the
                // brand and shop selections are left as they are.
                clearSelected(priceList);
                priceList.get(position).setSelected(true);
                priceAdapter.notifyDataSetChanged();
                listener.onPriceClick(priceList.get(position).getDictKey());
            }
        });

        // 门店
        configTitleView((TextView) viewScooterListFiltrate.findViewById(R.id.shop_title), "门店");
        shopRecyclerView = viewScooterListFiltrate.findViewById(R.id.shop_recycler_view);
        configRecyclerView(shopRecyclerView);
        shopAdapter = new ScooterFiltrateListQuickAdapter(shopList);
        shopRecyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the shop list is cleared here, so picking a shop keeps the chosen brand and
                // price.
                clearSelected(shopList);
                shopList.get(position).setSelected(true);
                shopAdapter.notifyDataSetChanged();
                listener.onShopClick(shopList.get(position).getDictKey());
            }
        });

        /**
         * 按钮
         */
        // 清空按钮
        TextView clearBtn = viewScooterListFiltrate.findViewById(R.id.clear_btn);
        ScreenSizeUtil.configView(clearBtn, context, false, 1.5f, null, new int[]{30, 30, 30, 30}, 32, R.color.text_color_4D4D4D);
        clearBtn.setText("清空");
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the selection flags are reset; the popup stays open so the user can pick
                // again, and the listener is told after all three grids are redrawn.
                clearSelected(brandList);
                clearSelected(shopList);
                clearSelected(priceList);
                brandAdapter.notifyDataSetChanged();
                shopAdapter.notifyDataSetChanged();
                priceAdapter.notifyDataSetChanged();
                listener.onClearClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 确定按钮
        TextView submitBtn = viewScooterListFiltrate.findViewById(R.id.submit_btn);
        ScreenSizeUtil.configView(submitBtn, context, false, 2.0f, null, new int[]{30, 30, 30, 30}, 32, R.color.text_color_ffffff);
        submitBtn.setText("确定");
        submitBtn.setBackground(context.getResources().getDrawable(R.color.default_button_color));
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does not pass the choices again; the listener already got each one
                // through the item callbacks, and it is called before the popup is dismissed.
                listener.onSubmitClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Done last, after all three grids and both buttons have their adapters and listeners.
        setFullView(context, viewScooterListFiltrate);
    }

    /**
     * 清空标记
     * @param list
     */
    private void clearSelected(List<ScooterCarTypeBean> list) {
        // Sets every flag in the list to false; an empty list is left unchanged.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(false);
        }
    }

    /**
     * 标题尺寸配置
     * @param textView
     * @param content
     */
    private void configTitleView(TextView textView, String content) {
        ScreenSizeUtil.configViewAuto(textView, context, null, new int[]{40, 50, 0, 20}, 32, R.color.text_color_4D4D4D);
        textView.setText(content);
        ScreenSizeUtil.textBold(textView);
    }

    /**
     * Recycler View 配置
     * @param recyclerView
     */
    private void configRecyclerView(RecyclerView recyclerView) {
        ScreenSizeUtil.configViewAuto(recyclerView, context, new int[]{20,0,20,0}, null, new int[]{RelativeLayout.CENTER_IN_PARENT});
        // Three columns filled row by row: seven items lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
    }

    // 项目点击事件接口
    public interface OnRecyclerViewClickListener {
        // 品牌点击事件
        void onBrandClick(String str);
        // 日租价格点击事件
        void onPriceClick(String str);
        // 门店点击事件
        void onShopClick(String name);
        // 清空点击事件
        void onClearClick();
        // 提交点击事件
        void onSubmitClick();
    }

}
