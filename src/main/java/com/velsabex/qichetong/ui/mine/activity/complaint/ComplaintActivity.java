/*
 * Hosts a single ComplaintFragment under a title taken from the "title" intent extra, and records
 * a usage log for the screen. The fragment transaction is begun in loadViewLayout and committed in
 * bindViews once the fragment exists. Usage recording starts in processLogic, and stopRecord is
 * called in onStop only if an id came back.
 */
package com.velsabex.qichetong.ui.mine.activity.complaint;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.mine.fragment.complaint.ComplaintFragment;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;

public class ComplaintActivity extends BaseMvpActivity {

    private LinearLayout mLlBack;
    private TextView commonTitle;
    private ComplaintFragment complaintFragment;
    private FragmentTransaction transaction;
    private String title;

    @Override
    protected void loadViewLayout() {
        // The complaint fragment is placed into this layout's loan_calculator_fragment container.
        setContentView(R.layout.activity_loan_calculator);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // This transaction is committed once, in bindViews, so bindViews must run after
        // loadViewLayout.
        transaction = supportFragmentManager.beginTransaction();
    }

    @Override
    protected void bindViews() {
        //自定义导航栏
        mLlBack = (LinearLayout) get(R.id.common_back);
        commonTitle = (TextView)get(R.id.common_title);
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);

        complaintFragment = new ComplaintFragment();
        transaction.replace(R.id.loan_calculator_fragment, complaintFragment);
        transaction.commit();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The "Mine" suffix gives this title its own tag, so the two entry routes are logged
        // separately, e.g. "ComplaintActivityMine" versus "ComplaintActivity".
        if (title.equals("我的投诉")){
            usedLogTag = getClass().getSimpleName() + "Mine";
        }else{
            usedLogTag = getClass().getSimpleName();
        }
        new UsedRecordHandler(this, usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String usedLogTag) {
                // An id is kept only when the callback's tag matches this screen's current tag.
                if (ComplaintActivity.this.usedLogTag.equals(usedLogTag)){
                    ComplaintActivity.this.usedLogId = usedLogId;
                }
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // stopRecord needs the id from a successful startRecord; while usedLogId is empty nothing
        // is stopped.
        if (!MyStringUtil.isEmpty(usedLogId)){
            new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId);
        }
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

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
