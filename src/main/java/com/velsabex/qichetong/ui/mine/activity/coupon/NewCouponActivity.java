/*
 * Shows the user's coupons split into four status tabs. processLogic calls getCouponList, which
 * shows a loading dialog and asks the presenter for data. onGetCouponSuccess stores the full
 * "coupons" array in allList and calls whichBtn. whichBtn copies the entries that match the
 * selected tab into couponBeanList, the list the adapter displays. Tapping a tab refilters the
 * stored list without a network call. Pulling to refresh, or returning from the detail screen with
 * result 112, fetches the data again.
 */
package com.velsabex.qichetong.ui.mine.activity.coupon;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.coupon.CouponBean;
import com.velsabex.qichetong.presenter.mine.coupon.NewCouponPresenter;
import com.velsabex.qichetong.ui.mine.adapter.coupon.CouponQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.coupon.NewCouponView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券列表
 */

public class NewCouponActivity extends BaseMvpActivity<NewCouponPresenter> implements NewCouponView, View.OnClickListener {


    /**
     * Tab views, one per coupon status; onClick maps them to status codes 99, 0, 1 and 2, in
     * declaration order.
     */
    private HavePicTextView mHptvUnActivation;
    private HavePicTextView mHptvUnUsed;
    private HavePicTextView mHptvUsed;
    private HavePicTextView mHptvTimeOut;

    /**
     * The same list instance is handed to the adapter. whichBtn clears and refills it in place, so
     * it must never be reassigned.
     */
    private List<CouponBean> couponBeanList = new ArrayList<>();
    private CouponQuickAdapter adapter;

    /**
     * Status code of the tab that whichBtn selects after every successful load. It never changes
     * after bindViews, so a reload switches back to this tab even if the user picked another one.
     */
    private int type;
    private Dialog loadDialogUtils;

    /**
     * Passed unchanged to the presenter on every request; it is null when the intent has no
     * "couponType" extra.
     */
    private String couponType;

    /**
     * Unfiltered coupons from the last response that contained "coupons"; every tab filters from
     * this list.
     */
    private List<CouponBean> allList = new ArrayList<>();

