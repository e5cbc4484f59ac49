/*
 * Binds plain text rows, each a full-width TextView that wraps long text, with vertical design
 * margins of 10 and text size 26. The showSelected flag is fixed at construction and decides
 * whether a row's isSelected state is shown at all.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 纯文字列表；showSelected为true时选中项文字显示为红色
 */
public class OnlyHaveTextAdapter extends BaseQuickAdapter<OnlyHaveTextBean> {

    private boolean showSelected;

    public OnlyHaveTextAdapter(List<OnlyHaveTextBean> data, boolean showSelected) {
        super(R.layout.only_have_text_item, data);
        this.showSelected = showSelected;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlyHaveTextBean item) {
        TextView textView = helper.getView(R.id.only_have_text);
        // The text is red only when showSelected and item.isSelected() are both true; with
        // showSelected false, every row stays dark grey.
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{0, 10, 0, 10}, 26,
                showSelected && item.isSelected() ? R.color.color_F32B2C : R.color.color_ff333333);
        textView.setSingleLine(false);
        textView.setText(item.getText());
    }
}
