/*
 * Binds each ScooterCarTypeBean into a rounded filter label showing its getDictValue() text.
 * Selection is shown only through the background. When isSelected() is true, the label gets the
 * theme-colour outline; otherwise it gets the plain f4f4f4 fill. Nothing here changes isSelected,
 * so callers must update the bean and refresh the adapter before a tap shows.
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
 * @describe  滑板车筛选类型列表适配器
 */

public class ScooterFiltrateListQuickAdapter extends BaseQuickAdapter<ScooterCarTypeBean> {
    public ScooterFiltrateListQuickAdapter(List<ScooterCarTypeBean> data) {
        super(R.layout.item_scooter_type_list_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScooterCarTypeBean item) {
        TextView label = helper.getView(R.id.label);
        ScreenSizeUtil.configView(label,mContext,false,150,
                new int[]{10,10,10,10},new int[]{0,10,0,10},
                24,R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(label);
        label.setText(item.getDictValue());
        label.setBackground(mContext.getResources()
                .getDrawable(item.isSelected()?
                R.drawable.bg_null_line_default_theme_color_round :
                R.drawable.bg_color_f4f4f4_round));
    }
}
