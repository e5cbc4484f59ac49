/*
 * Shows the user's rescue report records as a pull-to-refresh list and opens a detail screen for a
 * chosen record. Fetching goes through RescueReportHistoryPresenter, which answers through the
 * RescueReportHistoryView callbacks. On success the shared list is refilled and the empty-state
 * view toggled; on both success and error the loading dialog is closed and the refresh ended. The
 * list, adapter and spring view are created in bindViews, so setListener and the callbacks depend
 * on it having run first. Tapping a record passes its car number and date to
 * RescueReportHistoryDetailActivity as the "number" and "date" extras.
 */
package com.velsabex.qichetong.ui.homepage.activity.report;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.report.ReportHistoryBean;
import com.velsabex.qichetong.presenter.homepage.report.RescueReportHistoryPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.report.ReportHistoryAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.report.RescueReportHistoryView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RescueReportHistoryActivity extends BaseMvpActivity<RescueReportHistoryPresenter>
        implements RescueReportHistoryView, View.OnClickListener {
    private LinearLayout mLlBack;
    private TextView commonTitle;
    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter once in bindViews; afterwards it is only cleared and
     * refilled, so the adapter keeps the same object.
     */
    private List<ReportHistoryBean> reportHistoryBeanList;
    private ReportHistoryAdapter adapter;
    private SpringView springView;
    private HavePicTextView emptyView;
    /**
     * Loading dialog of the latest fetch; each fetch overwrites it and both result callbacks close
     * it.
     */
    private Dialog loadDialogUtils;

    @Override
    protected RescueReportHistoryPresenter createPresenter() {
        return new RescueReportHistoryPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_rescue_report_history);
    }

    @Override
    protected void bindViews() {
        this.mLlBack = get(R.id.common_back);
        this.commonTitle = get(R.id.common_title);
        this.recyclerView = get(R.id.recycler_view);
        this.springView = get(R.id.spring_view);
        this.emptyView = get(R.id.empty_view);

        commonTitle.setText("报案记录");
        reportHistoryBeanList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        adapter = new ReportHistoryAdapter(reportHistoryBeanList);
        recyclerView.setAdapter(adapter);
        springView.setHeader(new MyDefaultHeader(this));

        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getHistoryList();
    }

    private void getHistoryList() {
        // Rebuilds the presenter when none exists or its view reference is gone, so the fetch goes
        // through a presenter that has this activity as its view.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // A loading dialog is shown on every call, pull-to-refresh included; the success or error
        // callback closes it.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this,
                getString(R.string.loadding));
        mvpPresenter.getReportHistoryList(this);
    }

    @Override
    protected void setListener() {
        this.mLlBack.setOnClickListener(this);

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getHistoryList();
            }

            // Left empty: the fetch sends no paging parameters, so there is no further page to
            // load.
            @Override
            public void onLoadmore() {

            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Statuses "0", "1" and "2" only show a toast and stay on this screen; any other
                // status opens the detail screen.
                String status = reportHistoryBeanList.get(position).getStatus();
                switch (status) {
                    case "0":
                    case "1":
                    case "2":
                        ToastUtils.showToast("");
                        break;
                    default:
                        Intent intent = new Intent(RescueReportHistoryActivity.this,
                                RescueReportHistoryDetailActivity.class);
                        // The detail activity reads these two extras and sends them to its
                        // presenter as the "number" and "date" fields of its request.
                        intent.putExtra("number", reportHistoryBeanList.get(position).getCarNumber());
                        intent.putExtra("date", reportHistoryBeanList.get(position).getDate());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    private void setView() {
        // Lays out the list at full width and content height through ViewSizeUtil, then gives the
        // empty-state view its message.
        ViewSizeUtil.configViewInLinearLayout(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 35, 0, 0}, null);

        ViewInitUtil.initEmptyView(emptyView, "暂时没有报案记录");
    }

    @Override
    public void onGetReportHistoryListSuccess(Object t) {
        LoadDialogUtils.closeDialog(loadDialogUtils);
        // Cleared before adding, so a refresh replaces the earlier results instead of appending to
        // them.
        reportHistoryBeanList.clear();
        // The presenter must deliver a JSONArray here; any other type makes the cast fail.
        JSONArray result = (JSONArray) t;
        LogUtil.i("zqr", result.toString());
        reportHistoryBeanList.addAll(MyJsonUtils.getReportHistoryList(result));

        // An empty array parses to size 0, which shows the empty view; one or more records hide
        // it.
        if (reportHistoryBeanList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetReportHistoryListError(Throwable throwable) {
        // On failure the previous list stays on screen; only the dialog and the refresh indicator
        // are cleared.
        LoadDialogUtils.closeDialog(loadDialogUtils);
        springView.onFinishFreshAndLoad();
    }
}
