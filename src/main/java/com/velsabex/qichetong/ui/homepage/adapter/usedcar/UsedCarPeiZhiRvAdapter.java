/*
 * Lists key/value pairs from UsedCarBean as full-width, multi-line text rows with alternating
 * backgrounds, each reading "key :  value".
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class UsedCarPeiZhiRvAdapter extends BaseQuickAdapter<UsedCarBean> {

    /**
     * Public reference to the constructor's list, kept so outside code can reach the items.
     */
    public List<UsedCarBean> mList;
    public UsedCarPeiZhiRvAdapter(List<UsedCarBean> data) {
        super(R.layout.item_used_car_peizhi_rv, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarBean item) {
        TextView tvTitle = helper.getView(R.id.tv_item_used_car_peizhi_title);

        ViewSizeUtil.configViewInLinearLayout(tvTitle,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{30,25,30,25},30,R.color.color_ff333333);

        // Striping follows layout position: rows 0, 2 and 4 get color_eeeeee and rows 1, 3 and 5
        // get white. Both branches set a color, so a recycled row never keeps the previous row's
        // shade.
        if (helper.getLayoutPosition() % 2 == 0) {
            tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.color_eeeeee));
        } else {
            tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_FFFFFF));
        }

        tvTitle.setSingleLine(false);

        tvTitle.setText(item.getKeyName() + " :  " + item.getKeyValue());
    }
}
