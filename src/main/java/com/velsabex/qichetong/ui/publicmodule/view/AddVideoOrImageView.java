/*
 * Lets the user pick either a three-column grid of images or a single video, never both at once,
 * inside one RelativeLayout. The constructor builds three children in order: a RecyclerView grid
 * of image paths, a hidden video frame with a delete icon, and an add button added last so it
 * stays on top. setImagesPathList switches to image mode, and setVideoPath with a non-empty path
 * switches to video mode and clears the images. After each change to the image count,
 * setAddPicView resizes the whole view and moves the add button into the next free grid cell.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.adapter.PicListBaseQuickAdapter;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;

/**
 * 选取图片视频或直接视频的view
 */

public class AddVideoOrImageView extends RelativeLayout {
    private Context context;

    private RecyclerView picView;
    private ImageView addPic;
    private RelativeLayout videoLayout;
    private VideoView videoView;
    private ImageView videoDel;

    /**
     * Holds the image paths the grid shows. The delete handler removes entries from it in place,
     * and setAddPicView reads its size to lay out the view.
     */
    private ArrayList<String> imagesPathList;
    /**
     * Null until first set. Both the delete button and setImagesPathList reset it to an empty
     * string rather than null.
     */
    private String videoPath;

    private PicListBaseQuickAdapter adapter;

    private OnViewClickListener clickListener;

    public AddVideoOrImageView(Context context) {
        this(context, null);
    }

    public AddVideoOrImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddVideoOrImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        configView();
    }

    private void configView() {
        // Must exist before setAddPicView runs, because that method reads its size for the first
        // layout, which is one empty row.
        imagesPathList = new ArrayList<>();

        addPic = new ImageView(context);
        addPic.setImageResource(R.drawable.icon_upload);
        addPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view adds nothing itself here; it only reports the tap to the listener given
                // through setClickListener.
                clickListener.onAddBtnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setAddPicView();
        addPicsView();
        addVideoView();

        // Added after the grid and the video frame, so RelativeLayout draws it above them.
        addView(addPic);
    }

    private void addPicsView() {
        picView = new RecyclerView(context);
        picView.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        adapter = new PicListBaseQuickAdapter(imagesPathList);
        adapter.setListener(new PicListBaseQuickAdapter.OnViewClickListener() {
            @Override
            public void onDelViewClickListener(int position) {
                // The position comes from the adapter's delete tap. The list changes in place,
                // then the grid refreshes and the add button moves back one cell. For example,
                // going from 4 images to 3 puts the button at left 10, top 240.
                imagesPathList.remove(position);
                adapter.notifyDataSetChanged();
                setAddPicView();
            }
        });
        picView.setAdapter(adapter);
        addView(picView);

        // Stays hidden until setImagesPathList switches to image mode.
        picView.setVisibility(GONE);
    }

    private void addVideoView() {
        videoLayout = new RelativeLayout(context);
        // A 210 by 210 frame with 10 on each side, the same cell size the add button uses, so the
        // video sits in the first grid cell.
        ViewSizeUtil.configViewInRelativeLayout(videoLayout, 210, 210, new int[]{10, 10, 10, 10}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        videoView = new VideoView(context);
        ViewSizeUtil.configViewInRelativeLayout(videoView, 210, 210, null, null, new int[]{RelativeLayout.CENTER_IN_PARENT});
        videoLayout.addView(videoView);
        videoDel = new ImageView(context);
        // The delete icon is pinned to the frame's right edge over the video. Its click handler is
        // attached in setVideoPath.
        ViewSizeUtil.configViewInRelativeLayout(videoDel, 50, 50, null, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        videoDel.setImageResource(R.mipmap.image_delete);
        videoLayout.addView(videoDel);
        addView(videoLayout);

        videoLayout.setVisibility(GONE);
    }

    /**
     * Switches to image mode: stops any playing video, empties videoPath, and shows the grid and
     * the add button. The given list replaces the field, so later deletes remove entries from the
     * caller's list.
     */
    public void setImagesPathList(ArrayList<String> imagesPathList) {
        this.imagesPathList = imagesPathList;
        setAddPicView();
        videoView.stopPlayback();
        videoPath = "";
        picView.setVisibility(VISIBLE);
        videoLayout.setVisibility(GONE);
        addPic.setVisibility(VISIBLE);
        adapter.setNewData(this.imagesPathList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置添加图片的view的位置
     */
    private void setAddPicView() {
        // Height grows with rows. There are size/3 + 1 rows while size/3 is below 3, and size/3
        // rows after that, each row 230 high, plus 40. For example, 0 images gives 1 row and 270;
        // 4 gives 2 rows and 500; 9 gives 3 rows and 730.
        ViewSizeUtil.configViewInLinearLayout(this, LayoutParams.MATCH_PARENT, (imagesPathList.size() / 3 < 3 ? imagesPathList.size() / 3 + 1 : imagesPathList.size() / 3) * 230 + 40, null, new int[]{0, 20, 0, 20});
        // The margins place the add button in column size % 3 and row size / 3 of the 230 grid,
        // offset by 10. With 4 images it sits at left 240, top 240.
        ViewSizeUtil.configViewInRelativeLayout(addPic, 210, 210,
                new int[]{(imagesPathList.size() % 3) * 230 + 10, (imagesPathList.size() / 3) * 230 + 10, 10, 10}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
    }

    public ArrayList<String> getImagesPathList() {
        return imagesPathList;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * If MyStringUtil.isEmpty reports the path as empty, the value is only stored and every view
     * is left unchanged.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        if (!MyStringUtil.isEmpty(videoPath)) {
            // Clears the image list, so getImagesPathList returns no images while a video is set.
            imagesPathList.clear();
            videoLayout.setVisibility(VISIBLE);
            picView.setVisibility(GONE);
            addPic.setVisibility(GONE);

            videoView.setVideoPath(AddVideoOrImageView.this.videoPath);
            videoView.start();
            // Delete goes back to the picking state: playback stops, videoPath becomes empty, and
            // the add button reappears in the cell computed from the current list.
            videoDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoView.stopPlayback();
                    AddVideoOrImageView.this.videoPath = "";
                    videoLayout.setVisibility(GONE);
                    setAddPicView();
                    addPic.setVisibility(VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Reloads the stored path on each completion, so the preview loops until it is stopped
            // or deleted.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.setVideoPath(AddVideoOrImageView.this.videoPath);
                    videoView.start();
                }
            });
        }
    }

    public void setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stops playback only. videoPath and the visibility of every child stay as they are.
     */
    public void stopVideo() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /**
     * Host callbacks set through setClickListener; onAddBtnClick fires when the add button is
     * tapped.
     */
    public interface OnViewClickListener {
        /**
         * 点击增加按钮
         */
        void onAddBtnClick();

        /**
         * 点击列表图片
         */
        void onPicViewItemClick();
    }
}
