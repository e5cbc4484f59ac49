/*
 * Renders a list of Moment comments as list rows, each showing the commenter's name, text and
 * avatar, with its replies added at bind time as pairs of TextViews. Rows are recycled through a
 * ViewHolder stored as the row view's tag. Tapping a row sends a Handler message whose what is 1
 * and whose arg1 is the row position, so the owning screen decides what a tap does. A
 * ReplyCommentAdapter shared by all rows is refreshed with the reply list of any row that has
 * replies.
 */
package com.velsabex.qichetong.ui.unusedorold.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.moment.Moment;
import com.velsabex.qichetong.model.publicmodule.moment.Reply;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.ui.adapter.ReplyCommentAdapter;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentAdapter extends BaseListAdapter<Moment> {
    /**
     * Built over this adapter's own initially empty reply list; updateListView later replaces its
     * contents with a row's replies.
     */
    private ReplyCommentAdapter replyCommentAdapter;
    private ArrayList<Reply> reply= new ArrayList<>();
    /**
     * Receives the row-click messages sent from getView.
     */
    Handler handler;


    public VideoCommentAdapter(Context context, List<Moment> list, Handler handler) {
        super(context, list);
        replyCommentAdapter=new ReplyCommentAdapter(mContext,reply);
        this.handler=handler;
    }

    /**
     * Reads the system Resources' display metrics, which do not depend on the adapter's context.
     */
    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            // View type 0 inflates the empty-state layout and fills only noDataRootLayout; every
            // other type inflates the comment item layout.
            if (getItemViewType(position)==0){

                /** 使用自定义的布局文件作为Layout */
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                viewHolder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            }else {
                /** 使用自定义的布局文件作为Layout */
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_comment_relatedto, parent, false);
                viewHolder.comment_avatar = (CircleImageView) convertView.findViewById(R.id.comment_avatar);
                viewHolder.comment_name = (TextView) convertView.findViewById(R.id.comment_name);
                viewHolder.comment_content = (TextView) convertView.findViewById(R.id.comment_content);
                viewHolder.replyLayout= (LinearLayout) convertView.findViewById(R.id.reply_layout);
            }

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.comment_name.setText(mDataList.get(position).getUser_name()+" ");
        viewHolder.comment_content.setText(mDataList.get(position).getContent());
        // A recycled row still holds the reply views of the position it last showed, so it is
        // emptied first; without this, replies would pile up on scroll.
        viewHolder.replyLayout.removeAllViews();
        // One LayoutParams instance is shared by every reply TextView in this row, and the dp_4
        // dimension is truncated to whole pixels for each margin.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins((int)mContext.getResources().getDimension(R.dimen.dp_4),(int)mContext.getResources().getDimension(R.dimen.dp_4),(int)mContext.getResources().getDimension(R.dimen.dp_4),(int)mContext.getResources().getDimension(R.dimen.dp_4));
        // Each reply adds a name view ending in a colon and then a content view, so 3 replies give
        // the layout 6 children in that order.
        for (int i=0;i<mDataList.get(position).getReplylist().size();i++){
            TextView name=new TextView(mContext);
            name.setText(mDataList.get(position).getReplylist().get(i).getUser_name()+":");
            name.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            name.setLayoutParams(params);
            TextView content=new TextView(mContext);
            content.setText(mDataList.get(position).getReplylist().get(i).getContent());
            content.setTextColor(mContext.getResources().getColor(R.color.black));
            content.setLayoutParams(params);
            viewHolder.replyLayout.addView(name);
            viewHolder.replyLayout.addView(content);
        }
        // The shared reply adapter is updated only for rows with replies, so it ends up holding
        // the replies of the last such row bound.
        if (!mDataList.get(position).getReplylist().isEmpty()){
            replyCommentAdapter.updateListView(mDataList.get(position).getReplylist());
        }


        // A null or empty head shows the default avatar; otherwise the head value is appended to
        // the media URL prefix.
        if (TextUtils.isEmpty(mDataList.get(position).getHead())) {
            viewHolder.comment_avatar.setImageResource(R.drawable.ic_my_avatar);
        } else {
            ImageLoaderUtils.displayImage("https://media.example/"+mDataList.get(position).getHead(), viewHolder.comment_avatar);

        }
        // The listener is set again on every bind, so a recycled row reports its current position
        // rather than an old one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message what is 1, arg1 is the row position and arg2 is 0.
                handler.obtainMessage(1,position,0).sendToTarget();
                // Reports the click to the analytics auto-track helper after the message is
                // queued.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    private static final class ViewHolder {
        CircleImageView comment_avatar;
        TextView comment_name;
        TextView comment_content;
        LinearLayout noDataRootLayout;
        LinearLayout replyLayout;
    }
}
