/*
 * Shows a task center screen. The task groups for the stored phone number are fetched and turned
 * into a horizontal row of tabs, each holding its own task list. The first group is selected and
 * its tasks are shown in a vertical list. Tapping a tab marks only that tab selected and copies
 * its tasks into the shared list behind the vertical adapter. Tapping an unfinished task either
 * returns result code 118 with a task type to the caller and finishes, or opens the vehicle
 * verification or profile screen.
 */
package com.velsabex.qichetong.ui.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.vip.VipTaskBean;
import com.velsabex.qichetong.model.vip.VipTaskTitleBean;
import com.velsabex.qichetong.presenter.vip.VipTaskPresenter;
import com.velsabex.qichetong.ui.mine.activity.userinfo.OwnInfoActivity;
import com.velsabex.qichetong.ui.vip.adapter.VipTaskAdapter;
import com.velsabex.qichetong.ui.vip.adapter.VipTaskTitleAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.vip.VipTaskView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * vip任务界面
 */
public class VipTaskActivity extends BaseMvpActivity<VipTaskPresenter> implements VipTaskView {

    // 回退键
    private ImageView mIvBack;

    // 任务布局
    private LinearLayout mLlTask;

    // 任务标题
    private TextView mTvTaskTitle;

    // 任务列表标题列表
    private RecyclerView mRvTaskTitle;

    /**
     * Each entry owns its group's task list; mVipTaskList below is a separate list that receives a
     * copy of the selected group's tasks.
     */
    private List<VipTaskTitleBean> mVipTaskTitleList = new ArrayList<>();

    private VipTaskTitleAdapter mVipTaskTitleAdapter;

    // 任务列表
    private RecyclerView mRvTask;

    private List<VipTaskBean> mVipTaskList = new ArrayList<>();

    private VipTaskAdapter mVipTaskAdapter;

