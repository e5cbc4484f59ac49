/*
 * Binds a mixed list of membership benefit entries into two row layouts. Type 1 rows show a card
 * with its kind, remaining balance or uses, validity and quantity, and type 2 rows show a goods
 * entry with name, price, validity and quantity. The constructor registers each item type with its
 * layout, and convert dispatches on the item's type to one of two bind methods. Each bind method
 * looks up its views from the holder, resizes them through ViewSizeUtil and then fills in their
 * text. Because rows are recycled, layout sizes are applied to every view on each bind instead of
 * relying on earlier state.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.VipQuanYiLiBaoBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class VipQuanYiLiBaoAdapter extends BaseMultiItemQuickAdapter<VipQuanYiLiBaoBean> {
    public VipQuanYiLiBaoAdapter(List<VipQuanYiLiBaoBean> data) {
        super(data);
        // Type 1 is the card layout and type 2 the goods layout; these numbers must match the
        // cases in convert and the values the bean's getItemType returns.
        addItemType(1, R.layout.item_vip_quanyi_libao_zhekou);
        addItemType(2, R.layout.item_vip_quanyi_libao_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VipQuanYiLiBaoBean item) {
        // Any type other than 1 or 2 leaves the row's views untouched.
        switch (item.getItemType()){
            case 1:
                getZheKouView(helper, item);
                break;
            case 2:
                getGoodsView(helper, item);
                break;
        }
    }

    /**
     * Builds a card row. The card kind string chooses both the label and the remaining-value text:
     * kinds 1, 3 and 4 show an amount in yuan, kind 2 shows a count of uses, and kind 5 shows no
     * remaining value.
     */
    private void getZheKouView(BaseViewHolder helper, final VipQuanYiLiBaoBean item) {
        //根布局
        LinearLayout llBg = helper.getView(R.id.ll_item_vip_quanyi_libao_zhekou);
        // The first array is margins and the second is padding, or null for none.
        ViewSizeUtil.configViewInLinearLayout(llBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 10}, new int[]{36, 0, 36, 30});
        //顶部布局
        LinearLayout ll_top = helper.getView(R.id.ll_item_vip_quanyi_libao_zhekou_top);
        ViewSizeUtil.configViewInLinearLayout(ll_top, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 36, 0, 10}, null);
        //页面状态
        TextView tv_type = helper.getView(R.id.tv_item_vip_quanyi_libao_zhekou_type);
        ViewSizeUtil.configViewInLinearLayout(tv_type, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 16, 0}, new int[]{14, 4, 14, 4}, 24, R.color.color_FFFFFF);
        //名字
        TextView tv_name = helper.getView(R.id.tv_item_vip_quanyi_libao_zhekou_name);
        ViewSizeUtil.configViewInLinearLayout(tv_name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 36, R.color.color_A3681B);
        TextUtils.textBold(tv_name);
        tv_name.setText(item.getName());
        //卡类型
        TextView tv_card_type = helper.getView(R.id.tv_item_vip_quanyi_libao_card_type);
        // Width 0 with weight 1.0 makes the card-kind label take the width left over by its
        // siblings in the same LinearLayout.
        ViewSizeUtil.configViewInLinearLayout(tv_card_type, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 0, 10}, null, 24, R.color.color_A3681B);
        //剩余
        TextView tv_cishu = helper.getView(R.id.tv_item_vip_quanyi_libao_zhekou_cishu);
        ViewSizeUtil.configViewInLinearLayout(tv_cishu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 24, R.color.color_D63E20);
        // Starts empty so that kind 5 and any unmatched kind fall through to clearing the
        // remaining-value text below.
        String text = "";
        switch (item.getCardType()){
            case "1":
                tv_card_type.setText("卡类型: 储值卡");
                text = "剩余: " + item.getPrice() + "元";
                break;
            case "2":
                tv_card_type.setText("卡类型: 次卡");
                text = "剩余: " + item.getPrice() + "次";
                break;
            case "3":
                tv_card_type.setText("卡类型: 定项卡");
                text = "剩余: " + item.getPrice() + "元";
                break;
            case "4":
                tv_card_type.setText("卡类型: 积分卡");
                text = "剩余: " + item.getPrice() + "元";
                break;
            case "5":
                tv_card_type.setText("卡类型: 折扣卡");
                break;
        }
        // The size is passed as 48 and the range as 3 to length-1. For "剩余: 12元" (7 chars) that is
        // 3 to 6, which starts at the space after the colon and stops before the trailing unit
        // character. Every non-empty text built above is at least 5 chars long, so the range stays
        // inside the string.
        if (!MyStringUtil.isEmpty(text)){
            tv_cishu.setText(MyStringUtil.getDifferentSizeString(text, 48, 3, text.length() - 1));
        } else {
            tv_cishu.setText("");
        }
        //折扣
        TextView tv_zhekou = helper.getView(R.id.tv_item_vip_quanyi_libao_zhekou);
        ViewSizeUtil.configViewInLinearLayout(tv_zhekou, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, 0, 0, 0}, null, 72, R.color.color_F7B953);
        TextUtils.textBold(tv_zhekou);
        // The discount view is hidden on every bind, so the discount text set on the next line
        // never shows in this layout.
        tv_zhekou.setVisibility(View.GONE);
        tv_zhekou.setText(item.getZheKou() + "折");
        //有效期
        TextView tv_date = helper.getView(R.id.tv_item_vip_quanyi_libao_zhekou_date);
        // Same width-0, weight-1.0 pattern as the card-kind label, so the date fills the row
        // beside the quantity.
        ViewSizeUtil.configViewInLinearLayout(tv_date, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 0, 0}, null, 24, R.color.color_A3681B);
        tv_date.setText("有效时间:  " + item.getDate());
        //数量
        TextView tv_shuliang = helper.getView(R.id.tv_item_vip_quanyi_libao_zhekou_shuliang);
        ViewSizeUtil.configViewInLinearLayout(tv_shuliang, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, 0, 0, 0}, null, 24, R.color.color_D63E20);
        tv_shuliang.setText("数量：X" + item.getShuLiang());
    }

    /**
     * Builds a goods row. The name block and the date get width 0 and weight 1.0, so each fills
     * the space its siblings leave, while price and quantity keep their wrapped size.
     */
    private void getGoodsView(BaseViewHolder helper, final VipQuanYiLiBaoBean item) {
        //根布局
        LinearLayout llBg = helper.getView(R.id.ll_item_vip_quanyi_libao_goods);
        ViewSizeUtil.configViewInLinearLayout(llBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 10}, new int[]{36, 20, 36, 30});
        //名字布局
        LinearLayout llName = helper.getView(R.id.ll_item_vip_quanyi_libao_goods_name);
        ViewSizeUtil.configViewInLinearLayout(llName, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 16, 30, 16}, null);
        // Centers the block's children vertically.
        llName.setGravity(Gravity.CENTER_VERTICAL);
        //页面状态
        TextView tv_type = helper.getView(R.id.tv_item_vip_quanyi_libao_goods_type);
        ViewSizeUtil.configViewInLinearLayout(tv_type, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 16, 0}, new int[]{14, 4, 14, 4}, 24, R.color.color_FFFFFF);
        //名字
        TextView tv_name = helper.getView(R.id.tv_item_vip_quanyi_libao_goods_name);
        ViewSizeUtil.configViewInLinearLayout(tv_name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 28, R.color.color_A3681B);
        TextUtils.textBold(tv_name);
        tv_name.setText(item.getName());
        //价格
        TextView tv_price = helper.getView(R.id.tv_item_vip_quanyi_libao_goods_price);
        ViewSizeUtil.configViewInLinearLayout(tv_price, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_D63E20);
        tv_price.setText(item.getPrice() + "元");
        TextUtils.textBold(tv_price);
        //有效期
        TextView tv_date = helper.getView(R.id.tv_item_vip_quanyi_libao_goods_date);
        ViewSizeUtil.configViewInLinearLayout(tv_date, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 30, 0}, null, 20, R.color.color_A3681B);
        tv_date.setText("有效时间:  " + item.getDate());
        //数量
        TextView tv_shuliang = helper.getView(R.id.tv_item_vip_quanyi_libao_goods_shuliang);
        // Unlike the other calls, no margin or padding arrays are passed here, only width, height,
        // text size and color.
        ViewSizeUtil.configViewInLinearLayout(tv_shuliang, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.color_D63E20);
        tv_shuliang.setText("数量：X" + item.getShuLiang());
        TextUtils.textBold(tv_shuliang);
    }
}
