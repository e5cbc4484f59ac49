/*
 * Lists the user's new-car intention orders and opens an order's detail page when a row is tapped.
 * processLogic shows a loading dialog and asks the presenter for the list. The presenter answers
 * through onGetIntentOrderListSuccess or onGetIntentOrderListError, and both close the dialog. The
 * adapter is built on the same list instance that the success callback refills, so replacing the
 * contents and notifying the adapter updates the screen.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.newcarsell.CarSellIntentionOrderBean;
import com.velsabex.qichetong.presenter.homepage.newcarsell.CarSellIntentionOrderListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarSellIntentionOrderListAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.newcarsell.CarSellIntentionOrderListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CarSellIntentionOrderListActivity extends BaseMvpActivity<CarSellIntentionOrderListPresenter> implements CarSellIntentionOrderListView {
    private HavePicTextView emptyView;
    private RecyclerView recyclerView;
    private CarSellIntentionOrderListAdapter adapter;
    /**
     * Shared with the adapter and refilled in place rather than replaced, so the adapter always
     * sees the current rows.
     */
    private List<CarSellIntentionOrderBean> list;

    @Override
    protected CarSellIntentionOrderListPresenter createPresenter() {
        return new CarSellIntentionOrderListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_sell_intention_order_list);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        // The request starts here, and either presenter callback closes the dialog created above.
        mvpPresenter.getIntentOrderList(this);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("我的订单");
        recyclerView = get(R.id.recycler_view);
        emptyView = get(R.id.empty_view);
        ViewInitUtil.initEmptyView(emptyView, "暂无订单");
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new CarSellIntentionOrderListAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CarSellIntentionOrderListActivity.this, NewCarSellIntentionOrderInfoActivity.class);
                // position indexes the shared list, so the order id belongs to the row that was
                // tapped.
                intent.putExtra("orderId", list.get(position).getOrderId());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }


    @Override
    public void onGetIntentOrderListSuccess(Object object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        list.clear();
        list.addAll(MyJsonUtils.getCarSellIntentionOrderList((JSONArray) object));
        adapter.notifyDataSetChanged();
        if (list.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetIntentOrderListError() {
        // On failure the current rows and the empty-view state stay as they were.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