    @Override
    protected NewCouponPresenter createPresenter() {
        return new NewCouponPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.new_coupon_layout);
    }

    @Override
    protected void bindViews() {
        if (getIntent() != null) {
            // A default of 0 selects the 待使用 tab. A value outside 0, 1, 2 and 99 highlights no tab
            // and leaves the list empty.
            type = getIntent().getIntExtra("type", 0);
        }
        couponType = getIntent().getStringExtra("couponType");
        initNewAllTitleBar();
        initRecyclerView();
        commonTitle.setText("卡券列表");

        mHptvUnActivation = (HavePicTextView) get(R.id.hptv_un_activation);
        mHptvUnUsed = (HavePicTextView) get(R.id.hptv_un_used);
        mHptvUsed = (HavePicTextView) get(R.id.hptv_used);
        mHptvTimeOut = (HavePicTextView) get(R.id.hptv_time_out);

        // emptyView, springView, recyclerView and commonTitle are not declared here, so they come
        // from the base activity.
        ViewInitUtil.initEmptyView(this, getString(R.string.coupon_empty_view_text), emptyView);


        // setView dereferences the four tab views, so it must run after the lookups above.
        setView();
    }

    /**
     * Styles the four tabs the same way, except that only 待使用 starts dark with a visible
     * underline, which matches the default type 0. It also creates the adapter, which setListener
     * uses, so this must run before setListener.
     */
    private void setView() {
        // A width of 0 with weight 1 splits the row evenly among the four tabs.
        ViewSizeUtil.configViewInLinearLayout(mHptvUnActivation, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 20, 0, 20}, null);
        mHptvUnActivation.setMarginSize(15);
        mHptvUnActivation.setView(HavePicTextView.PicType.Bottom, 60, 6, 30, R.color.color_9d9d9f);
        mHptvUnActivation.setImageResource(R.drawable.tab_fffd5f52_all_jianbian_2dp);
        TextUtils.textBold(mHptvUnActivation.getTextView());
        mHptvUnActivation.getImageView().setVisibility(View.INVISIBLE);
        mHptvUnActivation.setText("未激活");
        mHptvUnActivation.setOnClickListener(this);

        ViewSizeUtil.configViewInLinearLayout(mHptvUnUsed, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 20, 0, 20}, null);
        mHptvUnUsed.setMarginSize(15);
        mHptvUnUsed.setView(HavePicTextView.PicType.Bottom, 60, 6, 30, R.color.color_ff484848);
        mHptvUnUsed.setImageResource(R.drawable.tab_fffd5f52_all_jianbian_2dp);
        TextUtils.textBold(mHptvUnUsed.getTextView());
        mHptvUnUsed.getImageView().setVisibility(View.VISIBLE);
        mHptvUnUsed.setText("待使用");
        mHptvUnUsed.setOnClickListener(this);

        ViewSizeUtil.configViewInLinearLayout(mHptvUsed, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 20, 0, 20}, null);
        mHptvUsed.setMarginSize(15);
        mHptvUsed.setView(HavePicTextView.PicType.Bottom, 60, 6, 30, R.color.color_9d9d9f);
        mHptvUsed.setImageResource(R.drawable.tab_fffd5f52_all_jianbian_2dp);
        TextUtils.textBold(mHptvUsed.getTextView());
        mHptvUsed.getImageView().setVisibility(View.INVISIBLE);
        mHptvUsed.setText("已使用");
        mHptvUsed.setOnClickListener(this);

        ViewSizeUtil.configViewInLinearLayout(mHptvTimeOut, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 20, 0, 20}, null);
        mHptvTimeOut.setMarginSize(15);
        mHptvTimeOut.setView(HavePicTextView.PicType.Bottom, 60, 6, 30, R.color.color_9d9d9f);
        mHptvTimeOut.setImageResource(R.drawable.tab_fffd5f52_all_jianbian_2dp);
        TextUtils.textBold(mHptvTimeOut.getTextView());
        mHptvTimeOut.getImageView().setVisibility(View.INVISIBLE);
        mHptvTimeOut.setText("已过期");
        mHptvTimeOut.setOnClickListener(this);

        springView.setHeader(new MyDefaultHeader(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CouponQuickAdapter(couponBeanList);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getCouponList();
    }

    /**
     * Reattaches a presenter if its view is gone, then opens a dialog. The result arrives in
     * onGetCouponSuccess or onGetCouponError, and both close that dialog.
     */
    private void getCouponList() {
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        mvpPresenter.getCouponList(CommonUtil.CheckLogin(this), couponType);
    }

    @Override
    protected void setListener() {
        // onLoadmore is empty because each request returns the whole list, so there is no paging.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getCouponList();
            }

            @Override
            public void onLoadmore() {

            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only coupons with status "0" (待使用) react to a tap. The click then goes ahead
                // only when ViewInitUtil.isFastClick returns true.
                if (!"0".equals(couponBeanList.get(position).getStatus())) {
                    return;
                }
                if (!ViewInitUtil.isFastClick()) {
                    return;
                }
                // Only infoSource "1" opens the detail screen; any other source is ignored.
                // Request code 111 is matched in onActivityResult.
                switch (couponBeanList.get(position).getInfoSource()) {
                    case "1":
                        Intent intent = new Intent(NewCouponActivity.this, CouponDetailsActivity.class);
                        intent.putExtra("CouponBean", (Serializable) couponBeanList.get(position));
                        startActivityForResult(intent, 111);
                        break;
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * Resets every tab, then highlights the tab for code i and copies the allList entries whose
     * status equals i. For example, if allList has statuses [0, 1, 0, 99], whichBtn(0) yields two
     * items and shows the list. whichBtn(2) yields none and shows the empty view.
     */
    private void whichBtn(int i) {
        clearBtn();
        switch (i) {
            case 0:
                mHptvUnUsed.getTextView().setTextColor(getResources().getColor(R.color.color_ff484848));
                mHptvUnUsed.getImageView().setVisibility(View.VISIBLE);
                for (int j = 0; j < allList.size(); j++) {
                    if ("0".equals(allList.get(j).getStatus())) {
                        couponBeanList.add(allList.get(j));
                    }
                }
                break;
            case 1:
                mHptvUsed.getTextView().setTextColor(getResources().getColor(R.color.color_ff484848));
                mHptvUsed.getImageView().setVisibility(View.VISIBLE);
                for (int j = 0; j < allList.size(); j++) {
                    if ("1".equals(allList.get(j).getStatus())) {
                        couponBeanList.add(allList.get(j));
                    }
                }
                break;
            case 2:
                mHptvTimeOut.getTextView().setTextColor(getResources().getColor(R.color.color_ff484848));
                mHptvTimeOut.getImageView().setVisibility(View.VISIBLE);
                for (int j = 0; j < allList.size(); j++) {
                    if ("2".equals(allList.get(j).getStatus())) {
                        couponBeanList.add(allList.get(j));
                    }
                }
                break;
            case 99:
                mHptvUnActivation.getTextView().setTextColor(getResources().getColor(R.color.color_ff484848));
                mHptvUnActivation.getImageView().setVisibility(View.VISIBLE);
                for (int j = 0; j < allList.size(); j++) {
                    if ("99".equals(allList.get(j).getStatus())) {
                        couponBeanList.add(allList.get(j));
                    }
                }
        }
        // Swaps the list and the empty view so exactly one of them is visible.
        if (couponBeanList.size() > 0) {
            springView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            springView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // Hands the adapter the same list it already holds.
        adapter.setNewData(couponBeanList);
    }

    private void clearBtn() {
        // The list must be emptied first; otherwise the filtered items would append to the
        // previous tab's results.
        couponBeanList.clear();
        mHptvUnActivation.getTextView().setTextColor(getResources().getColor(R.color.color_9d9d9f));
        mHptvUnActivation.getImageView().setVisibility(View.INVISIBLE);
        mHptvUnUsed.getTextView().setTextColor(getResources().getColor(R.color.color_9d9d9f));
        mHptvUnUsed.getImageView().setVisibility(View.INVISIBLE);
        mHptvUsed.getTextView().setTextColor(getResources().getColor(R.color.color_9d9d9f));
        mHptvUsed.getImageView().setVisibility(View.INVISIBLE);
        mHptvTimeOut.getTextView().setTextColor(getResources().getColor(R.color.color_9d9d9f));
        mHptvTimeOut.getImageView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hptv_un_activation:
                whichBtn(99);
                break;
            case R.id.hptv_un_used:
                whichBtn(0);
                break;
            case R.id.hptv_used:
                whichBtn(1);
                break;
            case R.id.hptv_time_out:
                whichBtn(2);
                break;
        }
        // The analytics helper records every click, including ones that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen opened with 111 and finishing with 112 triggers a reload, so
        // changed coupon statuses appear.
        if (requestCode == 111 && resultCode == 112) {
            getCouponList();
        }
    }

    @Override
    public void onGetCouponSuccess(Object obj) {
        // The dialog and the refresh header are closed before parsing, so they end even if parsing
        // throws.
        LoadDialogUtils.closeDialog(loadDialogUtils);
        springView.onFinishFreshAndLoad();
        try {
            JSONObject object = (JSONObject) obj;
            // Without "coupons", allList and the displayed tab are left as they were. A
            // JSONException is only logged and also keeps the old data.
            if (object.has("coupons")) {
                allList.clear();
                List<CouponBean> cbl = MyJsonUtils.getCouponList(object.getJSONArray("coupons"), 5);
                allList.addAll(cbl);
                whichBtn(type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCouponError(Throwable t) {
        LoadDialogUtils.closeDialog(loadDialogUtils);
        springView.onFinishFreshAndLoad();
    }
}
