/*
 * Shows the signed-in user's appointments as a paged list under four tabs, with a status filter
 * popup. Tab taps, filter choices and broadcasts set mType and mStatus, then getNewData resets
 * mPage to 1 and asks the presenter for the list that matches the tab. Tabs 1 to 3 go through
 * getMyAppointmentList and take their filter options from getAppointmentOrderStatus, while tab 4
 * goes through getHistoryList and loads its options from a dictionary lookup. Presenter callbacks
 * parse the JSON into MyYuYueBean rows in mMyYuYueList, which the adapter renders, and then either
 * advance mPage or mark the end by comparing the row count with the server total. Row taps open a
 * details activity or request an H5 address that opens a web page, and results from both come back
 * through onActivityResult to trigger a refresh.
 */
package com.velsabex.qichetong.ui.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.community.MyEvaluateBean;
import com.velsabex.qichetong.model.community.MyYuYueBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.presenter.community.MyYuYueListPresenter;
import com.velsabex.qichetong.ui.community.activity.MyAppointmentDetailsActivity;
import com.velsabex.qichetong.ui.community.adapter.MyYuYueListAdapter;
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
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.MyYuYueListListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description : 预约列表Fragment
 */
public class AppointmentListFragment extends BaseMvpFragment<MyYuYueListPresenter> implements MyYuYueListListView, View.OnClickListener {

    private LinearLayout mLlTop;
    private TextView mTvMoveCar;
    private TextView mTvBusinessServiceCar;
    private TextView mTvAfterSale;
    private TextView mTvFastHelp;
    private ImageView mIvShaiXuan;
    private SpringView mSpringView;
    private RecyclerView mRvAppointment;
    private HavePicTextView mEmptyView;
    /**
     * Created in registerReceiver and unregistered in onDestroyView; the null check there covers
     * the case where processLogic never ran.
     */
    private BroadcastReceiver mBroadcastReceiver;

    private MyYuYueListAdapter mMyYuYueListAdapter;
    /**
     * Gates pull-up loading. It is set false when the server total is reached, the total is
     * missing or the list is empty, and only getNewData sets it back to true.
     */
    private boolean mIsLoadMore = true;
    /**
     * One-based page number sent with each list request. It is advanced only in a success callback
     * that finds more rows remaining, so a failed request retries the same page.
     */
    private int mPage = 1;
    /**
     * The same list instance the adapter is built with, so every change here must be followed by
     * notifyDataSetChanged. It is cleared when a page-1 response arrives and appended to for later
     * pages.
     */
    private List<MyYuYueBean> mMyYuYueList = new ArrayList<>();
    private LinearLayout mLlType;
    /**
     * Picks which request getNewData and onLoadmore send and which item type rows receive. Tab 1
     * sends service type "1", tab 2 sends "0" and tab 3 sends "2".
     */
    private int mType = 1;// 1移车助手 2商业服务车辆 3售后 4快速救援
    /**
     * Filter options shown by the popup. Every code path that fills it clears it and adds "全部"
     * with an empty key first, so index 0 always means no filter.
     */
    private List<OnlyHaveTextBean> mOnlyHaveTextList = new ArrayList<>();
    /**
     * Sent as "status" for tabs 1 to 3 and as "orderStatus" for the rescue list. The after-sale
     * request sends it as "shopErpkey".
     */
    private String mStatus = "";// 订单状态
    /**
     * setTextSelect marks the option at this index. Tab switches and broadcasts reset it to 0,
     * which selects "全部" again.
     */
    private int mTextSelectPosition = 0;// 订单状态下标
    /**
     * These two are set just before getAppointmentH5 and read in onGetAppointmentH5Success, so
     * they carry the page title and title colour across the asynchronous request.
     */
    private String mWebTitle = ""; // H5标题
    private int mTitleColor = 0;// 标题颜色

