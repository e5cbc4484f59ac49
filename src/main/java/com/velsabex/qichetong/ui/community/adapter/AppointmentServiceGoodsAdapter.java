/*
 * Renders the selectable goods list for a service appointment. Each MaintenanceGoodsBean row shows
 * an image, a name, an optional recommended tag, the duration, the refund rule, an introduction
 * link, the standard, discount and final prices, and a nested brand list built with
 * AppointmentServiceBrandAdapter. Beyond flipping the item's checked flag, the adapter holds no
 * selection logic and reports every action through one OnAppointmentServiceGoodsClickListener set
 * by setListener. Positions passed to the callbacks are read at click time, not bind time. Without
 * a listener, check taps change nothing and only the analytics call runs.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.MaintenanceGoodsBean;
import com.velsabex.qichetong.ui.community.view.WebPopupWindow;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 服务品牌选择页面适配器
 */
public class AppointmentServiceGoodsAdapter extends BaseQuickAdapter<MaintenanceGoodsBean> {

    public AppointmentServiceGoodsAdapter(List<MaintenanceGoodsBean> dataList) {
        super(R.layout.item_appointment_service_goods_list, dataList);
    }

    /**
     * Shared by all click handlers built in convert. It is read when a click happens, so a
     * listener set after rows are bound still takes effect.
     */
    private OnAppointmentServiceGoodsClickListener mOnAppointmentServiceGoodsClickListener;

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceGoodsBean item) {
        LinearLayout linearLayout_bg = helper.getView(R.id.ll_item_appointment_service_goods_bg);
        // Position 0 gets a 20 top margin and the others 0. Combined with the 20 bottom margin,
        // each gap between cards is 20, and the first card has the same gap above it.
        ViewSizeUtil.configViewInLinearLayout(linearLayout_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, helper.getLayoutPosition() == 0 ? 20 : 0, 30, 20}, null);
        linearLayout_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAppointmentServiceGoodsClickListener != null) {
                    // The flag is toggled on the bean, not on the view. The check icon set further
                    // down is not updated here and shows the new value only when this row is bound
                    // again.
                    item.setChecked(!item.isChecked());
                    mOnAppointmentServiceGoodsClickListener.onCheckBtnClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });



        LinearLayout linearLayout_top = helper.getView(R.id.ll_item_appointment_service_goods_top);
        ViewSizeUtil.configViewInLinearLayout(linearLayout_top, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{24, 24, 24, 0});

        ImageView ivGoodsImage = helper.getView(R.id.iv_item_appointment_service_goods_pic);
        ViewSizeUtil.configViewInLinearLayout(ivGoodsImage, 174, 174, new int[]{0, 0, 20, 0}, null);
        ImageLoaderUtils.displayRoundImage(item.getGoodsImg(), ivGoodsImage, 20);


        TextView tvGoodsName = helper.getView(R.id.tv_item_appointment_service_goods_name);
        ViewSizeUtil.configViewInLinearLayout(tvGoodsName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 32, R.color.color_ff333333);
        // Prepending an empty string makes a null name display as the text "null".
        tvGoodsName.setText(""+item.getGoodsName());


        TextView tvType = helper.getView(R.id.tv_item_appointment_service_goods_type);
        ViewSizeUtil.configViewInLinearLayout(tvType, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{12, 0, 0, 0}, new int[]{10, 4, 10, 4}, 20, R.color.color_FFFFFF);
        // Only isAdvise equal to 1 shows the tag. Any other value hides it with GONE so it takes
        // no space, and the text is set only on the shown branch.
        if (item.getIsAdvise() == 1) {
            tvType.setText("推荐");
            tvType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.GONE);
        }

        ImageView ivCheck = helper.getView(R.id.iv_item_appointment_service_goods_cb);
        ViewSizeUtil.configViewInLinearLayout(ivCheck, 40, 40, new int[]{10, 0, 0, 0}, null);
        ivCheck.setImageResource(item.isChecked() ? R.drawable.icon_cb_duihao_orange : R.drawable.icon_cb_kong_oval_gray);
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAppointmentServiceGoodsClickListener != null) {
                    // Same toggle-then-notify order as the card click, so the listener always sees
                    // the already changed flag.
                    item.setChecked(!item.isChecked());
                    mOnAppointmentServiceGoodsClickListener.onCheckBtnClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        TextView tvWorkTime = helper.getView(R.id.tv_item_appointment_service_goods_work_time);
        ViewSizeUtil.configViewInLinearLayout(tvWorkTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 18, 0, 8}, null, 20, R.color.color_666666);
        tvWorkTime.setText("项目时长:  " + item.getWorkHoursName());

        TextView tvRule = helper.getView(R.id.tv_item_appointment_service_goods_refundrule_name);
        ViewSizeUtil.configViewInLinearLayout(tvRule, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 20, 26}, null, 20, R.color.color_FF6600);
        // An empty or missing rule name shows a fixed no-refund text instead.
        tvRule.setText(MyStringUtil.isEmpty(item.getRefundRuleName()) ? "不支持退款" : item.getRefundRuleName());
        // The listener is cleared in the else branch because views are recycled; otherwise a row
        // that earlier showed an item with a rule would keep that item's click handler.
        if (!MyStringUtil.isEmpty(item.getRefundRuleName()))
            tvRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAppointmentServiceGoodsClickListener != null && !MyStringUtil.isEmpty(item.getRefundRuleName())) {
                        mOnAppointmentServiceGoodsClickListener.onRefundRuleClick(helper.getLayoutPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        else
            tvRule.setOnClickListener(null);
        TextView tvExplain = helper.getView(R.id.tv_item_appointment_service_goods_explain);
        ViewSizeUtil.configViewInLinearLayout(tvExplain, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 26}, null, 20, R.color.color_666666);
        tvExplain.setText("<<产品介绍>>");
        tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new WebPopupWindow from the goods' introduction content, and
                // nothing here keeps a reference to it.
                new WebPopupWindow(mContext, item.getGoodsInfo());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        TextView tvStandardPrice = helper.getView(R.id.tv_item_appointment_service_goods_biaozhun_price);
        ViewSizeUtil.configViewInLinearLayout(tvStandardPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 16, 0}, new int[]{14, 2, 14, 2}, 18, R.color.color_FD6436);
        tvStandardPrice.setText("标准价: ￥" + item.getStdTotalPrice());
        TextUtils.addCenterLine(tvStandardPrice);


        TextView tvYouhuiPrice = helper.getView(R.id.tv_item_appointment_service_goods_youhui_price);
        ViewSizeUtil.configViewInLinearLayout(tvYouhuiPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{14, 2, 14, 2}, 18, R.color.color_FD6436);
        tvYouhuiPrice.setText("优惠: " + item.getDiscountAmount() + "元");


        TextView tvAllPrice = helper.getView(R.id.tv_item_appointment_service_goods_all_price);
        ViewSizeUtil.configViewInLinearLayout(tvAllPrice, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 4, 24, 12}, null, 30, R.color.color_FD6436);
        tvAllPrice.setGravity(Gravity.RIGHT);
        // The hard-coded 12 and 11 are tied to the label prefix, which is 12 characters long with
        // the ¥ sign at index 11. Changing the label wording means changing these numbers too.
        tvAllPrice.setText(MyStringUtil.getDifferentSizeAndColorString(
                "折后价(含工时费): ¥" + item.getcPrice(),
                new int[]{20},
                new int[]{0},
                new int[]{12},
                new int[]{R.color.color_666666},
                new int[]{0},
                new int[]{11}
        ));

        LinearLayout linearLayout_bottom = helper.getView(R.id.ll_item_appointment_service_goods_bottom);
        ViewSizeUtil.configViewInLinearLayout(linearLayout_bottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{2, 0, 2, 2}, null);
        // When a brand list is present, a fresh layout manager and nested adapter are attached on
        // every bind, so the inner list always shows the current item's brands.
        RecyclerView rvBrand = helper.getView(R.id.rv_item_appointment_service_goods_brand);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvBrand.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the inner list does not take part in the outer list's
        // scrolling.
        rvBrand.setNestedScrollingEnabled(false);

        HavePicTextView hptvBtn = helper.getView(R.id.hptv_item_appointment_service_goods_brand_bt);
        ViewSizeUtil.configViewInLinearLayout(hptvBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 0, 0, 0}, new int[]{20, 20, 20, 20});
        hptvBtn.setMarginSize(8);
        hptvBtn.setView(HavePicTextView.PicType.Left, 24, 24, 20, R.color.color_906440);
        hptvBtn.setImageResource(R.drawable.icon_brand_qiehuan);
        hptvBtn.setText("更换");
        hptvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAppointmentServiceGoodsClickListener != null) {
                    // The switch button and a tap on any brand row below both report the outer
                    // goods row's position, not the brand's index.
                    mOnAppointmentServiceGoodsClickListener.onGoodsBrandCheckBtnClick(helper.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Only a null list hides the bottom section. An empty list still shows it, with the switch
        // button and no brand rows.
        if (item.getBrandList() != null) {
            linearLayout_bottom.setVisibility(View.VISIBLE);
            AppointmentServiceBrandAdapter adapter = new AppointmentServiceBrandAdapter(item.getBrandList());
            rvBrand.setAdapter(adapter);
            adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mOnAppointmentServiceGoodsClickListener != null) {
                        mOnAppointmentServiceGoodsClickListener.onGoodsBrandCheckBtnClick(helper.getLayoutPosition());
                    }
                }
            });
        } else {
            linearLayout_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * onCheckBtnClick carries no position because the flag is already toggled on the bean. The
     * other two methods receive the outer row's layout position.
     */
    public interface OnAppointmentServiceGoodsClickListener {
        void onCheckBtnClick();

        void onGoodsBrandCheckBtnClick(int pos);

        void onRefundRuleClick(int pos);
    }

    public OnAppointmentServiceGoodsClickListener getListener() {
        return mOnAppointmentServiceGoodsClickListener;
    }

    public void setListener(OnAppointmentServiceGoodsClickListener mOnAppointmentServiceGoodsClickListener) {
        this.mOnAppointmentServiceGoodsClickListener = mOnAppointmentServiceGoodsClickListener;
    }
}
