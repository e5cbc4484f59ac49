/*
 * Renders one NewBrandBean per row as a HavePicTextView. The brand name is the text, and the icon
 * is loaded from a relative path under easyepc/brandicon/. CarBrandChooseAdapter uses it as the
 * inner list for each letter group.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarBrandAdapter extends BaseQuickAdapter<NewBrandBean> {

    public CarBrandAdapter(List<NewBrandBean> data) {
        super(R.layout.item_car_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewBrandBean data) {
        HavePicTextView carBrand = helper.getView(R.id.car_brand);
        // Full width, wrap-content height, with the two four-value arrays passed to ViewSizeUtil
        // in the order it defines.
        ViewSizeUtil.configViewInLinearLayout(carBrand, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.
                WRAP_CONTENT, new int[]{10,5,10,0}, new int[]{10, 5, 10, 5});
        carBrand.setView(HavePicTextView.PicType.Left, 100, 100, 32, R.color.color_000000);
        // Multi-line, so long brand names wrap instead of being cut to one line.
        carBrand.getTextView().setSingleLine(false);
        // Appending "" turns a null name into the text "null" rather than passing null to setText.
        carBrand.setText(data.getBrandName()+"");
        // A relative path, e.g. icon "a.png" gives "easyepc/brandicon/a.png". Unlike
        // BannerAdapter, it is not passed through checkUrl.
        ImageLoaderUtils.displayImage("easyepc/brandicon/" + data.getIcon(),carBrand.getImageView());
        carBrand.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
    }
}
