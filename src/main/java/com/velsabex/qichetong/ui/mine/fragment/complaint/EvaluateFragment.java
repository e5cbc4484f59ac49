/*
 * Shows a paged list of evaluation entries in a ListView inside a SpringView pull-to-refresh
 * layout. getEvaluateList sends page, pageSize and the user id through the presenter.
 * onGetEvaluateSuccess parses the complaintList array into beans, appends them, and then either
 * advances page or turns off loading more by comparing the list size to count. A row tap in the
 * adapter arrives through mHandler: it records the row index and sends a read-state update. When
 * that update succeeds, TraceActivity opens for the same row. Results from another screen,
 * delivered as request 1 and result 2, write the chosen evaluation and its text back into the
 * matching row.
 */
package com.velsabex.qichetong.ui.mine.fragment.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.complaint.EvaluateListBean;
import com.velsabex.qichetong.presenter.mine.complaint.EvaluatePresenter;
import com.velsabex.qichetong.ui.mine.activity.complaint.TraceActivity;
import com.velsabex.qichetong.ui.mine.adapter.complaint.EvaluateListAdapter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.view.mine.complaint.EvaluateView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价
 */
public class EvaluateFragment extends BaseMvpFragment<EvaluatePresenter> implements EvaluateView, EvaluateListAdapter.Callback {
    private ListView wvaluatePullListView;
    private SpringView wvaluatePullToRefreshLayout;
    /**
     * Starts at 0 because nothing assigns it before the first request; only onRefresh sets it to
     * 1, and each partial response adds one.
     */
    private int page;
    private int pageSize = 10;
    /**
     * Starts false and is set true only by onRefresh, so load-more sends a request only after a
     * pull-to-refresh has happened.
     */
    private boolean canLoadmore;
    private List<EvaluateListBean> mData;
    private EvaluateListAdapter evaluateListAdapter;
    /**
     * Reused as a field, but each parsed row gets a new instance, so the list never holds the same
     * object twice.
     */
    private EvaluateListBean evaluateListBean;
    private String posi = "";
    /**
     * Index of the row last tapped, set by mHandler; onUpdateSuccess reads it later to pick the
     * row to open.
     */
    int position;


    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter(this);
    }
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.evaluate_complaint_layout, null);

        return view;
    }
    /**
     * The code is stored in the arguments under the key "data".
     */
    public static EvaluateFragment newInstance(String code) {
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void bindViews(View view) {
        wvaluatePullListView = (ListView) get(R.id.wvaluate_pullListView);
        wvaluatePullToRefreshLayout = (SpringView) get(R.id.wvaluate_pullToRefreshLayout);
        wvaluatePullToRefreshLayout.setHeader(new MyDefaultHeader(getActivity()));
        wvaluatePullToRefreshLayout.setFooter(new MyDefaultFooter(getActivity()));
        mData = new ArrayList<>();
        // The adapter shares mData and receives mHandler, which is how row taps come back to this
        // fragment.
        evaluateListAdapter = new EvaluateListAdapter(getActivity(), mData,this, mHandler);
        wvaluatePullListView.setAdapter(evaluateListAdapter);

    }

    @Override
    protected void processLogic() {
        getEvaluateList();
    }

    @Override
    protected void setListener() {
        wvaluatePullToRefreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Puts back the normal footer in case an earlier complete load swapped in the
                // no-more footer.
                wvaluatePullToRefreshLayout.setFooter(new MyDefaultFooter(getActivity()));
                canLoadmore = true;
                getEvaluateList();
            }

            @Override
            public void onLoadmore() {
                if (canLoadmore) {
                    getEvaluateList();
                } else {
                    wvaluatePullToRefreshLayout.onFinishFreshAndLoad();
                }
            }
        });
    }

    private void getEvaluateList() {
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("pageSize", pageSize);
            // The value returned by CommonUtil.CheckLogin for the activity is sent as userLogicid.
            object.put("userLogicid", CommonUtil.CheckLogin(getActivity()));
            // If the presenter no longer holds a view, a new presenter bound to this fragment
            // replaces it before the request is sent.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.SendEvaluateInfo(getActivity(), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void lazyLoad() {
        super.lazyLoad();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onGetEvaluateSuccess(Object response) {
        // Page 1 means a refresh, so old rows are dropped; for any other page, including the first
        // 0-page load, new rows are appended.
        if (page == 1) {
            //下拉刷新，清空数据
            mData.clear();

        }

        JSONObject object = (JSONObject) response;
        try {
            // getString throws JSONException if any listed key is missing. That stops the parse
            // before the adapter update, but rows already appended stay in mData.
            JSONArray jsonArray = object.getJSONArray("complaintList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                evaluateListBean = new EvaluateListBean();
                evaluateListBean.setLogicid(jsonObject.getString("logicid"));
                evaluateListBean.setErpkey(jsonObject.getString("erpkey"));
                evaluateListBean.setShopname(jsonObject.getString("shopName"));
                evaluateListBean.setEmployee_erpkey(jsonObject.getString("employeeErpkey"));
                evaluateListBean.setEmployeeName(jsonObject.getString("employeeName"));
                evaluateListBean.setDepartment_erpkey(jsonObject.getString("departmentErpkey"));
                evaluateListBean.setShop_erpkey(jsonObject.getString("shopErpkey"));
                evaluateListBean.setIssue(jsonObject.getString("issue"));
                evaluateListBean.setSolution(jsonObject.getString("solution"));
                evaluateListBean.setMobile(jsonObject.getString("mobile"));
                evaluateListBean.setType(jsonObject.getString("type"));
                evaluateListBean.setTypeName(jsonObject.getString("typeName"));
                evaluateListBean.setUser_logicid(jsonObject.getString("userLogicid"));
                evaluateListBean.setErp_process(jsonObject.getString("erpProcess"));
                evaluateListBean.setStatus(jsonObject.getString("status"));
                evaluateListBean.setEvaluation(jsonObject.getString("evaluation"));
                evaluateListBean.setEvaluationtxt(jsonObject.getString("evaluationtxt"));
                evaluateListBean.setEnterprise_id(jsonObject.getString("enterpriseId"));
                evaluateListBean.setCreatetime(jsonObject.getString("createtime"));
                evaluateListBean.setUpdatetime(jsonObject.getString("updatetime"));
                evaluateListBean.setDeleted(jsonObject.getString("deleted"));
                evaluateListBean.setDepartmentname(jsonObject.getString("departmentName"));
                mData.add(evaluateListBean);
            }
            evaluateListAdapter.updateListView(mData);
            // An empty result hides the whole refresh layout, and the list inside it with it.
            if (mData.size() == 0) {
                wvaluatePullToRefreshLayout.setVisibility(View.GONE);

            } else {
                wvaluatePullToRefreshLayout.setVisibility(View.VISIBLE);
                // Example: count 25 and pageSize 10. After the first two responses the list holds
                // 10 and then 20 rows, so page advances each time. At 25 rows the no-more footer
                // is set and canLoadmore is cleared. If count is absent, neither page nor
                // canLoadmore changes.
                if (object.has("count")) {
                    if (mData.size() < object.getInt("count")) {
                        page++;
                    } else {
                        wvaluatePullToRefreshLayout.setFooter(new NoMoretFooter(getActivity()));
                        canLoadmore = false;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs even after a parse failure, so the refresh or load-more animation always stops.
            wvaluatePullToRefreshLayout.onFinishFreshAndLoad();
        }

    }

    @Override
    public void onEvaluateError() {
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void onUpdateSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            // On status 200 the row at position is opened in TraceActivity with its erpkey and
            // logicid; any other status shows the server's "mes" text.
            if (status==200){
                Intent intent = new Intent(getActivity(), TraceActivity.class);
                intent.putExtra("erpkey",mData.get(position).getErpkey());
                intent.putExtra("logicid",mData.get(position).getLogicid());
                startActivity(intent);
            }else {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateError() {
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * 发送已读状态
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 1 are handled; arg1 carries the tapped row's index into
            // mData.
            if (msg.what == 1) {
                position = msg.arg1;
                try {
                    JSONObject jsonObject = new JSONObject().put("complaintErpkey",mData.get(position).getErpkey());
                    // Sends the row's erpkey as complaintErpkey. onUpdateSuccess or onUpdateError
                    // receives the reply.
                    mvpPresenter.updateReadState(getActivity(),jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    @Override
    public void click(View v) {

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 is handled; data must then carry a position
        // extra.
        if (requestCode == 1 && resultCode == 2) {
            posi = data.getStringExtra("position");
            System.out.println("----------------------------" + posi);
            if (!TextUtils.isEmpty(posi)) {
                String position = data.getStringExtra("position");
                // The position extra must be a decimal index inside mData. The row is edited in
                // place and the adapter is refreshed with the same list.
                mData.get(Integer.valueOf(position)).setEvaluation(data.getStringExtra("select_group"));
                mData.get(Integer.valueOf(position)).setEvaluationtxt(data.getStringExtra("content"));
                evaluateListAdapter.updateListView(mData);
            }
        }
    }

    /**
     * 重新加载评价列表
     */
    public void AppUpdataUi(){
        // Reloads using the current page value without resetting it to 1, so existing rows are
        // kept unless page is 1.
        getEvaluateList();
    }

}
