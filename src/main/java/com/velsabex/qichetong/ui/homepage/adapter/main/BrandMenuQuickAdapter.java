/*
 * Binds each NewBrandBean to one cell of the home_menu_item layout for a BaseQuickAdapter list.
 * The base class calls convert once for every bound position; convert sizes the root, a logo
 * image, an optional badge image and a name label, then fills them from the bean. The only state
 * is the adapter's data list. Views are reused between positions, so every view that convert
 * touches has to be set again on each call.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class BrandMenuQuickAdapter extends BaseQuickAdapter<NewBrandBean> {

    public BrandMenuQuickAdapter(List<NewBrandBean> data) {
        super(R.layout.home_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewBrandBean item) {
        ViewSizeUtil.configViewInLinearLayout(
                (LinearLayout) helper.getView(R.id.root_view),
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        // The logo is sized to 66 by 66 with the array {0, 20, 0, 20}, pinned to the parent's top
        // and centred horizontally, then loaded from the bean's logo URL.
        ImageView icon = (ImageView) helper.getView(R.id.pic);
        ViewSizeUtil.configViewInRelativeLayout(
                icon, 66, 66,
                new int[]{0, 20, 0, 20}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL});
        ImageLoaderUtils.displayImage(item.getLogo(), icon);
        ImageView activity_pic = (ImageView) helper.getView(R.id.activity_pic);
        ViewSizeUtil.configViewInRelativeLayout(
                activity_pic, 66, 30,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT});
        // A resource id of 0 means the brand has no badge. Both branches set the visibility
        // because a reused holder may still show the badge of an earlier brand.
        if(item.getActivityScr() != 0){
            activity_pic.setVisibility(View.VISIBLE);
            activity_pic.setImageResource(item.getActivityScr());
        }else{
            activity_pic.setVisibility(View.GONE);
        }
        TextView name = (TextView) helper.getView(R.id.text);
        // The label keeps its text size (24) and colour resource here and is filled with the brand
        // name on the next line.
        ViewSizeUtil.configViewInLinearLayout(
                name,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                null, new int[]{0, 0, 0, 20},
                24, R.color.color_373643);
        name.setText(item.getBrandName());
    }

}
