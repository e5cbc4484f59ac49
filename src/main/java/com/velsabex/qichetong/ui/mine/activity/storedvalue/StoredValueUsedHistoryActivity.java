/*
 * Lists the usage records of one stored-value card. The card number from the Intent is sent to the
 * presenter as a JSON body. The success callback parses the returned JSON array into beans,
 * appends them to the list backing the adapter and toggles the empty view. Tapping a row opens the
 * detail screen with that record's bean.
 */
package com.velsabex.qichetong.ui.mine.activity.storedvalue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.storedvalue.StoredValueHistoryBean;
import com.velsabex.qichetong.presenter.mine.storedvalue.StoredValueUsedHistoryPresenter;
import com.velsabex.qichetong.ui.mine.adapter.storedvalue.StoredValueHistoryAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.storedvalue.StoredValueUsedHistoryView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoredValueUsedHistoryActivity extends BaseMvpActivity<StoredValueUsedHistoryPresenter> implements StoredValueUsedHistoryView {


    private String cardNo;
    private StoredValueHistoryAdapter adapter;
    /**
     * The same instance is handed to the adapter in setViews; the success callback adds to it and
     * then notifies the adapter, so the rows follow this list.
     */
    private List<StoredValueHistoryBean> mStoredValueHistoryList = new ArrayList<>();

    @Override
    protected StoredValueUsedHistoryPresenter createPresenter() {
        return new StoredValueUsedHistoryPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_stored_value_used_history);
    }

    @Override
    protected void bindViews() {
        cardNo = getIntent().getStringExtra("cardNo");
        initTitleBarLeft();
        initRecyclerViewNew();
        commonTitle.setText("使用记录");

        // This placeholder ("暂无使用记录", no usage records yet) is made visible by the success
        // callback when the list stays empty.
        ViewInitUtil.initCardPackageEmptyView(mHptvEmpty, "暂无使用记录");

        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Recreates the presenter when none exists or its view reference is gone, before the
        // request below uses it.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));

        JSONObject params = new JSONObject();
        try {
            params.put("cardNo", cardNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Results come back through the two callbacks below, and each of them closes the loading
        // dialog opened above.
        mvpPresenter.getStoredValueCardUsedRecordList(this, params.toString());
    }


    @Override
    protected void setViews() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // setListener registers its click listener on this adapter, so setViews has to run before
        // it.
        adapter = new StoredValueHistoryAdapter(mStoredValueHistoryList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are ignored. The bean travels as a Serializable extra under
                // "infoBean", which the detail screen reads back.
                if (position >= 0) {
                    Intent intent = new Intent(StoredValueUsedHistoryActivity.this, StoredValueUsedHistoryInfoActivity.class);
                    intent.putExtra("infoBean", (Serializable) mStoredValueHistoryList.get(position));
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    //	获取卡包使用记录成功回调
    @Override
    public void onGetStoredValueCardUsedRecordListSuccess(Object info) {
        LoadDialogUtils.closeDialog(loadingDialog);
//            加载获取的数据
        JSONArray result = (JSONArray) info;
        // New records are appended to the existing ones rather than replacing them.
        mStoredValueHistoryList.addAll(MyJsonUtils.getStoredValueHistoryList(result));
        //刷新数据
        adapter.notifyDataSetChanged();
        // The empty view is visible exactly when the list holds no records after appending.
        if (mStoredValueHistoryList.size() > 0) {
            mHptvEmpty.setVisibility(View.GONE);
        } else {
            mHptvEmpty.setVisibility(View.VISIBLE);
        }
    }

    //	获取卡包使用记录失败回调
    @Override
    public void onGetStoredValueCardUsedRecordListError(Throwable e) {
        // On error the list and the empty view are left as they were.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
