/*
 * Binds coupon rows in a list through BaseMultiItemQuickAdapter. Each CouponBean's item type picks
 * a registered layout, and convert hands the holder and bean to one binding method for that type.
 * The binding methods size views through ViewSizeUtil and ScreenSizeUtil on every bind, then pick
 * texts, colors, drawables and visibility from the bean's string codes. A status of "0" gets the
 * colored look and any other status a gray one. The small lookup methods at the end turn type,
 * status and send-type codes into color, drawable and text values for the food layout.
 */
package com.velsabex.qichetong.ui.mine.adapter.coupon;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.coupon.CouponBean;
import com.velsabex.qichetong.ui.mine.view.coupon.CouponPop;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Holds no state of its own; the data list belongs to the base adapter, and mContext comes from
 * the base class.
 */
public class CouponQuickAdapter extends BaseMultiItemQuickAdapter<CouponBean> {

    /**
     * Item-type keys. convert compares each value with item.getItemType(), and the constructor
     * passes it to addItemType, so every id must differ from the others.
     */
    private final int TYPE_JUHECARD_COUPON = 1; // 聚合卡劵
    private final int TYPE_FOOD_COUPON = 2; // 美食优惠券
    private final int TYPE_SCOOTER_COUPON = 3;// 电动车券
    private final int TYPE_SENDCARTOKEN = 4; // 取送车券

    private final int TYPE_NEW_COUPON = 5; // 新优惠券
    private final int TYPE_NEW_COUPON_ERYUE = 6; // 新二月优惠券

    /**
     * addItemType maps each type key to a layout id; the base adapter inflates the matching layout
     * when it creates a holder for an item of that type.
     */
    public CouponQuickAdapter(List<CouponBean> data) {
        super(data);
        addItemType(TYPE_JUHECARD_COUPON, R.layout.coupon_item);
        addItemType(TYPE_FOOD_COUPON, R.layout.food_coupon_item);
        addItemType(TYPE_SCOOTER_COUPON, R.layout.item_scooter_car_coupon);
        addItemType(TYPE_SENDCARTOKEN, R.layout.item_take_send_car_coupon);
        addItemType(TYPE_NEW_COUPON, R.layout.item_new_coupon);
        addItemType(TYPE_NEW_COUPON_ERYUE, R.layout.item_new_coupon_eryue); // 二月优惠券
    }


