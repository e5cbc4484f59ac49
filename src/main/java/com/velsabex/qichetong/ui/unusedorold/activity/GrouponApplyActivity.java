/*
 * Shows the group-purchase sign-up screen from the groupon_apply layout, with its title set in
 * processLogic and a back button that finishes the activity. A GrouponApplyPresenter is supplied
 * to the MVP base class through createPresenter. bindViews and setListener add nothing, and
 * initImmersionBar colours the ga_bar_fix status-bar spacer.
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
import com.velsabex.qichetong.ui.unusedorold.presenter.GrouponApplyPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.GrouponApplyView;

public class GrouponApplyActivity extends BaseMvpActivity<GrouponApplyPresenter> implements GrouponApplyView {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.ga_bar_fix)
    View gaBarFix;

    @Override
    protected GrouponApplyPresenter createPresenter() {
        return new GrouponApplyPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.groupon_apply);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        commonTitle.setText("团购报名");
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
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ga_bar_fix is the spacer the bar library colours with colorPrimary, and keyboardEnable
        // lets that library adjust the layout when the soft keyboard opens.
        mImmersionBar.statusBarView(R.id.ga_bar_fix)
                .statusBarColor(R.color.colorPrimary)
                .keyboardEnable(true)
                .init();
    }
}
