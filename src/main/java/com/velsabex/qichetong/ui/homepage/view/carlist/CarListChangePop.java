/*
 * Shows a bottom popup listing the member's cars, where the user can make one car the default,
 * edit a car, or add a fuel or electric car. The constructor stores the caller's list and
 * listener, builds the views in initView and shows the popup at once. Tapping a row updates the
 * default flags on the shared beans, refreshes the adapter and reports the position. The edit,
 * add-fuel and add-electric actions only pass the event on to the listener along with this popup.
 * changeList replaces the list contents in place and redraws the same adapter.
 */
package com.velsabex.qichetong.ui.homepage.view.carlist;

import android.content.Context;
import android.view.Gravity;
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
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.homepage.adapter.carlist.CarListChangePopAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarListChangePop extends NewBasePopupWindow {
    private Context mContext;
    /**
     * Receives every user action. When it is null, a row tap does not change any default and
     * nothing is reported, and the two add buttons only log to analytics.
     */
    private OnCarListChangePopListener mOnCarListChangePopListener;
    /**
     * Kept as a field so that changeList can redraw the adapter built in initView.
     */
    private CarListChangePopAdapter mCarListChangePopAdapter;
    public CarListChangePop(Context context, List<MemberCarBean> carBeans, OnCarListChangePopListener onCarListChangePopListener) {
        mContext = context;
        this.mMemberCarList = carBeans;
        this.mOnCarListChangePopListener = onCarListChangePopListener;
        // initView must run before show so the content view is already set. The popup is visible
        // as soon as the constructor returns.
        initView();
        this.show();
    }
    /**
     * This is the caller's own list, not a copy. The setDefault calls in the row handler and the
     * clear/addAll in changeList therefore act on the caller's list and beans.
     */
    private List<MemberCarBean> mMemberCarList;
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.popup_car_list_change, null);
        LinearLayout mLl_pop_car_list_change_bg = (LinearLayout) inflate.findViewById(R.id.ll_pop_car_list_change_bg);
        ViewSizeUtil.configViewInLinearLayout(mLl_pop_car_list_change_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, null);

        TextView mTv_pop_car_list_change_title = (TextView) inflate.findViewById(R.id.tv_pop_car_list_change_title);
        ViewSizeUtil.configViewInRelativeLayout(mTv_pop_car_list_change_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 26, 30, 26}, null, 32, R.color.color_ff333333, new int[]{RelativeLayout.CENTER_IN_PARENT});
        TextUtils.textBold(mTv_pop_car_list_change_title);
        mTv_pop_car_list_change_title.setText("切换车辆");

        ImageView mIv_pop_car_list_change_finish = (ImageView) inflate.findViewById(R.id.iv_pop_car_list_change_finish);
        ViewSizeUtil.configViewInRelativeLayout(mIv_pop_car_list_change_finish, 48, 48,
                new int[]{30, 24, 30, 24}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        // The close icon only dismisses the popup. No listener callback fires.
        mIv_pop_car_list_change_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        RecyclerView mRv_pop_car_list_change = (RecyclerView) inflate.findViewById(R.id.rv_pop_car_list_change);
        mRv_pop_car_list_change.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mCarListChangePopAdapter = new CarListChangePopAdapter(mMemberCarList);
        mRv_pop_car_list_change.setAdapter(mCarListChangePopAdapter);
        mRv_pop_car_list_change.setNestedScrollingEnabled(false);
        // Example: tapping row 1 of three cars sets cars 0 and 2 to non-default and car 1 to
        // default, then redraws every row and calls onItemClick(this, 1). The popup stays open
        // unless the listener dismisses it.
        mCarListChangePopAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnCarListChangePopListener != null) {
                    for (int i = 0; i < mMemberCarList.size(); i++) {
                        if (i == position) {
                            mMemberCarList.get(i).setDefault(true);
                        } else {
                            mMemberCarList.get(i).setDefault(false);
                        }
                    }
                    mCarListChangePopAdapter.notifyDataSetChanged();
                    mOnCarListChangePopListener.onItemClick(CarListChangePop.this, position);
                }
            }
        });
        // The adapter reports edit taps by row position. This handler only passes them on with the
        // popup and leaves the default flags as they are.
        mCarListChangePopAdapter.setListener(new CarListChangePopAdapter.OnCarListChangeClickPopListener() {
            @Override
            public void onEditCar(int position) {
                if (mOnCarListChangePopListener != null) {
                    mOnCarListChangePopListener.onItemEditClick(CarListChangePop.this, position);
                }
            }
        });
        // Both add images get height 104 and weight 1.0f with a width of 0. They differ only in
        // their spacing arrays.
        ImageView mTv_pop_car_list_add_ranyou = (ImageView) inflate.findViewById(R.id.iv_pop_car_list_add_ranyou);
        ViewSizeUtil.configViewInLinearLayout(mTv_pop_car_list_add_ranyou, 0, 104, 1.0f,
                new int[]{24, 10, 12, 40}, null);
        mTv_pop_car_list_add_ranyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCarListChangePopListener != null) {
                    mOnCarListChangePopListener.onRanYouClick(CarListChangePop.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        ImageView mTv_pop_car_list_add_dianche = (ImageView) inflate.findViewById(R.id.iv_pop_car_list_add_dianche);
        ViewSizeUtil.configViewInLinearLayout(mTv_pop_car_list_add_dianche, 0, 104, 1.0f,
                new int[]{0, 10, 24, 40}, null);
        mTv_pop_car_list_add_dianche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCarListChangePopListener != null) {
                    mOnCarListChangePopListener.onDianCheClick(CarListChangePop.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Giving the panel a click listener makes it clickable. Taps on its empty areas are
        // therefore consumed here and only logged.
        mLl_pop_car_list_change_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Bottom gravity for the base popup. It is set before setView hands over the inflated
        // content.
        this.gravity = Gravity.BOTTOM;
        this.setView(mContext, inflate);
    }

    /**
     * Replaces the contents of the kept list with carBeans, keeping the same list object the
     * adapter was built with, then redraws every row.
     */
    public void changeList(List<MemberCarBean> carBeans) {
        // 调用列表clear清空数据，但前提是该列表是新的，否则会清空外部的引用原列表
        this.mMemberCarList.clear();
        this.mMemberCarList.addAll(carBeans);
        mCarListChangePopAdapter.notifyDataSetChanged();
    }

    /**
     * Each callback receives this popup so the receiver can dismiss it. The popup code here never
     * dismisses on a callback's behalf.
     */
    public interface OnCarListChangePopListener {
        /**
         * Called after the default flags have been updated and the rows redrawn, so the bean at
         * position already reports itself as default.
         */
        void onItemClick(PopupWindow popupWindow, int position);

        void onItemEditClick(PopupWindow popupWindow, int position);

        void onDianCheClick(PopupWindow popupWindow);

        void onRanYouClick(PopupWindow popupWindow);
    }
}
