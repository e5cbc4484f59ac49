/*
 * Shows a grid of text filter options as a drop-down below an anchor view and reports the index of
 * the option tapped. The constructor only builds the views, and the caller displays it through
 * showView. A tap marks just that item selected in the caller's list and redraws the grid. When a
 * listener is set, the selected index is passed to it and the popup dismisses.
 */
package com.velsabex.qichetong.ui.homepage.view.carshop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.ui.homepage.adapter.carshop.CarShopShaiXuanListGvAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarShopShaiXuanPop extends NewBasePopupWindow {

    public interface OnCarShopShaiXuanListener {
        void onQueDing(int position);
    }
    private Context mContext;
    private OnCarShopShaiXuanListener mOnCarShopShaiXuanListener;
    /**
     * The caller's list, not a copy. Selection flags written on a tap stay on these beans after
     * the popup closes.
     */
    private List<OnlyHaveTextBean> mList;
    public CarShopShaiXuanPop(Context context, List<OnlyHaveTextBean> list, OnCarShopShaiXuanListener onCarShopShaiXuanListener) {
        mContext = context;
        mList = list;
        this.mOnCarShopShaiXuanListener = onCarShopShaiXuanListener;
        initView();
    }
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.popup_car_shop_shaixuan, null);
        LinearLayout mLl_pop_car_shop_shaixuan_bg = (LinearLayout) inflate.findViewById(R.id.ll_pop_car_shop_shaixuan_bg);
        ViewSizeUtil.configViewInLinearLayout(mLl_pop_car_shop_shaixuan_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 100}, null);
        GridView mGr_car_shop_shaixuan = (GridView) inflate.findViewById(R.id.gr_car_shop_shaixuan);
        ViewSizeUtil.configViewInLinearLayout(mGr_car_shop_shaixuan, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{60, 12, 60, 12}, null);
        mGr_car_shop_shaixuan.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(72));
        mGr_car_shop_shaixuan.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(12));
        CarShopShaiXuanListGvAdapter carShopShaiXuanListGvAdapter = new CarShopShaiXuanListGvAdapter(mContext, mList);
        mGr_car_shop_shaixuan.setAdapter(carShopShaiXuanListGvAdapter);
        mGr_car_shop_shaixuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Selection is exclusive: tapping index 2 of four options leaves only item 2
                // selected and clears the rest.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setSelected(true);
                    } else {
                        mList.get(i).setSelected(false);
                    }
                }
                carShopShaiXuanListGvAdapter.notifyDataSetChanged();
                // Without a listener the selection still changes and the grid redraws, but the
                // popup stays open.
                if (mOnCarShopShaiXuanListener != null) {
                    // p ends as the last index whose isSelected is true. After the loop above that
                    // is the tapped position, so tapping 2 calls onQueDing(2) and then dismisses.
                    int p = -1;
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isSelected()){
                            p = i;
                        }
                    }
                    // p stays -1 only when no item reports itself selected. In that case a toast
                    // asks for a filter choice and the popup stays open.
                    if (p >= 0) {
                        mOnCarShopShaiXuanListener.onQueDing(p);
                        dismiss();
                    } else {
                        MyToast.showToastSHORT("请选择筛选条件");
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // The click listener makes the panel clickable, so taps on its empty areas are consumed
        // and only logged.
        mLl_pop_car_shop_shaixuan_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Top gravity for the base popup, set before setView supplies the content.
        this.gravity = Gravity.TOP;
        this.setView(mContext, inflate);
    }

    /**
     * This is the only place the class displays itself: the popup drops down from the given anchor
     * view.
     */
    public void showView(View view) {
        this.showAsDropDown(view);
    }
}
