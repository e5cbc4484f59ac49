/*
 * Binds each post record into an item_fabiao_rv row of a BaseQuickAdapter-backed RecyclerView
 * list, filling avatar, author, time, text, comment and like counts, the follow button, and either
 * nothing, an image grid or a video player according to the post type. The adapter does not handle
 * the follow, comment and like clicks itself; it forwards them to the Callback given at
 * construction, together with the row's data index. Rows are recycled, so convert resets every
 * visibility, label, icon and listener on each bind instead of relying on the row's previous
 * state.
 */
package com.velsabex.qichetong.ui.interactive.adapter.interactivelist;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.squareup.picasso.Picasso;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.interactive.interactivelist.FabiaoBean;
import com.velsabex.qichetong.ui.view.CircleImageView;
import com.velsabex.qichetong.ui.view.NineGridTestLayout;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class FaBiaoRvAdapter extends BaseQuickAdapter<FabiaoBean> {
    /**
     * Receiver for all three row actions; the click listeners call it directly, so it must be
     * non-null before any row is tapped.
     */
    private Callback mCallback;

    /**
     * The data list goes to BaseQuickAdapter together with the row layout, and each element is
     * bound into one item_fabiao_rv view.
     */
    public FaBiaoRvAdapter(List<FabiaoBean> data, Callback callback) {
        super(R.layout.item_fabiao_rv, data);
        mCallback = callback;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final FabiaoBean mFabiaoBean) {
        final CircleImageView imageView = holder.getView(R.id.fabiao_userhead);
        final TextView textViewname = holder.getView(R.id.fabiao_username);
        final TextView textViewprice = holder.getView(R.id.fabiao_usertime);
        final TextView textViewcontent = holder.getView(R.id.fabiao_content);
        RelativeLayout mRelativeLayout = holder.getView(R.id.fabiao_rlRightImg);
        JCVideoPlayerStandard item_line_rv_jcVideoPlayer = holder.getView(R.id.fabiao_videoplayer);
        NineGridTestLayout item_line_rv_nineGridTestLayout = holder.getView(R.id.fabiao_ninepic);
        TextView attentionBtn = holder.getView(R.id.attention_btn);
        TextView pinglun_num = holder.getView(R.id.pinglun_num);
        TextView dianzan_num = holder.getView(R.id.dianzan_num);
        LinearLayout linearComment = holder.getView(R.id.linearComment);
        LinearLayout linearZan = holder.getView(R.id.linearZan);
        ImageView zanImg = holder.getView(R.id.zanImg);
        TextView txtPosition = holder.getView(R.id.txtPosition);

        //设置头像
        ImageLoaderUtils.headViewDisplayImage(MyStringUtil.checkUrl(mFabiaoBean.getHead()), imageView);
        // Shows the layout position, which counts header rows: with one header, the first post
        // shows 1.
        txtPosition.setText(String.valueOf(holder.getLayoutPosition()));
        //设置评论数和赞
        pinglun_num.setText(mFabiaoBean.getCommentnum());
        dianzan_num.setText(mFabiaoBean.getLaudnum());

        textViewname.setText(mFabiaoBean.getUser_name());
        textViewprice.setText(DateUtils.timet(mFabiaoBean.getCreatetime()));
        // Content is hidden when it is null or empty, so a blank text line takes no space; setText
        // still runs afterwards and clears any text left over from a recycled row.
        if (mFabiaoBean.getContent() != null && !"".equals(mFabiaoBean.getContent())) {
            textViewcontent.setVisibility(View.VISIBLE);
        } else {
            textViewcontent.setVisibility(View.GONE);
        }
        textViewcontent.setText(mFabiaoBean.getContent());

        // A follow flag of 1 shows the unfollow label on the comm_txt_btn2 background with black
        // text; any other value shows the follow label in white on comm_txt_btn.
        if (mFabiaoBean.getIs_follow() == 1) {
            attentionBtn.setText("取消关注");
            attentionBtn.setBackgroundResource(R.drawable.comm_txt_btn2);
            attentionBtn.setTextColor(Color.rgb(0, 00, 00));

        } else {
            attentionBtn.setText("关注");
            attentionBtn.setBackgroundResource(R.drawable.comm_txt_btn);
            attentionBtn.setTextColor(Color.rgb(255, 255, 255));
        }
        // The author's logic id rides on the button tag so the click handler can tell from the
        // view alone which user is meant; re-enabling here undoes any disabled state left on a
        // reused row.
        attentionBtn.setTag(mFabiaoBean.getUser_logicid());
        attentionBtn.setEnabled(true);

        //关注按钮
        attentionBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The position is read at click time rather than
                                                // captured at bind, and header rows are subtracted:
                                                // with one header, a row at layout position 3
                                                // reports data index 2.
                                                mCallback.click(v, holder.getLayoutPosition() - getHeaderViewsCount());
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        }
        );
        //0代表文字1代表图片，2代表视频
        if (mFabiaoBean.getType().equals("0")) {
            mRelativeLayout.setVisibility(View.GONE);
            item_line_rv_nineGridTestLayout.setVisibility(View.GONE);
        } else if (mFabiaoBean.getType().equals("1")) {
            mRelativeLayout.setVisibility(View.GONE);
            item_line_rv_nineGridTestLayout.setVisibility(View.VISIBLE);
            // Imgs is a comma-separated list of relative paths; "a.jpg,b.jpg" becomes two URLs
            // under the fixed media prefix, kept in the same order for the grid.
            String[] split1 = mFabiaoBean.getImgs().split(",");
            List<String> imgs = new ArrayList<>();
            for (int i = 0; i < split1.length; i++) {
                imgs.add("https://media-bucket.example/" + split1[i]);
            }
            item_line_rv_nineGridTestLayout.setUrlList(imgs);
        } else {
            mRelativeLayout.setVisibility(View.VISIBLE);
            item_line_rv_nineGridTestLayout.setVisibility(View.GONE);
            // The video and thumbnail paths get the same prefix, and Picasso loads the thumbnail
            // straight into the player's own thumbImageView.
            item_line_rv_jcVideoPlayer.setUp("https://media-bucket.example/" + mFabiaoBean.getVideo(), 1, " ");
            Picasso.with(mContext).load("https://media-bucket.example/" + mFabiaoBean.getVideoimg()).into(item_line_rv_jcVideoPlayer.thumbImageView);
        }
        //评论按钮
        linearComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.clickComment(v, holder.getLayoutPosition() - getHeaderViewsCount());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //赞按钮
        if (mFabiaoBean.getIsclick() == 0) {
            zanImg.setImageResource(R.drawable.weidianzan);
        } else {
            zanImg.setImageResource(R.drawable.dianzan);
        }
        linearZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.clickZan(v, holder.getLayoutPosition() - getHeaderViewsCount());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Row action hooks; each one receives the clicked view and the data index with header rows
     * already removed.
     */
    public interface Callback {
        void click(View v, int position);

        void clickComment(View v, int position);

        void clickZan(View v, int position);
    }
}
