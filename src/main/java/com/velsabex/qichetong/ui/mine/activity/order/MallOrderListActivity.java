/*
 * Shows the signed-in member's mall orders as a paged, pull-to-refresh list with five status tabs,
 * and lets the user pay, cancel or delete an order from its row. Each fetch posts the member key,
 * the login id, the page and a page size of 50 to the presenter. onGetOrderListSuccess appends
 * that page to allOrderBeanList, and getOrderList then filters it by the current tab into
 * orderBeanList for the adapter. Tab clicks, a pay-success local broadcast and a successful cancel
 * or delete all go through onRefreshData, which restarts from page 1. Pay checks, cancels and
 * deletes share one loadingDialog field, which the matching result callback closes.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.OrderBean;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.presenter.mine.order.MallOrderListPresenter;
import com.velsabex.qichetong.receiver.OrderPaySuccessReceiver;
import com.velsabex.qichetong.ui.mine.activity.aftersale.AfterSaleListActivity;
import com.velsabex.qichetong.ui.order.adapter.OrderListBaseQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.mine.order.MallOrderListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callbacks the presenter invokes with request results, and handles clicks on the
 * title buttons and the five tabs.
 */
public class MallOrderListActivity extends BaseMvpActivity<MallOrderListPresenter> implements MallOrderListView, View.OnClickListener {

    private RecyclerView orderRecyclerView;
    /**
     * allOrderBeanList accumulates every order fetched since the last page-1 load; orderBeanList
     * is the subset matching status, which getOrderList rebuilds from scratch for the adapter.
     */
    private List<OrderBean> allOrderBeanList, orderBeanList;
    private SpringView springView;
    private HavePicTextView emptyView;
    private HavePicTextView allOrder, unPayOrder, paidOrder, finishedOrder, cancelOrder;
    /**
     * Replaced by a new dialog each time a request starts; the success and error callbacks close
     * whatever dialog the field holds at that moment.
     */
    private Dialog loadingDialog;

    private OrderListBaseQuickAdapter adapter;
    private int page = 1;// 页码
    /**
     * True while another page may exist. It becomes false when the fetched count reaches the
     * server's count or the filtered list is empty, and onRefreshData sets it back to true.
     */
    private boolean isLoadMore;
    /**
     * Current tab filter: -2 for all, or 0, 1, 9 or 4 as set in onClick; getOrderList treats 1 as
     * matching order status 1 or 2.
     */
    private int status;
    /**
     * The order whose pay button was tapped, kept so onQueryOrderPaySuccess can fill the payment
     * screen's extras after the asynchronous check returns.
     */
    private OrderBean mPayOrderBean;
    // 注册广播更新订单列表页
    private OrderPaySuccessReceiver receiver;

    @Override
    protected MallOrderListPresenter createPresenter() {
        return new MallOrderListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.order_list_layout);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        emptyView = (HavePicTextView) get(R.id.empty_view);
        springView = (SpringView) get(R.id.spring_view);
        orderRecyclerView = (RecyclerView) get(R.id.recycler_view);
        allOrder = (HavePicTextView) get(R.id.all_order);
        unPayOrder = (HavePicTextView) get(R.id.un_pay_order);
        paidOrder = (HavePicTextView) get(R.id.paid_order);
        finishedOrder = (HavePicTextView) get(R.id.finished_order);
        cancelOrder = (HavePicTextView) get(R.id.cancel_order);
        setView();
        initReceiver();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Created before the first fetch so that onGetOrderListSuccess and onGetOrderListError
        // have a dialog to close.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        getOrderListInfo();

