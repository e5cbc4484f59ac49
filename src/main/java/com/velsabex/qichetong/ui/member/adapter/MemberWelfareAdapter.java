/*
 * Shows one row per ServicePackageCouponTypeBean: an icon chosen from the coupon's item code, the
 * coupon name, its rule text, a fixed button image and a separator line. convert sizes each view
 * through ViewSizeUtil before filling it. getPic turns the item code into a drawable, falling back
 * to the app logo for any code it does not list. The separator is hidden on the last row so the
 * list ends without a line.
 */
package com.velsabex.qichetong.ui.member.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageCouponTypeBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MemberWelfareAdapter extends BaseQuickAdapter<ServicePackageCouponTypeBean> {


    public MemberWelfareAdapter(List<ServicePackageCouponTypeBean> data) {
        super(R.layout.item_member_welfare, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServicePackageCouponTypeBean item) {

        //根布局-----------------------------------------------
        LinearLayout rootView = helper.getView(R.id.root_view);
        int[] rootViewPadding = new int[]{55,40,55,0};
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, rootViewPadding, null);
        // CENTER_VERTICAL lines up the icon, the text block and the button along the row's
        // vertical middle.
        rootView.setGravity(Gravity.CENTER_VERTICAL);
        //图标------------------------------------------------
        ImageView picView = helper.getView(R.id.pic_view);
        ViewSizeUtil.configViewInLinearLayout(picView,77,77,new int[]{9,0,31,0},null);

        // The icon comes from the coupon's item code. A code outside getPic's cases shows
        // icon_app_logo.
        picView.setImageResource(getPic(item.getcItemNo()));
        //名称-------------------------------------------------
        TextView nameView = helper.getView(R.id.name_view);
        ViewSizeUtil.configViewInLinearLayout(nameView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 34, R.color.color_000000);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        nameView.setText(""+item.getCouponName());
        TextUtils.textBold(nameView);
        //描述-------------------------------------------------
        TextView descView = helper.getView(R.id.desc_view);
        ViewSizeUtil.configViewInLinearLayout(descView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 20, R.color.color_000000);
        // Turning single-line mode off lets a long rule text wrap over several lines.
        descView.setSingleLine(false);
        descView.setText(""+item.getRule());
        //按钮-------------------------------------------------
        ImageView btnView = helper.getView(R.id.btn_view);
        ViewSizeUtil.configViewInLinearLayout(btnView,108,50,new int[]{27,0,0,0},null);
        btnView.setImageResource(R.drawable.to_used_icon);

        //线
        ImageView lineView = helper.getView(R.id.line_view);
        ViewSizeUtil.configViewInLinearLayout(lineView,ViewGroup.LayoutParams.MATCH_PARENT,2,new int[]{0,30,0,0},null);
        // Only the last position, for example 4 in a list of 5, hides the line. INVISIBLE keeps
        // the line's space, so that row is as tall as the rest. Both branches set visibility
        // because recycled holders keep their last state.
        if(helper.getLayoutPosition()==getData().size()-1){
            lineView.setVisibility(View.INVISIBLE);
        }else{
            lineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps an item code to its coupon drawable through a string switch, returning icon_app_logo
     * when no case matches. The argument must not be null, since a Java switch on a null String
     * throws NullPointerException.
     */
    private int getPic(String coupon){
        switch (coupon){
            case "FW004":
                return R.drawable.coupon_icon_fw004;
            case "BY033":
                return R.drawable.coupon_icon_by033;
            case "FW015":
                return R.drawable.coupon_icon_fw015;
            case "BY012":
                return R.drawable.coupon_icon_by012;
            case "FW013":
                return R.drawable.coupon_icon_fw013;
            case "BY001":
                return R.drawable.coupon_icon_by001;
            case "BY032":
                return R.drawable.coupon_icon_by032;
            case "FW005":
                return R.drawable.coupon_icon_fw005;
            case "FW014":
                return R.drawable.coupon_icon_fw014;
        }
        return R.drawable.icon_app_logo;
    }

}
