/*
 * Shows a bottom popup, built entirely in code, that lets the user pick a coupon from a given list
 * and confirm it. The constructor lays out a title, a close button, a submit button at the bottom
 * and a coupon list between them, then shows the popup straight away. Taps in the list toggle the
 * selected flag on the shared CouponBean objects; on submit, getCouponInfo scans those flags into
 * a comma-joined card-number string, a comma-joined name string and a price, which go to the
 * listener set through setListener. The close button dismisses the popup; submit does not.
 */
package com.velsabex.qichetong.ui.homepage.view.takesendcar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.coupon.CouponBean;
import com.velsabex.qichetong.ui.mine.adapter.coupon.CouponQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.BasePopupWindow;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 优惠券适用界面
 */
public class TakeSendCarCouponChooseView extends BasePopupWindow {
    /**
     * The adapter gets this same list object, so the selection flags set by taps are what the list
     * draws and what getCouponInfo reads.
     */
    private List<CouponBean> list;
    /**
     * Hold the result of the last getCouponInfo call; each call resets them to empty strings and 0
     * before scanning.
     */
    private String couponId = "", name = "";
    private double price;
    /**
     * Stays null until setListener is called; the submit handler checks for that.
     */
    private TakeSendCarCouponChooseView.OnItemClickListener listener;


    public TakeSendCarCouponChooseView(Context context, List<CouponBean> list) {
        // 整体布局
        RelativeLayout allLayout = new RelativeLayout(context);
        this.list = list;
        ViewSizeUtil.configViewInLinearLayout(allLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, 818, null,
                new int[]{0, 30, 0, 0});
        allLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_ffffff_round_10));

        /**
         * 主标题
         */
        TextView title = new TextView(context);
        ViewSizeUtil.configViewInRelativeLayout(title,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{0, 0, 0, 20},
                32, R.color.color_ff333333,
                new int[]{RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_TOP});
        title.setText("使用优惠券");
        // The id lets the coupon list be placed BELOW the title.
        title.setId(R.id.take_send_car_coupon_choose_view_title_id);
        allLayout.addView(title);

        /**
         * 关闭按钮
         */
        ImageView closeBtn = new ImageView(context);
        ViewSizeUtil.configViewInRelativeLayout(closeBtn,
                44, 44, new int[]{30, 0, 0, 0},
                null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP});
        closeBtn.setImageResource(R.drawable.close_black);
        allLayout.addView(closeBtn);

        /**
         * 底部按钮布局
         */
        // 提交按钮
        TextView submitBtn = new TextView(context);
        ViewSizeUtil.configViewInRelativeLayout(submitBtn,
                ViewGroup.LayoutParams.MATCH_PARENT, 88, new int[]{0, 20, 0, 0},
                null, 32, R.color.text_color_ffffff,
                new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        submitBtn.setBackground(context.getResources().getDrawable(R.color.default_theme_color));
        submitBtn.setText("确定");
        submitBtn.setGravity(Gravity.CENTER);
        // The id lets the coupon list be placed ABOVE this button, which is pinned to the bottom
        // of the panel.
        submitBtn.setId(R.id.take_send_car_coupon_choose_view_submit_id);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, submit only does the analytics call; in neither case is the
                // popup dismissed here.
                if (listener != null) {
                    // Must run before the callback, since it recomputes name, price and couponId
                    // from the current flags.
                    getCouponInfo();
                    listener.onItemClick(name, price, couponId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        allLayout.addView(submitBtn);

        // 优惠券列表
        RecyclerView listRecyclerView = new RecyclerView(context);
        // ABOVE and BELOW are each paired with an id in
        // the next array, so the list sits between the submit button and the title.
        ViewSizeUtil.configViewInRelativeLayout(listRecyclerView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{RelativeLayout.ABOVE, RelativeLayout.BELOW},
                new int[]{R.id.take_send_car_coupon_choose_view_submit_id,
                        R.id.take_send_car_coupon_choose_view_title_id});
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        CouponQuickAdapter priceAdapter = new CouponQuickAdapter(this.list);
        listRecyclerView.setAdapter(priceAdapter);
        // 点击选中/取消优惠券
        priceAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // 选中，直接取消；取消选中，按取消其他项目，选中当前
                if (TakeSendCarCouponChooseView.this.list.get(i).isSelected()) {
                    TakeSendCarCouponChooseView.this.list.get(i).setSelected(false);
                } else {
                    for (int j = 0; j < TakeSendCarCouponChooseView.this.list.size(); j++) {
                        TakeSendCarCouponChooseView.this.list.get(j).setSelected(false);
                    }
                    TakeSendCarCouponChooseView.this.list.get(i).setSelected(true);
                }
                priceAdapter.notifyDataSetChanged();
            }
        });
        // Giving the panel a click listener makes it clickable, so taps on its empty areas stop at
        // the panel; the handler only records them for analytics.
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        /**
         * 关闭按钮
         */
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TakeSendCarCouponChooseView.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        allLayout.addView(listRecyclerView);

        // 显示
        gravity = Gravity.BOTTOM;
        setView(context, allLayout);
        // Shown from the constructor, so a listener set later through setListener still receives
        // every submit tap made after that.
        show();
    }

    private void getCouponInfo() {
        couponId = "";
        name = "";
        price = 0;
        // Example: selected coupons with card numbers c1 and c2 and names A and B give couponId
        // c1,c2 and name A,B; price is built by passing the running value and each selected price
        // to MyToolsUtil.ddadd.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                couponId = couponId + list.get(i).getCardNumber() + ",";
                name = name + list.get(i).getName() + ",";
                price = MyToolsUtil.ddadd(price, list.get(i).getPrice());
            }
        }
        // Each entry adds a trailing comma, so the last one is cut off; with nothing selected both
        // strings stay empty and price stays 0.
        if (couponId.length() > 0) {
            couponId = couponId.substring(0, couponId.length() - 1);
        }
        if (name.length() > 0) {
            name = name.substring(0, name.length() - 1);
        }
    }

    /**
     * Can be called after the popup is already showing, since the constructor shows it.
     */
    public void setListener(TakeSendCarCouponChooseView.OnItemClickListener listener) {
        this.listener = listener;
    }

    // 项目点击事件接口
    public interface OnItemClickListener {
        /**
         * name and couponId are comma-joined in list order and are empty when nothing is selected.
         */
        void onItemClick(String name, double price, String couponId);
    }
}
