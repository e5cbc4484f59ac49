/*
 * Renders the left-hand title column of the advanced filter as a list of text rows, one per
 * UsedCarBean. Each row's look depends on the bean's isPaixuType flag: the flagged row is drawn
 * white with bold black text, and the others are grey with regular dark text.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class AdvancedFilterTitleRvAdapter extends BaseQuickAdapter<UsedCarBean> {
    public List<UsedCarBean> mList;

    /**
     * This field hides the base adapter's context field of the same name, and convert reads this
     * one, which is taken from the constructor argument.
     */
    public Context mContext;

    public AdvancedFilterTitleRvAdapter(List<UsedCarBean> data, Context context) {
        super(R.layout.item_advanced_filter_rv, data);
        mList = data;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarBean item) {
        TextView tv = helper.getView(R.id.tv_item_advanced_filter_title);
        // The size, margins and text settings are reapplied on each bind, so they don't depend on
        // which entry last used the recycled view.
        ScreenSizeUtil.configView(tv, mContext, ViewGroup.LayoutParams.MATCH_PARENT, 85, null, new int[]{30,0,0,0}, 26, R.color.color_ff333333);
        tv.setText(item.getTitle());
        tv.setGravity(Gravity.CENTER_VERTICAL);
        // Background, text colour and bold are all set in both branches, so a recycled row drops
        // the highlight of whatever entry it showed before.
        if(item.isPaixuType()){
            tv.setBackgroundResource(R.color.white);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            tv.getPaint().setFakeBoldText(true);
        }else{
            tv.setBackgroundResource(R.color.color_f4f4f4);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_ff333333));
            tv.getPaint().setFakeBoldText(false);
        }
    }
}
