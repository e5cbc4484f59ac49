/*
 * Binds each ShopBean into a shop choice row for a dialog: the name, a multi-line address, and a
 * red check icon that reflects isChoose(). Sizing calls use the Context passed to the constructor.
 * Drawable lookups use the base class's mContext.
 */
package com.velsabex.qichetong.ui.homepage.adapter.servicescooter;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * 门店选择弹窗的适配器
 */

public class ShopDialogQuickAdapter extends BaseQuickAdapter<ShopBean> {
    /**
     * The Context passed in by the caller, used for every ScreenSizeUtil call in convert.
     */
    private Context context;
    public ShopDialogQuickAdapter(Context context,List<ShopBean> data) {
        super(R.layout.shop_dialog_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        RelativeLayout root_view = helper.getView(R.id.shop_root_view);
        ScreenSizeUtil.configView(root_view,context,
                new int[]{0,10,0,10},new int[]{0,15,0,15});
        root_view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_ffffff_line_d4d4d4_round));
        // Raises the bordered card by 5 pixels so it casts a shadow; View.setElevation exists only
        // from API level 21.
        root_view.setElevation(5f);

        TextView shop_name = helper.getView(R.id.shop_name);
        ScreenSizeUtil.configView(shop_name,context,null,new int[]{27,0,0,0},
                32,R.color.text_color_4D4D4D);
        shop_name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        shop_name.setText(item.getShopName());

        TextView shop_address = helper.getView(R.id.shop_address);
        ScreenSizeUtil.configViewAuto(shop_address,context,
                null,new int[]{27,10,30,0},
                24,R.color.text_color_4D4D4D);
        shop_address.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setViewLetterSpacing(shop_address,0.1f);
        // Single-line mode is turned off so long addresses wrap under the name instead of being
        // cut.
        shop_address.setSingleLine(false);
        shop_address.setText(item.getShopAddress());

        ImageView shop_choose = helper.getView(R.id.shop_choose);
        ScreenSizeUtil.configView(shop_choose,context,
                40,40,new int[]{640,0,0,0},null,RelativeLayout.CENTER_VERTICAL);
        // The icon is chosen from isChoose() on each bind; this adapter never changes that flag.
        shop_choose.setImageResource(item.isChoose()? R.drawable.icon_checked_red : R.drawable.icon_uncheck_red);
    }
}
