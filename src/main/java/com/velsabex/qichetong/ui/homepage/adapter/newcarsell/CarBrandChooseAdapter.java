/*
 * Binds each NewBrandBean to an item_new_car_sell_brand_choose cell: a root of fixed width 112
 * that holds a HavePicTextView, with the logo above the brand name.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarBrandChooseAdapter extends BaseQuickAdapter<NewBrandBean> {
    public CarBrandChooseAdapter(List<NewBrandBean> data) {
        super(R.layout.item_new_car_sell_brand_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewBrandBean item) {
        LinearLayout linearLayout = helper.getView(R.id.root_view);
        // Unlike BrandAdapter, this spacing does not depend on position, so every cell gets the
        // same 20 in the second array entry.
        ViewSizeUtil.configViewInLinearLayout(linearLayout,112,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,0,0},null);
        HavePicTextView havePicTextView = helper.getView(R.id.brand_view);
        ViewSizeUtil.configViewInLinearLayout(havePicTextView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        havePicTextView.setView(HavePicTextView.PicType.Top,78,78,24,R.color.color_ff333333);
        // The logo URL goes through MyStringUtil.checkUrl before it is loaded.
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(item.getLogo()),havePicTextView.getImageView());
        havePicTextView.setText(item.getBrandName());
    }
}
