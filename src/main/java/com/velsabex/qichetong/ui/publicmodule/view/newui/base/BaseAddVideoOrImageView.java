/*
 * Shows either a grid of picked image thumbnails followed by an add button, or a single looping
 * video with a delete button. Subclasses supply every size, margin, span count, row count and
 * drawable id through the abstract getters. These getters are called from the constructor, so they
 * run before any subclass field initialisers. One path list is shared by the grid adapter, the
 * add-button placement and the delete handlers, and every change to it is followed by
 * setAddPicView to resize this view and move the button. A non-empty video path clears that list
 * and switches to video mode.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAddVideoOrImageView extends RelativeLayout {

    private Context context;

    /**
     * Set to span count times rows in configView; getMaxPicNum clamps it to at least 1, but
     * setAddPicView compares against the raw field.
     */
    private int maxPicNum;
    /**
     * The same object is mutated by addImagePath and by the image delete handler; after
     * setImagesPathList it is the caller's own list, so those changes reach the caller.
     */
    private ArrayList<String> imagesPathList;
    /**
     * Null until a video is set; image mode and the video delete button reset it to an empty
     * string.
     */
    private String videoPath;
    private ImageView addPic;// 添加按钮
    private RecyclerView picView;
    private BasePicListItemAdapter adapter;

    private RelativeLayout videoLayout;//视频
    private VideoView videoView;
    private ImageView videoDel;

    /**
     * Must be set before a user deletes an image, because the image delete handler invokes it
     * directly.
     */
    protected OnViewClickListener listener;

    public interface OnViewClickListener{
        void onAddBtnClick();
        void onDelBtnClick();
    }

    public BaseAddVideoOrImageView(Context context) {
        this(context,null);
    }

    public BaseAddVideoOrImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The other constructors chain here, so configView runs once for every construction path.
     */
    public BaseAddVideoOrImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        configView();
    }

    private void configView(){
        // 最大图片数量= 每行的数量* 行数
        maxPicNum = getSpanCount()* getPicRow();
        
        // Created before setAddPicView, which reads its size.
        imagesPathList = new ArrayList<String>();

        addPic = new ImageView(context);
        addPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addPic.setImageResource(getAddPicIds());
        addPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddBtnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The list is still empty here, so the button lands in the first grid cell.
        setAddPicView();

        addPicsView();

        addVideoView();
        
        // Added last so it draws above the grid and the video layout it overlaps.
        addView(addPic);
    }

    private void addPicsView(){
        // 添加图片视图
        picView = new RecyclerView(context);
        ViewSizeUtil.configViewInRelativeLayout(picView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        // Columns must equal getSpanCount so that adapter cells line up with the add-button
        // offsets computed in setAddPicView.
        picView.setLayoutManager(new GridLayoutManager(context, getSpanCount(),
                GridLayoutManager.VERTICAL, false));

        adapter = new BasePicListItemAdapter(imagesPathList);
        picView.setAdapter(adapter);

        addView(picView);
        // Stays hidden until the first call to setImagesPathList or addImagePath.
        picView.setVisibility(GONE);
    }

    private void addVideoView(){
        // 添加视频播放
        videoLayout = new RelativeLayout(context);
        ViewSizeUtil.configViewInRelativeLayout(videoLayout, getVideoWidth(),
                getVideoHeight(), new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        videoView = new VideoView(context);
        ViewSizeUtil.configViewInRelativeLayout(videoView, getVideoWidth(),
                getVideoHeight(), new int[]{RelativeLayout.CENTER_IN_PARENT});
        videoLayout.addView(videoView);

        videoDel = new ImageView(context);
        ViewSizeUtil.configViewInRelativeLayout(videoDel, getDelPicWidth(),
                getDelPicHeight(), new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        videoDel.setImageResource(getDelPicIds());
        videoLayout.addView(videoDel);

        addView(videoLayout);
        videoLayout.setVisibility(GONE);
    }

    public void addImagePath(String path){
        imagesPathList.add(path);
        // Re-running the setter on the same list recomputes the layout and also switches the view
        // out of video mode.
        setImagesPathList(imagesPathList);
    }

    public void setImagesPathList(ArrayList<String> list){
        imagesPathList = list;

        setAddPicView();

        // Clearing the path marks image mode as active for getVideoPath callers.
        videoPath = "";

        picView.setVisibility(VISIBLE);
        videoLayout.setVisibility(GONE);
        adapter.setNewData(imagesPathList);
        adapter.notifyDataSetChanged();
    }

    //设置添加按钮的view
    private void setAddPicView(){
        // 重新计算图片大小，位置做参考
        int row;
        // Below the maximum, the row count includes a cell for the add button; at or above it,
        // only the rows the images fill are counted. With span 4 and 2 rows (max 8): size 3 gives
        // 1, size 5 gives 2, and size 8 gives 8/4 = 2 with the button hidden.
        if(imagesPathList.size()< maxPicNum){
            if(imagesPathList.size()/ getSpanCount()>= getPicRow()){
                row = getPicRow();
            }else{
                row = imagesPathList.size()/ getSpanCount()+1;
            }
        }else{
            if(imagesPathList.size()% getSpanCount()==0){
                row = imagesPathList.size()/ getSpanCount();
            }else{
                row = imagesPathList.size()/ getSpanCount()+1;
            }
        }

        // Margin and padding arrays use indices 1 and 3 for vertical space and 0 and 2 for
        // horizontal space. Height is rows times (picture height plus top and bottom child
        // margins), plus the parent's index-1 margin.
        ViewSizeUtil.configViewInLinearLayout(this, ViewGroup.LayoutParams.MATCH_PARENT,
                row*(getPicHeight()+getChildMargins()[1]+getChildMargins()[3])+getParentMargins()[1],
                getParentMargins(), getParentPadding());

        // Places the button in the next free cell: column = size % span, row = size / span. For
        // example, with span 4, width 100 and child margins of 10, a size of 5 gives a left offset
        // of 1*(100+10+10)+10 = 130.
        ViewSizeUtil.configViewInRelativeLayout(addPic, getPicWidth(),
                getPicHeight(),
                new int[]{(imagesPathList.size()% getSpanCount())*(getPicWidth()+
                        getChildMargins()[0]+getChildMargins()[2])+ getChildMargins()[0],
                        (imagesPathList.size()/ getSpanCount())*
                                (getPicHeight()+getChildMargins()[1]+getChildMargins()[3])+
                                getChildMargins()[1],0,0},
                null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        isShowAddView();
    }

    //判断是否显示增加图片按钮
    private void isShowAddView(){
        if(imagesPathList.size()<getMaxPicNum()){
            addPic.setVisibility(VISIBLE);
        }else{
            addPic.setVisibility(GONE);
        }
    }

    public ArrayList<String> getImagesPathList(){
        return imagesPathList;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * An empty value only stores the field; visibility and playback are left unchanged.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;

        if(!MyStringUtil.isEmpty(videoPath)){
            // The adapter is not notified here; the grid is simply hidden.
            imagesPathList.clear();
            videoLayout.setVisibility(VISIBLE);//播放视频窗口可见
            picView.setVisibility(GONE);//图片列表窗口不可见
            addPic.setVisibility(GONE);//增加按钮不可见

            videoView.setVideoPath(this.videoPath);
            videoView.start();

            videoDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets to an empty path; setAddPicView then shows the add button at the
                    // first cell, because the list was cleared when the video was set.
                    videoView.stopPlayback();
                    BaseAddVideoOrImageView.this.videoPath = "";
                    videoLayout.setVisibility(GONE);//播放视频窗口不可见
                    setAddPicView();//增加按钮可见
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 播放结束后循环播放
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Reads the field rather than the argument, so playback loops whatever path is
                    // current.
                    videoView.setVideoPath(BaseAddVideoOrImageView.this.videoPath);
                    videoView.start();
                }
            });
        }
    }

    /**
     * 图片列表item适配器
     */
    private class BasePicListItemAdapter extends BaseQuickAdapter<String> {

        public BasePicListItemAdapter(List<String> data) {
            super(R.layout.pic_list_itme_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RelativeLayout rootLayout = helper.getView(R.id.root_layout);
            // Each cell uses the same picture size and child margins as setAddPicView, which keeps
            // the overlaid add button aligned with the grid.
            ViewSizeUtil.configViewInLinearLayout(rootLayout, getPicWidth(),
                    getPicHeight(), getChildMargins(), getChildPadding());

            ImageView pic = helper.getView(R.id.pic);
            ViewSizeUtil.configViewInRelativeLayout(pic, getPicWidth(),
                    getPicHeight(), new int[]{RelativeLayout.CENTER_VERTICAL});
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);

            pic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> ll = new ArrayList<String>();
                    for(int z = 0; z< imagesPathList.size(); z++){
                        if(imagesPathList.get(z).indexOf("http")<0){
                            ll.add("file:///"+ imagesPathList.get(z));
                        }else{
                            ll.add(imagesPathList.get(z));
                        }
                    }
                    PhotoChooseUtils.gotoShowPicActivity(context, ll, helper.getLayoutPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            ImageView delPic = helper.getView(R.id.del_pic);
            ViewSizeUtil.configViewInRelativeLayout(delPic, getDelPicWidth(),
                    getDelPicHeight(),
                     new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
            delPic.setImageResource(getDelPicIds());

            if(!MyStringUtil.isEmpty(item)){
                ImageLoaderUtils.getImageLoader().displayImage(
                        item.indexOf("http")<0 ? "file://"+item : item, pic);
            }

            delPic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the current layout position and then refreshes everything, so the
                    // add button reappears once the count drops below the maximum.
                    imagesPathList.remove(helper.getLayoutPosition());
                    adapter.notifyDataSetChanged();
                    setAddPicView();

                    listener.onDelBtnClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public abstract void onAddBtnClick();

    public int getMaxPicNum() {
        // Guarantees a maximum of at least 1 for the add-button visibility check.
        return maxPicNum<1?1:maxPicNum;
    }
    /**
     * Takes effect only at the next list change, because nothing here re-lays out the view.
     */
    public void setMaxPicNum(int maxPicNum) {
        this.maxPicNum = maxPicNum;
    }

    public abstract int[] getParentMargins();
    public abstract int[] getParentPadding();

    public abstract int getSpanCount();
    public abstract int getPicRow();

    public abstract int getPicWidth();
    public abstract int getPicHeight();
    public abstract int[] getChildMargins();
    public abstract int[] getChildPadding();

    public abstract int getDelPicWidth();
    public abstract int getDelPicHeight();

    public abstract int getAddPicIds();
    public abstract int getDelPicIds();

    public abstract int getVideoWidth();
    public abstract int getVideoHeight();

    public ImageView getAddPic() {
        return addPic;
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }
}
