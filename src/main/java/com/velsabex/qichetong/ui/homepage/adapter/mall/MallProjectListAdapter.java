/*
 * Binds a flat list of goods projects to list rows, each with a rounded image, a tag and a bold
 * name. Rows are inflated once and reused through a ViewHolder stored as the view's tag. Every
 * field is set again on each getView call.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsProjectBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MallProjectListAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodsProjectBean> mList; 

    /**
     * The context is later cast to Activity to get its layout inflater, so it must be an Activity
     * or getView throws ClassCastException.
     */
    public MallProjectListAdapter(Context context, List<GoodsProjectBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with the parent and false gives the row layout params from the parent
            // without adding the row to it; the list adds the row itself.
            convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.item_mall_project_list,parent, false);
            holder.mLlBg = convertView.findViewById(R.id.ll_item_mall_project_list_bg);
            holder.mImageView = convertView.findViewById(R.id.iv_item_mall_project_list);
            holder.mTvTag = convertView.findViewById(R.id.tv_item_mall_project_list_tag);
            holder.mTvName = convertView.findViewById(R.id.tv_item_mall_project_list_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ViewSizeUtil.configViewInLinearLayout(holder.mLlBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewSizeUtil.configViewInLinearLayout(holder.mImageView, ViewGroup.LayoutParams.MATCH_PARENT, 315, new int[]{0,0,0,0}, null);
        // An empty URL hides the image with INVISIBLE and skips loading, so the image's 315-high
        // space is kept. The VISIBLE branch undoes this on reused rows.
        if(MyStringUtil.isEmpty(mList.get(position).getGoodsProjectUrl())){
            holder.mImageView.setVisibility(View.INVISIBLE);
        }else{
            holder.mImageView.setVisibility(View.VISIBLE);
            // The URL goes through MyStringUtil.checkUrl before displayRoundImage loads it.
            ImageLoaderUtils.displayRoundImage(MyStringUtil.checkUrl(mList.get(position).getGoodsProjectUrl()),holder.mImageView, 20);
        }

        ViewSizeUtil.configViewInLinearLayout(holder.mTvTag, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{16,24,12,24}, new int[]{6,4,6,4},20,R.color.color_FFFFFF);
        holder.mTvTag.setText(mList.get(position).getTag());

        ViewSizeUtil.configViewInLinearLayout(holder.mTvName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,16, 0}, null,26,R.color.color_ff333333);
        holder.mTvName.setText(mList.get(position).getGoodsProjectName());
        // Every row is made bold, so reused views need no reset of the text weight.
        TextUtils.textBold(holder.mTvName);

        return convertView;
    }

    /**
     * Caches the four child views of a row so they are not looked up again.
     */
    private class ViewHolder {
        LinearLayout mLlBg;
        ImageView mImageView;
        TextView mTvTag;
        TextView mTvName;
    }
}
