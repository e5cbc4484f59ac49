/*
 * Shows the user's after-sale order goods in a paged, pull-to-refresh list with two tabs.
 * processLogic creates the loading dialog and requests page 1. getGoodsOrderDetailCanRefound sends
 * the user id, page and pageSize to the presenter. The success callback appends the parsed beans
 * to both the displayed list and allList, then either advances page or turns off load-more. A tab
 * click rebuilds the displayed list from allList by filtering on isComment(). Pull-to-refresh
 * resets the paging state and requests page 1 again.
 */
package com.velsabex.qichetong.ui.mine.activity.aftersale;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.presenter.mine.aftersale.AfterSaleListPresenter;
import com.velsabex.qichetong.ui.mine.adapter.aftersale.OrderGoodsAfterSaleAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.BalanceIndicator;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.aftersale.AfterSaleListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AfterSaleListActivity extends BaseMvpActivity<AfterSaleListPresenter> implements AfterSaleListView {

    private BalanceIndicator balanceIndicator;
    private SpringView springView;
    private RecyclerView recyclerView;
    private HavePicTextView emptyView;
    /**
     * This is the same list instance the adapter was built with, so it must be changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private List<OrderGoodsBean> orderGoodsBeanList;
    private OrderGoodsAfterSaleAdapter  adapter;
    /**
     * Accumulates every item loaded across all pages; showlist filters from this list, not from
     * the displayed one.
     */
    private List<OrderGoodsBean> allList;            //全部消息


    /**
     * One-based page index sent with each request; it is reset to 1 on refresh and incremented
     * only when listHasMore reports more data.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Becomes false once the last page has arrived, so further load-more gestures only end the
     * animation.
     */
    private boolean canLoadmore = true;
    private List<String> menuList;     //菜单
    /**
     * Tab index: 0 selects items whose isComment() is false, and any other value selects items
     * whose isComment() is true.
     */
    private int pos; //点击指示器位置

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_after_sale_list);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("售后服务");
        balanceIndicator = (BalanceIndicator) get(R.id.balance_indicator);
        springView = (SpringView) get(R.id.spring_view);
        recyclerView = (RecyclerView) get(R.id.recycler_view);
        emptyView = (HavePicTextView) get(R.id.empty_view);
        ViewInitUtil.initEmptyView(emptyView, "暂无订单");

        menuList = new ArrayList<>();
        menuList.add("未申请");
        menuList.add("已申请");
        // Indicator positions follow menuList order, so index 0 is the first label and index 1 the
        // second, matching the pos check in showlist.
        balanceIndicator.setList(menuList);
        balanceIndicator.setTextSize(28);

        orderGoodsBeanList = new ArrayList<>();
        allList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OrderGoodsAfterSaleAdapter(orderGoodsBeanList);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The dialog is created before the first request and is closed in both the success and
        // error callbacks.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        getGoodsOrderDetailCanRefound();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void setListener() {
        balanceIndicator.setListener(new BalanceIndicator.OnBalonceIndicatorClickListener() {
            @Override
            public void onClick(int position) {
                pos = position;
                showlist();
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The displayed list is cleared immediately, but allList is only cleared when the
                // page 1 response arrives.
                orderGoodsBeanList.clear();
                page = 1;
                canLoadmore = true;
                springView.setFooter(new MyDefaultFooter(AfterSaleListActivity.this));
                getGoodsOrderDetailCanRefound();
            }

            @Override
            public void onLoadmore() {
                // Without this guard a finished list would keep requesting the same page, because
                // page is not advanced after the last one.
                if(canLoadmore){
                    getGoodsOrderDetailCanRefound();
                }else{
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }



    private void showlist() {
        // The list is rebuilt from allList each time. For example, with A (isComment false) and B
        // (true), pos 0 shows [A] and pos 1 shows [B].
        orderGoodsBeanList.clear();
        for (int i = 0; i < allList.size(); i++) {
            if (pos == 0) {
                if (!allList.get(i).isComment()){
                    orderGoodsBeanList.add(allList.get(i));
                }
            } else {
                if (allList.get(i).isComment()){
                    orderGoodsBeanList.add(allList.get(i));
                }
            }
        }
        if(orderGoodsBeanList.size() == 0){
            emptyView.setText("暂无消息");
        }else {
            emptyView.setText("");
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 获取售后列表
     */
    private void getGoodsOrderDetailCanRefound(){
        try {
            // A presenter with no attached view is replaced before use, so the request always has
            // a view to call back into.
            if (mvpPresenter.mvpView == null){
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            mvpPresenter.getGoodsOrderDetailCanRefound(this, jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected AfterSaleListPresenter createPresenter() {
        return new AfterSaleListPresenter(this);
    }

    /**
     * 获取售后列表成功
     */
    @Override
    public void onGetGoodsOrderDetailCanRefoundSuccess(Object successJson) {
        try {
            // A page 1 response replaces both lists, which covers both the first load and a
            // refresh.
            if (page == 1) {
                orderGoodsBeanList.clear();
                allList.clear();
            }
            JSONObject jsonObject = (JSONObject) successJson;
            JSONArray jsonArray = jsonObject.getJSONArray("orderList");
            // start records the size before appending, so subList(start, size) is exactly the
            // newly parsed items. With 10 shown and 10 parsed, subList(10, 20) is copied into
            // allList.
            int start = orderGoodsBeanList.size();
            orderGoodsBeanList.addAll(MyJsonUtils.getOrderGoodsBeanList(jsonArray));
            allList.addAll(orderGoodsBeanList.subList(start, orderGoodsBeanList.size()));
            // Compares the loaded count with the server "count" (optInt yields 0 if it is absent).
            // True moves to the next page for load-more; false stops load-more.
            if (ViewInitUtil.listHasMore(this, orderGoodsBeanList.size(), jsonObject.optInt("count"), springView, emptyView)){
                page++;
            }else{
                canLoadmore = false;
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }finally{
            LoadDialogUtils.closeDialog(loadingDialog);
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetGoodsOrderDetailCanRefoundError(Throwable error) {
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
    }
}
