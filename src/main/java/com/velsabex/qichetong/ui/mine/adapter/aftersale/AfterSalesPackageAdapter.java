/*
 * Binds each AfterSalesPackageBean to an expandable card. The card has a gradient title row with
 * the package title, an arrow and three column headings, and below it a nested vertical list built
 * by AfterSalesPackageInfoAdapter from the bean's info list. The bean's isOpen flag picks the
 * arrow icon and whether the nested list is visible. That flag is only read here, so opening or
 * closing appears only after the row is bound again. Taps on the title row go, with the row's
 * layout position, to the OnAfterSalesPackageItemClickListener set through setListener.
 */
package com.velsabex.qichetong.ui.mine.adapter.aftersale;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.AfterSalesPackageBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class AfterSalesPackageAdapter extends BaseQuickAdapter<AfterSalesPackageBean> {

    /**
     * Null until setListener is called, and the title-row click checks for null, so taps call
     * nothing before then.
     */
    private OnAfterSalesPackageItemClickListener mOnAfterSalesPackageItemClickListener;

    /**
     * Every item uses the single row layout item_after_sales_package, and data is the list the
     * adapter shows.
     */
    public AfterSalesPackageAdapter(@Nullable List<AfterSalesPackageBean> data) {
        super(R.layout.item_after_sales_package, data);
    }

    /**
     * Runs on every bind of a reused holder, so each size, text, icon, visibility and click
     * listener is set again here rather than once per view.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final AfterSalesPackageBean item) {

        LinearLayout ll_item_after_sales_package_bg = (LinearLayout) helper.getView(R.id.ll_item_after_sales_package_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_item_after_sales_package_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 16}, null);


        LinearLayout ll_item_after_sales_package_title = (LinearLayout) helper.getView(R.id.ll_item_after_sales_package_title);
        ViewSizeUtil.configViewInLinearLayout(ll_item_after_sales_package_title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{18, 0, 14, 0});
        ll_item_after_sales_package_title.setBackgroundResource(R.drawable.bg_gradient_ff6589b4_to_ff192c44_0_round);

        HavePicTextView hptv_item_after_sales_package_name = (HavePicTextView) helper.getView(R.id.hptv_item_after_sales_package_name);
        // Width 0 with weight 1.2 shares the row with the three headings (0.5, 0.5 and 1.0), a
        // total of 3.2, so the name takes 1.2/3.2 = 37.5% of the free width.
        // AfterSalesPackageInfoAdapter uses the same weights, so its cells line up under these
        // headings.
        ViewSizeUtil.configViewInLinearLayout(hptv_item_after_sales_package_name, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.2f, null, new int[]{0, 20, 0, 20});
        hptv_item_after_sales_package_name.setMarginSize(14);
        hptv_item_after_sales_package_name.setView(HavePicTextView.PicType.Left,14, 14, 24, R.color.text_color_ffffff);
        // Appending "" turns any title into a String, and a null title becomes the text "null".
        hptv_item_after_sales_package_name.setText(item.getTitle() + "");
        hptv_item_after_sales_package_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Up arrow when open and down arrow when closed, matching the nested list's visibility set
        // below.
        hptv_item_after_sales_package_name.setImageResource(item.isOpen() ? R.drawable.white_san_jiao_up_icon : R.drawable.white_san_jiao_down_icon);

        TextView tv_item_after_sales_package_unused_num = (TextView) helper.getView(R.id.tv_item_after_sales_package_unused_num);
        initTitleView(tv_item_after_sales_package_unused_num, "剩余", 0.5f);

        TextView tv_item_after_sales_package_used_num = (TextView) helper.getView(R.id.tv_item_after_sales_package_used_num);
        initTitleView(tv_item_after_sales_package_used_num, "已使用", 0.5f);

        TextView tv_item_after_sales_package_kouchu = (TextView) helper.getView(R.id.tv_item_after_sales_package_kouchu);
        initTitleView(tv_item_after_sales_package_kouchu, "扣除金额", 1.0f);

        RecyclerView rv_item_after_sales_package_info = (RecyclerView) helper.getView(R.id.rv_item_after_sales_package_info);
        rv_item_after_sales_package_info.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new inner adapter is made on each bind, so the nested list always shows this bean's
        // info list and never one left over from the holder's previous item.
        rv_item_after_sales_package_info.setAdapter(new AfterSalesPackageInfoAdapter(item.getInfoList()));
        // With nested scrolling off, the inner RecyclerView does not take part in the outer list's
        // scrolling.
        rv_item_after_sales_package_info.setNestedScrollingEnabled(false);
        // GONE rather than INVISIBLE, so a closed card takes no space for its details.
        rv_item_after_sales_package_info.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);


        ll_item_after_sales_package_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs only when ViewInitUtil.isFastClick() returns true and a
                // listener is set, while the tracking call below runs on every tap.
                if (ViewInitUtil.isFastClick()) {
                    if (mOnAfterSalesPackageItemClickListener != null) {
                        // The position is read at tap time, not bind time, so it matches where the
                        // row sits when tapped.
                        mOnAfterSalesPackageItemClickListener.onOpenPicClick(helper.getLayoutPosition());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Sets up a header cell with zero width plus the given weight, 20 top and bottom padding,
     * size-24 white text, and centred gravity. AfterSalesPackageInfoAdapter has its own method of
     * the same name with different text colour, and its calls resolve to that one.
     */
    public static void initTitleView(TextView tv, String name, float weight) {
        ViewSizeUtil.configViewInLinearLayout(tv, 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight, null, new int[]{0, 20, 0, 20}, 24, R.color.text_color_ffffff);
        tv.setGravity(Gravity.CENTER);
        tv.setText(name + "");
    }

    /**
     * 设置点击监听器
     */
    public void setListener(OnAfterSalesPackageItemClickListener onAfterSalesPackageItemClickListener) {
        // Replaces any earlier listener, and null turns the title-row callback off.
        mOnAfterSalesPackageItemClickListener = onAfterSalesPackageItemClickListener;
    }

    /**
     * This adapter calls only onOpenPicClick, passing the tapped row's layout position.
     */
    public interface OnAfterSalesPackageItemClickListener {

        void onOpenPicClick(int parentPosition);

        void onItemClick(int parentPosition, int push);
    }

}
