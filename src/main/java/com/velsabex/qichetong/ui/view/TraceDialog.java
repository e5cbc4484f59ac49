/*
 * Bottom-anchored dialog that lets the user pick one of five satisfaction levels from a grid and
 * submit the chosen level's id through a caller-supplied Handler. getData fills the shared data
 * list of option maps and the adapter renders them. The adapter reports back through the inner
 * handler, which enables or disables the commit button. onClick scans the same maps for the one
 * marked "isClick" = "1". On dismiss the list is rebuilt and the button is disabled again, so each
 * showing starts with no choice.
 */
package com.velsabex.qichetong.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.adapter.SatisfactionDegreeAdapter;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraceDialog extends Dialog implements View.OnClickListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    Context context;
    int layoutRes;
    LinearLayout trace_blank;
    GridView satisfaction_degree;
    Button satisfaction_degree_commit;
    SatisfactionDegreeAdapter adapter;
    Handler mHandler;
    /**
     * Option rows shared with the adapter; each map holds "isClick" ("0" or "1"), "data" (the
     * label) and "id".
     */
    List<Map<String, String>> data = new ArrayList<>();
    private String evaluation;

    public TraceDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected TraceDialog(Context context, int layoutRes, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    /**
     * The only constructor that sets mHandler, which onClick uses to deliver the chosen
     * evaluation.
     */
    public TraceDialog(Context context, int layoutRes, Handler handler, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.layoutRes = layoutRes;
        this.mHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        getData();
        // The adapter receives the inner handler rather than mHandler, so its messages reach the
        // commit-button logic at the end of this class.
        adapter = new SatisfactionDegreeAdapter(context, handler, data);
        Window window = getWindow();
        // Bottom gravity, MATCH_PARENT width and WRAP_CONTENT height together make the dialog a
        // full-width sheet along the screen bottom.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
//设置显示位置
        window.setAttributes(wl);
//设置点击外围解散
        this.setCancelable(true);
        trace_blank = (LinearLayout) findViewById(R.id.trace_blank);
        satisfaction_degree = (GridView) findViewById(R.id.satisfaction_degree);
        satisfaction_degree_commit = (Button) findViewById(R.id.satisfaction_degree_commit);
        // trace_blank works as a tap-to-close area; the commit button keeps its layout state until
        // the handler or onDismiss changes it.
        trace_blank.setOnClickListener(this);
        satisfaction_degree_commit.setOnClickListener(this);
        satisfaction_degree.setAdapter(adapter);
        this.setOnDismissListener(this);
        this.setOnShowListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trace_blank:
                dismiss();
                break;
            case R.id.satisfaction_degree_commit://提交满意度
                for (int i = 0; i < data.size(); i++) {
                    // If several rows are marked, the last marked one in list order wins; if none
                    // is marked, evaluation keeps whatever value it already had.
                    if (data.get(i).get("isClick").equals("1")) {
                        evaluation = data.get(i).get("id");
                    }
                }
                if (evaluation == null) {
                    ToastUtils.showToast("请对我们的处理做出评价");
                } else {
                    // Sends what=1 with the id string as obj, e.g. "5" when the first option was
                    // chosen, to the handler passed in by the caller.
                    mHandler.obtainMessage(1, evaluation).sendToTarget();
                }
                break;
        }
        // Runs for every click, including taps on the dismiss area.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void getData() {
        data.clear();
        // Five options in descending order, ids "5" down to "1", all starting unselected.
        Map<String, String> satisfaction1 = new HashMap<String, String>();
        satisfaction1.put("isClick", "0");
        satisfaction1.put("data", "非常满意");
        satisfaction1.put("id", "5");
        Map<String, String> satisfaction2 = new HashMap<String, String>();
        satisfaction2.put("isClick", "0");
        satisfaction2.put("data", "满意");
        satisfaction2.put("id", "4");
        Map<String, String> satisfaction3 = new HashMap<String, String>();
        satisfaction3.put("isClick", "0");
        satisfaction3.put("data", "一般");
        satisfaction3.put("id", "3");
        Map<String, String> satisfaction4 = new HashMap<String, String>();
        satisfaction4.put("isClick", "0");
        satisfaction4.put("data", "不满意");
        satisfaction4.put("id", "2");
        Map<String, String> satisfaction5 = new HashMap<String, String>();
        satisfaction5.put("isClick", "0");
        satisfaction5.put("data", "非常不满意");
        satisfaction5.put("id", "1");

        data.add(satisfaction1);
        data.add(satisfaction2);
        data.add(satisfaction3);
        data.add(satisfaction4);
        data.add(satisfaction5);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Log.d("tag", "--------onShow---------------");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Rebuilding replaces every map with a fresh unselected one, so a reopened dialog shows no
        // selection.
        getData();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        // Returns the button to its grey disabled look, the same state as case 0 of the handler.
        satisfaction_degree_commit.setBackground(context.getResources().getDrawable(R.drawable.bg_color_999999_round));
        satisfaction_degree_commit.setEnabled(false);
        satisfaction_degree_commit.setClickable(false);
    }

    /**
     * Takes selection-state messages: what 0 greys out and disables the commit button, what 1
     * restores its active background and makes it clickable, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    satisfaction_degree_commit.setBackground(context.getResources().getDrawable(R.drawable.bg_color_999999_round));
                    satisfaction_degree_commit.setEnabled(false);
                    satisfaction_degree_commit.setClickable(false);
                    break;
                case 1:
                    satisfaction_degree_commit.setBackground(context.getResources().getDrawable(R.drawable.zulin_button_status));
                    satisfaction_degree_commit.setEnabled(true);
                    satisfaction_degree_commit.setClickable(true);
                    break;
            }
        }
    };
}
