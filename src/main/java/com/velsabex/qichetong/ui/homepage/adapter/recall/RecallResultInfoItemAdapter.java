/*
 * Binds one recall detail entry as a title and content pair, using one of two layouts chosen by
 * the entry's item type. Type 0 uses the horizontal layout, with the content beside the title.
 * Type 1 uses the vertical layout, with the content on its own full-width line below. Both share
 * the root padding, the bottom-line background and multi-line content.
 */
package com.velsabex.qichetong.ui.homepage.adapter.recall;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.recall.RecallResultListItemBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class RecallResultInfoItemAdapter extends BaseMultiItemQuickAdapter<RecallResultListItemBean> {

    public RecallResultInfoItemAdapter(List<RecallResultListItemBean> data) {
        super(data);
        // Registers the two layouts against the values getItemType returns, and the switch in
        // convert handles the same two values.
        addItemType(0, R.layout.item_recall_result_item_horizontal);
        addItemType(1, R.layout.item_recall_result_item_vertical);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecallResultListItemBean recallResultListItemBean) {
        LinearLayout root_view = baseViewHolder.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(root_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                null, new int[]{20, 30, 20, 30});
        root_view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_ffffff_line_e9e9e9_only_bottom));

        TextView title = baseViewHolder.getView(R.id.title);
        TextView content = baseViewHolder.getView(R.id.content);
        switch (recallResultListItemBean.getItemType()) {
            // The content sits 40 to the right of the title and is only as wide as its text.
            case 0:
                ViewSizeUtil.configViewInLinearLayout(title, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                        28, R.color.color_020202);
                ViewSizeUtil.configViewInLinearLayout(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                        new int[]{40, 0, 0, 0}, null, 28, R.color.color_a5a5a5);
                break;
            // The content spans the full width with a 30 gap above, so long text wraps under the
            // title instead of beside it.
            case 1:
                ViewSizeUtil.configViewInLinearLayout(title, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                        28, R.color.color_020202);
                ViewSizeUtil.configViewInLinearLayout(content, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                        new int[]{0, 30, 0, 0}, null, 28, R.color.color_a5a5a5);
                break;
        }
        title.setText(recallResultListItemBean.getTitle());
        // Set for both types so the content wraps rather than being truncated.
        content.setSingleLine(false);
        content.setText(recallResultListItemBean.getContent());
    }
}
