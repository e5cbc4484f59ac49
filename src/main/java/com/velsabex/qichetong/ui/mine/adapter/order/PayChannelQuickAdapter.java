/*
 * Shows one payment channel per item_pay_channel row: an icon-and-name label followed by a
 * selection mark drawn from the bean's isSelect flag alone.
 */
package com.velsabex.qichetong.ui.mine.adapter.order;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.PayChannelBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class PayChannelQuickAdapter extends BaseQuickAdapter<PayChannelBean> {

    public PayChannelQuickAdapter( List<PayChannelBean> payChannelBeans) {
        super(R.layout.item_pay_channel,payChannelBeans);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PayChannelBean payChannelBean) {
        HavePicTextView havePicTextView = baseViewHolder.getView(R.id.hptv_item_channel_type);
        // Width 0 with weight 1 makes the label take whatever width its LinearLayout row has left
        // after the other children.
        ViewSizeUtil.configViewInLinearLayout(havePicTextView,0, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f,
                new int[]{0,30,0,30},null);
        havePicTextView.setMarginSize(28);
        havePicTextView.setView(HavePicTextView.PicType.Left,56,56,26,R.color.color_ff3e3a39);
        // getIcon is passed as a drawable resource id, so the bean must hold a resource id rather
        // than an image address.
        havePicTextView.setImageResource(payChannelBean.getIcon());
        havePicTextView.setText(payChannelBean.getName());
        havePicTextView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);

        ImageView imageView = baseViewHolder.getView(R.id.iv_item_select_icon);
        ViewSizeUtil.configViewInLinearLayout(imageView, 32,32);
        // Selected channels get the red pay checkbox and all others the gray one. The adapter
        // attaches no click handling, so taps are handled outside it.
        imageView.setImageResource(payChannelBean.isSelect() ? R.drawable.icon_pay_cb_red : R.drawable.icon_cb_gray);
    }
}
