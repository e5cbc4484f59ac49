/*
 * Shows a static confirmation screen after a rescue request is submitted: a check-mark icon above
 * bold text, and a bold, centered button that closes the screen. bindViews looks up both views and
 * only then styles them in setView, so setView depends on those lookups having run. setListener
 * attaches the button's click handler, and processLogic loads nothing.
 */
package com.velsabex.qichetong.ui.homepage.activity.roadside;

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

public class HelpApplySuccessActivity extends BaseActivity {

    private HavePicTextView mHptvSuccess;
    private TextView mTvBt;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_help_apply_success);
    }

    @Override
    protected void bindViews() {
        mHptvSuccess = get(R.id.htpv_help_apply_success);
        mTvBt = get(R.id.tv_help_apply_success_bt);
        setView();
    }

    /**
     * Places the icon above the text of the composite view, sets its image and message, and bolds
     * its inner TextView. The button is sized to fill its parent's width before its text is
     * centered and bolded.
     */
    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mHptvSuccess, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{15,200,15,148},null);
        mHptvSuccess.setMarginSize(40);
        mHptvSuccess.setView(HavePicTextView.PicType.Top,240,240,36,R.color.color_ff484848);
        mHptvSuccess.setImageResource(R.drawable.icon_green_duihao);
        mHptvSuccess.setText("救援申请提交成功");
        TextUtils.textBold(mHptvSuccess.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mTvBt,ViewGroup.LayoutParams.MATCH_PARENT,90,new int[]{128,0,128,30},null,
                36,R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvBt);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen is the button's only action. The click is still reported to
                // the analytics helper after finish(), because finish() only schedules the close.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }
}
