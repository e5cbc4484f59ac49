/*
 * Lists the detail lines of a parts entry. Each row shows a name that takes the remaining width,
 * and on its right a styled label made of the brand, a separator and the quantity with its unit.
 * The label string and its style ranges are worked out from the brand name's length, so the colour
 * spans line up with the brand and separator parts. Only the first row gets extra top spacing,
 * which sets the group apart from what comes above it.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentPeiJianBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class AppointmentPeiJianInfoAdapter extends BaseQuickAdapter<AppointmentPeiJianBean.DetailBean> {


    public AppointmentPeiJianInfoAdapter(List<AppointmentPeiJianBean.DetailBean> data) {
        super(R.layout.item_appointment_peijian_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentPeiJianBean.DetailBean item) {

        LinearLayout llBg = (LinearLayout) helper.getView(R.id.ll_item_appointment_peijian_info_bg);
        // The top value is 16 only at layout position 0; every row gets 16 at the bottom, so gaps
        // between rows stay single.
        ViewSizeUtil.configViewInLinearLayout(llBg, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, new int[]{0, helper.getLayoutPosition() == 0 ? 16 : 0, 0, 16}, new int[]{0, 0, 0, 0});
        llBg.setGravity(Gravity.CENTER_VERTICAL);

        TextView tvName = (TextView) helper.getView(R.id.tv_item_appointment_peijian_info_name);
        // A width of 0 with weight 1.0 makes the name take the space the brand label does not use.
        // This pushes the label to the right edge and lets long names wrap instead of overlapping
        // it.
        ViewSizeUtil.configViewInLinearLayout(tvName, 0, LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 20, 0}, null, 26, R.color.color_666666);
        tvName.setText(item.getNameDisp());

        TextView tvBrandName = (TextView) helper.getView(R.id.tv_item_appointment_peijian_info_brand_name);
        ViewSizeUtil.configViewInLinearLayout(tvBrandName, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 26, R.color.color_666666);
        //数据
        String mbrandName = item.getBrandName();
        // Quantity and unit are joined with no space between them; for example, 2 and "pcs" give
        // "2pcs".
        String mNum = item.getCQty() + item.getCUnitName();
        // The brand followed by the separator. Its length marks where the quantity begins.
        String mContents = mbrandName + "  |  ";

        //设置字号
        int size[] = new int[1];
        size[0] = 26;
        //起始位置
        int index[] = new int[1];
        index[0] = 0;
        //是否加粗
        int blod[] = new int[1];
        blod[0] = 1;
        //设置字体颜色
        int txcolor[] = new int[2];
        txcolor[0] = R.color.color_FF6600;
        txcolor[1] = R.color.color_D1D1D1;
        //设置起始位置颜色
        int colorIndex[] = new int[2];
        colorIndex[0] = 0;
        // Example: for brand "ABC", the first colour covers 0 to 3 (the brand) and the second
        // covers 3 to 8 (the two spaces, the bar and the two spaces). The quantity text from 8
        // onward lies outside both colour ranges.
        colorIndex[1] = mbrandName.length();
        //设置结束位置颜色
        int colorEndIndex[] = new int[2];
        colorEndIndex[0] = mbrandName.length();
        colorEndIndex[1] = mContents.length();

        //设置字体样式
        tvBrandName.setText(MyStringUtil.getDifferentSizeAndColorString(mContents + mNum, size, index, blod, txcolor, colorIndex, colorEndIndex));
    }
}
