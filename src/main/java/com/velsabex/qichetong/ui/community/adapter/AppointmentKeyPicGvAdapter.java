/*
 * Shows a grid of picture slots for an appointment. A slot whose picType is 0 is the "add picture"
 * placeholder, and any other slot holds a picture. A picture is loaded from a local path or from
 * an http address, and a tap on it opens a full-view PhotoShowView. Tapping the placeholder calls
 * onAddBtnClick on the listener, and tapping the delete icon calls onDelBtnClick with the slot
 * position. getView also writes isAll back into each bean: true for a placeholder, false for a
 * picture. The root click handler reads that flag, so the handler depends on the slot having been
 * bound first.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentKeyPicBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.PhotoShowView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;

public class AppointmentKeyPicGvAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<AppointmentKeyPicBean> mList;
    private OnAppointmentKeyPicClickListener mOnAppointmentKeyPicClickListener;

    /**
     * The list is used directly and not copied. Adding or removing slots therefore shows only
     * after notifyDataSetChanged is called.
     */
    public AppointmentKeyPicGvAdapter(Context context, ArrayList<AppointmentKeyPicBean> list, OnAppointmentKeyPicClickListener onAppointmentKeyPicClickListener) {
        this.mContext = context;
        this.mList = list;
        this.mOnAppointmentKeyPicClickListener = onAppointmentKeyPicClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable across insertions or removals.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // Sizes, scale type and the delete icon image are set only when a row is first
            // inflated. Recycled rows keep them through the ViewHolder tag.
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_pic_select_gv, null);
            viewHolder.mRl = (RelativeLayout) convertView.findViewById(R.id.root_layout);
            ViewSizeUtil.configViewInLinearLayout(viewHolder.mRl, LayoutParams.MATCH_PARENT, 200, null, null);

            viewHolder.mIvPic = (ImageView) convertView.findViewById(R.id.pic);
            ViewSizeUtil.configViewInRelativeLayout(viewHolder.mIvPic, LayoutParams.MATCH_PARENT, 200, new int[]{RelativeLayout.CENTER_VERTICAL});
            viewHolder.mIvPic.setScaleType(ImageView.ScaleType.CENTER_CROP);

            viewHolder.mIvdel = (ImageView) convertView.findViewById(R.id.del_pic);
            ViewSizeUtil.configViewInRelativeLayout(viewHolder.mIvdel, 30, 30, new int[]{10, 10, 10, 10}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
            viewHolder.mIvdel.setImageResource(R.drawable.icon_pic_x_red);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Placeholder: the picture view is hidden, and the add icon is drawn as the root's
        // background instead. A GONE view receives no touches, so taps on a placeholder reach the
        // root layout handler below.
        if (mList.get(position).getPicType() == 0) {
            viewHolder.mIvPic.setVisibility(View.GONE);
            viewHolder.mRl.setBackgroundResource(R.drawable.icon_fang_pic_add);
            // Marks the bean as a placeholder for the root click handler. This flag is set only
            // during binding.
            mList.get(position).setAll(true);
            viewHolder.mIvPic.setImageResource(R.drawable.icon_fang_pic_add);
        } else {
            viewHolder.mIvPic.setVisibility(View.VISIBLE);
            mList.get(position).setAll(false);

            // Clears the add icon that a recycled placeholder row may have left on the root.
            viewHolder.mRl.setBackgroundResource(R.color.color_00ffffff);

            // An empty URL skips loading, leaving the image view as it was.
            if (!MyStringUtil.isEmpty(mList.get(position).getPicUrl())) {
                if (mList.get(position).getPicUrl().indexOf("http") < 0) {
                    ImageLoaderUtils.getImageLoader().displayImage("file:///" + mList.get(position).getPicUrl(), viewHolder.mIvPic);
                } else {
                    ImageLoaderUtils.getImageLoader().displayImage(mList.get(position).getPicUrl(), viewHolder.mIvPic);
                }
            }
        }

        // Listeners are set again on every bind, so each one captures the position of the item
        // currently shown in this row rather than the item it was first created for.
        viewHolder.mIvPic.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mList.get(position).getPicType() == 0) {
                            mOnAppointmentKeyPicClickListener.onAddBtnClick();
                        } else {
                            // Uses the same "http" test as loading: a local path goes in as the
                            // third argument, and a remote URL goes through MyStringUtil.checkUrl
                            // as the second argument.
                            if (mList.get(position).getPicUrl().indexOf("http") < 0) {
                                new PhotoShowView(mContext, "", mList.get(position).getPicUrl());
                            } else {
                                new PhotoShowView(mContext, MyStringUtil.checkUrl(mList.get(position).getPicUrl()), "");
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
        );

        viewHolder.mIvdel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position captured at bind time. The listener is responsible
                        // for removing the item and refreshing the grid.
                        mOnAppointmentKeyPicClickListener.onDelBtnClick(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
        );

        // The delete icon shows only when showType is 0 and the slot is a real picture.
        // Placeholders never show it, and a non-zero showType hides it on every slot, which makes
        // the grid view-only.
        if (mList.get(position).getShowType() == 0) {
            viewHolder.mIvdel.setVisibility(View.VISIBLE);
            if (mList.get(position).getPicType() == 0) {
                viewHolder.mIvdel.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mIvdel.setVisibility(View.GONE);
        }

        viewHolder.mRl.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Because getView sets isAll only for placeholders, a root tap acts only
                        // on slots last bound as placeholders. The picture branch below is reached
                        // only if picType changed after binding.
                        if (mList.get(position).isAll()) {
                            if (mList.get(position).getPicType() == 0) {
                                mOnAppointmentKeyPicClickListener.onAddBtnClick();
                            } else {
                                if (mList.get(position).getPicUrl().indexOf("http") < 0) {
                                    new PhotoShowView(mContext, "", mList.get(position).getPicUrl());
                                } else {
                                    new PhotoShowView(mContext, MyStringUtil.checkUrl(mList.get(position).getPicUrl()), "");
                                }
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
        );

        return convertView;
    }

    class ViewHolder {
        RelativeLayout mRl;
        ImageView mIvPic;
        ImageView mIvdel;
    }

    //接口
    public interface OnAppointmentKeyPicClickListener {
        /**
         * Called when the placeholder slot is tapped.
         */
        void onAddBtnClick();

        /**
         * Called with the position of the slot whose delete icon was tapped.
         */
        void onDelBtnClick(int position);
    }

}
