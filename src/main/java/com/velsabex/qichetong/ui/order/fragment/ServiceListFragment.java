/*
 * Shows the signed-in user's service orders as a paged, pull-to-refresh list with an optional
 * status filter, and opens payment or a web detail page for a chosen order. processLogic registers
 * a local broadcast receiver and, when a user id is stored, calls getNewData. getNewData resets
 * paging, fetches the status dictionary that feeds the filter, and asks the presenter for page 1.
 * The presenter answers through the ServiceListView callbacks, where onGetServiceOrderListSuccess
 * appends parsed orders to the list shared with the adapter and either advances mPage or stops
 * load-more. Broadcasts and filter choices reset this state and reload through getNewData.
 */
package com.velsabex.qichetong.ui.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.order.ServiceListBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.presenter.order.ServiceListPresenter;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.ui.order.adapter.ServiceListAdapter;
import com.velsabex.qichetong.ui.order.view.OrderShaiXuanPop;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.order.ServiceListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceListFragment extends BaseMvpFragment<ServiceListPresenter>implements ServiceListView

{
    private SpringView mSpringView;
    private RecyclerView mRvService;
    /**
     * Gates the load-more gesture. getNewData sets it true; it turns false when a load leaves the
     * list empty or the server count is reached.
     */
    private boolean mIsLoadMore = true;
    /**
     * One-based page to request next. It grows only after a successful page that leaves the list
     * shorter than the server's count.
     */
    private int mPage = 1;

    /**
     * The adapter receives this list, so changes here followed by notifyDataSetChanged are what
     * the RecyclerView shows.
     */
    private List<ServiceListBean> mServiceList = new ArrayList<>();
    private ServiceListAdapter mServiceListAdapter;

    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Filter options: a leading "全部" entry with an empty key, then the SERVICE_ORDER_STATUS
     * dictionary entries. The list is rebuilt each time the dictionary request succeeds.
     */
    private List<OnlyHaveTextBean> mOnlyHaveTextList = new ArrayList<>();
    /**
     * Index of the chosen option in mOnlyHaveTextList; 0 is the "全部" entry.
     */
    private int mTextSelectPosition = 0;

    private HavePicTextView mEmptyView;
    private String mWebTitle="";
    private int mTitleColor = 0;
    /**
     * Sent as "status" in every list request. The receiver resets it to "", and setShaiXuan sets
     * it from the chosen option's key.
     */
    private String mStatus = "";

    @Override
    protected ServiceListPresenter createPresenter() {
        return new ServiceListPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_service_list, null);
    }

    @Override
    protected void bindViews(View view) {
        mSpringView = get(R.id.spring_view);
        mRvService = get(R.id.recycler_view);

        mEmptyView = get(R.id.empty_view);
        ViewInitUtil.initOrderEmptyView(mEmptyView, "暂无信息");
    }

    @Override
    protected void processLogic() {
        registerReceiver();
        // A fetch happens only when a user logic id is stored. Otherwise the empty view replaces
        // the list and no request is made.
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(getContext()))) {
            mSpringView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            getNewData();
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mSpringView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setViews() {
        mSpringView.setHeader(new MyDefaultHeader(getContext()));
        mSpringView.setFooter(new MyDefaultFooter(getContext()));

        mRvService.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets mServiceList itself, so getNewData and the success callback must mutate
        // this same list rather than replace it.
        mServiceListAdapter = new ServiceListAdapter(mServiceList, new ServiceListAdapter.OnServiceListClickListener() {
            @Override
            public void onItemPayClick(ServiceListBean serviceListBean) {
                // Opens the payment screen with the order's id, time and total amount taken from
                // the tapped bean.
                Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                intent.putExtra("orderFromType", "10");
                intent.putExtra("orderId", serviceListBean.getOrderId());
                intent.putExtra("orderDate", serviceListBean.getOrderTime());
                intent.putExtra("orderType", "");
                intent.putExtra("orderPrice", serviceListBean.getTotalAmount());
                intent.putExtra("subject", "服务订单");
                intent.putExtra("body", "服务订单");
                startActivity(intent);
            }

            @Override
            public void onItemClick(ServiceListBean serviceListBean) {
                // A row tap first requests a web page URL; onGetAppointmentH5Success then starts
                // WebContentActivity with it.
                getAppointmentH5("/pagesMy/pages/myOrder/serviceOrderDetail",serviceListBean.getOrderId());
            }
        });
        mRvService.setAdapter(mServiceListAdapter);

    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getNewData();
            }

            @Override
            public void onLoadmore() {
                // When paging is exhausted, the footer's loading state still has to be ended, so
                // onFinishFreshAndLoad is called instead of a request.
                if (mIsLoadMore) {
                    getServiceOrderList();
                } else {
                    mSpringView.onFinishFreshAndLoad();
                }

            }
        });
    }

    private void registerReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                // The analytics hook is called before the action is handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                switch (action) {
                    case "com.velsabex.qichetong.idchanged":
                    case "bind_wx_account_success":
                    case "ORDER_PAY_SUCCESS":
                        // Each handled event drops the filter back to "全部" before reloading, so
                        // the next request is unfiltered.
                        mStatus = "";
                        mTextSelectPosition = 0;
                        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(getContext()))) {
                            mEmptyView.setVisibility(View.GONE);
                            mSpringView.setVisibility(View.VISIBLE);
                            getNewData();
                        } else {
                            mEmptyView.setVisibility(View.VISIBLE);
                            mSpringView.setVisibility(View.GONE);
                            // With no user, only the selection flags are reset; the rows stay in
                            // mServiceList but are hidden behind the empty view.
                            setTextSelect();
                        }
                        break;
                    default:
                        break;
                }

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getResources().getString(R.string.order_pay_success));
        intentFilter.addAction(getResources().getString(R.string.login_status_changed));
        intentFilter.addAction("bind_wx_account_success");
        // The receiver stays registered from processLogic until onDestroyView removes it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Chooses between the list and the empty view by row count. An empty result also disables
     * load-more.
     */
    private void isEmpty() {
        if (mServiceList.size() > 0) {
            mSpringView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mSpringView.setVisibility(View.GONE);
            mIsLoadMore = false;
        }
    }

    private void getNewData() {
        // Also restores the normal footer, which a finished listing may have replaced with
        // NoMoretFooter.
        mPage = 1;
        mIsLoadMore = true;
        mSpringView.setFooter(new MyDefaultFooter(getContext()));
        // The dictionary and list requests run independently. A dictionary error leaves the
        // previous filter options as they were.
        new SendDataHandler(getContext(), MyJsonUtils.getDictType("SERVICE_ORDER_STATUS"), new SendDataHandler.GetSysDictListListener() {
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
        // With mPage at 1, the success callback clears the old rows before adding new ones.
        getServiceOrderList();
    }

    private void getServiceOrderList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", mPage);
            // Example with a fixed size of 10: a count of 25 needs pages 1 to 3, after which the
            // list holds 25 and load-more stops.
            jsonObject.put("pageSize", 10);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("status", mStatus);

            // The dialog is kept in loadingDialog so both list callbacks can close this instance.
            loadingDialog = LoadDialogUtils.createLoadingDialog(getContext());
            mvpPresenter.getServiceOrderList(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The filter popup opens only once options exist. Confirming a choice records its position,
     * updates the selection flags, switches mStatus to that option's key and reloads from page 1.
     */
    public void setShaiXuan() {
        if (mOnlyHaveTextList.size() > 0) {
            new OrderShaiXuanPop(getContext(), mOnlyHaveTextList, new OrderShaiXuanPop.OnOrderShaiXuanPopListener() {
                @Override
                public void onQueDing(int position) {
                    mTextSelectPosition = position;
                    setTextSelect();

                    mStatus = mOnlyHaveTextList.get(position).getKey();
                    getNewData();
                }
            });
        } else {
            MyToast.showToastSHORT("暂无筛选数据");
        }
    }

    /**
     * Only the entry at mTextSelectPosition is marked selected. An index past the end leaves every
     * entry unselected.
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
     * Builds the request for a web page URL from the page path and order id. The default city's
     * name is sent with "市" removed, along with its coordinates. A JSONException is only printed,
     * and the request still goes out with the fields put so far.
     */
    private void getAppointmentH5(String page,String id){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("platform", "2");
            jsonObject.put("page", page);
            jsonObject.put("id", id);
            jsonObject.put("env", "1");
            jsonObject.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng()
                    .latitude);
            jsonObject.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng()
                    .longitude);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This dialog is not stored in loadingDialog; the H5 callbacks close it with the
        // no-argument closeDialog.
        LoadDialogUtils
                .createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(jsonObject.toString());

    }
    @Override
    public void onGetServiceOrderListSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();

        // Page 1 replaces the rows; later pages append to them.
        if (mPage == 1) {
            mServiceList.clear();
            mServiceListAdapter.notifyDataSetChanged();
        }
        try {
            JSONObject objectAll = new JSONObject(json);
            // A non-200 status shows the server's "mes" text and leaves paging state unchanged.
            if (objectAll.optInt("status") != 200) {
                MyToast.showToastSHORT(objectAll.optString("mes"));
            } else {
                JSONArray jsonArray = objectAll.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ServiceListBean serviceListBean = new ServiceListBean();
                    // opt getters turn missing keys into empty strings or 0 instead of throwing.
                    serviceListBean.setTotalCoinAmount(jsonObject.optString("totalCoinAmount"));
                    serviceListBean.setStatusStr(jsonObject.optString("statusStr"));
                    serviceListBean.setStatus(jsonObject.optInt("status"));
                    serviceListBean.setId(jsonObject.optInt("id"));
                    serviceListBean.setOrderId(jsonObject.optString("orderId"));
                    serviceListBean.setTotalPrice(jsonObject.optString("totalPrice"));
                    serviceListBean.setTotalDiscountAmount(jsonObject.optString("totalDiscountAmount"));
                    serviceListBean.setShopName(jsonObject.optString("shopName"));
                    serviceListBean.setTotalAmount(jsonObject.optString("totalAmount"));
                    //订单数量
                    serviceListBean.setNumber(jsonObject.optString("number"));
                    serviceListBean.setOrderTime(jsonObject.optString("orderTime"));
                    serviceListBean.setCarmodel(jsonObject.optString("carmodel"));

                    List<ServiceListBean.ServiceChildBean> serviceChildBeanList = new ArrayList<>();
                    // Each entry in "details" becomes a child bean attached to its order.
                    JSONArray detailsArray = jsonObject.optJSONArray("details");
                    for (int k = 0; k < detailsArray.length(); k++) {
                        JSONObject item = detailsArray.getJSONObject(k);
                        ServiceListBean.ServiceChildBean serviceChildBean = new ServiceListBean.ServiceChildBean();
                        serviceChildBean.setId(item.optInt("id"));
                        serviceChildBean.setOrderId(item.optString("orderId"));
                        serviceChildBean.setItemId(item.optString("itemId"));
                        serviceChildBean.setItemName(item.optString("itemName"));
                        serviceChildBean.setQuantity(item.optString("quantity"));
                        serviceChildBean.setPrice(item.optString("price"));
                        serviceChildBean.setAmount(item.optString("amount"));
                        serviceChildBeanList.add(serviceChildBean);
                    }
                    serviceListBean.setServiceChildList(serviceChildBeanList);

                    mServiceList.add(serviceListBean);
                }
                mServiceListAdapter.notifyDataSetChanged();

                isEmpty();
                // Compares the rows held with the server's count. With count 15, page 1 brings 10,
                // so 10 < 15 and mPage becomes 2. Page 2 brings 5, so 15 is not below 15 and
                // NoMoretFooter ends paging. A response without "count" is treated as the last
                // page.
                if (objectAll.has("count")) {
                    if (mServiceList.size() < objectAll.optInt("count")) {
                        mPage++;
                    } else {
                        mSpringView.setFooter(new NoMoretFooter(getContext()));
                        mIsLoadMore = false;
                    }

                } else {
                    mSpringView.setFooter(new NoMoretFooter(getContext()));
                    mIsLoadMore = false;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetServiceOrderListError(Throwable e) {
        // Only the dialog and the spinner are stopped, so the list and mPage are kept and the same
        // page can be requested again.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetAppointmentH5Success(String json) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject objectAll = new JSONObject(json);
            if (objectAll.optInt("status") != 200) {
                ToastUtils
                        .showToast(objectAll.optString("mes"));
            } else {
                // The returned "url" opens in WebContentActivity with the title text and color
                // from the fields and the title bar hidden.
                String url = objectAll.optString("url");
                Intent intentWebActivity = new Intent(ServiceListFragment.this.getContext(), WebContentActivity.class);
                intentWebActivity.putExtra("title", mWebTitle);
                intentWebActivity.putExtra("titleColor", mTitleColor);
                intentWebActivity.putExtra("url", url);
                intentWebActivity.putExtra("titleGone", true);
                startActivity(intentWebActivity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetAppointmentH5Error(Throwable e) {
        // A failure only dismisses the dialog and shows no message.
        LoadDialogUtils.closeDialog();

    }
}
