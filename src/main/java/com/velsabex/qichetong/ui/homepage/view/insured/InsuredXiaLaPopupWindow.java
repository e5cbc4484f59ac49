/*
 * Shows a vertical list of InsuredXiaLaBean rows in a RecyclerView built in code, with no inflated
 * layout, and reports the tapped row. The two constructors differ only in the listener type: one
 * reports the row position, the other reports the bean at that position. Each constructor sets
 * just one of the two listener fields, leaving the other null, then builds the view and calls
 * show.
 */
package com.velsabex.qichetong.ui.homepage.view.insured;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.ui.homepage.adapter.insured.InsuredXiaLaPopupWindowQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.BasePopupWindow;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InsuredXiaLaPopupWindow extends BasePopupWindow{

    private Context mContext;
    private RecyclerView mRecyclerView;
    private InsuredXiaLaPopupWindowQuickAdapter mAdapter;
    private List<InsuredXiaLaBean> mList;
    private OnViewClickListener mListener;
    /**
     * Only one of mListener and mItemListener is non-null for a given window, chosen by which
     * constructor was used.
     */
    private OnViewItemClickListener mItemListener;

    public InsuredXiaLaPopupWindow(Context mContext, List<InsuredXiaLaBean> list,OnViewClickListener listener) {
        this.mContext = mContext;
        mList = list;
        mListener = listener;
        configView();
        show();
    }

    public InsuredXiaLaPopupWindow(Context mContext, List<InsuredXiaLaBean> list,OnViewItemClickListener listener) {
        this.mContext = mContext;
        mList = list;
        mItemListener = listener;
        configView();
        show();
    }

    private void configView() {
        mRecyclerView = new RecyclerView(mContext);
        ViewSizeUtil.configViewInLinearLayout(mRecyclerView,
                RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT,
                new int[]{45,45,45,45},
                new int[]{5,7,5,7}
                );
        mRecyclerView.setBackground(mContext.getResources().getDrawable(R.drawable.tab_white_4dp));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));

        // The adapter receives mList itself, and the click handler indexes that same field, so a
        // tap at position 2 yields mList.get(2).
        mAdapter = new InsuredXiaLaPopupWindowQuickAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Both listeners are checked, but only the one set by the constructor fires. The
                // window is passed so the caller can dismiss it.
                if (mListener != null){
                    mListener.onItemClick(InsuredXiaLaPopupWindow.this,i);
                }
                if (mItemListener != null) {
                    mItemListener.onItemClick(InsuredXiaLaPopupWindow.this,mList.get(i));
                }
            }
        });

        setView(mContext, mRecyclerView);
    }


    public interface OnViewClickListener {
        void onItemClick(PopupWindow window,int type);
    }

    public interface OnViewItemClickListener {
        void onItemClick(PopupWindow window,InsuredXiaLaBean bean);
    }

}
