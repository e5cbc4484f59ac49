/*
 * Shows the user's scooter-rental orders in a pull-to-refresh list and opens an order's detail
 * screen on tap. The presenter fetches orders on every onResume and on each pull-down. Its success
 * callback parses the JSON into the shared list, toggles the empty placeholder and stops the
 * refresh animation, while the error callback only stops the animation. bindViews must run before
 * setListener and onResume, since those use the adapter, list and springView that it creates.
 */
package com.velsabex.qichetong.ui.homepage.activity.servicescooter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarOrderBean;
import com.velsabex.qichetong.presenter.homepage.servicescooter.ScooterCarOrderListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.servicescooter.ScooterCarOrderListQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.servicescooter.ScooterCarOrderListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代步车订单列表
 */
public class ScooterCarOrderListActivity extends BaseMvpActivity<ScooterCarOrderListPresenter> implements ScooterCarOrderListView {

    /**
     * Backing data for the adapter. It is cleared and refilled in place on each successful load,
     * never reassigned, since the adapter was built from this object.
     */
    private List<ScooterCarOrderBean> list;

    private RecyclerView recyclerView;
    private ScooterCarOrderListQuickAdapter adapter;

    private SpringView springView;

    /**
     * Placeholder shown only when a completed load leaves the list empty. It is hidden during
     * setup.
     */
    private HavePicTextView emptyView;

    @Override
    protected ScooterCarOrderListPresenter createPresenter() {
        return new ScooterCarOrderListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_scooter_car_order_list);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        initTitleBar();

        recyclerView = (RecyclerView) get(R.id.recycler_view);
        springView = (SpringView) get(R.id.spring_view);

        emptyView = (HavePicTextView) get(R.id.empty_view);

        commonTitle.setText("我的订单");

        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new ScooterCarOrderListQuickAdapter(list);
        recyclerView.setAdapter(adapter);

        setView();
        springView.setHeader(new MyDefaultHeader(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getList();
    }

    private void getList(){
        // Recreates the presenter when it is missing or its link to the view has been cleared, so
        // that a request always has a view to call back.
        if (mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getOrderList(this);
    }

    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }

            // No paging: load-more does nothing, and only a header is configured on springView.
            @Override
            public void onLoadmore() {

            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(ScooterCarOrderListActivity.this,ScooterCarOrderInfoActivity.class);
                // Passes the order's ErpKey as the orderId extra. i is the clicked position and
                // indexes list directly.
                intent.putExtra("orderId",list.get(i).getErpKey());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void setView(){
        ScreenSizeUtil.configViewAuto(emptyView,this, new int[]{0,180,0,0},null);
        emptyView.setView(HavePicTextView.PicType.Top,340,340,30, R.color.text_color_4D4D4D);
        emptyView.setText("暂无记录");
        emptyView.setImageResource(R.drawable.scooter_car_empty_icon);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onGetOrderListSuccess(Object o) {
        // o is expected to be a JSONObject; any other type throws ClassCastException here.
        JSONObject object = (JSONObject) o;
        // An empty response object leaves the old items untouched and only stops the refresh
        // animation.
        if (object.length() != 0){
            list.clear();
            // If "list" is absent or not an array, the JSONException is caught after the list was
            // already cleared, so the finally block shows the placeholder. A response of {"list":
            // []} likewise ends with zero items and the placeholder visible.
            try {
                list.addAll(MyJsonUtils.getScooterCarOrderBeanList(object.getJSONArray("list")));
            } catch (JSONException e) {
                e.printStackTrace();
            }finally {
                if (list.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                springView.onFinishFreshAndLoad();
            }
        }else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetOrderListError(Throwable throwable) {
        // On error the previous items stay on screen, and only the pull-to-refresh animation ends.
        springView.onFinishFreshAndLoad();
    }

    /**
     * The cancel callbacks are required by ScooterCarOrderListView, but this screen takes no
     * action on them.
     */
    @Override
    public void onCancelRentalCarOrderError(Throwable throwable) {

    }

    @Override
    public void onCancelRentalCarOrderSuccess(Object o) {

    }
}
