/*
 * Lists the replies under a comment, one row each with the replier's name and the reply text.
 * getView inflates either the no-data placeholder or a reply row, caches the two text views in a
 * ViewHolder stored in the tag, and fills them from the inherited data list. When there is no
 * data, the placeholder takes the display width and two thirds of the display height.
 */
package com.velsabex.qichetong.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.moment.Reply;

import java.util.List;

/**
 * 评论下的回复列表：回复人和内容
 */
public class ReplyCommentAdapter extends BaseListAdapter<Reply> {

    /**
     * Built without a Handler, so rows here send no messages.
     */
    public ReplyCommentAdapter(Context context, List<Reply> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 无数据时（类型0）用占位布局
            if (getItemViewType(position) == 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_reply_comment, parent, false);
                holder.name = (TextView) convertView.findViewById(R.id.reply_comment_item_name);
                holder.content = (TextView) convertView.findViewById(R.id.reply_comment_item_content);
            }
            convertView.setTag(holder);
        } else {
            // ListView returns views of the same type for reuse, so the holder's fields fit the
            // branch taken below.
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            // Example: 1080 x 1920 pixels gives a 1080 x 1280 placeholder.
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            Reply item = mDataList.get(position);
            // A colon follows the name so that it reads as "name:" before the content; a null name
            // prints as "null:".
            holder.name.setText(item.getUser_name() + ":");
            holder.content.setText(item.getContent());
        }
        return convertView;
    }

    private static final class ViewHolder {
        TextView name;
        TextView content;
        LinearLayout noDataRootLayout;
    }

    /**
     * Width of the whole display in pixels, from the system metrics.
     */
    private int getScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    private int getScreenHeight() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }
}
