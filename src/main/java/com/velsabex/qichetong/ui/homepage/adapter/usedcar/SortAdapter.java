/*
 * Shows UsedCarBean entries in a RecyclerView, grouped by the first character of getLetters().
 * onBindViewHolder shows a letter header only on the first row of each group, found by comparing
 * the row with getPositionForSection for its section. Headers mark the group starts correctly only
 * when rows sharing a first character sit next to each other in the list. Binding also loads the
 * logo when an image URL exists, and clicks go to an optional listener with the row's current
 * adapter position.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;

import java.util.List;

/**
 * 按首字母分组的品牌/城市列表，每组第一项显示字母标题
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<UsedCarBean> mData;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public SortAdapter(Context context, List<UsedCarBean> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_used_car_sort, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvTag = (TextView) view.findViewById(R.id.tv_item_sort_tag);
        viewHolder.ivLogo = (ImageView) view.findViewById(R.id.iv_item_sort_logo);
        viewHolder.tvName = (TextView) view.findViewById(R.id.tv_item_sort_name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        UsedCarBean item = mData.get(position);
        // 该位置所在分组的第一项显示字母
        int section = getSectionForPosition(position);
        // Example: with letters A, A, B, position 1 has section 'A', whose first position is 0, so
        // its header is hidden. Position 2 is the first 'B' and shows it.
        if (position == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(item.getLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // An empty URL hides the logo. The other branch makes the logo visible again, because a
        // recycled holder may have been hidden for an earlier item.
        if (MyStringUtil.isEmpty(item.getImgUrl())) {
            holder.ivLogo.setVisibility(View.GONE);
        } else {
            holder.ivLogo.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(item.getImgUrl(), holder.ivLogo);
        }
        holder.tvName.setText(item.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reads the position at click time rather than the bound one, so clicks stay
                    // correct after items shift. It can be RecyclerView.NO_POSITION (-1) while a
                    // row is being removed.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return mData.size();
    }

    /**
     * 根据位置获取分组的首字母
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the first letter, for example 66 for 'B'. The letters
        // string must be non-empty.
        return mData.get(position).getLetters().charAt(0);
    }

    /**
     * 根据首字母获取该分组第一次出现的位置，没有则返回-1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            // The first character is upper-cased before comparison. This is a linear scan, so each
            // bind walks the list up to the start of its group.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        ImageView ivLogo;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
