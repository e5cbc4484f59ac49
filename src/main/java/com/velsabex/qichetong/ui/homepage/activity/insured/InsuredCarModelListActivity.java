/*
 * Shows the car models that match a brand for vehicle insurance, loaded once when the screen
 * starts, using the brandName and enrollDate extras from the starting intent. bindViews wires the
 * views and builds the adapter over mInsuredCarModelList, processLogic sends the query, and
 * onGetCarModelListSuccess appends parsed rows to that same list. Tapping a row makes it the only
 * selected one and opens InsuredCarModelDetailsActivity with request code 402. A 403 result from
 * that screen is passed back to this screen's caller with result code 403, and this screen then
 * finishes.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredCarModelBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredInfoBean;
import com.velsabex.qichetong.presenter.homepage.insured.InsuredCarModelListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.insured.InsuredCarModelListAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insured.InsuredCarModelListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description ：车辆投保-车型列表
 */
public class InsuredCarModelListActivity extends BaseMvpActivity<InsuredCarModelListPresenter> implements InsuredCarModelListView {

    private SpringView mSpringView;
    private RecyclerView mRecyclerView;
    private TextView mTvEmptyView;
    /**
     * The adapter holds this same list instance. Rows are only ever appended, never cleared, so
     * notifyDataSetChanged is enough to show new data.
     */
    private List<InsuredCarModelBean> mInsuredCarModelList = new ArrayList<>();
    private InsuredCarModelListAdapter mInsuredCarModelListAdapter;
    /**
     * Loading dialog created just before each request and closed in both the success and error
     * callbacks.
     */
    private Dialog mLoaging;
    private TextView mTvBottom;

    @Override
    protected InsuredCarModelListPresenter createPresenter() {
        return new InsuredCarModelListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insured_car_model_list);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        ViewInitUtil.getFocus(commonTitle);
        commonTitle.setText("选择车型");

        mSpringView = (SpringView) get(R.id.spring_view);
        mRecyclerView = (RecyclerView) get(R.id.recyclerview);
        mTvEmptyView = (TextView) get(R.id.empty_view_tv);
        mTvBottom = (TextView) get(R.id.tv_insured_car_model_bottom);

        initView();
    }

    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(mTvBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 30, 0, 30}, null,
                25, R.color.color_000000);
        mTvBottom.setGravity(Gravity.CENTER);

        ViewInitUtil.initEmptyView(this, "暂无信息", mTvEmptyView);

        //创建默认的线性LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Built over the list that the response handler fills, so no new adapter is needed when
        // data arrives.
        mInsuredCarModelListAdapter = new InsuredCarModelListAdapter(mInsuredCarModelList);
        mRecyclerView.setAdapter(mInsuredCarModelListAdapter);
        // Hidden until a response arrives. It is shown again only when a successful response
        // leaves the list empty.
        mTvEmptyView.setVisibility(View.GONE);

        mInsuredCarModelListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // Single selection: the tapped position i gets type true and every other row gets
                // false. For example, with three rows and i = 1 the flags become false, true,
                // false.
                for (int j = 0; j < mInsuredCarModelList.size(); j++) {
                    if (j == i){
                        mInsuredCarModelList.get(j).setType(true);
                    }else {
                        mInsuredCarModelList.get(j).setType(false);
                    }
                }

                // Redraws every row so the previous selection's state is cleared along with the
                // new one set.
                mInsuredCarModelListAdapter.notifyDataSetChanged();

                Intent intent = new Intent(InsuredCarModelListActivity.this, InsuredCarModelDetailsActivity.class);
                // Passes on the insuredInfoBean received by this screen unchanged, together with
                // the tapped bean, which the cast requires to be Serializable.
                intent.putExtra("insuredInfoBean",(InsuredInfoBean)getIntent().getSerializableExtra("insuredInfoBean"));
                intent.putExtra("insuredCarModelBean",(Serializable) mInsuredCarModelList.get(i));
                intent.putExtra("activityType",2);
                // Request code 402 is the only one onActivityResult acts on.
                startActivityForResult(intent,402);

            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getQueryModel();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 获取车型列表信息
     */
    private void getQueryModel(){
        JSONObject jsonObject = new JSONObject();

        try {
            // Request body: brandName and enrollDate come from the starting intent, and frameNo is
            // always sent blank.
            jsonObject.put("brandName",getIntent().getStringExtra("brandName"));
            jsonObject.put("frameNo","");
            jsonObject.put("enrollDate",getIntent().getStringExtra("enrollDate"));

            // The dialog is assigned before the call so that either callback can close it.
            mLoaging = LoadDialogUtils.createLoadingDialog(this,"正在加载");
            mvpPresenter.getQueryModel(jsonObject.toString());
        } catch (JSONException e) {
            // If building the body fails, no dialog is shown and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCarModelListSuccess(Object result) {
        LoadDialogUtils.closeDialog(mLoaging);
        JSONObject jsonObject = (JSONObject) result;

        try {

            // Any status other than 200 shows the server's mes text and leaves the list and views
            // untouched.
            if (jsonObject.optInt("status") != 200){
                ToastUtils.showToast("" + jsonObject.optString("mes"));
            }else {
                // A missing data object or list array throws before any row is added, so control
                // jumps to the catch with nothing updated.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");

                for (int i = 0; i < jsonArray.length(); i++){

                    JSONObject object = jsonArray.getJSONObject(i);

                    InsuredCarModelBean bean = new InsuredCarModelBean();

                    // Fields are read with opt getters, so missing keys give defaults instead of
                    // failing: an empty string, NaN for displacement, and 0 for seatCount. The
                    // model name is taken from the item's brandName field.
                    bean.setModelName(object.optString("brandName"));
                    bean.setModelNum(object.optString("modelCode"));
                    bean.setPaiLiang(object.optDouble("displacement"));
                    bean.setPrice(object.optString("purchasePrice"));
                    bean.setSeat(object.optInt("seatCount"));
                    bean.setYear(object.optString("issueYear"));
                    bean.setJyModelCode(object.optString("jyModelCode"));

                    mInsuredCarModelList.add(bean);

                }

                mInsuredCarModelListAdapter.notifyDataSetChanged();

                // Shows either the list container or the empty text, depending on whether any rows
                // exist after the append.
                if (mInsuredCarModelList.size() > 0) {
                    mTvEmptyView.setVisibility(View.GONE);
                    mSpringView.setVisibility(View.VISIBLE);
                } else {
                    mTvEmptyView.setVisibility(View.VISIBLE);
                    mSpringView.setVisibility(View.GONE);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetCarModelListError(Throwable e) {
        // Only the dialog is closed, so the empty text stays hidden and no error message appears.
        LoadDialogUtils.closeDialog(mLoaging);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a 403 reply to request 402 is handled. Any other result leaves this screen open.
        if (requestCode == 402 && resultCode == 403){

            // When the result code is 403, data is expected to be non-null and to carry
            // carModelDetails.
            InsuredInfoBean carModelDetails = (InsuredInfoBean) data.getSerializableExtra("carModelDetails");

            Intent intent = new Intent();

            intent.putExtra("carModelDetails",carModelDetails);

            // activityType 2 is added to the reply only when the details screen reports
            // detailsActivityType 1. If that extra is absent it reads as 0, and the key is left
            // out.
            if (data.getIntExtra("detailsActivityType",0) == 1) intent.putExtra("activityType",2);

            // Reuses code 403 so the caller gets the same result code whether it hears from this
            // list or directly from the details screen.
            setResult(403,intent);

            finish();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
