/*
 * Lists the service items on the used-car detail page as rows of an icon and red text, one per
 * UsedCarBean.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class UsedCarDetailsServiceRvAdapter extends BaseQuickAdapter<UsedCarBean> {
    public List<UsedCarBean> mList;

    public UsedCarDetailsServiceRvAdapter(List<UsedCarBean> data) {
        super(R.layout.item_used_car_details_service_rv, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarBean item) {
        ImageView iv_item_car_details_service = helper.getView(R.id.iv_item_car_details_service);
        TextView Tv_item_car_details_service = helper.getView(R.id.Tv_item_car_details_service);

        // The icon is 22 wide and 26 high with 15 on each side, and the text gets 15 on each side
        // and 10 above and below. Both are reapplied on every bind.
        ViewSizeUtil.configViewInLinearLayout(iv_item_car_details_service, 22, 26,
                new int[]{15,0,15,0}, null);
        ViewSizeUtil.configViewInLinearLayout(Tv_item_car_details_service, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{15,10,15,10}, null, 24, R.color.red_d0393c);
        // Only the title is bound from the bean, so every row keeps the icon defined in the
        // layout.
        Tv_item_car_details_service.setText(item.getTitle());
    }
}