        // 注册记录
        usedLogTag = this.getClass().getSimpleName();
        // Starts a usage record tagged with the simple class name; the id arrives asynchronously
        // and is stored only when the callback's tag matches, so onStop can stop that same record.
        new UsedRecordHandler(this, usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String tag) {
                if (usedLogTag.equals(tag)) {
                    MallOrderListActivity.this.usedLogId = usedLogId;
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 注销记录
        if (!MyStringUtil.isEmpty(usedLogId)) {
            // Runs only once an id has arrived; if onStop comes before the callback, no record is
            // stopped.
            new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册广播
        if (receiver != null) {
            LogUtil.i("zqr" + getClass().getName(), "======注销广播");
            // Pairs with the registration in initReceiver, so the pay-success listener stops
            // calling onRefreshData once the activity is gone.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    @Override
    protected void setListener() {
        leftView.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        allOrder.setOnClickListener(this);
        unPayOrder.setOnClickListener(this);
        paidOrder.setOnClickListener(this);
        finishedOrder.setOnClickListener(this);
        cancelOrder.setOnClickListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadmore() {
                // When no more pages are expected, the footer animation is ended at once and no
                // request is made.
                if (isLoadMore) getOrderListInfo();
                else springView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Restarts paging: page goes back to 1 so the next success clears allOrderBeanList, load-more
     * is re-enabled, and the default footer replaces any no-more footer set by isEmpty or the
     * count check.
     */
    private void onRefreshData() {
        page = 1;
        isLoadMore = true;
        springView.setFooter(new MyDefaultFooter(this));
        getOrderListInfo();
    }

    private void initReceiver() {
        // 动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action reach the receiver, and because registration goes
        // through LocalBroadcastManager they must be sent within this app process.
        intentFilter.addAction(getResources().getString(R.string.order_pay_success));
        // After a pay-success broadcast, reload from page 1.
        receiver = new OrderPaySuccessReceiver(new OrderPaySuccessReceiver.Listener() {
            @Override
            public void onSuccess() {
                onRefreshData();
            }
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    /**
     * 获取订单列表
     */
    private void getOrderListInfo() {
        try {
            // If the presenter's view reference is null, a new presenter bound to this activity
            // replaces it before the request is sent.
            if (mvpPresenter.mvpView == null) mvpPresenter = createPresenter();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("memberErpkey", CommonUtil.CheckMember(this));
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            // Sends whatever page the last success left: 1 after a refresh, higher after
            // load-more.
            jsonObject.put("page", page);
            jsonObject.put("pageSize", 50);

            mvpPresenter.getGoodsOrderList(MallOrderListActivity.this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When both codes are 6, the current page is fetched again without resetting page, so the
        // result is appended to the orders already held unless page is 1.
        if (requestCode == 6 && resultCode == 6) getOrderListInfo();
    }

    /**
     * 根据不同订单状态显示对应的订单
     */
    private void getOrderList(int status) {
        // Rebuilds the shown list from all fetched orders. With -2 everything is copied; with tab
        // 1 orders whose status is 1 or 2 are kept; any other value keeps exact matches only.
        // Example: fetched statuses [0, 1, 2, 4] give two orders for tab 1 and one for tab 4.
        orderBeanList.clear();
        if (status == -2) {
            orderBeanList.addAll(allOrderBeanList);
        } else {
            for (int i = 0; i < allOrderBeanList.size(); i++) {
                if (status == 1) {
                    if (allOrderBeanList.get(i).getStatus() == 1)
                        orderBeanList.add(allOrderBeanList.get(i));
                    else if (allOrderBeanList.get(i).getStatus() == 2)
                        orderBeanList.add(allOrderBeanList.get(i));
                } else {
                    if (allOrderBeanList.get(i).getStatus() == status)
                        orderBeanList.add(allOrderBeanList.get(i));
                }
            }
        }
        // Points the adapter at the filtered list, in place of the allOrderBeanList it was
        // constructed with.
        adapter.setNewData(orderBeanList);
        adapter.notifyDataSetChanged();
    }

    private void isEmpty() {
        // Checks the filtered list, not every fetched order. An empty tab shows the empty view,
        // switches to the no-more footer and stops load-more until the next refresh.
        if (orderBeanList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            springView.setFooter(new NoMoretFooter(this));
            isLoadMore = false;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void setView() {
        // An optional "title" extra overrides the default heading when it is non-empty.
        title = getIntent().getStringExtra("title");
        commonTitle.setText(MyStringUtil.isEmpty(title) ? "我的订单" : title);

        rightBtn.setText("售后服务");
        // The after-sale button gets its label but stays hidden; onClick still routes it to
        // AfterSaleListActivity.
        rightBtn.setVisibility(View.GONE);

        ViewInitUtil.initEmptyView(emptyView, "很抱歉，还没有您的订单信息。");

        isLoadMore = true;
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(MallOrderListActivity.this));

        // Both lists exist before the adapter, which is built around allOrderBeanList and later
        // handed orderBeanList by getOrderList.
        allOrderBeanList = new ArrayList<>();
        orderBeanList = new ArrayList<>();

        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OrderListBaseQuickAdapter(allOrderBeanList, new OrderListBaseQuickAdapter.OnOrderAdapterClickListener() {
            @Override
            public void onItemClick(OrderBean orderBean) {
                Intent intent = new Intent(MallOrderListActivity.this, MallOrderDetailActivity.class);
                intent.putExtra("orderId", orderBean.getId());
                intent.putExtra("orderType", orderBean.getType());
                startActivity(intent);
            }

            @Override
            public void onItemPayClick(OrderBean orderBean) {
                // Stored before the asynchronous check so that the success callback knows which
                // order to pay.
                mPayOrderBean = orderBean;
                queryOrderPay(mPayOrderBean.getId());
            }

            @Override
            public void onItemGoShopClick(OrderBean orderBean) {
            }

            @Override
            public void onItemRefundRuleClick(OrderGoodsBean orderGoodsBean) {
            }

            @Override
            public void onItemDelClick(OrderBean orderBean) {
                // The prompt depends on the order's status: 0 gives the cancel prompt and 4 or 8
                // the delete prompt. Any other status leaves the message empty, and confirming
                // then does nothing.
                String message = "";
                switch (orderBean.getStatus()) {
                    case 0:
                        message = "是否取消订单";
                        break;
                    case 4:
                    case 8:
                        message = "是否删除订单";
                        break;
                }
                new SuperDialog.Builder(MallOrderListActivity.this).setRadius(45)
                        .setMessage(message, getResources().getColor(R.color.color_000000))
                        .setPositiveButton("确定", getResources().getColor(R.color.color_FF6600), new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the status again when the button is clicked, so it picks
                                // the same request as the prompt chosen above.
                                switch (orderBean.getStatus()) {
                                    case 0:
                                        cancelMallOrder(orderBean.getId());
                                        break;
                                    case 4:
                                    case 8:
                                        deleteMallOrder(orderBean.getId());
                                        break;
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).setNegativeButton("再想想", getResources().getColor(R.color.color_000000), null).build();
            }

            @Override
            public void onItemCommentClick(OrderBean orderBean) {

            }
        });
        orderRecyclerView.setAdapter(adapter);

        // Starting on the "all" tab with status -2 makes the first load show every fetched order.
        status = -2;
        initIndicatorView(allOrder, "全部");
        indicatorIsSelected(allOrder, true);
        initIndicatorView(unPayOrder, "待付款");
        initIndicatorView(paidOrder, "待服务");
        initIndicatorView(finishedOrder, "已完成");
        initIndicatorView(cancelOrder, "已取消");
    }

    private void clearView() {
        indicatorIsSelected(allOrder, false);
        indicatorIsSelected(unPayOrder, false);
        indicatorIsSelected(paidOrder, false);
        indicatorIsSelected(finishedOrder, false);
        indicatorIsSelected(cancelOrder, false);
    }

    /**
     * 等待支付接口
     */
    private void queryOrderPay(String orderId) {
        try {
            if (mvpPresenter.mvpView == null) mvpPresenter = createPresenter();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderId);
            // Replaces loadingDialog with a new dialog; the cancel, delete and pay-check callbacks
            // close it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
            mvpPresenter.queryOrderPay(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订单
     */
    private void cancelMallOrder(String orderId) {
        try {
            if (mvpPresenter.mvpView == null) mvpPresenter = createPresenter();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderId);
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
            mvpPresenter.cancelMallOrder(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除订单
     */
    private void deleteMallOrder(String orderId) {
        try {
            if (mvpPresenter.mvpView == null) mvpPresenter = createPresenter();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderId);
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
            mvpPresenter.deleteMallOrder(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOrderListSuccess(Object object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Page 1 means a fresh load, so earlier orders are dropped; later pages append.
        if (page == 1) allOrderBeanList.clear();
        try {
            JSONObject oderListObject = (JSONObject) object;
            JSONArray orderListArray = oderListObject.getJSONArray("orderList");
            allOrderBeanList.addAll(MyJsonUtils.getOrderList(orderListArray));
            //判断是否有分页
            if (oderListObject.has("count")) {
                // Example with count 120 and page size 50: after page 1, 50 < 120, so page becomes
                // 2; after page 2, 100 < 120, so page becomes 3; after page 3, 120 is not less, so
                // the no-more footer is shown and isLoadMore becomes false. Without a count key,
                // page is not advanced.
                if (allOrderBeanList.size() < oderListObject.getInt("count")) {
                    page = page + 1;
                } else {
                    //关闭上拉加载框
                    springView.setFooter(new NoMoretFooter(MallOrderListActivity.this));
                    isLoadMore = false;
                }
            }
            // The whole accumulated list is filtered again for the current tab after every page.
            getOrderList(status);
            isEmpty();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The refresh or load animation ends even when parsing throws.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetOrderListError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // On failure page and the lists are left as they were, so the next pull repeats the same
        // request.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onQueryOrderPaySuccess(String object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject json = new JSONObject(object);
            // Any status other than 200 shows the server's "mes" text; only 200 opens the payment
            // screen.
            if (json.optInt("status") != 200) ToastUtils.showToast(json.optString("mes"));
            else {
                Intent intent = new Intent(MallOrderListActivity.this, OrderPayActivity.class);
                intent.putExtra("orderFromType", "1");
                // These extras come from the order stored in onItemPayClick, not from the
                // response.
                intent.putExtra("orderId", mPayOrderBean.getId());
                intent.putExtra("orderDate", mPayOrderBean.getDate());
                intent.putExtra("orderType", mPayOrderBean.getType());
                intent.putExtra("orderPrice", mPayOrderBean.getTotalAmount());
                // getPayInfo is called twice: element 0 goes into "subject" and element 1 into
                // "body".
                intent.putExtra("subject", MyStringUtil.getPayInfo(mPayOrderBean)[0]);
                intent.putExtra("body", MyStringUtil.getPayInfo(mPayOrderBean)[1]);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQueryOrderPayError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCancelMallOrderSuccess(String object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject json = new JSONObject(object);
            if (json.optInt("status") != 200) ToastUtils.showToast(json.optString("mes"));
            else {
                ToastUtils.showToast(json.optString("mes"));
                // On success the server's message is shown as well, and the list is reloaded from
                // page 1.
                onRefreshData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelMallOrderError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onDeleteMallOrderSuccess(String object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject json = new JSONObject(object);
            if (json.optInt("status") != 200) ToastUtils.showToast(json.optString("mes"));
            else {
                ToastUtils.showToast(json.optString("mes"));
                // Same handling as a cancel: the message is shown, then the list is reloaded from
                // page 1.
                onRefreshData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteMallOrderError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * 指示标初始化
     */
    private void initIndicatorView(HavePicTextView havePicTextView, String content) {
        // Every tab is laid out the same way; its image starts invisible so that only the selected
        // tab shows it.
        ViewSizeUtil.configViewInLinearLayout(havePicTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 16, 0, 0});
        havePicTextView.setView(HavePicTextView.PicType.Bottom, 60, 8, 26, R.color.color_ff333333);
        havePicTextView.setText("" + content);
        havePicTextView.setImageResource(R.drawable.bg_gradient_ffb40303_to_fff57171_round);
        havePicTextView.getImageView().setVisibility(View.INVISIBLE);
    }

    private void indicatorIsSelected(HavePicTextView havePicTextView, boolean isSelected) {
        // A selected tab shows its image and bold text; clearView unselects every tab before
        // onClick selects one.
        havePicTextView.getImageView().setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        TextUtils.textBold(havePicTextView.getTextView(), isSelected);
    }

    @Override
    public void onClick(View view) {
        // The back and after-sale buttons are handled first; any other clicked view clears all
        // tabs, sets status from its id, then reloads.
        if (view == rightBtn)
            startActivity(new Intent(MallOrderListActivity.this, AfterSaleListActivity.class));
        else if (view == leftView) finish();
        else {
            clearView();
            switch (view.getId()) {
                case R.id.all_order:
                    status = -2;
                    indicatorIsSelected(allOrder, true);
                    break;
                case R.id.un_pay_order:
                    status = 0;
                    indicatorIsSelected(unPayOrder, true);
                    break;
                case R.id.paid_order:
                    status = 1;
                    indicatorIsSelected(paidOrder, true);
                    break;
                case R.id.finished_order:
                    status = 9;
                    indicatorIsSelected(finishedOrder, true);
                    break;
                case R.id.cancel_order:
                    status = 4;
                    indicatorIsSelected(cancelOrder, true);
                    break;
            }
            // A tab switch fetches again from page 1 rather than only filtering the orders already
            // held.
            onRefreshData();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
