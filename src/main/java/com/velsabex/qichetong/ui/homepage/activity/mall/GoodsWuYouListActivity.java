/*
 * Shows a paged list of goods for a project id passed in the intent, tied to a member car that
 * comes from the intent, the server's default car or a user pick. processLogic picks the car
 * source. Presenter callbacks then flow through setCarInfo into getGoodsInfo, and
 * onGetGoodsListSuccess appends each page. Two parallel lists, goodsBeanList and mGoodsChildList,
 * are filled from the same response and kept in step by position. Pull-to-refresh and car changes
 * reset page, canLoadmore and both lists. Item clicks open either a detail screen or an H5 page,
 * depending on the SLOTS_SWITCH dictionary.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.mall.GoodsListPressenter;
import com.velsabex.qichetong.ui.member.adapter.GoodsYangCheAdapter;
import com.velsabex.qichetong.ui.member.adapter.GoodsYangCheChildAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.GoodsListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于展示wuyou有关的商品列表
 */
public class GoodsWuYouListActivity extends BaseMvpActivity<GoodsListPressenter> implements GoodsListView, View.OnClickListener {

    private ImageView mIvCarPic, mIvCarRight;
    private TextView mTvCarNumber, mTvCarModel;
    private LinearLayout mLlCarInfo;
    private RelativeLayout mRlCarModel;
    private RecyclerView mRv, mRvChild;
    private GoodsYangCheAdapter mGoodsYangCheAdapter;
    private GoodsYangCheChildAdapter mGoodsYangCheChildAdapter;
    /**
     * Filled asynchronously from the SLOTS_SWITCH dictionary and stays null until that response
     * arrives, so earlier item clicks go straight to the detail screen.
     */
    private List<OnlyHaveTextBean> mLaoHuJiList;
    /**
     * One-based page index sent with each list request; it advances only after a successful page
     * that still leaves fewer than infoCount items.
     */
    private int page = 1;
    /**
     * Both lists are filled from the same JSON array, so index i in one matches index i in the
     * other; the adapters hold these exact instances, so they are cleared and appended, never
     * reassigned.
     */
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    private List<GoodsBean> mGoodsChildList = new ArrayList<>();
    /**
     * Turns false once infoCount items are held; refresh and car changes set it back to true.
     */
    private boolean canLoadmore;
    private String goodsProjectId;
    private String goodsProjectName;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * May stay null; getGoodsInfo then sends empty strings for the car key, model key and khlb.
     */
    private MemberCarBean mMemberCarBean;
    /**
     * Overwritten in bindViews by the intent extra, which is null when the extra is absent; passed
     * unchanged into both requests and the detail screen.
     */
    private String mWyType = "";
    /**
     * Last clicked main-list item, read later by getTigerH5 and onGetTigerH5Success.
     */
    private GoodsBean mGoodsBean;
    private WebView mWebView;
    /**
     * Set by getTigerH5 before its request so that onGetTigerH5Success knows which extra intent
     * values to add.
     */
    private String mWebTitle = "";


