/*
 * Shows a reading screen that consists only of a titled header, a back button and a status-bar
 * spacer view. The base MVP activity's hooks inflate yuedu_layout and bind views in
 * loadViewLayout, set the title in processLogic and style the status bar in initImmersionBar.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.YueDuPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.YueDuView;

public class YueDuActivity extends BaseMvpActivity<YueDuPresenter> implements YueDuView {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;

    @BindView(R.id.yl_bar_fix)
    View ylBarFix;
    @Override
    protected YueDuPresenter createPresenter() {
        // Supplies the presenter instance that the base MVP activity keeps for this view.
        return new YueDuPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.yuedu_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The title is set here rather than in bindViews, so commonTitle must already be bound
        // when processLogic runs.
        commonTitle.setText("阅读");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        // Called through the generated binding's no-argument form, so it ignores which view was
        // clicked.
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses yl_bar_fix, the view bound to ylBarFix, as the status bar spacer and applies
        // colorPrimary before init() applies the settings.
        mImmersionBar.statusBarView(R.id.yl_bar_fix).statusBarColor(R.color.colorPrimary).init();
    }
}
