/*
 * Shows ApplyForCarFragment inside the shared fragment_to_activity_layout screen. bindViews reads
 * four string extras from the starting intent, puts the title in the header and passes the other
 * three to the fragment as arguments. The back button only finishes the activity.
 */
package com.velsabex.qichetong.ui.homepage.activity.scootercar;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.homepage.fragment.scootercar.ApplyForCarFragment;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class ApplyReturnScooterCarActivity extends BaseActivity{

    @BindView(R.id.common_title)
    TextView commonTitle;

    private String title;
    private String applyErpkey;
    private String shopErpkey;
    private String shop;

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
        // Relies on loadViewLayout having already bound commonTitle. Any extra that was not
        // supplied reads as null and is passed on as null.
        title = getIntent().getStringExtra("title");
        applyErpkey = getIntent().getStringExtra("applyErpkey");
        shopErpkey = getIntent().getStringExtra("shopErpkey");
        shop = getIntent().getStringExtra("shop");

        commonTitle.setText(title);

        ApplyForCarFragment fragment = ApplyForCarFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("applyErpkey", applyErpkey);
        bundle.putString("shop", shop);
        // The value received as shopErpkey is stored under the key erpkey, so the fragment's
        // arguments hold erpkey, applyErpkey and shop but not the title.
        bundle.putString("erpkey", shopErpkey);
        fragment.setArguments(bundle);
        // replace swaps out whatever fragment is already in the container instead of stacking a
        // second one.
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
