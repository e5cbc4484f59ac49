/*
 * Lists Baidu map suggestion results, one poi_search_result_item row per entry showing its key
 * text.
 */
package com.velsabex.qichetong.ui.adapter;

import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class PoiSearchResultQuickAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo> {
    public PoiSearchResultQuickAdapter (List<SuggestionResult.SuggestionInfo> data) {
        super(R.layout.poi_search_result_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
        TextView searchName = helper.getView(R.id.search_name);
        searchName.setText(item.key);
        // Styling runs on every bind; the line mode and gravity below come after it, so they are
        // what this view ends with, allowing wrapped, left-aligned text.
        ScreenSizeUtil.configView(searchName, mContext,null, new int[]{30, 10, 30, 10}, 28, R.color.text_color_4D4D4D);
        searchName.setSingleLine(false);
        searchName.setGravity(Gravity.LEFT);
    }
}
