/*
 * Lists stored-value card usage records with labeled order id, shop, business type, consumption
 * type, quantity and use date. The quantity depends on the business type: for type "1"
 * getMoneyString may show the card's display text, while for other types getContent always formats
 * the used amount as a number. getContent parses the amount with Double.parseDouble, so a null or
 * non-numeric amount makes the bind fail.
 */
package com.velsabex.qichetong.ui.mine.adapter.storedvalue;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.storedvalue.StoredValueHistoryBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class StoredValueHistoryAdapter extends BaseQuickAdapter<StoredValueHistoryBean> {

    public StoredValueHistoryAdapter(List<StoredValueHistoryBean> data) {
        super(R.layout.item_stored_value_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoredValueHistoryBean item) {
        LinearLayout ll_item_stored_value_history_bg = helper.getView(R.id.ll_item_stored_value_history_bg);
        // The first row, at layout position 0, gets 24 instead of 0 in the second array slot, so
        // only the top item of the list differs.
        ViewSizeUtil.configViewInLinearLayout(ll_item_stored_value_history_bg,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,helper.getLayoutPosition() == 0 ? 24 : 0,20,24},null);

        TextView tv_item_stored_value_history_number = helper.getView(R.id.tv_item_stored_value_history_number);
        ViewSizeUtil.configViewInLinearLayout(tv_item_stored_value_history_number,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,20,30,20},null,28,R.color.color_ff333333);
        tv_item_stored_value_history_number.setText("单号:  "+item.getServiceOrderId());

        TextView tv_item_stored_value_history_shop = helper.getView(R.id.tv_item_stored_value_history_shop);
        ViewSizeUtil.configViewInLinearLayout(tv_item_stored_value_history_shop,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,new int[]{30,28,10,24},null,28,R.color.color_666666);
        tv_item_stored_value_history_shop.setText("门店:  "+item.getShopName());

        TextView tv_item_stored_value_history_yewu_type = helper.getView(R.id.tv_item_stored_value_history_yewu_type);
        ViewSizeUtil.configViewInLinearLayout(tv_item_stored_value_history_yewu_type,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,new int[]{0,28,30,24},null,28,R.color.color_666666);
        tv_item_stored_value_history_yewu_type.setText("业务类型:  "+item.getBussinessTypeName());

        TextView tv_item_stored_value_history_xiaofei_type = helper.getView(R.id.tv_item_stored_value_history_xiaofei_type);
        ViewSizeUtil.configViewInLinearLayout(tv_item_stored_value_history_xiaofei_type,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,24},null,28,R.color.color_666666);
        tv_item_stored_value_history_xiaofei_type.setText("消费类型:  "+item.getServiceType());

        TextView tv_item_stored_value_history_unused_cishu = helper.getView(R.id.tv_item_stored_value_history_unused_cishu);
        ViewSizeUtil.configViewInLinearLayout(tv_item_stored_value_history_unused_cishu,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,new int[]{30,0,10,24},null,28,R.color.color_666666);

        TextView tv_item_stored_value_history_date = helper.getView(R.id.tv_item_stored_value_history_date);
        ViewSizeUtil.configViewInLinearLayout(tv_item_stored_value_history_date,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,new int[]{0,0,30,24},null,28,R.color.color_666666);
        tv_item_stored_value_history_date.setText("日期:  "+item.getUseDate());


        String unused_cishu="";
        // Example: business type "1" with cardMoneyType "4" shows cardMoneyDisplay unchanged,
        // while any other business type formats useMoney even for such a card.
        if("1".equals(item.getBussinessType())){
            unused_cishu=getMoneyString(item.getCardMoneyType(), item.getCardMoneyDisplay(), item.getUseMoney(), item.getCardType());
            getMoneyString(item.getCardMoneyType(), item.getCardMoneyDisplay(), item.getLeftMoney(), item.getCardType());
        }else{
            unused_cishu=getContent(item.getUseMoney(), item.getCardType());
            getMoneyString(item.getCardMoneyType(), item.getCardMoneyDisplay(), item.getLeftMoney(), item.getCardType());
        }
        tv_item_stored_value_history_unused_cishu.setText("数量:  "+unused_cishu);

    }

    /**
     * Picks the text for an amount: cardMoneyType "4" returns the supplied display string
     * unchanged, and any other value formats money through getContent. A null cardMoneyType throws
     * NullPointerException from the String switch.
     */
    private String getMoneyString(String CardMoneyType,String display,String money,String cardType) {
        String moneyString="";
        switch (CardMoneyType){
            case "4":
                moneyString=display;
                break;
            default:
                moneyString=getContent(money, cardType);
                break;
        }
        return moneyString;
    }

    /**
     * Parses the amount to double and passes it to MyStringUtil.getPoint with a pattern chosen by
     * card type, e.g. "12.5" with cardType "2" goes with "0" and with cardType "1" with "0.00".
     * The switch runs first, so a null cardType fails before parsing; parseDouble then throws
     * NullPointerException on null and NumberFormatException on non-numeric text.
     */
    private String getContent(String money,String cardType){
        //次数显示成0  金额取两位小数:
        String keepPointType;
        switch (cardType){
            case "2":
                keepPointType="0";
                break;
            default:
                keepPointType="0.00";
                break;
        }
        // Prefixing "" converts getPoint's result to a String whatever its type.
        return "" + MyStringUtil.getPoint(Double.parseDouble(money), keepPointType);
    }
}
