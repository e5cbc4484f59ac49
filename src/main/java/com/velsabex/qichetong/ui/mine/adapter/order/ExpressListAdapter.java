/*
 * Binds each express tracking entry to a two-line row: a status text with a red checked icon on
 * its left, then the entry's time in grey beneath it. Every row gets the same icon, whatever the
 * bean holds.
 */
package com.velsabex.qichetong.ui.mine.adapter.order;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.ExpressBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ExpressListAdapter extends BaseQuickAdapter<ExpressBean> {
    public ExpressListAdapter(List<ExpressBean> data) {
        super(R.layout.item_express_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressBean item) {
        HavePicTextView tempRatingBar = helper.getView(R.id.status);
        ViewSizeUtil.configViewInLinearLayout(tempRatingBar,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30,30,30,20},null);
        tempRatingBar.setView(HavePicTextView.PicType.Left,42,42,24, R.color.color_000000);
        // The status text is set up again after setView, with a top margin of 10 and wrapping
        // turned on below, so a long status runs over several lines.
        ViewSizeUtil.configViewInLinearLayout(tempRatingBar.getTextView(),
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0,10,0,0},null,24,R.color.color_000000);
        tempRatingBar.setGravity(Gravity.LEFT);
        tempRatingBar.setText(""+item.getStatus());
        tempRatingBar.setImageResource(R.drawable.icon_checked_red);
        tempRatingBar.getTextView().setSingleLine(false);

        TextView textView = helper.getView(R.id.time);
        ViewSizeUtil.configViewInLinearLayout(textView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{82,0,30,20},null,24,R.color.color_ff8a8a8a);
        textView.setText(""+item.getTime());
    }

}
