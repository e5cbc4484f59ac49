/*
 * Lists local image paths as square thumbnails of 210 design units, each with a 50-unit delete
 * icon placed over its upper-right corner. The adapter never removes items itself. A tap on the
 * icon only reports the row position to OnViewClickListener, which must change the data and
 * refresh the list.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * 本地图片列表：每张图片右上角带删除按钮，删除由监听处理
 */
public class PicListBaseQuickAdapter extends BaseQuickAdapter<String> {

    private OnViewClickListener listener;

    public PicListBaseQuickAdapter(List<String> data) {
        super(R.layout.send_pic_item, data);
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView pic = helper.getView(R.id.pic);
        ScreenSizeUtil.configView(pic, mContext, 210, 210, new int[]{10, 10, 10, 10}, null, RelativeLayout.ALIGN_PARENT_LEFT);
        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtils.displayLocalityImage(item, pic);
        ImageView del = helper.getView(R.id.del);
        // A left margin of 180, against the picture's span from 10 to 220, places the icon from
        // 180 to 230, across the picture's right edge.
        ScreenSizeUtil.configView(del, mContext, 50, 50, new int[]{180, 0, 0, 0}, null, RelativeLayout.ALIGN_PARENT_LEFT);
        del.setImageResource(R.mipmap.image_delete);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getLayoutPosition is read at click time, so the position stays current after
                    // earlier rows are removed without rebinding this one.
                    listener.onDelViewClickListener(helper.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface OnViewClickListener {
        void onDelViewClickListener(int position);
    }
}
