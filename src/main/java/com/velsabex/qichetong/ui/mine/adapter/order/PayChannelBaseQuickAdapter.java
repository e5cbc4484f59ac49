/*
 * Shows one payment channel per row in pay_channel_item: the channel's icon and name on the left
 * and a red checked or unchecked mark on the right. The mark only mirrors the bean's isSelect
 * flag. Nothing in this adapter changes that flag, so the code that moves the selection must
 * update the beans and refresh the list.
 */
package com.velsabex.qichetong.ui.mine.adapter.order;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.PayChannelBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class PayChannelBaseQuickAdapter extends BaseQuickAdapter<PayChannelBean> {

    public PayChannelBaseQuickAdapter( List<PayChannelBean> payChannelBeans) {
        super(R.layout.pay_channel_item,payChannelBeans);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PayChannelBean payChannelBean) {
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(relativeLayout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,28,0,28});
        relativeLayout.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);

        HavePicTextView havePicTextView = baseViewHolder.getView(R.id.channel_type);
        ViewSizeUtil.configViewInRelativeLayout(havePicTextView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        // Puts the icon to the left of the text. getIcon is used as a drawable resource id, not a
        // URL.
        havePicTextView.setView(HavePicTextView.PicType.Left,50,50,30,R.color.color_ff333333);
        havePicTextView.setImageResource(payChannelBean.getIcon());
        havePicTextView.setText(payChannelBean.getName());


        ImageView imageView = baseViewHolder.getView(R.id.select_icon);
        ViewSizeUtil.configViewInRelativeLayout(imageView, 50,50,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});
        // With three channels and only the second selected, rows 0 and 2 show the unchecked mark
        // and row 1 shows the checked one.
        imageView.setImageResource(payChannelBean.isSelect() ? R.drawable.icon_checked_red : R.drawable.icon_uncheck_red);
    }
}
