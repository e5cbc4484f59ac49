/*
 * Shows each spec name string as one text cell with set sizing and colour, cutting overlong names
 * in the middle.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class GroupGoodsSpecQuickAdapter extends BaseQuickAdapter<String> {

    public GroupGoodsSpecQuickAdapter(List<String> data) {
        super(R.layout.spec_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView specItemName = helper.getView(R.id.spec_item_name);
        specItemName.setText(item);
        ScreenSizeUtil.configViewAuto(specItemName, mContext ,new int[]{0,14,5,10},new int[]{20,15,20,15},24,R.color.color_3b3b3b);
        specItemName.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        // TextUtils here is android.text.TextUtils, not the app's own ui TextUtils. MIDDLE keeps
        // both ends of a long spec name visible.
        specItemName.setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }
}
