/*
 * Binds one promotion record to a list row. Each convert call sizes the row's views through
 * ViewSizeUtil and fills in the title, quantity, spec, order amount, order time and reward from
 * the bean. Two string codes then choose the settlement badge and the refund visuals. The adapter
 * keeps no state besides BaseQuickAdapter's data and context, and every bind sets each view's text
 * and visibility again, so a recycled row shows only the current item. Tapping the reward's info
 * icon builds a popup explaining that refunds take back the commission.
 */
package com.velsabex.qichetong.ui.mine.adapter.achievement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.achievement.AchievementTuiGuangBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.vip.view.VipTitleContentPop;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class AchievementTuiGuangAdapter extends BaseQuickAdapter<AchievementTuiGuangBean> {
    public AchievementTuiGuangAdapter(List<AchievementTuiGuangBean> data) {
        super(R.layout.item_achievement_tuiguang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementTuiGuangBean item) {
        //线性布局
        LinearLayout ll_item = helper.getView(R.id.ll_item_achievement_tuiguang_bg);
        int[] margin = new int[4];
        margin[0] = 0;
        // Only the row at layout position 0 gets a top margin of 20, so position 0 gives 20 and
        // position 3 gives 0, while every row gets 8 below it to separate the cards.
        margin[1] = helper.getLayoutPosition() == 0 ? 20:0;
        margin[2] = 0;
        margin[3] = 8;
        ViewSizeUtil.configViewInLinearLayout(ll_item,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,margin,null);

        LinearLayout ll_top = helper.getView(R.id.ll_item_achievement_tuiguang_top);
        int[] padding = new int[4];
        padding[0] = 28;
        padding[1] = 28;
        padding[2] = 28;
        padding[3] = 28;
        // The single rule pins the header block to the top of its RelativeLayout parent, and 28 is
        // passed in the padding slot for all four sides.
        int[] rules = new int[1];
        rules[0] = RelativeLayout.ALIGN_PARENT_TOP;
        ViewSizeUtil.configViewInRelativeLayout(ll_top,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null, padding, rules);

        TextView tv_title = helper.getView(R.id.tv_item_achievement_tuiguang_title);
        // Zero width plus the extra 1 argument lets the title take the row's leftover width, which
        // keeps the status badge at the right end.
        ViewSizeUtil.configViewInLinearLayout(tv_title, 0,ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0,0,10,0}, null,30, R.color.color_ff484848);
        tv_title.setText(item.getTitle());
        TextUtils.textBold(tv_title);

        TextView tv_status = helper.getView(R.id.tv_item_achievement_tuiguang_status);
        // The colour given here is only a default, because the switch below sets the text colour
        // again for each visible code.
        ViewSizeUtil.configViewInLinearLayout(tv_status, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,38,0}, new int[]{16,6,16,6}, 24, R.color.color_FD684F);
        // Only "0" (pending, orange) and "1" (settled, blue) show the badge, and any other code
        // hides it. Every branch sets visibility, so a reused view never keeps an earlier badge.
        switch (item.getcSettleStatus()){
            case "0":
                tv_status.setBackgroundResource(R.drawable.tab_fd684f_4dp);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_FD684F));
                tv_status.setText("待结算");
                tv_status.setVisibility(View.VISIBLE);
                break;
            case "1":
                tv_status.setBackgroundResource(R.drawable.tab_3582f0_4dp);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_3582F0));
                tv_status.setText("已结算");
                tv_status.setVisibility(View.VISIBLE);
                break;
            default:
                tv_status.setVisibility(View.GONE);
                break;
        }

        TextView tv_num = helper.getView(R.id.tv_item_achievement_tuiguang_num);
        ViewSizeUtil.configViewInLinearLayout(tv_num, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,0}, null, 24, R.color.color_ff999999);
        // The count is appended after the letter X, so a quantity of 2 shows as "X2".
        tv_num.setText("数量:　X" + item.getNum());

        TextView tv_guige = helper.getView(R.id.tv_item_achievement_tuiguang_guige);
        // The spec text fills the width left beside the order amount on the same line.
        ViewSizeUtil.configViewInLinearLayout(tv_guige,0,ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0,20,20,20}, null, 24, R.color.color_ff999999);
        tv_guige.setText("已选规格:　" + item.getGuiGe());

        TextView tv_dingdan_price = helper.getView(R.id.tv_item_achievement_tuiguang_dingdan_price);
        ViewSizeUtil.configViewInLinearLayout(tv_dingdan_price,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,20,0,20}, null, 24, R.color.color_ff484848);
        tv_dingdan_price.setText("订单金额:　¥" + item.getDingDanPrice());

        TextView tv_dingdan_date = helper.getView(R.id.tv_item_achievement_tuiguang_dingdan_date);
        ViewSizeUtil.configViewInLinearLayout(tv_dingdan_date,0,ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0,0,20,0}, null, 24, R.color.color_ff999999);
        tv_dingdan_date.setText("订单时间:　" + item.getDingDanDate());

        HavePicTextView hptv_price = helper.getView(R.id.hptv_item_achievement_tuiguang_jiangli_price);
        ViewSizeUtil.configViewInLinearLayout(hptv_price,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,0}, null);
        hptv_price.setMarginSize(5);
        hptv_price.setView(HavePicTextView.PicType.Left, 24,24,24,R.color.color_FD6B4F);
        hptv_price.setImageResource(R.drawable.icon_gray_tanhao_oval_all);
        hptv_price.setText(MyStringUtil.changeColorInDifferentPos("奖励:　¥"+ item.getJiangLiPrice(), R.color.color_ff484848, new int[]{0}, new int[]{3}));
        // A new listener replaces the old one on each bind, and the icon it sits on is visible
        // only when cStatus is "3".
        hptv_price.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets a title, the refund deduction text and a confirm label, and it is
                // built with the adapter's context.
                VipTitleContentPop pop = new VipTitleContentPop(mContext, "说明", "客户申请退款后，该笔订单产生的佣金奖励将被扣除。（即生成负的推广记录用于抵消下单产生的佣金）", "我知道了");
                // Reports the click to Sensors Data auto-tracking after the popup is built.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView iv_tuikuan = helper.getView(R.id.iv_item_achievement_tuiguang_tuikuan);
        // The refund badge is a fixed 172 by 162 and pinned to the right edge of its
        // RelativeLayout parent.
        ViewSizeUtil.configViewInRelativeLayout(iv_tuikuan, 172,162,new int[]{0,0,0,0},null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        // A null or empty cStatus and "2" hide both the refund badge and the price info icon,
        // while "3" shows both. Any other value also hides both, so a recycled row never keeps
        // a stale badge or icon.
        if(MyStringUtil.isEmpty(item.getcStatus())){
            iv_tuikuan.setVisibility(View.GONE);
            hptv_price.getImageView().setVisibility(View.GONE);
        }else{
            if(item.getcStatus().equals("2")){
                iv_tuikuan.setVisibility(View.GONE);
                hptv_price.getImageView().setVisibility(View.GONE);
            }else if(item.getcStatus().equals("3")){
                iv_tuikuan.setVisibility(View.VISIBLE);
                hptv_price.getImageView().setVisibility(View.VISIBLE);
            }else{
                iv_tuikuan.setVisibility(View.GONE);
                hptv_price.getImageView().setVisibility(View.GONE);
            }
        }
    }
}
