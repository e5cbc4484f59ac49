/*
 * Builds a menu popup and shows it as soon as it is constructed. A five-column grid lists the
 * given buttons. Tapping an item passes its position to the listener and then closes the popup.
 * Tapping the root background or pressing back also closes it. The constructor calls initView,
 * which ends in setPopupWindow, so the popupWindow field is set before any of these handlers can
 * run.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.ui.homepage.adapter.main.HomeMeunQuickAdapter;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * 首页主菜单弹窗
 */

public class HomeMenuPopupWindow {
    private Context context;
    private List<HomeMeunBtnBean> btnBeanList;
    private PopupWindow popupWindow;
    private OnMenuItemListener listener;

    /**
     * There is no separate show method; constructing the object displays the popup.
     */
    public HomeMenuPopupWindow(Context context, List<HomeMeunBtnBean> btnBeanList, OnMenuItemListener listener) {
        this.context = context;
        this.btnBeanList = btnBeanList;
        this.listener = listener;
        initView();
    }

    private void initView() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.home_menu_popupwindow, null, false);
        LinearLayout rootView = (LinearLayout) view.findViewById(R.id.home_menu_root_view);

        // The root view must be focusable for its key listener to receive the back key.
        rootView.setFocusableInTouchMode(true);

        //点击外部关闭窗口事件
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        rootView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so it goes no further; all other keys
                // return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
                return false;
            }
        });

        rootView.setFocusable(true);

        RecyclerView menuRecyclerView = (RecyclerView) view.findViewById(R.id.menu_recyclerview);

        // Five columns per row, so seven buttons fill one full row and a second row of two.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));

        HomeMeunQuickAdapter homeMeunQuickAdapter = new HomeMeunQuickAdapter(btnBeanList);

        menuRecyclerView.setAdapter(homeMeunQuickAdapter);

        homeMeunQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The listener is called before dismiss, with the adapter position taken as is.
                listener.onMenuItemClick(i);

                popupWindow.dismiss();
            }
        });

        setPopupWindow(view);
    }

    /**
     * For example, if the screen call returns 1920 and the bar height is 96, the popup is 1824
     * tall and sits 96 above the bottom.
     */
    private void setPopupWindow(View view) {
        // 弹窗高度为屏幕高度减去底部导航栏高度
        int h = ScreenSizeUtil.getScreenSize(context, 2)
                - MyToolsUtil.getIdentifierHeight(context);
        int w = LinearLayout.LayoutParams.MATCH_PARENT;
        popupWindow = new PopupWindow(view, w, h);
        popupWindow.setFocusable(true);
        // A focusable window with a background lets the platform dismiss it on outside touches.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0,
                MyToolsUtil.getIdentifierHeight(context));
    }

    /**
     * Receives the grid position of the tapped menu item.
     */
    public interface OnMenuItemListener {

        void onMenuItemClick(int position);

    }
}