    @Override
    protected VipTaskPresenter createPresenter() {
        return new VipTaskPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_vip_task);
    }

    @Override
    protected void bindViews() {
        initNewTitleBar();
        commonTitle.setText("任务中心");
        // The title text is set to white here and the back icon below is swapped to a white image,
        // to match this screen's immersion bar setup.
        commonTitle.setTextColor(getResources().getColor(R.color.color_FFFFFF));

        mIvBack = get(R.id.iv_common_back);
        mIvBack.setImageResource(R.drawable.back_icon_white);

        mLlTask = get(R.id.ll_vip_task);
        mTvTaskTitle = get(R.id.tv_vip_task_title);
        mRvTaskTitle = get(R.id.rv_vip_task_title);
        mRvTask = get(R.id.rv_vip_task);

        setView();
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlTask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 40, 20, 20}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvTaskTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 26, 40, 26}, null, 32, R.color.color_FFFFFF);
        TextUtils.textBold(mTvTaskTitle);

        ViewSizeUtil.configViewInLinearLayout(mRvTaskTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 0}, new int[]{0, 30, 0, 15});
        mRvTaskTitle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mVipTaskTitleAdapter = new VipTaskTitleAdapter(mVipTaskTitleList, new VipTaskTitleAdapter.OnVipTaskTitleClickListener() {
            @Override
            public void onBtnClick(int position) {
                // Leaves exactly one tab marked: clicking position 1 of three tabs sets the flags
                // to false, true, false.
                for (int i = 0; i < mVipTaskTitleList.size(); i++) {
                    if(i == position) {
                        mVipTaskTitleList.get(i).setType(true);
                    } else {
                        mVipTaskTitleList.get(i).setType(false);
                    }
                }
                mVipTaskTitleAdapter.notifyDataSetChanged();

                mVipTaskList.clear();
                // Copies the group's items into the displayed list rather than sharing it, so the
                // next clear() does not empty the group's own list.
                mVipTaskList.addAll(mVipTaskTitleList.get(position).getVipTaskBeanList());
                mVipTaskAdapter.notifyDataSetChanged();

            }
        });
        mRvTaskTitle.setAdapter(mVipTaskTitleAdapter);

        mRvTask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mVipTaskAdapter = new VipTaskAdapter(mVipTaskList, new VipTaskAdapter.OnVipTaskClickListener() {
            @Override
            public void onBtnClick(int position) {
                Intent intent = new Intent();
                // Only type 1 (set during parsing for unfinished tasks) reacts; finished tasks,
                // type 3, ignore the click.
                if(mVipTaskList.get(position).getType() == 1) {

                    String cSceneAction = mVipTaskList.get(position).getcSceneAction();
                    // The first three actions hand the action string back as taskType with result
                    // 118 and close this screen. "real_car" and "basic_info" open another screen
                    // and keep this one open. Any other action does nothing.
                    switch (cSceneAction) {
                        case "browse_article":
                            intent.putExtra("taskType", "browse_article");
                            // Code 118 plus the taskType extra lets the activity that started this
                            // one decide which screen to open for the task.
                            setResult(118, intent);
                            finish();
                            break;
                        case "Daily-Post":
                            intent.putExtra("taskType", "Daily-Post");
                            setResult(118, intent);
                            finish();
                            break;
                        case "/app/memberSystem/mileageCoinIncomeNew":
                            intent.putExtra("taskType", "/app/memberSystem/mileageCoinIncomeNew");
                            setResult(118, intent);
                            finish();
                            break;
                        case "real_car":
                            MyToolsUtil.goToApproveActivity(VipTaskActivity.this);
                            break;
                        case "basic_info":
                            MyToolsUtil.goToActivity(VipTaskActivity.this, OwnInfoActivity.class);
                    }
                }
            }
        });
        mRvTask.setAdapter(mVipTaskAdapter);

        // 禁止嵌套滑动
        mRvTask.setNestedScrollingEnabled(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getVipTaskList();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initSignImmersionBar(mImmersionBar);
    }

    /**
     * 获取任务列表
     */
    private void getVipTaskList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // 用户手机号
            jsonObject.put("cphone", SharedPreferencesUtil.getUserPhone(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        // Unlike the other requests in this screen set, the presenter here is given only the JSON
        // body and not the activity context.
        mvpPresenter.getVipTaskList(jsonObject.toString());
    }

    @Override
    public void onGetVipTaskListSuccess(String s) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Both lists are emptied first, so a non-200 status or a parse failure leaves no tabs and
        // no tasks.
        mVipTaskTitleList.clear();
        mVipTaskList.clear();

        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                // getJSONObject and getJSONArray throw when "data" or "taskList" is missing; the
                // catch below then ends parsing with both lists still empty.
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray taskListJsonArray = data.getJSONArray("taskList");
                for (int i = 0; i < taskListJsonArray.length(); i++) {
                    JSONObject jsonObject1 = taskListJsonArray.getJSONObject(i);
                    VipTaskTitleBean vipTaskTitleBean = new VipTaskTitleBean();
                    vipTaskTitleBean.setTitle(jsonObject1.optString("dictValue"));
                    // The first group starts selected, which matches the block at the end that
                    // shows its tasks by default.
                    if(i == 0) {
                        vipTaskTitleBean.setType(true);
                    } else {
                        vipTaskTitleBean.setType(false);
                    }

                    List<VipTaskBean> vipTaskBeanList = new ArrayList<>();
                    JSONArray tMTaskRuleDetailDtoListJsonArray = jsonObject1.optJSONArray("tMTaskRuleDetailDtoList");
                    // A group without a detail array still becomes a tab, with an empty task list.
                    for (int j = 0; tMTaskRuleDetailDtoListJsonArray != null && j < tMTaskRuleDetailDtoListJsonArray.length(); j++) {
                        JSONObject jsonObject2 = tMTaskRuleDetailDtoListJsonArray.getJSONObject(j);
                        VipTaskBean vipTaskBean = new VipTaskBean();
                        vipTaskBean.setTitle(jsonObject2.optString("title"));
                        vipTaskBean.setContent(jsonObject2.optString("cTaskDesc"));
                        // optInt yields 0 for a missing or non-numeric "inCome", so the reward
                        // shows as "0"; growthValue below behaves the same way.
                        vipTaskBean.setLiChengBi(jsonObject2.optInt("inCome") + "");
                        // 任务code
                        vipTaskBean.setcSceneAction(jsonObject2.optString("cSceneAction"));
                        vipTaskBean.setGrowthValue(jsonObject2.optInt("growthValue") + "");

                        int totalCishu = 0;
                        // optString returns "" for a missing key, so an absent completeTotal
                        // counts as zero completions; taskTotal below is handled the same way.
                        if(MyStringUtil.isEmpty(jsonObject2.optString("completeTotal"))) {
                            totalCishu = 0;
                        } else {
                            totalCishu = Integer.parseInt(jsonObject2.optString("completeTotal"));
                        }

                        int totalMax = 0;
                        if(MyStringUtil.isEmpty(jsonObject2.optString("taskTotal"))) {
                            totalMax = 0;
                        } else {
                            totalMax = Integer.parseInt(jsonObject2.optString("taskTotal"));
                        }

                        // Marks a task finished when the completions reach the limit. For example,
                        // 2 of 5 gives type 1 (open), 5 of 5 gives type 3, and both counts missing
                        // give 0 >= 0, so type 3.
                        if(totalCishu >= totalMax) {
                            vipTaskBean.setType(3);
                        } else {
                            vipTaskBean.setType(1);
                        }
                        vipTaskBeanList.add(vipTaskBean);
                    }
                    vipTaskTitleBean.setVipTaskBeanList(vipTaskBeanList);

                    mVipTaskTitleList.add(vipTaskTitleBean);
                }
                mVipTaskTitleAdapter.notifyDataSetChanged();

                // Guards the get(0) call when the server returns no groups; in that case the task
                // list stays empty.
                if(mVipTaskTitleList.size() > 0) {
                    mVipTaskList.addAll(mVipTaskTitleList.get(0).getVipTaskBeanList());
                    mVipTaskAdapter.notifyDataSetChanged();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetVipTaskListError(Throwable e) {
        // A failed request only closes the dialog, and both lists keep their previous contents.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
