/*
 * Shows the sub-items of one recall result, passed in by the caller, as a vertical list under a
 * fixed title. The bean arrives as a serialized intent extra, and the list is set up only when
 * that extra is present.
 */
package com.velsabex.qichetong.ui.homepage.activity.recall;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.homepage.recall.RecallResultItemBean;
import com.velsabex.qichetong.ui.homepage.adapter.recall.RecallResultInfoItemAdapter;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class CarRecallResultDetailActivity extends BaseActivity {

    private RecyclerView resultRecyclerView;
    private RecallResultInfoItemAdapter adapter;
    private RecallResultItemBean recallResultItemBean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_recall_result_detail);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        resultRecyclerView = get(R.id.result_recycler_view);

        commonTitle.setText("车辆召回");

        // The extra is keyed "list" but holds a single RecallResultItemBean, whose getItemList
        // supplies the rows.
        recallResultItemBean = (RecallResultItemBean) this.getIntent().getSerializableExtra("list");
        // With no extra, the RecyclerView gets no layout manager or adapter and stays blank.
        if (recallResultItemBean != null) {
            resultRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            adapter = new RecallResultInfoItemAdapter(recallResultItemBean.getItemList());
            resultRecyclerView.setAdapter(adapter);
        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base immersion-bar setup so the dark styling is applied on top of it.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

}
