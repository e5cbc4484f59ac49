/*
 * Shows the user's consumer coupons in a pull-to-refresh list that can be filtered by status.
 * processLogic first fetches the COUPON_STATUS dictionary to build the filter options, and only
 * then requests the coupons. onGetCouponSuccess stores every coupon in allList, and whichBtn
 * copies into couponBeanList, the list the adapter shows, those whose status matches the key in
 * mType. Changing the filter through setShaiXuan works on allList in memory without a new request.
 * Pull-to-refresh and returns from the detail or car-binding screens request the list again.
 */
package com.velsabex.qichetong.ui.mine.fragment.coupon;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.coupon.CouponBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.presenter.mine.coupon.NewCouponPresenter;
import com.velsabex.qichetong.ui.mine.activity.coupon.CouponDetailsActivity;
import com.velsabex.qichetong.ui.mine.activity.storedvalue.StoredSelectCarListActivity;
import com.velsabex.qichetong.ui.mine.adapter.coupon.CouponQuickAdapter;
import com.velsabex.qichetong.ui.mine.view.userinfo.UserTitleContentPop;
import com.velsabex.qichetong.ui.order.view.OrderShaiXuanPop;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.coupon.NewCouponView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsumerCouponFragment extends BaseMvpFragment<NewCouponPresenter> implements NewCouponView {

    private SpringView springView;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private CouponQuickAdapter mCouponQuickAdapter;
    /**
     * The list handed to the adapter; whichBtn refills this same instance, so adapter positions
     * index into it directly in the item click handler.
     */
    private List<CouponBean> couponBeanList = new ArrayList<>();
    /**
     * Every coupon from the last successful response, unfiltered; whichBtn reads from it.
     */
    private List<CouponBean> allList = new ArrayList<>();
    /**
     * Status key the visible list is filtered by; "-1" means no filtering, and the starting value
     * "0" matches the entry processLogic preselects.
     */
    private String mType = "0";
    private String couponType = "";
    private List<OnlyHaveTextBean> mOnlyHaveTextList = new ArrayList<>();
    /**
     * Index into mOnlyHaveTextList of the chosen filter option; setTextSelect marks only this
     * entry as selected.
     */
    private int mTextSelectPosition = 0;

    @Override
    protected NewCouponPresenter createPresenter() {
        return new NewCouponPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_consumer_coupon, null);
    }

    @Override
    protected void bindViews(View contentView) {
        springView  = (SpringView) get(R.id.spring_view);
        recyclerView = (RecyclerView) get(R.id.recyclerview);
        emptyView = (TextView) get(R.id.empty_view_tv);
        ViewInitUtil.initEmptyView(getContext(), "很抱歉，还没有您的优惠券信息。", emptyView);
    }

    @Override
    protected void processLogic() {
        // The coupon request is made only after the dictionary arrives, so a dictionary failure
        // leaves the list unloaded until the user pulls to refresh.
        new SendDataHandler(getContext(), MyJsonUtils.getDictType("COUPON_STATUS"), new SendDataHandler.GetSysDictListListener() {
            @Override
            public void onGetSysDictListSuccess(JSONArray jsonArray) {
                mOnlyHaveTextList.clear();
                // An "all" option with key "-1" always sits at index 0, ahead of the dictionary
                // entries; whichBtn treats "-1" as no filtering.
                mOnlyHaveTextList.add(new OnlyHaveTextBean("全部", "-1"));
                mOnlyHaveTextList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonArray, "value", "key"));
                // Preselects the option whose key is "0" so the filter display agrees with the
                // initial mType; if several share that key the last one wins, and if none does the
                // index stays 0.
                for (int i = 0; i < mOnlyHaveTextList.size(); i++) {
                    if (mOnlyHaveTextList.get(i).getKey().equals("0")) {
                        mTextSelectPosition = i;
                    }
                }
                getCouponList();
            }

            // On failure nothing is shown and no coupons are requested.
            @Override
            public void onGetSysDictListError() {

            }
        });
    }

    @Override
    protected void setViews() {
        springView.setHeader(new MyDefaultHeader(getContext()));

        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter keeps couponBeanList, so setListener must run after this line or
        // mCouponQuickAdapter is still null.
        mCouponQuickAdapter = new CouponQuickAdapter(couponBeanList);
        recyclerView.setAdapter(mCouponQuickAdapter);
    }

    @Override
    protected void setListener() {
        // Refresh requests the full list again; load-more does nothing because the request is not
        // paged.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getCouponList();
            }

            @Override
            public void onLoadmore() {

            }
        });

        mCouponQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only coupons with status "0" react to a tap, and only when
                // ViewInitUtil.isFastClick() returns true.
                if ("0".equals(couponBeanList.get(position).getStatus())) {
                    if (ViewInitUtil.isFastClick()) {
                        // Only info source "1" is handled; a tap on any other source does nothing.
                        switch (couponBeanList.get(position).getInfoSource()) {
                            case "1":
                                // A coupon that needs binding but has no car number opens a prompt
                                // whose right button starts car selection; otherwise the details
                                // screen opens.
                                if (couponBeanList.get(position).getIsNeedBind().equals("1")) {
                                    if (MyStringUtil.isEmpty(couponBeanList.get(position).getCarNumber())) {
                                        new UserTitleContentPop(getContext(), "提示", "消费券未绑定车辆, 请认证车辆后再使用", "返回", "去绑定", false, true, new UserTitleContentPop.OnUserTitleContentPopListener() {
                                            @Override
                                            public void onLeftBtClick() {

                                            }

                                            @Override
                                            public void onRightBtClick() {
                                                Intent selectCarIntent = new Intent(getContext(), StoredSelectCarListActivity.class);
                                                // The coupon id goes under the "cardNo" key, and
                                                // activityType 2 is passed with it; onActivityResult
                                                // reloads when this request (119) comes back with
                                                // result 120.
                                                selectCarIntent.putExtra("cardNo", couponBeanList.get(position).getId());
                                                selectCarIntent.putExtra("activityType", 2);
                                                startActivityForResult(selectCarIntent, 119);
                                            }
                                        });
                                    } else {
                                        Intent intent = new Intent(getContext(), CouponDetailsActivity.class);
                                        intent.putExtra("CouponBean", (Serializable) couponBeanList.get(position));
                                        // Request 111 pairs with result 112 in onActivityResult to
                                        // reload the list after the details screen.
                                        startActivityForResult(intent, 111);
                                    }
                                } else {
                                    Intent intent = new Intent(getContext(), CouponDetailsActivity.class);
                                    intent.putExtra("CouponBean", (Serializable) couponBeanList.get(position));
                                    startActivityForResult(intent, 111);
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    private void getCouponList() {
        // When the presenter no longer has a view attached, a new one is built before the request
        // so the result callbacks reach this fragment.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        LoadDialogUtils.createLoadingDialog(getContext(), "正在获取中...").show();
        // The response arrives in onGetCouponSuccess or onGetCouponError, both of which close the
        // dialog shown here and end the refresh animation.
        mvpPresenter.getCouponList(SharedPreferencesUtil.getUserLogicId(), couponType);
    }

    /**
     * Rebuilds the visible list from allList using mType. For example, statuses 0, 1, 0 with mType
     * "0" give two rows, and with mType "-1" give all three. An empty result hides the list and
     * shows the empty message.
     */
    public void whichBtn() {
        couponBeanList.clear();
        for (int i = 0; i < allList.size(); i++) {
            if (mType.equals("-1")) {
                couponBeanList.add(allList.get(i));
            } else {
                if (mType.equals(allList.get(i).getStatus())) {
                    couponBeanList.add(allList.get(i));
                }
            }
        }

        if (couponBeanList.size() > 0) {
            springView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            springView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // couponBeanList is the same instance the adapter already holds, so this call mainly makes
        // the adapter redraw.
        mCouponQuickAdapter.setNewData(couponBeanList);
    }

    /**
     * Offers the filter options only once the dictionary has loaded; before that it just shows a
     * toast.
     */
    public void setShaiXuan() {
        if (mOnlyHaveTextList.size() > 0) {
            new OrderShaiXuanPop(getContext(), mOnlyHaveTextList, new OrderShaiXuanPop.OnOrderShaiXuanPopListener() {
                @Override
                public void onQueDing(int position) {
                    mTextSelectPosition = position;
                    setTextSelect();
                    // The chosen option's key becomes the filter, and whichBtn applies it at once
                    // without a network call.
                    mType = mOnlyHaveTextList.get(position).getKey();
                    whichBtn();
                }
            });
        } else {
            MyToast.showToastSHORT("暂无筛选数据");
        }
    }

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is paired with its own result code, so a screen that returns a
        // different result does not trigger a reload.
        if (requestCode == 111 && resultCode == 112) {
            getCouponList();
            // 消费券绑定车辆
        } else if (requestCode == 119 && resultCode == 120) {
            getCouponList();
        }
    }

    @Override
    public void onGetCouponSuccess(Object result) {
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
        try {
            JSONObject jsonObject = (JSONObject) result;
            // Without a "coupons" key, allList keeps its previous contents and the screen is not
            // refiltered.
            if (jsonObject.has("coupons")) {
                allList.clear();
                allList.addAll(MyJsonUtils.getCouponList(jsonObject.getJSONArray("coupons"), 5));
                // The selection marks are reapplied and the new data is refiltered with the
                // current mType, so a refresh keeps the chosen filter.
                setTextSelect();
                whichBtn();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCouponError(Throwable e) {
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
    }
}
