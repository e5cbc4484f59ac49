/*
 * Shows JSKFragment in the coupon layout's frame, under a header whose text comes from the
 * launching intent. ButterKnife fills the back-button and title fields and routes back-button taps
 * to onViewClicked, which finishes the activity.
 */
package com.velsabex.qichetong.ui.mine.activity.gymcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.mine.fragment.gymcard.JSKFragment;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class JsActivity extends BaseActivity {
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_coupon);
        // Binding must follow setContentView, because ButterKnife looks up the annotated ids in
        // the content just set.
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
        // When MyStringUtil.isEmpty finds the "title" extra empty, the header falls back to 我的健身卡
        // ("my gym card"). Otherwise the passed text is shown as is.
        commonTitle.setText(MyStringUtil.isEmpty(title) ? "我的健身卡" : title);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        JSKFragment yangcheFragment = new JSKFragment();
        transaction.replace(R.id.coupon_frameLayout, yangcheFragment);
        // The replace is not added to the back stack, so popping the back stack does not undo it.
        transaction.commit();
    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }
}
