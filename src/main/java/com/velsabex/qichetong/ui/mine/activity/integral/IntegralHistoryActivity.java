/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more, plus the
 * current points total. processLogic creates the loading dialog and requests the first page
 * through the presenter. The presenter answers through onGetUserIntegrationListSuccess or
 * onGetUserIntegrationListError. The fields page and hasMore are shared between the refresh
 * listener, which resets them, and the success callback, which advances them. A usage record is
 * started once the screen logic runs and stopped in onStop once its id has arrived.
 */
package com.velsabex.qichetong.ui.mine.activity.integral;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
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
import com.velsabex.qichetong.model.mine.integral.IntegralInfoBean;
import com.velsabex.qichetong.presenter.mine.integral.IntegralHistoryPresenter;
import com.velsabex.qichetong.ui.mine.adapter.integral.IntegralHistoryAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.mine.integral.IntegralHistoryView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:积分
 */
public class IntegralHistoryActivity extends BaseMvpActivity<IntegralHistoryPresenter> implements IntegralHistoryView, View.OnClickListener {

    /**
     * Created in processLogic before the first request; each callback closes it, on success and on
     * error alike.
     */
    private Dialog loadingDialog;
    private LinearLayout backBtn;
    private TextView commonTitle,integralRuleBtn;
    private TextView mineIntegral,integralTitle;
    private HavePicTextView integralTypeBtn;
    private SpringView springView;
    /**
     * Next page number to request. A value of 1 tells the success callback to replace the rows
     * instead of appending, and it only advances after a response that reports more data.
     */
    private int page=1;
    /**
     * Gates load-more; it is taken from the response's "hasMore" key, and a missing key counts as
     * the last page.
     */
    private boolean hasMore=true;
    private RecyclerView recyclerView;
    private HavePicTextView emptyView;
    /**
     * The same instance is given to the adapter, so rows change by mutating this list and calling
     * notifyDataSetChanged; reassigning it would detach it from the adapter.
     */
    private List<IntegralInfoBean> list;

