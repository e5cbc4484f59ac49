/*
 * Shows TempcarApplyStatus for one scooter car application. The applyErpkey extra, sent by
 * ScooterCarActivity when its status text is tapped, goes to the fragment's newInstance, and the
 * title extra goes to the header. The back button just finishes.
 */
package com.velsabex.qichetong.ui.homepage.activity.scootercar;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.homepage.fragment.scootercar.TempcarApplyStatus;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

/**
 * 代步车申请状态
 */
public class ScooterCarStatusActivity extends BaseActivity {

    @BindView(R.id.common_title)
    TextView commonTitle;

    private String title;
    private String erpkey;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.fragment_to_activity_layout);
        // Views must be bound here, before bindViews writes the title.
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {
        title = getIntent().getStringExtra("title");
        // The intent key is applyErpkey even though the field is named erpkey. A missing extra
        // gives null to newInstance.
        erpkey = getIntent().getStringExtra("applyErpkey");
        commonTitle.setText(title);

        TempcarApplyStatus fragment = TempcarApplyStatus.newInstance(erpkey);
        // replace leaves just this fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }
}
