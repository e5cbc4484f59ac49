/*
 * Supplies FlowTagLayout with tag views from an in-memory list. For each item it inflates
 * R.layout.tag_item and sets the tv_tag text when the item is a String.
 */
package com.velsabex.qichetong.flowtag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsabex.qichetong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout 的文字标签适配器
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList;

    public TagAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh view on every call. FlowTagLayout passes a null convertView and
        // attaches its own WRAP_CONTENT margin params, so the null inflate root loses nothing it
        // uses.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tag_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        T t = mDataList.get(position);
        // Items that are not Strings leave the text as the layout inflated it.
        if (t instanceof String) {
            textView.setText((String) t);
        }
        return view;
    }

    //追加数据
    public void onlyAddAll(List<T> datas) {
        // Appends the data rather than replacing it. notifyDataSetChanged makes an attached
        // FlowTagLayout rebuild all tags and clear their selection.
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
