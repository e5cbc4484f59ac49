/*
 * Fills each XBanner page with a six-column grid of the brands held by a BrandBannerBean, shown
 * through BrandAdapter. Tapping a brand starts SelectCarListActivity with that brand's name and
 * brandErpKey as extras. The context given at construction serves both to build the grid's layout
 * manager and to launch the activity.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stx.xhb.androidx.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.BrandBannerBean;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.SelectCarListActivity;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.BrandAdapter;

public class BrandBannerAdapter implements XBanner.XBannerAdapter {
    private Context context;

    public BrandBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        BrandBannerBean data = (BrandBannerBean) model;
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Six columns per row: a page holding 14 brands lays out as two full rows and a third row
        // of two.
        recyclerView.setLayoutManager(new GridLayoutManager(context,6, RecyclerView.VERTICAL,false));
        // Nested scrolling is turned off because the grid sits inside a banner page.
        recyclerView.setNestedScrollingEnabled(false);
        // A new BrandAdapter is built on every bind, so a reused page view always shows the
        // current bean's brands.
        BrandAdapter brandAdapter = new BrandAdapter(data.getBrandList());
        brandAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, SelectCarListActivity.class);
                // This position is the grid index within this page and shadows the banner
                // position. It indexes the same list the BrandAdapter was built from, so it picks
                // the tapped brand.
                intent.putExtra("brandName", data.getBrandList().get(position).getBrandName());
                intent.putExtra("brandErpKey", data.getBrandList().get(position).getBrandErpkey());
                context.startActivity(intent);
            }
        });
        recyclerView.setAdapter(brandAdapter);
    }
}
