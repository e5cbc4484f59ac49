/*
 * Shows a popup grid of car-wash appointment time slots and reports the picked slot's position to
 * an OnSelectSlotTimeListener. The constructor runs initView, which inflates the layout and wires
 * dismissal on a background tap and on the back key. It then fills a three-column grid from
 * slotTimeList through WashCarSlotTimeQuickAdapter with maxSlotNum, sizes the title, and finally
 * creates and shows the window. Every handler calls dismiss on the popupWindow field, which
 * setPopupWindow assigns as the last step of initView.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.washcarbeauty.WashCarSlotTimeBean;
import com.velsabex.qichetong.ui.adapter.WashCarSlotTimeQuickAdapter;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class WashCarAppointmentFormView {

    private Context context;
    private RecyclerView recyclerView;
    private LinearLayout rootView;
    private TextView title;
    private WashCarSlotTimeQuickAdapter adapter;

    private OnSelectSlotTimeListener listener;
    private List<WashCarSlotTimeBean> slotTimeList;
    /**
     * Passed unchanged to the adapter together with slotTimeList.
     */
    private int maxSlotNum;

    private PopupWindow popupWindow;

    public WashCarAppointmentFormView(Context context, int maxSlotNum, List<WashCarSlotTimeBean> slotTimeList, OnSelectSlotTimeListener listener) {
        this.context = context;
        this.slotTimeList = slotTimeList;
        this.listener = listener;
        this.maxSlotNum = maxSlotNum;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.wash_car_appointment_view_layout, null);
        rootView = view.findViewById(R.id.form_root_layout);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Consumes back presses and dismisses; the root is made focusable just below so it can
        // receive the key.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode== KeyEvent.KEYCODE_BACK) {
                    //返回键，关闭弹窗
                    popupWindow.dismiss();
                    popupWindow=null;
                    return true;
                }
                return false;
            }
        });
        rootView.setFocusable(true);
        title = view.findViewById(R.id.form_title);
        recyclerView = view.findViewById(R.id.wash_car_recyclerview);
        adapter = new WashCarSlotTimeQuickAdapter(slotTimeList, maxSlotNum);
        // Three columns, so for example 7 slots fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position) {
                // The listener gets the adapter position, an index into slotTimeList, before the
                // window closes.
                listener.onSelectClick(position);
                popupWindow.dismiss();
            }
        });
        setView();
        setPopupWindow(view);
    }

    private void setPopupWindow(View view) {
        // The height is the getScreenSize value for 2 less the getIdentifierHeight value, and the
        // window sits that same offset down from the top, so its bottom lands at the getScreenSize
        // value.
        int h=ScreenSizeUtil.getScreenSize(context,2) - MyToolsUtil.getIdentifierHeight(context);
        this.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, h);
        // Focus lets the window take key input, so the back-key listener fires.
        this.popupWindow.setFocusable(true);
        //设置pop透明效果
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        this.popupWindow.showAtLocation(view, Gravity.TOP, 0, MyToolsUtil.getIdentifierHeight(context));
    }

    //设置控件的大小及位置
    private void setView(){
        // Passes 600, 150 and 40 to configView for the title, with a white text color.
        ScreenSizeUtil.configView(title, context, 600, 150, null, null, 40, R.color.text_color_ffffff);
    }

    public interface OnSelectSlotTimeListener{
        void onSelectClick(int position);
    }

}
