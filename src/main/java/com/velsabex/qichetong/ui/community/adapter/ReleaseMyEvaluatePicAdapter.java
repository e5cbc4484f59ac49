/*
 * Binds a list of image path strings to picture cells that each have a fixed size, a picture and a
 * delete icon. A cell whose string is empty shows a gray placeholder image and hides its delete
 * icon. A cell with a path loads that local file through the shared image loader. Taps on the
 * picture or the delete icon go to the listener with the cell's current layout position, and the
 * host decides what to do with them.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ReleaseMyEvaluatePicAdapter extends BaseQuickAdapter<String>{

    private final List<String> mDataList;
    private OnReleaseMyEvaluatePicListener mOnReleaseMyEvaluatePicListener;

    public ReleaseMyEvaluatePicAdapter(List<String> data,OnReleaseMyEvaluatePicListener listener) {
        super(R.layout.item_release_my_evaluate_pic, data);
        mDataList = data;
        this.mOnReleaseMyEvaluatePicListener=listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, String str) {

        // The cell root gets a fixed 210 by 210 size. Sizes here are passed as plain numbers
        // through ViewSizeUtil rather than taken from the layout file.
        ViewSizeUtil.configViewInLinearLayout((RelativeLayout) holder.getView(R.id.rv_item_pic),210,210,new int[]{0,20,0,20},null);
        final ImageView ivPic=holder.getView(R.id.iv_item_pic);
        // The picture fills the cell except for the 15 insets. That leaves room for the 50 by 50
        // delete icon, which is aligned to the right edge of the same RelativeLayout.
        ViewSizeUtil.configViewInRelativeLayout(ivPic,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,new int[]{0,15,15,0},null, RelativeLayout.CENTER_IN_PARENT);
        ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageView ivDelete=holder.getView(R.id.iv_item_delete);
        ViewSizeUtil.configViewInRelativeLayout(ivDelete,50,50,null,null,RelativeLayout.ALIGN_PARENT_RIGHT);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnReleaseMyEvaluatePicListener!=null){
                    // The position is read when the click happens, not when the cell is bound. So
                    // after an item is removed and later cells shift, the index reported still
                    // matches the current list.
                    mOnReleaseMyEvaluatePicListener.onDeleteClick(holder.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnReleaseMyEvaluatePicListener!=null){
                    mOnReleaseMyEvaluatePicListener.onPicClick(holder.getLayoutPosition());
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // An empty string marks a placeholder cell, for example an add-picture slot. Its delete
        // icon is hidden, so only cells that hold a real picture can be deleted.
        if(MyStringUtil.isEmpty(str)){
            ivPic.setImageResource(R.mipmap.gray_up_pic);
            ivDelete.setVisibility(View.GONE);
        }else{
            ivDelete.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getImageLoader().displayImage("file:///"+str,ivPic);


        }



    }
    /**
     * Both callbacks receive the adapter layout position of the tapped cell.
     */
    public interface OnReleaseMyEvaluatePicListener{
        public void onPicClick(int i);
        public void onDeleteClick(int i );
    }
}
