/*
 * Shows a popup listing insurance companies from a given list and reports the tapped entry to a
 * listener. The constructor stores the context, list and listener, builds the layout in
 * configView, then calls show, so the window appears as soon as it is constructed. The same list
 * backs the adapter, so an adapter position maps directly to an entry of mList. Tapping an entry
 * does not close the window: the listener receives the popup itself and decides whether to dismiss
 * it. The close icon dismisses it directly.
 */
package com.velsabex.qichetong.ui.homepage.view.memberapprove;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.ui.homepage.adapter.memberapprove.ChooseInsuredCompanyAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 选择保险公司pop
 */

public class ChooseInsuredCompanyPop extends NewBasePopupWindow {
    private Context mContext;
    private List<InsuredXiaLaBean> mList;
    /**
     * Optional; when null, item taps are ignored here.
     */
    private OnChooseInsuredCompanyPopClickListener mOnChooseInsuredCompanyPopClickListener;

    public ChooseInsuredCompanyPop(Context context, List<InsuredXiaLaBean> list, OnChooseInsuredCompanyPopClickListener onChooseInsuredCompanyPopClickListener) {
        this.mContext = context;
        this.mList = list;
        this.mOnChooseInsuredCompanyPopClickListener = onChooseInsuredCompanyPopClickListener;
        // configView runs first so setView has already received the inflated layout before show is
        // called.
        configView();
        show();
    }

    /**
     * 配置弹窗布局
     */
    private void configView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.popup_choose_insured_company, null);

        LinearLayout llBg = popView.findViewById(R.id.ll_pop_choose_insured_company_bg);
        ViewSizeUtil.configViewInLinearLayout(llBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{160, 0, 0, 0}, null);
        // 拦截内容区域的点击，避免触发外部关闭
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView ivFinish = (ImageView) popView.findViewById(R.id.iv_pop_choose_insured_company_finish);
        ViewSizeUtil.configViewInRelativeLayout(ivFinish, 48, 48, new int[]{30, 22, 30, 22}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        // The close icon dismisses first and then records the click for analytics.
        ivFinish.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView tvTitle = (TextView) popView.findViewById(R.id.tv_pop_choose_insured_company_title);
        ViewSizeUtil.configViewInRelativeLayout(tvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30,22,30,22},null,
                32,R.color.color_ff333333,new int[]{RelativeLayout.CENTER_IN_PARENT});
        TextUtils.textBold(tvTitle);

        RecyclerView mRecyclerView = (RecyclerView) popView.findViewById(R.id.rv_pop_choose_insured_company);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        ChooseInsuredCompanyAdapter mAdapter = new ChooseInsuredCompanyAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // position indexes mList directly because the adapter was built from that same list.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnChooseInsuredCompanyPopClickListener != null) {
                    // Passing ChooseInsuredCompanyPop.this lets the callback close the popup; if
                    // the callback does not dismiss it, the popup stays open after a selection.
                    mOnChooseInsuredCompanyPopClickListener.onItemClick(ChooseInsuredCompanyPop.this, mList.get(position));
                }
            }
        });

        // Called last, after every child view and listener has been configured.
        setView(mContext, popView);
    }

    /**
     * The PopupWindow argument is always the popup that reported the tap.
     */
    public interface OnChooseInsuredCompanyPopClickListener {
        void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean insuredXiaLaBean);
    }
}
