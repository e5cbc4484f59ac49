/*
 * Shows TempcarApplyFragment for one order. bindViews reads title, orderNum and orderShopErpkey
 * from the intent; ScooterCarActivity fills these from its last successful work-order fetch. The
 * title goes to the header, the order number into newInstance and the shop key through a setter.
 */
package com.velsabex.qichetong.ui.homepage.activity.scootercar;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.homepage.fragment.scootercar.TempcarApplyFragment;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class ApplyScooterCarActivity extends BaseActivity {

    @BindView(R.id.common_title)
    TextView commonTitle;

    private String title;
    private String orderNum;
    private String orderShopErpkey;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.fragment_to_activity_layout);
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
        // Any extra that was not supplied comes back as null and is passed on unchanged.
        title = getIntent().getStringExtra("title");
        orderNum = getIntent().getStringExtra("orderNum");
        orderShopErpkey = getIntent().getStringExtra("orderShopErpkey");

        commonTitle.setText(title);

        TempcarApplyFragment fragment = TempcarApplyFragment.newInstance(orderNum);
        // Set on the instance before the transaction is committed, so the value is in place before
        // the fragment is attached.
        fragment.setShopErpkey(orderShopErpkey);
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
