/*
 * Shows points history grouped by month. Each IntegralInfoBean becomes a card with a month
 * heading, a points-gained total and a nested list of that month's entries, drawn by
 * IntegralHistoryItemAdapter. When a month has no entries, a fixed no-change message replaces the
 * total. Sizes, positions and visibilities are set again on every bind because rows are recycled.
 */
package com.velsabex.qichetong.ui.mine.adapter.integral;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.integral.IntegralInfoBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class IntegralHistoryAdapter extends BaseQuickAdapter<IntegralInfoBean> {
    public IntegralHistoryAdapter(List<IntegralInfoBean> data) {
        super(R.layout.item_integral_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralInfoBean item) {
        RelativeLayout rootRl = (RelativeLayout) helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootRl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0},
                new int[]{0, 20, 0, 0});
        rootRl.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_top);

        HavePicTextView monthName = (HavePicTextView) helper.getView(R.id.month_name);
        ViewSizeUtil.configViewInRelativeLayout(monthName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        // Sets up the picture on the left of the month label, and the line after it gives that
        // picture the dot drawable.
        monthName.setView(HavePicTextView.PicType.Left, 14, 14, 26, R.color.bg_color_000000);
        monthName.setImageResource(R.drawable.color_e93d41_point_bg);
        monthName.setText("" + item.getMonthName());

        TextView integralTv = (TextView) helper.getView(R.id.get_integral_view);
        ViewSizeUtil.configViewInRelativeLayout(integralTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 4, 0},
                null, 26, R.color.color_fff24724, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        // The label prefix is three characters, so the range from 0 to 3 gives just the label a
        // separate colour. For an addCount of 12 the text is "获取:12": the label takes the given
        // colour and the digits keep the view's colour.
        String str = "获取:" + item.getAddCount();
        integralTv.setText(MyStringUtil.changeColorInDifferentPos(str, R.color.bg_color_000000,
                new int[]{0}, new int[]{3}));

        TextView useIntegralTv = (TextView) helper.getView(R.id.used_integral_view);
        ViewSizeUtil.configViewInRelativeLayout(useIntegralTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 4, 0},
                null, 26, R.color.bg_color_000000, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        useIntegralTv.setText("使用:" + item.getUseCount());

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.month_recycler_view);
        ViewSizeUtil.configViewInRelativeLayout(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{RelativeLayout.BELOW},
                new int[]{R.id.title_layout});
        // A new layout manager and adapter are made on each bind, so the nested list shows only
        // this bean's entries and nothing carried over from the recycled row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new IntegralHistoryItemAdapter(item.getIntegralInfoItemBeanList()));
        // With nested scrolling off, the outer list handles all scrolling and the inner list does
        // not scroll on its own.
        recyclerView.setNestedScrollingEnabled(false);

        TextView emptyView = (TextView) helper.getView(R.id.empty_view);
        ViewSizeUtil.configViewInRelativeLayout(emptyView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 4, 20},
                null, 24, R.color.color_ff999999, new int[]{RelativeLayout.BELOW}, new int[]{R.id.month_name});
        emptyView.setText("本月无积分变动");

        // size() throws NullPointerException if the bean returns a null list. Both branches set
        // all three views because a recycled row may still hold another month's visibility.
        // useIntegralTv ends GONE either way.
        if (item.getIntegralInfoItemBeanList().size() > 0) {
            emptyView.setVisibility(View.GONE);
            integralTv.setVisibility(View.VISIBLE);
            useIntegralTv.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            integralTv.setVisibility(View.GONE);
            useIntegralTv.setVisibility(View.GONE);
        }


    }
}
