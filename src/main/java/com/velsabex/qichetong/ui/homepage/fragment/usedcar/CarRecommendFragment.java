/*
 * Lists other used cars of the same brand and series below a car's details. bindViews reads
 * "makeId" and "seriesId" from the arguments. processLogic sends a first-page request for up to 10
 * cars and attaches an adapter over a shared list. The success callback replaces that list's
 * contents with the parsed cars. Tapping a row opens the same details screen for that car.
 */
package com.velsabex.qichetong.ui.homepage.fragment.usedcar;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.CarRecommendPresenter;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedCarDetailsActivity;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedCarTodayRecommendRvAdapter;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.CarRecommendView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手车 - 车辆详情 - 车辆详情 - 推荐车辆
 */

public class CarRecommendFragment extends BaseMvpFragment<CarRecommendPresenter> implements CarRecommendView {

    private String mMakeId;
    private String mSeriesId;

    public TextView mTvRecommendTitle;
    public RecyclerView mRvRecommend;

    /**
     * Shared by the adapter and the click handler; positions reported by the adapter index
     * directly into this list.
     */
    private List<UsedCarBean> mCarList;
    private UsedCarTodayRecommendRvAdapter mUsedCarTodayRecommendRvAdapter;

    @Override
    protected CarRecommendPresenter createPresenter() {
        return new CarRecommendPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_car_recommend, null);
    }

    @Override
    protected void bindViews(View view) {

        Bundle arguments = getArguments();
        mMakeId = arguments.getString("makeId");
        mSeriesId = arguments.getString("seriesId");

        mTvRecommendTitle = (TextView) get(R.id.tv_car_recommend_title);
        mRvRecommend = (RecyclerView) get(R.id.rv_car_recommend);

        initView();
    }

    private void initView() {

        ViewSizeUtil.configViewInLinearLayout(mTvRecommendTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,30,0,20}, null, 30, R.color.color_000000);

        mRvRecommend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void processLogic() {

        // The request is sent before the adapter is created, and the success callback calls
        // notifyDataSetChanged on it. The adapter must therefore be assigned before a response is
        // delivered.
        mCarList = new ArrayList<>();

        getDataList();

        mUsedCarTodayRecommendRvAdapter = new UsedCarTodayRecommendRvAdapter(mCarList);
        mRvRecommend.setAdapter(mUsedCarTodayRecommendRvAdapter);
    }

    @Override
    protected void setListener() {

        // Uses the adapter built in processLogic, so processLogic must have run before this;
        // otherwise the adapter is null here.
        mUsedCarTodayRecommendRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getContext(), UsedCarDetailsActivity.class);
                // Passes the brand id under the "makeId" key, the same key this fragment reads its
                // own brand from.
                intent.putExtra("carId", mCarList.get(position).getCarId());
                intent.putExtra("makeId", mCarList.get(position).getBlandId());
                startActivity(intent);
            }
        });
    }

    private void getDataList() {

        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject params = new JSONObject();

            // Page "0" with page size "10" asks for one batch of at most ten cars, filtered by
            // brand id and series id.
            params.put("page", "0");
            params.put("pageSize", "10");
            params.put("brandId", mMakeId);
            params.put("seriesId", mSeriesId);

            mvpPresenter.getUsedCarList(getContext(), params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetUsedCarListSuccess(Object response) {

        // Clearing first makes each response replace the list rather than add to it.
        mCarList.clear();

        try {
            String re = (String) response;
            JSONObject jsonObject = new JSONObject(re);
            if (jsonObject.has("data")) {

                JSONArray contentArray = jsonObject.getJSONArray("data");
                // Parsed cars are collected in a separate list and added only after the whole
                // array parses. A JSONException part-way leaves the shown list empty and the
                // adapter is not notified.
                List<UsedCarBean> newList = new ArrayList<>();

                for (int i = 0; i < contentArray.length(); i++) {
                    JSONObject jsonBean = contentArray.getJSONObject(i);

                    UsedCarBean usedCarBean = new UsedCarBean();

                    usedCarBean.setTitle(jsonBean.getString("modelName"));
                    // getDouble turns the price into a decimal string, e.g. 128000 becomes
                    // "128000.0". Mileage below is formatted the same way.
                    usedCarBean.setPrice("" + jsonBean.getDouble("setPrice"));
                    usedCarBean.setDate(jsonBean.getString("regdate"));
                    usedCarBean.setImgUrl(jsonBean.getString("picUrl"));
                    usedCarBean.setDistance("" + jsonBean.getDouble("mileage"));
                    usedCarBean.setBlandId(jsonBean.getString("brandId"));
                    usedCarBean.setDingJin(jsonBean.getString("deposit"));
                    usedCarBean.setCarId(jsonBean.getString("cId"));


                    newList.add(usedCarBean);
                }
                mCarList.addAll(newList);
                mUsedCarTodayRecommendRvAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {

        }
    }

    @Override
    public void onGetUsedCarListError(Throwable e) {

    }
}
