/*
 * Binds each search-history string into a list row for a BaseQuickAdapter. convert looks up the
 * row's TextView and sizes and styles it through ScreenSizeUtil.configView. It then aligns the
 * text left and vertically centred and sets the string as its text. The Context given at
 * construction is kept only to pass into that helper.
 */
package com.velsabex.qichetong.ui.homepage.adapter.search;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class HistoryQuickAdapter extends BaseQuickAdapter<String> {


    private Context context;

    public HistoryQuickAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView  content = (TextView) baseViewHolder. getView(R.id.item_history_content);
        // Rows with an even item id get 376 as the first size argument and odd ids get 374; every
        // other argument is the same in both branches.
        if (baseViewHolder.getItemId() % 2l == 0l){

            ScreenSizeUtil.configView(content,context,376,54,new int[]{0,0,1,1},new int[]{30,0,0,0},24, R.color.text_color_4D4D4D);

        }else {
            ScreenSizeUtil.configView(content,context,374,54,new int[]{0,0,1,1},new int[]{30,0,0,0},24,R.color.text_color_4D4D4D);
        }
        content.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        content.setText(s);
    }
}
