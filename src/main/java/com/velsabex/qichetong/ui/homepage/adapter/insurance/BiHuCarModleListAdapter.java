/*
 * Lists candidate car models as cards in R.layout.item_bihu_car_modle_list. convert styles the
 * card root and four text views through ViewSizeUtil, then writes the name, alias, model year and
 * exhaust, each behind a fixed Chinese label.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insurance;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insurance.BiHuCarModleBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class BiHuCarModleListAdapter extends BaseQuickAdapter<BiHuCarModleBean> {
    public BiHuCarModleListAdapter(List<BiHuCarModleBean> list) {
        super(R.layout.item_bihu_car_modle_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiHuCarModleBean item) {
        LinearLayout llRoot = helper.getView(R.id.root_view);
        // The root gets 30 as its first and third values and 10 as its second and fourth in one
        // array, and 30 on all four sides in the other.
        ViewSizeUtil.configViewInLinearLayout(llRoot, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{30,10,30,10},new int[]{30,30,30,30});

        //车型名称
        TextView vName = helper.getView(R.id.vehicle_name);
        ViewSizeUtil.configViewInLinearLayout(vName, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,20}, null, 32, R.color.color_ff333333);
        // The label is joined with plain string concatenation, so a null name shows as 车型：null
        // rather than failing.
        vName.setText("车型：" + item.getVehicleName());
        // The name and alias may wrap onto several lines. Year and exhaust are left with whatever
        // line setting the layout gives them.
        vName.setSingleLine(false);

        //别名
        TextView vAliasName = helper.getView(R.id.alias_name);
        ViewSizeUtil.configViewInLinearLayout(vAliasName, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,20}, null, 28, R.color.color_ff333333);
        vAliasName.setText("别名：" + item.getVehicleAlias());
        vAliasName.setSingleLine(false);

        //年款
        TextView vYear = helper.getView(R.id.vehicle_year);
        // Year and exhaust use the overload with the extra 1 and no arrays, unlike name and alias,
        // which pass an array whose fourth value is 20.
        ViewSizeUtil.configViewInLinearLayout(vYear, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1, 28, R.color.color_ff333333);
        vYear.setText("年款：" + item.getVehicleYear());

        //排放量
        TextView vExhaust = helper.getView(R.id.vehicle_exhaust);
        ViewSizeUtil.configViewInLinearLayout(vExhaust, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1, 28, R.color.color_ff333333);
        vExhaust.setText("排气量：" + item.getVehicleExhaust());
    }
}