    @Override
    protected MyYuYueListPresenter createPresenter() {
        // The presenter is bound to this fragment as its view. getHistoryList calls this again to
        // get a fresh presenter when the old one has lost its view.
        return new MyYuYueListPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_appointment_list, null);
    }

    @Override
    protected void bindViews(View view) {
        mLlTop = (LinearLayout) get(R.id.ll_appointment_list_top);
        mLlType = (LinearLayout) get(R.id.ll_appointment_list_type);
        mTvMoveCar = (TextView) get(R.id.tv_appointment_list_move_car);
        mTvBusinessServiceCar = (TextView) get(R.id.tv_appointment_list_business_service_car);
        mTvAfterSale = (TextView) get(R.id.tv_appointment_list_after_sale);
        mTvFastHelp = (TextView) get(R.id.tv_appointment_list_fast_help);
        mIvShaiXuan = (ImageView) get(R.id.iv_appointment_list_shaixuan);
        mSpringView = (SpringView) get(R.id.spring_view);
        mRvAppointment = (RecyclerView) get(R.id.recycler_view);
        mEmptyView = (HavePicTextView) get(R.id.empty_view);
        // The empty view gets its placeholder text here, because it is shown both for empty
        // results and for a logged-out user.
        ViewInitUtil.initOrderEmptyView(mEmptyView, "暂无信息");
    }

    @Override
    protected void processLogic() {
        // 动态注册广播接收器，接收登录状态改变、支付成功和绑定微信的广播
        registerReceiver();
        // A non-empty user logic id counts as logged in. Only then are the tabs and list shown and
        // a request sent.
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(getContext()))) {
            mLlTop.setVisibility(View.VISIBLE);
            mSpringView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            switch (mType) {
                case 1:
                    getMyAppointmentList("1");
                    getAppointmentOrderStatus();
                    break;
                case 2:
                    getMyAppointmentList("0");
                    getAppointmentOrderStatus();
                    break;
                case 3:
                    getMyAppointmentList("2");
                    getAppointmentOrderStatus();
                    break;
                case 4:
                    getHistoryList();
                    // The rescue tab asks the system dictionary of type RESCUE_STATUS for its
                    // filter options instead of the order-status endpoint. On success the options
                    // are rebuilt and the selection is reset to index 0. On error the previous
                    // options stay in place.
                    new SendDataHandler(getContext(), MyJsonUtils.getDictType("RESCUE_STATUS"), new SendDataHandler.GetSysDictListListener() {
                        @Override
                        public void onGetSysDictListSuccess(JSONArray json) {
                            mOnlyHaveTextList.clear();
                            mOnlyHaveTextList.add(new OnlyHaveTextBean("全部", ""));
                            mOnlyHaveTextList.addAll(MyJsonUtils.getOnlyHaveTextList(json, "value", "key"));// 仅有文本值
                            mTextSelectPosition = 0;
                            setTextSelect();
                        }

                        @Override
                        public void onGetSysDictListError() {

                        }
                    });
                    break;
            }
        } else {
            // A logged-out user sees only the empty view, and no request is sent.
            mLlTop.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mSpringView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setViews() {
        // The type row gets weight 1, so it fills whatever width the fixed-size filter icon leaves
        // beside it.
        ViewSizeUtil.configViewInLinearLayout(mLlType, 0, 68, 1f, new int[]{30, 24, 20, 24}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvShaiXuan, 72, 68, new int[]{0, 24, 30, 24}, null);
        // The move-car tab starts selected, which matches the initial mType of 1.
        setTabView(mTvMoveCar);
        setIsSelected(mTvMoveCar, true);
        setTabView(mTvBusinessServiceCar);
        setTabView(mTvAfterSale);
        setTabView(mTvFastHelp);
        mSpringView.setHeader(new MyDefaultHeader(getContext()));
        mSpringView.setFooter(new MyDefaultFooter(getContext()));
        mRvAppointment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mMyYuYueListAdapter = new MyYuYueListAdapter(mMyYuYueList, new MyYuYueListAdapter.OnMyYuYueClickListener() {
            @Override
            public void onClick(int position) {
                // The row's item type decides where a tap goes. Type 1 opens the details activity,
                // types 2 and 3 request an H5 page, and rescue rows of type 4 match no case, so
                // tapping them does nothing.
                MyYuYueBean myYuYueBean = mMyYuYueList.get(position);
                int itemType = myYuYueBean.getItemType();
                switch (itemType) {
                    case 1:
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), MyAppointmentDetailsActivity.class);
                        intent.putExtra("cid", myYuYueBean.getcId());
                        intent.putExtra("cOrderId", myYuYueBean.getcOrderId());
                        // Request code 129 is matched in onActivityResult together with result
                        // code 130.
                        startActivityForResult(intent, 129);
                        break;
                    case 2:
                    case 3:
                        mWebTitle = "预约详情";
                        mTitleColor = 0;
                        // The row's objectType is passed both as orderType and as objectType, and
                        // cOrderId is passed as objectId. Title colour 0 goes with the details
                        // page.
                        getAppointmentH5("/pages/menu/menuFourShopAppointDetail", myYuYueBean.getcId(), myYuYueBean.getObjectType(),
                                myYuYueBean.getcOrderId(), myYuYueBean.getModuleCode(), myYuYueBean.getObjectType());
                        break;
                }
            }

            @Override
            public void onEvaluateClick(int position) {
                // Rows of types 1 to 3 copy their appointment time, number, order id and one
                // detail entry per picture title into a MyEvaluateBean. The tap then requests the
                // evaluation H5 page with title colour 1.
                MyYuYueBean myYuYueBean = mMyYuYueList.get(position);
                int itemType = myYuYueBean.getItemType();
                switch (itemType) {
                    case 1:
                    case 2:
                    case 3:
                        MyEvaluateBean myEvaluateBean = new MyEvaluateBean();
                        myEvaluateBean.setCAppointmentTime(myYuYueBean.getcAppointmentTimeStr());
                        myEvaluateBean.setCNumber(myYuYueBean.getcNumber());
                        myEvaluateBean.setCOrderId(myYuYueBean.getcOrderId());
                        List<MyEvaluateBean.CareOrderDetailListBean> careOrderDetailListBeans = new ArrayList<>();
                        // Reads the picture list set during parsing; the parser in
                        // onGetAppointmentListSuccess always sets one, even when it is empty.
                        for (int i = 0; i < myYuYueBean.getMyYuYuePicList().size(); i++) {
                            MyYuYueBean.MyYuYuePicBean myYuYuePicBean = myYuYueBean.getMyYuYuePicList().get(i);
                            MyEvaluateBean.CareOrderDetailListBean careOrderDetailListBean = new MyEvaluateBean.CareOrderDetailListBean();
                            careOrderDetailListBean.setCName(myYuYuePicBean.getTitle());
                            careOrderDetailListBeans.add(careOrderDetailListBean);
                        }
                        myEvaluateBean.setCareOrderDetailList(careOrderDetailListBeans);
                        mWebTitle = "服务评价";
                        mTitleColor = 1;
                        getAppointmentH5("/pages/evaluate/serviceEvaluationNew", myYuYueBean.getcId(), myYuYueBean.getObjectType(),
                                myYuYueBean.getcOrderId(), myYuYueBean.getModuleCode(), myYuYueBean.getObjectType());
                        break;
                }
            }
        });
        mRvAppointment.setAdapter(mMyYuYueListAdapter);
    }

    @Override
    protected void setListener() {
        mIvShaiXuan.setOnClickListener(this);
        // A whole-row tap follows the same rules as the adapter's own onClick: type 1 opens
        // details, types 2 and 3 fetch the H5 page.
        mMyYuYueListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MyYuYueBean myYuYueBean = mMyYuYueList.get(position);
                int itemType = myYuYueBean.getItemType();
                switch (itemType) {
                    case 1:
                        Intent intent = new Intent(getActivity(), MyAppointmentDetailsActivity.class);
                        intent.putExtra("cid", myYuYueBean.getcId());
                        intent.putExtra("cOrderId", myYuYueBean.getcOrderId());
                        startActivityForResult(intent, 129);
                        break;
                    case 2:
                    case 3:
                        mWebTitle = "预约详情";
                        mTitleColor = 0;
                        getAppointmentH5("/pages/menu/menuFourShopAppointDetail", myYuYueBean.getcId(), myYuYueBean.getObjectType(),
                                myYuYueBean.getcOrderId(), myYuYueBean.getModuleCode(), myYuYueBean.getObjectType());
                        break;
                }
            }
        });
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 for the current tab and filter.
                getNewData();
            }

            @Override
            public void onLoadmore() {
                if (mIsLoadMore) {
                    // 获取页面
                    switch (mType) {
                        case 1:
                            // Load-more fetches only the next page of rows. It does not re-request
                            // the filter options, so the current options and selection are kept.
                            getMyAppointmentList("1");
                            break;
                        case 2:
                            getMyAppointmentList("0");
                            break;
                        case 3:
                            getMyAppointmentList("2");
                            break;
                        case 4:
                            getHistoryList();
                            break;
                    }
                } else {
                    // No request is sent in this branch, so the footer animation is finished here;
                    // otherwise only the response callbacks finish it.
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * 方法名称: registerReceiver </br>
     * 功能描述: 注册广播接收器</br>
     * 参数说明: </br>
     */
    private void registerReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                // Matches literal action names, while the filter registers two of its actions from
                // string resources. R.string.order_pay_success and R.string.login_status_changed
                // must hold exactly these literals for the cases to fire.
                switch (action) {
                    case "com.velsabex.qichetong.idchanged":// 登录状态改变广播
                    case "bind_wx_account_success":// 绑定微信号码成功
                    case "ORDER_PAY_SUCCESS":// 支付成功
                        // 重置页面等
                        clearView();
                        // Any of these events puts the fragment back on tab 1 with no filter, the
                        // same state a fresh tab-1 tap produces.
                        setIsSelected(mTvMoveCar, true);
                        mType = 1;
                        mStatus = "";
                        mTextSelectPosition = 0;
                        // 获取登录状态
                        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(getContext()))) {
                            mLlTop.setVisibility(View.VISIBLE);
                            mEmptyView.setVisibility(View.GONE);
                            mSpringView.setVisibility(View.VISIBLE);
                            getNewData();
                        } else {
                            mLlTop.setVisibility(View.GONE);
                            mEmptyView.setVisibility(View.VISIBLE);
                            mSpringView.setVisibility(View.GONE);
                            // When logged out, no request is made; only the filter selection marks
                            // are refreshed to index 0.
                            setTextSelect();
                        }
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // 订单支付成功的广播
        intentFilter.addAction(getResources().getString(R.string.order_pay_success));
        // 登录状态改变的广播
        intentFilter.addAction(getResources().getString(R.string.login_status_changed));
        // 绑定微信号码成功
        intentFilter.addAction("bind_wx_account_success");
        // Registered with the local broadcast manager, so only broadcasts sent through that
        // manager inside the app reach this receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除广播注册
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        }
    }

    // 判断订单列表是否为空
    private void isEmpty() {
        // Switches between the list and the empty view. An empty result also stops load-more, and
        // the total checks that callers run afterwards can only set mIsLoadMore false, never back
        // to true.
        if (mMyYuYueList.size() > 0) {
            mSpringView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mSpringView.setVisibility(View.GONE);
            mIsLoadMore = false;
        }
    }

    /**
     * 方法名称: setTabView </br>
     * 功能描述: 设置 Tab View</br>
     * 参数说明: </br>
     *
     * @param view
     */
    private void setTabView(TextView view) {
        // Each tab gets an equal share of the row width at full height, with centred text, a
        // transparent background and this fragment as its click listener, so onClick handles tab
        // taps.
        ViewSizeUtil.configViewInLinearLayout(view, 0, ViewGroup.LayoutParams.MATCH_PARENT, 1f, 28, R.color.color_ff999999);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.color.transparent);
        view.setOnClickListener(this);
    }

    /**
     * 方法名称: setIsSelected </br>
     * 功能描述: 设置是否选中</br>
     * 参数说明: </br>
     *
     * @param view
     * @param isSelected
     */
    private void setIsSelected(TextView view, boolean isSelected) {
        // The selected tab gets the gradient background and white text and is made unclickable, so
        // tapping the active tab does not reload it. An unselected tab gets a transparent
        // background, gray text and becomes clickable again.
        view.setBackgroundResource(isSelected ? R.drawable.tab_ff512f_all_jianbian_10dp : R.color.transparent);
        view.setTextColor(getResources().getColor(isSelected ? R.color.color_FFFFFF : R.color.color_ff999999));
        view.setClickable(!isSelected);
    }

    // 清除筛选
    private void clearView() {
        // Deselects all four tabs so that, once the caller selects one, exactly one tab is
        // highlighted and the rest are clickable.
        setIsSelected(mTvMoveCar, false);
        setIsSelected(mTvBusinessServiceCar, false);
        setIsSelected(mTvAfterSale, false);
        setIsSelected(mTvFastHelp, false);
    }

    // 主动刷新，请求新数据，第一页
    private void getNewData() {
        // Resets paging and swaps back the normal footer, because an earlier end-of-list response
        // may have installed NoMoretFooter. Callers that switch tabs reset mStatus and
        // mTextSelectPosition before calling this.
        mPage = 1;
        mIsLoadMore = true;
        mSpringView.setFooter(new MyDefaultFooter(getContext()));
        // 获取页面
        switch (mType) {
            case 1:
                getMyAppointmentList("1");
                getAppointmentOrderStatus();
                break;
            case 2:
                getMyAppointmentList("0");
                getAppointmentOrderStatus();
                break;
            case 3:
                getMyAppointmentList("2");
                getAppointmentOrderStatus();
                break;
            case 4:
                getHistoryList();
                // Unlike the branch in processLogic, this success handler does not reset
                // mTextSelectPosition, so a rescue filter chosen through setShaiXuan stays marked
                // after the options reload.
                new SendDataHandler(getContext(), MyJsonUtils.getDictType("RESCUE_STATUS"), new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray json) {
                        mOnlyHaveTextList.clear();
                        mOnlyHaveTextList.add(new OnlyHaveTextBean("全部", ""));
                        mOnlyHaveTextList.addAll(MyJsonUtils.getOnlyHaveTextList(json, "value", "key"));// 仅有文本值
                        setTextSelect();
                    }

                    @Override
                    public void onGetSysDictListError() {

                    }
                });
                break;
        }
    }

    /**
     * 方法名称: getMyAppointmentList </br>
     * 功能描述: 获取我的预约列表</br>
     * 参数说明: </br>
     */
    private void getMyAppointmentList(String cServiceType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Pages hold 10 rows. With a total of 23, pages 1, 2 and 3 bring the list to 10, 20
            // and 23 rows, and after the third, 23 is not below 23, so loading stops.
            jsonObject.put("page", mPage);
            jsonObject.put("pageSize", 10);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("cServiceType", cServiceType);
            jsonObject.put("status", mStatus);
            // The dialog is kept in loadingDialog so that the success and error callbacks can
            // close that same instance.
            loadingDialog = LoadDialogUtils.createLoadingDialog(getContext());
            mvpPresenter.getMyAppointmentList(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述: 获取快速救援列表</br>
     */
    private void getHistoryList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            // The rescue list sends the filter key as "orderStatus" rather than "status", and its
            // response goes to onHistoryListSuccess.
            jsonObject.put("orderStatus", mStatus);
            jsonObject.put("page", mPage);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // presenter 的 view 已解绑时重新创建
        if (mvpPresenter.mvpView == null) {
            // The new presenter is bound to this fragment again, so the callback for the request
            // below can reach it.
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getHistoryList(jsonObject.toString());
    }

    /**
     * 方法名称: getAfterSaleList </br>
     * 功能描述: 获取售后维修预约列表</br>
     * 参数说明: </br>
     */
    private void getAfterSaleList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            // Here the filter key is sent as "shopErpkey". The response also refills the filter
            // options with shops, in onGetAfterSaleListSuccess.
            jsonObject.put("shopErpkey", mStatus);
            jsonObject.put("page", mPage);
            jsonObject.put("pageSize", 10);
            loadingDialog = LoadDialogUtils.createLoadingDialog(getContext());
            mvpPresenter.getAfterSaleList(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法名称: getAppointmentOrderStatus </br>
     * 功能描述: 获取预约订单状态</br>
     * 参数说明: </br>
     */
    private void getAppointmentOrderStatus() {
        // The response arrives in onGetAppointmentOrderStatusSuccess, which rebuilds the filter
        // options for tabs 1 to 3.
        mvpPresenter.getAppointmentOrderStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details activity, started with 129, answers with 130, and the web page, started with
        // 131, answers with 132. The list is reloaded from page 1 only when the returned extra
        // equals "成功".
        if (requestCode == 129 && resultCode == 130) {
            String appointmentMaintenance = data.getStringExtra("appointmentMaintenance");
            if (appointmentMaintenance.equals("成功")) {
                getNewData();
            }
        } else if (requestCode == 131 && resultCode == 132) {
            String myEvaluateDetails = data.getStringExtra("MyEvaluateDetails");
            if (myEvaluateDetails.equals("成功")) {
                getNewData();
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Each tab branch deselects all tabs, highlights the tapped one, resets the filter to "全部"
        // and reloads from page 1. The filter icon opens the popup instead.
        switch (view.getId()) {
            case R.id.tv_appointment_list_move_car:// 移车助手
                clearView();
                setIsSelected(mTvMoveCar, true);
                mType = 1;
                mStatus = "";
                mTextSelectPosition = 0;
                getNewData();
                break;
            case R.id.tv_appointment_list_business_service_car:// 商业服务车
                clearView();
                setIsSelected(mTvBusinessServiceCar, true);
                mType = 2;
                mStatus = "";
                mTextSelectPosition = 0;
                getNewData();
                break;
            case R.id.tv_appointment_list_after_sale:// 售后
                clearView();
                setIsSelected(mTvAfterSale, true);
                mType = 3;
                mStatus = "";
                mTextSelectPosition = 0;
                getNewData();
                break;
            case R.id.tv_appointment_list_fast_help:// 快速救援
                clearView();
                setIsSelected(mTvFastHelp, true);
                mType = 4;
                mStatus = "";
                mTextSelectPosition = 0;
                getNewData();
                break;
            case R.id.iv_appointment_list_shaixuan:// 筛选
                setShaiXuan();
                break;
        }
        // Reports the click to the analytics click tracker after handling, for every view,
        // including the filter icon.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setShaiXuan() {
        // The popup opens only once filter options have loaded; otherwise a toast says there is no
        // filter data.
        if (mOnlyHaveTextList.size() > 0) {
            new OrderShaiXuanPop(getContext(), mOnlyHaveTextList, new OrderShaiXuanPop.OnOrderShaiXuanPopListener() {
                @Override
                public void onQueDing(int position) {
                    mTextSelectPosition = position;
                    setTextSelect();
                    // The chosen option's key becomes the request filter. Picking index 0, "全部",
                    // gives an empty key, so the next request is sent with an empty status.
                    mStatus = mOnlyHaveTextList.get(position).getKey();
                    getNewData();
                }
            });
        } else {
            MyToast.showToastSHORT("暂无筛选数据");
        }
    }

    //设置筛选选中状态
    private void setTextSelect() {
        if (mOnlyHaveTextList.size() > 0) {
            // Exactly the entry at mTextSelectPosition is marked selected. If the index is past
            // the end of the list, no entry is marked.
            for (int i = 0; i < mOnlyHaveTextList.size(); i++) {
                if (i == mTextSelectPosition) {
                    mOnlyHaveTextList.get(i).setSelected(true);
                } else {
                    mOnlyHaveTextList.get(i).setSelected(false);
                }
            }
        }
    }


    @Override
    public void onGetAppointmentListSuccess(String json) {
        // The dialog and the refresh animation are closed before parsing, so they end even when
        // the status is not 200 or the parsing throws.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
        // A page-1 response replaces the previous rows, so a refresh or a tab switch does not show
        // stale rows under the new ones.
        if (mPage == 1) {
            mMyYuYueList.clear();
            mMyYuYueListAdapter.notifyDataSetChanged();
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.optInt("status");
            // A non-200 status shows the server's message and adds no rows. isEmpty is then not
            // called, so the views keep their previous visibility.
            if (status != 200) {
                String mes = jsonObject.optString("mes");
                MyToast.showToastSHORT(mes);
            } else {
                JSONArray data = jsonObject.getJSONArray("data");
                for (int y = 0; y < data.length(); y++) {
                    JSONObject dataJSONObject = data.getJSONObject(y);
                    MyYuYueBean myYuYueBean = new MyYuYueBean();
                    myYuYueBean.setcId(dataJSONObject.optString("cId"));
                    myYuYueBean.setcOrderId(dataJSONObject.optString("cOrderId"));
                    myYuYueBean.setcNumber(dataJSONObject.optString("cNumber"));
                    myYuYueBean.setcOrderStatus(dataJSONObject.optString("cOrderStatus"));// 状态码
                    myYuYueBean.setcOrderStatusDisp(dataJSONObject.optString("cOrderStatusDisp"));// 状态码值
                    myYuYueBean.setcServiceSiteName(dataJSONObject.optString("cServiceSiteName"));
                    myYuYueBean.setcCommunityName(dataJSONObject.optString("cCommunityName"));
                    myYuYueBean.setcCommunityadd(dataJSONObject.optString("cCommunityadd"));
                    myYuYueBean.setcAppointmentTimeStr(dataJSONObject.optString("cAppointmentTimeStr"));
                    myYuYueBean.setcServiceType(dataJSONObject.optString("cServiceType"));
                    myYuYueBean.setcWorkHouse(dataJSONObject.optString("cWorkHouse"));
                    myYuYueBean.setAppointmentDate(dataJSONObject.optString("appointmentDate"));
                    myYuYueBean.setTimeSlot(dataJSONObject.optString("timeSlot"));
                    myYuYueBean.setcAppointmentName(dataJSONObject.optString("cAppointmentName"));
                    myYuYueBean.setcAddress(dataJSONObject.optString("cAddress"));
                    myYuYueBean.setcAppointmentMobile(dataJSONObject.optString("cAppointmentMobile"));
                    myYuYueBean.setcServiceAddressDetail(dataJSONObject.optString("cServiceAddressDetail"));
                    myYuYueBean.setShopName(dataJSONObject.optString("cShopName"));
                    myYuYueBean.setItemName(dataJSONObject.optString("itemName"));// 服务类别
                    // evaluateParam is read as an object only when its string form is non-empty;
                    // otherwise moduleCode and objectType are left unset on the row.
                    if (!MyStringUtil.isEmpty(dataJSONObject.optString("evaluateParam"))) {
                        JSONObject evaluateParam = dataJSONObject.getJSONObject("evaluateParam");
                        myYuYueBean.setModuleCode(evaluateParam.optString("moduleCode"));
                        myYuYueBean.setObjectType(evaluateParam.optString("objectType"));
                    }

                    List<MyYuYueBean.MyYuYuePicBean> myYuYuePicList = new ArrayList<>();
                    // optJSONArray gives null when careOrderDetailList is absent, and the row is
                    // kept with an empty picture list, which the evaluation tap reads.
                    JSONArray careOrderDetailList = dataJSONObject.optJSONArray("careOrderDetailList");// 服务图标数据集合
                    if (careOrderDetailList != null && careOrderDetailList.length() > 0) {
                        for (int i = 0; i < careOrderDetailList.length(); i++) {
                            JSONObject careOrderDetailListJSONObject = careOrderDetailList.getJSONObject(i);
                            MyYuYueBean.MyYuYuePicBean myYuYuePicBean = new MyYuYueBean.MyYuYuePicBean();
                            myYuYuePicBean.setTitle(careOrderDetailListJSONObject.optString("cName"));
                            myYuYuePicBean.setImg(careOrderDetailListJSONObject.optString("cImg"));
                            myYuYuePicList.add(myYuYuePicBean);
                        }
                    }
                    myYuYueBean.setMyYuYuePicList(myYuYuePicList);

                    // The row's item type follows the tab that is current when the response
                    // arrives, and the click handlers switch on it.
                    switch (mType) {
                        case 1:
                            myYuYueBean.setItemType(1);
                            break;
                        case 2:
                            myYuYueBean.setItemType(2);
                            break;
                        case 3:
                            myYuYueBean.setItemType(3);
                            break;
                    }
                    mMyYuYueList.add(myYuYueBean);
                }
                mMyYuYueListAdapter.notifyDataSetChanged();
                isEmpty();
                // 校验返回的数据是否有总数
                if (jsonObject.has("total")) {
                    if (mMyYuYueList.size() < jsonObject.optInt("total")) {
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
    public void onGetAppointmentListError() {
        // Rows and mPage stay unchanged on error, so the next pull-up asks for the same page
        // again.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetAppointmentOrderStatusSuccess(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.optInt("status");
            if (status != 200) {
                String mes = jsonObject.optString("mes");
                MyToast.showToastSHORT(mes);
            } else {
                JSONArray data = jsonObject.getJSONArray("data");
                // The options are rebuilt, but mTextSelectPosition is kept, so a filter chosen
                // before a refresh stays marked.
                mOnlyHaveTextList.clear();
                mOnlyHaveTextList.add(new OnlyHaveTextBean("全部", ""));
                mOnlyHaveTextList.addAll(MyJsonUtils.getOnlyHaveTextList(data, "value", "key"));// 仅有文本值
                setTextSelect();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentOrderStatusError() {

    }

    @Override
    public void onHistoryListSuccess(Object json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
        // This payload arrives already parsed, as a JSONObject without a status field. Rows come
        // from "list" and the total from "count".
        JSONObject jsonObject = (JSONObject) json;
        try {
            if (mPage == 1) {
                // Page-1 rows are cleared without a separate notify, because the adapter is
                // notified once all the new rows have been appended.
                mMyYuYueList.clear();
            }
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject data = jsonArray.getJSONObject(i);
                MyYuYueBean myYuYueBean = new MyYuYueBean();
                // Rescue fields are stored in the shared appointment fields; for example the plate
                // number goes into cCommunityName and the status text into cOrderStatusDisp.
                myYuYueBean.setcAddress(data.optString("address"));
                myYuYueBean.setcAppointmentName(data.optString("truename"));
                myYuYueBean.setAppointmentDate(data.optString("createtime"));
                myYuYueBean.setcCommunityName(data.optString("rescueCarCode"));// 车牌号
                myYuYueBean.setcAppointmentMobile(data.optString("rescueCarMobile"));
                myYuYueBean.setcNumber(data.optString("userNumber"));
                myYuYueBean.setcOrderStatusDisp(data.optString("status"));
                // Type 4 matches no case in the row click handlers.
                myYuYueBean.setItemType(4);
                mMyYuYueList.add(myYuYueBean);
            }
            mMyYuYueListAdapter.notifyDataSetChanged();
            isEmpty();
            // 校验返回的数据是否有总数
            if (jsonObject.has("count")) {
                // Uses "count" in the same way the appointment list uses "total": with a count of
                // 15, the first page gives 10 rows, 10 is below 15, so mPage becomes 2.
                if (mMyYuYueList.size() < jsonObject.getInt("count")) {
                    mPage++;
                } else {
                    mSpringView.setFooter(new NoMoretFooter(getContext()));
                    mIsLoadMore = false;
                }
            } else {
                mSpringView.setFooter(new NoMoretFooter(getContext()));
                mIsLoadMore = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHistoryListError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetAfterSaleListSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
        if (mPage == 1) {
            mMyYuYueList.clear();
            mMyYuYueListAdapter.notifyDataSetChanged();
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.optInt("status");
            if (status != 200) {
                String mes = jsonObject.optString("mes");
                MyToast.showToastSHORT(mes);
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // These rows get no item type, so the click handlers take no action for them.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    MyYuYueBean myYuYueBean = new MyYuYueBean();
                    myYuYueBean.setcId(data.optString("id"));
                    myYuYueBean.setcNumber(data.optString("number"));
                    myYuYueBean.setcAppointmentName(data.optString("customerName"));
                    myYuYueBean.setAppointmentDate(data.optString("appointmentDate"));
                    myYuYueBean.setcAppointmentTimeStr(data.optString("appointmentTimeStr"));
                    myYuYueBean.setTimeSlot(data.optString("timeslot"));
                    myYuYueBean.setShopName(data.optString("shopName"));
                    myYuYueBean.setEmplName(data.optString("emplName"));
                    mMyYuYueList.add(myYuYueBean);
                }
                mMyYuYueListAdapter.notifyDataSetChanged();
                isEmpty();
                // 校验返回的数据是否有总数
                if (jsonObject.has("total")) {
                    if (mMyYuYueList.size() < jsonObject.getInt("total")) {
                        mPage++;
                    } else {
                        mSpringView.setFooter(new NoMoretFooter(getContext()));
                        mIsLoadMore = false;
                    }
                } else {
                    mSpringView.setFooter(new NoMoretFooter(getContext()));
                    mIsLoadMore = false;
                }

                // When the response includes shopList, it replaces the filter options with shop
                // names keyed by shopErpkey, which this request sends back as the filter.
                if (jsonObject.has("shopList")) {
                    JSONArray shopList = jsonObject.getJSONArray("shopList");
                    mOnlyHaveTextList.clear();
                    mOnlyHaveTextList.add(new OnlyHaveTextBean("全部", ""));
                    mOnlyHaveTextList.addAll(MyJsonUtils.getOnlyHaveTextList(shopList, "shopName", "shopErpkey"));// 仅有文本值
                    setTextSelect();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAfterSaleListError() {
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
    }


    /**
     * 功能描述: 获取预约H5地址</br>
     */
    private void getAppointmentH5(String page, String cId, String orderType, String objectId, String moduleCode, String objectType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request describes which H5 page to open and for which order, and adds the user's
            // token, id and default city.
            jsonObject.put("platform", "2");
            jsonObject.put("page", page);// 跳转页面路径
            jsonObject.put("cId", cId);
            jsonObject.put("orderType", orderType);
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());//token
            jsonObject.put("objectId", objectId);
            jsonObject.put("moduleCode", moduleCode);
            jsonObject.put("objectType", objectType);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            // replaceAll removes every "市" character from the city name, so a name such as "A市" is
            // sent as "A".
            jsonObject.put("city", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));// 城市名，去掉"市"
            jsonObject.put("latitude", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);// 纬度
            jsonObject.put("longitude", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);// 经度
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This dialog is not stored; both H5 callbacks close it with the no-argument closeDialog.
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(jsonObject.toString());
    }

    @Override
    public void onGetAppointmentH5Success(String json) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.optInt("status");
            if (status != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                String url = jsonObject.optString("url");// H5地址
                // Opens the web page with the title and colour saved before the request. Request
                // code 131 pairs with result code 132 in onActivityResult, which triggers a
                // reload.
                Intent intent = new Intent(getContext(), WebContentActivity.class);
                intent.putExtra("title", mWebTitle);// 标题
                intent.putExtra("titleColor", mTitleColor);// 标题颜色
                intent.putExtra("url", url);
                intent.putExtra("titleGone", true);
                startActivityForResult(intent, 131);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Error(Throwable e) {
        LoadDialogUtils.closeDialog();
    }
}
