/*
 * Shows the confirmation screen after a cash-withdrawal request, reading the amount and the
 * application time from the launching Intent's "canTotal" and "cApplyTime" extras. bindViews looks
 * up the views and then calls setView, which sizes, colours and fills them through ViewSizeUtil,
 * HavePicTextView and TextUtils. setListener wires the bottom button to onClick, which closes the
 * screen.
 */
package com.velsabex.qichetong.ui.mine.activity.achievement;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 申请提现成功
 */
public class ApplyCashSuccessActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Banner with an icon above a text line, telling the user the request is being processed and
     * should arrive within 72 hours.
     */
    private HavePicTextView mHptvTiShi;
    private TextView mTvPrice;
    private LinearLayout mLlBottom;
    private TextView mTvPayTitle;
    private TextView mTvPay;
    private TextView mTvTimeTitle;
    private TextView mTvTime;
    private TextView mTvBt;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_apply_cash_success);
    }

    @Override
    protected void bindViews() {

        // commonTitle is only written after initTitleBar, inherited from the base class, has run.
        initTitleBar();
        commonTitle.setText("申请成功");
        mHptvTiShi = get(R.id.hptv_apply_cash_success_tishi);
        mTvPrice = get(R.id.tv_apply_cash_success_price);
        mLlBottom = get(R.id.ll_apply_cash_success_bottom);
        mTvPayTitle = get(R.id.tv_apply_cash_success_pay_title);
        mTvPay = get(R.id.tv_apply_cash_success_pay);
        mTvTimeTitle = get(R.id.tv_apply_cash_success_time_title);
        mTvTime = get(R.id.tv_apply_cash_success_time);
        mTvBt = get(R.id.tv_apply_cash_success_bt);
        // setView reads every field assigned above, so it must be called after all the lookups.
        setView();
    }

    /**
     * 设置UI
     */
    private void setView() {

        ViewSizeUtil.configViewInLinearLayout(mHptvTiShi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 132, 24, 44}, null);
        mHptvTiShi.setMarginSize(28);
        // Puts the picture above the text; the picture resource and the text are set on the
        // following lines.
        mHptvTiShi.setView(HavePicTextView.PicType.Top, 96, 96, 28, R.color.color_ff484848);
        mHptvTiShi.setImageResource(R.drawable.icon_orange_time);
        mHptvTiShi.setText("后台处理中，预计72小时内到账");

        TextUtils.textBold(mHptvTiShi.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mTvPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 0}, null, 40, R.color.color_FD6650);
        // The amount comes straight from the "canTotal" extra with a "¥ " prefix and no number
        // formatting, so the caller decides how many decimals appear.
        mTvPrice.setText("¥ " + getIntent().getStringExtra("canTotal"));

        TextUtils.textBold(mTvPrice);

        ViewSizeUtil.configViewInLinearLayout(mLlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{48, 90, 48, 0});

        // Width 0 with weight 1 is the LinearLayout way of letting this title take the leftover
        // width of its row, so the value after it sits at the far side.
        ViewSizeUtil.configViewInLinearLayout(mTvPayTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 32, 30, 32}, null, 28, R.color.color_ff484848);

        TextUtils.textBold(mTvPayTitle);

        ViewSizeUtil.configViewInLinearLayout(mTvPay, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff484848);

        ViewSizeUtil.configViewInLinearLayout(mTvTimeTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 32, 30, 32}, null, 28, R.color.color_ff484848);

        TextUtils.textBold(mTvTimeTitle);

        ViewSizeUtil.configViewInLinearLayout(mTvTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff484848);
        mTvTime.setText(getIntent().getStringExtra("cApplyTime"));

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{36, 0, 36, 30}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // The button is the only view registered here, so it is the only source of onClick calls.
        mTvBt.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        // Only the button's id finishes the activity; any other id falls through, but every click
        // still reaches the tracking call below.
        switch (v.getId()) {
            case R.id.tv_apply_cash_success_bt:
                finish();
                break;
            default:
                break;
        }
        // Reports the click to Sensors Data auto-tracking after the click has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
