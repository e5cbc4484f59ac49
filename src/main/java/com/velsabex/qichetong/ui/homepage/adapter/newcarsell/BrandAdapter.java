/*
 * Binds each NewBrandBean to a new_car_brand_item cell. The brand logo loads into the image of a
 * HavePicTextView with the picture on top, and the brand name is its text. All sizes are set in
 * code inside convert, so every bind, including one on a recycled view, gets fresh values.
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
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class BrandAdapter extends BaseQuickAdapter<NewBrandBean> {
    public BrandAdapter(List<NewBrandBean> data) {
        super(R.layout.new_car_brand_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewBrandBean item) {
        LinearLayout rootView = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0F);
        HavePicTextView havePicTextView = helper.getView(R.id.brand_view);
        // This value is recomputed on each bind from the layout position. Positions 0 to 5 get 15
        // as the fourth array entry, and position 6 onward gets 0, so a recycled view that moves
        // from position 3 to 9 drops the 15.
        ViewSizeUtil.configViewInLinearLayout(havePicTextView,ViewGroup.LayoutParams.MATCH_PARENT,113,new int[]{0,0,0,helper.getLayoutPosition() <=5?15:0},null);
        havePicTextView.setMarginSize(8);
        havePicTextView.setView(HavePicTextView.PicType.Top,55,55,24, R.color.color_ff333333);
        // The logo URL is passed on as received, while CarBrandChooseAdapter runs it through
        // MyStringUtil.checkUrl first.
        ImageLoaderUtils.displayImage(item.getLogo(),havePicTextView.getImageView());
        havePicTextView.setText(item.getBrandName());
    }
}
