/*
 * Only loadViewLayout does work: it reads the "title" extra once and uses it both as the screen
 * title and as the argument of BalanceFragment.newInstance, while the other hooks are empty.
 */
package com.velsabex.qichetong.ui.homepage.activity.balance;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.homepage.fragment.balance.BalanceFragment;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

/**
 * 结算单：在balance_frameLayout中显示BalanceFragment，标题取"title" extra
 */
public class BalanceActivity extends BaseActivity {
    private BalanceFragment balanceFragment;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_balance);
        // Runs before commonTitle is touched a few lines below.
        initTitleBar();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Appending "" turns a missing extra into the text "null" instead of passing null.
        commonTitle.setText(title + "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        balanceFragment = BalanceFragment.newInstance(title);
        // replace drops any fragment already in the container, and commit applies the change
        // asynchronously.
        transaction.replace(R.id.balance_frameLayout, balanceFragment);
        transaction.commit();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }
}
