/*
 * Shows the current user's contracts and opens a chosen one in CommonWebActivity. processLogic
 * calls getLeaseContractList, which builds a request around the phone number stored in
 * SharedPreferences, shows a loading dialog and calls the presenter. The success callback rebuilds
 * mLeaseHeTongList from the reply's "contract" array and refreshes the adapter. A tap on a row
 * passes that entry's title and content to the web screen.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.lease.LeaseHeTongBean;
import com.velsabex.qichetong.presenter.mine.lease.LeaseHeTongListPresenter;
import com.velsabex.qichetong.ui.mine.adapter.lease.LeaseHeTongAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseHeTongListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：我的合同列表
 */
public class LeaseHeTongListActivity extends BaseMvpActivity<LeaseHeTongListPresenter> implements LeaseHeTongListView {

    private RecyclerView mRv;
    private LeaseHeTongAdapter mLeaseHeTongAdapter;
    /**
     * This same list instance is handed to the adapter in setView. The success callback clears and
     * refills it rather than replacing it, so the adapter keeps seeing the current data.
     */
    private List<LeaseHeTongBean> mLeaseHeTongList = new ArrayList<>();

    @Override
    protected LeaseHeTongListPresenter createPresenter() {
        return new LeaseHeTongListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_hetong_list);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getLeaseContractList();
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        mRv = (RecyclerView) get(R.id.rv_lease_hetong);
        commonTitle.setText("我的合同");
        setView();
    }

    private void setView() {
        mRv.setLayoutManager(new LinearLayoutManager(LeaseHeTongListActivity.this, LinearLayoutManager.VERTICAL, false));
        mLeaseHeTongAdapter = new LeaseHeTongAdapter(mLeaseHeTongList);
        mRv.setAdapter(mLeaseHeTongAdapter);
    }

    @Override
    protected void setListener() {
        // The position i indexes mLeaseHeTongList directly, which works because the adapter
        // displays this exact list.
        mLeaseHeTongAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(LeaseHeTongListActivity.this, CommonWebActivity.class);
                intent.putExtra("title", mLeaseHeTongList.get(i).getTitle());
                intent.putExtra("content", mLeaseHeTongList.get(i).getContent());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    private void getLeaseContractList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only userPhone carries a value; version_number and contract_number are sent as empty
            // strings.
            jsonObject.put("version_number", "");
            jsonObject.put("userPhone", SharedPreferencesUtil.getUserPhone(LeaseHeTongListActivity.this));
            jsonObject.put("contract_number", "");

            // Builds a new presenter when none exists or when the current one no longer has a view
            // attached.
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(LeaseHeTongListActivity.this, getString(R.string.loadding));
            mvpPresenter.getLeaseContractList(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLeaseContractListSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // The list is cleared before parsing, but notifyDataSetChanged is only called on the
        // status-200 path.
        mLeaseHeTongList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") == 200) {

                // getJSONArray throws when "contract" is missing, and the catch below absorbs
                // that. Each element becomes one bean, so an array of 3 objects yields 3 rows. A
                // missing versionName or content becomes "".
                JSONArray jsonArray = jsonObject.getJSONArray("contract");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    LeaseHeTongBean bean = new LeaseHeTongBean();
                    bean.setTitle(jsonObject1.optString("versionName"));
                    bean.setContent(jsonObject1.optString("content"));
                    mLeaseHeTongList.add(bean);
                }
                mLeaseHeTongAdapter.notifyDataSetChanged();
            } else {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLeaseContractListError(Throwable e) {
        // On failure only the dialog is closed, and the list and adapter are left as they were.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
