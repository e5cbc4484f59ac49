/*
 * Lists insurers, and each row shows either a quote button or, once priced, a price link, chosen
 * by the bean's isType flag. Taps go to the OnInsuredQuotedPriceListener given at construction.
 * The quote button calls onClick and the price link calls onClickBaoJia. Each passes the bean and
 * the row's current position, then reports the click to Sensors analytics.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insured;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredQuotedPriceBean;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InsuredQuotedPriceAdapter extends BaseQuickAdapter<InsuredQuotedPriceBean> {

    /**
     * Must be non-null, because both click handlers call it without a check.
     */
    private OnInsuredQuotedPriceListener mListener;

    public InsuredQuotedPriceAdapter(List<InsuredQuotedPriceBean> data, OnInsuredQuotedPriceListener listener){
        super(R.layout.item_insured_quoted_price, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, InsuredQuotedPriceBean insuredQuotedPriceBean) {
        //公司logo
        ImageView iv = holder.getView(R.id.iv_item_insured_quoted_price);
        ViewSizeUtil.configViewInLinearLayout(iv,55,55,new int[]{40, 15, 40, 15},null);

        //保险公司
        TextView textView = holder.getView(R.id.tv_item_insured_quoted_price_title);
        ViewSizeUtil.configViewInLinearLayout(textView, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{40, 20, 30, 20}, null, 30, R.color.color_000000);
        textView.setText(insuredQuotedPriceBean.getTitle());

        //报价
        textView = holder.getView(R.id.tv_item_insured_quoted_price_baojia);
        ViewSizeUtil.configViewInLinearLayout(textView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 40, 20}, new int[]{30, 10, 30, 10}, 25, R.color.white);

        HavePicTextView hptv = holder.getView(R.id.hptv_item_insured_quoted_price);
        ViewSizeUtil.configViewInLinearLayout(hptv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 40, 20}, new int[]{20, 10, 20, 10});
        hptv.setView(HavePicTextView.PicType.Right, 15, 25, 28, R.color.red_d0393c);
        // The price text is written even when the price view ends up hidden.
        hptv.setText("¥"+insuredQuotedPriceBean.getPrice());
        hptv.setImageResource(R.mipmap.icon_right_gray);

        //报价/价格
        if (insuredQuotedPriceBean.isType()){
            textView.setVisibility(View.GONE);
            hptv.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.VISIBLE);
            hptv.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so each one captures the bean now shown in this
        // row rather than one from before recycling.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so a row that has moved since binding
                // reports where it is now.
                mListener.onClick(insuredQuotedPriceBean, holder.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        hptv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickBaoJia(insuredQuotedPriceBean, holder.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Implemented by the host screen. postion is the adapter layout position at the moment of the
     * tap.
     */
    public interface OnInsuredQuotedPriceListener{
        void onClick(InsuredQuotedPriceBean bean, int postion);

        void onClickBaoJia(InsuredQuotedPriceBean bean, int postion);
    }
}
