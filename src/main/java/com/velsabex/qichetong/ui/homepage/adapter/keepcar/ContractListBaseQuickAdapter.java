/*
 * Fills contract_item rows from ContractBean with a name line, a number line prefixed with the
 * contract-number label, and a button view. Each view is sized through ScreenSizeUtil using the
 * Context given to the constructor. No click handling or button text is bound in this adapter.
 */
package com.velsabex.qichetong.ui.homepage.adapter.keepcar;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.keepcar.ContractBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class ContractListBaseQuickAdapter extends BaseQuickAdapter<ContractBean> {

    /**
     * Kept only to pass to ScreenSizeUtil.configView for each view sized in convert.
     */
    private Context context;

    public ContractListBaseQuickAdapter(Context context,List<ContractBean> data) {
        super(R.layout.contract_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean item) {
        ScreenSizeUtil.configView((LinearLayout) helper.getView(R.id.contract_rootview),context,new int[]{30,10,30,10},null);
        TextView name = (TextView) helper.getView(R.id.contract_item_name);
        ScreenSizeUtil.configView(name,context,550,54,new int[]{0,20,0,0},new int[]{30,0,0,0},32,R.color.text_color_4D4D4D);
        // Appending "" makes a null name display as the text "null" instead of failing.
        name.setText(item.getContractName() + "");
        name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        TextView number = (TextView) helper.getView(R.id.contract_item_number);
        ScreenSizeUtil.configView(number,context,550,54,new int[]{0,0,0,20},new int[]{30,0,0,0},24,R.color.text_color_4D4D4D);
        number.setText("合同编号：" + item.getContractNumber());
        number.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        // Letter spacing is widened to 0.1f on the number line only, not on the name line.
        ScreenSizeUtil.setViewLetterSpacing(number, 0.1f);

        TextView but = (TextView) helper.getView(R.id.contract_item_but);
        // The button is only sized and colored here; convert sets no text and no listener on it.
        ScreenSizeUtil.configView(but,context,140,148,null,null,40,R.color.text_color_ffffff);


    }
}
