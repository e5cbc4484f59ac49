/*
 * Asks for a car brand and model, then opens LoveCarValuationActivity when the trimmed input is
 * not empty. The typed text is checked but not added to that Intent. Views are injected by
 * ButterKnife, and clicks reach onViewClicked through @OnClick.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.ui.homepage.activity.carvaluation.LoveCarValuationActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.CarEvaluatePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.CarEvaluateView;
import com.velsabex.qichetong.utils.ToastUtils;

/**
 * 爱车评估：填写品牌车型后开始估价，估价在爱车估值界面进行
 */
public class LovecarEvaluateActivity extends BaseMvpActivity<CarEvaluatePresenter> implements CarEvaluateView {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.lovecar_pinpai)
    EditText lovecarPinpai;
    @BindView(R.id.start_gujia)
    TextView startGujia;
    @BindView(R.id.lce_bar_fix)
    View lceBarFix;

    @Override
    protected CarEvaluatePresenter createPresenter() {
        // The presenter gets this activity as its CarEvaluateView.
        return new CarEvaluatePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.lovecar_evaluate_activity);
        // Binding must follow setContentView, since ButterKnife finds the @BindView ids in the
        // content just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("爱车评估");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.common_back, R.id.start_gujia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.start_gujia:
                // Trimming makes input of only spaces count as empty, so "  " shows the prompt
                // toast instead of navigating.
                if (TextUtils.isEmpty(lovecarPinpai.getText().toString().trim())) {
                    ToastUtils.showToast("请输入品牌车型");
                } else {
                    Intent intent = new Intent(this, LoveCarValuationActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        // Runs the base setup first, then makes the lce_bar_fix view the status bar spacer and
        // tints it with colorPrimary.
        super.initImmersionBar();
        mImmersionBar.statusBarView(R.id.lce_bar_fix).statusBarColor(R.color.colorPrimary).init();
    }
}
