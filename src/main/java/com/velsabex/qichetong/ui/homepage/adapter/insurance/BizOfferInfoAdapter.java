/*
 * Shows each line of a business insurance quote as a row with three columns: item name, a 不计免赔
 * marker and the money. convert styles each text view through ViewSizeUtil, shows or hides the
 * marker from the bean's flag, and right-aligns the marker and the money.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insurance;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insurance.BizOfferInfoBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class BizOfferInfoAdapter extends BaseQuickAdapter<BizOfferInfoBean> {
    public BizOfferInfoAdapter(List<BizOfferInfoBean> list) {
        super(R.layout.item_biz_offer_info, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BizOfferInfoBean item) {
        //名字
        TextView name = holder.getView(R.id.name);
        ViewSizeUtil.configViewInLinearLayout(name, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1, new int[]{20,10,0,10}, null, 24, R.color.color_000000);
        // Prefixing "" turns any value into text, so a null name shows as "null".
        name.setText("" + item.getName());

        //是否不计免赔
        TextView isBjmp = holder.getView(R.id.is_bjmp);
        ViewSizeUtil.configViewInLinearLayout(isBjmp, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1, new int[]{0,10,0,10}, null, 24, R.color.default_theme_color);

        // INVISIBLE rather than GONE keeps the marker's space in the row, so the money column
        // stays in the same place whether or not the line has the marker. Setting both states also
        // clears a recycled row.
        if (item.isBJMP()) {
            //不计免赔
            isBjmp.setVisibility(View.VISIBLE);
        }else {
            isBjmp.setVisibility(View.INVISIBLE);
        }
        isBjmp.setGravity( Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        //费用
        TextView money = holder.getView(R.id.money);
        ViewSizeUtil.configViewInLinearLayout(money, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1, new int[]{0,10,20,10}, null, 24, R.color.color_000000);
        // The money is written as is, with no currency sign or rounding; a value of 150.0 shows as
        // "150.0".
        money.setText("" + item.getMoney());
        money.setGravity( Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }
}