    @Override
    protected GoodsListPressenter createPresenter() {
        // Also called again by processLogic and getGoodsInfo whenever the presenter's view
        // reference is null.
        return new GoodsListPressenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_wuyou_goods_list);
    }

    @Override
    protected void bindViews() {
        initTitleBarLeftRed();
        ViewInitUtil.getFocus(commonTitle);
        springView = get(R.id.spring_view);
        recyclerView = get(R.id.recycler_view);
        goodsProjectId = getIntent().getStringExtra("goodsProjectId");
        goodsProjectName = getIntent().getStringExtra("goodsProjectName");
        mWyType = getIntent().getStringExtra("wyType");
        commonTitle.setText(goodsProjectName + "");
        // The car extra is optional; leaving mMemberCarBean null sends processLogic down the
        // default-car or no-car path.
        if (getIntent().getSerializableExtra("memberCar") != null) {
            mMemberCarBean = (MemberCarBean) getIntent().getSerializableExtra("memberCar");
        }
        mRv = get(R.id.rv_goods_list);
        mLlCarInfo = get(R.id.ll_item_car_bg);
        mTvCarNumber = get(R.id.tv_item_car_number);
        mRlCarModel = get(R.id.rl_item_car_model);
        mTvCarModel = get(R.id.tv_item_car_model);
        mIvCarPic = get(R.id.iv_item_car_pic);
        mIvCarRight = get(R.id.iv_item_car_right);
        mRvChild = get(R.id.rv_goods_child_list);
        mWebView = get(R.id.web_wuyou);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // There are three start paths: use the car from the intent, ask the server for a default
        // car when a member key is stored, or load goods with no car at all.
        if (null == mMemberCarBean) {
            // Draws the car row in its no-car state before any lookup finishes.
            ViewSizeUtil.setCarInfoView(mLlCarInfo, mTvCarNumber, mRlCarModel, mTvCarModel, mIvCarPic, mIvCarRight, mMemberCarBean);
            if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(this))) {
                if (mvpPresenter.mvpView == null)
                    mvpPresenter = createPresenter();
                // The goods load is deferred to onDefaultCarSuccess or onDefaultCarError, and both
                // of them end in a list request.
                mvpPresenter.getDefaultCarInfo(MyJsonUtils.getDefaultCar());
            } else {
                getGoodsInfo();
            }
        } else {
            setCarInfo();
        }
        registerReceiver();
        // On success the array becomes text items keyed by "value" and "key"; on error
        // mLaoHuJiList stays null and item clicks fall back to the detail screen.
        new SendDataHandler(this, MyJsonUtils.getDictType("SLOTS_SWITCH"), new SendDataHandler.GetSysDictListListener() {
            @Override
            public void onGetSysDictListSuccess(JSONArray array) {
                mLaoHuJiList = MyJsonUtils.getOnlyHaveTextList(array, "value", "key");
            }

            @Override
            public void onGetSysDictListError() {

            }
        });
    }

    @Override
    protected void setViews() {
        ViewInitUtil.setWebView(this,mWebView);
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));
        canLoadmore = true;
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each adapter wraps the field list directly, so adding to or clearing the list and then
        // calling notifyDataSetChanged is enough to update the view.
        mGoodsYangCheAdapter = new GoodsYangCheAdapter(goodsBeanList);
        mRv.setAdapter(mGoodsYangCheAdapter);
        ViewSizeUtil.configViewInRelativeLayout(mRvChild, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 30, 24, 30}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP});
        mRvChild.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mGoodsYangCheChildAdapter = new GoodsYangCheChildAdapter(mGoodsChildList);
        mRvChild.setAdapter(mGoodsYangCheChildAdapter);
    }

    @Override
    protected void setListener() {
        mLlCarInfo.setOnClickListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1 and puts back the normal footer, because a
                // finished list has its footer swapped for NoMoretFooter.
                goodsBeanList.clear();
                mGoodsChildList.clear();
                mGoodsYangCheAdapter.notifyDataSetChanged();
                page = 1;
                canLoadmore = true;
                springView.setFooter(new MyDefaultFooter(GoodsWuYouListActivity.this));
                getGoodsInfo();
            }

            @Override
            public void onLoadmore() {
                // Once every page is loaded, the load-more gesture only ends the spring animation,
                // so the footer does not stay spinning.
                if (canLoadmore) {
                    getGoodsInfo();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        mGoodsYangCheAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click only proceeds when ViewInitUtil.checkVerification(this, 1) returns true;
                // the car-row click uses the same gate.
                if (ViewInitUtil.checkVerification(GoodsWuYouListActivity.this, 1)) {
                    mGoodsBean = goodsBeanList.get(position);
                    // The H5 path is taken only when the switch list is loaded and its first
                    // entry's text equals "1". Otherwise, including a null or empty list, the
                    // detail screen opens with the same extras as the else branch below.
                    if (mLaoHuJiList != null && mLaoHuJiList.size() > 0) {
                        if (mLaoHuJiList.get(0).getText().equals("1")) {
                            getTigerH5();
                        } else {
                            Intent it = new Intent();
                            it.setClass(GoodsWuYouListActivity.this, CareFreeGoodsDetailActivity.class);
                            // With no car selected, the car key is sent as an empty string, while
                            // the memberCar extra is null.
                            it.putExtra("carErpkey", mMemberCarBean != null ? mMemberCarBean.getCarErpkey() : "");
                            it.putExtra("goodsId", goodsBeanList.get(position).getGoodsId());
                            it.putExtra("orderType", "1");
                            it.putExtra("memberCar", mMemberCarBean);
                            it.putExtra("wyType", mWyType);
                            it.putExtra("goodsBean", (Serializable) goodsBeanList.get(position));
                            startActivity(it);
                        }
                    } else {
                        Intent it = new Intent();
                        it.setClass(GoodsWuYouListActivity.this, CareFreeGoodsDetailActivity.class);
                        it.putExtra("carErpkey", mMemberCarBean != null ? mMemberCarBean.getCarErpkey() : "");
                        it.putExtra("goodsId", goodsBeanList.get(position).getGoodsId());
                        it.putExtra("orderType", "1");
                        it.putExtra("memberCar", mMemberCarBean);
                        it.putExtra("wyType", mWyType);
                        it.putExtra("goodsBean", (Serializable) goodsBeanList.get(position));
                        startActivity(it);
                    }
                }
            }
        });
        mGoodsYangCheChildAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicking the entry that is already highlighted does nothing. Otherwise only the
                // clicked entry is flagged, and the main list scrolls to the same index, which
                // relies on both lists having equal length and order.
                if (!mGoodsChildList.get(position).isItemClick()) {
                    for (int i = 0; i < mGoodsChildList.size(); i++) {
                        if (i == position) {
                            mGoodsChildList.get(i).setItemClick(true);
                        } else {
                            mGoodsChildList.get(i).setItemClick(false);
                        }
                    }
                    mGoodsYangCheChildAdapter.notifyDataSetChanged();
                    mRv.smoothScrollToPosition(position);
                }
            }
        });
        // Keeps the side list in step with the main list: the first visible main item decides
        // which child entry is highlighted.
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstVisiblePosition = linearManager.findFirstVisibleItemPosition();
                    int lastVisiblePosition = linearManager.findLastVisibleItemPosition();
                    Log.i("firstVisiblePosition", "==" + firstVisiblePosition);
                    Log.i("lastVisiblePosition", "==" + lastVisiblePosition);
                    // findFirstVisibleItemPosition returns -1 when nothing is shown, so an empty
                    // list skips the sync. For example, once main item 3 reaches the top, child
                    // entry 3 is flagged true, all others are set false, and the side list scrolls
                    // to 3.
                    if (firstVisiblePosition >= 0) {
                        mRvChild.smoothScrollToPosition(firstVisiblePosition);
                        for (int i = 0; i < mGoodsChildList.size(); i++) {
                            if (i == firstVisiblePosition) {
                                mGoodsChildList.get(i).setItemClick(true);
                            } else {
                                mGoodsChildList.get(i).setItemClick(false);
                            }
                        }
                        mGoodsYangCheChildAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionRedNewsBar(mImmersionBar);
    }

    private void registerReceiver() {
        // Any of the three actions closes this screen, so the list is never shown for a car or
        // account state that has since changed.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                switch (action) {
                    case "vehicle_certification_change":
                    case "com.velsabex.qichetong.idchanged":
                    case "bind_wx_account_success":
                        finish();
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("vehicle_certification_change");
        filter.addAction("com.velsabex.qichetong.idchanged");
        filter.addAction("bind_wx_account_success");
        // Registered locally, so only broadcasts sent inside this app process reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before processLogic has
        // registered the receiver.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
        ViewInitUtil.destroyWebView(mWebView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_item_car_bg://点击车辆item
                if (ViewInitUtil.checkVerification(this, 1)) {
                    // With a car already chosen, the car list opens for a result under request
                    // code 1. With no car, the user is sent into the approval flow instead.
                    if (mMemberCarBean != null) {//已有车辆时进入车辆列表选择
                        Intent it = new Intent(this, MemberCarListActivity.class);
                        it.putExtra("isResule", true);
                        startActivityForResult(it, 1);
                    } else {
                        MyToolsUtil.goToApproveActivity(this);
                    }
                }
                break;
        }
        // Runs after the switch, so every click is tracked, whichever view sent it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 on request 1 means a car was picked. If the memberCarBean extra is null,
        // the list and paging are left as they were.
        if (requestCode == 1 && resultCode == 1) {//切换车辆
            mMemberCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            if (mMemberCarBean != null) {
                // Paging and both lists are reset before setCarInfo, which redraws the car row and
                // then requests page 1 for the new car.
                page = 1;
                canLoadmore = true;
                springView.setFooter(new MyDefaultFooter(GoodsWuYouListActivity.this));
                goodsBeanList.clear();
                mGoodsChildList.clear();
                mGoodsYangCheAdapter.notifyDataSetChanged();
                setCarInfo();
            }
        }
    }

    /**
     * Does nothing without a car, so callers that may have no car call getGoodsInfo themselves.
     */
    public void setCarInfo() {
        if (mMemberCarBean != null) {
            ViewSizeUtil.setCarInfoView(mLlCarInfo, mTvCarNumber, mRlCarModel, mTvCarModel, mIvCarPic, mIvCarRight, mMemberCarBean);
            getGoodsInfo();
        }
    }

    /**
     * Builds one list request from the current car (or empty strings), the stored user and member
     * keys, the project id, the current page and fixed filter values. It then shows the loading
     * dialog, which the success and error callbacks close.
     */
    private void getGoodsInfo() {
        try {
            JSONObject object = new JSONObject();
            object.put("carErpkey", mMemberCarBean == null ? "" : mMemberCarBean.getCarErpkey());
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            object.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            object.put("projectId", goodsProjectId);
            object.put("modelErpkey", mMemberCarBean == null ? "" : mMemberCarBean.getModelErpkey());//车型编号
            object.put("khlb", mMemberCarBean != null ? mMemberCarBean.getKhlb() : "");//客户类别
            object.put("page", page);
            object.put("goodsCategory", "1802");
            object.put("saleChannel", "101");
            object.put("isNew", "1");
            // With pageSize 10 and infoCount 23, the paging goes like this: page 1 holds 10 < 23,
            // so page becomes 2; page 2 holds 20 < 23, so page becomes 3; page 3 holds 23, so
            // NoMoretFooter is set and canLoadmore turns false.
            object.put("pageSize", 10);
            object.put("wyType", mWyType);
            if (mvpPresenter.mvpView == null)
                mvpPresenter = createPresenter();
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getClassGoodList(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 老虎机h5
     */
    private void getTigerH5() {
        mWebTitle = "老虎机";
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the current session values together with the clicked goods id and wyType; the
            // server's reply carries the page url.
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("platform", "2");
            jsonObject.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey());
            jsonObject.put("goodsId", mGoodsBean.getGoodsId());
            jsonObject.put("wyType", mWyType);
            jsonObject.put("mobile", SharedPreferencesUtil.getUserPhone());
            jsonObject.put("logicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This dialog is not kept in loadingDialog; it is closed by the no-argument
        // LoadDialogUtils.closeDialog() in both H5 callbacks.
        LoadDialogUtils.createLoadingDialog(this);
        mvpPresenter.getTigerH5(jsonObject.toString());
    }

    @Override
    public void onGetGoodsListSuccess(Object o) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = (JSONObject) o;
            if (object.has("goodsInfoList")) {
                // The same goodsInfoList array is parsed once for each list, which keeps their
                // positions aligned for the click and scroll sync.
                goodsBeanList.addAll(MyJsonUtils.getGoodsList(object.getJSONArray("goodsInfoList")));
                mGoodsChildList.addAll(MyJsonUtils.getGoodsList(object.getJSONArray("goodsInfoList")));
                mGoodsYangCheAdapter.notifyDataSetChanged();
                if (mGoodsChildList.size() > 0) {
                    // Index 0 is flagged again after every appended page, so the first entry ends
                    // up highlighted after each load.
                    mGoodsChildList.get(0).setItemClick(true);
                    if (mGoodsChildList.size() > 1) {
                        mRvChild.setVisibility(View.GONE);
                    } else {
                        mRvChild.setVisibility(View.GONE);
                    }
                    mGoodsYangCheChildAdapter.notifyDataSetChanged();
                }
            }

            // The check uses the whole accumulated list, so the HTML fallback only appears when no
            // page has produced goods; optString gives an empty string when content is absent.
            if (goodsBeanList.size() == 0) {
                springView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                String content = object.optString("content");
                JSHookAop.loadDataWithBaseURL(mWebView, null, content, "text/html", "UTF-8", null);
                mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            } else {
                springView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                // When infoCount is missing, neither page nor canLoadmore changes.
                if (object.has("infoCount")) {
                    if (goodsBeanList.size() < object.getInt("infoCount")) {
                        page++;
                    } else {
                        springView.setFooter(new NoMoretFooter(GoodsWuYouListActivity.this));
                        canLoadmore = false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs even after a parse failure, so the refresh or load-more animation always stops.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetGoodsListError(Throwable e) {
        // Page and lists are left untouched, so the next load-more asks for the same page again.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetTigerH5Success(String data) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject obj = new JSONObject(data);
            int status = obj.optInt("status");
            // Any status other than 200 shows the server's mes text and opens nothing.
            if (status != 200) {
                ToastUtils.showToast(obj.optString("mes"));
            } else {
                String url = obj.optString("url");
                Intent it = new Intent(this, WebContentActivity.class);
                it.putExtra("title", mWebTitle);
                it.putExtra("url", url);
                it.putExtra("titleGone", true);
                // Only the title set by getTigerH5 adds the clicked bean and titleColor 1 to the
                // web screen.
                switch (mWebTitle) {
                    case "老虎机":
                        it.putExtra("goodsBean", mGoodsBean);
                        it.putExtra("titleColor", 1);
                        break;
                }
                startActivity(it);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetTigerH5Error(Throwable e) {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onDefaultCarSuccess(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            int status = obj.optInt("status");
            // A failed status or a missing defaultCar still loads goods, just without a car; a car
            // that is found goes through setCarInfo, which draws it and then loads.
            if (status != 200) {
                getGoodsInfo();
            } else {
                if (obj.has("defaultCar")) {
                    mMemberCarBean = MyJsonUtils.getMemberCar(obj.getJSONObject("defaultCar"));
                    setCarInfo();
                } else {
                    getGoodsInfo();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDefaultCarError(Throwable e) {
        // A failed default-car lookup falls back to loading goods with no car, so the screen is
        // never left without a list request.
        getGoodsInfo();
    }
}
