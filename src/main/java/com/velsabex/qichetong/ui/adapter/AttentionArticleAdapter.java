/*
 * Binds a list of FabiaoBean posts to list rows. Each row shows the author's avatar, name, post
 * time and text, a follow button, and either no media, an image grid or a video player. getView
 * reuses rows through a ViewHolder kept in the view's tag, shows a placeholder sized to two thirds
 * of the screen height when there is no data, and otherwise fills the row from mDataList. Clicks
 * on the follow button go to the Callback given at construction, with the author's id carried in
 * the button's tag.
 */
package com.velsabex.qichetong.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.squareup.picasso.Picasso;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.interactive.interactivelist.FabiaoBean;
import com.velsabex.qichetong.ui.view.CircleImageView;
import com.velsabex.qichetong.ui.view.NineGridTestLayout;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注页面  文章  adapter
 */

public class AttentionArticleAdapter extends BaseListAdapter<FabiaoBean> {

    private DisplayImageOptions options;//设置缓存图片属性

    private Callback mCallback;


    public AttentionArticleAdapter(Context context, List<FabiaoBean> objects, Callback callback) {
        super(context, objects);
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        mCallback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder caches child views so that a recycled row skips findViewById. It is stored as
        // the view's tag and read back when the row is reused.
        final AttentionArticleAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new AttentionArticleAdapter.ViewHolder();
            // View type 0 selects the placeholder layout. Only noDataRootLayout is set for that
            // layout, and it stays null for the row layout, so the hasNoData branch below must
            // agree with the view type.
            if (getItemViewType(position) == 0)//无数据时被调用
            {
                // mContext is cast to Activity to get its layout inflater, so the adapter must be
                // built with an Activity context or this cast fails.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data,
                        parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.attention_article_item,
                        parent, false);
                //头像
                holder.imageView = (CircleImageView) convertView.findViewById(R.id.fabiao_userhead);
                //名称
                holder.textViewname = (TextView) convertView.findViewById(R.id.fabiao_username);
                //时间
                holder.textViewprice = (TextView) convertView.findViewById(R.id.fabiao_usertime);
                //文章内容
                holder.textViewcontent = (TextView) convertView.findViewById(R.id.fabiao_content);
                holder.fabiao_rlRightImg = (RelativeLayout) convertView.findViewById(R.id.fabiao_rlRightImg);
                //视频播放器
                holder.jcVideoPlayer = (JCVideoPlayerStandard) convertView.findViewById(R.id.fabiao_videoplayer);
                holder.nineGridTestLayout = (NineGridTestLayout) convertView.findViewById(R.id.fabiao_ninepic);
                holder.attentionBtn = (TextView) convertView.findViewById(R.id.attention_btn);
            }
            convertView.setTag(holder);
        } else {
            holder = (AttentionArticleAdapter.ViewHolder) convertView.getTag();
        }

        // The placeholder size comes from the system display metrics. On a 1080 by 1920 screen it
        // is 1080 wide and 1920 * 2 / 3 = 1280 high; multiplying before dividing keeps integer
        // division from truncating early.
        if (hasNoData) {
            //设置为屏幕宽度和高度*2/3
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {//加载真实数据

            // Media paths from the data are relative, so each one is prefixed with the same base
            // URL. The avatar is loaded through ImageLoaderUtils.
            String headUrl = "http://oss.example/" + mDataList.get(position).getHead();
            ImageLoaderUtils.displayImage(headUrl, holder.imageView);


            holder.textViewname.setText(mDataList.get(position).getUser_name());
            // textViewprice holds the post time, formatted from createtime by DateUtils.times.
            holder.textViewprice.setText(DateUtils.times(mDataList.get(position).getCreatetime()));

            String cstr = mDataList.get(position).getContent();
            // Visibility is set in both branches because a recycled row may still carry the state
            // of an earlier item.
            if (cstr == null || "".equals(cstr)){//当内容为空的时候设置TextView为隐藏
                holder.textViewcontent.setVisibility(View.GONE);
            } else {
                holder.textViewcontent.setVisibility(View.VISIBLE);
            }

            holder.textViewcontent.setText(mDataList.get(position).getContent());

            //设置关注按钮
            if (mDataList.get(position).getIs_follow() == 1){
                // An is_follow of 1 means the author is already followed, so the button offers to
                // unfollow, with the alternate background and black text. Any other value shows
                // the white-text follow style.
                holder.attentionBtn.setText("取消关注");
                holder.attentionBtn.setBackgroundResource(R.drawable.comm_txt_btn2);
                holder.attentionBtn.setTextColor(Color.BLACK);
            }else{
                holder.attentionBtn.setText("关注");
                holder.attentionBtn.setBackgroundResource(R.drawable.comm_txt_btn);
                holder.attentionBtn.setTextColor(Color.WHITE);
            }

            //设置关注按钮的点击事件
            holder.attentionBtn.setTag(mDataList.get(position).getUser_logicid());
            // The author's user_logicid is stored in the button's tag just above, so the Callback
            // can tell which user was clicked from the view it receives. A new listener is set on
            // every bind.
            holder.attentionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.click(v);
                }
            });

            // getType is compared by calling equals on it, so each item needs a non-null type. "0"
            // hides both media areas, "1" shows the image grid, and any other value is treated as
            // video.
            if (mDataList.get(position).getType().equals("0")) {//没有图片也没有video
                holder.fabiao_rlRightImg.setVisibility(View.GONE);
                holder.nineGridTestLayout.setVisibility(View.GONE);
            } else if (mDataList.get(position).getType().equals("1")) {//有图片
                holder.fabiao_rlRightImg.setVisibility(View.GONE);
                holder.nineGridTestLayout.setVisibility(View.VISIBLE);
                // imgs is a comma-separated list of relative paths. For example, "a.jpg,b.jpg"
                // becomes two full URLs, and a string with no comma yields one.
                String[] str = mDataList.get(position).getImgs().split(",");
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < str.length; i++) {
                    String newStr = "http://oss.example/" + str[i];
                    list.add(newStr);
                }
                holder.nineGridTestLayout.setUrlList(list);
            } else {//video
                holder.fabiao_rlRightImg.setVisibility(View.VISIBLE);
                holder.nineGridTestLayout.setVisibility(View.GONE);

                // The player gets the full video URL, and Picasso loads the preview image into the
                // player's thumbnail view.
                holder.jcVideoPlayer.setUp("http://oss.example/"+mDataList.get(position).getVideo(), 1
                        , " ");
                Picasso.with(convertView.getContext())
                        .load("http://oss.example/"+mDataList.get(position).getVideoimg())
                        .into(holder.jcVideoPlayer.thumbImageView);

            }

        }
        return convertView;
    }

    /**
     * Which fields are set depends on the layout: rows use every field except noDataRootLayout,
     * and the placeholder uses only noDataRootLayout.
     */
    private static final class ViewHolder {
        CircleImageView imageView;
        TextView textViewname;
        TextView textViewprice;
        TextView textViewcontent;
        JCVideoPlayerStandard jcVideoPlayer;
        NineGridTestLayout nineGridTestLayout;
        RelativeLayout fabiao_rlRightImg;
        LinearLayout noDataRootLayout;
        TextView attentionBtn;
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        // Read from the system display metrics rather than from mContext's resources.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        DisplayMetrics displayMetric = Resources.getSystem().getDisplayMetrics();
        return displayMetric.heightPixels;
    }

    /**
     * click receives the follow button itself, whose tag holds the author's user_logicid set in
     * getView.
     */
    public interface Callback{
        /**
         * 关注按钮点击事件回调接口
         */
        void click(View v);

    }

}
