/*
 * Binds each care-free trial item to a row with a rounded product image, a name, rule text, a
 * price line with the total quantity, and a details button. Button taps report the row's position
 * to OnPacketTrialResultListener, which the hosting code sets through setListener. The position is
 * read at click time, so it matches the row's current place in the list.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.CareFreeTrialItemBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class PacketTrialResultAdapter extends BaseQuickAdapter<CareFreeTrialItemBean>{
    /**
     * May stay null; clicks are then only tracked.
     */
    private OnPacketTrialResultListener mOnPacketTrialResultListener;

    public PacketTrialResultAdapter(List<CareFreeTrialItemBean> data) {
        super(R.layout.item_packet_trial_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CareFreeTrialItemBean item) {
        LinearLayout mLayoutView = helper.getView(R.id.ll_item_packet_trial_result_bg);
        ViewSizeUtil.configViewInLinearLayout(mLayoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{40,0,40,0});

        ImageView mProductImg = helper.getView(R.id.iv_item_packet_trial_result);
        ViewSizeUtil.configViewInLinearLayout(mProductImg, 144, 144, new int[]{0,30,18,30}, null);
        ImageLoaderUtils.displayRoundImage(item.getMainImg(),mProductImg, 20);

        TextView mNameView = helper.getView(R.id.name_view);
        ViewSizeUtil.configViewInLinearLayout(mNameView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,6}, null,34,R.color.color_000000);
        mNameView.setText(item.getCItemName()+"");

        TextView mRuleView = helper.getView(R.id.rule_view);
        ViewSizeUtil.configViewInLinearLayout(mRuleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,10}, null,24,R.color.color_ff999999);
        mRuleView.setText(item.getCRule()+"");

        TextView mPriceView = helper.getView(R.id.price_view);
        ViewSizeUtil.configViewInLinearLayout(mPriceView, 0, 56, 1.0F, null, new int[]{20,4,20,4},24,R.color.color_FF6600);
        // When the money type is the string "4", the bean's infinity money display text is used.
        // Otherwise the price is parsed with Double.valueOf and formatted with the pattern "0.00".
        // Calling equals on the literal "4" means a null type does not throw.
        String priceStr = "¥" + ("4".equals(item.getCMoneyType())?item.getInfinityMoneyDisplay():MyStringUtil.getPoint(Double.valueOf(item.getCPrice()),"0.00"));
        String remainingCount = "  *"+item.getCQuantityTotal();//总数量
        // The size 36 applies between the bounds 1 and priceStr.length(). For "¥12.50" followed by
        // "  *3", the bounds are 1 and 6, which fall inside the price and before the quantity
        // suffix.
        mPriceView.setText(MyStringUtil.getDifferentSizeString(priceStr + remainingCount, 36, 1, priceStr.length()));
        mPriceView.setGravity(Gravity.CENTER_VERTICAL);

        TextView mBtView = helper.getView(R.id.tv_item_packet_trial_result_bt);
        ViewSizeUtil.configViewInLinearLayout(mBtView, 140, 56, 26, R.color.color_FFFFFF);
        mBtView.setGravity(Gravity.CENTER);
        mBtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnPacketTrialResultListener != null){
                    // getLayoutPosition is read inside the click rather than at bind time, so the
                    // reported position stays current even if items were inserted or removed above
                    // this row after it was bound.
                    mOnPacketTrialResultListener.onSeeDetails(helper.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setListener(OnPacketTrialResultListener mOnPacketTrialResultListener) {
        this.mOnPacketTrialResultListener = mOnPacketTrialResultListener;
    }

    public interface OnPacketTrialResultListener{
        void onSeeDetails(int position);
    }
}
