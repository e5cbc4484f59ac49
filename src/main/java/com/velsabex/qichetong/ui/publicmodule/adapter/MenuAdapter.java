/*
 * Binds menu buttons whose look comes from a Builder that each subclass supplies. Each MenuBtnBean
 * supplies only the label and image resource. The constructor fetches the Builder once through
 * getBuilder, and convert applies the same margins, padding, image size, text size and color to
 * every row.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.MenuBtnBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView.PicType;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public abstract class MenuAdapter extends BaseQuickAdapter<MenuBtnBean> {

    private Builder builder;
    public MenuAdapter( List<MenuBtnBean> data) {
        super(R.layout.item_menu_btn, data);
        // getBuilder runs inside the superclass constructor, before the subclass's own field
        // initializers and constructor body. It must not rely on subclass instance fields, and a
        // null result makes the first convert throw.
        builder = getBuilder();
    }
    protected abstract Builder getBuilder();

    @Override
    protected void convert(BaseViewHolder helper, MenuBtnBean item) {
        HavePicTextView btnView = helper.getView(R.id.menu_btn);
        ViewSizeUtil.configViewInLinearLayout(btnView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, builder.margins, builder.padding);
        btnView.setMarginSize(builder.marginSize);
        // The image height is passed before the width, which is the order setView takes.
        btnView.setView(builder.picType,builder.imgH, builder.imgW, builder.textSize, builder.textColorId);
        btnView.setText(item.getName());
        btnView.setImageResource(item.getImageSrc());
    }

    public static class Builder{
        private int imgH;
        private int imgW;
        private int textSize;
        private int textColorId;
        private int marginSize;
        private int margins[];
        private int padding[];
        private PicType picType;

        /**
         * No setter exists for picType, so every button puts its image on top. Any size left unset
         * stays 0, and unset margins or padding stay null when passed to ViewSizeUtil.
         */
        public Builder() {
            picType = PicType.Top;
        }

        public Builder setImgH(int imgH) {
            this.imgH = imgH;
            return this;
        }
        public Builder setImgW(int imgW) {
            this.imgW = imgW;
            return this;
        }
        public Builder setMarginSize(int marginSize) {
            this.marginSize = marginSize;
            return this;
        }
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }
        public Builder setTextColorId(int textColorId) {
            this.textColorId = textColorId;
            return this;
        }
        public Builder setMargins(int[] margins) {
            this.margins = margins;
            return this;
        }
        public Builder setPadding(int[] padding) {
            this.padding = padding;
            return this;
        }
    }
}
