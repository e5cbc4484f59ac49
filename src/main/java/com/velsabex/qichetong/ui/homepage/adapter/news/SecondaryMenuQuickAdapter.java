/*
 * Binds a secondary menu cell: an icon from a drawable resource above a text label, with the cell
 * width set from the column count given at construction.
 */
package com.velsabex.qichetong.ui.homepage.adapter.news;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class SecondaryMenuQuickAdapter  extends BaseQuickAdapter<HomeMeunBtnBean> {

    /**
     * Number of columns the menu is split into; it must not be zero, since convert divides by it.
     */
    private int colNum;

    public SecondaryMenuQuickAdapter(List<HomeMeunBtnBean> data, int colNum) {
        super(R.layout.secondary_menu_item, data);
        this.colNum = colNum;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeMeunBtnBean homeMeunBtnBean) {
        LinearLayout root_view = baseViewHolder.getView(R.id.root_view);
        // Each column gets an integer share of 750, e.g. colNum 4 gives 187 and colNum 3 gives
        // 250, and any remainder is dropped.
        ScreenSizeUtil.configView(root_view, mContext, false, 750/colNum, null, null);
        ImageView pic = baseViewHolder.getView(R.id.pic);
        ScreenSizeUtil.configView(pic, mContext, 100, 100, new int[]{0, 20, 0, 0}, null);
        pic.setImageResource(homeMeunBtnBean.getImageSrc());
        TextView text = baseViewHolder.getView(R.id.text);
        ScreenSizeUtil.configView(text, mContext, new int[]{0,10,0,20}, null, 24, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setViewLetterSpacing(text, 0.05f);
        text.setText(homeMeunBtnBean.getName());
    }
}
