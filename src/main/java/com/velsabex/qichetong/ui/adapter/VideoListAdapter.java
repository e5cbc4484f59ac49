/*
 * Binds video items into ListView rows, or into a single placeholder row when the base adapter has
 * no data. A normal row holds a JCVideoPlayerStandard player with a thumbnail, plus texts for
 * creator, title, formatted time, comment number and laud number. getView inflates the matching
 * layout, keeps views in a ViewHolder tagged on the row, and fills it. It then installs a click
 * listener that opens VideoDetailActivity with the tapped item's fields as extras. Data comes from
 * mDataList and the hasNoData flag of BaseListAdapter.
 */
package com.velsabex.qichetong.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.Vvedio;
import com.velsabex.qichetong.ui.unusedorold.activity.VideoDetailActivity;
import com.velsabex.qichetong.utils.DateUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class VideoListAdapter extends BaseListAdapter<Vvedio> {
    public VideoListAdapter(Context context, List<Vvedio> objects) {
        super(context, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        com.velsabex.qichetong.ui.adapter.VideoListAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new com.velsabex.qichetong.ui.adapter.VideoListAdapter.ViewHolder();
            // view type 0 is the empty-data placeholder
            if (getItemViewType(position) != 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_videoview, parent,
                        false);
                holder.jcVideoPlayer = (JCVideoPlayerStandard) convertView.findViewById(R.id.videoplayer);
                holder.v_tvFrom = (TextView) convertView.findViewById(R.id.v_tvFrom);
                holder.v_tvCommentCount = (TextView) convertView.findViewById(R.id.v_tvCommentCount);
                holder.v_tvLaudnum = (TextView) convertView.findViewById(R.id.v_tvLaudnum);
                holder.v_tvCommentnum = (TextView) convertView.findViewById(R.id.v_tvCommentnum);
                holder.v_tvTitle = (TextView) convertView.findViewById(R.id.v_tvTitle);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            }
            convertView.setTag(holder);
        } else {
            holder = (com.velsabex.qichetong.ui.adapter.VideoListAdapter.ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // Sizes the placeholder to the full screen width by two thirds of the screen height,
            // e.g. 1280 pixels tall on a 1920-pixel screen.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            holder.v_tvFrom.setText(mDataList.get(position).getCreator());
            holder.v_tvTitle.setText(mDataList.get(position).getTitle());
            // The view looked up as v_tvCommentCount gets the creation time formatted by
            // DateUtils.Datatimes, not a count.
            holder.v_tvCommentCount.setText(DateUtils.Datatimes(mDataList.get(position).getCreatetime()));
            holder.v_tvCommentnum.setText(mDataList.get(position).getCommentnum());
            holder.v_tvLaudnum.setText(mDataList.get(position).getLaudnum());
            // The player gets the item's video URL and an empty title string. Its thumbnail is
            // center-cropped and loaded by Picasso from videoimg, which replaces the image a
            // recycled row showed last.
            holder.jcVideoPlayer.setUp(mDataList.get(position).getVideo(), 1, "");
            holder.jcVideoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(convertView.getContext()).load(mDataList.get(position).getVideoimg()).into(holder.jcVideoPlayer.thumbImageView);
        }

        // Each bind sets a new listener that replaces the old one, so a recycled row opens the
        // item at its current position. hasNoData is read when the tap happens, so taps on the
        // placeholder do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasNoData) {
                    return;
                }
                // Each extra copies one field of the tapped item under its own string key.
                // getLogicid goes in as video_logicid, getId2 as lastid, and the list position is
                // sent as well.
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("video_logicid", mDataList.get(position).getLogicid());
                intent.putExtra("lastid", mDataList.get(position).getId2());
                intent.putExtra("tag", mDataList.get(position).getTag());
                intent.putExtra("title", mDataList.get(position).getTitle());
                intent.putExtra("creator", mDataList.get(position).getCreator());
                intent.putExtra("createtime", mDataList.get(position).getCreatetime());
                intent.putExtra("laudnum", mDataList.get(position).getLaudnum());
                intent.putExtra("content", mDataList.get(position).getContent());
                intent.putExtra("video", mDataList.get(position).getVideo());
                intent.putExtra("videoImg", mDataList.get(position).getVideoimg());
                intent.putExtra("isclick", mDataList.get(position).getIsclick());
                intent.putExtra("position", position);
                intent.putExtra("webUrl", mDataList.get(position).getWeburl());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Reads the width from the system-level display metrics, not from mContext.
     */
    private int getScreenWidth() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Same source as getScreenWidth; used only for the placeholder height.
     */
    private int getScreenHeight() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * A placeholder row fills only noDataRootLayout; a video row fills only the player and text
     * fields.
     */
    private static final class ViewHolder {
        LinearLayout noDataRootLayout;
        JCVideoPlayerStandard jcVideoPlayer;
        TextView v_tvFrom,v_tvLaudnum,v_tvCommentCount, v_tvCommentnum, v_tvTitle;
    }
}
