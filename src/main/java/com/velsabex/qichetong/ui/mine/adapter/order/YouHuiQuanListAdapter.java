/*
 * Renders a list of coupons as cards in item_youhuiquan, showing each coupon's price, name, date
 * and a checkbox mark. Every value comes from the YouHuiQuanBean. The adapter handles no taps, so
 * choosing a coupon means changing isXuanze on the beans and refreshing the list.
 */
package com.velsabex.qichetong.ui.mine.adapter.order;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.YouHuiQuanBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class YouHuiQuanListAdapter extends BaseQuickAdapter<YouHuiQuanBean> {

    public YouHuiQuanListAdapter(List<YouHuiQuanBean> data) {
        super(R.layout.item_youhuiquan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouHuiQuanBean item) {

        LinearLayout bgLayout = helper.getView(R.id.ll_item_youhuiquan_bg);
        // The second of the four values is 10 only for position 0 and 0 for every later row, while
        // the fourth stays 10. Only the first card therefore gets extra spacing above it, and each
        // card keeps the same amount below.
        ViewSizeUtil.configViewInLinearLayout(bgLayout, ViewGroup.LayoutParams.MATCH_PARENT, 200,
                new int[]{20, helper.getLayoutPosition() == 0?10:0, 20, 10},null);

        TextView tv = helper.getView(R.id.tv_item_youhuiquan_price);
        ViewSizeUtil.configViewInLinearLayout(tv, 180, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0},null, 42, R.color.text_color_ffffff);
        // Multi-line text is allowed and centred, so a long price wraps inside the fixed width of
        // 180 instead of being cut to one line.
        tv.setSingleLine(false);
        tv.setGravity(Gravity.CENTER);
        // The ¥ sign is prefixed before getGoodsPriceString styles the text with the sizes 24 and
        // 42. The 42 matches the text size configured just above.
        tv.setText(MyStringUtil.getGoodsPriceString("¥"+item.getPrice(),24,42));

        tv = helper.getView(R.id.tv_item_youhuiquan_name);
        ViewSizeUtil.configViewInLinearLayout(tv,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{25,0,40,15},null,28,R.color.color_ff484848);
        tv.setText(""+item.getName());

        tv = helper.getView(R.id.tv_item_youhuiquan_date);
        ViewSizeUtil.configViewInLinearLayout(tv,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{25,0,40,0},null,22,R.color.color_9d9d9f);
        tv.setText(""+item.getDate());

        ImageView imageView = helper.getView(R.id.iv_item_youhuiquan_click);
        ViewSizeUtil.configViewInLinearLayout(imageView,30,30,
                new int[]{0,0,40,0},null,22,R.color.color_9d9d9f);
        // The checkbox is set as the view's background, not its image source. Coupons with
        // isXuanze true get the red box and all others the gray one.
        if(item.isXuanze()) imageView.setBackgroundResource(R.drawable.icon_cb_red);
        else imageView.setBackgroundResource(R.drawable.icon_cb_gray);

    }
}
