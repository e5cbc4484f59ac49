/*
 * Builds a popup menu with one clickable row per string, in list order. Each row shows its text
 * and, except for the last row, a divider. A click reports the row's index to the listener. The
 * rows are built once in the constructor. showView places the popup at scaled offsets from the
 * bottom-left or bottom-right, and showViewNew places it directly below its anchor, or above it
 * when there is not enough room below.
 */
package com.velsabex.qichetong.ui.order.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 订单菜单弹窗
 */
public class OrderMenuPopUpWindow extends NewBasePopupWindow {

    private Context mContext;
    private View mContentView;
    /**
     * Read only when drawList runs from the constructor, so later changes to this list do not
     * change the rows; click indexes refer to positions in it.
     */
    private List<String> mStringList;
    /**
     * May be null; clicks are then only tracked.
     */
    private OnOrderMenuPopUpListener mOnOrderMenuPopUpListener;

    public OrderMenuPopUpWindow(Context mContext, List<String> list, OnOrderMenuPopUpListener mOnOrderMenuPopUpListener) {
        super();
        this.mContext = mContext;
        this.mStringList = list;
        this.mOnOrderMenuPopUpListener = mOnOrderMenuPopUpListener;
        // Must run after the fields are set, because drawList reads mContext and mStringList.
        config();
    }

    private void config() {

        // 加载菜单布局
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.popup_order_menu, null);

        drawList();

        // The content goes to the base class only after all rows have been added.
        setAutoView(mContext, mContentView);
    }

    private void drawList(){

        if (mContentView == null){
            return;
        }

        LinearLayout contentLayout = mContentView.findViewById(R.id.ll_pop_order_menu_content);
        // Clears earlier rows so that a second call does not add duplicates.
        contentLayout.removeAllViews();

        // An empty list gives an empty menu.
        for (int i = 0; i<mStringList.size(); i++){
            contentLayout.addView(createRow(i));
        }

    }

    private LinearLayout createRow(int position){

        LinearLayout rowLayout = new LinearLayout(mContext);
        rowLayout.setOrientation(LinearLayout.VERTICAL);
        // Each row is a vertical LinearLayout sized 220 by 78 with margins of 20 on each side;
        // ViewSizeUtil interprets these values.
        ViewSizeUtil.configViewInLinearLayout(rowLayout, 220, 78
                , null, new int[]{20,0,20,0});

        TextView textView = new TextView(mContext);

        textView.setText(mStringList.get(position));
        // Zero height with weight 1 lets the text take whatever row height the 1-high divider
        // leaves.
        ViewSizeUtil.configViewInLinearLayout(textView, LinearLayout.LayoutParams.MATCH_PARENT
                , 0, 1.0f, null, new int[]{0,0,0,0}, 24, R.color.color_666666);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        rowLayout.addView(textView);

        // Only the last row has no divider; with three items, rows 0 and 1 get one.
        if (position != mStringList.size()-1){
            View line = new View(mContext);
            line.setBackgroundResource(R.color.color_E3E3E3);
            ViewSizeUtil.configViewInLinearLayout(line, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            rowLayout.addView(line);
        }

        rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOrderMenuPopUpListener != null){
                    // Passes the position captured when the row was built.
                    mOnOrderMenuPopUpListener.onItemClick(position);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return rowLayout;

    }

    public interface OnOrderMenuPopUpListener{
        void onItemClick(int index);
    }

    /**
     *
     * 显示popupWindow
     */
    public void showView(View view){

        // Both offsets are scaled with uiWidthCalculate, the vertical 350 included, and measured
        // from the bottom-left corner.
        this.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, ViewSizeUtil.uiWidthCalculate(10), ViewSizeUtil.uiWidthCalculate(350));

    }

    /**
     *
     * 显示popupWindow
     */
    public void showView(View view, int left, int right){

        // With RIGHT gravity the first value is an offset from the right edge and the second from
        // the bottom; both are scaled with uiWidthCalculate.
        this.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, ViewSizeUtil.uiWidthCalculate(left), ViewSizeUtil.uiWidthCalculate(right));

    }


    /**
     * 显示popupWindow
     */
    public void showViewNew(View view){

        // NO_GRAVITY makes the computed pair absolute screen coordinates; rootView comes from the
        // base class.
        int[] location = calculatePopWindowPos(view,rootView);
        this.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);

    }

    /**
     * 计算popWindow显示的位置
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = PhoneInfoUtil.getScreenHeight(anchorView.getContext());
        final int screenWidth = PhoneInfoUtil.getScreenWidth(anchorView.getContext());
        // Measuring with no limits gives the popup its natural size, so it can be compared with
        // the free space.
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        //左上角
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // The left edge always matches the anchor's left edge in both branches.
        int x = location[0];
        int y = location[1];
        if (isNeedShowUp) {
            windowPos[0] = x;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = x;
            // When there is room, the top of the popup sits on the anchor's bottom edge.
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
