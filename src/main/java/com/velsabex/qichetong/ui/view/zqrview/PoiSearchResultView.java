/*
 * Shows POI search suggestions in a drop-down list below an anchor view and reports the choice to
 * an OnItemListener. The constructor builds the list and, through setPopupWindow, creates and
 * shows a separate inner PopupWindow, so the window on screen is the one getPopupWindow returns
 * rather than this instance. Picking an item passes its key to onItemClick and dismisses; tapping
 * the background around the list calls closeClick and dismisses.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.adapter.PoiSearchResultQuickAdapter;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class PoiSearchResultView extends PopupWindow {
    private PopupWindow popupWindow;
    private View anchor;
    private Context context;
    /**
     * Shared with the adapter; item clicks read key from it by adapter position.
     */
    private List<SuggestionResult.SuggestionInfo> list;
    private OnItemListener listener;

    public PoiSearchResultView(Context context, List<SuggestionResult.SuggestionInfo> list, OnItemListener listener, View anchor) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.anchor = anchor;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.poi_search_result_view, null ,false);
        LinearLayout rootView=view.findViewById(R.id.poi_search_result_root_view);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closeClick runs before dismiss, so the listener hears of the close while the
                // window is still up.
                closeWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.poi_search_result_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        PoiSearchResultQuickAdapter adapter = new PoiSearchResultQuickAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击某一项时的回调
                listener.onItemClick(list.get(position).key);
                // A pick dismisses directly without closeClick, so on this path the listener gets
                // only onItemClick.
                popupWindow.dismiss();
            }
        });
        setPopupWindow(view);
    }

    /**
     * 关闭弹框
     */
    public void closeWindow(){
        listener.closeClick();
        popupWindow.dismiss();
    }

    public PopupWindow getPopupWindow(){
        return this.popupWindow;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Applies only on API 24 and up and only to this instance's own window; with a 1920-pixel
        // display and the anchor's visible bottom at 400, the height is 1520.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            //高度取锚点下方到屏幕底部的距离
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }


    private void setPopupWindow(View view) {
        int [] location = new int[2];
        // The height runs from the anchor's bottom on screen down to the value from
        // ScreenSizeUtil.getScreenSize(context, 2), e.g. 1920 - 400 = 1520.
        anchor.getLocationOnScreen(location);
        int h = ScreenSizeUtil.getScreenSize(context,2) - location[1] - anchor.getHeight();
        this.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, h);
        // An empty ColorDrawable is transparent, so only the inflated layout shows.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        this.popupWindow.showAsDropDown(anchor);
    }


    /**
     * Callbacks for the two ways the popup closes: a background tap, or a picked suggestion whose
     * key arrives as poiName.
     */
    public interface OnItemListener {
        void closeClick();
        void onItemClick(String poiName);
    }



}
