/*
 * Shows the care-free goods list for the member's car in a pull-to-refresh SpringView, page by
 * page, and switches to HTML content in a WebView when the list comes back empty. processLogic,
 * pull-to-refresh, load-more, a chosen car and local broadcasts all call getGoodsInfo.
 * getGoodsInfo builds a JSON query from carBean, page and stored member keys, and the presenter
 * answers through the GoodsListView callbacks. All these paths share page, canLoadmore,
 * goodsBeanList and carBean; the success callback advances page and stops load-more once infoCount
 * is reached. The receiver registered in onCreateView is unregistered in onDestroyView.
 */
package com.velsabex.qichetong.ui.member.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.mall.GoodsListPressenter;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsDetailActivity;
import com.velsabex.qichetong.ui.member.adapter.GoodsYangCheAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.GoodsListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的养车-无忧(fragment)
 */
public class GoodsWuYouListFragment extends BaseMvpFragment<GoodsListPressenter> implements GoodsListView, View.OnClickListener {

    private RefreshErpReceiver mRefreshErpReceiver;
    private SpringView springView;
    private TextView commonTitle;
    private WebView mWebView;
    private RecyclerView mRv;
    /**
     * False once the list holds infoCount items. onLoadmore then only closes the footer without
     * requesting.
     */
    private boolean canLoadmore;
    /**
     * Page sent with the next request. It starts at 1 and is only advanced by a successful
     * response that still leaves items unloaded.
     */
    private int page = 1;
    private GoodsYangCheAdapter mGoodsYangCheAdapter;
    /**
     * Backing list of mGoodsYangCheAdapter. Item clicks look up goods in it by position.
     */
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    private LinearLayout mLlCarInfo;
    private TextView mTvCarNumber;
    private RelativeLayout mRlCarModel;
    private TextView mTvCarModel;
    private ImageView mIvCarPic;
    private ImageView mIvCarRight;
    /**
     * Supplies the car keys for requests and is handed to the detail screen. While it is null,
     * empty strings are sent instead.
     */
    private MemberCarBean carBean;

    @Override
    protected GoodsListPressenter createPresenter() {
        return new GoodsListPressenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // here.
        View rootView = inflater.inflate(R.layout.fragment_wuyou, null);

        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The receiver is registered after the base class builds the view and unregistered in
        // onDestroyView, so each registration is paired with one removal.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        registerDynamicReceiver();
        return rootView;
    }

    @Override
    protected void bindViews(View rootView) {
        commonTitle = get(R.id.common_title);
        commonTitle.setText("养车无忧");
        ViewInitUtil.getFocus(commonTitle);

        springView = get(R.id.spring_view);
        mWebView = get(R.id.web_wuyou);
        mRv = get(R.id.rv_goods_list);
        mLlCarInfo = get(R.id.ll_item_car_bg);
        mTvCarNumber = get(R.id.tv_item_car_number);
        mRlCarModel = get(R.id.rl_item_car_model);
        mTvCarModel = get(R.id.tv_item_car_model);
        mIvCarPic = get(R.id.iv_item_car_pic);
        mIvCarRight = get(R.id.iv_item_car_right);
    }

