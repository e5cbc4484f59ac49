/*
 * Binds appointment entries into rows of a quick adapter list, each showing a bold title, a
 * content line and a tappable map link with a right-pointing red icon. Each bind re-applies view
 * sizes, spacing, text sizes and colours through ViewSizeUtil, then sets the texts from the bean.
 * Taps on the link are passed to the optional OnBtnClickListener with the row's current position.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.MyAppointmentGuiHaoBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MyGuiHaoAdapter extends BaseQuickAdapter<MyAppointmentGuiHaoBean> {

    /**
     * May be null; clicks are then only tracked, not forwarded.
     */
    private OnBtnClickListener listener;

    /**
     * Implemented by the host screen to react to a row's map link; it receives the adapter layout
     * position of the tapped row.
     */
    public interface OnBtnClickListener {
        void onShowBtnClick(int position);
    }

    public MyGuiHaoAdapter(List<MyAppointmentGuiHaoBean> data, OnBtnClickListener listener) {
        super(R.layout.item_guihao_list, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyAppointmentGuiHaoBean myAppointmentGuiHaoBean) {
        LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_item_guihao_bg);
        ViewSizeUtil.configViewInLinearLayout(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new
                int[]{0, 0, 0, 0}, new int[]{30, 0, 30, 0});

        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_item_guihao_title);
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new
                int[]{0, 60, 0, 10}, null, 26, R.color.color_ff484848);
        TextUtils.textBold(textView);
        // Concatenating with an empty string means a null title shows as the text null instead of
        // throwing.
        textView.setText("" + myAppointmentGuiHaoBean.getTitle());

        textView = (TextView) baseViewHolder.getView(R.id.tv_item_guihao_content);
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new
                int[]{0, 0, 0, 60}, null, 20, R.color.color_40000000);
        textView.setText("" + myAppointmentGuiHaoBean.getContent());

        HavePicTextView picTextView = baseViewHolder.getView(R.id.hptv_item_guihao_see);
        ViewSizeUtil.configViewInLinearLayout(picTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 10, 0, 10},
                null
        );
        picTextView.setMarginSize(10);
        picTextView.setView(HavePicTextView.PicType.Right, 10,
                20, 24, R.color.color_CC2F29);

        TextUtils.textBold(picTextView.getTextView());
        picTextView.setImageResource(R.drawable.icon_right_red);
        // The label reads "View map".
        picTextView.setText("查看地图");

        // A new click listener is installed on every bind and replaces the one left from the row's
        // previous item.
        picTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read when the click happens, not captured at bind time, so a
                    // row that has moved since binding reports where it is now.
                    listener.onShowBtnClick(baseViewHolder.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
