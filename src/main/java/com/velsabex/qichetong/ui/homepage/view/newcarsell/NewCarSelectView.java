/*
 * Drop-down selection list shown under an anchor view. Construction inflates the layout, wires the
 * list adapter, then creates and shows an inner PopupWindow below the anchor, so the popup is
 * visible as soon as the object exists. A tap on an item reports its position to OnItemListener
 * and dismisses the inner window. A tap on the root area reports closeClick and dismisses it. The
 * class also extends PopupWindow itself, and its showAsDropDown override sizes that outer window
 * rather than the inner one.
 */
package com.velsabex.qichetong.ui.homepage.view.newcarsell;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.ui.adapter.SelectViewQuickAdapter;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class NewCarSelectView extends PopupWindow {
    private Context context;
    private List<SelectViewBean> list;
    private OnItemListener listener;
    /**
     * Created in setPopupWindow during the constructor, so it is non-null for getPopupWindow and
     * closeWindow afterwards.
     */
    private PopupWindow popupWindow;
    private View anchor;

    /**
     * listener must be non-null, because both the item click and closeWindow call it without a
     * check.
     */
    public NewCarSelectView(Context context, List<SelectViewBean> list, OnItemListener listener, View anchor) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.anchor = anchor;
        initView();
    }

    private void initView() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.new_car_select_view, null, false);
        LinearLayout rootView = view.findViewById(R.id.new_car_select_root_view);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWindow();
            }
        });
        RecyclerView selectRecyclerView = view.findViewById(R.id.select_recycler_view);
        selectRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        SelectViewQuickAdapter adapter = new SelectViewQuickAdapter(list);
        selectRecyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener is told first, then the window closes; position is the adapter
                // position in list.
                listener.onItemClick(position);
                popupWindow.dismiss();
            }
        });
        setPopupWindow(view);
    }

    /**
     * Public, so the host can close the list with the same callback that a tap on the background
     * produces.
     */
    public void closeWindow() {
        listener.closeClick();
        popupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up, the height is set to the display height minus the anchor's visible
        // bottom edge before showing. For example, 2160 minus 600 gives 1560.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    private void setPopupWindow(View view) {
        // 先获取一个anchor的坐标值
        int location[] = new int[2];
        // Only location[1], the anchor's top y on screen, is used below.
        anchor.getLocationOnScreen(location);
        // Height is the screen size value minus the anchor's bottom y, e.g. 1920 minus a bottom
        // of 400 gives 1520.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenSizeUtil.getScreenSize(context, 2) - location[1] - anchor.getHeight());
        // A ColorDrawable built with no colour is transparent, so the area behind the list shows
        // through.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(anchor);
    }

    public interface OnItemListener {
        void closeClick();

        void onItemClick(int position);
    }
}
