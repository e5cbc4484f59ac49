/*
 * Binds redeemable coupon and card items of two kinds, each with its own layout registered in the
 * constructor. convert dispatches on item type: type 1 goes to getZheKouView, type 2 to
 * getGoodsView, and any other type binds nothing. Both binders size and color their views through
 * ViewSizeUtil on every bind before setting text. A recycled row therefore gets its sizing
 * reapplied along with the new data. Amounts are emphasized by MyStringUtil.getDifferentSizeString
 * over a character range computed from the text.
 */
package com.velsabex.qichetong.ui.mine.adapter.coupon;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.coupon.CouponDuiHuanBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CouponDuiHuanAdapter extends BaseMultiItemQuickAdapter<CouponDuiHuanBean> {

    /**
     * The types registered here must match what each bean's getItemType returns; otherwise convert
     * falls to the default branch and leaves the row as inflated.
     */
    public CouponDuiHuanAdapter(List<CouponDuiHuanBean> data) {
        super(data);
        addItemType(1, R.layout.item_zhekou_coupon_duihuan);
        addItemType(2, R.layout.item_goods_coupon_duihuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponDuiHuanBean item) {
        switch(item.getItemType()){
            case 1:
                getZheKouView(helper,item);
                break;
            case 2:
                getGoodsView(helper,item);
                break;
            default:
                break;
        }
    }

    /**
     * Binds a card item: name, card type label, remaining balance, validity date and quantity.
     */
    private void getZheKouView(BaseViewHolder helper, CouponDuiHuanBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_item_zhekou_coupon_duihuan);
        ViewSizeUtil.configViewInLinearLayout(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{14, 0, 14, 10},new int[]{36, 0, 36,40});

        LinearLayout ll_top = helper.getView(R.id.ll_item_zhekou_coupon_duihuan_top);
        ViewSizeUtil.configViewInLinearLayout(ll_top,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,50,0,15},null);

        TextView type = helper.getView(R.id.tv_item_zhekou_coupon_duihuan_type);
        ViewSizeUtil.configViewInLinearLayout(type,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,16,0},new int[]{14,4,14,4},24,R.color.color_FFFFFF);

        TextView name = helper.getView(R.id.tv_item_zhekou_coupon_duihuan_name);
        ViewSizeUtil.configViewInLinearLayout(name,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null,36,R.color.color_A3681B);
        TextUtils.textBold(name);
        name.setText(item.getName());

        TextView zhekou = helper.getView(R.id.tv_item_zhekou_coupon_duihuan_zhekou);
        ViewSizeUtil.configViewInLinearLayout(zhekou,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{15,0,0,0},null,72,R.color.color_F7B953);
        TextUtils.textBold(zhekou);
        // This view is styled but always hidden, so type 1 rows show no discount value.
        zhekou.setVisibility(View.GONE);

        TextView label = helper.getView(R.id.tv_item_zhekou_coupon_card_type);
        ViewSizeUtil.configViewInLinearLayout(label, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 0, 10}, null,  24,R.color.color_A3681B);

        TextView cishu = helper.getView(R.id.tv_item_zhekou_coupon_duihuan_cishu);
        ViewSizeUtil.configViewInLinearLayout(cishu,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,10},null,24,R.color.color_D63E20);

        // Stays empty for card type "5" and for unknown types. cishu is then cleared.
        String empty = "";
        // Cards "1", "3" and "4" show the remaining price in 元, and card "2" shows it as a count
        // in 次.
        switch (item.getCardType()){
            case "1"://储值卡
                label.setText("卡类型: 储值卡");
                empty = "剩余: "+item.getPrice()+"元";
                break;
            case "2"://次卡
                label.setText("卡类型: 次卡");
                empty = "剩余: "+item.getPrice()+"次";
                break;
            case "3"://定项卡
                label.setText("卡类型: 定项卡");
                empty = "剩余: "+item.getPrice()+"元";
                break;
            case "4"://积分卡
                label.setText("卡类型: 积分卡");
                empty = "剩余: "+item.getPrice()+"元";
                break;
            case "5"://折扣卡
                label.setText("卡类型: 折扣卡");
                break;
            default:
                break;
        }
        if(!MyStringUtil.isEmpty(empty)){
            // The range runs from index 3 to one before the end. For price "120" the text "剩余:
            // 120元" has 8 characters, giving 3 to 7: index 3 is the space after the colon and
            // index 7 is the final 元.
            cishu.setText(MyStringUtil.getDifferentSizeString(empty,48,3,empty.length()-1));
        } else {
            // Cleared explicitly so a recycled row does not keep the previous card's remaining
            // amount.
            cishu.setText("");
        }


        TextView date =  helper.getView(R.id.tv_item_zhekou_coupon_duihuan_date);
        ViewSizeUtil.configViewInLinearLayout(date,0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0F,new int[]{0,0,0,0},null,24,R.color.color_A3681B);
        // The date is prefixed with "有效时间:" and two spaces, and is shown as returned by the bean.
        date.setText("有效时间:  "+item.getDate());


        TextView sl = helper.getView(R.id.tv_item_zhekou_coupon_duihuan_shuliang);
        ViewSizeUtil.configViewInLinearLayout(sl,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{15,0,0,0},null,24,R.color.color_D63E20);
        // The quantity is shown as "数量：X" followed by the count.
        sl.setText("数量："+"X"+item.getShuLiang());

    }

    /**
     * Binds a goods coupon: name, validity date, a price with its digits emphasized, and the
     * quantity.
     */
    private void getGoodsView(BaseViewHolder helper, CouponDuiHuanBean item) {
        LinearLayout l = helper.getView(R.id.ll_item_goods_coupon_duihuan);
        ViewSizeUtil.configViewInLinearLayout(l, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{14, 0, 14, 10},new int[]{36, 0, 36,0});


        LinearLayout ll = helper.getView(R.id.ll_item_goods_coupon_duihuan_name);
        ViewSizeUtil.configViewInLinearLayout(ll,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,50,70,30},null);
        ll.setGravity( Gravity.CENTER_VERTICAL);

        TextView type = helper.getView(R.id.tv_item_goods_coupon_duihuan_type);
        ViewSizeUtil.configViewInLinearLayout(type,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,16,0},new int[]{14,4,14,4},24,R.color.color_FFFFFF);

        TextView name = helper.getView(R.id.tv_item_goods_coupon_duihuan_name);
        ViewSizeUtil.configViewInLinearLayout(name,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null,28,R.color.color_A3681B);
        TextUtils.textBold(name);
        name.setText(item.getName());

        TextView tv_item_goods_coupon_duihuan_date = helper.getView(R.id.tv_item_goods_coupon_duihuan_date);
        ViewSizeUtil.configViewInLinearLayout(tv_item_goods_coupon_duihuan_date,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,70,72},null,20,R.color.color_A3681B);
        tv_item_goods_coupon_duihuan_date.setText("有效时间:  "+item.getDate());

        TextView yuan = helper.getView(R.id.tv_item_goods_coupon_duihuan_price);
        ViewSizeUtil.configViewInLinearLayout(yuan,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,15},null,24,R.color.color_D63E20);
        String size  = item.getPrice()+"元";

        // The range covers exactly the price characters: for price "50" the text is "50元" and the
        // range is 0 to 2, where index 2 is the 元.
        yuan.setText(MyStringUtil.getDifferentSizeString(size,64,0,item.getPrice().length()));
        TextUtils.textBold(yuan);

        TextView sl = helper.getView(R.id.tv_item_goods_coupon_duihuan_shuliang);
        // Unlike the other calls, this overload passes no int arrays, only a size and a color
        // resource.
        ViewSizeUtil.configViewInLinearLayout(sl,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,24,R.color.color_D63E20);
        sl.setText("数量："+"X"+item.getShuLiang());
        TextUtils.textBold(sl);
    }

}
