/*
 * Generic ArrayAdapter base that keeps its own list and a hasNoData flag, set when the list is
 * null or empty, and answers count, item and view type from them. Subclasses get the context, list
 * and optional Handler as protected fields.
 */
package com.velsabex.qichetong.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.widget.ArrayAdapter;

import java.util.List;

public class BaseListAdapter<T> extends ArrayAdapter<T> {
    protected Handler mHandler;
    protected Context mContext;
    protected List<T> mDataList;
    protected boolean hasNoData;

    public BaseListAdapter(Context context, List<T> paramList) {
        super(context, 0, paramList);
        this.mContext = context;
        this.mDataList = paramList;
        if (this.mDataList == null || this.mDataList.isEmpty()) {
            this.hasNoData = true;
        }
    }

    public BaseListAdapter(Context context, List<T> paramList, Handler handler) {
        super(context, 0, paramList);
        this.mContext = context;
        this.mDataList = paramList;
        this.mHandler = handler;
        if (this.mDataList == null || this.mDataList.isEmpty()) {
            this.hasNoData = true;
        }
    }

    /**
     * Only mDataList is replaced; getCount and getItem read it, not ArrayAdapter's own list.
     */
    public void updateListView(List<T> paramList) {
        this.mDataList = paramList;
        if (paramList == null || paramList.isEmpty()) {
            this.hasNoData = true;
        } else {
            this.hasNoData = false;
        }
        notifyDataSetChanged();
    }

    public void renoveall(){
        // Empties the list in place; hasNoData stays as it was, but getCount still returns 0
        // because it checks isEmpty.
        mDataList.removeAll(mDataList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (this.hasNoData){
            return 0;
        }
        if (this.mDataList != null && !this.mDataList.isEmpty()){
            return this.mDataList.size();
        }
        return 0;
    }

    @Override
    public T getItem(int position) {
        if (this.hasNoData){
            return null;
        }
        return this.mDataList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the empty state and 1 a data row, matching the two types declared below.
        return this.hasNoData ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
