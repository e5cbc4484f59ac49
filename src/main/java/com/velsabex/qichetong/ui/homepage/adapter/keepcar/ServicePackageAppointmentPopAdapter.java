/*
 * Builds rows for a pop-up list of appointment types from ServicePackageAppointmentTypeBean. Each
 * row has a logo taken from a drawable resource id, a bold title, grey content text, a right-side
 * icon, and a divider line. The divider is hidden on the last row, so the list ends without a
 * trailing line.
 */
package com.velsabex.qichetong.ui.homepage.adapter.keepcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageAppointmentTypeBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ServicePackageAppointmentPopAdapter extends BaseQuickAdapter<ServicePackageAppointmentTypeBean> {

    public ServicePackageAppointmentPopAdapter(List<ServicePackageAppointmentTypeBean> data) {
        super(R.layout.item_service_package_appointment_type_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServicePackageAppointmentTypeBean item) {

        LinearLayout ll = helper.getView(R.id.ll_item_service_package_appointment_pop_bg);
        ViewSizeUtil.configViewInLinearLayout(ll, MATCH_PARENT, WRAP_CONTENT, null, new int[]{60, 0, 60, 0});
        ImageView ivItemServicePackageAppointmentPopLogo = helper.getView(R.id.iv_item_service_package_appointment_pop_logo);
        ViewSizeUtil.configViewInLinearLayout(ivItemServicePackageAppointmentPopLogo, 84, 84,
                new int[]{0, 46, 44, 46}, null);
        // getResIcon is used as a drawable resource id, so it must refer to an existing resource.
        ivItemServicePackageAppointmentPopLogo.setImageResource(item.getResIcon());
        TextView tvItemServicePackageAppointmentPopTitle = helper.getView(R.id.tv_item_service_package_appointment_pop_title);
        ViewSizeUtil.configViewInLinearLayout(tvItemServicePackageAppointmentPopTitle, MATCH_PARENT, WRAP_CONTENT,
                new int[]{0, 0, 0, 4}, null, 28, R.color.color_ff333333);
        tvItemServicePackageAppointmentPopTitle.setText(item.getTitle() + "");
        // Both the title and the content allow multiple lines. Because the row container is
        // WRAP_CONTENT in height, long text makes the row taller instead of being cut.
        tvItemServicePackageAppointmentPopTitle.setSingleLine(false);
        TextUtils.textBold(tvItemServicePackageAppointmentPopTitle);

        TextView tvItemServicePackageAppointmentPopContent = helper.getView(R.id.tv_item_service_package_appointment_pop_content);
        ViewSizeUtil.configViewInLinearLayout(tvItemServicePackageAppointmentPopContent, MATCH_PARENT, WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff999999);
        tvItemServicePackageAppointmentPopContent.setSingleLine(false);
        tvItemServicePackageAppointmentPopContent.setText(item.getContent() + "");

        ImageView ivItemServicePackageAppointmentPopRight = helper.getView(R.id.iv_item_service_package_appointment_pop_right);
        ViewSizeUtil.configViewInLinearLayout(ivItemServicePackageAppointmentPopRight, 40, 40, new int[]{20, 0, 0, 0}, null);

        View view_item_service_package_appointment_pop_line = helper.getView(R.id.view_item_service_package_appointment_pop_line);
        // Compares the holder's layout position with the last index of mData. Example: with 4
        // items, position 3 hides the line and positions 0 to 2 show it. Both outcomes are set
        // every time because holders are reused.
        view_item_service_package_appointment_pop_line.setVisibility(helper.getLayoutPosition() == (mData.size() - 1) ? View.GONE : View.VISIBLE);

    }

}
