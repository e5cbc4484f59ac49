/*
 * Lists strings passed in the "sjList" or "bmList" extra and returns the chosen position to the
 * caller. The adapter receives the handler, which reacts to a message with what 1 carrying the
 * position in arg1. The handler puts "position" on the launching intent, sets result code 5 for
 * sjList or 4 for bmList, and finishes.
 */
package com.velsabex.qichetong.ui.mine.activity.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.mine.adapter.complaint.TextChooseAdapter;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.List;

public class TextChooseActivity extends BaseMvpActivity {
    TextView title;
    ListView shopRecyclerView;//选项列表
    private TextView emptyView;
	private LinearLayout mLlBack;
    TextChooseAdapter adapter;
    private List<String> sjList;//数据（商家列表）
    private List<String> bmList;//数据（投诉部门）
    private String titleText;
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected void loadViewLayout() {
        titleText = getIntent().getStringExtra("title");
        // getExtras() must be non-null here; either list may be absent and then stays null.
        sjList = (List<String>) getIntent().getExtras().getSerializable("sjList");
        bmList = (List<String>) getIntent().getExtras().getSerializable("bmList");
        setContentView(R.layout.text_recyclerview_layout);//设置layout

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
    @Override
    protected void bindViews() {
        title = (TextView) get(R.id.common_title);
        shopRecyclerView = (ListView) get(R.id.text_choose_listview);
        emptyView = (TextView) get(R.id.empty_view_tv);
        mLlBack = (LinearLayout) get(R.id.common_back);
        title.setText(titleText);
        emptyView.setText("暂无");
        emptyView.setVisibility(View.GONE);
        //集合数据初始化
        if(sjList!=null){
            adapter = new TextChooseAdapter(this,sjList,handler);
        }else if(bmList!=null){
            adapter = new TextChooseAdapter(this,bmList,handler);
        }
        shopRecyclerView.setAdapter(adapter);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }
    @Override
    protected void setListener() {
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * The adapter is given this handler; only messages with what == 1 are acted on, and any other
     * value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int position = msg.arg1;
                    // The launching intent is reused as result data, so the caller gets its
                    // original extras plus "position".
                    Intent intent = getIntent();
                    intent.putExtra("position", position);
                    // The result code tells the caller which list was shown: 5 for the merchant
                    // list, 4 for the department list. If neither was set, the activity finishes
                    // without setting a result.
                    if(sjList!=null){
                        setResult(5, intent);
                    }else if(bmList!=null){
                        setResult(4, intent);
                    }

                    finish();

                    break;
            }
        }
    };
}
