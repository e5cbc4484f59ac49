/*
 * Backs a GridView of up to MAX_COUNT local image paths, adding a trailing upload tile while fewer
 * are chosen. Each cell is one item_gride_image view: chosen cells load their path and show a
 * delete icon, the upload tile shows a fixed image and hides it, and a delete tap passes the
 * cell's position to the registered OnClickListener. The Context is held through a SoftReference
 * and the GridView is kept for its spacing and size.
 */
package com.velsabex.qichetong.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class SubmitBackAdapter extends BaseAdapter {

    private static final int MAX_COUNT = 9;

    private ArrayList<String> datas;

    /**
     * SoftReference.get may return null once the context has been collected, and inflating would
     * then receive that null.
     */
    private SoftReference<Context> sr;
    private GridView gv;

    private OnClickListener onClickListener;

    public SubmitBackAdapter (Context mContext, ArrayList<String> data, GridView gv) {
        this.sr = new SoftReference<Context>(mContext);
        this.datas = data;
        this.gv = gv;
    }
    public ArrayList<String> getimglist(){
        return datas;
    }
    public void removedata() {
        // Empties the caller's list in place, so getimglist and any other holder of it see it
        // empty.
        datas.removeAll(datas);
        notifyDataSetChanged();
    }
    public void muliupdata(ArrayList<String> newdatas){
        // Replaces the reference, so getimglist returns the new list afterwards.
        datas =newdatas;
        notifyDataSetChanged();
    }
    // one extra slot for the upload button while fewer than MAX_COUNT images are chosen
    @Override
    public int getCount() {
        // Example: 4 paths give 5 cells, the last being the upload tile; 9 or more give exactly 9
        // with no tile.
        return datas == null ? 0 : (datas.size() < (MAX_COUNT) ? datas.size() + 1 : MAX_COUNT);
    }

    @Override
    public String getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        System.out.println("SubmitBackAdapter==count"+getCount());
        final ViewHolder holder;
        View sub;
        if (convertView == null) {
            holder = new ViewHolder();
            sub = View.inflate(sr.get(), R.layout.item_gride_image, null);
            holder.iv_image = (ImageView)sub.findViewById(R.id.iv_image);
            holder.iv_delete_image = (ImageView)sub.findViewById(R.id.iv_delete_image);
            sub.setTag(holder);
        } else {
            sub = convertView;
            holder = (ViewHolder) sub.getTag();
        }
        int sdk = Build.VERSION.SDK_INT;
        int horizontalSpaceing = 0;
        // getHorizontalSpacing exists only from API 16, so older devices count the spacing as 0.
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
            horizontalSpaceing = gv.getHorizontalSpacing();
        }
        int itemWidth = (gv.getWidth() - 2 * horizontalSpaceing - gv.getPaddingLeft() - gv.getPaddingRight()) / 3;
        ViewSizeUtil.configViewInRelativeLayout(holder.iv_image, ViewGroup.LayoutParams.MATCH_PARENT, 220, new int[]{RelativeLayout.CENTER_IN_PARENT});

        holder.iv_image.setVisibility(View.VISIBLE);
        // The upload tile is never passed to getItem, whose index would be one past the list's
        // end.
        if (datas.size() < (MAX_COUNT) && position == getCount() - 1) {
            holder.iv_image.setImageResource(R.mipmap.upload_image);
            holder.iv_delete_image.setVisibility(View.GONE);
        } else {
            holder.iv_delete_image.setVisibility(View.VISIBLE);
            String path = getItem(position);
            ImageLoaderUtils.displayLocalityImage(path, holder.iv_image);
        }
        // The delete icon gets a listener on every cell, the upload tile included though it is
        // hidden there; setOnClickListener must have been called before a tap.
        holder.iv_delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return sub;
    }
    public void setOnClickListener(OnClickListener listener){
        onClickListener = listener;
    }
   public static class ViewHolder {
        public ImageView iv_image;
        public ImageView iv_delete_image;
    }
   public interface OnClickListener{
        void onClick(int position);
    }
}
