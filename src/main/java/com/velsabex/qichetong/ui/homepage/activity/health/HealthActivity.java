/*
 * Shows HealthFragment in health_frameLayout under a title taken from the "title" extra, and
 * records a usage session for the screen. onCreate registers the activity with
 * ExitActivityApplication before the base class runs. processLogic starts a record tagged with the
 * class's simple name and stores the returned log id, and onStop ends that record once an id
 * exists.
 */
package com.velsabex.qichetong.ui.homepage.activity.health;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.base.ExitActivityApplication;
import com.velsabex.qichetong.ui.homepage.fragment.health.HealthFragment;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;

public class HealthActivity extends BaseActivity {
    private HealthFragment healthFragment;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_health);
        initNewAllTitleBar();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // A missing extra makes the concatenation show the text "null" rather than throw.
        commonTitle.setText(title+"");
        FragmentManager fragmentManager=getSupportFragmentManager();
                FragmentTransaction transaction=fragmentManager.beginTransaction();
                healthFragment = new HealthFragment();
                // replace drops any fragment already in the container before adding the new one.
                transaction.replace(R.id.health_frameLayout,healthFragment);
        transaction.commit();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate, so the activity is on the list before any
        // base-class setup runs.
        ExitActivityApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        usedLogTag = getClass().getSimpleName();
        UsedRecordHandler usedRecordHandler = new UsedRecordHandler(this, usedLogTag);
        usedRecordHandler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String logId, String TAG) {
                // The id is kept only when the callback's tag matches this screen's tag, so ids
                // meant for other tags are ignored.
                if (usedLogTag.equals(TAG)) {
                    usedLogId = logId;
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // If no id has arrived yet, nothing is stopped, because there is no open record to close.
        if (!MyStringUtil.isEmpty(usedLogId)) {
            UsedRecordHandler usedRecordHandler = new UsedRecordHandler(this, usedLogTag);
            usedRecordHandler.stopRecord(usedLogId);
        }
    }
}
