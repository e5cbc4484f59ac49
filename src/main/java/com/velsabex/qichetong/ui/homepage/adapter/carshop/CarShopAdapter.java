/*
 * Binds one ShopBean into each row of the car-dealer list, using the item_car_shop layout. convert
 * first sizes a view through ViewSizeUtil and then fills it from the bean, working down the row:
 * picture with business hours, type and name, score line, address and distance, then tags. The
 * adapter holds no fields of its own, and every call sets each view's size, text and visibility
 * again, so a reused row shows nothing from its previous shop.
 */
package com.velsabex.qichetong.ui.homepage.adapter.carshop;

import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopTagBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Decribe: 描述:  车商列表 item
 */
public class CarShopAdapter extends BaseQuickAdapter<ShopBean> {

    public CarShopAdapter(List<ShopBean> data) {
        super(R.layout.item_car_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopBean bean) {

        //根布局
        LinearLayout rootView = (LinearLayout) helper.getView(R.id.ll_item_car_shop_bg);
        // Only the row at layout position 0 gets 16 in the second margin slot, so the extra gap
        // appears above the first card alone; every row gets 20 in the last slot.
        int[] rootView_margin = { 0, helper.getLayoutPosition() == 0 ? 16 : 0, 0, 20};
        ViewSizeUtil.configViewInLinearLayout(rootView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, rootView_margin, null);


        //图片布局
        RelativeLayout shopPicView = (RelativeLayout) helper.getView(R.id.rl_item_car_shop_pic);
        int[] shopPicView_margin = { 30, 20, 14, 20};
        // Fixed 170 by 170 box; the picture inside is set to MATCH_PARENT and centred, so it takes
        // the box's size.
        ViewSizeUtil.configViewInLinearLayout(shopPicView, 170, 170, shopPicView_margin, null);


        //车商图片
        ImageView shopPic = (ImageView) helper.getView(R.id.iv_item_car_shop_pic);
        ViewSizeUtil.configViewInRelativeLayout(shopPic, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, new int[] {RelativeLayout.CENTER_IN_PARENT});

        ImageLoaderUtils.displayRoundImage(bean.getShopPicUrl(), shopPic, 20);

        //营业时间内容
        TextView workTime = (TextView) helper.getView(R.id.tv_item_car_shop_work_time);
        int[] workTime_padding = { 0, 3, 0, 3};
        ViewSizeUtil.configViewInRelativeLayout(workTime, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[] {0, 0, 0, 0}, workTime_padding, 20, R.color.color_FFFFFF, new int[] {RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM});
        // Start and end are joined with " - ", so 09:00 and 18:00 give "09:00 - 18:00"; the
        // getters' values are concatenated as they come, with no formatting here.
        workTime.setText(bean.getBusinessHoursStart() + " - " + bean.getBusinessHoursEnd());
        workTime.setBackgroundResource(R.drawable.tab_99000000_banyuan_all_10dp);
        workTime.setGravity(Gravity.CENTER_HORIZONTAL);


        //标题布局
        LinearLayout titleContentView = (LinearLayout) helper.getView(R.id.ll_item_car_shop_content);
        int[] titleContentView_margin = { 0, 16, 28, 16};
        // Width 0 with weight 1f lets this column take whatever horizontal space the 170-wide
        // picture box and its margins leave.
        ViewSizeUtil.configViewInLinearLayout(titleContentView, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, titleContentView_margin, null);

        //车商类型
        TextView shopType = (TextView) helper.getView(R.id.tv_item_car_shop_type);
        int[] shopType_margin = { 0 , 0 , 12, 0};
        int[] shopType_padding = { 12 , 4 , 12, 4};
        ViewSizeUtil.configViewInLinearLayout(shopType, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, shopType_margin, shopType_padding, 24, R.color.color_FFFFFF);
        TextUtils.textBold(shopType);

        shopType.setText(bean.getShopTypeStr());


        //车商名称
        TextView shopName = (TextView) helper.getView(R.id.tv_item_car_shop_name);
        ViewSizeUtil.configViewInLinearLayout(shopName, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[] {0, 0, 0, 0}, null, 30, R.color.color_ff333333);
        TextUtils.textBold(shopName);

        shopName.setText(bean.getShopName());


        //车商评分及好评率
        HavePicTextView shopScore = (HavePicTextView) helper.getView(R.id.hptv_item_car_shop_score);
        int[] shopScore_margin = { 0 , 10, 0, 10};
        ViewSizeUtil.configViewInLinearLayout(shopScore, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, shopScore_margin, null);
        shopScore.setMarginSize(8);
        shopScore.setView(HavePicTextView.PicType.Left, 26, 26, 20, R.color.color_ff999999);
        shopScore.setImageResource(R.drawable.icon_car_shop_orange_star);

        // Score and rate are turned into text by concatenation and then joined with "  |  " into
        // one line, so a single span call can style just the score part.
        String shopStar = bean.getShopScore() + "分";   //车商评分
        String shopPraise = bean.getPositiveRate() + "%奔驰车主好评";  //好评率
        String shopContent = shopStar + "  |  " + shopPraise;
        // Each array holds one value, so there is one styled range for each. With score 4.8,
        // shopStar is "4.8分" of length 4: the size-30 range gets indexes 0 and 3 and stops before
        // "分", while the colour range gets 0 and 4 and covers the score with its unit. No index
        // after shopStar is passed, so the rate text gets neither style.
        Spanned shopSpanned = MyStringUtil.getDifferentSizeAndColorString(shopContent,
                new int[]{30},
                new int[]{0},
                new int[]{shopStar.length() - 1},
                new int[]{R.color.color_FF6600},
                new int[]{0},
                new int[]{shopStar.length()});
        shopScore.setText(shopSpanned);


        //车商地址
        TextView shopAddress = (TextView) helper.getView(R.id.tv_item_car_shop_address);
        ViewSizeUtil.configViewInLinearLayout(shopAddress, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, new int[] {0, 0, 12, 0}, null, 20, R.color.color_ff999999);
        shopAddress.setText(bean.getShopAddress());
        // Multi-line is allowed so a long address can wrap inside its weighted width instead of
        // being cut to one line.
        shopAddress.setSingleLine(false);


        //车商距离
        TextView shopDistance = (TextView) helper.getView(R.id.tv_item_car_shop_distance);
        ViewSizeUtil.configViewInLinearLayout(shopDistance, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[] {0, 0, 0, 0}, null, 20, R.color.color_ff999999);
        double distance = MyToolsUtil.dddiv(bean.getDistance(), 1000.0);
        // The divided value is appended in Java's default double-to-string form, so no rounding or
        // fixed decimals are applied here.
        shopDistance.setText("距离：" + distance + "km");


        //车商标签
        LabelsView shopTag = (LabelsView) helper.getView(R.id.labels_item_car_shop);
        int[] shopTag_margin = { 0 , 12, 0, 0};
        ViewSizeUtil.configViewInLinearLayout(shopTag, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, shopTag_margin, null);
        shopTag.setLabelTextSize(ViewSizeUtil.uiWidthCalculate(20));
        shopTag.setLabelTextPadding(ViewSizeUtil.uiWidthCalculate(20), ViewSizeUtil.uiWidthCalculate(4), ViewSizeUtil.uiWidthCalculate(20), ViewSizeUtil.uiWidthCalculate(4));
        shopTag.setLineMargin(ViewSizeUtil.uiWidthCalculate(12));
        shopTag.setWordMargin(ViewSizeUtil.uiWidthCalculate(12));

        ArrayList<String> listNameArrTags=new ArrayList<>();

        // A null tag list is treated like an empty one; otherwise each tag's dictValue is copied
        // in list order, duplicates included.
        List<ShopTagBean> shopTagList = bean.getShopTagList();
        if(shopTagList != null) {
            for (int i = 0; i < shopTagList.size(); i++) {
                listNameArrTags.add(shopTagList.get(i).getDictValue());
            }
        }

        // Visibility is set in both branches because rows are reused: a row hidden for a shop
        // without tags must be shown again when it is bound to one that has them.
        if(listNameArrTags.size() > 0) {
            shopTag.setLabels(listNameArrTags);
            shopTag.setVisibility(View.VISIBLE);
        } else {
            shopTag.setVisibility(View.GONE);
        }
    }
}
