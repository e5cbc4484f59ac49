/*
 * Shows a detail page that places one GgFragment in its container under a fixed title. It
 * overrides BaseActivity hooks to set the layout, a dark immersion bar, and the title and
 * fragment, and leaves logic and listeners empty.
 */
package com.velsabex.qichetong.ui.interactive.activity.affiche;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.interactive.fragment.affiche.GgFragment;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class GgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_gg);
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
        // Applies the dark style after the base class's own immersion-bar setup in super.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("公告详情");

        // replace, not add, swaps out whatever gg_container already holds, so running bindViews
        // again still leaves a single GgFragment.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.gg_container, GgFragment.newInstance());
        fragmentTransaction.commit();
    }
}
