/*
 * Fills each row of a record list from a list of strings, using index 0 as the time and index 1 as
 * the content. It toggles the top and bottom views by the row's position in the list.
 */
package com.velsabex.qichetong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;

import java.util.List;

public class ScooteCarRecordQuickAdapter extends BaseQuickAdapter<List<String>> {
    public ScooteCarRecordQuickAdapter(List<List<String>> data) {
        super(R.layout.scooter_car_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, List<String> list) {
        TextView time = holder.getView(R.id.time);
        // Each item list needs at least two elements, or get throws IndexOutOfBoundsException.
        time.setText(list.get(0));
        TextView content = holder.getView(R.id.content);
        content.setText(list.get(1));
        // INVISIBLE keeps the view's space. With 3 rows, row 0 hides top_view, row 2 hides
        // bottom_view and row 1 shows both; a single row hides both.
        if (holder.getLayoutPosition() == 0) {
            holder.getView(R.id.top_view).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.top_view).setVisibility(View.VISIBLE);
        }

        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.getView(R.id.bottom_view).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.bottom_view).setVisibility(View.VISIBLE);
        }

    }
}
