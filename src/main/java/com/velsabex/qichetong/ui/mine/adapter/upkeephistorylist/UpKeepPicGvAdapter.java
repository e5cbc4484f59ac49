/*
 * Supplies picture cells for a grid from a list of picture beans, loading each image from its
 * checked URL and opening it in a PhotoShowView on tap. The constructor stores the caller's list
 * reference, and getCount, getItem and getView all read it directly. getView inflates a cell only
 * when no recycled view is passed in, caching the ImageView in a ViewHolder kept in the view's
 * tag. Sizing and scale type are set once per inflated cell, while the image and click listener
 * are set again on every call.
 */
package com.velsabex.qichetong.ui.mine.adapter.upkeephistorylist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.upkeephistorylist.UpKeepPicBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.PhotoShowView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;

public class UpKeepPicGvAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<UpKeepPicBean> mList;

    public UpKeepPicGvAdapter(Context context, ArrayList<UpKeepPicBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The count comes straight from the caller's list, so any change to that list shows up on
        // the next layout pass.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not tied to a particular picture when the
        // list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View view;
        ViewHolder viewHolder;
        // Only a newly inflated cell gets its fixed 180 height and CENTER_CROP scale; a recycled
        // cell keeps these from when it was created.
        if(convertView == null){
            viewHolder = new ViewHolder();
            view = View.inflate(mContext,R.layout.item_up_keep_pic_gv,null);
            viewHolder.mIvPic = view.findViewById(R.id.pic);
            ViewSizeUtil.configViewInRelativeLayout(viewHolder.mIvPic, ViewGroup.LayoutParams.MATCH_PARENT, 180, new int[]{RelativeLayout.CENTER_VERTICAL});
            viewHolder.mIvPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setTag(viewHolder);
        }else{
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        //设置图片
        ImageLoaderUtils.getImageLoader().displayImage(MyStringUtil.checkUrl(mList.get(position).getPicUrl()), viewHolder.mIvPic);

        //点击事件
        viewHolder.mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is replaced on each bind and reads mList at click time, so a
                // recycled cell always opens the picture at its current position.
                new PhotoShowView(mContext,MyStringUtil.checkUrl(mList.get(position).getPicUrl()),"");
                // The click is reported to the analytics helper after the viewer is created.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        return view;
    }

    /**
     * Holds the one ImageView of a cell so that recycled cells skip findViewById.
     */
    class ViewHolder{
        ImageView mIvPic;
    }

}
