/*
 * Backs a left-hand brand column: each row shows a brand name and its logo, and rows whose entry
 * in flagArray is true are drawn as selected. The adapter keeps the list and array it is given and
 * never copies them. A caller can therefore flip flags in the same array and refresh the list to
 * move the highlight. getView reuses rows through a ViewHolder stored in the view's tag. It sets
 * the text, image and both colours on every call.
 */
package com.velsabex.qichetong.ui.unusedorold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.unusedorold.model.NewcarLeftBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 左侧品牌列表：品牌标志和品牌名。flagArray 与列表同序，为 true 的一行高亮（由界面改写后 notifyDataSetChanged）
 */
public class LeftListAdapter extends BaseAdapter {
    private Context context;
    private List<NewcarLeftBean> leftList;
    /**
     * Indexed by list position. It must be at least as long as leftList, or getView throws for the
     * rows past its end. More than one entry may be true, and each true row is highlighted.
     */
    private boolean[] flagArray;

    public LeftListAdapter(Context context, List<NewcarLeftBean> leftList, boolean[] flagArray) {
        this.context = context;
        this.leftList = leftList;
        this.flagArray = flagArray;
    }

    @Override
    public int getCount() {
        return leftList.size();
    }

    @Override
    public Object getItem(int position) {
        return leftList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever rows are inserted or removed ahead
        // of a brand.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newcar_left, parent, false);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.newcar_left_item_layout);
            holder.logo = (ImageView) convertView.findViewById(R.id.newcar_left_item_logo);
            holder.brand = (TextView) convertView.findViewById(R.id.newcar_left_item_brand);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.brand.setText(leftList.get(position).getBrand());
        // The bean's logo value is a path that is appended to a fixed image host prefix.
        ImageLoaderUtils.displayImage("http://images.example/" + leftList.get(position).getLogo(), holder.logo);
        // 选中的品牌白底红字，其余灰底黑字
        if (flagArray[position]) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.brand.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.color_f4f4f4));
            holder.brand.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    private static final class ViewHolder {
        LinearLayout layout;
        ImageView logo;
        TextView brand;
    }
}
