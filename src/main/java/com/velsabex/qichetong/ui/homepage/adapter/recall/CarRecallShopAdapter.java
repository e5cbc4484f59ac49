/*
 * Binds a shop row for the car recall screen. The shop picture, loaded from its URL, sits on the
 * left, with name, address and distance stacked to its right and a navigation button (icon above
 * text) at the right edge. Each text view is placed with RelativeLayout rules that point at views
 * laid out before it, so the ids used as anchors must exist in the item layout.
 */
package com.velsabex.qichetong.ui.homepage.adapter.recall;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarRecallShopAdapter extends BaseQuickAdapter<ShopBean> {

    private Context context;

    public CarRecallShopAdapter(List<ShopBean> data) {
        super(R.layout.item_car_recall_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopBean shopBean) {
        RelativeLayout shopRootView = baseViewHolder.getView(R.id.shop_root_view);
        ViewSizeUtil.configViewInLinearLayout(shopRootView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                null, new int[]{30, 30, 50, 30});
        // A white background with a bottom line is reapplied on each bind, separating the rows.
        shopRootView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_ffffff_line_e9e9e9_only_bottom));

        ImageView shopPic = baseViewHolder.getView(R.id.shop_pic);
        ViewSizeUtil.configViewInRelativeLayout(shopPic, 130, 130, new int[]{0, 0, 40, 0}, null,
                new int[]{RelativeLayout.CENTER_VERTICAL});
        ImageLoaderUtils.displayImage(shopBean.getShopPicUrl(), shopPic);

        TextView shopName = baseViewHolder.getView(R.id.shop_name);
        shopName.setText(shopBean.getShopName());
        ViewSizeUtil.configViewInRelativeLayout(shopName, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                34, R.color.color_ff4c4c4c,
                new int[]{RelativeLayout.RIGHT_OF}, new int[]{R.id.shop_pic});

        TextView shopAddress = baseViewHolder.getView(R.id.shop_address);
        // Placed right of the picture and below the name, with vertical margins that space it from
        // the name above and the distance below.
        ViewSizeUtil.configViewInRelativeLayout(shopAddress, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 16, 0, 30}, null, 24, R.color.color_ff525252,
                new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.shop_pic, R.id.shop_name});
        shopAddress.setText(shopBean.getShopAddress());
        // Allows wrapping so long addresses are shown in full.
        shopAddress.setSingleLine(false);

        TextView shopDistance = baseViewHolder.getView(R.id.shop_distance);
        // Chained below the address, so the name, address and distance form one column beside the
        // picture.
        ViewSizeUtil.configViewInRelativeLayout(shopDistance, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                24, R.color.color_ff525252,
                new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.shop_pic, R.id.shop_address});
        // The raw distance is passed to dddiv with a divisor of 1000 and shown with a km suffix.
        shopDistance.setText(MyToolsUtil.dddiv(shopBean.getDistance(), 1000d) + "km");

        HavePicTextView navigationBtn = baseViewHolder.getView(R.id.navigation_btn);
        // Anchored to the parent's right edge and centred vertically, independent of the text
        // column.
        ViewSizeUtil.configViewInRelativeLayout(navigationBtn, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
        // Places the icon above the text and sets the icon size, the text size and a grey text
        // colour.
        navigationBtn.setView(HavePicTextView.PicType.Top, 50, 50, 22, R.color.color_a9a9a9);
        navigationBtn.setText("到这去");
        navigationBtn.setImageResource(R.drawable.navigation_icon);
    }
}
