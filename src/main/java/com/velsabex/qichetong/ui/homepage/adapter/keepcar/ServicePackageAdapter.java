/*
 * Binds service-package cards in a multi-type list where only item type 1 is registered, mapped to
 * item_service_package_keep_car. Each card shows the version number, the VIN, the bold version
 * name, the plate number with its mileage limit, and the validity text. Cards whose version number
 * contains MemberType get the member background, and all others get the keep-car background.
 */
package com.velsabex.qichetong.ui.homepage.adapter.keepcar;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ServicePackageAdapter extends BaseMultiItemQuickAdapter<ServicePackageBean> {

    /**
     * Matched with contains, not equals, so any version number that includes this text counts as a
     * member package.
     */
    private final String MemberType = "WY-YH1-21.5";

    public ServicePackageAdapter(List<ServicePackageBean> data) {
        super(data);
        addItemType(1, R.layout.item_service_package_keep_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServicePackageBean item) {
        // Items of any type other than 1 fall through without anything being bound.
        switch (item.getItemType()) {
            case 1:
                getKeepCarView(helper, item);
                break;
        }
    }

    //    养车
    private void getKeepCarView(BaseViewHolder holder, ServicePackageBean item) {
        LinearLayout llItemServicePackageBg = holder.getView(R.id.ll_item_service_package_bg);
        // Only the first row (layout position 0) gets 24 as the second entry of the first array;
        // later rows get 0. Example: position 0 gives {24, 24, 24, 0} and position 3 gives {24, 0,
        // 24, 0}.
        ViewSizeUtil.configViewInLinearLayout(llItemServicePackageBg, MATCH_PARENT, 420,
                new int[]{24, (holder.getLayoutPosition()) == 0 ? 24 : 0, 24, 0}, new int[]{24, 0, 24, 0});
        // getVersionNumber must be non-null, because contains is called on it directly. The text
        // line below uses + "" and would show "null" instead.
        if (item.getVersionNumber().contains(MemberType)) {
            llItemServicePackageBg.setBackgroundResource(R.drawable.service_package_member_bg);
        } else {
            llItemServicePackageBg.setBackgroundResource(R.drawable.service_package_keep_car_bg);
        }

        TextView tvItemServicePackageVersionName = holder.getView(R.id.tv_item_service_package_version_name);
        ViewSizeUtil.configViewInLinearLayout(tvItemServicePackageVersionName, 0, WRAP_CONTENT, 1.0f,
                new int[]{0, 22, 24, 0}, null, 22, R.color.text_color_ffffff);
        tvItemServicePackageVersionName.setText(item.getVersionNumber() + "");

        TextView tvItemServicePackageUsedCar = holder.getView(R.id.tv_item_service_package_used_car);
        ViewSizeUtil.configViewInLinearLayout(tvItemServicePackageUsedCar, WRAP_CONTENT, WRAP_CONTENT,
                new int[]{0, 22, 0, 0}, null, 22, R.color.text_color_ffffff);
        tvItemServicePackageUsedCar.setText("VIN: " + item.getVin());

        TextView tvItemServicePackageTypeName = holder.getView(R.id.tv_item_service_package_type_name);
        ViewSizeUtil.configViewInLinearLayout(tvItemServicePackageTypeName, WRAP_CONTENT, WRAP_CONTENT,
                new int[]{0, 35, 0, 0}, null, 50, R.color.text_color_ffffff);
        tvItemServicePackageTypeName.setText(item.getVersionName() + "");

        TextUtils.textBold(tvItemServicePackageTypeName);

        TextView tvItemServicePackageMaxMileage = holder.getView(R.id.tv_item_service_package_max_mileage);
        ViewSizeUtil.configViewInLinearLayout(tvItemServicePackageMaxMileage, WRAP_CONTENT, WRAP_CONTENT,
                new int[]{0, item.getVersionNumber().contains(MemberType) ? 40 : 40, 0, 0},
                null, 26, R.color.text_color_ffffff);
        // The range 0 to the plate length covers exactly the plate number at the start of the
        // built string, so only the plate is drawn at size 36. Example: plate "A12345" with limit
        // 5000 gives "A12345  5000公里" with range 0..6. getPlateNum must not be null, because its
        // length is read.
        tvItemServicePackageMaxMileage.setText(MyStringUtil.getDifferentSizeString(item.getPlateNum() + "  " + item.getLimitMileage() + "公里",
                36, 0, item.getPlateNum().length()));
        TextUtils.textBold(tvItemServicePackageMaxMileage);

        TextView tvItemServicePackageDate = holder.getView(R.id.tv_item_service_package_date);
        ViewSizeUtil.configViewInLinearLayout(tvItemServicePackageDate, WRAP_CONTENT, WRAP_CONTENT,
                new int[]{0, 4, 0, 0}, null, 24, R.color.text_color_ffffff);
        // The validity string is shown as the item delivers it, with no date reformatting.
        tvItemServicePackageDate.setText("有效期:  " + item.getValidTimeStr());

    }

}
