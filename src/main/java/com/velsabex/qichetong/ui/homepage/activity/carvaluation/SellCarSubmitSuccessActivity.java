/*
 * Confirmation screen shown after a car sale order is submitted: it titles the page, lays out a
 * success view with the image above its text, and adds a centered prompt asking the user to keep
 * their phone reachable. It loads no data and sets no listeners of its own.
 */
package com.velsabex.qichetong.ui.homepage.activity.carvaluation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 卖车订单提交成功界面
 */
public class SellCarSubmitSuccessActivity extends BaseActivity {


    private HavePicTextView successView;
    private TextView promptText;


    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.activity_sell_car_submit_success);
    }

    @Override
    protected void bindViews() {

        initTitleBar();

        commonTitle.setText("提交成功");

        successView = get(R.id.success_view);
        promptText = get(R.id.prompt_text);

        // Runs after both views are bound, because it sizes and fills them.
        initView();
    }

    /**
     * Left empty because the screen shows only fixed text and reads nothing from its intent.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void initView(){

        ViewSizeUtil.configViewInLinearLayout(successView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 170, 0, 20}, null);
        successView.setMarginSize(24);
        successView.setView(HavePicTextView.PicType.Top, 190, 190, 32, R.color.color_000000);
        successView.setText("订单提交成功!");
        successView.setImageResource(R.drawable.icon_submit_success);
        TextUtils.textBold(successView.getTextView());

        ViewSizeUtil.configViewInLinearLayout(promptText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 28, R.color.color_000000);
        promptText.setText("请保持电话畅通,稍后联系您");
        promptText.setGravity(Gravity.CENTER);
    }
}
