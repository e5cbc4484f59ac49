/*
 * Lists warranty records given by the caller. processLogic reads a parcelable list of ApprCarBean
 * from the Intent extra dataList and passes it to a KeepRepairAdapter shown in the ListView. The
 * shown methods make no presenter request, and the back control closes the screen. The adapter is
 * created in loadViewLayout, which therefore has to run before processLogic.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.ui.unusedorold.adapter.KeepRepairAdapter;
import com.velsabex.qichetong.ui.unusedorold.presenter.KeepRepairPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.KeepRepairView;

import java.util.ArrayList;
import java.util.List;

public class KeepRepairActivity extends BaseMvpActivity<KeepRepairPresenter> implements KeepRepairView{
    private static final String TAG="KeepRepairActivity";
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.keep_repair_bar_fix)
    View myuyueBarFix;
    @BindView(R.id.keep_repair_listView)
    ListView listView;
    /**
     * Starts empty so the adapter gets a non-null list when it is built. processLogic later points
     * this field at the Intent's list instead.
     */
    private List<ApprCarBean> list = new ArrayList<>();
    private KeepRepairAdapter adapter;

    @Override
    protected KeepRepairPresenter createPresenter() {
        return new KeepRepairPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_keep_repair);
        adapter=new KeepRepairAdapter(this,list);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("我的保修");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // If the extra is absent this is null, and that null is passed on to updateListView.
        List<ApprCarBean> dataList=getIntent().getParcelableArrayListExtra("dataList");
        list=dataList;
        // The adapter is attached before its data is updated, so the ListView shows the new rows
        // as soon as updateListView runs.
        listView.setAdapter(adapter);
        adapter.updateListView(dataList);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the keep_repair_bar_fix view as a spacer for the status bar and colors the status
        // bar with colorPrimary.
        mImmersionBar
                .statusBarView(R.id.keep_repair_bar_fix)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }
}
