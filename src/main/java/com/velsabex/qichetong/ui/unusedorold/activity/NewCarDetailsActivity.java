/*
 * Shows new-car details for the erpkey passed in the intent, across three tabs, each a fragment in
 * the fl_newcardetails container. The radio group's listener matches the checked button by its
 * text, moves the arrow indicator, and calls setTabSelection. setTabSelection adds a tab's
 * fragment the first time it is chosen. After that it only hides the other fragments and shows it
 * again, so each fragment keeps its state. Only the first tab's fragment receives the erpkey. The
 * presenter callbacks getData and getDataError do nothing.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.ui.unusedorold.fragment.NewCarDetailsAllFragment;
import com.velsabex.qichetong.ui.unusedorold.fragment.NewCarDetailsBpdbFragment;
import com.velsabex.qichetong.ui.unusedorold.fragment.NewCarDetailsJpdbFragment;
import com.velsabex.qichetong.ui.unusedorold.presenter.NewCarDetailsPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarDetailsView;

/**
 * 类描述： 新车详情
 */
public class NewCarDetailsActivity extends BaseMvpActivity<NewCarDetailsPresenter> implements NewCarDetailsView {
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.sharetxt)
    TextView sharetxt;
    @BindView(R.id.base_header_rel)
    RelativeLayout baseHeaderRel;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_bpdb)
    RadioButton rbBpdb;
    @BindView(R.id.rb_jpdb)
    RadioButton rbJpdb;
    @BindView(R.id.rg_newcardetails)
    RadioGroup rgNewcardetails;
    @BindView(R.id.new_car_arrows_pic1)
    ImageView newCarArrowsPic1;
    @BindView(R.id.new_car_arrows_pic2)
    ImageView newCarArrowsPic2;
    @BindView(R.id.new_car_arrows_pic3)
    ImageView newCarArrowsPic3;
    private FragmentTransaction transaction;
    /**
     * Selected tab: 0 all, 1 Bpdb, 2 Jpdb.
     */
    private int index = 0;
    private FragmentManager fragmentManager;
    private String erpkey;
    //新车详情
    private NewCarDetailsAllFragment newCarDetailsAllFragment;
    private NewCarDetailsBpdbFragment newCarDetailsBpdbFragment;
    private NewCarDetailsJpdbFragment newCarDetailsJpdbFragment;
    @BindView(R.id.fl_newcardetails)
    FrameLayout flNewcardetails;

    @Override
    public void getData(String response) {

    }

    @Override
    public void getDataError() {

    }

    @Override
    protected NewCarDetailsPresenter createPresenter() {
        return new NewCarDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_newcardetails);
        ButterKnife.bind(this);
        // The fragment manager must be set here, because bindViews calls setTabSelection(0) next.
        fragmentManager = getSupportFragmentManager();
        // The key comes from NewCarBrandListActivity's "erpkey" extra and is null if absent; it is
        // handed only to the first tab's fragment.
        erpkey = getIntent().getStringExtra("erpkey");
        System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq" + erpkey);


    }

    @Override
    protected void bindViews() {
        commonTitle.setText("新车详情");
        setTabSelection(0);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        rgNewcardetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {/** 查找radioButton*/
                // The checked id resolves to a button, and its text is compared in order with the
                // three buttons' texts. If two buttons share a text, the earlier branch wins; a
                // text that matches none changes nothing.
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
                String result = radioButton.getText().toString();
                if (result.equals(rbAll.getText().toString())) {
                    index = 0;
                    //显示对应的箭头
                    newCarArrowsPic1.setVisibility(View.VISIBLE);
                    newCarArrowsPic2.setVisibility(View.GONE);
                    newCarArrowsPic3.setVisibility(View.GONE);
                    setTabSelection(index);
                } else if (result.equals(rbBpdb.getText().toString())) {
                    index = 1;
                    //显示对应的箭头
                    newCarArrowsPic1.setVisibility(View.GONE);
                    newCarArrowsPic2.setVisibility(View.VISIBLE);
                    newCarArrowsPic3.setVisibility(View.GONE);
                    setTabSelection(index);
                } else if (result.equals(rbJpdb.getText().toString())) {
                    index = 2;
                    //显示对应的箭头
                    newCarArrowsPic1.setVisibility(View.GONE);
                    newCarArrowsPic2.setVisibility(View.GONE);
                    newCarArrowsPic3.setVisibility(View.VISIBLE);
                    setTabSelection(index);
                }

            }
        });
    }

    @Override
    protected void setListener() {

    }


    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {/** 记录选择*/
        this.index = index;
        transaction = fragmentManager.beginTransaction();
        // Fragments already held by the manager, such as those restored after recreation, are
        // picked up so they are reused rather than added again.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof NewCarDetailsAllFragment) {
                newCarDetailsAllFragment = (NewCarDetailsAllFragment) fragment;
            } else if (fragment instanceof NewCarDetailsBpdbFragment) {
                newCarDetailsBpdbFragment = (NewCarDetailsBpdbFragment) fragment;
            } else if (fragment instanceof NewCarDetailsJpdbFragment) {
                newCarDetailsJpdbFragment = (NewCarDetailsJpdbFragment) fragment;
            }
        }
        // Every existing tab is hidden first, so only the selected one is visible after the
        // commit.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (newCarDetailsAllFragment == null) {/** 第一次启动，创建*/
                    newCarDetailsAllFragment = new NewCarDetailsAllFragment();
                    // 往fragment中传递值
                    Bundle bundle = new Bundle();
                    bundle.putString("erpkey", erpkey);
                    newCarDetailsAllFragment.setArguments(bundle);

                    // On the first selection of a tab its fragment is added; choosing it again
                    // later takes the show branch instead.
                    transaction.add(R.id.fl_newcardetails, newCarDetailsAllFragment);
                } else {/** 非第一次运行，直接显示之前的*/
                    transaction.show(newCarDetailsAllFragment);
                }
                break;
            case 1:
                if (newCarDetailsBpdbFragment == null) {/** 第一次启动，创建*/
                    newCarDetailsBpdbFragment = new NewCarDetailsBpdbFragment();
                    transaction.add(R.id.fl_newcardetails, newCarDetailsBpdbFragment);
                } else {/** 非第一次运行，直接显示之前的*/
                    transaction.show(newCarDetailsBpdbFragment);
                }
                break;
            case 2:
                if (newCarDetailsJpdbFragment == null) {/** 第一次启动，创建*/
                    newCarDetailsJpdbFragment = new NewCarDetailsJpdbFragment();
                    transaction.add(R.id.fl_newcardetails, newCarDetailsJpdbFragment);
                } else {/** 非第一次运行，直接显示之前的*/
                    transaction.show(newCarDetailsJpdbFragment);
                }
                break;

            default:
                break;
        }
        // commit schedules the transaction, so the change appears on a later pass of the main
        // thread.
        transaction.commit(); /** 提交修改*/
    }

    /**
     * 隐藏所有的Fragment，避免fragment混乱
     */
    private void hideFragments(FragmentTransaction transaction) {
        // A tab fragment that has never been created is null and is skipped.
        if (newCarDetailsAllFragment != null) { /** 注意！！不是全部showFragment才为空，是从来没有show出来过才会为空*/
            transaction.hide(newCarDetailsAllFragment);
        }
        if (newCarDetailsBpdbFragment != null) {
            transaction.hide(newCarDetailsBpdbFragment);
        }
        if (newCarDetailsJpdbFragment != null) {
            transaction.hide(newCarDetailsJpdbFragment);
        }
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
        // Colors the ncd_bar_fix placeholder for the status bar, and keyboardEnable lets the
        // layout adjust when the soft keyboard opens.
        mImmersionBar.statusBarView(R.id.ncd_bar_fix)
                .statusBarColor(R.color.colorPrimary)
                .keyboardEnable(true)
                .init();
    }
}
