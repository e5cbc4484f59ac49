/*
 * Supplies one page of a paged grid of goods projects. The full list is shared, and each adapter
 * instance shows only the slice that starts at mCurrentindex * mPagesize. Positions within the
 * page are mapped back to list indexes in getItem, getItemId and getView. Items whose isClick flag
 * is set get a highlighted background and text colour.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsProjectBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MallProjectGvAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodsProjectBean> mList; // 所有的项目数据
    private int mCurrentindex; // 当前页的索引
    private int mPagesize; // 每页显示多少个项目

    public MallProjectGvAdapter(Context context, List<GoodsProjectBean> list, int currentindex, int pagesize) {

        this.mContext = context;
        this.mList = list;
        this.mCurrentindex = currentindex;
        this.mPagesize = pagesize;
    }

    @Override
    public int getCount() {
        // 每页填满mPagesize个，最后一页不需要填满
        // 项目总数
        int size = mList.size();
        // 最后一页只显示剩余的项目
        if (size <= (mCurrentindex + 1) * mPagesize) {
            return mList.size() - (mCurrentindex * mPagesize);
        }
        return mPagesize;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position+mCurrentindex * mPagesize);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list indexes, not page positions: position 1 on page 1 with a page size of 8
        // gives 9.
        return position+mCurrentindex * mPagesize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse. Its child views are cached in
        // a ViewHolder stored as the tag, so reused rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_mall_project_adapter, null);
            holder.mImageView = convertView.findViewById(R.id.iv_item_mall_project);
            holder.mTextView = convertView.findViewById(R.id.tv_item_mall_project_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final int index = position+mCurrentindex * mPagesize;
        ViewSizeUtil.configViewInLinearLayout(holder.mImageView, ViewGroup.LayoutParams.MATCH_PARENT, 110);

        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(mList.get(index).getGoodsProjectUrl()),holder.mImageView);

        ViewSizeUtil.configViewInLinearLayout(holder.mTextView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,10,0,10}, new int[]{8,2,8,2},22,R.color.color_696767);
        holder.mTextView.setGravity(Gravity.CENTER);
        holder.mTextView.setText(mList.get(index).getGoodsProjectName());
        // Both branches reset the background and text colour, because a reused view may still have
        // the highlighted look of another item.
        if(mList.get(index).isClick()){
            holder.mTextView.setBackgroundResource(R.drawable.tab_fe7c51_all_4dp);
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        }else{
            holder.mTextView.setBackgroundResource(R.color.white);
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.color_696767));
        }
        return convertView;
    }
    class ViewHolder {
        ImageView mImageView; // 显示项目的图片
        TextView mTextView; //项目名称
    }
}
