/*
 * Shows a car-deletion notice popup: a bold title, the caller's message, a vertical list of the
 * caller's strings and a closing button. The constructor stores the message and list, and
 * configView inflates popup_del_car_tishi, then sizes each view with ViewSizeUtil. It binds the
 * list to a DelCarTiShiPopAdapter and passes the view to the base popup, after which show()
 * displays it. The bottom button is the only place that dismisses the popup.
 */
package com.velsabex.qichetong.ui.mine.view.userinfo;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.adapter.userinfo.DelCarTiShiPopAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除车辆提示弹窗
 */

public class DelCarTiShiPop extends NewBasePopupWindow {


    private Context mContext;
    private String mMes;
    /**
     * The initial empty list is replaced by whatever the constructor receives, including null.
     * That same list object is then given to the adapter.
     */
    private List<String> mStringList = new ArrayList<>();

    /**
     * The fields are set before configView because it reads mMes and mStringList while building
     * the views.
     */
    public DelCarTiShiPop(Context mContext, String mes, List<String> stringList) {
        this.mContext = mContext;
        this.mStringList = stringList;
        this.mMes = mes;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.popup_del_car_tishi, null);
        LinearLayout llBg = view.findViewById(R.id.ll_pop_del_car_tishi_bg);
        ViewSizeUtil.configViewInLinearLayout(llBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{100, 110, 100, 110}, null);
        TextView tvTitle = view.findViewById(R.id.tv_pop_del_car_tishi_title);
        TextUtils.textBold(tvTitle);
        ViewSizeUtil.configViewInLinearLayout(tvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 20, 26, 0}, null, 28, R.color.color_000000);
        TextView tvContent = view.findViewById(R.id.tv_pop_del_car_tishi_content);
        ViewSizeUtil.configViewInLinearLayout(tvContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 28, 26, 14}, null, 26, R.color.color_000000);
        // Multi-line mode lets a long message wrap instead of being cut to one line.
        tvContent.setSingleLine(false);
        tvContent.setText(mMes);
        RecyclerView recyclerView = view.findViewById(R.id.rv_pop_del_car_tishi);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DelCarTiShiPopAdapter adapter = new DelCarTiShiPopAdapter(mStringList);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list does not coordinate its scrolling with a scrolling
        // parent in the popup layout.
        recyclerView.setNestedScrollingEnabled(false);
        TextView tvText = view.findViewById(R.id.tv_pop_del_car_tishi_text);
        ViewSizeUtil.configViewInLinearLayout(tvText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 30, 26, 0}, null, 24, R.color.color_ff999999);
        tvText.setSingleLine(false);
        // The bottom button is the only control wired here, and its handler does nothing but
        // dismiss the popup and report the click.
        TextView tvBt = view.findViewById(R.id.tv_pop_del_car_tishi_bt);
        ViewSizeUtil.configViewInLinearLayout(tvBt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 40, 26, 24}, null, 26, R.color.color_FF6600);
        tvBt.setGravity(Gravity.CENTER);
        tvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both base-class touch flags are cleared before setView, so they already hold their
        // values when the view is handed over.
        canOutsideTouchable = false;
        canRootViewTouchable = false;
        setView(mContext, view);
    }
}
