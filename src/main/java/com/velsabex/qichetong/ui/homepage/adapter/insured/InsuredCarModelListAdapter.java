/*
 * Lists candidate car models, one row per bean. Each row shows the name, a combined displacement,
 * seat and model-year line, the model code and the new-car price. The bean's isType flag marks the
 * selected row: that row gets a background drawable and a selection icon anchored to its
 * bottom-right corner.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insured;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredCarModelBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InsuredCarModelListAdapter extends BaseQuickAdapter<InsuredCarModelBean> {

    public InsuredCarModelListAdapter(List<InsuredCarModelBean> insuredCarModelBeans) {
        super(R.layout.item_insured_car_model_list, insuredCarModelBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, InsuredCarModelBean insuredCarModelBean) {
        // Fetched first because the selection branch at the end changes its background.
        RelativeLayout layout = holder.getView(R.id.rl_item_insured_car_model);

        //车型名称
        TextView nameTv = holder.getView(R.id.tv_item_insured_car_model_name);
        ViewSizeUtil.configViewInLinearLayout(nameTv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 30, 20}, null, 30, R.color.color_000000);
        nameTv.setText(insuredCarModelBean.getModelName());

        //年份
        TextView yearTv = holder.getView(R.id.tv_item_insured_car_model_year);
        ViewSizeUtil.configViewInLinearLayout(yearTv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 20}, null, 30, R.color.color_000000);
        // For example, displacement 1.5 with 5 seats gives "排量:1.5      5座      年款:" followed by
        // the year. The runs of spaces separate the three values.
        yearTv.setText("排量:" + insuredCarModelBean.getPaiLiang() + "      " + insuredCarModelBean.getSeat() + "座      年款:" + insuredCarModelBean.getYear());

        //车辆编码
        TextView numTv = holder.getView(R.id.tv_item_insured_car_model_num);
        ViewSizeUtil.configViewInLinearLayout(numTv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 20}, null, 30, R.color.color_000000);
        numTv.setText("车型编码:" + insuredCarModelBean.getModelNum());

        //车辆价格
        TextView priceTv = holder.getView(R.id.tv_item_insured_car_model_price);
        ViewSizeUtil.configViewInLinearLayout(priceTv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 20}, null, 30, R.color.color_000000);
        priceTv.setText("新车购置价:" + insuredCarModelBean.getPrice());

        //选中工具
        ImageView iv = holder.getView(R.id.iv_item_car_model_xuanze);
        // The two RelativeLayout rule constants pin the icon to the parent's bottom and right
        // edges.
        ViewSizeUtil.configViewInRelativeLayout(iv,50,40,new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT});
        // Both branches set the background and the icon. Otherwise a recycled row could keep the
        // selected look of a model it showed before.
        if (insuredCarModelBean.isType()){
            layout.setBackgroundResource(R.drawable.oil_e6e6_3dp);
            iv.setVisibility(View.VISIBLE);
        }else {
            // null clears the background entirely, so unselected rows show none at all.
            layout.setBackground(null);
            iv.setVisibility(View.GONE);
        }
    }
}
