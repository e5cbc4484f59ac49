/*
 * Binds one entry of a care free trial group to a row of three cells: the item name in bold, its
 * rule text wrapped over as many lines as needed, and a money cell. The group type given to the
 * constructor stays fixed for the adapter's life and only steers which amount the money cell
 * formats.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.CareFreeTrialBean;
import com.velsabex.qichetong.model.homepage.mall.CareFreeTrialItemBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CareFreeTrialResultItemAdapter extends BaseQuickAdapter<CareFreeTrialItemBean> {
    /**
     * Group type from the parent bean, compared with CareFreeTrialBean.giftType to choose between
     * total amount and unit price.
     */
    private String type;

    public CareFreeTrialResultItemAdapter(List<CareFreeTrialItemBean> data,String type) {
        super(R.layout.item_care_free_trial_result_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CareFreeTrialItemBean item) {

        LinearLayout rootLay = (LinearLayout)helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootLay,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{10,0,10,0});

        TextView nameView = (TextView)helper.getView(R.id.name);
        ViewSizeUtil.configViewInLinearLayout(nameView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.2f,null, new int[]{0,20,0,20},24, R.color.color_ff333333);
        nameView.setText(item.getCItemName());
        TextUtils.textBold(nameView);
        TextView rulesView = (TextView)helper.getView(R.id.rules);
        ViewSizeUtil.configViewInLinearLayout(rulesView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f,null, new int[]{0,20,0,20},24, R.color.color_ff333333);
        rulesView.setText(item.getCRule());
        // Multi-line, so long rule text wraps instead of being cut to one line.
        rulesView.setSingleLine(false);
        TextView moneyView = (TextView)helper.getView(R.id.money);
        ViewSizeUtil.configViewInLinearLayout(moneyView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.5f,null, new int[]{0,20,0,20},24, R.color.color_ff333333);
        // Item number FW015 gets an empty money cell and its gravity is left untouched. The check
        // runs before any amount parsing, so such items need no numeric amount.
        if("FW015".equals(item.getItemNo())){
            moneyView.setText("");
        } else {
            // Money type 4 shows the bean's own display text as is. Otherwise the chosen amount
            // string must parse as a double, or Double.valueOf throws. For a gift group that
            // string is the total amount, else the price: e.g. type giftType with total amount 30
            // passes 30.0 to MyStringUtil.getPoint, and 元 is appended.
            moneyView.setText("4".equals(item.getCMoneyType())?item.getInfinityMoneyDisplay():MyStringUtil.getPoint(Double.valueOf(CareFreeTrialBean.giftType.equals(type)?item.getCTotalAmount():item.getCPrice()),"0")+"元");
            moneyView.setGravity(Gravity.RIGHT);
        }
    }
}
