/*
 * Draws project beans in four layouts, picked by each bean's item type through
 * BaseMultiItemQuickAdapter. Type 1 is a titled vertical list of goods, type 2 a small picture
 * tile, type 3 a row with picture, name, description and button, and type 4 a larger home tile.
 * Every click handler it sets reports through the one listener given to setListenter. Types 2, 3
 * and 4 pass a project bean, and type 1 passes a goods bean. GoodsClassQuickAdapter nests it in
 * its grid and supplies that listener.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsProjectBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * 项目列表
 */

public class GoodsProjectBaseQuickAdapter extends BaseMultiItemQuickAdapter<GoodsProjectBean> {
    /**
     * Set after construction. Every click handler calls it without a null check, so it must be set
     * before rows can be tapped.
     */
    private OnChildItemClickListenter listenter;
    /**
     * Context from the constructor. Some views are sized with it and others with the base class
     * mContext.
     */
    private Context context;

    /**
     * Two overloads: the goods one is called from type 1 rows, the project one from types 2, 3 and
     * 4.
     */
    public interface OnChildItemClickListenter{
        void onChildItemClick(GoodsBean bean);

        void onChildItemClick(GoodsProjectBean projectBean);
    }


    public GoodsProjectBaseQuickAdapter(Context context, List<GoodsProjectBean> data) {
        super(data);
        // These numbers are the same ones convert switches on, so adding a layout means adding
        // both a type here and a case there.
        addItemType(1, R.layout.keep_car_project_item);
        addItemType(2, R.layout.parts_project_item);
        addItemType(3, R.layout.project_list_item);
        addItemType(4, R.layout.home_project_item);
        this.context = context;
    }

    public void setListenter(OnChildItemClickListenter listenter) {
        this.listenter = listenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsProjectBean item) {
        // Views are looked up inside each case because each layout has its own ids; project_name
        // and project_pic resolve within the holder's own layout. A type outside 1 to 4 matches no
        // case, and its row is left as inflated.
        switch (item.getItemType()){
            case 4:
                LinearLayout homeRootView = helper.getView(R.id.home_project_item_root_view);
                ScreenSizeUtil.configView(homeRootView,mContext,new int[]{11,20,11,15},null);
                TextView homeProjectName = helper.getView(R.id.project_name);
                homeProjectName.setText(item.getGoodsProjectName());
                ScreenSizeUtil.configView(homeProjectName,context,false,200,null,new int[]{0,10,0,10},24,R.color.text_color_4D4D4D);
                ImageView homeProjectPic = helper.getView(R.id.project_pic);
                ScreenSizeUtil.configView(homeProjectPic,mContext,200,150,null,null);
                ImageLoaderUtils.displayImage(item.getGoodsProjectUrl(),homeProjectPic);
                //设置监听
                homeRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenter.onChildItemClick(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case 2:
                LinearLayout rootView = helper.getView(R.id.parst_project_item_root_view);
                ScreenSizeUtil.configView(rootView,mContext,new int[]{28,0,28,0},null);
                TextView projectName = helper.getView(R.id.project_name);
                ScreenSizeUtil.configView(projectName,context,130,40,new int[]{0,0,15,0},null,22,R.color.text_color_4D4D4D);
                projectName.setText(item.getGoodsProjectName());
                ScreenSizeUtil.setLetterSpacingNull(projectName);
                ImageView projectPric = helper.getView(R.id.project_pic);
                ScreenSizeUtil.configView(projectPric,context,130,130,null,null);
                ImageLoaderUtils.displayImage(item.getGoodsProjectUrl(),projectPric);
                //设置监听
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenter.onChildItemClick(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case 1:
                TextView name = helper.getView(R.id.project_name);
                ScreenSizeUtil.configView(name,context,null,new int[]{40,20,40,20},36,R.color.text_color_4D4D4D);
                name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                name.setText(item.getGoodsProjectName());
                RecyclerView recyclerView = helper.getView(R.id.goods_recyclerview);
                // Type 1 nests a new vertical goods list built from this project's goods on every
                // bind, so recycled rows never keep another project's goods.
                GoodsBaseQuickAdapter goodsAdapter = new GoodsBaseQuickAdapter(context, item.getGoodsList());
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(goodsAdapter);
                // Nested scrolling is off so the goods list scrolls with the parent.
                recyclerView.setNestedScrollingEnabled(false);
                goodsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Position indexes the same goods list the child adapter shows, so tapping
                        // the third row passes getGoodsList().get(2).
                        listenter.onChildItemClick(item.getGoodsList().get(position));
                    }
                });
                break;
            case 3:
            LinearLayout rootView3 = helper.getView(R.id.project_list_root_view);
            ScreenSizeUtil.configView(rootView3,mContext,null,new int[]{30,10,30,10});
                //设置监听
            rootView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenter.onChildItemClick(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            ImageView projectPic3 = helper.getView(R.id.project_pic);
            ScreenSizeUtil.configView(projectPic3,mContext,200,200,new int[]{0,0,30,0},null);
            ImageLoaderUtils.displayImage(item.getGoodsProjectUrl(),projectPic3);
            TextView projectName3 = helper.getView(R.id.project_name);
            ScreenSizeUtil.configView(projectName3,mContext,null,new int[]{0,20,0,20},24,R.color.text_color_4D4D4D);
            projectName3.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            projectName3.setText(item.getGoodsProjectName());
            TextView projectDes = helper.getView(R.id.project_des);
            ScreenSizeUtil.configView(projectDes,mContext,false,300,null,new int[]{0,20,0,20},24,R.color.text_color_4D4D4D);
            projectDes.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            projectDes.setText(item.getGoodsProjectDes());
            TextView shopBtn = helper.getView(R.id.project_btn);
            ScreenSizeUtil.configViewAuto(shopBtn,mContext,new int[]{20,0,0,0},new int[]{20,20,20,20},24,R.color.color_ed2100);

                break;
        }

    }
}
