/*
 * Binds one point-of-interest result from the Baidu map search: a bold name, a multi-line address
 * and a phone line. The first row gets extra top spacing. The phone line is hidden when the result
 * has no number, so rows without one leave no empty line.
 */
package com.velsabex.qichetong.ui.homepage.adapter.poisearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class PoiSearchQuickAdapter extends BaseQuickAdapter<PoiInfo> {

    public PoiSearchQuickAdapter(List<PoiInfo> data) {
        super(R.layout.poi_search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiInfo poiInfo) {
        LinearLayout ll_item_poi_near_bg = baseViewHolder.getView(R.id.ll_item_poi_near_bg);
        // The top margin is 70 only for layout position 0, so the first result is pushed down
        // while later rows get 0. It is set on every bind, so a recycled first row loses it when
        // reused further down.
        ViewSizeUtil.configViewInLinearLayout(ll_item_poi_near_bg, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, baseViewHolder.getLayoutPosition() == 0 ? 70 : 0, 0, 30}, null);

        ImageView icon = baseViewHolder.getView(R.id.icon);
        ViewSizeUtil.configViewInLinearLayout(icon, 50, 50, new int[]{20, 0, 0, 0}, null);

        TextView name = baseViewHolder.getView(R.id.name);
        ViewSizeUtil.configViewInLinearLayout(name, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 0, 40, 10}, null, 30, R.color.color_000000);
        name.setText(poiInfo.name);
        TextUtils.textBold(name);

        TextView address = baseViewHolder.getView(R.id.address);
        ViewSizeUtil.configViewInLinearLayout(address, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 0, 40, 10}, null, 28, R.color.color4);
        address.setText(poiInfo.address);
        // Turned off so long addresses wrap instead of being cut to one line.
        address.setSingleLine(false);

        TextView phone = baseViewHolder.getView(R.id.phone);
        ViewSizeUtil.configViewInLinearLayout(phone, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 0, 40, 10}, null, 28, R.color.color4);
        // The label is set before the check, so visibility alone decides whether it appears. Both
        // branches set visibility because the row may be recycled from one that hid it.
        phone.setText("电话：" + poiInfo.phoneNum);
        if (MyStringUtil.isEmpty(poiInfo.phoneNum)) {
            phone.setVisibility(View.GONE);
        } else {
            phone.setVisibility(View.VISIBLE);
        }

    }
}