    private IntegralHistoryAdapter adapter;
    @Override   protected IntegralHistoryPresenter createPresenter() {
        return new IntegralHistoryPresenter(this);
    }
    @Override  protected void loadViewLayout() { setContentView(R.layout.activity_integral_history); }
    @Override  protected void bindViews()
    {
        springView= (SpringView) get(R.id.spring_view);
        emptyView= (HavePicTextView) get(R.id.empty_view);

        ViewInitUtil.initEmptyView(emptyView,"没有积分记录");//初始化数据为空的内容

        backBtn= (LinearLayout) get(R.id.common_back);
        commonTitle= (TextView) get(R.id.common_title);
        commonTitle.setText("积分");
        integralRuleBtn= (TextView) get(R.id.right_btn);
        mineIntegral= (TextView) get(R.id.mine_integral);
        integralTitle= (TextView) get(R.id.integral_title);
        integralTypeBtn= (HavePicTextView) get(R.id.integral_type_btn);

        // The list must exist before the adapter is built, since the adapter renders this exact
        // list.
        list=new ArrayList<>();
        recyclerView= (RecyclerView) get(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter=new IntegralHistoryAdapter(list);
        recyclerView.setAdapter(adapter);

        // Styles views fetched above, so it must run after they are bound.
        initView();

        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));
    }

    @Override protected void processLogic(Bundle savedInstanceState)
    {
        loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.loadding)); getIntegrationList();
        // The record callback keeps the returned id only when its tag matches this activity's
        // simple class name.
        usedLogTag = getClass().getSimpleName();
        new UsedRecordHandler(this, usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String logId, String logTag) {
                if (usedLogTag.equals(logTag)) { usedLogId = logId; }
            }
        });
    }
    /**
     * Nothing is stopped unless a start has already returned an id.
     */
    @Override protected void onStop() { super.onStop(); if (!MyStringUtil.isEmpty(usedLogId)) { new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId); } }

    private void getIntegrationList()
    {
        // Rebuilds the presenter when it is missing or no longer holds a view, so the request
        // always has a target for its callbacks.
        if (mvpPresenter==null||mvpPresenter.mvpView==null) { mvpPresenter=createPresenter(); }

        // The request body carries the logged-in user's id and the current page; a JSONException
        // skips the request.
        JSONObject object=new JSONObject();
        try {
            object.put("userLogicid",CommonUtil.CheckLogin(this));
            object.put("page",page);
            mvpPresenter.getUserIntegrationList(this,object.toString());
        } catch (JSONException e) { e.printStackTrace(); }
    }
    @Override   protected void setListener()
    {
        backBtn.setOnClickListener(this); integralRuleBtn.setOnClickListener(this); integralTypeBtn.setOnClickListener(this);

        springView.setListener(new SpringView.OnFreshListener() {
            // Refresh restarts from page 1 and puts back the default footer, which replaces the
            // no-more footer set once the last page was reached.
            @Override public void onRefresh() { page=1; hasMore=true; springView.setFooter(new MyDefaultFooter(IntegralHistoryActivity.this)); getIntegrationList(); }
            // With no more pages, no request is sent and the load animation is simply ended.
            @Override public void onLoadmore() { if(hasMore) { getIntegrationList(); } else { springView.onFinishFreshAndLoad(); } }
        });
    }
    @Override protected void initImmersionBar() { super.initImmersionBar(); ViewInitUtil.initDarkImmersionBar(mImmersionBar); }
    /**
     * Only the back button acts here; every click, including the rule and type buttons, is still
     * passed to the analytics click tracker.
     */
    @Override public void onClick(View v) { if (v.getId()==R.id.common_back) { finish(); }  SensorsDataAutoTrackHelper.trackViewOnClick(v); }
    private void initView()
    {
        ViewSizeUtil.configViewInLinearLayout(mineIntegral,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,42,0,46},null,30,R.color.bg_color_000000);
        // Placeholder total shown until the first response replaces it.
        mineIntegral.setSingleLine(false); mineIntegral.setGravity(Gravity.CENTER_HORIZONTAL); mineIntegral.setText("0\n可用积分"); TextUtils.textBold(mineIntegral);

        ViewSizeUtil.configViewInRelativeLayout(integralTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{28,0,0,38},null,30,R.color.bg_color_000000,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        integralTitle.setText("积分记录"); TextUtils.textBold(integralTitle);

        ViewSizeUtil.configViewInRelativeLayout(integralTypeBtn,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,28,0},null,new int[]{RelativeLayout.ALIGN_BASELINE,RelativeLayout.ALIGN_PARENT_RIGHT},new int[]{R.id.integral_title,RelativeLayout.TRUE});
        integralTypeBtn.setView(HavePicTextView.PicType.Right,24,12,26,R.color.bg_color_000000); integralTypeBtn.setText("全部");
    }

    @Override
    public void onGetUserIntegrationListSuccess(Object object)
    {
        LoadDialogUtils.closeDialog(loadingDialog);
        // A page of 1 means an initial load or a refresh, so earlier rows are dropped before the
        // new ones are added.
        if (page==1) { list.clear(); }
        JSONObject jsonObject = (JSONObject) object;
        try {
            // If "list" is missing, the JSONException skips the rest, but the finally block still
            // refreshes the adapter and ends the refresh or load animation.
            list.addAll(MyJsonUtils.getIntegralInfoList(jsonObject.getJSONArray("list")));

            adapter.notifyDataSetChanged();

            hasMore=jsonObject.optBoolean("hasMore",false);

            // optInt gives 0 when the total is absent. The size and color span covers only the
            // digits: for 1250 the length is 4, so "1250" is styled and the "\n可用积分" part keeps
            // the default style.
            int integration=jsonObject.optInt("totalIntegration");
            //设置不同颜色和大小的文本
            mineIntegral.setText(MyStringUtil.getDifferentSizeAndColorString(integration+"\n可用积分", new int[]{58},new int[]{0},new int[]{String.valueOf(integration).length()},
                    new int[]{R.color.color_fff24724},new int[]{0},new int[]{String.valueOf(integration).length()}));

            // The page is advanced only when more data exists, so the next load-more asks for the
            // following page.
            if (hasMore) { page++; } else { springView.setFooter(new NoMoretFooter(IntegralHistoryActivity.this)); }
        } catch (JSONException e) { e.printStackTrace(); }
        finally { adapter.notifyDataSetChanged(); springView.onFinishFreshAndLoad(); }
    }

    /**
     * page and hasMore are left as they were, so a retry asks for the same page again.
     */
    @Override public void onGetUserIntegrationListError(Throwable e) { LoadDialogUtils.closeDialog(loadingDialog); springView.onFinishFreshAndLoad(); }
}
