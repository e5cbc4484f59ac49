/*
 * Shows a popup listing the member's cars so the user can pick exactly one, either for joining an
 * activity or for linking a gift package depending on the type passed in. The constructor stores
 * its arguments, builds the layout in configView and shows the popup at once, so creating the
 * object is enough to display it. Tapping a row rewrites the select flags on the caller's
 * MemberCarBean objects. The confirm button then scans those same flags and hands the chosen car
 * to OnSelectCarPopListener, while the back icon dismisses the popup.
 */
package com.velsabex.qichetong.ui.marketing.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.marketing.adapter.SelectCarPopAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class SelectCarPop extends NewBasePopupWindow {

    private Context mContext;
    private int mType;// 1 -- 选择参与活动车辆   其他 -- 选择关联礼包车辆
    /**
     * Cars shown in the list; the popup sets and reads the select flag on these same bean objects,
     * so the caller's beans carry the selection state.
     */
    private List<MemberCarBean> mMemberCarList;

    /**
     * May be null; the confirm button then does nothing beyond click tracking.
     */
    private OnSelectCarPopListener mOnSelectCarPopListener;

    public SelectCarPop(Context context, int type, List<MemberCarBean> memberCarList, OnSelectCarPopListener onSelectCarPopListener) {
        mContext = context;
        mType = type;
        mMemberCarList = memberCarList;
        mOnSelectCarPopListener = onSelectCarPopListener;
        // configView ends by passing the layout to the base class through setView, so it has to
        // run before show().
        configView();
        show();
    }


    private void configView() {

        View layout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_select_car, null);

        TextView tvTitle = layout.findViewById(R.id.tv_pop_select_car_title);
        ViewSizeUtil.configViewInRelativeLayout(tvTitle, 320, 80, new int[]{60, 0, 60, 80}, null, 32, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        tvTitle.setGravity(Gravity.CENTER);
        // Type 1 selects the activity-vehicle title; every other value, including 0, gets the
        // gift-package title.
        if (mType == 1) {
            tvTitle.setText("选择参与活动车辆");
        } else {
            tvTitle.setText("选择关联礼包车辆");
        }

        LinearLayout llContent = layout.findViewById(R.id.ll_pop_select_car);
        ViewSizeUtil.configViewInRelativeLayout(llContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{80, 25, 80, 25}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        RecyclerView rvCars = layout.findViewById(R.id.rv_pop_select_car);
        ViewSizeUtil.configViewInLinearLayout(rvCars, ViewGroup.LayoutParams.MATCH_PARENT, 440, new int[]{40, 85, 40, 0}, null);
        rvCars.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        final SelectCarPopAdapter selectCarPopAdapter = new SelectCarPopAdapter(mContext, mMemberCarList);
        rvCars.setAdapter(selectCarPopAdapter);
        selectCarPopAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks only the tapped row as selected and clears every other one, so at most one
                // car is selected afterwards; with three cars and position 1 the flags become
                // false, true, false.
                for (int i = 0; i < mMemberCarList.size(); i++) {
                    if (i == position) {
                        mMemberCarList.get(i).setSelect(true);
                    } else {
                        mMemberCarList.get(i).setSelect(false);
                    }
                }
                // The whole list is rebound because the previously selected row, wherever it was,
                // must also show its cleared flag.
                selectCarPopAdapter.notifyDataSetChanged();
            }
        });

        TextView tvBt = layout.findViewById(R.id.tv_pop_select_car_bt);
        ViewSizeUtil.configViewInLinearLayout(tvBt, ViewGroup.LayoutParams.MATCH_PARENT, 95, new int[]{95, 50, 95, 20}, null, 40, R.color.color_FFFFFF);
        tvBt.setGravity(Gravity.CENTER);
        TextUtils.textBold(tvBt);
        tvBt.setBackgroundResource(R.drawable.tab_invitation_huangse_all_jianbian_25dp);
        tvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placeholder that is passed on only when a selected car replaces it; the
                // no-selection branch returns before the listener is called.
                MemberCarBean memberCarBean = new MemberCarBean();
                if (mOnSelectCarPopListener != null) {
                    boolean isTarget = false;
                    // If several beans arrived already flagged, the last flagged one in list order
                    // wins, since the loop keeps overwriting and never breaks.
                    for (int i = 0; i < mMemberCarList.size(); i++) {
                        if (mMemberCarList.get(i).isSelect()) {
                            memberCarBean = mMemberCarList.get(i);
                            isTarget = true;
                        }
                    }
                    if (!isTarget) {
                        MyToast.showToastSHORT("请您先选择一个车辆");
                        // Click tracking is recorded here too because the early return skips the
                        // call at the end.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Confirming does not dismiss the popup; only the back icon calls dismiss.
                    mOnSelectCarPopListener.onItemClick(memberCarBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView ivBack = layout.findViewById(R.id.iv_pop_select_car_back);
        ViewSizeUtil.configViewInLinearLayout(ivBack, 80, 80, new int[]{0, 40, 0, 20}, null);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both inherited flags are set before setView hands the layout to NewBasePopupWindow.
        canOutsideTouchable = false;
        canRootViewTouchable = false;

        setView(mContext, layout);
    }

    /**
     * Callback that receives the single selected car when the confirm button is pressed.
     */
    public interface OnSelectCarPopListener {
        void onItemClick(MemberCarBean memberCarBean);
    }
}
