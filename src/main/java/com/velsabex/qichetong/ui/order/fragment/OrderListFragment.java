/*
 * Shows the signed-in user's shop orders as a paged, pull-to-refresh list with a status filter,
 * and handles per-order actions. processLogic registers a local broadcast receiver and, when a
 * user logic id is stored, runs onRefreshData; that requests page 1 through the presenter and
 * reloads the status filter options from the ORDER_STATUS dictionary. The presenter answers
 * through the OrderListView callbacks below, which close the loading dialog, merge pages into
 * mOrderList, and refresh the list after a cancel or delete succeeds. Pay, evaluate and
 * refund-rule taps each send a presenter request whose success callback opens the next screen or
 * popup.
 */
package com.velsabex.qichetong.ui.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.order.OrderBean;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.presenter.order.OrderListPresenter;
import com.velsabex.qichetong.ui.community.view.PolicyRuleDetailPop;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.ui.order.adapter.OrderListBaseQuickAdapter;
import com.velsabex.qichetong.ui.order.view.OrderShaiXuanPop;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MapUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.order.OrderListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListView {

    private LinearLayout mLlContent;
    private HavePicTextView mEmptyView;

    private RecyclerView mRvOrder;
    private SpringView mSpringView;

    /**
     * Number of the next page to request, starting at 1; onGetOrderListSuccess advances it only
     * while more orders remain on the server.
     */
    private int mPage = 1;
    /**
     * Whether a pull-up may fetch another page; onRefreshData sets it to true, and it turns false
     * once every order is loaded or the list comes back empty.
     */
    private boolean mIsLoadMore = true;
    /**
     * Status key sent with each list request; an empty string matches the "全部" entry at index 0 of
     * mOnlyHaveTextList.
     */
    private String mStatus = "";

    private BroadcastReceiver mBroadcastReceiver;

    /**
     * The same list instance is passed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<OrderBean> mOrderList = new ArrayList<>();
    private OrderListBaseQuickAdapter mOrderListBaseQuickAdapter;
    /**
     * Order whose pay button was tapped, kept until onQueryOrderPaySuccess reads it to fill the
     * payment screen extras.
     */
    private OrderBean mPayOrderBean;

    /**
     * Filter menu entries shared with OrderShaiXuanPop, rebuilt on every refresh and marked by
     * setTextSelect.
     */
    private List<OnlyHaveTextBean> mOnlyHaveTextList = new ArrayList<>();
    private int mTextSelectPosition = 0;//筛选菜单选中项的position

    public OrderListFragment() {
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_order_list, null);
    }

    @Override
    protected void bindViews(View view) {
        mSpringView = (SpringView) get(R.id.spring_order_list);
        mLlContent = (LinearLayout) get(R.id.ll_order_list_content);
        mRvOrder = (RecyclerView) get(R.id.recycler_order_list);
        mEmptyView = (HavePicTextView) get(R.id.empty_view);
        ViewInitUtil.initOrderEmptyView(mEmptyView, "暂无信息");
    }

    @Override
    protected void processLogic() {
        registerReceiver();
        // An empty user logic id counts as logged out: the empty view is shown and no request is
        // sent.
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(getContext()))) {
            mLlContent.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            onRefreshData();
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mLlContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setViews() {
        mSpringView.setHeader(new MyDefaultHeader(getContext()));
        mSpringView.setFooter(new MyDefaultFooter(getContext()));

        mRvOrder.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Each click callback either opens a screen directly or sends a presenter request whose
        // success callback further down completes the action.
        mOrderListBaseQuickAdapter = new OrderListBaseQuickAdapter(mOrderList, new OrderListBaseQuickAdapter.OnOrderAdapterClickListener() {
            @Override
            public void onItemClick(OrderBean orderBean) {
                Intent intent = new Intent(getActivity(), MallOrderDetailActivity.class);
                intent.putExtra("orderId", orderBean.getId());
                intent.putExtra("orderType", orderBean.getType());
                startActivity(intent);
            }

            @Override
            public void onItemPayClick(OrderBean orderBean) {
                mPayOrderBean = orderBean;
                queryOrderPay(mPayOrderBean.getId());
            }

            @Override
            public void onItemCommentClick(OrderBean orderBean) {
                getEvaluateH5(orderBean);
            }

            @Override
            public void onItemDelClick(final OrderBean orderBean) {
                // Only status 0 (cancel) and statuses 4 and 8 (delete) get a message; any other
                // status shows the dialog with an empty message, and its confirm button sends no
                // request.
                String content = "";
                switch (orderBean.getStatus()) {
                    case 0:
                        content = "是否取消订单";
                        break;
                    case 4:
                    case 8:
                        content = "是否删除订单";
                        break;
                }
                new SuperDialog.Builder(getActivity())
                        .setRadius(45)
                        .setMessage(content, getResources().getColor(R.color.color_000000))
                        .setPositiveButton("确定", getResources().getColor(R.color.color_FF6600), new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                // The status is checked again when confirm is pressed so the same
                                // orderBean chooses between cancel and delete.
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
                        }).setNegativeButton("再想想", getResources().getColor(R.color.color_000000), null)
                        .build();
            }

            @Override
            public void onItemGoShopClick(OrderBean orderBean) {
                MapUtil.showMapList(getContext(), orderBean.getLat(), orderBean.getLng(), orderBean.getShopAddress());
            }

            @Override
            public void onItemRefundRuleClick(OrderGoodsBean bean) {
                // The refund rule request is sent only when ViewInitUtil.isFastClick returns true.
                if (ViewInitUtil.isFastClick()) {
                    getPolicyRuleDetails(bean.getRefundRuleId());
                }
            }
        });
        mRvOrder.setAdapter(mOrderListBaseQuickAdapter);
        mRvOrder.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadmore() {
                // When every order is loaded, the pull-up only ends the loading animation and
                // sends no request.
                if (mIsLoadMore) {
                    getOrderListInfo();
                } else {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * Receives local broadcasts that make the order list stale and refetches it from page 1 with
     * the filter reset to index 0, or shows the empty view when no user logic id is stored.
     */
    private void registerReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Only the four literal actions below are acted on; the two filter entries read
                // from string resources reach this branch only if their resource values equal one
                // of them.
                switch (intent.getAction()) {
                    case "com.velsabex.qichetong.idchanged":
                    case "bind_wx_account_success":
                    case "ORDER_PAY_SUCCESS":
                    case "order_change_success":
                        mStatus = "";
                        mTextSelectPosition = 0;
                        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(getContext()))) {
                            mLlContent.setVisibility(View.VISIBLE);
                            mEmptyView.setVisibility(View.GONE);
                            onRefreshData();
                        } else {
                            mEmptyView.setVisibility(View.VISIBLE);
                            mLlContent.setVisibility(View.GONE);
                            // While logged out no refresh runs, so the filter marks are updated
                            // here to match the reset position 0.
                            setTextSelect();
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(getResources().getString(R.string.order_pay_success));
        filter.addAction(getResources().getString(R.string.login_status_changed));
        filter.addAction("bind_wx_account_success");
        filter.addAction("order_change_success");
        // Registered in processLogic and removed in onDestroyView, so the receiver lasts as long
        // as the fragment's view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mBroadcastReceiver) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Requests page mPage (10 orders per page) for the current mStatus; the response arrives in
     * onGetOrderListSuccess or onGetOrderListError, which close the dialog stored in
     * loadingDialog.
     */
    private void getOrderListInfo() {
        try {
            // Recreates the presenter when it no longer holds a view, so the request still has a
            // view to report to; queryOrderPay, cancelMallOrder and deleteMallOrder repeat this
            // check.
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("status", mStatus);
            jsonObject.put("page", mPage);
            jsonObject.put("pageSize", 10);
            mvpPresenter.getGoodsOrderList(getContext(), jsonObject.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts paging from page 1 and restores the normal footer, which isEmpty or the last-page
     * check may have swapped for NoMoretFooter. Because mPage is 1, the next success clears
     * mOrderList before adding the new page.
     */
    private void onRefreshData() {
        mPage = 1;
        mIsLoadMore = true;
        mSpringView.setFooter(new MyDefaultFooter(getContext()));
        getOrderListInfo();
        // Rebuilds the filter menu on every refresh: "全部" with an empty key at index 0, then one
        // entry per dictionary item built from its "value" and "key" fields. The earlier
        // mTextSelectPosition is then marked again. If the dictionary call fails, the old entries
        // are kept.
        new SendDataHandler(getContext(), MyJsonUtils.getDictType("ORDER_STATUS"), new SendDataHandler.GetSysDictListListener() {
            @Override
            public void onGetSysDictListSuccess(JSONArray jsonArray) {
                mOnlyHaveTextList.clear();
                mOnlyHaveTextList.add(new OnlyHaveTextBean("全部", ""));
                mOnlyHaveTextList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonArray, "value", "key"));
                setTextSelect();
            }

            @Override
            public void onGetSysDictListError() {

            }
        });
    }

    /**
     * 请求支付订单信息
     *
     * @param orderId
     */
    private void queryOrderPay(String orderId) {
        try {
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderId);
            // The success callback reads the result from the server and, for status 200, opens
            // OrderPayActivity with mPayOrderBean.
            loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.submiting));
            mvpPresenter.queryOrderPay(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after each list page is merged; an empty list shows the empty view, stops further
     * loading and moves the filter back to position 0 with an empty status key, without sending a
     * new request.
     */
    private void isEmpty() {
        if (mOrderList.size() > 0) {
            mLlContent.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mLlContent.setVisibility(View.GONE);

            mSpringView.setFooter(new NoMoretFooter(getContext()));
            mIsLoadMore = false;

            mStatus = "";
            mTextSelectPosition = 0;
            setTextSelect();
        }
    }

    /**
     * Marks only the entry at mTextSelectPosition as selected; if the position is outside the
     * list, no entry is marked.
     */
    private void setTextSelect() {
        if (mOnlyHaveTextList.size() > 0) {
            for (int i = 0; i < mOnlyHaveTextList.size(); i++) {
                if (i == mTextSelectPosition) {
                    mOnlyHaveTextList.get(i).setSelected(true);
                } else {
                    mOnlyHaveTextList.get(i).setSelected(false);
                }
            }
        }
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void cancelMallOrder(String orderId) {
        try {
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderId);
            loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.submiting));
            mvpPresenter.cancelMallOrder(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    private void deleteMallOrder(String orderId) {
        try {
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderId);
            loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.submiting));
            mvpPresenter.deleteMallOrder(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the H5 page request with platform "2", the login token and user id, and the default
     * city name with every "市" removed, plus its coordinates. A JSONException only skips the
     * remaining fields, and the request is still sent.
     */
    private void getAppointmentH5(String page, String orderType, String objectId, String moduleCode, String objectType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "2");
            jsonObject.put("page", page);
            jsonObject.put("orderType", orderType);
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("objectId", objectId);
            jsonObject.put("moduleCode", moduleCode);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("objectType", objectType);
            jsonObject.put("city", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("latitude", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("longitude", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This loading dialog is created without storing it, so it is closed by the no-argument
        // LoadDialogUtils.closeDialog in the getAppointmentH5 callbacks rather than through
        // loadingDialog.
        LoadDialogUtils.createLoadingDialog(getContext()).show();
        mvpPresenter.getAppointmentH5(jsonObject.toString());
    }

    /**
     * Asks for the evaluation page URL through the same getAppointmentH5 presenter call.
     * onGetAppointmentH5Success then opens it with request code 131, and onActivityResult
     * refreshes the list when the page reports success.
     */
    private void getEvaluateH5(OrderBean orderBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            //订单信息
            JSONObject baseJsonObject = new JSONObject();
            baseJsonObject.put("moduleCode", orderBean.getModuleCode());
            baseJsonObject.put("objectId", orderBean.getId());

            // The order and shop objects are sent as URL-encoded JSON strings inside the outer
            // JSON, not as nested objects.
            jsonObject.put("baseInfo", URLEncoder.encode(baseJsonObject.toString()));

            JSONObject shopJsonObject = new JSONObject();
            shopJsonObject.put("img", orderBean.getShopImg());
            shopJsonObject.put("address", orderBean.getShopAddressNew());
            shopJsonObject.put("erpkey", orderBean.getShopErpkey());
            shopJsonObject.put("name", orderBean.getShopNameNew());
            jsonObject.put("shopInfo", URLEncoder.encode(shopJsonObject.toString()));

            jsonObject.put("platform", "2");
            jsonObject.put("page", "/pages/evaluate/evaluationSystemV3");
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            // The "brand" field carries the default city name with "市" removed, the same value
            // getAppointmentH5 sends as "city".
            jsonObject.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            jsonObject.put("env", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadDialogUtils.createLoadingDialog(getContext()).show();
        mvpPresenter.getAppointmentH5(jsonObject.toString());
    }

    private void getPolicyRuleDetails(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            // The reply goes to onGetPolicyRuleDetailsSuccess; no loading dialog is shown for this
            // request.
            mvpPresenter.getPolicyRuleDetails(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 131 and 132 pair this with startActivityForResult in onGetAppointmentH5Success;
        // only the extra "MyEvaluateDetails" equal to "成功" triggers a reload, so other results
        // leave the list as it is.
        if (requestCode == 131 && resultCode == 132) {
            String str = data.getStringExtra("MyEvaluateDetails");
            if (str.equals("成功")) {
                onRefreshData();
            }
        }
    }

    /**
     * Public entry for the host screen to open the status filter; it does nothing but show a toast
     * until the dictionary has filled mOnlyHaveTextList.
     */
    public void setShaiXuan() {
        if (mOnlyHaveTextList.size() > 0) {
            new OrderShaiXuanPop(getContext(), mOnlyHaveTextList, new OrderShaiXuanPop.OnOrderShaiXuanPopListener() {
                @Override
                public void onQueDing(int position) {
                    // Saves the chosen index and its status key before onRefreshData, because the
                    // refresh sends mStatus and re-marks mTextSelectPosition after the dictionary
                    // reloads.
                    mTextSelectPosition = position;
                    setTextSelect();
                    mStatus = mOnlyHaveTextList.get(position).getKey();
                    onRefreshData();
                }
            });
        } else {
            MyToast.showToastSHORT("暂无筛选数据");
        }
    }

    @Override
    public void onGetOrderListSuccess(Object data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
        // Page 1 replaces the list and later pages append. This lets pull-to-refresh and filter
        // changes discard stale rows.
        if (mPage == 1) {
            mOrderList.clear();
        }
        try {
            JSONObject orderListObject = (JSONObject) data;
            mOrderList.addAll(MyJsonUtils.getOrderList(orderListObject.getJSONArray("orderList")));
            mOrderListBaseQuickAdapter.notifyDataSetChanged();
            if (orderListObject.has("count")) {
                // Example with count 25: page 1 gives 10 rows, which is less than 25, so mPage
                // becomes 2; page 2 gives 20 and mPage becomes 3; page 3 gives 25, which is not
                // less than count, so the no-more footer is set and load-more stops. Without a
                // "count" field, mPage stays unchanged.
                if (mOrderList.size() < orderListObject.getInt("count")) {
                    mPage++;
                } else {
                    mSpringView.setFooter(new NoMoretFooter(getContext()));
                    mIsLoadMore = false;
                }
            }
            isEmpty();
        } catch (JSONException e) {
            e.printStackTrace();
            // When parsing fails partway, the list is still redrawn so that any rows already
            // merged, or the page-1 clear, are shown.
            mOrderListBaseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetOrderListError(Throwable throwable) {
        // A failed load ends the spinner and dialog but leaves mPage, mIsLoadMore and the current
        // rows unchanged.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onQueryOrderPaySuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Any status other than 200 shows the server's "mes" text, and the payment screen is
            // not opened.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                intent.putExtra("orderFromType", "1");
                intent.putExtra("orderId", mPayOrderBean.getId());
                intent.putExtra("orderDate", mPayOrderBean.getDate());
                intent.putExtra("orderType", mPayOrderBean.getType());
                intent.putExtra("orderPrice", mPayOrderBean.getTotalAmount());
                // MyStringUtil.getPayInfo is called twice and indexed 0 for the subject and 1 for
                // the body of the payment.
                intent.putExtra("subject", MyStringUtil.getPayInfo(mPayOrderBean)[0]);
                intent.putExtra("body", MyStringUtil.getPayInfo(mPayOrderBean)[1]);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQueryOrderPayError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCancelMallOrderSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Failure shows the server message; success shows the same message and then refreshes
            // from page 1 so the cancelled order's new state appears.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                //    取消成功后刷新订单列表
                ToastUtils.showToast(jsonObject.optString("mes"));
                onRefreshData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelMallOrderError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onDeleteMallOrderSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Same handling as cancel: the server message is always shown, and the list reloads
            // from page 1 only when the status is 200.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                //    删除成功后刷新订单列表
                ToastUtils.showToast(jsonObject.optString("mes"));
                onRefreshData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteMallOrderError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetAppointmentH5Success(String data) {
        // Closed with the no-argument form because the matching dialog in getEvaluateH5 and
        // getAppointmentH5 was never stored in loadingDialog.
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                String url = jsonObject.optString("url");
                Intent intent = new Intent(getContext(), WebContentActivity.class);
                intent.putExtra("title", "服务评价");
                intent.putExtra("titleColor", 1);
                intent.putExtra("url", url);
                intent.putExtra("titleGone", true);
                // Request code 131 is the one onActivityResult checks to decide whether to reload
                // after the evaluation page closes.
                startActivityForResult(intent, 131);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Error(Throwable throwable) {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetPolicyRuleDetailsSuccess(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                JSONObject resultObject = jsonObject.optJSONObject("resultObject");
                // The rule popup opens only when the returned "notes" text is not empty; otherwise
                // a 200 reply shows nothing.
                if (!MyStringUtil.isEmpty(resultObject.optString("notes"))) {
                    new PolicyRuleDetailPop(getContext(), resultObject.optString("name"), resultObject.optString("notes"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed rule lookup shows nothing and changes no state.
     */
    @Override
    public void onGetPolicyRuleDetailsError(Throwable throwable) {

    }
}
