/*
 * Shows extra services as a compact read-only list using the same item_scooter_car_service_choosed
 * layout. Each row has a dot-marked grey name and a price with its image hidden. Prices follow the
 * same rule as the chosen-services adapter: type 1 items are priced against the day count given at
 * construction. This class has no setter for that count, so showing a new rental length needs a
 * new adapter.
 */
package com.velsabex.qichetong.ui.homepage.adapter.servicescooter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarServiceBean;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * @describe：额外服务框架的适配器
 */
public class ScooterCarServiceQuickAdapter extends BaseQuickAdapter<ScooterCarServiceBean> {
    /**
     * The day count fixed at construction, used only for type 1 prices.
     */
    private double day;
    public ScooterCarServiceQuickAdapter(List<ScooterCarServiceBean> data,double day) {
        super(R.layout.item_scooter_car_service_choosed, data);
        this.day = day;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScooterCarServiceBean item) {
        HavePicTextView name_help = helper.getView(R.id.name);
        ScreenSizeUtil.configViewAuto(name_help,mContext,
                new int[]{10,0,0,15},null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        name_help.setView(HavePicTextView.PicType.Left,5,5,24,R.color.text_color_888888);
        name_help.setText(item.getName());
        name_help.setImageResource(R.drawable.color_888888_point_bg);
        // The layout is shared with the chosen-services list. So the dot is made visible here, and
        // the price image is hidden below, explicitly on each bind.
        name_help.getImageView().setVisibility(View.VISIBLE);

        HavePicTextView price = helper.getView(R.id.price);
        ScreenSizeUtil.configViewAuto(price,mContext,
                new int[]{0,0,0,15},null,
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        price.setView(HavePicTextView.PicType.Right,30,30,24,R.color.text_color_888888);
        price.getImageView().setVisibility(View.GONE);

        // Type 1 items combine the price with day and with the ddmul result of price and day.
        // Every other type shows its plain price.
        if (item.getType() != 1) {
            price.setText(MyStringUtil.getScooterCarShowPrice(item.getPrice()));
        }else {
            price.setText(MyStringUtil.getScooterCarShowPrice(item.getPrice(),day, MyToolsUtil.ddmul(item.getPrice(),day).doubleValue()));
        }
    }
}
