/*
 * Binds each detail entry of a report's history to a list row. The name and the status share the
 * top line, and below them come the date, an optional reason, an optional horizontal strip of
 * images and an optional video thumbnail, each placed through RelativeLayout rules against the
 * view above it. ViewSizeUtil sizes and places every view, and getStatusNameColor picks the status
 * color. Each optional part is hidden when its source string is empty and shown otherwise, because
 * recycled rows keep the visibility from their last bind.
 */
package com.velsabex.qichetong.ui.homepage.adapter.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.report.ReportHistoryInfoBean;
import com.velsabex.qichetong.ui.publicmodule.adapter.NetImageListBaseQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PlayVideoVIew;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ReportHistoryInfoAdapter extends BaseQuickAdapter<ReportHistoryInfoBean> {

    public ReportHistoryInfoAdapter(List<ReportHistoryInfoBean> datas){
        super(R.layout.item_report_history_info,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReportHistoryInfoBean item) {
        RelativeLayout rootView=helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                null,new int[]{25,25,25,39});
        rootView.setBackground(mContext.getResources().getDrawable(R.drawable.
                bg_color_ffffff_line_e9e9e9_only_bottom));

        TextView name=helper.getView(R.id.name);
        ViewSizeUtil.configViewInRelativeLayout(name,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, 26, R.color.color_313131,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.ALIGN_PARENT_TOP});
        name.setText(item.getName());

        TextView date=helper.getView(R.id.date);
        // The rows chain downward: date below name, reason below date, and the image strip below
        // reason. When reason is GONE, RelativeLayout follows the chain up to date, so the images
        // move up under the date.
        ViewSizeUtil.configViewInRelativeLayout(date,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,20,0,20},null,24, R.color.color_a7a7a7,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.BELOW},
                new int[]{RelativeLayout.TRUE,R.id.name});
        date.setText(item.getDate());

        TextView reason=helper.getView(R.id.reason);
        ViewSizeUtil.configViewInRelativeLayout(reason,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,20},null,24, R.color.color_373643,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.BELOW},
                new int[]{RelativeLayout.TRUE,R.id.date});
        if(MyStringUtil.isEmpty(item.getReason())) {
            reason.setVisibility(View.GONE);
        }else {
            // Multi-line is switched on before the text is set, so long reasons wrap instead of
            // staying on one line.
            reason.setSingleLine(false);
            reason.setText(item.getReason());
            reason.setVisibility(View.VISIBLE);
        }

        RecyclerView picList=helper.getView(R.id.pic_recycler_view);
        ViewSizeUtil.configViewInRelativeLayout(picList,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.BELOW},
                new int[]{RelativeLayout.TRUE,R.id.reason});
        // A new horizontal LinearLayoutManager and image adapter are built on every bind, so a
        // recycled row never keeps the previous entry's images. The image string is turned into a
        // list by MyToolsUtil.getStringList.
        if(!MyStringUtil.isEmpty(item.getImageList())){
            picList.setVisibility(View.VISIBLE);
            picList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            NetImageListBaseQuickAdapter adapter=new NetImageListBaseQuickAdapter(MyToolsUtil.getStringList(item.getImageList()));
            // Images use 208 for their height, the same 208 used for the video box's width and
            // height below, so thumbnails and video line up; 23 is the third margin entry after
            // each image.
            adapter.setPicHeight(208);
            adapter.setPicMargins(new int[]{0,0,23,0});
            picList.setAdapter(adapter);
        }else {
            picList.setVisibility(View.GONE);
        }

        RelativeLayout videoLayout=helper.getView(R.id.video_layout);
        // The video box is placed right of the image strip and below the reason, so the images and
        // the video share one line.
        ViewSizeUtil.configViewInRelativeLayout(videoLayout,208,208,
                new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.BELOW},
                new int[]{R.id.pic_recycler_view,R.id.reason});
        ImageView videoPic=helper.getView(R.id.video_pic);
        videoPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewSizeUtil.configViewInRelativeLayout(videoPic,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,
                new int[]{RelativeLayout.CENTER_IN_PARENT});
        ImageView videoPlayPic=helper.getView(R.id.video_play_pic);
        ViewSizeUtil.configViewInRelativeLayout(videoPlayPic,100,100,
                new int[]{RelativeLayout.CENTER_IN_PARENT});
        videoPlayPic.setImageResource(R.drawable.palyicon_video_textpage);
        if(MyStringUtil.isEmpty(item.getVideoPicUrl())){
            videoLayout.setVisibility(View.GONE);
        }else {
            ImageLoaderUtils.displayImage(item.getVideoPicUrl(),videoPic);
            videoLayout.setVisibility(View.VISIBLE);
        }
        // The listener is set on every bind and captures this row's final item, so a click opens a
        // PlayVideoVIew with the video URL of the entry currently shown. While the video layout is
        // GONE, its thumbnail cannot be clicked.
        videoPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PlayVideoVIew(mContext,item.getVideoUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        TextView status=helper.getView(R.id.status_name);
        ViewSizeUtil.configViewInRelativeLayout(status,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, 26, getStatusNameColor(item.getStatus()),
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.ALIGN_PARENT_TOP});
        status.setText(item.getStatusName());

    }

    /**
     * Same mapping as in ReportHistoryAdapter: "4" or "5" gives color_e12836 and anything else
     * gives color_a7a7a7. A null status throws NullPointerException from the String switch.
     */
    private  int getStatusNameColor(String status){
        switch (status){
            case "4":
            case "5":
                return R.color.color_e12836;
            default:
                return R.color.color_a7a7a7;
        }
    }
}
