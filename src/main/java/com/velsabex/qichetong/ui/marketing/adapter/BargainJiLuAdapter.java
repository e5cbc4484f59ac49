/*
 * Binds each BargainJiLuBean to a row of item_bargain_jilu: an image loaded from the record's head
 * URL, its name, and a bold red line built from the price. BaseQuickAdapter inflates the layout
 * and calls convert on every bind, so each view's size, spacing, text size and colour are set
 * again through ViewSizeUtil before its content is filled. Setting the layout again on each bind
 * matters because a recycled row keeps whatever its previous item left on its views.
 */
package com.velsabex.qichetong.ui.marketing.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.marketing.BargainJiLuBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class BargainJiLuAdapter extends BaseQuickAdapter<BargainJiLuBean> {
    public BargainJiLuAdapter(List<BargainJiLuBean> data) {
        super(R.layout.item_bargain_jilu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainJiLuBean item) {
        LinearLayout mLinearLayout = helper.getView(R.id.ll_item_bargain_jilu_bg);
        // The second value of the array is 20 only when the row is at layout position 0, so only
        // the top row differs. It is worked out again on every bind because a recycled row can
        // move into or out of that position.
        ViewSizeUtil.configViewInLinearLayout(mLinearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, helper.getLayoutPosition()==0?20:0, 0, 20}, null);

        ImageView ivJiLu = helper.getView(R.id.iv_item_bargain_jilu);
        ViewSizeUtil.configViewInLinearLayout(ivJiLu, 88, 88, new int[]{50, 0, 20, 0}, null);
        // The head URL passes through MyStringUtil.checkUrl, so the image loader gets that
        // helper's result and not the raw field.
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(item.getHead()),ivJiLu);
        TextView mTVName = helper.getView(R.id.tv_item_bargain_jilu_name);
        ViewSizeUtil.configViewInLinearLayout(mTVName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 20, 10}, null, 22, R.color.color_ff484848);
        mTVName.setText(item.getName());
        mTVName.setSingleLine(false);

        // This view is only styled here; no text is set on it in this bind.
        TextView tv22 = helper.getView(R.id.tv_item_bargain_jilu_content);
        ViewSizeUtil.configViewInLinearLayout(tv22, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 20, 0}, null, 18, R.color.color_ff484848);

        TextView mTVPrice = helper.getView(R.id.tv_item_bargain_jilu_price);
        ViewSizeUtil.configViewInLinearLayout(mTVPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 50, 0}, null, 22, R.color.color_FFFF1500);
        TextUtils.textBold(mTVPrice);
        // The price is joined straight into the string, so a price of 15 shows as 成功砍掉15元.
        mTVPrice.setText("成功砍掉"+item.getPrice()+"元");
    }
}
