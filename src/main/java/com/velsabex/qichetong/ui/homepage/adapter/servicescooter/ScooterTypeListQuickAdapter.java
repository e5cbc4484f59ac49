/*
 * Binds each ScooterCarTypeBean into a label in the same item layout as the filter list, but marks
 * selection by text instead of background. isSelected() picks both the theme colour and the bold
 * weight on each bind. As a result, a recycled row drops the styling of the item it showed before.
 */
package com.velsabex.qichetong.ui.homepage.adapter.servicescooter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarTypeBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * @describe  滑板车类型列表适配器
 */

public class ScooterTypeListQuickAdapter extends BaseQuickAdapter<ScooterCarTypeBean> {
    public ScooterTypeListQuickAdapter(List<ScooterCarTypeBean> data) {
        super(R.layout.item_scooter_type_list_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScooterCarTypeBean item) {
        TextView label = helper.getView(R.id.label);
        ScreenSizeUtil.configViewAuto(label,mContext,
                null,new int[]{20,30,20,20},
                28,item.isSelected()? R.color.default_theme_color : R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(label);
        ScreenSizeUtil.textBold(label,item.isSelected());
        label.setText(item.getDictValue());
    }
}
