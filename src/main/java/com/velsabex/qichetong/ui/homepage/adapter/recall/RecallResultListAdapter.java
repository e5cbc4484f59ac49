/*
 * Binds a recall summary row of fixed height, with a recall icon to the left of a single line of
 * text built from the result's producer and brand.
 */
package com.velsabex.qichetong.ui.homepage.adapter.recall;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.recall.RecallResultBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class RecallResultListAdapter extends BaseQuickAdapter<RecallResultBean> {

    public RecallResultListAdapter(List<RecallResultBean> data) {
        super(R.layout.item_recall_result, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecallResultBean recallResultBean) {
        RelativeLayout root_view = baseViewHolder.getView(R.id.root_view);
        // The row height is fixed at 136, so the text must fit in that height, and only a left
        // padding of 30 is set.
        ViewSizeUtil.configViewInLinearLayout(root_view, LinearLayout.LayoutParams.MATCH_PARENT, 136,
                null, new int[]{30, 0, 0, 0});
        root_view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_ffffff_line_e9e9e9_only_bottom));

        HavePicTextView contentView = baseViewHolder.getView(R.id.content_view);
        ViewSizeUtil.configViewInRelativeLayout(contentView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{RelativeLayout.CENTER_VERTICAL});
        // Sets the gap between the icon and the text.
        contentView.setMarginSize(30);
        // A left-side icon of 88 by 88, with text size 32.
        contentView.setView(HavePicTextView.PicType.Left, 88, 88, 32, R.color.bg_color_000000);
        // The text is the producer, then the fixed word, then the brand, joined without spaces.
        contentView.setText(recallResultBean.getProducer() + "召回" + recallResultBean.getBrand());
        contentView.setImageResource(R.drawable.icon_recall);
    }
}
