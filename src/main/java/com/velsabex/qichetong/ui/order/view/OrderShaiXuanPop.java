/*
 * Shows a bottom popup for choosing one filter from a grid of text options, with a title, a close
 * icon, and reset and confirm buttons. The selection is stored in each bean's selected flag in the
 * list passed in, and the grid adapter draws from that same list. A tap marks only the tapped
 * bean, reset clears every flag, and confirm reports the last selected index and dismisses. The
 * constructor builds the view and shows the popup at once.
 */
package com.velsabex.qichetong.ui.order.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.ui.order.adapter.OrderShaiXuanListGvAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class OrderShaiXuanPop extends NewBasePopupWindow {

    private Context mContext;
    private OnOrderShaiXuanPopListener mOnOrderShaiXuanPopListener;
    /**
     * This is the caller's list; its selected flags are changed in place, so a selection survives
     * dismissal, and flags already set when the popup opens count as selected.
     */
    private List<OnlyHaveTextBean> mList;

    public interface OnOrderShaiXuanPopListener{
        //确定筛选事件
        void onQueDing(int position);
    }

    public OrderShaiXuanPop(Context context, List<OnlyHaveTextBean> list, OnOrderShaiXuanPopListener onOrderShaiXuanPopListener) {
        this.mContext = context;
        this.mList = list;
        this.mOnOrderShaiXuanPopListener = onOrderShaiXuanPopListener;
        initView();
        // The popup is shown straight from the constructor, so the caller needs no separate show
        // call.
        show();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mAreaPopupWindowView = inflater.inflate(R.layout.popup_order_shaixuan, null);

        LinearLayout llPopBg = mAreaPopupWindowView.findViewById(R.id.ll_pop_order_shaixuan_bg);
        // A fixed height of 880 for the whole panel.
        ViewSizeUtil.configViewInLinearLayout(llPopBg, LinearLayout.LayoutParams.MATCH_PARENT
                , 880, new int[]{0,0,0,0}, null);

        TextView tvTitle = mAreaPopupWindowView.findViewById(R.id.tv_pop_order_shaixuan_title);
        ViewSizeUtil.configViewInRelativeLayout(tvTitle, RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{30,22,30,22}
                , null, 32, R.color.color_ff333333, new int[]{RelativeLayout.CENTER_IN_PARENT});
        com.velsabex.qichetong.utils.ui.TextUtils.textBold(tvTitle);

        ImageView ivFinish = mAreaPopupWindowView.findViewById(R.id.iv_pop_order_shaixuan_finish);
        ViewSizeUtil.configViewInRelativeLayout(ivFinish, 48, 48, new int[]{30,22,30,22}
                , null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        // Closing does not call the listener; any choice made stays in the list's flags.
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        GridView mGridView = mAreaPopupWindowView.findViewById(R.id.gr_order_shaixuan);
        // Zero height with weight 1 lets the grid fill the space between the title and the
        // buttons.
        ViewSizeUtil.configViewInLinearLayout(mGridView, LinearLayout.LayoutParams.MATCH_PARENT
                , 0, 1.0f, new int[]{30,40,30,40}, null);
        //设置列间隔
        mGridView.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        //设置行间隔
        mGridView.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(24));

        final OrderShaiXuanListGvAdapter orderShaiXuanListGvAdapter = new OrderShaiXuanListGvAdapter(mContext, mList);
        mGridView.setAdapter(orderShaiXuanListGvAdapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //单选：只选中点击项
                for (int i=0; i<mList.size(); i++){
                    if (i == position){
                        //选中
                        mList.get(i).setSelected(true);
                    }else {
                        mList.get(i).setSelected(false);
                    }
                }

                // The adapter reads the flags from mList, so it must refresh after every change.
                orderShaiXuanListGvAdapter.notifyDataSetChanged();

                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        TextView tvChongZhi = mAreaPopupWindowView.findViewById(R.id.tv_pop_order_shaixuan_chongzhi);
        ViewSizeUtil.configViewInLinearLayout(tvChongZhi, 0, 82, 1.0f
                , new int[]{30,20,30,60}, null, 28, R.color.color_666666);
        com.velsabex.qichetong.utils.ui.TextUtils.textBold(tvChongZhi);
        tvChongZhi.setGravity(Gravity.CENTER);
        tvChongZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置
                for (int index=0; index<mList.size(); index++){
                    mList.get(index).setSelected(false);
                }
                orderShaiXuanListGvAdapter.notifyDataSetChanged();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tvQueDing = mAreaPopupWindowView.findViewById(R.id.tv_pop_order_shaixuan_queding);
        // Both buttons have zero width, so weights 1 and 2 make confirm twice as wide as reset.
        ViewSizeUtil.configViewInLinearLayout(tvQueDing, 0, 82, 2.0f
                , new int[]{0,20,30,60}, null, 28, R.color.color_FFFFFF);
        com.velsabex.qichetong.utils.ui.TextUtils.textBold(tvQueDing);
        tvQueDing.setGravity(Gravity.CENTER);
        tvQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定
                if (mOnOrderShaiXuanPopListener != null){
                    int selectedPosition = -1;
                    // The loop keeps the last selected index: if the caller pre-selected indexes 1
                    // and 3, index 3 is reported.
                    for (int i=0; i<mList.size(); i++){
                        if (mList.get(i).isSelected()){
                            //选中
                            selectedPosition = i;
                        }
                    }
                    // When nothing is selected the index stays −1, so a toast appears and the
                    // popup stays open.
                    if (selectedPosition >= 0){
                        mOnOrderShaiXuanPopListener.onQueDing(selectedPosition);
                        dismiss();
                    }else {
                        MyToast.showToastSHORT("请选择筛选条件");
                    }

                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Giving the panel a click listener makes it clickable, so taps on it are consumed there
        // and do not reach the views behind it; the handler only tracks.
        llPopBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The base class's gravity field is set to BOTTOM before setView passes it the content
        // view.
        gravity = Gravity.BOTTOM;
        setView(mContext, mAreaPopupWindowView);
    }

}
