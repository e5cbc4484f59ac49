/*
 * Shows the result screen after a phone number change. It has a fixed title with an image, a
 * message taken from the "content" intent extra that ChangePhoneActivity builds from the new
 * number, and one button that closes the screen. The base class drives the lifecycle hooks: the
 * layout is loaded and styled in bindViews, the message is filled in processLogic, and the
 * button's listener is attached in setListener.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 更换手机号成功界面
 */
public class ChangePhoneSuccessActivity extends BaseActivity implements View.OnClickListener {

    private HavePicTextView mHptvTitle;
    private TextView mTvContent;
    private TextView mTvBt;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_change_phone_success);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        mHptvTitle = get(R.id.hptv_change_phone_success_title);
        mTvContent = get(R.id.tv_change_phone_success_content);
        mTvBt = get(R.id.tv_change_phone_success_bt);

        setView();
    }

    private void setView(){
        ViewSizeUtil.configViewInLinearLayout(mHptvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 108, 10, 0}, null);
        mHptvTitle.setMarginSize(26);
        mHptvTitle.setView(HavePicTextView.PicType.Top, 224, 224, 36, R.color.color_ff333333);
        mHptvTitle.setImageResource(R.drawable.icon_change_phone_duihao);
        mHptvTitle.setText("手机号更换成功！");
        TextUtils.textBold(mHptvTitle.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mTvContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{60, 20, 60, 0}, null, 32, R.color.color_ff999999);
        // Multi-line mode lets a long message containing the full sentence and number wrap instead
        // of being cut to one line.
        mTvContent.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 84, new int[]{128, 96, 128, 30}, null, 36, R.color.color_FFFFFF);
        TextUtils.textBold(mTvBt);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // If the activity is started without the "content" extra, getStringExtra returns null and
        // the TextView shows empty text.
        mTvContent.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_change_phone_success_bt:
                // Only this screen closes. ChangePhoneActivity has already finished itself before
                // starting this one, so it is not shown again.
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
