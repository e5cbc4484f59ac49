/*
 * Shows the traffic-violation results for one car. bindViews reads the vin, engine number, plate
 * number and carErpkey extras, sets the plate as the title and attaches the adapter to an empty
 * list. processLogic sends those values, plus the login id, as one JSON string to the presenter.
 * The presenter answers through onResultListSuccess, which fills the three summary counters and
 * refills the list in place before notifying the adapter. Until a response arrives, setView leaves
 * each counter at "0".
 */
package com.velsabex.qichetong.ui.homepage.activity.trafficviolations;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.trafficviolations.QueryResultBean;
import com.velsabex.qichetong.presenter.homepage.trafficviolations.QueryResultPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.trafficviolations.QueryResultQuickAdapter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.trafficviolations.QueryResultView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询结果界面
 * */
public class QueryResultActivity extends BaseMvpActivity<QueryResultPresenter> implements QueryResultView {

    private LinearLayout mLlBack;

    private TextView commonTitle;

    private LinearLayout topViewLayout;
    private TextView count, countTitle;
    private TextView points, pointsTitle;
    private TextView money, moneyTitle;

    private RecyclerView recyclerView;
    private TextView emptyView;

    //获取到的违章列表
    private List<QueryResultBean> list;

    //适配器
    private QueryResultQuickAdapter adapter;

    private String vin;
    private String engineNo;
    private String number;

    private String carErpkey;

    private TextView mTvTiShi;

    @Override
    protected QueryResultPresenter createPresenter() {
        return new QueryResultPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.query_result_layout);
    }

    @Override
    protected void bindViews() {
        mLlBack = get(R.id.common_back);
        commonTitle = get(R.id.common_title);

        topViewLayout = get(R.id.top_view_layout);
        count = get(R.id.count);
        countTitle = get(R.id.count_title);
        points = get(R.id.points);
        pointsTitle = get(R.id.points_title);
        money = get(R.id.money);
        moneyTitle = get(R.id.money_title);

        recyclerView = get(R.id.recycler_view);
        emptyView = get(R.id.empty_view_tv);

        // getExtras() must not be null, so this screen needs its extras when it starts;
        // TrafficViolationsActivity supplies all four keys read here.
        vin = getIntent().getExtras().getString("vin");
        engineNo = getIntent().getExtras().getString("engineNo");
        number = getIntent().getExtras().getString("number");
        carErpkey = getIntent().getExtras().getString("carErpkey");
        commonTitle.setText(number);

        mTvTiShi = get(R.id.tv_traffic_result_tishi);

        // Styles the views and writes the "0" defaults before any result can arrive.
        setView();

        // The adapter is built on this list, so later results are cleared and added here in place
        // rather than assigned as a new list.
        list = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QueryResultQuickAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        JSONObject json = new JSONObject();
        try {
            json.put("vin", vin);
            json.put("engineNo", engineNo);
            // The plate number is sent under the key "plantNum", not "number".
            json.put("plantNum", number);
            json.put("carErpkey", carErpkey);
            // The logged-in user's id from CommonUtil.CheckLogin goes with the query.
            json.put("userLogicid", CommonUtil.CheckLogin(this));
            // The request is inside the try, so if any put throws, no request is sent and only a
            // stack trace is printed.
            mvpPresenter.getViolationList(this, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
    }

    @Override
    protected void setListener() {
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The click is reported to analytics after finish(); finish only marks the
                // activity to close, so this still runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    public void onResultListSuccess(Object object) {
        // Clearing first keeps a repeated response from adding its rows to the old ones.
        list.clear();
        JSONObject json = (JSONObject) object;
        // optString gives "" for a missing key, so a reply without these fields blanks the
        // counters instead of keeping "0".
        count.setText(json.optString("notHandledCount"));
        points.setText(json.optString("totalCFen"));
        money.setText(json.optString("totalCMoney"));

        try {
            // Without a "list" key the list stays cleared, but the adapter is not notified and the
            // empty message is not changed.
            if (json.has("list")) {
                JSONArray array = json.getJSONArray("list");
                list.addAll(MyJsonUtils.getQueryResultList(array));
                // An empty array shows the no-violations message with a 440 by 140 car image above
                // it; the padding is 70 design units converted to screen width.
                if(list.size() == 0){
                    emptyView.setText("太棒了，没有违章哦～");
                    emptyView.setCompoundDrawables(null, MyToolsUtil.getDrawable(R.drawable.empty_car, 440, 140), null, null);
                    emptyView.setCompoundDrawablePadding(ScreenSizeUtil.uiWidthCalculate(this, 70));
                }
                else{
                    // The text is cleared once rows exist, so the message does not show over the
                    // list.
                    emptyView.setText("");
                }
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultListError(Throwable e) {

    }

    private void setView(){
        ScreenSizeUtil.configView(topViewLayout, this, new int[] {30, 33, 30, 40}, null);
        ScreenSizeUtil.configViewAuto(count, this, null, new int[]{0, 20, 0, 20}, 40, R.color.text_color_ffffff);
        ScreenSizeUtil.setLetterSpacingNull(count);
        // Placeholder shown until onResultListSuccess writes the real count.
        count.setText("0");
        ScreenSizeUtil.configViewAuto(countTitle, this, null, new int[]{0, 20, 0, 20}, 26, R.color.text_color_ffffff);
        ScreenSizeUtil.setLetterSpacingNull(countTitle);
        countTitle.setText("未处理违章");
        ScreenSizeUtil.configViewAuto(points, this, null, new int[]{0, 20, 0, 20}, 40, R.color.text_color_ffffff);
        ScreenSizeUtil.setLetterSpacingNull(points);
        points.setText("0");
        ScreenSizeUtil.configViewAuto(pointsTitle, this, null, new int[]{0, 20, 0, 20}, 26, R.color.text_color_ffffff);
        ScreenSizeUtil.setLetterSpacingNull(pointsTitle);
        pointsTitle.setText("共扣分");
        ScreenSizeUtil.configViewAuto(money, this, null, new int[]{0, 20, 0, 20}, 40, R.color.text_color_ffffff);
        ScreenSizeUtil.setLetterSpacingNull(money);
        money.setText("0");
        ScreenSizeUtil.configViewAuto(moneyTitle, this, null, new int[]{0, 20, 0, 20}, 26, R.color.text_color_ffffff);
        ScreenSizeUtil.setLetterSpacingNull(moneyTitle);
        moneyTitle.setText("共罚款");

        ScreenSizeUtil.configViewAuto(emptyView, this, new int[]{0, 160, 0, 0}, null, 32, R.color.color_949494);

        //提示
        ViewSizeUtil.configViewInLinearLayout(mTvTiShi,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{60,20,60,30},null,20,R.color.color_ff484848);
        // Multi-line is needed so the notice's "\n" breaks it into two centred lines.
        mTvTiShi.setSingleLine(false);
        mTvTiShi.setText("数据由杭州数脉科技有限公司提供\n公安机关交通管理部门官方发布");
        mTvTiShi.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
    }
}
