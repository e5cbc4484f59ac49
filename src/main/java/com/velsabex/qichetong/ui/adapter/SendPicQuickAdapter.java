/*
 * Shows chosen image URLs in send_pic_item cells, each with a delete icon that reports its row to
 * an OnViewListener; the adapter itself removes nothing from its data.
 */
package com.velsabex.qichetong.ui.adapter;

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

public class SendPicQuickAdapter extends BaseQuickAdapter<String> {

    private OnViewListener listener;

    public SendPicQuickAdapter (List<String> data, OnViewListener listener) {
      super(R.layout.send_pic_item, data);
      this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView pic = helper.getView(R.id.pic);
        ScreenSizeUtil.configView(pic,mContext, 140, 140, new int[]{10, 25, 10, 25}, null, RelativeLayout.ALIGN_PARENT_RIGHT);
        ImageView del = helper.getView(R.id.del);
        ImageLoaderUtils.displayImage(item, pic);
        // The delete icon is positioned through configView on each bind and forced visible, so
        // recycled cells always show it.
        ScreenSizeUtil.configView(del,mContext, 40, 40, new int[]{100, 25, 0, 0}, null, RelativeLayout.ALIGN_PARENT_RIGHT);
        del.setVisibility(View.VISIBLE);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the index reflects the row's current
                // place even after earlier items were removed; the listener must be non-null.
                listener.onDelClick(helper.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface OnViewListener {
        void onDelClick (int position);
    }
}