    /**
     * Runs for each row the base adapter binds. A type with no case below gets its layout inflated
     * with nothing from the bean bound into it.
     */
    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        switch (item.getItemType()) {
            case TYPE_FOOD_COUPON:
                getFoodTypeView(helper, item);
                break;
            case TYPE_SCOOTER_COUPON:
                getScooterChooseTypeView(helper, item);
                break;
            case TYPE_SENDCARTOKEN:
                getTakeSendCarChooseTypeView(helper, item);
                break;
            case TYPE_NEW_COUPON:
                getNewCouponView(helper, item);
                break;
            case TYPE_NEW_COUPON_ERYUE:
                getNewCouponViewErYue(helper, item); // 二月优惠券
                break;
        }
    }

    // 获取二月优惠券视图
    private void getNewCouponViewErYue(BaseViewHolder helper, CouponBean item) {
        // Rows with an empty status or type are cleared and left unbound, so they show nothing of
        // the coupon the holder held before.
        if (MyStringUtil.isEmpty(item.getStatus()) || MyStringUtil.isEmpty(item.getType())) {
            helper.setText(R.id.tv_item_new_coupon_eryue_content, "");
            ((ImageView) helper.getView(R.id.iv_item_new_coupon_eryue_bg)).setImageDrawable(null);
            return;
        }
        // The background image is given match-parent width and a height of 350 through
        // ViewSizeUtil, and is pinned to the top of the RelativeLayout that also holds the text,
        // so the text is drawn over the image.
        ImageView iv_item_new_coupon_eryue_bg = helper.getView(R.id.iv_item_new_coupon_eryue_bg);
        ViewSizeUtil.configViewInRelativeLayout(iv_item_new_coupon_eryue_bg, ViewGroup.LayoutParams.MATCH_PARENT, 350, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        TextView tv_item_new_coupon_eryue_content = helper.getView(R.id.tv_item_new_coupon_eryue_content);
        ViewSizeUtil.configViewInRelativeLayout(tv_item_new_coupon_eryue_content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 80, 265, 30}, null
                , 15, R.color.color_ff333333, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        // Status picks the background image and the color of the heading span only. Indices 0 to 4
        // cover the four-character "使用须知" heading, while the newline and description keep the
        // view's own color. For example, status "99" gives the gray image with a green heading,
        // "0" the green image with a dark heading, "1" or "2" the gray image with a dark heading,
        // and any other non-empty code the green image with a green heading.
        switch (item.getStatus()) {
            case "99":
                iv_item_new_coupon_eryue_bg.setImageResource(R.mipmap.icon_eryue_huise);
                tv_item_new_coupon_eryue_content.setText(MyStringUtil.changeColorInDifferentPos("使用须知\n" + item.getDesc(), R.color.color_1B8F57, new int[]{0}, new int[]{4}));
                break;
            case "0":
                iv_item_new_coupon_eryue_bg.setImageResource(R.mipmap.icon_eryue_lvse);
                tv_item_new_coupon_eryue_content.setText(MyStringUtil.changeColorInDifferentPos("使用须知\n" + item.getDesc(), R.color.color_ff333333, new int[]{0}, new int[]{4}));
                break;
            case "1":
            case "2":
                iv_item_new_coupon_eryue_bg.setImageResource(R.mipmap.icon_eryue_huise);
                tv_item_new_coupon_eryue_content.setText(MyStringUtil.changeColorInDifferentPos("使用须知\n" + item.getDesc(), R.color.color_ff333333, new int[]{0}, new int[]{4}));
                break;
            default:
                iv_item_new_coupon_eryue_bg.setImageResource(R.mipmap.icon_eryue_lvse);
                tv_item_new_coupon_eryue_content.setText(MyStringUtil.changeColorInDifferentPos("使用须知\n" + item.getDesc(), R.color.color_1B8F57, new int[]{0}, new int[]{4}));// 默认绿色
                break;
        }

        // Multi-line mode is needed so the "\n" after the heading splits the heading from the
        // description. The line spacing is applied after the text is set.
        tv_item_new_coupon_eryue_content.setSingleLine(false);
        ScreenSizeUtil.setViewLineSpacing(tv_item_new_coupon_eryue_content, 4f, 1f);
    }

    // 优惠券
    private void getNewCouponView(BaseViewHolder helper, CouponBean item) {
        // An empty status or type clears the name, money and time texts and hides the status
        // stamp, then returns before any other view is touched.
        if (MyStringUtil.isEmpty(item.getStatus()) || MyStringUtil.isEmpty(item.getType())) {
            helper.setText(R.id.tv_item_coupon_name, "");
            helper.setText(R.id.tv_item_coupon_money, "");
            helper.setText(R.id.tv_item_coupon_time, "");
            helper.getView(R.id.iv_coupon_status).setVisibility(View.GONE);
            return;
        }
        // Only the row at layout position 0 gets 10 of extra top margin. Position 0 yields {0, 10,
        // 0, 10} and position 3 yields {0, 0, 0, 10}, so cards are separated by the bottom margin
        // alone. The value is read at bind time.
        RelativeLayout rl_item_coupon_bg = helper.getView(R.id.rl_item_coupon_bg);
        ViewSizeUtil.configViewInLinearLayout(rl_item_coupon_bg, ViewGroup.LayoutParams.MATCH_PARENT, 220, new int[]{0, helper.getLayoutPosition() == 0 ? 10 : 0, 0, 10}, null);
        LinearLayout ll_item_coupon_bg = helper.getView(R.id.ll_item_coupon_bg);
        ViewSizeUtil.configViewInRelativeLayout(ll_item_coupon_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{20, 0, 20, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        // The "可转赠" badge sits at the parent's top-right corner. Its background is green only for
        // status "0", and its visibility is decided by the isSubgift branch below.
        TextView tv_coupon_zhuanzeng_title = helper.getView(R.id.tv_coupon_zhuanzeng_title);
        ViewSizeUtil.configViewInRelativeLayout(tv_coupon_zhuanzeng_title, 160, 50, new int[]{10, 0, 11, 0}, new int[]{0, 8, 0, 14}, 18, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT}, null);
        tv_coupon_zhuanzeng_title.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_coupon_zhuanzeng_title.setText("可转赠");
        tv_coupon_zhuanzeng_title.setBackgroundResource("0".equals(item.getStatus()) ? R.drawable.icon_kaquan_green_top : R.drawable.icon_kaquan_gray_top);
        TextView tv_item_coupon_name = helper.getView(R.id.tv_item_coupon_name);
        // getIsSubgift, getIsNeedBind, getCouponMoneyType, getInfoSource and getStatus are called
        // with equals or used in a String switch further down, so each must be non-null once the
        // empty check above passes. A String switch on null throws NullPointerException. For "1",
        // the name gets a fixed width of 420 and the gradient background when active. Its top
        // padding is 0 when active and 15 otherwise.
        if (item.getIsSubgift().equals("1")) {
            // 可转赠
            ViewSizeUtil.configViewInLinearLayout(tv_item_coupon_name, 420, ViewGroup.LayoutParams.MATCH_PARENT, null, new int[]{30, "0".equals(item.getStatus()) ? 0 : 15, 30, 0}
                    , 26, "0".equals(item.getStatus()) ? R.color.color_ff484848 : R.color.color_FFCACBCE);
            tv_item_coupon_name.setBackgroundResource("0".equals(item.getStatus()) ? R.drawable.tab_fff5cb_all_jianbian_left_4dp : R.color.transparent);
            tv_coupon_zhuanzeng_title.setVisibility(View.VISIBLE);
        } else {
            // 不可转赠时，内容由内容包裹
            ViewSizeUtil.configViewInLinearLayout(tv_item_coupon_name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{30, 15, 10, 0}, null, 26, "0".equals(item.getStatus()) ? R.color.color_ff484848 : R.color.color_FFCACBCE);
            tv_item_coupon_name.setMaxEms(10);
            tv_item_coupon_name.setEllipsize(TextUtils.TruncateAt.END);
            tv_coupon_zhuanzeng_title.setVisibility(View.GONE);
            tv_item_coupon_name.setBackgroundResource(R.color.transparent);
        }
        tv_item_coupon_name.setText(item.getName()); // 优惠券名称
        com.velsabex.qichetong.utils.ui.TextUtils.textBold(tv_item_coupon_name);
        // Only the background is chosen here. The text and visibility of this tag are set later by
        // the info-source switch and may be hidden again by the subgift check.
        TextView tv_item_coupon_sourcetype = helper.getView(R.id.tv_item_coupon_sourcetype); // 渠道标签
        ViewSizeUtil.configViewInLinearLayout(tv_item_coupon_sourcetype, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 8, 10, 0}, new int[]{7, 5, 7, 5}, 16, R.color.text_color_ffffff);
        if (item.getStatus().equals("0")) {
            tv_item_coupon_sourcetype.setBackgroundResource(R.drawable.tab_ff6a7cf6_all_jianbian_4dp);
        } else {
            tv_item_coupon_sourcetype.setBackgroundResource(R.drawable.tab_ffcacbce_all_4dp);
        }
        TextView tv_item_coupon_type = helper.getView(R.id.tv_item_coupon_type);
        ViewSizeUtil.configViewInLinearLayout(tv_item_coupon_type, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 8, 10, 0}, new int[]{7, 5, 7, 5}, 16, R.color.text_color_ffffff);
        if (item.getStatus().equals("0")) {
            tv_item_coupon_type.setBackgroundResource(R.drawable.tab_ffffa751_all_jianbian_4dp);
        } else {
            tv_item_coupon_type.setBackgroundResource(R.drawable.tab_ffcacbce_all_4dp);
        }
        TextView tv_item_coupon_appointment_type = helper.getView(R.id.tv_item_coupon_appointment_type);
        ViewSizeUtil.configViewInLinearLayout(tv_item_coupon_appointment_type, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 8, 10, 0}, new int[]{10, 4, 10, 4}, 14, "0".equals(item.getStatus()) ? R.color.color_FC7523 : R.color.color_FFFFFF);
        // The appointment tag shows only for a non-gifted coupon with a non-empty service name.
        // Its text color and background follow the active or gray look.
        String serviceSupportTypeName = item.getServiceSupportTypeName();
        if (item.getIsSubgift().equals("1")) {
            tv_item_coupon_appointment_type.setVisibility(View.GONE);
        } else if (MyStringUtil.isEmpty(serviceSupportTypeName)) {
            tv_item_coupon_appointment_type.setVisibility(View.GONE);
        } else {
            if (item.getStatus().equals("0")) {
                tv_item_coupon_appointment_type.setBackgroundResource(R.drawable.tab_fc7523_8dp);
            } else {
                tv_item_coupon_appointment_type.setBackgroundResource(R.drawable.tab_aeaeae_8dp_all);
            }
            tv_item_coupon_appointment_type.setVisibility(View.VISIBLE);
            tv_item_coupon_appointment_type.setText(serviceSupportTypeName);
        }
        // 适用车辆 / 绑定车辆提示
        HavePicTextView hptv_item_coupon_car_num = helper.getView(R.id.hptv_item_coupon_car_num);
        // The car line is laid out with the warning icon on the left. Whether that icon shows
        // depends on the binding rule below.
        ViewSizeUtil.configViewInLinearLayout(hptv_item_coupon_car_num, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 10, 8}, null);
        hptv_item_coupon_car_num.setMarginSize(10);
        hptv_item_coupon_car_num.setView(HavePicTextView.PicType.Left
                , 33, 33, 20, R.color.color_FFD16F);
        hptv_item_coupon_car_num.setImageResource(R.drawable.icon_yellow_tanhao);
        // When binding is required and no car number exists, the warning icon and "绑定车辆后可使用" are
        // shown, in yellow when active and gray otherwise. In every other case the icon is hidden,
        // and the text is "适用于 " plus the car number, or empty when there is none.
        if (item.getIsNeedBind().equals("1")) {
            if (MyStringUtil.isEmpty(item.getCarNumber())) {
                hptv_item_coupon_car_num.getTextView().setTextColor(mContext.getResources().getColor("0".equals(item.getStatus()) ? R.color.color_FFD16F : R.color.color_FFCACBCE));
                hptv_item_coupon_car_num.getImageView().setVisibility(View.VISIBLE);
                hptv_item_coupon_car_num.setText("绑定车辆后可使用");
            } else {
                hptv_item_coupon_car_num.getTextView().setTextColor(mContext.getResources().getColor("0".equals(item.getStatus()) ? R.color.color_FF9495AB : R.color.color_FFCACBCE));
                hptv_item_coupon_car_num.getImageView().setVisibility(View.GONE);
                hptv_item_coupon_car_num.setText(MyStringUtil.isEmpty(item.getCarNumber()) ? "" : "适用于 " + item.getCarNumber());
            }
        } else {
            hptv_item_coupon_car_num.getTextView().setTextColor(mContext.getResources().getColor("0".equals(item.getStatus()) ? R.color.color_FF9495AB : R.color.color_FFCACBCE));
            hptv_item_coupon_car_num.getImageView().setVisibility(View.GONE);
            hptv_item_coupon_car_num.setText(MyStringUtil.isEmpty(item.getCarNumber()) ? "" : "适用于 " + item.getCarNumber());
        }
        TextView tv_item_coupon_time = helper.getView(R.id.tv_item_coupon_time);
        ViewSizeUtil.configViewInLinearLayout(tv_item_coupon_time, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 10, 8}, null, 20, "0".equals(item.getStatus()) ? R.color.color_FF9495AB : R.color.color_FFCACBCE);
        // An empty time gives an empty text rather than a bare "有效期: " label.
        tv_item_coupon_time.setText(MyStringUtil.isEmpty(item.getTime()) ? "" : "有效期: " + item.getTime());
        HavePicTextView hptv_item_coupon_desc_title = helper.getView(R.id.hptv_item_coupon_desc_title);
        ViewSizeUtil.configViewInLinearLayout(hptv_item_coupon_desc_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 0, 36}, null);
        hptv_item_coupon_desc_title.setMarginSize(10);
        // The down-arrow picture sits to the right of "使用须知". This view is the click target that
        // opens the detail pop set up at the end of the method.
        hptv_item_coupon_desc_title.setView(HavePicTextView.PicType.Right
                , 12, 6, 20, "0".equals(item.getStatus()) ? R.color.color_FF9495AB : R.color.color_FFCACBCE);
        hptv_item_coupon_desc_title.setText("使用须知");
        hptv_item_coupon_desc_title.setImageResource(R.drawable.icon_gray_xiala);
        hptv_item_coupon_desc_title.getImageView().setVisibility(View.VISIBLE);
        TextView tv_item_coupon_money = helper.getView(R.id.tv_item_coupon_money); // 金额
        ViewSizeUtil.configViewInLinearLayout(tv_item_coupon_money, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 20}, null, 48, "0".equals(item.getStatus()) ? R.color.color_FFFD6151 : R.color.color_FFCACBCE);
        com.velsabex.qichetong.utils.ui.TextUtils.textBold(tv_item_coupon_money);
        // The unit is appended so the spans can target the last character. If getPoint yields
        // "50", point is "50元" with length 3. Both the size-20 span and the color span then cover
        // index 2 to 3, which is only "元", while the digits keep the view's size 48.
        String point = MyStringUtil.getPoint(item.getPrice(), "0") + "元";
        tv_item_coupon_money.setText(MyStringUtil.getDifferentSizeAndColorString(point
                , new int[]{20}, new int[]{point.length() - 1}, new int[]{point.length()}
                , new int[]{"0".equals(item.getStatus()) ? R.color.color_FFFD6151 : R.color.color_FFCACBCE}, new int[]{point.length() - 1}
                , new int[]{point.length()}));
        // This sets only the first visibility of the amount. The zero-price and money-type checks
        // after the info-source switch can hide it again.
        switch (item.getCouponMoneyType()) {
            case "1":// 显示金额
                tv_item_coupon_money.setVisibility(View.VISIBLE);
                break;
            case "2":// 不显示金额
                tv_item_coupon_money.setVisibility(View.GONE);
                break;
            default:
                tv_item_coupon_money.setVisibility(View.VISIBLE);
                break;
        }

        TextView tv_item_coupon_bt_fang = helper.getView(R.id.tv_item_coupon_bt_fang);
        ViewSizeUtil.configViewInLinearLayout(tv_item_coupon_bt_fang, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 0}, new int[]{20, 10, 20, 10}, 20, R.color.text_color_ffffff);
        if (item.getStatus().equals("0")) {
            tv_item_coupon_bt_fang.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_20dp);
        } else {
            tv_item_coupon_bt_fang.setBackgroundResource(R.drawable.tab_ffcacbce_all_20dp);
        }
        // The round button needs multi-line mode for its "\n" to put "查看" and "券码" on two centered
        // lines.
        TextView tv_item_coupon_bt_yuan = helper.getView(R.id.tv_item_coupon_bt_yuan); // 查看券码
        ViewSizeUtil.configViewInLinearLayout(tv_item_coupon_bt_yuan, 90, 90, new int[]{10, 0, 10, 0}, null, 20, R.color.text_color_ffffff);
        tv_item_coupon_bt_yuan.setSingleLine(false);
        tv_item_coupon_bt_yuan.setText("查看\n券码");
        tv_item_coupon_bt_yuan.setGravity(Gravity.CENTER);
        if (item.getStatus().equals("0")) {
            tv_item_coupon_bt_yuan.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_oval);
        } else {
            tv_item_coupon_bt_yuan.setBackgroundResource(R.drawable.tab_ffcacbce_all_oval);
        }
        // The switch sets which button shows first, and the checks after it override that, so
        // their order matters. Source "1" shows the rectangular button, "2" shows the "EAS" tag
        // with no button, and any other source shows only the round view-code button. For example,
        // source "2" with a price of 0 ends up showing the round button and hiding the amount.
        switch (item.getInfoSource()) {
            case "1":// APP
                tv_item_coupon_sourcetype.setText("APP");
                tv_item_coupon_sourcetype.setVisibility(View.GONE);
                tv_item_coupon_bt_fang.setVisibility(View.VISIBLE);
                tv_item_coupon_bt_yuan.setVisibility(View.GONE);
                break;
            case "2":// EAS
                tv_item_coupon_sourcetype.setText("EAS");
                tv_item_coupon_sourcetype.setVisibility(View.VISIBLE);
                tv_item_coupon_bt_fang.setVisibility(View.GONE);
                tv_item_coupon_bt_yuan.setVisibility(View.GONE);
                break;
            default:// 默认显示查看券码
                tv_item_coupon_sourcetype.setText("");
                tv_item_coupon_sourcetype.setVisibility(View.GONE);
                tv_item_coupon_bt_fang.setVisibility(View.GONE);
                tv_item_coupon_bt_yuan.setVisibility(View.VISIBLE);
                break;
        }
        if (item.getPrice() == 0) {// 如果金额是0元，也去查看券码
            tv_item_coupon_bt_yuan.setVisibility(View.VISIBLE);
            tv_item_coupon_bt_fang.setVisibility(View.GONE);
            tv_item_coupon_money.setVisibility(View.GONE);
        }
        // Money type "2" hides the amount here just as the earlier switch did. It also swaps the
        // rectangular button for the round one, which the switch did not do.
        if (item.getCouponMoneyType().equals("2")) {// 不显示金额
            tv_item_coupon_bt_yuan.setVisibility(View.VISIBLE);
            tv_item_coupon_bt_fang.setVisibility(View.GONE);
            tv_item_coupon_money.setVisibility(View.GONE);
        }
        // A giftable coupon hides the source tag whatever the info-source switch chose.
        if (item.getIsSubgift().equals("1")) {
            tv_item_coupon_sourcetype.setVisibility(View.GONE);
        }
        // 状态标识
        ImageView iv_coupon_status = helper.getView(R.id.iv_coupon_status);
        // The stamp is 116 by 116, anchored to the bottom-right of the card. Statuses "0", "99"
        // and unknown codes hide it, and "1", "2", "3", "4" and "8" each show their own image.
        ViewSizeUtil.configViewInRelativeLayout(iv_coupon_status, 116, 116, new int[]{10, 0, 200, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT}, null);
        switch (item.getStatus()) {
            case "99":
                iv_coupon_status.setVisibility(View.GONE);
                break;
            case "0":
                iv_coupon_status.setVisibility(View.GONE);
                break;
            case "1":
                iv_coupon_status.setVisibility(View.VISIBLE);
                iv_coupon_status.setImageResource(R.mipmap.icon_shiyong);
                break;
            case "2":
                iv_coupon_status.setVisibility(View.VISIBLE);
                iv_coupon_status.setImageResource(R.mipmap.icon_guoqi);
                break;
            case "3":// 已核销
                iv_coupon_status.setVisibility(View.VISIBLE);
                iv_coupon_status.setImageResource(R.mipmap.icon_hexiao);
                break;
            case "4":
                iv_coupon_status.setVisibility(View.VISIBLE);
                iv_coupon_status.setImageResource(R.mipmap.icon_yanqi);
                break;
            case "8":
                iv_coupon_status.setVisibility(View.VISIBLE);
                iv_coupon_status.setImageResource(R.mipmap.icon_zuofei);
                break;
            default:
                iv_coupon_status.setVisibility(View.GONE);
                break;
        }

        // A new listener replaces the old one on each bind, so a recycled holder opens the pop for
        // the bean it now shows. The handler only constructs a CouponPop from the context and this
        // row's bean.
        hptv_item_coupon_desc_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CouponPop(mContext, item);
            }
        });
    }


    /**
     * 美食优惠券
     *
     * @param holder 视图
     * @param item   数据
     */
    private void getFoodTypeView(BaseViewHolder holder, CouponBean item) {
        // An empty status or type returns without touching any view.
        if (MyStringUtil.isEmpty(item.getStatus()) || MyStringUtil.isEmpty(item.getType())) {
            return;
        }
        RelativeLayout rootView = holder.getView(R.id.root_view);
        ScreenSizeUtil.configView(rootView, mContext, new int[]{42, 20, 42, 20}, null);
        // The card color depends only on the send-coupon-type code; see getBgColor.
        rootView.setBackgroundColor(mContext.getResources().getColor(getBgColor(item.getSendCouponType(), item.getStatus())));//背景

        LinearLayout couponLayout = holder.getView(R.id.coupon_layout);
        ScreenSizeUtil.configView(couponLayout, mContext, new int[]{39, 12, 0, 23}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});//优惠券

        TextView couponName = holder.getView(R.id.coupon_name);
        // The name, source tag, heading, amount, unit, button and remark all take their color from
        // getColorId, so one type code gives the card a single accent color.
        ScreenSizeUtil.configViewAuto(couponName, mContext, null, new int[]{0, 12, 0, 0}, 32, getColorId(item.getType(), item.getStatus()));//优惠券名称
        ScreenSizeUtil.textBold(couponName);
        couponName.setText(item.getName());
        ScreenSizeUtil.setViewLetterSpacing(couponName, 0);

        TextView sourceType = holder.getView(R.id.source_type);
        ScreenSizeUtil.configViewAuto(sourceType, mContext, new int[]{10, 10, 0, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT}, new int[]{RelativeLayout.TRUE}, 16, getColorId(item.getType(), item.getStatus()));
        ScreenSizeUtil.setLetterSpacingNull(sourceType);
        ScreenSizeUtil.addButtomLine(sourceType);

        TextView couponDescTitle = holder.getView(R.id.coupon_desc_title);//使用须知
        ScreenSizeUtil.configViewAuto(couponDescTitle, mContext, null, new int[]{0, 15, 0, 0}, 18, getColorId(item.getType(), item.getStatus()));
        ScreenSizeUtil.textBold(couponDescTitle);
        couponDescTitle.setText("使用须知");
        ScreenSizeUtil.setViewLetterSpacing(couponDescTitle, 0.05f);

        TextView couponMoney = holder.getView(R.id.coupon_money);//金额
        ScreenSizeUtil.configViewAuto(couponMoney, mContext, null, new int[]{0, 7, 0, 0}, 80, getColorId(item.getType(), item.getStatus()));
        ScreenSizeUtil.textBold(couponMoney);
        // The amount text holds only the digits, since the unit "元" is a separate view whose
        // visibility follows the same money-type switch.
        String point = "";
        point = MyStringUtil.getPoint(item.getPrice(), "0");
        couponMoney.setText(point + "");
        ScreenSizeUtil.setViewLetterSpacing(couponMoney, 0);

        TextView moneyUnit = holder.getView(R.id.coupon_money_unit);//单位
        ScreenSizeUtil.configViewAuto(moneyUnit, mContext, new int[]{0, 0, 20, 0}, null, 24, getColorId(item.getType(), item.getStatus()));
        ScreenSizeUtil.textBold(moneyUnit);
        moneyUnit.setText("元");

        switch (item.getCouponMoneyType()) {
            case "1":// 显示金额
                couponMoney.setVisibility(View.VISIBLE);
                moneyUnit.setVisibility(View.VISIBLE);
                break;
            case "2":// 不显示金额
                couponMoney.setVisibility(View.GONE);
                moneyUnit.setVisibility(View.GONE);
                break;
            default:
                couponMoney.setVisibility(View.VISIBLE);
                moneyUnit.setVisibility(View.VISIBLE);
                break;
        }

        TextView couponShowBtn = holder.getView(R.id.coupon_show_btn); //查看券码
        ScreenSizeUtil.configViewAuto(couponShowBtn, mContext, new int[]{0, 0, 20, 30}, new int[]{15, 10, 15, 10}, 16, getColorId(item.getType(), item.getStatus()), RelativeLayout.ALIGN_PARENT_RIGHT);
        // The shape background uses a transparent fill color and the same type color as the button
        // text, so the outline matches the card's accent.
        ViewInitUtil.setShapeDrawable(couponShowBtn, R.color.bg_color_00ffffff, 10, getColorId(item.getType(), item.getStatus()), 2);
        ScreenSizeUtil.textBold(couponShowBtn);
        couponShowBtn.setText("查看券码");
        ScreenSizeUtil.setViewLetterSpacing(couponShowBtn, 0.05f);


        // Here only source "2" shows the view-code button, and source "1" or any other code hides
        // it.
        switch (item.getInfoSource()) {
            case "1":// APP
                sourceType.setText("APP");
                couponShowBtn.setVisibility(View.GONE);
                break;
            case "2":// EAS
                sourceType.setText("EAS");
                couponShowBtn.setVisibility(View.VISIBLE);
                break;
            default:
                sourceType.setText("");
                couponShowBtn.setVisibility(View.GONE);
                break;
        }


        TextView couponDesc = holder.getView(R.id.coupon_desc);
        ScreenSizeUtil.configView(couponDesc, mContext, null, new int[]{0, 8, 20, 0}, 16, getDescColorId(item.getStatus()));
        couponDesc.setText(item.getDesc());
        couponDesc.setSingleLine(false);
        // At least three lines are reserved for the description, so a short or empty one does not
        // shrink the card.
        couponDesc.setMinLines(3);
        couponDesc.setGravity(Gravity.LEFT);

        TextView couponTime = holder.getView(R.id.coupon_time);
        ScreenSizeUtil.configView(couponTime, mContext, null, new int[]{0, 8, 20, 0}, 16, getDescColorId(item.getStatus()));
        ScreenSizeUtil.setViewLetterSpacing(couponTime, 0.05f);
        couponTime.setGravity(Gravity.LEFT);

        // The validity text is set only when a time exists; an empty time clears the text.
        if (!MyStringUtil.isEmpty(item.getTime())) {
            couponTime.setText("有效期: " + item.getTime());
        } else {
            couponTime.setText("");
        }

        // 备注显示
        TextView couponRemark = holder.getView(R.id.coupon_remark);
        // The remark is hidden when empty so it takes no space.
        ScreenSizeUtil.configView(couponRemark, mContext, null, new int[]{0, 8, 220, 0}, 14, getColorId(item.getType(), item.getStatus()));
        couponRemark.setText(item.getRemark());
        couponRemark.setSingleLine(false);
        couponRemark.setGravity(Gravity.LEFT);
        couponRemark.setVisibility(MyStringUtil.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);

        // 车牌号显示
        TextView couponCarNumber = holder.getView(R.id.coupon_car_number);
        // The car line is likewise hidden when there is no car number.
        ScreenSizeUtil.configView(couponCarNumber, mContext, null, new int[]{0, 8, 0, 10}, 16, getColorId(item.getType(), item.getStatus()));
        couponCarNumber.setText(MyStringUtil.isEmpty(item.getCarNumber()) ? "" : "适用于 " + item.getCarNumber());
        couponCarNumber.setGravity(Gravity.LEFT);
        couponCarNumber.setVisibility(MyStringUtil.isEmpty(item.getCarNumber()) ? View.GONE : View.VISIBLE);

        TextView textHint = holder.getView(R.id.text_hint);//状态提示
        ScreenSizeUtil.configViewAuto(textHint, mContext, null, null, 48, R.color.color_8a8989, RelativeLayout.CENTER_IN_PARENT);
        ScreenSizeUtil.setViewLetterSpacing(textHint, 0.5f);
        // Status "1" or "2" gets a label and color. Other statuses get an empty text in a
        // transparent color, so nothing shows over the card.
        textHint.setText(getHintText(item.getStatus()));
        textHint.setTextColor(mContext.getResources().getColor(getHintColorId(item.getStatus())));

        ImageView sendCouponType = holder.getView(R.id.send_coupon_type);//送券类型角标
        ViewSizeUtil.configViewInRelativeLayout(sendCouponType, 128, 140, new int[]{0, 0, 50, 0}, new int[]{0, 0, 0, 12}, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM});
        // The corner badge is picked from the send-coupon-type code, not from the status.
        sendCouponType.setImageResource(getSendCouponTypeBg(item.getSendCouponType()));

    }


    /**
     * 电动车选择券 样式
     *
     * @param holder 视图
     * @param item   数据
     */
    private void getScooterChooseTypeView(BaseViewHolder holder, CouponBean item) {
        // Unlike the other binders, this one has no empty-status check.
        RelativeLayout rootView = holder.getView(R.id.root_view);
        ScreenSizeUtil.configView(rootView, mContext, new int[]{30, 10, 30, 10}, new int[]{30, 30, 30, 30});//总布局
        rootView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_ffffff_line_d4d4d4_round));
        // The elevation of 4 is scaled through uiWidthCalculate so the shadow depth follows the
        // same screen-based sizing as the margins.
        rootView.setElevation(ScreenSizeUtil.uiWidthCalculate(mContext, 4));

        TextView name = holder.getView(R.id.name);
        ScreenSizeUtil.configViewAuto(name, mContext, null, null, 34, R.color.text_color_4D4D4D);
        name.setText(item.getName());
        ScreenSizeUtil.textBold(name);
        TextView price = holder.getView(R.id.price);//金额
        ScreenSizeUtil.configView(price, mContext, new int[]{0, 0, 50, 0}, null, 34, R.color.text_color_4D4D4D);
        price.setGravity(Gravity.RIGHT);
        ScreenSizeUtil.textBold(price);
        String point = "";
        point = MyStringUtil.getPoint(item.getPrice(), "0");
        // Example: if getPoint yields "30", the text reads "30元".
        price.setText(point + "元");

        TextView usedDate = holder.getView(R.id.used_date);
        ScreenSizeUtil.configViewAuto(usedDate, mContext, new int[]{0, 30, 0, 0}, null, 24, R.color.text_color_4D4D4D);
        usedDate.setText("有效期：" + item.getTime());
        ScreenSizeUtil.setLetterSpacingNull(usedDate);
        usedDate.setGravity(Gravity.LEFT);

        ImageView selectedPic = holder.getView(R.id.selected_pic);//选择状态
        ScreenSizeUtil.configViewAuto(selectedPic, mContext, 50, 50, null, null, new int[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT});
        // The selection picture reads item.isSelected() at bind time, so a changed selection
        // appears only after the row is rebound.
        selectedPic.setImageResource(item.isSelected() ? R.drawable.icon_card_selected : R.drawable.icon_card_unselected);
    }

    /**
     * 取送车选择券 样式
     *
     * @param holder 视图
     * @param item   数据
     */
    private void getTakeSendCarChooseTypeView(BaseViewHolder holder, CouponBean item) {
        RelativeLayout rootView = holder.getView(R.id.root_view);
        // This binder also has no empty-status check.
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 10}, new int[]{10, 10, 10, 10});//总布局
        rootView.setBackground(mContext.getResources().getDrawable(R.drawable.take_send_car_choosed_coupon_bg));

        TextView price = holder.getView(R.id.price);//金额
        // The price view anchors the others. The name sits right of it at the top, the shop line
        // below the name, and the date below the shop, all still right of the price. These rules
        // refer to sibling ids, so all these views must share this RelativeLayout.
        ViewSizeUtil.configViewInRelativeLayout(price, 200, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 20, 0},
                null, 50, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL});
        price.setGravity(Gravity.CENTER);
        // The currency sign comes first, so a getPoint result of "20" shows as "¥20".
        price.setText("¥" + MyStringUtil.getPoint(item.getPrice(), "0"));

        TextView name = holder.getView(R.id.name);
        ViewSizeUtil.configViewInRelativeLayout(name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 0}, null, 34,
                R.color.color_ff191919, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_PARENT_TOP}, new int[]{R.id.price, RelativeLayout.TRUE});
        ScreenSizeUtil.textBold(name);
        name.setText(item.getName());

        TextView shop = holder.getView(R.id.shop);
        ViewSizeUtil.configViewInRelativeLayout(shop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 12, 0, 30}, null, 24
                , R.color.color_ff999999, new int[]{RelativeLayout.BELOW, RelativeLayout.RIGHT_OF}, new int[]{R.id.name, R.id.price});
        shop.setText("适用于：" + item.getCarNumber());

        TextView date = holder.getView(R.id.date);
        ViewSizeUtil.configViewInRelativeLayout(date, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 22}, null, 24
                , R.color.color_ff191919, new int[]{RelativeLayout.BELOW, RelativeLayout.RIGHT_OF}, new int[]{R.id.shop, R.id.price});
        date.setText("有效期：" + item.getTime());

        ImageView selectPic = holder.getView(R.id.select_pic);
        ViewSizeUtil.configViewInRelativeLayout(selectPic, 50, 50, new int[]{0, 0, 30, 0}, null
                , new int[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT});
        selectPic.setImageResource(item.isSelected() ? R.drawable.icon_card_selected : R.drawable.icon_card_unselected);
    }


    /**
     * 送券类型角标
     */
    private int getSendCouponTypeBg(String status) {
        // This receives the send-coupon-type code despite the parameter name. Only "0" maps to
        // send_coupon_type_0; any other value, including null, maps to send_coupon_type_1, because
        // "0".equals(null) is false.
        return "0".equals(status) ? R.drawable.send_coupon_type_0 : R.drawable.send_coupon_type_1;
    }

    /**
     * 美食 可送券/ 不可送券背景色
     *
     * @param status 状态
     * @return 颜色id
     */
    private int getBgColor(String sendCouponType, String status) {
        // The choice is made on sendCouponType alone. "0" gives color_e7edf8, and any other value,
        // including null, gives color_f5f1ee.
        return "0".equals(sendCouponType) ? R.color.color_e7edf8 : R.color.color_f5f1ee;
    }


    /**
     * 美食字体颜色
     *
     * @param status 状态
     * @return 颜色id
     */
    private int getDescColorId(String status) {
        // A String switch throws on null. The food binder calls this only after its non-empty
        // status check, where status "0" gets color_4e4f4e and every other code gets color_4f4f4f.
        switch (status) {
            case "0":
                return R.color.color_4e4f4e;
            default:
                return R.color.color_4f4f4f;
        }
    }

    /**
     * 优惠券名称颜色
     *
     * @param type   优惠券样式
     * @param status 优惠券状态
     * @return 颜色id
     */
    private int getColorId(String type, String status) {
        // Each type code has its own accent for status "0", while any other status gives the gray
        // color_8f8f8f. For example, type "102" with status "0" gives color_8abd11, and with
        // status "2" it gives color_8f8f8f. Codes are matched as strings, so "001" and "1" differ,
        // and an unlisted type falls back to the same accent as "501". The type must be non-null.
        switch (type) {
            case "101":
            case "104":
                return "0".equals(status) ? R.color.color_42bdfe : R.color.color_8f8f8f;
            case "102":
                return "0".equals(status) ? R.color.color_8abd11 : R.color.color_8f8f8f;
            case "103":
                return "0".equals(status) ? R.color.color_eb7454 : R.color.color_8f8f8f;
            case "401":
            case "402":
                return "0".equals(status) ? R.color.color_d0a11d : R.color.color_8f8f8f;
            case "403":
                return "0".equals(status) ? R.color.color_f42870 : R.color.color_8f8f8f;
            case "501":
                return "0".equals(status) ? R.color.color_3171dd : R.color.color_8f8f8f;
            case "601":
                return "0".equals(status) ? R.color.color_ac8a62 : R.color.color_8f8f8f;
            case "001":
                return "0".equals(status) ? R.color.color_d09f1c : R.color.color_8f8f8f;
            case "002":
                return "0".equals(status) ? R.color.color_704fb7 : R.color.color_8f8f8f;
            case "003":
                return "0".equals(status) ? R.color.color_679d52 : R.color.color_8f8f8f;
            case "004":
                return "0".equals(status) ? R.color.color_f8c020 : R.color.color_8f8f8f;
            case "701":
                return "0".equals(status) ? R.color.color_7490ca : R.color.color_8f8f8f;
            case "801":
                return "0".equals(status) ? R.color.color_32cbac : R.color.color_8f8f8f;
            default:
                return "0".equals(status) ? R.color.color_3171dd : R.color.color_8f8f8f;
        }
    }


    /**
     * 优惠券状态显示文字
     *
     * @param status 状态
     * @return 文本
     */
    private String getHintText(String status) {
        // The text here pairs with getHintColorId. A status with no label returns an empty string.
        switch (status) {
            case "1":
                return "已使用";
            case "2":
                return "已过期";
            default:
                return "";
        }
    }

    // 标签颜色值
    private int getHintColorId(String status) {
        // Unlabeled statuses get the transparent color bg_color_00ffffff, so the empty hint draws
        // nothing.
        switch (status) {
            case "1":// 已使用
                return R.color.color_8a8989;
            case "2":// 已过期
                return R.color.bg_color_db5712;
            default:
                return R.color.bg_color_00ffffff;
        }
    }
}
