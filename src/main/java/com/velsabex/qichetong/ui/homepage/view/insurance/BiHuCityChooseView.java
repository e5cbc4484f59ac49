/*
 * Builds a city picker entirely in code and shows it on construction: a bottom popup with a titled
 * header and close icon, a scrolling list of cities and a confirm button. Tapping a row stores its
 * index in pos and marks only that city selected in the caller's list. Confirm passes the chosen
 * bean to the listener and dismisses. If nothing has been chosen, it shows a toast instead and
 * stays open.
 */
package com.velsabex.qichetong.ui.homepage.view.insurance;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insurancetrial.BiHuCityBean;
import com.velsabex.qichetong.ui.homepage.adapter.insurance.BiHuCityAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class BiHuCityChooseView extends NewBasePopupWindow {

    private Context context;
    private LinearLayout rootView;
    private HavePicTextView titleView;
    private RecyclerView recyclerView;
    private TextView submitBtn;
    private OnViewClickListener listener;
    private List<BiHuCityBean> list;
    /**
     * Index of the chosen row in list. -1 means no row has been tapped since the popup was built.
     */
    private int pos = -1;

    public BiHuCityChooseView(Context context, List<BiHuCityBean> list, OnViewClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        // Gravity is set before configView so that it is in place when setView runs at the end of
        // configView.
        this.gravity = Gravity.BOTTOM;
        configView();
        show();
    }

    private void configView() {
        rootView = new LinearLayout(context);
        // The popup object itself is the root's click listener, so taps on the panel go to its own
        // onClick rather than passing through.
        rootView.setOnClickListener(this);
        // The root height is fixed at 800, so the list area gets whatever height remains between
        // the title and the button.
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,800);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        rootView.setBackgroundResource(R.drawable.bg_ffffff_round_10_only_top);

        titleView = new HavePicTextView(context);
        ViewSizeUtil.configViewInLinearLayout(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null,new int[]{74,20,30,20});
        titleView.setView(HavePicTextView.PicType.Right,44,44,36,R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(titleView.getTextView(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                1f);
        titleView.setText("选择城市");
        titleView.getTextView().setGravity(Gravity.CENTER);
        titleView.setImageResource(R.drawable.close_black);
        titleView.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rootView.addView(titleView);

        RelativeLayout rel_chose = new RelativeLayout(context);
        // Weight 1 lets this container fill the height between the title and the confirm button.
        // The list is centered inside it.
        ViewSizeUtil.configViewInLinearLayout(rel_chose,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,
                1f);

        recyclerView = new RecyclerView(context);
        ViewSizeUtil.configViewInRelativeLayout(recyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{RelativeLayout.CENTER_IN_PARENT});
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        BiHuCityAdapter adapter = new BiHuCityAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example: tapping row 3 sets pos to 3 and flags only city 3 as selected. It then
                // redraws every row so the previous highlight clears.
                pos = position;
                clearView();
                adapter.notifyDataSetChanged();
            }
        });
        rel_chose.addView(recyclerView);
        rootView.addView(rel_chose);

        submitBtn = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(submitBtn,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,20,0,20},new int[]{80,20,80,20},32, R.color.color_FFFFFF);
        submitBtn.setText("确认");
        submitBtn.setBackgroundResource(R.drawable.bg_default_theme_color_round);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass. With an empty list, or before any row is tapped, the
                // toast shows and the popup stays open. Otherwise the listener gets list.get(pos),
                // for example the fourth city when pos is 3.
                if (list.size() > 0 && pos != -1) {
                    listener.onSubmitBtnClick(list.get(pos));
                    dismiss();
                } else {
                    ToastUtils.showToast("请选择城市");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rootView.addView(submitBtn);

        setView(context, rootView);
    }

    /**
     * Syncs the selected flags with pos: the bean at pos becomes selected and every other bean
     * unselected. With pos at -1, no bean ends up selected.
     */
    private void clearView() {
        for (int i = 0; i < list.size(); i ++) {
            if (i == pos) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }
    }

    /**
     * Called only from the confirm button, with a bean taken from the list given to the
     * constructor.
     */
    public interface OnViewClickListener {
        void onSubmitBtnClick(BiHuCityBean bean);
    }
}
