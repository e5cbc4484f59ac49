/*
 * Lists selectable insurance options, each with a checkbox, a title and a value box. The checkbox
 * only mirrors the bean's isType flag and cannot be toggled by a tap. The value box receives the
 * same flag through setClick and hands taps to the listener's onClickHttv, along with the bean and
 * the row's current position.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insured;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredQuotedPriceSettingBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleTextView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InsuredSelectAdapter extends BaseQuickAdapter<InsuredQuotedPriceSettingBean> {
    /**
     * Must be non-null, because the value box's click handler calls it without a check.
     */
    private OnInsuredSelectListener mListener;

    public InsuredSelectAdapter(List<InsuredQuotedPriceSettingBean> data, OnInsuredSelectListener listener){
        super(R.layout.item_insured_select_rv, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, InsuredQuotedPriceSettingBean insuredQuotedPriceSettingBean) {
        //选项
        CheckBox checkBox = holder.getView(R.id.cb_item_insured_select);
        ViewSizeUtil.configViewInLinearLayout(checkBox, 35, 35, new int[]{40, 0, 0, 0}, null);
        checkBox.setChecked(insuredQuotedPriceSettingBean.isType());
        // Not clickable, so its checked state changes only when the bean's flag changes and the
        // row is bound again.
        checkBox.setClickable(false);

        //标题
        TextView titleTv = holder.getView(R.id.tv_item_insured_select_title);
        ViewSizeUtil.configViewInLinearLayout(titleTv, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{20, 20, 40, 20}, null, 30, R.color.color_000000);
        titleTv.setText(insuredQuotedPriceSettingBean.getTitle());

        //滚动框
        HaveTitleTextView titleTextView = holder.getView(R.id.httv_item_insured_select_title);
        ViewSizeUtil.configViewInLinearLayout(titleTextView, 200, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 40, 0}, null);
        // The title part is cleared on each bind, so the box shows only the value.
        titleTextView.setTitleText("");
        titleTextView.setContentBackgroundResource(R.drawable.httv_gray_all_bg);
        // Both cases are set, so a recycled row does not keep the previous option's setting.
        if (insuredQuotedPriceSettingBean.isType()){
            titleTextView.setClick(true);
        }else{
            titleTextView.setClick(false);
        }
        titleTextView.setContentText(insuredQuotedPriceSettingBean.getValue());
        // The listener is set again on each bind so it captures the bean now in this row. The
        // position is read at tap time, not at bind time.
        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickHttv(insuredQuotedPriceSettingBean, holder.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface OnInsuredSelectListener{
        void onCbClick(InsuredQuotedPriceSettingBean bean, int postion);

        void onClickHttv(InsuredQuotedPriceSettingBean bean, int postion);
    }
}
