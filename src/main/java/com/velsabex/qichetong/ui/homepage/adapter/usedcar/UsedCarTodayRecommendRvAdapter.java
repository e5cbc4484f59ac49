/*
 * Binds UsedCarBean items into cards in a recycler list of today's recommended used cars. convert
 * fetches the card, picture, title, date, price, bottom bar and deposit views. It reapplies fixed
 * sizes, margins, text sizes, colors and bold styling through ScreenSizeUtil, ViewSizeUtil and
 * TextUtils on each bind, then writes the texts and loads the picture through ImageLoaderUtils.
 * Because all of this runs on every bind, the sizes and texts in a recycled holder come from the
 * current item.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class UsedCarTodayRecommendRvAdapter extends BaseQuickAdapter<UsedCarBean> {

    public UsedCarTodayRecommendRvAdapter(List<UsedCarBean> data) {
        super(R.layout.item_used_car_today_recommend_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarBean item) {
        CardView cvRoot = helper.getView(R.id.cv_item_today_recommend);
        ImageView iv = helper.getView(R.id.iv_item_today_recommend);
        TextView tvTitle = helper.getView(R.id.tv_item_today_recommend_title);
        TextView tvDate = helper.getView(R.id.tv_item_today_date);
        TextView tvPrice = helper.getView(R.id.tv_item_today_price);
        LinearLayout llBottom = helper.getView(R.id.ll_item_today_bottom);
        TextView tvDingJin = helper.getView(R.id.tv_item_today_dingjin);

        ScreenSizeUtil.configView(cvRoot,mContext,260,170,new int[]{30,30,30,30},null);
        ViewSizeUtil.configViewInLinearLayout(tvTitle,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,30,0},null,30,R.color.color_ff333333);
        TextUtils.textBold(tvTitle);
        ScreenSizeUtil.configView(tvDate,mContext,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,15,30,0},null,20,R.color.color_666666);
        ScreenSizeUtil.configView(tvPrice,mContext,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, null,null,30,R.color.color_FF6600);
        TextUtils.textBold(tvPrice);
        ScreenSizeUtil.configView(llBottom,mContext,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,15,30,20},null);
        // The deposit badge gets a fixed height of 46 and the rule ALIGN_PARENT_LEFT with the
        // value RelativeLayout.TRUE.
        ScreenSizeUtil.configView(tvDingJin,mContext,ViewGroup.LayoutParams.WRAP_CONTENT,46, new int[]{0,0,0,0},new int[]{16,0,16,0}, new int[]{RelativeLayout.ALIGN_PARENT_LEFT},
                new int[]{RelativeLayout.TRUE},20,R.color.white);

        TextUtils.textBold(tvDingJin);

        tvTitle.setText(item.getTitle());
        // Date and mileage are joined with a slash, so a distance of "6" ends the line with
        // "/6万公里".
        tvDate.setText(item.getDate() + "/" + item.getDistance() + "万公里");
        tvPrice.setText(item.getPrice() + "万");
        // A non-empty deposit is floored to whole yuan, so "2000.5" shows as "订金:2000元". An empty
        // string clears the text rather than hiding the badge, which also wipes a value left over
        // in a recycled row.
        if(!item.getDingJin().equals("")){
            tvDingJin.setText("订金:" + (int)Math.floor(Double.parseDouble(item.getDingJin())) + "元");
        } else {
            tvDingJin.setText("");
        }

        // Layout rules are set after the texts: the title may wrap to at most two lines, and the
        // title, price and date all go back to NO_GRAVITY.
        tvTitle.setGravity(Gravity.NO_GRAVITY);
        tvTitle.setSingleLine(false);
        tvTitle.setMaxLines(2);

        tvPrice.setGravity(Gravity.NO_GRAVITY);
        tvDate.setGravity(Gravity.NO_GRAVITY);

        ImageLoaderUtils.displayImage(item.getImgUrl(),iv);
    }
}
