/*
 * Rebuilds each moment row on every bind. The header fields come from the Moment, and the reply
 * and comment text views are recreated inside their container layouts. Comments live on the Moment
 * itself, which gets an empty list if it has none. They are rendered as HTML with custom
 * commentator, receiver and content tags, which Html passes to the supplied CustomTagHandler. Each
 * comment view and the comment button store that same live list in a tag for CommentFun. After a
 * comment is committed, notifyDataSetChanged rebuilds the rows.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.moment.Comment;
import com.velsabex.qichetong.model.publicmodule.moment.Moment;
import com.velsabex.qichetong.model.publicmodule.moment.Reply;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.comment.CommentFun;
import com.velsabex.qichetong.utils.comment.CustomTagHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表：每条显示头像、昵称、时间、内容，其下为回复和本地发表的评论；
 * 点“评论”或点某条评论的内容弹出输入框，发表后的评论加入该条的评论列表
 */
public class MomentAdapter extends BaseAdapter {

    private Context mContext;
    private List<Moment> mList;
    private CustomTagHandler mTagHandler;

    public MomentAdapter(Context context, List<Moment> list, CustomTagHandler tagHandler) {
        mContext = context;
        // A null list is replaced with an empty one, so getCount and getItem never need a null
        // check.
        mList = list == null ? new ArrayList<Moment>() : list;
        mTagHandler = tagHandler;
    }

    /**
     * 更换数据并刷新
     */
    public void updata(List<Moment> list) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list
        // appear on the next refresh.
        mList = list == null ? new ArrayList<Moment>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Moment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.moment_item, parent, false);
            holder = new ViewHolder();
            holder.head = (ImageView) convertView.findViewById(R.id.moment_head);
            holder.name = (TextView) convertView.findViewById(R.id.moment_name);
            holder.time = (TextView) convertView.findViewById(R.id.moment_time);
            holder.content = (TextView) convertView.findViewById(R.id.moment_content);
            holder.btnComment = (TextView) convertView.findViewById(R.id.moment_comment_btn);
            holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.moment_reply_layout);
            holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.moment_comment_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Moment moment = mList.get(position);
        ImageLoaderUtils.headViewDisplayImage(moment.getHead(), holder.head);
        holder.name.setText(moment.getUser_name());
        holder.time.setText(moment.getCreatetime());
        holder.content.setText(moment.getContent());

        //回复
        holder.replyLayout.removeAllViews();
        // The reply views were cleared just above because a recycled row still holds the previous
        // moment's replies. Here they are rebuilt from this moment.
        if (moment.getReplylist() != null) {
            for (Reply reply : moment.getReplylist()) {
                TextView replyView = new TextView(mContext);
                replyView.setText(reply.getUser_name() + "：" + reply.getContent());
                holder.replyLayout.addView(replyView);
            }
        }
        // The reply area is shown only if at least one reply view was added. This also hides it
        // when the reply list is null.
        holder.replyLayout.setVisibility(holder.replyLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        //评论
        if (moment.getmComment() == null) {
            // The empty list is stored back on the moment, so comments added through this row go
            // into a list that survives rebinding.
            moment.setmComment(new ArrayList<Comment>());
        }
        // Final so that the tags and the click listener all point at this moment's list.
        final List<Comment> commentList = moment.getmComment();
        // Cleared for the same reason as the replies: a recycled row would otherwise show another
        // moment's comments.
        holder.commentLayout.removeAllViews();
        for (Comment comment : commentList) {
            TextView commentView = new TextView(mContext);
            StringBuilder html = new StringBuilder();
            // Names and content are HTML-escaped before being wrapped in tags, so text such as
            // "a<b" shows literally instead of breaking the markup. Example: A replying to B with
            // "hi" becomes
            // <commentator>A</commentator>回复<receiver>B</receiver>：<content>hi</content>.
            html.append("<commentator>").append(TextUtils.htmlEncode(comment.getCommentator().mName)).append("</commentator>");
            // With no receiver the 回复 part is left out, so the row reads commentator：content.
            if (comment.getReceiver() != null) {
                html.append("回复<receiver>").append(TextUtils.htmlEncode(comment.getReceiver().mName)).append("</receiver>");
            }
            html.append("：<content>").append(TextUtils.htmlEncode(comment.getContent())).append("</content>");
            // Html.fromHtml does not know these custom tags and hands them to mTagHandler.
            commentView.setText(Html.fromHtml(html.toString(), null, mTagHandler));
            // Without LinkMovementMethod, clickable spans in the text would not receive taps.
            commentView.setMovementMethod(LinkMovementMethod.getInstance());
            // The commentator, the receiver (which may be null) and the shared list are stored
            // under the keys CustomTagHandler and CommentFun define. Code that handles a tap on
            // this view can reach them there.
            commentView.setTag(CustomTagHandler.KEY_COMMENTATOR, comment.getCommentator());
            commentView.setTag(CustomTagHandler.KEY_RECEIVER, comment.getReceiver());
            commentView.setTag(CommentFun.KEY_COMMENT_SOURCE_COMMENT_LIST, commentList);
            holder.commentLayout.addView(commentView);
        }
        holder.commentLayout.setVisibility(commentList.isEmpty() ? View.GONE : View.VISIBLE);

        // The button carries this moment's list, the same one set on its comment views.
        holder.btnComment.setTag(CommentFun.KEY_COMMENT_SOURCE_COMMENT_LIST, commentList);
        holder.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context is not an Activity no input box opens, but the click is still
                // tracked.
                if (mContext instanceof Activity) {
                    // The list view is passed only when the parent is a ListView; otherwise null
                    // is passed.
                    CommentFun.inputComment((Activity) mContext, parent instanceof ListView ? (ListView) parent : null, v, null,
                            new CommentFun.InputCommentListener() {
                                @Override
                                public void onCommitComment() {
                                    // A full refresh rebinds every visible row, and the rebind
                                    // reads the shared comment list again.
                                    notifyDataSetChanged();
                                }
                            });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView head;
        TextView name;
        TextView time;
        TextView content;
        TextView btnComment;
        LinearLayout replyLayout;
        LinearLayout commentLayout;
    }
}
