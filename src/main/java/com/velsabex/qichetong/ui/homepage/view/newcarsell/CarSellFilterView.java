/*
 * Full-screen white popup holding a three-column grid of filter options, built once in the
 * constructor. The constructor does not show it, so the caller must. Tapping an option records its
 * index in pos and reports the bean to the listener without closing. Tapping the background calls
 * closeWindow, which reports the bean at pos through closeClick and then dismisses. pos carries
 * the last tapped option from the grid callback to the close path.
 */
package com.velsabex.qichetong.ui.homepage.view.newcarsell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarSellFilterAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarSellFilterView extends NewBasePopupWindow {
    private OnItemListener listener;
    private Context context;
    private RelativeLayout rootView;
    private CarSellFilterAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The adapter is built from this same list, so grid positions index it directly.
     */
    private List<SelectViewBean> list;

    public CarSellFilterView(Context context, List<SelectViewBean> list, OnItemListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
        configView();
    }
    /**
     * Index of the last tapped option. It starts at 0, so closing before any tap reports the first
     * entry.
     */
    private int pos;

    private void configView() {
        rootView = new RelativeLayout(context);
        // A tap on the white background goes through closeWindow, so the listener hears closeClick
        // before the popup goes away.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setBackgroundResource(R.color.color_FFFFFF);

        recyclerView = new RecyclerView(context);
        ViewSizeUtil.configViewInRelativeLayout(recyclerView,
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{29,38,0,0},
                new int[]{RelativeLayout.CENTER_HORIZONTAL});
        // Three columns laid out top to bottom.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3,RecyclerView.VERTICAL,false));
        adapter = new CarSellFilterAdapter(list);
        recyclerView.setAdapter(adapter);
        rootView.addView(recyclerView);

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                pos = position;
                if (listener != null) {
                    listener.onItemClick(list.get(position));
                }
            }
        });
        // Outside touches are turned off and the popup is placed at top centre; both base fields
        // are assigned before setView.
        canOutsideTouchable = false;
        gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        setView(context,rootView);
    }


    /**
     * Needs a non-empty list, because list.get(pos) runs even when no option has been tapped. The
     * listener is notified before dismiss runs.
     */
    public void closeWindow() {
        if (listener != null) {
            listener.closeClick(list.get(pos));
        }
        dismiss();
    }

    /**
     * onItemClick fires on every tap. closeClick fires once per closeWindow, with the last
     * selection.
     */
    public interface OnItemListener {
        void onItemClick(SelectViewBean bean);

        void closeClick(SelectViewBean byBean);
    }
}
