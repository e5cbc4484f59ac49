/*
 * Binds each care free trial result group to a card: a header row of three titles, followed by a
 * nested vertical list of the group's entries drawn by CareFreeTrialResultItemAdapter. The group's
 * type is read twice. Here it picks the money column title, and it is also handed down to the
 * child adapter, where it picks which amount each row shows.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.CareFreeTrialBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CareFreeTrialResultAdapter extends BaseQuickAdapter<CareFreeTrialBean> {

    public CareFreeTrialResultAdapter(List<CareFreeTrialBean> data) {
        super(R.layout.item_care_free_trial_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CareFreeTrialBean item) {
        LinearLayout rootLay = (LinearLayout)helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootLay,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,0,20,0},new int[]{0,0,0,10});
        TextView nameTitle = (TextView)helper.getView(R.id.name_title);
        nameTitle.setText(item.getName());
        // The values 1.2, 1 and 1.5 passed for the three titles are the same ones the child
        // adapter passes for its name, rules and money cells, so header and rows are configured
        // alike.
        ViewSizeUtil.configViewInLinearLayout(nameTitle,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.2f,null, new int[]{10,20,0,20},24, R.color.color_FFFFFF);
        TextView rulesTitle = (TextView)helper.getView(R.id.rules_title);
        ViewSizeUtil.configViewInLinearLayout(rulesTitle,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f,null, new int[]{0,20,0,20},24, R.color.color_FFFFFF);
        rulesTitle.setText("使用规则");
        TextView moneyTitle = (TextView)helper.getView(R.id.money_title);
        ViewSizeUtil.configViewInLinearLayout(moneyTitle,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.5f,null, new int[]{0,20,10,20},24, R.color.color_FFFFFF);
        // Only a type equal to CareFreeTrialBean.careType gets the per-use price title. Every
        // other type gets the quota title, including null, because equals is called on the
        // constant.
        moneyTitle.setText(CareFreeTrialBean.careType.equals(item.getType())?"标价/次":"额度");
        moneyTitle.setGravity(Gravity.RIGHT);

        RecyclerView recyclerView = (RecyclerView)helper.getView(R.id.item_view);
        // A new layout manager and child adapter are built on every bind, so a recycled holder
        // shows the current group's entries and not the ones it held before.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        CareFreeTrialResultItemAdapter itemAdapter = new CareFreeTrialResultItemAdapter(item.getList(),item.getType());
        recyclerView.setAdapter(itemAdapter);
        // Nested scrolling is off, so the inner list moves with the outer one instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }
}
