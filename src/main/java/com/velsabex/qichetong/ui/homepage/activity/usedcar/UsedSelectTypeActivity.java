/*
 * Lists the car models for the series id passed in as "cheXiId" and returns the one the user taps.
 * getCarTypeList posts that id as "familyId" through the presenter. onGetCarTypeListSuccess
 * refills the shared list from the response's "data" array, and the item click sets result code
 * 111 with "typeTitle" and "typeId" before finishing.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedSelectTypePresenter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.SelectCarTypeRvAdapter;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedSelectCarTypeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsedSelectTypeActivity extends BaseMvpActivity<UsedSelectTypePresenter> implements UsedSelectCarTypeView {
    public RecyclerView mRv;
    private String mCheXiId;
    /**
     * Created in initView and handed to the adapter in processLogic, so the success callback
     * refreshes the view by changing this one list and notifying.
     */
    private List<UsedCarBean> mCarTypeList;
    private SelectCarTypeRvAdapter mSelectCarTypeRvAdapter;

    @Override
    protected UsedSelectTypePresenter createPresenter() {
        return new UsedSelectTypePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_used_select_type);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("选择车型");
        mRv = get(R.id.rv_select_type);
        initView();
    }

    private void initView() {
        // Null when the starting intent has no "cheXiId" extra.
        mCheXiId = getIntent().getStringExtra("cheXiId");
        mCarTypeList = new ArrayList<>();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //获取车型列表
        getCarTypeList();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(manager);
        mSelectCarTypeRvAdapter = new SelectCarTypeRvAdapter(mCarTypeList);
        mRv.setAdapter(mSelectCarTypeRvAdapter);
    }

    @Override
    protected void setListener() {
        // This uses the adapter created in processLogic, so it relies on processLogic having run
        // first.
        mSelectCarTypeRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("typeTitle", mCarTypeList.get(position).getTitle());
                // The id is the response's "vehicleId", stored through setCarTypeId rather than
                // the brand id field.
                intent.putExtra("typeId",mCarTypeList.get(position).getCarTypeId());
                setResult(111,intent);
                finish();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 获取车型列表
     */
    private void getCarTypeList() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // For an id of "123" the body is {"familyId":"123"}. Android's JSONObject removes the
            // key when the value is null, which gives {}.
            jsonObject.put("familyId",mCheXiId);
            //拉取车型列表
            mvpPresenter.getCarTypeList(this,jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCarTypeListSuccess(Object data) {
        // Cleared before parsing. The adapter is notified only after the whole "data" array has
        // been read.
        mCarTypeList.clear();
        String result = (String) data;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            if (jsonObject.has("data")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    UsedCarBean usedCarBean = new UsedCarBean();
                    usedCarBean.setTitle(item.getString("groupName"));
                    usedCarBean.setCarTypeId(item.getString("vehicleId"));
                    mCarTypeList.add(usedCarBean);
                }

                // The adapter holds this same list instance, so a notify is enough.
                mSelectCarTypeRvAdapter.notifyDataSetChanged();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCarTypeListError(Throwable e) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
