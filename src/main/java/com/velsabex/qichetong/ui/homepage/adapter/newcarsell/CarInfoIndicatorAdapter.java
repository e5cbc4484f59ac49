/*
 * Feeds a CommonNavigator title bar with one text tab per string in the title list, and supplies
 * no underline indicator. getTitleView builds a CarInfoTitleView for each index and wires its
 * click to the caller's listener with that index. The tabs recolor themselves when onSelected and
 * onDeselected are called on them. The constructor keeps the title list and the listener by
 * reference.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.UIUtil;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

/**
 * 新车详情页的标题指示器适配器：每个标题一个文字标签，选中的标签变色，点击回调其位置
 */
public class CarInfoIndicatorAdapter extends CommonNavigatorAdapter {

    private List<String> titleList;

    private OnIndicatorClickListener onIndicatorClickListener;

    public CarInfoIndicatorAdapter(List<String> titleList, OnIndicatorClickListener onIndicatorClickListener) {
        this.titleList = titleList;
        this.onIndicatorClickListener = onIndicatorClickListener;
    }

    @Override
    public int getCount() {
        // A null title list yields no tabs.
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CarInfoTitleView titleView = new CarInfoTitleView(context);
        titleView.setText(titleList.get(index));
        // The index is final and captured per tab, so each tab reports its own position. If the
        // listener is null, clicks do nothing.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIndicatorClickListener != null) {
                    onIndicatorClickListener.onClickListener(index);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means nothing is drawn beneath the titles.
        return null;
    }

    /**
     * Receives the index of the tapped tab.
     */
    public interface OnIndicatorClickListener {
        void onClickListener(int position);
    }

    /**
     * 标题标签：选中时为主题色，未选中时为深灰色
     */
    private static class CarInfoTitleView extends AppCompatTextView implements IPagerTitleView {

        private int selectedColor;

        private int normalColor;

        public CarInfoTitleView(Context context) {
            super(context);
            // Both colors are resolved from resources once per tab, and the tab starts in the
            // normal color until it is selected.
            selectedColor = ContextCompat.getColor(context, R.color.color_fff24724);
            normalColor = ContextCompat.getColor(context, R.color.color_ff333333);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Converts 10dp of horizontal padding to pixels; there is no vertical padding.
            int padding = UIUtil.dip2px(context, 10);
            setPadding(padding, 0, padding, 0);
            setSingleLine();
            setTextColor(normalColor);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            setTextColor(selectedColor);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setTextColor(normalColor);
        }

        /**
         * Swipe progress is ignored here and in onEnter, so the color switches all at once on
         * selection instead of blending during a swipe.
         */
        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRigth) {
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRigth) {
        }
    }
}
