/*
 * Lays out the newer home menu as cards. Each card has a fixed-width root, a large picture, and a
 * button strip holding an icon and a white label. convert picks the root's margin array from the
 * layout position, then sizes the picture and the button strip and fills them from the item's
 * image, icon and name.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class NewHomeMenuAdapter extends BaseQuickAdapter<HomeMeunBtnBean> {

    public NewHomeMenuAdapter(List<HomeMeunBtnBean> data) {
        super(R.layout.item_new_home_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMeunBtnBean item) {
        LinearLayout item_root_view = helper.getView(R.id.root_view);
        int[] margin = null;
        // Within each group of three positions (0–2, 3–5, 6–8), the first and third margin entries
        // always sum to 6: 0+6, then 3+3, then 6+0. The fourth entry is 6 for positions 0–5 and 0
        // for positions 6–8. Any position past 8 leaves margin null.
        switch (helper.getLayoutPosition()) {
            case 0:
            case 3:
                margin = new int[]{0, 0, 6, 6};
                break;
            case 1:
            case 4:
                margin = new int[]{3, 0, 3, 6};
                break;
            case 2:
            case 5:
                margin = new int[]{6, 0, 0, 6};
                break;
            case 6:
                margin = new int[]{0, 0, 6, 0};
                break;
            case 7:
                margin = new int[]{3, 0, 3, 0};
                break;
            case 8:
                margin = new int[]{6, 0, 0, 0};
                break;
        }
        ViewSizeUtil.configViewInLinearLayout(item_root_view, 240, ViewGroup.LayoutParams.WRAP_CONTENT, null, margin);

        ImageView picView = helper.getView(R.id.pic_view);
        ViewSizeUtil.configViewInLinearLayout(picView, 234, 229);
        // The card image is set as the background, unlike btn_pic below, which uses the image
        // source.
        picView.setBackgroundResource(item.getImageSrc());

        LinearLayout btnView = helper.getView(R.id.btn_layout);
        ViewSizeUtil.configViewInLinearLayout(btnView, 234, 66);

        ImageView btn_pic = helper.getView(R.id.btn_pic);
        ViewSizeUtil.configViewInLinearLayout(btn_pic, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 10, 0}, null);
        btn_pic.setImageResource(item.getIconSrc());

        TextView btn_txt = helper.getView(R.id.btn_text);
        ViewSizeUtil.configViewInLinearLayout(btn_txt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.color_FFFFFF);
        btn_txt.setText(item.getName());
    }
}
