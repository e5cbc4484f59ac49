/*
 * Shows one rescue report: a header card with car number, address and order time, and a
 * pull-to-refresh list of user messages. The car number and date arrive as intent extras from the
 * history list. They are packed into a JSON request body and sent through
 * RescueReportHistoryDetailPresenter, which answers via the RescueReportHistoryDetailView
 * callbacks. The success callback fills the header from "orderInfo" and the list from
 * "userMsgList", updating each section only when its key is present. Both callbacks close the
 * loading dialog and end the refresh, and they rely on bindViews having bound the views and
 * created the adapter first.
 */
package com.velsabex.qichetong.ui.homepage.activity.report;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.report.ReportHistoryInfoBean;
import com.velsabex.qichetong.presenter.homepage.report.RescueReportHistoryDetailPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.report.ReportHistoryInfoAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.report.RescueReportHistoryDetailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RescueReportHistoryDetailActivity extends BaseMvpActivity<RescueReportHistoryDetailPresenter>
        implements RescueReportHistoryDetailView, View.OnClickListener {
    private LinearLayout mLlBack;
    private TextView commonTitle;
    private TextView carNumber, address, dateView;
    private RelativeLayout historyInfo;
    private RecyclerView recyclerView;
    /**
     * Backing list given to the adapter in bindViews; it is refilled in place, so that object
     * stays the same.
     */
    private List<ReportHistoryInfoBean> reportHistoryInfoBeanList;
    private ReportHistoryInfoAdapter adapter;
    private SpringView springView;
    private HavePicTextView emptyView;

    /**
     * Taken from the launching intent in bindViews; number and date make up the request body.
     */
    private String number, date, addressText;
    private Dialog loadDialogUtils;

    @Override
    protected RescueReportHistoryDetailPresenter createPresenter() {
        return new RescueReportHistoryDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_report_history_details);
    }

    @Override
    protected void bindViews() {
        this.mLlBack = get(R.id.common_back);
        this.commonTitle = get(R.id.common_title);
        this.carNumber = get(R.id.car_number);
        this.address = get(R.id.address);
        this.dateView = get(R.id.date_view);
        this.historyInfo = get(R.id.history_info);
        this.recyclerView = get(R.id.recycler_view);
        this.springView = get(R.id.spring_view);
        this.emptyView = get(R.id.empty_view);

        // A missing extra yields null here.
        number = getIntent().getStringExtra("number");
        date = getIntent().getStringExtra("date");
        addressText = getIntent().getStringExtra("address");

        commonTitle.setText("报案详情");
        reportHistoryInfoBeanList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        adapter = new ReportHistoryInfoAdapter(reportHistoryInfoBeanList);
        recyclerView.setAdapter(adapter);
        springView.setHeader(new MyDefaultHeader(this));

        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getHistoryInfo();
    }

    private void getHistoryInfo() {
        // Rebuilds the presenter when none exists or its view reference is gone, so the request
        // goes through a presenter attached to this activity.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Request body such as {"number":..., "date":...}; org.json drops a key whose value is
        // null, so a missing extra leaves that field out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("number", number);
            jsonObject.put("date", date);
            // The dialog is created only after the body is built, so a JSONException skips both
            // the dialog and the request.
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(this,
                    getString(R.string.loadding));
            mvpPresenter.getReportHistoryInfo(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        this.mLlBack.setOnClickListener(this);

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getHistoryInfo();
            }

            // Left empty: the request carries no paging fields, so there is nothing more to load.
            @Override
            public void onLoadmore() {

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
        // Sizes the header card through ViewSizeUtil and gives it the default shadow before
        // positioning its three text views inside it.
        ViewSizeUtil.configViewInLinearLayout(historyInfo, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, 25, 15, 20},
                new int[]{55, 55, 55, 60});
        ViewInitUtil.setViewDefaultShadowDrawable(historyInfo);
        // Car number sits at the card's top-left. The date goes to its right along the top, and
        // the address goes below it at the left edge. For the last two, the rule and anchor arrays
        // pair by position, e.g. RIGHT_OF with R.id.car_number and ALIGN_PARENT_TOP with TRUE.
        ViewSizeUtil.configViewInRelativeLayout(carNumber, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 0, 65, 45},
                26, R.color.bg_color_000000, new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT});
        ViewSizeUtil.configViewInRelativeLayout(dateView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 26, R.color.bg_color_000000, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_PARENT_TOP},
                new int[]{R.id.car_number, RelativeLayout.TRUE});
        ViewSizeUtil.configViewInRelativeLayout(address, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 26, R.color.bg_color_000000, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.BELOW},
                new int[]{RelativeLayout.TRUE, R.id.car_number});
        ViewInitUtil.initEmptyView(emptyView, "暂无信息");
    }

    @Override
    public void onGetReportUserInfoSuccess(Object t) {
        LoadDialogUtils.closeDialog(loadDialogUtils);
        // The presenter must deliver a JSONObject here; any other type makes the cast fail.
        JSONObject result = (JSONObject) t;
        LogUtil.i("zqr", result.toString());
        try {
            // Header texts keep their earlier values when "orderInfo" is absent; optString keeps a
            // missing field inside it from throwing.
            if (result.has("orderInfo")) {
                JSONObject orderInfo = result.getJSONObject("orderInfo");
                carNumber.setText(orderInfo.optString("number"));
                address.setText(orderInfo.optString("address"));
                dateView.setText(orderInfo.optString("orderTime"));
            }

            // List and empty view change only when "userMsgList" is present; otherwise the
            // previous messages stay.
            if (result.has("userMsgList")) {
                reportHistoryInfoBeanList.clear();
                reportHistoryInfoBeanList.addAll(MyJsonUtils.getReportHistoryInfoList(result.getJSONArray("userMsgList")));
                if (reportHistoryInfoBeanList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            // Parsing stops at the first malformed section, e.g. an "orderInfo" that is not an
            // object also skips the message list, but the redraw and refresh reset below still
            // run.
            e.printStackTrace();
        }

        // Placed after the try so the list redraws and the refresh indicator stops even when
        // parsing fails.
        adapter.notifyDataSetChanged();
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetReportUserInfoError(Throwable throwable) {
        // On failure the earlier header and message list stay on screen; only the dialog and the
        // refresh indicator are cleared.
        LoadDialogUtils.closeDialog(loadDialogUtils);
        springView.onFinishFreshAndLoad();
    }
}
