/*
 * Shows the confirmation screen after a lease application is submitted, built through
 * BaseActivity's hooks: loadViewLayout sets the layout, bindViews fetches the title, "see" and
 * "finish" views and styles them, and setListener routes taps on both buttons to onClick.
 * setListener and setView rely on bindViews having filled the three view fields first, or they
 * would hit null fields. A "see" tap opens LeaseInfoActivtiy, and a "finish" tap calls the
 * application's exit and closes this screen.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * description：租赁申请已提交
 */
public class LeaseSubmitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 标题
     */
    private HavePicTextView mHptvTitle;
    /**
     * 查看
     */
    private TextView mTvSee;
    /**
     * 完成
     */
    private TextView mTvFinish;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_submit);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();

        mHptvTitle = get(R.id.hptv_lease_submit_title);
        mTvSee = get(R.id.tv_lease_submit_see);
        mTvFinish = get(R.id.tv_lease_submit_finish);

        // Called only after all three fields are assigned, because setView configures each of
        // them.
        setView();
    }

    private void setView(){
        ViewSizeUtil.configViewInLinearLayout(mHptvTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{24,170,24,100},null);

        mHptvTitle.setMarginSize(28);
        mHptvTitle.setView(HavePicTextView.PicType.Top, 140,160,28,R.color.color_ff484848);
        mHptvTitle.setImageResource(R.drawable.icon_lease_duihao);
        mHptvTitle.setText("您的申请已提交");

        ViewSizeUtil.configViewInLinearLayout(mTvSee,400,100,
                new int[]{24,0,24,32},null,36, R.color.text_color_ffffff);

        mTvSee.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mTvFinish,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{24,0,24,32},null,32,R.color.color_80484848);
    }

    @Override
    protected void setListener() {
        mTvSee.setOnClickListener(this);
        mTvFinish.setOnClickListener(this);
    }

    /**
     * Nothing is loaded or restored here, so the screen shows only the fixed content set in
     * setView.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the parent's setup and applies ViewInitUtil's settings to the inherited
        // mImmersionBar.
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_lease_submit_see:
                startActivity(new Intent(LeaseSubmitActivity.this,LeaseInfoActivtiy.class));
                break;
            case R.id.tv_lease_submit_finish:
                // exit() runs before finish(), so this activity is closed last.
                BaseApplication.getInstance().exit();
                finish();
                break;
        }

        // Runs after the switch for every click, including ids matched by neither case, so each
        // tap is reported to the Sensors tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
