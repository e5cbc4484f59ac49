/*
 * Binds MineMenuBtnBean items into a RecyclerView through BaseQuickAdapter. For each item, convert
 * sizes the mine_menu_item root with a weight of 1 and a match-parent width. It then sets a 50 by
 * 50 icon from the bean's drawable resource and shows the bean's name below it.
 */
package com.velsabex.qichetong.ui.mine.adapter.main;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.main.MineMenuBtnBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 我的菜单列表Adapter
 */
public class MineMenuQuickAdapter extends BaseQuickAdapter<MineMenuBtnBean> {

    public MineMenuQuickAdapter(List<MineMenuBtnBean> data) {
        super(R.layout.mine_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineMenuBtnBean mMenuBtnBean) {
        float weight_sum = 1;
        // These values go to the root together with the weight: 30 for the second and fourth
        // entries and 0 for the other two.
        int[] padding = {0, 30, 0, 30};
        ViewSizeUtil.configViewInLinearLayout(
                (LinearLayout) holder.getView(R.id.root_view),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight_sum, null, padding);

        ImageView pic = holder.getView(R.id.pic);
        ViewSizeUtil.configViewInLinearLayout(pic, 50, 50, new int[]{0, 0, 0, 15}, null);
        // getImageSrc must return a drawable resource id, because setImageResource takes one.
        pic.setImageResource(mMenuBtnBean.getImageSrc());

        TextView text = holder.getView(R.id.text);
        // Full width plus centre gravity puts the name under the icon.
        ViewSizeUtil.configViewInLinearLayout(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.color_ff3e3a39);
        text.setGravity(Gravity.CENTER);
        text.setText(mMenuBtnBean.getName());
    }
}
