/*
 * Full-width drop-down popup listing cities under an anchor view; it is built and shown as soon as
 * the constructor runs. Picking a row passes that CityBean to the listener and then closes the
 * popup. Closing fires the listener's onDismiss, so callers see onItemClick before onDismiss. A
 * tap reaching the root view or the Back key also closes it.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.ui.publicmodule.adapter.CityQuickAdapter;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class CityPopupWindow {
    private PopupWindow popupWindow;
    private Context context;
    private OnItemListener listener;
    private List<CityBean> cityBeanList;
    private View anchor;

    public CityPopupWindow(Context context, View view, List<CityBean> cityBeanList, OnItemListener listener) {
        this.context = context;
        this.cityBeanList = cityBeanList;
        this.listener = listener;
        this.anchor = view;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.city_choose_popupwindow, null, false);
        LinearLayout city_choose_root_view = view.findViewById(R.id.city_choose_root_view);
        // The root takes focus so its key listener can see the Back key while the popup is open.
        city_choose_root_view.setFocusableInTouchMode(true);
        city_choose_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A view keeps only the last click listener set; a tap that reaches the root dismisses the
        // popup and is tracked.
        city_choose_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        city_choose_root_view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed here, and the popup reference is dropped after dismissing.
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
                return false;
            }
        });
        city_choose_root_view.setFocusable(true);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.city_name_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        CityQuickAdapter quickAdapter = new CityQuickAdapter(cityBeanList);
        recyclerView.setAdapter(quickAdapter);
        quickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes cityBeanList directly, so the adapter's rows must match
                // that list one for one.
                listener.onItemClick(cityBeanList.get(position));
                popupWindow.dismiss();
            }
        });

        setPopupWindow(view);
    }

    private void setPopupWindow(View view) {
        // 2 selects the screen height
        int h = ScreenSizeUtil.getScreenSize(context, 2) - MyToolsUtil.getIdentifierHeight(context);
        // Height is the screen height minus the value from getIdentifierHeight, e.g. a 1920 screen
        // and 120 give 1800.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, h);
        // Focusable lets the content receive key events such as Back.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The dismiss listener set next still applies to this showing.
        popupWindow.showAsDropDown(anchor);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fires for every way the popup closes, including after an item pick.
                listener.onDismiss();

            }
        });
    }

    public interface OnItemListener {
        void onItemClick(CityBean cityBean);

        void onDismiss();
    }
}
