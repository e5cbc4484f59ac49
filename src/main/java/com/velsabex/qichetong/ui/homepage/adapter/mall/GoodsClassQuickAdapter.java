/*
 * Binds each goods class to a section with a bold title, a more label and a three-column grid of
 * its projects drawn by GoodsProjectBaseQuickAdapter. Clicks on the more label and on grid
 * projects first pass through ViewInitUtil.checkVerification, and reach the OnChildListener only
 * when it returns true. The section's position in the whole data list decides how its grid is
 * sized.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsClassBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsProjectBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.List;

/**
 * 商品分类（项目）
 */

public class GoodsClassQuickAdapter extends BaseQuickAdapter<GoodsClassBean> {
    private Context context;
    private OnChildListener onChildListener;

    /**
     * Callbacks to the host: one to open a whole class, one for a single project picked from that
     * class's grid.
     */
    public interface OnChildListener{
        void onChildMoreClass(GoodsClassBean classBean);

        void onChildProject(GoodsProjectBean projectBean);
    }


    public GoodsClassQuickAdapter(Context context, List<GoodsClassBean> data, OnChildListener onChildListener) {
        super(R.layout.patrs_mall_right_itme, data);
        this.context = context;
        this.onChildListener = onChildListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsClassBean item) {
        TextView className = helper.getView(R.id.class_name);
        className.setText(item.getGoodsClassName());
        ScreenSizeUtil.configViewAuto(className, context,null, new int[]{30,40,0,20},24, R.color.text_color_4D4D4D);
        className.getPaint().setFakeBoldText(true);
        className.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        TextView moreProject = helper.getView(R.id.more_project);
        ScreenSizeUtil.configView(moreProject, context,null, new int[]{0,40,30,20},24, R.color.text_color_4D4D4D);
        moreProject.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        moreProject.getPaint().setFakeBoldText(true);
        moreProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class callback fires only when checkVerification with 1 returns true.
                if(ViewInitUtil.checkVerification(mContext,1)) {
                    onChildListener.onChildMoreClass(item);
                }
                // The click is recorded for Sensors analytics even when the check fails and the
                // callback is skipped.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        RecyclerView projectRecycler = helper.getView(R.id.project_recyclerview);
        // Only the last section, whose layout position equals the data size minus one, gets the
        // call with true and 1150. E.g. with four classes, position 3 takes it and positions 0 to
        // 2 take the plain call.
        if(helper.getLayoutPosition()==getData().size()-1) {
            ScreenSizeUtil.configView(projectRecycler, mContext, true, 1150,null, null);
        } else {
            ScreenSizeUtil.configView(projectRecycler, mContext, null, null);
        }
        // A fresh child adapter per bind keeps a recycled section from showing another class's
        // projects.
        GoodsProjectBaseQuickAdapter projectBaseQuickAdapter = new GoodsProjectBaseQuickAdapter(mContext, item.getProjectBeanList());
        projectBaseQuickAdapter.setListenter(new GoodsProjectBaseQuickAdapter.OnChildItemClickListenter() {
            // Goods clicks from type 1 project rows are not forwarded from here; only project
            // clicks reach the host, and only after the same verification check.
            @Override
            public void onChildItemClick(GoodsBean projectBean) {

            }

            @Override
            public void onChildItemClick(GoodsProjectBean projectBean) {
                if(ViewInitUtil.checkVerification(mContext,1)) {
                    onChildListener.onChildProject(projectBean);
                }
            }
        });
        // Three columns, vertical and not reversed; nested scrolling is off so the grid scrolls
        // with the outer list.
        projectRecycler.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        projectRecycler.setAdapter(projectBaseQuickAdapter);
        projectRecycler.setNestedScrollingEnabled(false);
    }
}
