/*
 * Shows the outcome of real-name verification, chosen by the int extra "type": 1 means passed, 2
 * means failed. setView sizes the icon title, message and two buttons, then fills in the icon,
 * texts and backgrounds for that outcome. The primary button opens the real-name info screen when
 * passed, or starts verification again when failed. The secondary button just finishes this
 * screen.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class RealNameApproveResultActivity extends BaseActivity implements View.OnClickListener {

    private HavePicTextView mHptvTitle;
    private TextView mTvContent;
    private TextView mTvBt;
    private TextView mTvFinish;

    /**
     * Read once in bindViews before setView; both setView and onClick branch on it.
     */
    private int mType;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_real_name_approve_result);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(this);
        mTvFinish.setOnClickListener(this);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        // A missing extra gives 0, which sizes and lays out the views but sets no image, texts or
        // backgrounds.
        mType = getIntent().getIntExtra("type", 0);

        commonTitle.setText("实名认证");

        mHptvTitle = get(R.id.hptv_approve_result_title);
        mTvContent = get(R.id.tv_approve_result_content);
        mTvBt = get(R.id.tv_approve_result_bt);
        mTvFinish = get(R.id.tv_approve_result_finish);

        setView();
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(
                mHptvTitle,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{86, 96, 86, 20},
                null
        );
        mHptvTitle.setMarginSize(36);
        mHptvTitle.setView(
                HavePicTextView.PicType.Top,
                280,
                226,
                36,
                R.color.color_ff333333
        );
        TextUtils.textBold(mHptvTitle.getTextView());

        ViewSizeUtil.configViewInLinearLayout(
                mTvContent,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{70, 0, 70, 96},
                null,
                24,
                R.color.color_ff999999
        );
        mTvContent.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(
                mTvBt,
                ViewGroup.LayoutParams.MATCH_PARENT,
                84,
                new int[]{128, 0, 128, 32},
                null,
                36,
                R.color.color_FFFFFF
        );
        mTvBt.setGravity(Gravity.CENTER);

        // The secondary button's text colour follows the outcome: red for a pass, blue for any
        // other value.
        ViewSizeUtil.configViewInLinearLayout(
                mTvFinish,
                ViewGroup.LayoutParams.MATCH_PARENT,
                84,
                new int[]{128, 0, 128, 32},
                null,
                36,
                mType == 1 ? R.color.color_FD6351 : R.color.color_396FFE
        );
        mTvFinish.setGravity(Gravity.CENTER);

        if (mType == 1) {//通过
            mHptvTitle.setImageResource(R.drawable.icon_approve_tongguo);
            mHptvTitle.setText("认证通过");
            mTvContent.setText("恭喜您，认证已通过！");

            mTvBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_20dp);
            mTvBt.setText("查看认证信息");

            mTvFinish.setBackgroundResource(R.drawable.tab_fffd5f52_20dp);
            mTvFinish.setText("返回");
        } else if (mType == 2) {//不通过
            mHptvTitle.setImageResource(R.drawable.icon_approve_butongguo);
            mHptvTitle.setText("认证未通过");
            mTvContent.setText("人脸识别未通过，请确认姓名，身份证与人脸识别一致");

            mTvBt.setBackgroundResource(R.drawable.tab_ff366aff_all_jianbian_20dp);
            mTvBt.setText("重新认证");

            mTvFinish.setBackgroundResource(R.drawable.tab_427dff_20dp);
            mTvFinish.setText("取消认证");
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_approve_result_bt:
                // The primary button opens the next screen without finishing this one, so going
                // back returns here.
                if (mType == 1) {
                    Intent intent = new Intent(this, UserRealNameInfoActivity.class);
                    intent.putExtra("title", "实名信息");
                    startActivity(intent);
                } else if (mType == 2) {
                    // Restarting verification is delegated to MyToolsUtil.
                    MyToolsUtil.goToRealNameApproveActivity(this);
                }
                break;
            case R.id.tv_approve_result_finish:
                // Finishes without setting a result in both outcomes.
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
