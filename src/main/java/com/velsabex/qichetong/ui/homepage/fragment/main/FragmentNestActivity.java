/*
 * Hosts a single fragment full screen, picked by the "id" string extra, under a title bar whose
 * text comes from the "title" extra. bindViews reads the id, styles the status bar and back button
 * to match it, sets the title and begins a fragment transaction. It then hands off to
 * showFragment, which builds the fragment for that id and commits it into R.id.container.
 */
package com.velsabex.qichetong.ui.homepage.fragment.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.base.BaseFragment;
import com.velsabex.qichetong.ui.homepage.fragment.newcarsell.NewCarSellHomePageFragment;
import com.velsabex.qichetong.ui.homepage.fragment.usedcar.UsedCarFragment;
import com.velsabex.qichetong.ui.interactive.fragment.main.RepairFragment;
import com.velsabex.qichetong.ui.order.fragment.OrderFragment;
import com.velsabex.qichetong.ui.vip.fragment.VipFragment;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class FragmentNestActivity extends BaseActivity {
    /**
     * <li>功能描述：仅作为单个的fragment的容器使用</li>
     */
    private String id;

    private BaseFragment fragment;
    private FragmentTransaction transaction;

    private String title;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.fragment_to_activity_layout);
    }

    @Override
    protected void bindViews() {
        id = getIntent().getStringExtra("id");
        // The caller must pass the "id" extra, since a switch on a null String throws
        // NullPointerException.
        switch (id) { // 状态栏字体颜色
            case "4":
            case "5":
                ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FC573C);
                initTitleBarLeftRed();
                break;
            default:
                ViewInitUtil.initDarkImmersionBar(mImmersionBar);
                initTitleBarLeft();
                break;
        }
        title = getIntent().getStringExtra("title");

        // Concatenating with "" shows a missing title as the text "null" instead of throwing.
        commonTitle.setText("" + title);
        // The transaction is begun here and committed once in showFragment, so showFragment has to
        // run after this line.
        transaction = getSupportFragmentManager().beginTransaction();
        showFragment();
    }

    @Override
    protected void initImmersionBar() {
        // Applies the dark status-bar style on top of the base setup, while bindViews separately
        // chooses red or dark per id.
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void showFragment() {
        switch (id) {
            case "1":
                fragment = new RepairFragment();
                break;
            case "2":
                fragment = new VipFragment();
                break;
            case "3":
                fragment = OrderFragment.newInstance(true);
                break;
            case "4":
                fragment = NewCarSellHomePageFragment.newInstance(true);
                break;
            case "5":
                fragment = UsedCarFragment.newInstance(true);
                break;
        }

        // replace removes any fragment already in the container before adding this one, so the
        // activity shows exactly one page.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

}
