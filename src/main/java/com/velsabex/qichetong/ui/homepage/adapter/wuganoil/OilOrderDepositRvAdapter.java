/*
 * Binds rows of oil deposit orders in a RecyclerView. convert sizes each text view through
 * ScreenSizeUtil and turns the numeric order state into a label and a color. It then builds five
 * styled lines (card number, order number, time, amount, state) with TextStyleUtil. Only orders in
 * state 0 forward a tap to OilOrderDepositListener, while every tap is recorded by the Sensors
 * tracker. mList has to be the list the adapter displays, because its size marks the last row.
 */
package com.velsabex.qichetong.ui.homepage.adapter.wuganoil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.wuganoil.OilOrderDepositBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;

import java.util.List;

public class OilOrderDepositRvAdapter extends BaseQuickAdapter<OilOrderDepositBean> {

    /**
     * Holds the constructor's list; convert uses its size only to spot the last row.
     */
    public List<OilOrderDepositBean> mList;

    private OilOrderDepositListener mOilOrderDepositListener;

    public OilOrderDepositRvAdapter(List<OilOrderDepositBean> data,OilOrderDepositListener listener) {
        super(R.layout.item_oil_order_deposit_rv, data);
        this.mList = data;
        this.mOilOrderDepositListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final OilOrderDepositBean oilOrderDepositBean) {

        //整个条目
        LinearLayout mLlClick = baseViewHolder.getView(R.id.ll_item_oil_order_deposit_click);
        //加油卡号
        TextView mTvOilNumber = baseViewHolder.getView(R.id.tv_item_oil_order_deposit_oil_number);
        //订单编号
        TextView mTvOrderNumber = baseViewHolder.getView(R.id.tv_item_oil_order_deposit_order_number);
        //订单日期
        TextView mTvDate = baseViewHolder.getView(R.id.tv_item_oil_order_deposit_date);
        //付款价格
        TextView mTvPrice = baseViewHolder.getView(R.id.tv_item_oil_order_deposit_price);
        //状态
        TextView mTvStaute = baseViewHolder.getView(R.id.tv_item_oil_order_deposit_staute);

        // Only the last row gets 20 as the fourth value of the spacing array, and the rest get 0.
        // In a list of three, positions 0 and 1 get {30, 20, 30, 0} and position 2 gets {30, 20,
        // 30, 20}.
        if(baseViewHolder.getLayoutPosition()==mList.size() - 1) {
            ScreenSizeUtil.configView(mLlClick, mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 30, 20}, null);
        }else{
            ScreenSizeUtil.configView(mLlClick, mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 30, 0}, null);
        }
        ScreenSizeUtil.configView(mTvOilNumber, mContext, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,25,20,0},null,30, R.color.color_ffcccccc);
        ScreenSizeUtil.configView(mTvOrderNumber, mContext, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,10,20,0},null,30, R.color.color_ffcccccc);
        ScreenSizeUtil.configView(mTvDate, mContext, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,10,20,0},null,30, R.color.color_ffcccccc);
        ScreenSizeUtil.configView(mTvPrice, mContext, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,10,20,0},null,30, R.color.color_ffcccccc);
        ScreenSizeUtil.configView(mTvStaute, mContext, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,10,20,25},null,30, R.color.color_ffcccccc);

        String staute;

        // States 0 to 3 map to pending payment, recharging, completed and cancelled, and only
        // pending payment is drawn red. Any other value gets an empty label and leaves the text
        // color unchanged.
        switch (oilOrderDepositBean.getState()){
            case 0 ://待付款
                mTvStaute.setTextColor(mContext.getResources().getColor(R.color.red_d0393c));
                staute = "待付款";
                break;
            case 1 ://充值中
                mTvStaute.setTextColor(mContext.getResources().getColor(R.color.color_ffcccccc));
                staute = "充值中";
                break;
            case 2 ://已完成
                mTvStaute.setTextColor(mContext.getResources().getColor(R.color.color_ffcccccc));
                staute = "已完成";
                break;
            case 3 ://已取消
                mTvStaute.setTextColor(mContext.getResources().getColor(R.color.color_ffcccccc));
                staute = "已取消";
                break;
            default:
                staute = "";
        }

        // Every prefix is four characters, a colon and a full-width space, six characters in all,
        // so the same color and the same 0 and 5 arguments are reused for all five lines. A prefix
        // of another length would need these numbers checked.
        TextStyleUtil mTextStyleUtil = new TextStyleUtil("加油卡号:　"+oilOrderDepositBean.getOilNumber());
        mTextStyleUtil.changeTextColor(new int[]{R.color.color4},new int[]{0},new int[]{5});
        mTvOilNumber.setText(mTextStyleUtil.getBuilder());

        mTextStyleUtil = new TextStyleUtil("订单编号:　"+oilOrderDepositBean.getOrderNumber());
        mTextStyleUtil.changeTextColor(new int[]{R.color.color4},new int[]{0},new int[]{5});
        mTvOrderNumber.setText(mTextStyleUtil.getBuilder());

        mTextStyleUtil = new TextStyleUtil("订单时间:　"+oilOrderDepositBean.getPayTime());
        mTextStyleUtil.changeTextColor(new int[]{R.color.color4},new int[]{0},new int[]{5});
        mTvDate.setText(mTextStyleUtil.getBuilder());

        // The amount is shown as given with 元 appended; no number formatting is applied.
        mTextStyleUtil = new TextStyleUtil("付款金额:　"+oilOrderDepositBean.getPayPrice()+"元");
        mTextStyleUtil.changeTextColor(new int[]{R.color.color4},new int[]{0},new int[]{5});
        mTvPrice.setText(mTextStyleUtil.getBuilder());

        mTextStyleUtil = new TextStyleUtil("订单状态:　"+staute);
        mTextStyleUtil.changeTextColor(new int[]{R.color.color4},new int[]{0},new int[]{5});
        mTvStaute.setText(mTextStyleUtil.getBuilder());

        mLlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //只有待付款状态可点击
                if(oilOrderDepositBean.getState() == 0) {
                    // Taps on rows in any other state do nothing apart from the tracking call
                    // below. The position is read at click time, so it stays current after list
                    // changes.
                    mOilOrderDepositListener.onOilOrderClick(baseViewHolder.getLayoutPosition());
                }

                //数据收集
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    /**
     * Has a single callback, called only for orders in state 0, with the row's layout position.
     */
    public interface OilOrderDepositListener{

        //整个条目的点击
        void onOilOrderClick(int position);
    }
}
