/*
 * Lists the member's stored-value cards in a RecyclerView and shows an empty-state message when
 * there are none. processLogic requests the data from the presenter and starts a usage record
 * tagged with the class name; onStop stops that record once an id has been recorded. The success
 * callback refills the adapter's backing list and toggles the empty view.
 */
package com.velsabex.qichetong.ui.mine.activity.rights;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.rights.StoreValueBean;
import com.velsabex.qichetong.presenter.mine.rights.StoredValuePresenter;
import com.velsabex.qichetong.ui.mine.adapter.rights.StoredValueAdapter;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.mine.rights.StoredValueView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 功能: 储值卡界面
 */

public class StoredValueActivity extends BaseMvpActivity<StoredValuePresenter> implements StoredValueView {
    private LinearLayout mLlBack;
    private TextView commonTitle;
    private StoredValueAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter. It is changed in place (clear, then addAll), and each
     * change is followed by notifyDataSetChanged.
     */
    private List<StoreValueBean> list;
    private TextView emptyView;
    private String title;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_stored_value);
    }

    @Override
    protected void bindViews() {
        mLlBack = (LinearLayout) get(R.id.common_back);
        commonTitle = (TextView) get(R.id.common_title);
        recyclerView = (RecyclerView) get(R.id.recyclerview);
        emptyView = (TextView) get(R.id.empty_view_tv);
        title = getIntent().getStringExtra("title");
        ViewInitUtil.initEmptyView(this,"很抱歉，还没有您的储值卡信息。", emptyView);
        commonTitle.setText(title);
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new StoredValueAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A missing presenter, or one with no view attached, is replaced before data is requested.
        if (mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }

        mvpPresenter.getStoredValueList(this);
        // The tag is the plain class name, StoredValueActivity, because this screen has no type to
        // tell apart.
        usedLogTag = getClass().getSimpleName();
        new UsedRecordHandler(this, usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String usedLogTag) {
                // Stores the id only when the callback's tag matches this screen's tag.
                if (StoredValueActivity.this.usedLogTag.equals(usedLogTag)) StoredValueActivity.this.usedLogId = usedLogId;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every onStop once an id exists, ending the record that processLogic started.
        if (!MyStringUtil.isEmpty(usedLogId)) {
            new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected StoredValuePresenter createPresenter() {
        return new StoredValuePresenter(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetStoredValueListSuccess(final Object result) {
        // Clearing first means a repeated reply replaces the cards instead of appending to them.
        list.clear();
        // The result must be a JSONArray, otherwise the cast throws; MyJsonUtils turns it into
        // StoreValueBean entries.
        list.addAll(MyJsonUtils.getStoreValueList((JSONArray)result));
        // The empty view is visible only when the parsed list has no cards; the RecyclerView
        // itself is never hidden here.
        if(list.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetStoredValueListError(Throwable throwable) {

    }
}
