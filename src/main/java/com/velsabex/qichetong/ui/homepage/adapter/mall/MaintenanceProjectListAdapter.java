/*
 * Binds each maintenance project to a row with a titled header and a vertical nested list of its
 * goods, shown by a new MaintenanceGoodsListAdapter that is built on every bind. The project
 * adapter listens to each goods adapter. It forwards check callbacks and maps
 * onGoodsBrandCheckBtnClick to onBrandCheckBtnClick on its own OnChildClickListener.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.MaintenanceProjectBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MaintenanceProjectListAdapter extends BaseQuickAdapter<MaintenanceProjectBean> {

    private OnChildClickListener listener;

    public MaintenanceProjectListAdapter(List<MaintenanceProjectBean> data) {
        super(R.layout.item_maintenance_project_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceProjectBean bean) {
        LinearLayout root = helper.getView(R.id.ll_item_maintenance_project);
        ViewSizeUtil.configViewInLinearLayout(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,0}, new int[]{34,0,34,0});

        HavePicTextView mTitle = helper.getView(R.id.hptv_item_project_name);
        ViewSizeUtil.configViewInLinearLayout(mTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,40,0,20}, null);
        mTitle.setMarginSize(12);
        mTitle.setView(HavePicTextView.PicType.Left, 10, 10,32, R.color.color_000000);
        mTitle.setText(bean.getProjectName()+"");
        mTitle.setImageResource(R.drawable.tab_fd6d4e_oval);

        RecyclerView mRecyclerView = helper.getView(R.id.rv_item_project);
        // A new layout manager and adapter are set on each bind, so a recycled row drops the goods
        // list of the project it showed before.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        MaintenanceGoodsListAdapter mAdapter = new MaintenanceGoodsListAdapter(bean.getGoodsList());
        mRecyclerView.setAdapter(mAdapter);
        // Turns off nested scrolling for the inner goods list, which sits inside the outer
        // scrolling list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setListener(new MaintenanceGoodsListAdapter.OnBtnClickListener() {

            @Override
            public void onCheckBtnClick() {
                // The outer listener is read when the click happens, so if it is null the forward
                // does nothing.
                if(listener != null){
                    listener.onCheckBtnClick();
                }
            }

            @Override
            public void onGoodsBrandCheckBtnClick() {
                if(listener != null){
                    listener.onBrandCheckBtnClick();
                }
            }
        });
    }

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildClickListener{
        void onCheckBtnClick();
        void onBrandCheckBtnClick();
    }
}
