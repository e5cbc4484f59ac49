/*
 * Loads the recall details for one result picked on the list screen and shows them in a list, with
 * a header row above and a recommended-shops section below. The caller's intent supplies two
 * request parameters and a header title. getInfo packs the parameters into a JSON string for the
 * presenter and opens a loading dialog. The presenter answers through onGetCallBackCarInfoSuccess
 * or onGetCallBackCarInfoError, and both close that dialog. Both RecyclerViews are backed by lists
 * created once in bindViews, so results are appended in place and the adapter is then notified.
 */
package com.velsabex.qichetong.ui.homepage.activity.recall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.recall.RecallResultItemBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.presenter.homepage.recall.CarRecallResultInfoPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.recall.CarRecallShopAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.recall.RecallResultListItemAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.recall.CarRecallResultInfoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarRecallResultInfoActivity extends BaseMvpActivity<CarRecallResultInfoPresenter> implements CarRecallResultInfoView, View.OnClickListener {

    private RelativeLayout recallResultTitleLayout;
    private HavePicTextView recallResultTitle;
    private ImageView showMoreBtn;
    private RecyclerView resultRecyclerView;
    private TextView shopTitle;
    private RecyclerView shopRecyclerView;
    /**
     * Values passed through from the list screen and sent back unchanged as "param1" and "param2"
     * in the request.
     */
    private String param1;
    private String param2;
    private String contentTitle;

    private RecallResultListItemAdapter infoItemAdapter;
    /**
     * Owned by infoItemAdapter, so mutate it in place and notify rather than reassigning it, or
     * the adapter keeps showing the old list.
     */
    private List<RecallResultItemBean> recallResultItemBeanList;
    /**
     * Backs carRecallShopAdapter and also decides whether shopTitle is shown after a response.
     */
    private List<ShopBean> shopBeanList;
    private CarRecallShopAdapter carRecallShopAdapter;

    @Override
    protected CarRecallResultInfoPresenter createPresenter() {
        return new CarRecallResultInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_recall_result_info);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        recallResultTitleLayout = get(R.id.recall_result_title_layout);
        recallResultTitle = get(R.id.recall_result_title);
        showMoreBtn = get(R.id.show_more_btn);
        resultRecyclerView = get(R.id.result_recycler_view);
        shopTitle = get(R.id.shop_title);
        shopRecyclerView = get(R.id.shop_recycler_view);

        commonTitle.setText("车辆召回");

        param1 = getIntent().getStringExtra("param1");
        param2 = getIntent().getStringExtra("param2");
        contentTitle = getIntent().getStringExtra("contentTitle");

        recallResultItemBeanList = new ArrayList<>();
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        infoItemAdapter = new RecallResultListItemAdapter(recallResultItemBeanList);
        resultRecyclerView.setAdapter(infoItemAdapter);
        // Nested scrolling is turned off on both lists so they don't handle nested scroll gestures
        // themselves.
        resultRecyclerView.setNestedScrollingEnabled(false);

        shopBeanList = new ArrayList<>();
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        carRecallShopAdapter = new CarRecallShopAdapter(shopBeanList);
        shopRecyclerView.setAdapter(carRecallShopAdapter);
        shopRecyclerView.setNestedScrollingEnabled(false);

        // initView reads contentTitle, so it must stay after the intent extras are read above.
        initView();

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getInfo();
    }

    private void getInfo() {
        // Rebuilds the presenter when it is missing or its view reference has been cleared, so the
        // response has a live view to reach.
        if (mvpPresenter == null || mvpPresenter.mvpView == null)
            mvpPresenter = createPresenter();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param1", param1);
            jsonObject.put("param2", param2);
            // The dialog is stored in loadingDialog before the request starts so either callback
            // can close it; if a put throws, both the dialog and the request are skipped.
            loadingDialog = LoadDialogUtils.createLoadingDialog(CarRecallResultInfoActivity.this, getString(R.string.loadding));
            mvpPresenter.getCallBackCarInfo(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        recallResultTitle.setOnClickListener(this);
        showMoreBtn.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }


    private void initView() {
        // All sizes in initView are raw numbers handed to ViewSizeUtil, which decides how they map
        // to screen units; the header row is full width with a fixed height.
        ViewSizeUtil.configViewInLinearLayout(recallResultTitleLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                136, null, new int[]{30, 0, 0, 0});
        recallResultTitleLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_ffffff_line_e9e9e9_only_bottom));

        ViewSizeUtil.configViewInRelativeLayout(recallResultTitle, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{RelativeLayout.CENTER_VERTICAL});
        recallResultTitle.setMarginSize(30);
        recallResultTitle.setView(HavePicTextView.PicType.Left, 88,
                88, 32,
                R.color.bg_color_000000);
        recallResultTitle.setImageResource(R.drawable.icon_recall);
        // Concatenating with "" turns a missing contentTitle extra into the text "null" instead of
        // passing a null reference.
        recallResultTitle.setText(contentTitle + "");

        ViewSizeUtil.configViewInRelativeLayout(showMoreBtn, 34, 32, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
        showMoreBtn.setImageResource(R.drawable.right_black_icon);

        ViewSizeUtil.configViewInRelativeLayout(shopTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 30, 0, 0},
                null, 28, R.color.color_020202, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        shopTitle.setText("推荐门店");

        // The BELOW rule anchored to shop_title places the shop list under its heading, so
        // shopTitle must keep that id in the layout.
        ViewSizeUtil.configViewInRelativeLayout(shopRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{RelativeLayout.BELOW}, new int[]{R.id.shop_title});

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
        // Reports the click to the Sensors Data analytics helper after any per-view handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onGetCallBackCarInfoSuccess(Object bean) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = (JSONObject) bean;
            // An empty object skips parsing; otherwise a missing or non-array "resultList" throws
            // JSONException, which is printed and leaves the list as it was.
            if (jsonObject.length() > 0) {
                JSONArray OrderArray = jsonObject.getJSONArray("resultList");
                // Rows are appended, so a repeated success callback would add the same results
                // again.
                recallResultItemBeanList.addAll(MyJsonUtils.getRecallResultItemList(OrderArray));
                infoItemAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sits outside the try, so the heading's visibility is updated even when parsing fails;
        // the heading shows only while shopBeanList has entries.
        if (shopBeanList.size() > 0)
            shopTitle.setVisibility(View.VISIBLE);
        else
            shopTitle.setVisibility(View.GONE);

    }

    @Override
    public void onGetCallBackCarInfoError(Throwable e) {
        // Only the dialog is closed; both lists keep whatever they held.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

}
