/*
 * Fetches the recall results for a vehicle identified by the "vin" intent extra, lists them, and
 * opens the detail screen for a tapped row. getCallBackCarList sends {"vin": ...} to the presenter
 * while a loading dialog is shown, and the success or error callback closes it. A non-empty
 * response is appended to the list the adapter reads; an empty one reveals the empty-state view
 * instead.
 */
package com.velsabex.qichetong.ui.homepage.activity.recall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.recall.RecallResultBean;
import com.velsabex.qichetong.presenter.homepage.recall.CarRecallResultListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.recall.RecallResultListAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.recall.CarRecallResultListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarRecallResultListActivity extends BaseMvpActivity<CarRecallResultListPresenter> implements CarRecallResultListView {


    private RecyclerView recyclerView;
    private SpringView springView;
    private HavePicTextView emptyView;

    /**
     * Shared with the adapter, so a tapped position indexes the same entry shown on screen.
     */
    private List<RecallResultBean> recallResultBeanList;

    private RecallResultListAdapter adapter;

    private String vinNumber;

    @Override
    protected CarRecallResultListPresenter createPresenter() {
        return new CarRecallResultListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_recall_result_list);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        recyclerView = get(R.id.recycler_view);
        springView = get(R.id.spring_view);
        emptyView = get(R.id.empty_view);

        commonTitle.setText("车辆召回");

        // Sets the empty-state text before any data arrives; the view's visibility is changed only
        // in the success callback.
        initView();

        vinNumber = getIntent().getStringExtra("vin");
        recallResultBeanList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RecallResultListAdapter(recallResultBeanList);
        recyclerView.setAdapter(adapter);

    }

    private void getCallBackCarList() {
        // Recreates the presenter when it is absent or detached from its view, so the response can
        // be delivered here.
        if (mvpPresenter == null || mvpPresenter.mvpView == null)
            mvpPresenter = createPresenter();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vin", vinNumber);
            // Kept in loadingDialog so both callbacks can close it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(CarRecallResultListActivity.this, getString(R.string.loadding));
            mvpPresenter.getCallBackCarList(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getCallBackCarList();
    }

    @Override
    protected void setListener() {
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Hands the row's two detail parameters to the info screen, which sends them back
                // unchanged in its own request.
                Intent intent = new Intent(CarRecallResultListActivity.this, CarRecallResultInfoActivity.class);
                intent.putExtra("param1", recallResultBeanList.get(position).getDetailParam1());
                intent.putExtra("param2", recallResultBeanList.get(position).getDetailParam2());
                // The header text joins producer and brand around "召回"; for producer "A" and brand
                // "B" it reads "A召回B".
                intent.putExtra("contentTitle", recallResultBeanList.get(position).getProducer() + "召回" + recallResultBeanList.get(position).getBrand());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }


    private void initView() {
        ViewInitUtil.initEmptyView(emptyView, "没有召回信息哦~");
    }


    @Override
    public void onGetCallBackCarListSuccess(Object bean) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // The presenter is expected to deliver a JSONArray here; the cast fails for any other
        // type.
        JSONArray jsonArray = (JSONArray) bean;
        // Results are appended, not replaced, so a second successful load would list each result
        // twice; an empty array shows the empty-state view.
        if (jsonArray.length() > 0) {
            recallResultBeanList.addAll(MyJsonUtils.getRecallResultBeanList(jsonArray));
            emptyView.setVisibility(View.GONE);
        } else
            emptyView.setVisibility(View.VISIBLE);
        // Called on both branches, so the list redraws even when nothing was added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCallBackCarListError(Throwable e) {
        // Only the dialog is closed; the empty view's visibility is left as it was.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
