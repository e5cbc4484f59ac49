/*
 * Shows the member's appointment records as a paged list, ten per request, with pull-to-refresh
 * and load-more. getAppointmentList sends the member key, login id and current page through the
 * presenter, and onGetAppointmentListSuccess replaces or appends the rows, switches to the empty
 * message when none exist, and uses listCount to decide whether more pages remain. page and
 * canLoadMore are shared between the pull listener and that callback; a refresh resets both and
 * restores the normal footer.
 */
package com.velsabex.qichetong.ui.mine.activity.mineappointment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.mineappointment.MineAppointmentBean;
import com.velsabex.qichetong.presenter.mine.mineappointment.MineAppointmentPresenter;
import com.velsabex.qichetong.ui.mine.adapter.mineappointment.MineAppointmentQuickAdapter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.mineappointment.MineAppointmentView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的预约
 */
public class MineAppointmentActivity extends BaseMvpActivity<MineAppointmentPresenter> implements MineAppointmentView {

    private LinearLayout mLlBack;
    private SpringView springView;
    private TextView commonTitle;
    private RecyclerView recyclerView;
    private TextView emptyView;

    /**
     * Created in bindViews and handed to the adapter, which reads from it; rows are changed in
     * place and followed by notifyDataSetChanged.
     */
    private List<MineAppointmentBean> appointmentBeanList;
    private MineAppointmentQuickAdapter adapter;
    /**
     * Next page to fetch; while it is 1, the success callback clears the list before adding rows.
     */
    private int page = 1;
    /**
     * Turned off once the list reaches listCount; load-more then only ends the animation.
     */
    private boolean canLoadMore = true;

    @Override
    protected MineAppointmentPresenter createPresenter() {
        return new MineAppointmentPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.mine_appointment_activity_layout);
    }

    @Override
    protected void bindViews() {
        mLlBack = get(R.id.common_back);
        commonTitle = get(R.id.common_title);
        springView = get(R.id.spring_view);
        recyclerView = get(R.id.recyclerview);
        emptyView = get(R.id.empty_view_tv);
        commonTitle.setText("我的预约");
        appointmentBeanList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MineAppointmentQuickAdapter(appointmentBeanList);
        recyclerView.setAdapter(adapter);
        springView.setFooter(new MyDefaultFooter(this));
        springView.setHeader(new MyDefaultHeader(this));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getAppointmentList();
    }

    @Override
    protected void setListener() {
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // The click is reported to the analytics helper after the screen is asked to
                // finish.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both paging fields and the footer lets a list that reached its end
                // load again.
                page = 1;
                canLoadMore = true;
                springView.setFooter(new MyDefaultFooter(MineAppointmentActivity.this));
                //请求网络
                getAppointmentList();
            }

            @Override
            public void onLoadmore() {
                if (canLoadMore) {
                    //请求网络
                    getAppointmentList();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }

    private void getAppointmentList() {
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject post = new JSONObject();
            post.put("memberErpkey", CommonUtil.CheckMember(this));
            post.put("page", page);
            post.put("pageSize", 10);
            post.put("user_logicid", CommonUtil.CheckLogin(this));
            mvpPresenter.getAppointmentList(this, post.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetAppointmentListSuccess(Object result) {
        JSONObject jsonObject = (JSONObject) result;
        try {
            if (page == 1) {
                appointmentBeanList.clear();
            }

            // getJSONArray throws when maintenanceList is missing, which skips the rest of this
            // block; the finally block still stops the animation.
            appointmentBeanList.addAll(MyJsonUtils.getMineAppointmentList(jsonObject.getJSONArray("maintenanceList")));
            adapter.notifyDataSetChanged();

            // An empty later page leaves the earlier rows in place, so the empty view shows only
            // when no rows are loaded at all.
            if (appointmentBeanList.size() == 0) {
                springView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("暂无记录");
            } else {
                springView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                emptyView.setText("");
                // The end check runs only when rows exist: with a listCount of 12, page 1 gives 10
                // < 12 and moves to page 2, whose reply brings the total to 12 and shows the
                // no-more footer.
                if (jsonObject.has("listCount")) {
                    if (appointmentBeanList.size() < jsonObject.getInt("listCount")) {
                        page++;
                    } else {
                        springView.setFooter(new NoMoretFooter(this));
                        canLoadMore = false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Stops the refresh or load animation whatever happened while parsing.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetAppointmentListError(Throwable e) {
        // On failure the page and the flag stay unchanged, so the next pull asks for the same page
        // again.
        springView.onFinishFreshAndLoad();
    }
}
