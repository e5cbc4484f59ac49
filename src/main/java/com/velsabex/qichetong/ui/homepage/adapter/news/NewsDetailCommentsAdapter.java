/*
 * Renders the top-level comments on the news detail page. Each row is a Moment shown with avatar,
 * name, time, text and a praise control, and beneath it a nested reply list. For each row, convert
 * builds a fresh CommentsReplyAdapter from the comment's user name and reply list, so the replies
 * read as answers to that commenter. Praise taps do not change any state in this adapter. They are
 * reported through the constructor-supplied OnClickListener with the row position and the
 * comment's id2, and then passed to the analytics click tracker.
 */
package com.velsabex.qichetong.ui.homepage.adapter.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.moment.Moment;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.CircleImageView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class NewsDetailCommentsAdapter extends BaseQuickAdapter<Moment> {

    /**
     * Supplied once through the constructor and may be null, in which case praise taps reach only
     * the analytics tracker.
     */
    private OnClickListener listener;

    public NewsDetailCommentsAdapter(List<Moment> data, OnClickListener listener) {
        super(R.layout.item_news_detail_comments, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Moment bean) {

        RelativeLayout rootView = (RelativeLayout)helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,40},null);

        CircleImageView head = (CircleImageView)helper.getView(R.id.head_pic);
        ViewSizeUtil.configViewInRelativeLayout(head, 80,80, new int[]{0,0,20,0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        ImageLoaderUtils.headViewDisplayImage(bean.getHead(), head);

        TextView name = (TextView)helper.getView(R.id.name);
        ViewSizeUtil.configViewInRelativeLayout(name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,2,2,0}, null,26, R.color.color_ff232323, new int[]{RelativeLayout.RIGHT_OF}, new int[]{R.id.head_pic});
        name.setText(bean.getUser_name()+"");
        TextUtils.textBold(name);

        TextView time = (TextView)helper.getView(R.id.time);
        ViewSizeUtil.configViewInRelativeLayout(time, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,2,2, 0}, null,20, R.color.color_ff999999, new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.ALIGN_BOTTOM}, new int[]{R.id.name,R.id.name});
        time.setText(MyDateUtil.dateToString(bean.getCreatetime(), MyDateUtil.YMDHm)+"");

        TextView content = (TextView)helper.getView(R.id.content);
        ViewSizeUtil.configViewInRelativeLayout(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,12,5,0}, null,30, R.color.color_ff4c4c4c, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.head_pic, R.id.name});
        content.setSingleLine(false);
        content.setText(bean.getContent()+"");

        HavePicTextView praiseView = (HavePicTextView) helper.getView(R.id.praise_view);
        ViewSizeUtil.configViewInRelativeLayout(praiseView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{RelativeLayout.ALIGN_TOP,RelativeLayout.ALIGN_PARENT_RIGHT}, new int[]{R.id.name,RelativeLayout.TRUE});
        praiseView.setView(HavePicTextView.PicType.Right, 26, 22, 22, bean.isPraise() ? R.color.color_fff91814 : R.color.color_ff9d9d9d);
        // A zero or negative count shows no number, only the icon. For example, 0 gives "" and 3
        // gives "3".
        praiseView.setText(bean.getPraiseNum() > 0 ? bean.getPraiseNum()+"" : "");
        praiseView.setImageResource(bean.isPraise() ? R.drawable.icon_praise_red : R.drawable.icon_praise_gray);
        praiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // getLayoutPosition is read at tap time rather than at bind time, so it
                    // reflects the row's current place even if rows above changed after binding.
                    listener.onCommentPraise(helper.getLayoutPosition(), bean.getId2());
                }
                // This runs after the listener and regardless of whether one is set, reporting the
                // tap to the Sensors Data auto-track helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        RecyclerView replyRecyclerView = (RecyclerView)helper.getView(R.id.reply_recycler_view);
        // Full width and anchored BELOW comments_layout in the item layout, so the replies appear
        // under the comment block.
        ViewSizeUtil.configViewInRelativeLayout(replyRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{RelativeLayout.BELOW}, new int[]{R.id.comments_layout});
        replyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A fresh adapter on every bind keeps a recycled row from showing a previous comment's
        // replies. The comment's user name becomes the name after "回复" in each reply.
        replyRecyclerView.setAdapter(new CommentsReplyAdapter(bean.getUser_name(), bean.getReplylist()));
        // Turning off nested scrolling leaves scroll gestures to the enclosing comments list
        // instead of this inner list.
        replyRecyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Callback for praise taps: position is the row's layout position at tap time, and id2 is the
     * value of that comment's getId2().
     */
    public interface OnClickListener{
        void onCommentPraise(int position, String id2);
    }

}
