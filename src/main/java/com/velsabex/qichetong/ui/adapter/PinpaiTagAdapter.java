/*
 * Supplies brand tags to a tag layout. It keeps an internal list that starts empty and only grows
 * through onlyAddAll, plus a parallel array of logo paths indexed by the same positions. getView
 * inflates a fresh tag view on every call, sets the text when the item is a String, and shows the
 * logo only when the array has a non-empty entry at that position.
 */
package com.velsabex.qichetong.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout 的品牌标签适配器：第 i 个标签显示 img[i] 的品牌标志和品牌名，标志为空时只显示文字
 */
public class PinpaiTagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList;
    /**
     * img[i] belongs to the i-th item in the list, so appended data has to line up with this array
     * by position.
     */
    private final String[] img;

    public PinpaiTagAdapter(Context context, String[] img) {
        this.mContext = context;
        this.img = img;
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
        // Inflated with a null parent and without reusing convertView, so each call builds a new
        // view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pinpai_tag_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_pinpai_tag);
        TextView textView = (TextView) view.findViewById(R.id.tv_pinpai_tag);
        T t = mDataList.get(position);
        // Items that are not Strings leave the text as the layout defines it.
        if (t instanceof String) {
            textView.setText((String) t);
        }
        // Example: with img of length 3 and five items, positions 3 and 4 hide the logo, as does
        // any null or empty entry.
        if (img != null && position < img.length && !TextUtils.isEmpty(img[position])) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage("http://images.example/" + img[position], imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        return view;
    }

    //追加数据
    public void onlyAddAll(List<T> datas) {
        // Appends to what is already there; passing null throws a NullPointerException from
        // ArrayList.addAll.
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
