/*
 * Binds chosen extra services into item_scooter_car_service_choosed rows. Each row has a name with
 * a help icon that opens an explanatory popup, and a price with a checked or unchecked square. The
 * day count held by the adapter feeds the price only for items whose type is 1. setDay replaces
 * that count and rebinds every row, so those prices follow a new rental length.
 */
package com.velsabex.qichetong.ui.homepage.adapter.servicescooter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarServiceBean;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyPopupWindow;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * @describe 已经选中的额外服务适配器
 */
public class ScooterCarServiceChooseQuickAdapter extends BaseQuickAdapter<ScooterCarServiceBean> {
    /**
     * The number of rental days, read only when an item's type is 1.
     */
    private double day;
    public ScooterCarServiceChooseQuickAdapter(List<ScooterCarServiceBean> data, double day) {
        super(R.layout.item_scooter_car_service_choosed, data);
        this.day = day;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScooterCarServiceBean item) {
        RelativeLayout root_view = helper.getView(R.id.root_view);
        root_view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_ffffff_line_f4f4f4_only_bottom));

        HavePicTextView name_help = helper.getView(R.id.name);
        ScreenSizeUtil.configViewAuto(name_help,mContext,
                new int[]{0,30,0,30},null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        name_help.setView(HavePicTextView.PicType.Right,30,30,30,R.color.text_color_4D4D4D);
        name_help.setText(item.getName());

        HavePicTextView price = helper.getView(R.id.price);
        ScreenSizeUtil.configViewAuto(price,mContext,
                new int[]{0,30,0,30},null,
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        price.setView(HavePicTextView.PicType.Right,30,30,30,R.color.text_color_4D4D4D);
        // The square reflects isChecked() at bind time; nothing in this adapter changes that flag.
        price.setImageResource(item.isChecked()? R.drawable.checked_red_square : R.drawable.checked_gray_square);

        name_help.setImageResource(R.drawable.help_icon);
        name_help.getImageView().setVisibility(View.VISIBLE);
        // A new listener is attached on each bind, so a recycled row opens the popup for the item
        // now bound, not the one it showed before.
        name_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MyPopupWindow(mContext, item.getTitle(), item.getContent(),
                        R.mipmap.icon_failure, "确定",new MyPopupWindow.OnButClickListen() {
                    @Override
                    public void onSubmitClick() {

                    }
                });
            }
        });

        // Type 1 items are priced against the rental length. The three-argument
        // getScooterCarShowPrice receives the unit price, day, and the ddmul result of the two.
        // Every other type shows its price alone.
        if (item.getType() != 1) {
            price.setText(MyStringUtil.getScooterCarShowPrice(item.getPrice()));
        }else {
            price.setText(""+MyStringUtil.getScooterCarShowPrice(item.getPrice(),day, MyToolsUtil.ddmul(item.getPrice(),day).doubleValue()));
        }
    }

    public  double getDay(){
        return day;
    }

    public void setDay(double day){
        this.day = day;
        // notifyDataSetChanged rebinds all rows, which is what makes existing type 1 prices pick
        // up the new day value.
        notifyDataSetChanged();
    }
}
