/*
 * Shows TakeSendCarFragment in its own activity, passing it the tag take_send_car and the index
 * extra, and hides the layout's title bar. The transaction is begun in loadViewLayout and
 * committed in bindViews, so bindViews depends on loadViewLayout having run first.
 */
package com.velsabex.qichetong.ui.homepage.activity.takesendcar;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.base.BaseFragment;
import com.velsabex.qichetong.ui.homepage.fragment.takesendcar.TakeSendCarFragment;

public class TakeSendCarFragmentActivity extends BaseActivity {

    private FragmentTransaction transaction;
    private BaseFragment fragment;
    private LinearLayout mLlTitleBg;

    /**
     * Stays 0 when the launching intent has no index extra.
     */
    private int mIndex = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.fragment_to_activity_layout);
        FragmentManager fm = getSupportFragmentManager();
        // Kept in a field because it is committed later, in bindViews.
        transaction = fm.beginTransaction();
    }

    @Override
    protected void bindViews() {
        mIndex = getIntent().getIntExtra("index", 0);
        fragment = TakeSendCarFragment.newInstance("take_send_car", mIndex);
        transaction.replace(R.id.container, fragment);
        transaction.commit();
        // Hides the layout's title bar so that only the fragment's content is visible.
        mLlTitleBg = (LinearLayout) get(R.id.ll_title_bar_bg);
        mLlTitleBg.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

}
