/*
 * Shows the progress of one complaint and lets the user rate its handling steps. processLogic sets
 * up the rating dialog and the list adapter, then asks the presenter for the trace list keyed by
 * the intent's erpkey. onGetTrafficSuccess refills traceList, which the adapter also holds, and
 * decides whether rating is possible. The evaluate button opens the dialog once an item is chosen.
 * A handler message 1 with the rating in obj builds the payload and posts message 2, which calls
 * sendEvluate, and a successful submit reloads the list.
 */
package com.velsabex.qichetong.ui.mine.activity.complaint;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.complaint.TraceBean;
import com.velsabex.qichetong.presenter.mine.complaint.TrafficPresenter;
import com.velsabex.qichetong.ui.mine.adapter.complaint.TraceListAdapter;
import com.velsabex.qichetong.ui.view.TraceDialog;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.complaint.TrafficView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TraceActivity extends BaseMvpActivity<TrafficPresenter> implements TrafficView {


    private ListView lvTrace;
    private TraceListAdapter adapter;
    private LinearLayout commonBack;
    private TextView commonTitle;
    /**
     * Shared with the adapter, which is built on this same list instance in processLogic. It is
     * cleared and refilled in place on each load, so the adapter's reference stays valid.
     */
    private List<TraceBean> traceList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each message 1. It holds copies, so setting ratings here never
     * changes the beans in traceList.
     */
    private List<TraceBean> evaluateList = new ArrayList<>();
    private TraceBean traceBean;
    private CheckBox all_choose;
    private Button evaluate;
    private TextView complaintContent;
    private LinearLayout linerlayout, all_choose_layout;
    private TraceDialog dialog;
    private Dialog loadDialogUtils;
    /**
     * JSON array text built by message 1 and read by sendEvluate. It stays null until a first
     * conversion succeeds, and that gates message 2.
     */
    String JsonData = null;
    /**
     * Complaint key from the launching intent. It keys both the first load and the reload after a
     * rating.
     */
    private String erpkey;
    /**
     * Also read from the intent, and sent next to the ratings in sendEvluate.
     */
    String logicid = null;
    /**
     * True only while the select-all box is checked. It switches message 1 to the branch that
     * keeps existing ratings.
     */
    private boolean isAllChoose = false;

    @Override
    public void onGetTrafficSuccess(String s) {
        // The loading dialog is created before every list request, so loadDialogUtils is not null
        // when this callback runs.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("####################################" + s);
        // The list is emptied before parsing. After a JSON error it stays empty, and the catch
        // hides the list area and the button.
        traceList.clear();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                JSONObject data = jsonObject.getJSONObject("data");
                complaintContent.setText(data.getString("issue"));
                // optString gives "" when resultList is absent, and new JSONArray("") throws,
                // which lands in the catch below.
                JSONArray resultList = new JSONArray(data.optString("resultList"));
                for (int i = 0; i < resultList.length(); i++) {
                    JSONObject result = resultList.getJSONObject(i);
                    traceBean = new TraceBean();
                    traceBean.setAcceptTime(result.getString("processtime"));
                    traceBean.setAcceptStation(result.getString("processresult"));
                    // Only items that carry the key get an evaluation; the rest stay null and
                    // count as unrated.
                    if (result.has("evaluation")) {
                        traceBean.setEvaluation(result.getString("evaluation"));
                    }
                    traceList.add(traceBean);
                }
                adapter.updatalist(traceList);
                if (traceList.isEmpty()) {
                    linerlayout.setVisibility(View.GONE);
                    evaluate.setVisibility(View.GONE);
                } else {
                    linerlayout.setVisibility(View.VISIBLE);
                    evaluate.setVisibility(View.VISIBLE);
                    // Counts items with no usable rating, meaning null or "0". Example:
                    // evaluations [null, "4", "0"] give 2, so the button stays enabled and
                    // select-all shows. ["4", "5"] give 0, so the button turns grey and is
                    // disabled.
                    int status_zero = 0;
                    for (int i = 0; i < traceList.size(); i++) {
                        if (traceList.get(i).getEvaluation() == null || traceList.get(i).getEvaluation().equals("0")) {
                            status_zero++;
                        }
                    }
                    if (status_zero > 0) {
                        evaluate.setBackground(getResources().getDrawable(R.color.default_button_color));
                        evaluate.setEnabled(true);
                        all_choose_layout.setVisibility(View.VISIBLE);
                    } else {
                        all_choose_layout.setVisibility(View.GONE);
                        evaluate.setBackground(getResources().getDrawable(R.color.c6c6c6));
                        evaluate.setEnabled(false);
                    }
                }
            } else {
                // On a non-200 status only the server message is shown, and the layout visibility
                // is left as it was.
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            linerlayout.setVisibility(View.GONE);
            evaluate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    @Override
    public void onEvluateSuccess(String s) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("####################################" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            // After a successful submit, select-all is reset and the list is fetched again. The
            // fresh beans carry the server's ratings, and no item is still marked chosen.
            if (status == 200) {
                ToastUtils.showToast(jsonObject.getString("mes"));
                isAllChoose = false;
                // When the box was checked, setChecked(false) fires the check listener, which also
                // clears every item's chosen flag.
                all_choose.setChecked(false);
                // The reference is replaced so that onGetTrafficSuccess closes this new dialog.
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(TraceActivity.this, "正在获取中...");
                mvpPresenter.getTrafficList(this, new JSONObject().put("complaintErpkey", erpkey).toString());
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only this failure path shows a network toast. onError, for the list load, just closes the
     * dialog.
     */
    @Override
    public void onEvluateError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }


    /**
     * Created during field initialisation, so it binds to the looper of the thread that builds the
     * activity. Message 1 carries the selected rating in obj, and message 2 submits.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String obj = msg.obj.toString();
                    evaluateList.clear();
                    for (int i = 0; i < traceList.size(); i++) {
                        // With select-all on, every item is marked chosen. Items rated "0" or with
                        // no rating take the new rating, and items already rated keep theirs.
                        if (isAllChoose) {
                            TraceBean traceBean = new TraceBean();
                            traceBean.setAcceptStation(traceList.get(i).getAcceptStation());
                            traceBean.setAcceptTime(traceList.get(i).getAcceptTime());
                            traceBean.setChoose(true);
                            // Example: evaluations [null, "4", "0"] with rating "5" become ["5",
                            // "4", "5"].
                            if (traceList.get(i).getEvaluation() != null) {
                                if (traceList.get(i).getEvaluation().equals("0")) {
                                    traceBean.setEvaluation(obj);
                                } else {
                                    traceBean.setEvaluation(traceList.get(i).getEvaluation());
                                }

                            } else {
                                traceBean.setEvaluation(obj);
                            }
                            evaluateList.add(traceBean);
                        } else {
                            TraceBean traceBean = new TraceBean();
                            traceBean.setAcceptStation(traceList.get(i).getAcceptStation());
                            traceBean.setAcceptTime(traceList.get(i).getAcceptTime());
                            traceBean.setEvaluation(traceList.get(i).getEvaluation());
                            if (traceList.get(i).isChoose()) {
                                traceBean.setChoose(true);
                            } else {
                                traceBean.setChoose(false);
                            }
                            evaluateList.add(traceBean);

                            for (int j = 0; j < evaluateList.size(); j++) {
                                if (evaluateList.get(j).isChoose()) {
                                    evaluateList.get(j).setEvaluation(obj);
                                } else {
                                    if (evaluateList.get(j).getEvaluation() == null) {
                                        evaluateList.get(j).setEvaluation("0");
                                    }
                                }
                            }

                        }
                    }

                    //装Json数据
                    Gson gson = new Gson();
                    // Gson serialises the copies. Parsing that text back into a JSONArray is what
                    // lets one key be dropped from each object.
                    String json = gson.toJson(evaluateList);
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            //去掉isChoose字段
                            jsonObject.remove("isChoose");
                        }
                        JsonData = jsonArray.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If conversion threw, JsonData keeps whatever it held before. The submission
                    // goes ahead only when it is non-null.
                    if (JsonData != null) {
                        handler.obtainMessage(2).sendToTarget();
                    }
                    break;
                case 2:
                    //提交评价
                    dialog.dismiss();
                    // The rating dialog is dismissed first, so the two dialogs are not on screen
                    // together.
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(TraceActivity.this, "正在提交评价...");
                    sendEvluate();
                    break;
            }
        }
    };

    @Override
    protected TrafficPresenter createPresenter() {
        return new TrafficPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.tousu_jindu_activity);
        erpkey = getIntent().getStringExtra("erpkey");
        logicid = getIntent().getStringExtra("logicid");
    }

    @Override
    protected void bindViews() {
        lvTrace = get(R.id.lvTrace);
        commonBack = get(R.id.common_back);
        commonTitle = get(R.id.common_title);
        complaintContent = get(R.id.complaint_content);
        all_choose = get(R.id.all_choose);
        evaluate = get(R.id.evaluate);
        linerlayout = get(R.id.linerlayout);
        all_choose_layout = get(R.id.all_choose_layout);
        commonTitle.setText("投诉进度");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The dialog gets the handler, which is one path by which a message 1 can arrive.
        dialog = new TraceDialog(TraceActivity.this, R.layout.trace_popwindow, handler, R.style.province_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The adapter is given traceList itself, so the in-place changes to that list are what it
        // shows after updatalist.
        adapter = new TraceListAdapter(TraceActivity.this, traceList, handler);
        lvTrace.setAdapter(adapter);
        //视图未绑定时重新创建presenter
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(TraceActivity.this, "正在获取中...");
        try {
            // With a null erpkey, org.json's put removes the key, and the body becomes {}.
            mvpPresenter.getTrafficList(this, new JSONObject().put("complaintErpkey", erpkey).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        commonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Sets or clears the chosen flag on every item. With an empty list the loop never runs,
        // and isAllChoose keeps its earlier value.
        all_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < traceList.size(); i++) {
                    if (isChecked) {
                        isAllChoose = true;
                        traceList.get(i).setChoose(true);
                    } else {
                        traceList.get(i).setChoose(false);
                        isAllChoose = false;
                    }
                }
                adapter.updatalist(traceList);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the chosen items. The dialog is shown only when at least one is chosen.
                int j = 0;
                for (int i = 0; i < traceList.size(); i++) {
                    if (traceList.get(i).isChoose()) {
                        j++;
                    }
                }
                if (j > 0) {
                    //弹出评价窗口
                    dialog.show();
                } else {
                    ToastUtils.showToast("请至少选择一条反馈评价");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        // Runs the base setup first, then applies the shared status-bar styling.
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    /**
     * 提交评价
     */
    private void sendEvluate() {
        // resultList is put in as a string, so the array arrives as JSON-encoded text inside this
        // body rather than as a nested array. As in processLogic, the presenter is rebuilt if its
        // view is not set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("logicid", logicid);
            jsonObject.put("resultList", JsonData);
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.evluate(TraceActivity.this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a new list of five rating options on each call. The ids run from 5 for the most
     * satisfied label down to 1 for the least, and each option starts with isClick "0".
     */
    public List<Map<String, String>> getData() {
        List<Map<String, String>> list = new ArrayList<>();

        Map<String, String> map1 = new HashMap<>();
        map1.put("isClick", "0");
        map1.put("data", "非常满意");
        map1.put("id", "5");

        Map<String, String> map2 = new HashMap<>();
        map2.put("isClick", "0");
        map2.put("data", "满意");
        map2.put("id", "4");

        Map<String, String> map3 = new HashMap<>();
        map3.put("isClick", "0");
        map3.put("data", "一般");
        map3.put("id", "3");

        Map<String, String> map4 = new HashMap<>();
        map4.put("isClick", "0");
        map4.put("data", "不满意");
        map4.put("id", "2");

        Map<String, String> map5 = new HashMap<>();
        map5.put("isClick", "0");
        map5.put("data", "非常不满意");
        map5.put("id", "1");

        list.add(map1);
        list.add(map2);
        list.add(map3);
        list.add(map4);
        list.add(map5);

        return list;
    }

}
