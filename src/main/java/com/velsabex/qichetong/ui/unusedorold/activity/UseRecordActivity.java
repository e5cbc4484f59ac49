/*
 * Shows a screen of record rows, each row pairing a text view with a clickable RelativeLayout,
 * under the title 使用记录 that processLogic sets. Clicks on the back button and on the six rows go
 * through onViewClicked. Back finishes the activity, and yuedu_rel opens YueDuActivity.
 * initImmersionBar tints the status bar and uses a spacer view from this layout.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.UseRecordPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.UseRecordView;

/**
 * 使用记录
 */
public class UseRecordActivity extends BaseMvpActivity<UseRecordPresenter> implements UseRecordView {
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.dongtai_txt)
    TextView dongtaiTxt;
    @BindView(R.id.dongtai_rel)
    RelativeLayout dongtaiRel;
    @BindView(R.id.yuedu_txt)
    TextView yueduTxt;
    @BindView(R.id.yuedu_rel)
    RelativeLayout yueduRel;
    @BindView(R.id.shangchuan_txt)
    TextView shangchuanTxt;
    @BindView(R.id.shangchuan_rel)
    RelativeLayout shangchuanRel;
    @BindView(R.id.tuijian_txt)
    TextView tuijianTxt;
    @BindView(R.id.tuijian_rel)
    RelativeLayout tuijianRel;
    @BindView(R.id.shisuan_txt)
    TextView shisuanTxt;
    @BindView(R.id.shisuan_rel)
    RelativeLayout shisuanRel;
    @BindView(R.id.pinglun_txt)
    TextView pinglunTxt;
    @BindView(R.id.pinglun_rel)
    RelativeLayout pinglunRel;
    @BindView(R.id.userrecord_bar_fix)
    View userrecordBarFix;


    @Override
    protected UseRecordPresenter createPresenter() {
        return new UseRecordPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.user_record_layout);
        // bind has to follow setContentView, because it looks up the bound ids in the content view
        // that was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The title is set here rather than in bindViews, which is left empty.
        commonTitle.setText("使用记录");
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.common_back, R.id.dongtai_rel, R.id.yuedu_rel, R.id.shangchuan_rel, R.id.tuijian_rel, R.id.shisuan_rel, R.id.pinglun_rel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.yuedu_rel:
                // A new Intent with no extras is built on each click, so YueDuActivity receives no
                // data from this screen.
                Intent intent = new Intent(UseRecordActivity.this, YueDuActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar uses userrecord_bar_fix as the status bar spacer and colours the bar with
        // colorPrimary; init applies the chained settings, so it comes last.
        mImmersionBar.statusBarView(R.id.userrecord_bar_fix).statusBarColor(R.color.colorPrimary).init();

    }
}
