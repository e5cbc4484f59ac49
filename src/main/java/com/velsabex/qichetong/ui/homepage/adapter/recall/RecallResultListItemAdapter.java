/*
 * Binds one recall result as a card holding a nested vertical list of its detail entries, capped
 * at four and shown through RecallResultInfoItemAdapter. Tapping any entry in the nested list
 * opens CarRecallResultDetailActivity with the whole result bean as the "list" extra. The detail
 * screen therefore gets every entry, not only the four shown.
 */
package com.velsabex.qichetong.ui.homepage.adapter.recall;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.recall.RecallResultItemBean;
import com.velsabex.qichetong.model.homepage.recall.RecallResultListItemBean;
import com.velsabex.qichetong.ui.homepage.activity.recall.CarRecallResultDetailActivity;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class RecallResultListItemAdapter extends BaseQuickAdapter<RecallResultItemBean> {

    public RecallResultListItemAdapter(List<RecallResultItemBean> data) {
        super(R.layout.item_recall_result_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final RecallResultItemBean bean) {
        RecyclerView recycler_view = baseViewHolder.getView(R.id.recycler_view);
        ViewSizeUtil.configViewInRelativeLayout(recycler_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 20}, null, new int[]{RelativeLayout.CENTER_IN_PARENT});
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        // Disabled so the inner list does not scroll on its own inside the outer list.
        recycler_view.setNestedScrollingEnabled(false);
        // show at most the first four entries
        List<RecallResultListItemBean> list = new ArrayList<>();
        int size = bean.getItemList().size();
        // Example: 7 entries copy indices 0 to 3, 2 entries copy both, and an empty list leaves an
        // empty inner list.
        for (int i = 0; i < (size > 4 ? 4 : size); i++) {
            list.add(bean.getItemList().get(i));
        }
        RecallResultInfoItemAdapter adapter = new RecallResultInfoItemAdapter(list);
        recycler_view.setAdapter(adapter);
        // The clicked position is not used, so every entry opens the same detail screen for the
        // whole bean.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View clickView, int itemPosition) {
                Intent intent = new Intent(mContext, CarRecallResultDetailActivity.class);
                // The bean must be Serializable or Parcelable for this putExtra call to compile.
                intent.putExtra("list", bean);
                mContext.startActivity(intent);
            }
        });
    }
}
