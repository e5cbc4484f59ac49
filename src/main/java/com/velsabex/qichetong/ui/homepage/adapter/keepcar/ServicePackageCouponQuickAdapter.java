/*
 * Binds service-package coupon cards. Types 0, 1 and 2 all inflate item_service_package_coupon.
 * convert sends type 2 to the keep-car logic and types 0 and 1 to the common coupon logic; the two
 * differ in sizes, backgrounds and how the money line is built and shown. Package name, used-car
 * info and number are given once to the constructor and written into every card, while coupon
 * name, money and dates come from each item. Any other item type binds nothing.
 */
package com.velsabex.qichetong.ui.homepage.adapter.keepcar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageCouponBean;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ServicePackageCouponQuickAdapter extends BaseMultiItemQuickAdapter<ServicePackageCouponBean> {

    /**
     * These values are shared by every card. Each one is appended to "" when shown, so a null
     * value prints as "null".
     */
    private String packageName;
    private String usedCarInfo;
    private String infoHeadStr;
    private String number;

    /**
     * All three types map to the same layout, so only the branches in convert tell them apart.
     */
    public ServicePackageCouponQuickAdapter(List<ServicePackageCouponBean> data, String packageName, String infoHeadStr, String usedCarInfo, String number) {
        super(data);
        addItemType(0, R.layout.item_service_package_coupon);
        addItemType(1, R.layout.item_service_package_coupon);
        addItemType(2, R.layout.item_service_package_coupon);
        this.packageName = packageName;
        this.usedCarInfo = usedCarInfo;
        this.infoHeadStr = infoHeadStr;
        this.number = number;

    }

    @Override
    protected void convert(BaseViewHolder helper, ServicePackageCouponBean item) {
        switch (item.getItemType()) {
            case 2:
                getKeepCarView(helper, item);
                break;
            case 0:
            case 1:
                getServicePackageCouponTypeView(helper, item);
                break;
        }
    }

    //    服务包卡券公共界面
    private void getServicePackageCouponTypeView(BaseViewHolder helper, ServicePackageCouponBean item) {
        RelativeLayout rootView = helper.getView(R.id.root_view);
        // Common cards are sized 664 by 196 with 18-size header text. Keep-car cards use 664 by
        // 404 and size 22.
        ViewSizeUtil.configViewInLinearLayout(rootView, 664, 196, new int[]{28, 30, 28, 0}, new int[]{24, 10, 24, 14});
        // Type 0 gets the plain coupon background and type 1 the insurance coupon background. No
        // other type reaches this method.
        switch (item.getItemType()) {
            case 0:
                rootView.setBackgroundResource(R.drawable.service_package_coupon_bg);
                break;
            case 1:
                rootView.setBackgroundResource(R.drawable.service_package_insurance_coupon_bg);
                break;
        }

        TextView name = helper.getView(R.id.name);
        ViewSizeUtil.configViewInRelativeLayout(name, WRAP_CONTENT, WRAP_CONTENT, 18, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        name.setText(packageName + "");

        TextView usedCar = helper.getView(R.id.used_car);
        ViewSizeUtil.configViewInRelativeLayout(usedCar, WRAP_CONTENT, WRAP_CONTENT, 18, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        usedCar.setText(usedCarInfo + "");

        TextView typeName = helper.getView(R.id.type_name);
        ViewSizeUtil.configViewInRelativeLayout(typeName, WRAP_CONTENT, WRAP_CONTENT,
                new int[]{0, 0, 8, 0}, null, 46, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
        typeName.setText(item.getCouponName() + "");
        TextUtils.textBold(typeName);

        TextView money = helper.getView(R.id.money);
        ViewSizeUtil.configViewInRelativeLayout(money, WRAP_CONTENT, WRAP_CONTENT,
                new int[]{30, 0, 0, 0}, null, 24, R.color.text_color_ffffff, new int[]{RelativeLayout.CENTER_VERTICAL});
        // Item number "FW015" hides the money line completely and skips both the text formatting
        // and the display switch below.
        if ("FW015".equals(item.getItemNo())) {
            money.setVisibility(View.GONE);
        } else {
            // Money type "4" shows getCardMoneyDisplay unchanged, enlarged across its full length.
            // Any other type builds "¥ " plus getPoint of the money and enlarges from index 2,
            // just after the two-character prefix. Example: if getPoint returns "100", then "¥
            // 100" is enlarged from 2 to 5. getCardMoneyType must be non-null, because a String
            // switch on null throws.
            switch (item.getCardMoneyType()) {
                case "4":
                    money.setText(MyStringUtil.getDifferentSizeString(item.getCardMoneyDisplay(), 42, 0, item.getCardMoneyDisplay().length()));
                    break;

                default:
                    String moneyStr = "¥ " + MyStringUtil.getPoint(item.getMoney(), "0");
                    money.setText(MyStringUtil.getDifferentSizeString(moneyStr, 42, 2, moneyStr.length()));
                    break;

            }
            TextUtils.textBold(money);

            // Display "0" hides the money, and "1" or any other value shows it. Every path in this
            // branch sets visibility, so a reused holder never keeps an earlier state.
            switch (item.getDisplay()) {
                case "0":
                    money.setVisibility(View.GONE);
                    break;
                case "1":
                default:
                    money.setVisibility(View.VISIBLE);
                    break;
            }
        }

        TextView date = helper.getView(R.id.date);
        ViewSizeUtil.configViewInRelativeLayout(date, WRAP_CONTENT, WRAP_CONTENT, 18, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        // Start and end times are reformatted from the yyyy-MM-dd pattern to the yyyy年MM月dd日
        // pattern, then joined by a hyphen after the validity label.
        date.setText("有效期:" + MyDateUtil.dateFormat(item.getStarttime(), "yyyy-MM-dd", "yyyy年MM月dd日") + "-" + MyDateUtil.dateFormat(item.getEndtime(), "yyyy-MM-dd", "yyyy年MM月dd日"));


        TextView carNumber = helper.getView(R.id.car_number);
        // RelativeLayout.ABOVE is paired with R.id.date as its anchor, which places the car number
        // just above the date. The date view must stay in this layout for that rule to resolve.
        ViewSizeUtil.configViewInRelativeLayout(carNumber, WRAP_CONTENT, WRAP_CONTENT,
                new int[]{0, 0, 0, 6}, null, 18, R.color.text_color_ffffff, new int[]{RelativeLayout.ABOVE}, new int[]{R.id.date});
        carNumber.setText(number + "");

    }


    //    养车
    private void getKeepCarView(BaseViewHolder helper, ServicePackageCouponBean item) {
        RelativeLayout rootView = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView, 664, 404, new int[]{28, 34, 28, 0}, new int[]{20, 18, 10, 68});
        // Keep-card type "0" or "1" gets the gray background, and any other value gets the normal
        // keep-car background. The value must be non-null for the String switch.
        switch (item.getKeepCardType()) {
            case "0":
            case "1":
                rootView.setBackgroundResource(R.drawable.service_package_keep_car_gray_bg);
                break;
            default:
                rootView.setBackgroundResource(R.drawable.service_package_keep_car_bg);
                break;
        }

        TextView name = helper.getView(R.id.name);
        ViewSizeUtil.configViewInRelativeLayout(name, WRAP_CONTENT, WRAP_CONTENT, 22, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        name.setText(packageName + "");

        TextView usedCar = helper.getView(R.id.used_car);
        ViewSizeUtil.configViewInRelativeLayout(usedCar, WRAP_CONTENT, WRAP_CONTENT, 22, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        usedCar.setText(usedCarInfo + "");

        TextView typeName = helper.getView(R.id.type_name);
        ViewSizeUtil.configViewInRelativeLayout(typeName, WRAP_CONTENT, WRAP_CONTENT,
                new int[]{0, 142, 22, 0}, null, 46, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        typeName.setText(item.getCouponName() + "");
        TextUtils.textBold(typeName);

        TextView money = helper.getView(R.id.money);
        // ALIGN_BOTTOM anchored to R.id.type_name lines the money text up with the bottom edge of
        // the coupon name.
        ViewSizeUtil.configViewInRelativeLayout(money, WRAP_CONTENT, WRAP_CONTENT,
                new int[]{30, 0, 0, 0}, null, 24, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_BOTTOM}, new int[]{R.id.type_name});
        // This works like the common path, except the prefix is "额度". That prefix is also two
        // characters, so enlarging from index 2 still starts at the amount. Example: "额度100" is
        // enlarged from 2 to 5.
        switch (item.getCardMoneyType()) {
            case "4":
                money.setText(MyStringUtil.getDifferentSizeString(item.getCardMoneyDisplay(), 42, 0, item.getCardMoneyDisplay().length()));
                break;

            default:
                String moneyStr = "额度" + MyStringUtil.getPoint(item.getMoney(), "0");
                money.setText(MyStringUtil.getDifferentSizeString(moneyStr, 42, 2, moneyStr.length()));
                break;

        }
        TextUtils.textBold(money);

        // Display "0" hides the money. Otherwise the money is first made visible; then card type
        // "2" hides it, "1" keeps it shown, and any other card type leaves it visible. Example:
        // display "1" with card type "2" ends as GONE.
        switch (item.getDisplay()) {
            case "0":
                money.setVisibility(View.GONE);
                break;
            case "1":
            default:
                money.setVisibility(View.VISIBLE);
                switch (item.getCardType()) {
                    case "1":
                        money.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        money.setVisibility(View.GONE);
                        break;
                }
                break;
        }

        TextView date = helper.getView(R.id.date);
        ViewSizeUtil.configViewInRelativeLayout(date, WRAP_CONTENT, WRAP_CONTENT,
                new int[]{0, 0, 0, 50}, null, 22, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        date.setText("有效期:" + MyDateUtil.dateFormat(item.getStarttime(), "yyyy-MM-dd", "yyyy年MM月dd日") + "-" + MyDateUtil.dateFormat(item.getEndtime(), "yyyy-MM-dd", "yyyy年MM月dd日"));

        TextView carNumber = helper.getView(R.id.car_number);
        // This uses the same ABOVE rule anchored on R.id.date as the common card, so the car
        // number sits directly over the validity line.
        ViewSizeUtil.configViewInRelativeLayout(carNumber, WRAP_CONTENT, WRAP_CONTENT,
                new int[]{0, 0, 0, 6}, null, 22, R.color.text_color_ffffff, new int[]{RelativeLayout.ABOVE}, new int[]{R.id.date});
        carNumber.setText(number + "");

    }

}
