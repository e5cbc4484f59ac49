/*
 * Shows one banner page of brands as a six-column grid. createView inflates the page layout once
 * and keeps the grid and indicator views in fields. UpdateUI then binds one page's brand list to
 * that grid, so it must run after createView on the same holder. Tapping a brand opens
 * SelectCarListActivity with that brand's name and key as extras.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.SelectCarListActivity;
import com.velsabex.qichetong.ui.homepage.adapter.main.BrandMenuQuickAdapter;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class BrandBannerHolderView implements Holder<List<NewBrandBean>> {

    private RecyclerView brandRecyclerView;
    private View indicatorView;

    @Override
    public View createView(Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.home_page_brand_banner_item,null);
        brandRecyclerView=view.findViewById(R.id.brand_recycler_view);
        ViewSizeUtil.configViewInRelativeLayout(brandRecyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,0,20},null,new int[]{ RelativeLayout.ALIGN_PARENT_TOP});
        brandRecyclerView.setLayoutManager(new GridLayoutManager(context,6,RecyclerView.VERTICAL,false));

        indicatorView=view.findViewById(R.id.indicator_view);
        ViewSizeUtil.configViewInLinearLayout(indicatorView,ViewGroup.LayoutParams.MATCH_PARENT,30);

        // Nested scrolling is off, so the grid does not pass its scroll events to an enclosing
        // scrolling parent.
        brandRecyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int i, List<NewBrandBean> data) {
        // A fresh adapter is built on every bind, and the page index i is not used.
        BrandMenuQuickAdapter adapter=new BrandMenuQuickAdapter(data);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(context, SelectCarListActivity.class);
                // position indexes data directly, so adapter rows must line up one-to-one with the
                // list passed in.
                intent.putExtra("brandName",data.get(position).getBrandName());
                intent.putExtra("brandErpKey",data.get(position).getBrandErpkey());
                context.startActivity(intent);
            }
        });
        brandRecyclerView.setAdapter(adapter);
    }
}
