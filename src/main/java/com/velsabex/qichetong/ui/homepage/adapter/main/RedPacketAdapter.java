/*
 * Fills each red packet coupon row from a RedPacketCouponBean. A row shows an amount with a fixed
 * currency symbol, a two-line name-and-count label, and a description. convert sizes every view
 * through ScreenSizeUtil before setting its text and spacing. The coupon's money type decides
 * whether the amount part shows at all.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.RedPacketCouponBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class RedPacketAdapter extends BaseQuickAdapter<RedPacketCouponBean> {

    public RedPacketAdapter(List<RedPacketCouponBean> data) {
        super(R.layout.red_packet_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketCouponBean item) {
        LinearLayout coupon_root_view = helper.getView(R.id.coupon_item_root_layout);
        ScreenSizeUtil.configView(coupon_root_view, mContext, 540, 140, new int[]{0, 10, 0, 10}, null);

        LinearLayout money_layout = helper.getView(R.id.coupon_money_layout);
        ScreenSizeUtil.configView(money_layout, mContext, false, 165, null, null);
        TextView moneySymbol = helper.getView(R.id.coupon_money_pic);
        ScreenSizeUtil.configViewAuto(moneySymbol, mContext, null, null, 30, R.color.color_e2152c);
        // The symbol is a fixed character rather than a value from the item, so every coupon shows
        // the same currency.
        moneySymbol.setText("\u00a5");
        ScreenSizeUtil.setViewLetterSpacing(moneySymbol, 0.05f);
        TextView moneyMoney = helper.getView(R.id.coupon_money);
        ScreenSizeUtil.configViewAuto(moneyMoney, mContext, null, null, 45, R.color.color_e2152c);
        moneyMoney.setText(item.getMoney());
        ScreenSizeUtil.setViewLetterSpacing(moneyMoney, 0.05f);
        /* 类型为2时隐藏金额，其余类型显示 */
        switch (item.getCouponMoneyType()) {
            // Both branches set the symbol and the amount together, so a recycled row never keeps
            // them hidden from an earlier type 2 coupon. A null type throws NullPointerException,
            // as any switch on a String does.
            case "2":
                moneySymbol.setVisibility(View.GONE);
                moneyMoney.setVisibility(View.GONE);
                break;
            case "1":
            default:
                moneySymbol.setVisibility(View.VISIBLE);
                moneyMoney.setVisibility(View.VISIBLE);
                break;
        }

        TextView couponName = helper.getView(R.id.coupon_name_and_num);
        ScreenSizeUtil.configView(couponName, mContext, null, new int[]{15, 0, 15, 0}, 26, R.color.bg_color_000000);
        // String concatenation turns a null name or num into the text null. A name of Oil with num
        // 3 shows as Oil3 followed by 张, with no space between.
        couponName.setText(item.getName() + item.getNum() + "张");
        couponName.setSingleLine(false);
        // setSingleLine(false) comes first so the label can wrap, and setLines(2) then holds it at
        // exactly two lines tall whatever the name length.
        couponName.setLines(2);
        ScreenSizeUtil.setViewLetterSpacing(couponName, 0.05f);
        couponName.setGravity(Gravity.LEFT);

        TextView couponDesc = helper.getView(R.id.coupon_desc);
        ScreenSizeUtil.configView(couponDesc, mContext, null, new int[]{20, 0, 20, 0}, 18, R.color.color_6d6d6d);
        couponDesc.setText(item.getDesc());
        ScreenSizeUtil.setViewLetterSpacing(couponDesc, 0.05f);
        couponDesc.setGravity(Gravity.LEFT);
    }
}
