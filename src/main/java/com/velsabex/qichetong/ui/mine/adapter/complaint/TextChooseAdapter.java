/*
 * Shows one text row per string and reports taps to the owner through a Handler rather than a
 * listener interface. Each tap sends a message with what = 1 and arg1 set to the row position. The
 * receiver maps that position back to its own copy of the list.
 */
package com.velsabex.qichetong.ui.mine.adapter.complaint;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;

import java.util.List;

/**
 * 文字选项列表（商家 / 投诉部门选择）。点击一行时给 handler 发送 what == 1、arg1 为该行位置的消息。
 */
public class TextChooseAdapter extends BaseAdapter {

    private Context context;
    private List<String> textList;
    /**
     * Receives every row-click message; it must be non-null before any row is tapped.
     */
    Handler handler;

    public TextChooseAdapter(Context context, List<String> textList, Handler handler) {
        this.context = context;
        this.textList = textList;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (textList == null || textList.isEmpty()) {
            return 0;
        }
        return textList.size();
    }

    @Override
    public String getItem(int position) {
        return textList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only new rows are inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_choose, parent, false);
            holder.text_choose_item = (TextView) convertView.findViewById(R.id.text_choose_item);
            convertView.setTag(holder);
        }
        holder.text_choose_item.setText(textList.get(position));
        // The listener is replaced on each bind so that a recycled row reports its current
        // position, not the one it had when first created.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message.obtain reuses a pooled message, and sendMessage delivers it on the
                // handler's thread.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = position;
                handler.sendMessage(msg);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView text_choose_item;
    }

}