    @Override
    protected void processLogic() {

        // Only a member with a non-empty member key asks for the default car. Otherwise the car
        // panel is hidden and the list is requested with empty car keys.
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(getContext()))) {
            if (mvpPresenter.mvpView == null) {                      //presenter已失去view时重新创建
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getDefaultCarInfo(MyJsonUtils.getDefaultCar());
        } else {
            mLlCarInfo.setVisibility(View.GONE);
        }
        goodsBeanList.clear();
        page = 1;
        canLoadmore = true;
        // Restores the normal footer in case an earlier load had replaced it with NoMoretFooter.
        springView.setFooter(new MyDefaultFooter(getContext()));
        // This request carries no car keys. When a default car arrives, setCarInfo asks for the
        // list again with that car. page is read after the reset above.
        getGoodsInfo();
    }

    @Override
    protected void setListener() {
        // Tapping the car panel opens the car picker through onClick.
        mLlCarInfo.setOnClickListener(this);
        //装载webview
        ViewInitUtil.setWebView(getContext(), mWebView);
        //商品列表
        ViewSizeUtil.configViewInRelativeLayout(springView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{30, 30, 30, 30}, null, new int[]{RelativeLayout.CENTER_IN_PARENT});
        mGoodsYangCheAdapter = new GoodsYangCheAdapter(goodsBeanList);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        mRv.setAdapter(mGoodsYangCheAdapter);
        //刷新view
        springView.setHeader(new MyDefaultHeader(getContext()));
        springView.setFooter(new MyDefaultFooter(getContext()));
        canLoadmore = true;
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1. It clears the list, re-enables load-more
                // and restores the normal footer before requesting.
                goodsBeanList.clear();
                page = 1;
                canLoadmore = true;
                springView.setFooter(new MyDefaultFooter(getContext()));
                getGoodsInfo();
            }

            @Override
            public void onLoadmore() {
                // Once everything is loaded, the footer is closed at once and no request is sent.
                if (canLoadmore) {
                    getGoodsInfo();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        mGoodsYangCheAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The detail screen opens only when checkVerification with argument 1 returns
                // true.
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), CareFreeGoodsDetailActivity.class);
                    // Position i indexes goodsBeanList, the adapter's backing list.
                    intent.putExtra("goodsId", goodsBeanList.get(i).getGoodsId());
                    // carErpkey falls back to an empty string when no car is set, but memberCar is
                    // passed as is and may be null.
                    intent.putExtra("carErpkey", carBean == null ? "" : carBean.getCarErpkey());
                    intent.putExtra("orderType", "1");
                    intent.putExtra("memberCar", carBean);
                    startActivity(intent);
                }
            }
        });


    }

    //动态注册广播接收者
    private void registerDynamicReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getString(R.string.login_status_changed));
        // Both this action and the login-status action rerun the list and default-car requests in
        // RefreshErpReceiver.
        intentFilter.addAction("default_car_change");
        mRefreshErpReceiver = new RefreshErpReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRefreshErpReceiver, intentFilter);
    }
    //获取商品列表数据
    private void getGoodsInfo() {
        try {
            // With no car and page 2, for example, the body carries empty carErpkey, modelErpkey
            // and khlb, page 2 and pageSize 10, plus the fixed projectId, goodsCategory,
            // saleChannel and isNew values.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("carErpkey", carBean == null ? "" : carBean.getCarErpkey());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(getContext()));
            jsonObject.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(getContext()));
            jsonObject.put("projectId", "");
            jsonObject.put("modelErpkey", carBean == null ? "" : carBean.getModelErpkey());
            jsonObject.put("khlb", carBean == null ? "" : carBean.getKhlb());
            jsonObject.put("page", page);
            jsonObject.put("goodsCategory", "1802");
            jsonObject.put("saleChannel", 101);
            jsonObject.put("isNew", "1");
            jsonObject.put("pageSize", 10);
            // As in processLogic, a presenter that has lost its view is replaced before the
            // request is sent.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getClassGoodList(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGoodsListSuccess(Object result) {
        // A first-page response replaces the whole list; later pages are appended to it.
        if (page == 1) {
            goodsBeanList.clear();
        }
        try {
            JSONObject jsonObject = (JSONObject) result;
            // A response without goodsInfoList adds nothing and does not notify the adapter.
            if (jsonObject.has("goodsInfoList")) {
                goodsBeanList.addAll(MyJsonUtils.getGoodsList(jsonObject.getJSONArray("goodsInfoList")));
                mGoodsYangCheAdapter.notifyDataSetChanged();
            }

            // When the list is still empty, the SpringView is hidden and the response's content
            // field is shown as HTML in the WebView. optString returns an empty string if content
            // is absent.
            if (goodsBeanList.size() == 0) {
                String con = jsonObject.optString("content");
                springView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                WebView webView = mWebView;
                JSHookAop.loadDataWithBaseURL(webView, null, con, "text/html", "UTF-8", null);
                webView.loadDataWithBaseURL(null, con, "text/html", "UTF-8", null);
            } else {
                springView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                // Example with infoCount 25 and pageSize 10: page 1 leaves 10 items and page 2
                // leaves 20, so page moves to 2 and then 3. After page 3 the list holds 25, which
                // is not below 25, so NoMoretFooter is set and load-more stops. Without infoCount,
                // page never advances.
                if (jsonObject.has("infoCount")) {
                    if (goodsBeanList.size() < jsonObject.getInt("infoCount")) {
                        page = page + 1;
                    } else {
                        springView.setFooter(new NoMoretFooter(getContext()));
                        canLoadmore = false;
                    }
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs even when parsing fails, so the refresh or load animation always ends.
            springView.onFinishFreshAndLoad();
        }


    }

    @Override
    public void onGetGoodsListError(Throwable throwable) {
        // Only the animation is stopped. page and the list stay as they were, so the next
        // load-more asks for the same page again.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetTigerH5Success(String result) {

    }

    @Override
    public void onGetTigerH5Error(Throwable throwable) {

    }

    @Override
    public void onDefaultCarSuccess(String result) {
        // A defaultCar object shows the car panel and calls setCarInfo, which reloads the list for
        // that car. Without it the panel is hidden and carBean keeps its previous value.
        try {
            JSONObject object = new JSONObject(result);
            if (object.has("defaultCar")) {
                mLlCarInfo.setVisibility(View.VISIBLE);
                carBean = MyJsonUtils.getMemberCar(object.getJSONObject("defaultCar"));
                setCarInfo();
            } else {
                mLlCarInfo.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDefaultCarError(Throwable throwable) {

    }

    /**
     * Does nothing when carBean is null. The list is not cleared here, but the page-1 response
     * clears it in onGetGoodsListSuccess.
     */
    public void setCarInfo() {
        if (carBean != null) {
            ViewSizeUtil.setCarInfoView(mLlCarInfo, mTvCarNumber, mRlCarModel, mTvCarModel, mIvCarPic, mIvCarRight, carBean);
            page = 1;
            canLoadmore = true;
            springView.setFooter(new MyDefaultFooter(getContext()));
            getGoodsInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the car list opened in onClick, and result code 1 carries the chosen
        // car under memberCarBean.
        if (requestCode == 1 && resultCode == 1) {
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            if (carBean != null) {
                // Emptying the list at once removes the previous car's goods before the new car's
                // response arrives.
                goodsBeanList.clear();
            }
            setCarInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_item_car_bg:
                Intent intent = new Intent(getContext(), MemberCarListActivity.class);
                intent.putExtra("isResule", true);
                intent.putExtra("noDefault", true);
                // Started for a result with code 1, which onActivityResult matches.
                startActivityForResult(intent, 1);
                break;
        }
        // Every click is passed to the Sensors Data auto-track helper after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * An inner class, so it reads and resets the fragment's paging fields directly.
     */
    public class RefreshErpReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Both actions reset paging and request page 1 with the current carBean. They then
            // refresh the default car, which may request the list again through setCarInfo.
            if (intent.getAction().equals(getString(R.string.login_status_changed)) || intent.getAction().equals("default_car_change")) {
                page = 1;
                canLoadmore = true;
                springView.setFooter(new MyDefaultFooter(getContext()));
                getGoodsInfo();
                if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(getContext()))) {
                    if (mvpPresenter.mvpView == null) {                      //presenter已失去view时重新创建
                        mvpPresenter = createPresenter();
                    }
                    mvpPresenter.getDefaultCarInfo(MyJsonUtils.getDefaultCar());
                } else {
                    mLlCarInfo.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRefreshErpReceiver != null) {
            // Removes the receiver added in onCreateView, so broadcasts no longer reach this
            // fragment once its views are gone.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRefreshErpReceiver);
        }
        //销毁webview
        ViewInitUtil.destroyWebView(mWebView);
    }
}
