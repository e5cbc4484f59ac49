/*
 * Renders the replies under one comment on the news detail page. NewsDetailCommentsAdapter creates
 * one of these per comment row, passing in the commenter's name and that comment's reply list.
 * Each row shows an avatar, a bold name, a time, and text shaped "回复<name>：<content>" with a
 * coloured prefix. It also shows a praise count and icon whose colours follow the reply's praised
 * flag.
 */
package com.velsabex.qichetong.ui.homepage.adapter.news;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.moment.Reply;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.CircleImageView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CommentsReplyAdapter extends BaseQuickAdapter<Reply> {

    /**
     * This name is inserted after "回复" on every row and is fixed for the adapter's lifetime. It
     * must be non-null, because its length sets where a colour span ends.
     */
    private String replyName;

    public CommentsReplyAdapter(String replyName, List<Reply> data) {
        super(R.layout.item_comments_reply, data);
        this.replyName = replyName;
    }

    @Override
    protected void convert(BaseViewHolder helper, Reply reply) {
        RelativeLayout rootView = (RelativeLayout)helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,40,0,0},null);

        CircleImageView head = (CircleImageView)helper.getView(R.id.head_pic);
        ViewSizeUtil.configViewInRelativeLayout(head, 80,80, new int[]{0,0,20,0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        ImageLoaderUtils.headViewDisplayImage(reply.getHead(), head);

        TextView name = (TextView)helper.getView(R.id.name);
        // Placed right of head_pic; the time view then takes RIGHT_OF and ALIGN_BOTTOM of this
        // name, so it sits beside the name on its bottom edge.
        ViewSizeUtil.configViewInRelativeLayout(name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,2,2,0}, null,26, R.color.color_ff232323, new int[]{RelativeLayout.RIGHT_OF}, new int[]{R.id.head_pic});
        name.setText(reply.getUser_name()+"");
        TextUtils.textBold(name);

        TextView time = (TextView)helper.getView(R.id.time);
        ViewSizeUtil.configViewInRelativeLayout(time, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,2,2, 0}, null,20, R.color.color_ff999999, new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.ALIGN_BOTTOM}, new int[]{R.id.name,R.id.name});
        // Appending "" makes a null formatted date print as "null" rather than leaving the view
        // blank.
        time.setText(MyDateUtil.dateToString(reply.getCreatetime(), MyDateUtil.YMDHm)+"");

        TextView content = (TextView)helper.getView(R.id.content);
        // RIGHT_OF head_pic plus BELOW name makes long content wrap under the name, not under the
        // avatar; setSingleLine(false) allows several lines.
        ViewSizeUtil.configViewInRelativeLayout(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,12,5,0}, null,30, R.color.color_ff353535, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.head_pic, R.id.name});
        content.setSingleLine(false);

        //回复xxx：xxx
        TextStyleUtil textStyleUtil = new TextStyleUtil("回复"+replyName+"："+reply.getContent());
        // Two colour spans are applied: "回复" at 0–2 and the name at 2 to 2 + length. The colon and
        // reply text keep the view's configured colour. For example, replyName "abc" gives
        // "回复abc：hi", with spans 0–2 and 2–5.
        textStyleUtil.changeTextColor(new int[]{R.color.color_ff4c4c4c, R.color.color_ff999999}, new int[]{0, 2}, new int[]{2, replyName.length()+2});
        content.setText(textStyleUtil.getBuilder());

        final HavePicTextView praiseView = (HavePicTextView) helper.getView(R.id.praise_view);
        // The rule and anchor arrays pair by index; ALIGN_PARENT_RIGHT has no sibling to point at,
        // so RelativeLayout.TRUE fills its anchor slot.
        ViewSizeUtil.configViewInRelativeLayout(praiseView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{RelativeLayout.ALIGN_TOP,RelativeLayout.ALIGN_PARENT_RIGHT}, new int[]{R.id.name,RelativeLayout.TRUE});
        // Praised state drives both the text colour and the icon set below; keep the two conditions
        // in step.
        praiseView.setView(HavePicTextView.PicType.Right, 26, 26, 22, reply.isPraise() ? R.color.color_fff91814 : R.color.color_ff9d9d9d);
        // A count of zero is shown as "0" here.
        praiseView.setText(reply.getPraiseNum()+"");
        praiseView.setImageResource(reply.isPraise() ? R.drawable.icon_praise_red : R.drawable.icon_praise_gray);
    }
}
