/*
 * Binds a list of service package item beans into list rows, choosing a row layout by item type 1
 * to 7. convert sizes the shared row frame, adds a divider below every row except the last, and
 * stores the row's name view in a field. It then dispatches on the type to a helper that styles
 * that name view and fills the layout's own values. After the helper returns, convert sets the
 * name text and arrow visibility from the bean that matches the type. Travel and care-free coupons
 * show money amounts instead of counts when their isCard value is "1".
 */
package com.velsabex.qichetong.ui.homepage.adapter.keepcar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.keepcar.InsuranceCardBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageInfoItemBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ServicePackageInfoItemAdapter extends BaseMultiItemQuickAdapter<ServicePackageInfoItemBean> {

    /**
     * Holds the name view of the row currently being bound. convert reassigns it on every call,
     * and the view helpers read it, so it only points at the right row inside a convert call.
     */
    private TextView name;

    public ServicePackageInfoItemAdapter(List<ServicePackageInfoItemBean> data) {
        super(data);
        // Types 1, 2, 3 and 5 share the coupon layout. Types 4, 6 and 7 each get their own layout.
        // Every layout must contain the views that convert looks up for all rows: root_view,
        // content_layout, name, right_btn and bottom_line.
        addItemType(1, R.layout.item_service_package_info_coupon_item);
        addItemType(2, R.layout.item_service_package_info_coupon_item);
        addItemType(3, R.layout.item_service_package_info_coupon_item);
        addItemType(4, R.layout.item_service_package_info_integrated_service_item);
        addItemType(5, R.layout.item_service_package_info_coupon_item);
        addItemType(6, R.layout.item_service_package_info_care_free_service_item);
        addItemType(7, R.layout.item_service_package_info_keep_service_card_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServicePackageInfoItemBean item) {

        // This runs on every bind, so a reused holder always gets the same frame sizing, whatever
        // item it showed before.
        ViewSizeUtil.configViewInLinearLayout((LinearLayout) holder.getView(R.id.root_view), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{18, 0, 14, 0});

        ViewSizeUtil.configViewInLinearLayout((LinearLayout) holder.getView(R.id.content_layout), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // This must come before the switch, because each helper called there styles this field
        // rather than looking the view up again.
        name = holder.getView(R.id.name);

        ImageView right_btn = (ImageView) holder.getView(R.id.right_btn);
        ViewSizeUtil.configViewInLinearLayout(right_btn, 26, 26,
                new int[]{20, 0, 0, 0}, null);
        right_btn.setImageResource(R.drawable.right_black_icon);

        ImageView bottom_line = (ImageView) holder.getView(R.id.bottom_line);
        ViewSizeUtil.configViewInLinearLayout(bottom_line, 608, 4,
                new int[]{10, 0, 0, 0}, null);
        bottom_line.setImageResource(R.drawable.service_package_item_line);

        // The divider is shown on every row except the last. For example, with 3 items, positions
        // 0 and 1 show the line and position 2 hides it, so it takes no space.
        bottom_line.setVisibility(holder.getLayoutPosition() != getData().size() - 1 ? View.VISIBLE : View.GONE);

        // In each case the layout-specific values are filled first, then the name and arrow.
        // Prefixing with "" turns a null name into the text "null" rather than throwing an
        // exception.
        switch (item.getItemType()) {
            case 1:
                getCouponView(holder, item);
                name.setText("" + item.getCareCouponBean().getCouponName());
                isShowRightBtn(right_btn, item.getCareCouponBean().getItemId());
                break;

            case 2:
                getCouponView(holder, item);
                name.setText("" + item.getTravelCouponBean().getCouponName());
                isShowRightBtn(right_btn, item.getTravelCouponBean().getItemId());
                break;

            case 3:
                getCouponView(holder, item);
                name.setText("" + item.getCareFreeServiceCouponBean().getCouponName());
                isShowRightBtn(right_btn, item.getCareFreeServiceCouponBean().getItemId());
                break;

            case 4:
                getIntegratedServiceView(holder, item);
                name.setText("" + item.getIntegratedServiceBean().getItemName());
                isShowRightBtn(right_btn, item.getIntegratedServiceBean().getItemId());
                break;

            case 5:
                getCouponView(holder, item);
                name.setText("" + item.getSubstitutionCouponBean().getCouponName());
                isShowRightBtn(right_btn, item.getSubstitutionCouponBean().getItemId());
                break;

            case 6:
                getCareFreeServiceView(holder, item.getInsuranceCardBean());
                name.setText("" + item.getInsuranceCardBean().getCouponName());
                // Insurance card rows never show the arrow. INVISIBLE keeps the arrow's space, so
                // the name width matches other rows that show an arrow.
                right_btn.setVisibility(View.INVISIBLE);
                break;

            case 7:
                // Type 7 reads the same care coupon bean as type 1, but shows its money fields in
                // the keep-service card layout instead of its counts.
                getKeepServiceCardView(holder, item);
                name.setText("" + item.getCareCouponBean().getCouponName());
                isShowRightBtn(right_btn, item.getCareCouponBean().getItemId());
                break;
        }
    }

    /**
     * 获取通用券视图
     */
    private void getCouponView(BaseViewHolder holder, ServicePackageInfoItemBean item) {
        // The name gets zero width plus a float factor. That factor differs per layout: 1.7 here,
        // and 1.5, 2.5 and 1.2 in the other helpers.
        ViewSizeUtil.configViewInLinearLayout(name, 0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.7,
                null, new int[]{28, 20, 0, 20}, 24, R.color.color_ff333333);
        // Lets long names wrap onto several lines instead of being cut to one line.
        name.setSingleLine(false);

        // These stay empty for any type not handled below. convert only calls this helper for
        // types 1, 2, 3 and 5.
        String totalNum = "";
        String usedNum = "";
        String expireNum = "";
        String unusedNum = "";
        switch (item.getItemType()) {
            case 1:
                totalNum = "" + item.getCareCouponBean().getTotalNum();
                usedNum = "" + item.getCareCouponBean().getUsedNum();
                expireNum = "" + item.getCareCouponBean().getExpiredNum();
                unusedNum = "" + item.getCareCouponBean().getUnusedNum();
                break;

            case 2:
                // When isCard is "1", total and unused pass through getMoneyString, while used and
                // expired take the raw money values. For example, with cardMoneyType "4" the total
                // shows getCardMoneyDisPlay(); with any other type it shows getTotalMoney().
                totalNum = "1".equals(item.getTravelCouponBean().getIsCard())
                        ? "" + getMoneyString(item.getTravelCouponBean().getCardMoneyType(), item.getTravelCouponBean().getCardMoneyDisPlay(), item.getTravelCouponBean().getTotalMoney()) :
                        "" + item.getTravelCouponBean().getTotalNum();

                usedNum = "1".equals(item.getTravelCouponBean().getIsCard())
                        ? "" + item.getTravelCouponBean().getUsedMoney() :
                        "" + item.getTravelCouponBean().getUsedNum();

                expireNum = "1".equals(item.getTravelCouponBean().getIsCard())
                        ? "" + item.getTravelCouponBean().getExpiredMoney() :
                        "" + item.getTravelCouponBean().getExpiredNum();

                unusedNum = "1".equals(item.getTravelCouponBean().getIsCard())
                        ? "" + getMoneyString(item.getTravelCouponBean().getCardMoneyType(), item.getTravelCouponBean().getCardMoneyDisPlay(), item.getTravelCouponBean().getUnusedMoney()) :
                        "" + item.getTravelCouponBean().getUnusedNum();
                break;

            case 3:
                // Unlike the travel case, card-style care-free coupons show their money values
                // directly, without getMoneyString.
                totalNum = "1".equals(item.getCareFreeServiceCouponBean().getIsCard())
                        ? "" + item.getCareFreeServiceCouponBean().getTotalMoney()
                        : "" + item.getCareFreeServiceCouponBean().getTotalNum();

                usedNum = "1".equals(item.getCareFreeServiceCouponBean().getIsCard())
                        ? "" + item.getCareFreeServiceCouponBean().getUsedMoney()
                        : "" + item.getCareFreeServiceCouponBean().getUsedNum();

                expireNum = "1".equals(item.getCareFreeServiceCouponBean().getIsCard())
                        ? "" + item.getCareFreeServiceCouponBean().getExpiredMoney()
                        : "" + item.getCareFreeServiceCouponBean().getExpiredNum();

                unusedNum = "1".equals(item.getCareFreeServiceCouponBean().getIsCard())
                        ? "" + item.getCareFreeServiceCouponBean().getUnusedMoney()
                        : "" + item.getCareFreeServiceCouponBean().getUnusedNum();
                break;

            case 5:
                totalNum = "" + item.getSubstitutionCouponBean().getTotalNum();
                usedNum = "" + item.getSubstitutionCouponBean().getUsedNum();
                expireNum = "" + item.getSubstitutionCouponBean().getExpiredNum();
                unusedNum = "" + item.getSubstitutionCouponBean().getUnusedNum();
                break;
        }

        // The coupon layout's four cells receive total, used, expired and unused in that order,
        // each with the same mode argument 1.
        ViewInitUtil.initServicePackageInfoContentView((TextView) holder.getView(R.id.num), "" + totalNum, 1);
        ViewInitUtil.initServicePackageInfoContentView((TextView) holder.getView(R.id.used_num), "" + usedNum, 1);
        ViewInitUtil.initServicePackageInfoContentView((TextView) holder.getView(R.id.expire_view), "" + expireNum, 1);
        ViewInitUtil.initServicePackageInfoContentView((TextView) holder.getView(R.id.un_used_num), "" + unusedNum, 1);
    }

    /**
     * 获取无忧服务视图
     */
    private void getCareFreeServiceView(BaseViewHolder holder, InsuranceCardBean item) {
        ViewSizeUtil.configViewInLinearLayout(name, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f,
                null, new int[]{28, 20, 0, 20}, 24, R.color.color_ff333333);
        name.setSingleLine(false);

        // Five year-limit cells, from the first year to the fifth. All of them share the single
        // isShowPic flag from the card bean, so either every cell shows its picture or none does.
        ViewInitUtil.initServicePackageInfoContentView((HavePicTextView) holder.getView(R.id.first_year), 1,
                item.getFirstYearLimit(), item.isShowPic());
        ViewInitUtil.initServicePackageInfoContentView((HavePicTextView) holder.getView(R.id.second_year), 1,
                item.getSecondYearLimit(), item.isShowPic());
        ViewInitUtil.initServicePackageInfoContentView((HavePicTextView) holder.getView(R.id.third_year), 1,
                item.getThirdYearLimit(), item.isShowPic());
        ViewInitUtil.initServicePackageInfoContentView((HavePicTextView) holder.getView(R.id.fourth_year), 1,
                item.getFourthYearLimit(), item.isShowPic());
        ViewInitUtil.initServicePackageInfoContentView((HavePicTextView) holder.getView(R.id.fifth_year), 1,
                item.getFifthYearLimit(), item.isShowPic());
    }

    /**
     * 获取综合服务券视图
     */
    private void getIntegratedServiceView(BaseViewHolder holder, ServicePackageInfoItemBean item) {
        ViewSizeUtil.configViewInLinearLayout(name, 0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 2.5,
                null, new int[]{28, 20, 0, 20}, 24, R.color.color_ff333333);
        name.setSingleLine(false);

        // The integrated service layout has only two value cells: the total number of services and
        // the used frequency.
        ViewInitUtil.initServicePackageInfoContentView((TextView) holder.getView(R.id.service_num),
                "" + item.getIntegratedServiceBean().getTotalNum(), 1);
        ViewInitUtil.initServicePackageInfoContentView((TextView) holder.getView(R.id.used_frequency),
                "" + item.getIntegratedServiceBean().getFrequency(), 1);
    }

    private void getKeepServiceCardView(BaseViewHolder holder, ServicePackageInfoItemBean item) {

        ViewSizeUtil.configViewInLinearLayout(name, 0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.2,
                null, new int[]{28, 20, 0, 20}, 24, R.color.color_ff333333);
        name.setSingleLine(false);

        // This layout shows money rather than counts: the unused amount first, then the used
        // amount, both read from the care coupon bean.
        ViewInitUtil.initServicePackageInfoContentView((TextView) holder.getView(R.id.tv_unused_num),
                "" + item.getCareCouponBean().getUnusedMoney(), 1);
        ViewInitUtil.initServicePackageInfoContentView((TextView) holder.getView(R.id.tv_used_num),
                "" + item.getCareCouponBean().getUsedMoney(), 1);
    }

    /**
     * The arrow is visible only when the item has a non-empty id. INVISIBLE rather than GONE keeps
     * the arrow's space, so the row layout does not shift.
     */
    private void isShowRightBtn(ImageView view, String itemId) {
        view.setVisibility(MyStringUtil.isEmpty(itemId) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Returns moneyDisplay only when moneyType is exactly "4", and money for every other value. A
     * null moneyType throws a NullPointerException from the string switch.
     */
    private String getMoneyString(String moneyType, String moneyDisplay, String money) {
        String result = "";
        switch (moneyType) {
            case "4":
                result = moneyDisplay;
                break;

            default:
                result = money;
                break;
        }
        return result;
    }

}
