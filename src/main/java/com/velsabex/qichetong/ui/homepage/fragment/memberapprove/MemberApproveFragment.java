/*
 * Hosts three child fragments in the approve_content frame and switches among them with a radio
 * group. lazyLoad shows the tab held in index (0 at first) through setTabSelection, which hides
 * every child already created, then either adds the selected child the first time or shows it and
 * calls its update method. processLogic maps a checked radio button to an index by comparing its
 * label text. onVisible re-checks login state and may replace the approve child with a new
 * ApproveFragment, and onActivityResult forwards results to the child whose tag fragmentTag holds.
 */
package com.velsabex.qichetong.ui.homepage.fragment.memberapprove;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseFragment;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.homepage.memberapprove.ApprovePresenter;
import com.velsabex.qichetong.ui.login.fragment.LoginFragment;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.view.homepage.memberapprove.ApproveView;

public class MemberApproveFragment extends BaseMvpFragment<ApprovePresenter> implements ApproveView {
    @BindView(R.id.approve_radio)
    RadioButton approveRadio;
    @BindView(R.id.recommend_radio)
    RadioButton recommendRadio;
    @BindView(R.id.member_radio)
    RadioButton memberRadio;
    @BindView(R.id.approve_content)
    FrameLayout approveContent;
    @BindView(R.id.arrows_pic1)
    ImageView arrowsPic1;
    @BindView(R.id.arrows_pic2)
    ImageView arrowsPic2;
    @BindView(R.id.arrows_pic3)
    ImageView arrowsPic3;
    @BindView(R.id.approve_radiogroup)
    RadioGroup approveRadiogroup;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private FragmentManager fragmentManager;

    /**
     * Shared by setTabSelection and onVisible; each call starts a fresh transaction and commits it
     * before returning, so no transaction stays open between calls.
     */
    private FragmentTransaction transaction;
    /**
     * Typed as BaseFragment because onVisible checks whether it is an ApproveFragment or a
     * LoginFragment before acting on it.
     */
    public BaseFragment approveFragment;
    private ScanApproveFragment scanApproveFragment;
    private RecommendFragment recommendFragment;
    private String mTitleCode = "";
    /**
     * Tab index as setTabSelection maps it: 0 is scanApproveFragment, 1 is approveFragment, 2 is
     * recommendFragment.
     */
    private int index = 0;    // 当前fragment

    /**
     * 当前显示的fragment的tag，用于转发onActivityResult
     */
    private String fragmentTag;

    @Override
    protected ApprovePresenter createPresenter() {
        return new ApprovePresenter(this);
    }

    public static MemberApproveFragment newInstance(String title) {
        MemberApproveFragment memberApproveFragment = new MemberApproveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", title);
        memberApproveFragment.setArguments(bundle);
        return memberApproveFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup rootContainer) {
        View view = inflater.inflate(R.layout.approve_layout, null);
        // Caching the manager here is what lets setTabSelection and onActivityResult run; both
        // dereference fragmentManager without a null check.
        fragmentManager = getFragmentManager();
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setTabSelection(index);  // 这里设置fragment 达到默认加载第一个fragment
    }

    @Override
    protected void processLogic() {
        approveRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is identified by its text, not by checkedId, so the three
                // radio labels must differ; any label matching neither of the first two selects
                // index 2.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                String result = radioButton.getText().toString();

                // Each branch shows only the arrow under the chosen tab, hides the other two, then
                // switches the child fragment.
                if (result.equals(approveRadio.getText().toString())) {
                    index = 0;
                    arrowsPic1.setVisibility(View.VISIBLE);
                    arrowsPic2.setVisibility(View.GONE);
                    arrowsPic3.setVisibility(View.GONE);
                    setTabSelection(index);
                } else if (result.equals(recommendRadio.getText().toString())) {
                    index = 1;
                    arrowsPic1.setVisibility(View.GONE);
                    arrowsPic2.setVisibility(View.VISIBLE);
                    arrowsPic3.setVisibility(View.GONE);
                    setTabSelection(index);
                } else {
                    index = 2;
                    arrowsPic1.setVisibility(View.GONE);
                    arrowsPic2.setVisibility(View.GONE);
                    arrowsPic3.setVisibility(View.VISIBLE);
                    setTabSelection(index);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onGetApproveSuccess(String data) {

    }

    @Override
    public void onError() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @BindView fields from the view built by the base class, so they
        // are usable only after this point.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * 根据传入的index参数来设置选中的fragment
     *
     * @param index 每个tab页对应的下标。0 审批，1 推荐，2 会员
     */
    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {
        // Stores the index even when called from lazyLoad, keeping onVisible's index == 1 checks
        // in step with the tab actually shown.
        this.index = index;
        // 开启一个Fragment事务
        transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Example: switching from tab 0 to tab 1 the first time hides scanApproveFragment, adds a
        // new ApproveFragment under tag "approveFragment", and commits; switching back to 0 then
        // only shows the existing scanApproveFragment.
        switch (index) {
            case 0:
                fragmentTag = "scanApproveFragment";
                if (scanApproveFragment == null) {
                    // 如果scanApproveFragment为空，则创建一个并添加到界面上
                    scanApproveFragment = new ScanApproveFragment();
                    // The tag string matches fragmentTag, so onActivityResult can find this child
                    // with findFragmentByTag.
                    transaction.add(R.id.approve_content, scanApproveFragment,"scanApproveFragment");
                } else {
                    // 如果scanApproveFragment不为空，则直接将它显示出来
                    transaction.show(scanApproveFragment);
                }
                break;
            case 1:
                fragmentTag = "approveFragment";
                if (approveFragment == null) {
                    // 如果approveFragment为空，则创建一个并添加到界面上
                    approveFragment = getFragment();
                    transaction.add(R.id.approve_content, approveFragment,"approveFragment");
                } else {
                    // 如果approveFragment不为空，则直接将它显示出来
                    transaction.show(approveFragment);
                    // The instanceof check is needed because approveFragment is typed as
                    // BaseFragment and onVisible may replace its instance.
                    if(approveFragment instanceof ApproveFragment){
                        ((ApproveFragment) approveFragment).AppUpdataUi();
                    }
                }
                break;
            case 2:
                fragmentTag = "recommendFragment";
                if (recommendFragment == null) {
                    // 如果recommendFragment为空，则创建一个并添加到界面上
                    recommendFragment = new RecommendFragment();
                    transaction.add(R.id.approve_content, recommendFragment,"recommendFragment");
                } else {
                    // 如果recommendFragment不为空，则直接将它显示出来
                    transaction.show(recommendFragment);
                    recommendFragment.RecommendUpdataui();
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Always returns a new ApproveFragment; onVisible also calls it to replace the existing
     * approve child.
     */
    private BaseFragment getFragment() {
        ApproveFragment aFragment;
        aFragment = new ApproveFragment();
        return aFragment;
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (approveFragment != null) {
            transaction.hide(approveFragment);
        }
        if (scanApproveFragment != null) {
            transaction.hide(scanApproveFragment);
        }
        if (recommendFragment != null){
            transaction.hide(recommendFragment);
        }
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // CheckLogin returning an empty string is treated as logged out; any other value is
        // treated as logged in.
        String userLogicId = CommonUtil.CheckLogin(getActivity());
        System.out.println("on member visible-------------------------" + userLogicId);
        if (approveFragment != null && approveFragment instanceof ApproveFragment) {
            // Logged out with an ApproveFragment present: one transaction removes the old instance
            // and adds a new ApproveFragment, shown only if the approve tab (index 1) is current
            // and otherwise added hidden so it does not cover the active tab.
            if ("".equals(userLogicId)) {
                if (index == 1) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.remove(approveFragment);
                    approveFragment = getFragment();
                    transaction.add(R.id.approve_content, approveFragment, "approveFragment").show(approveFragment).commit();
                } else {
                    transaction = fragmentManager.beginTransaction();
                    transaction.remove(approveFragment);
                    approveFragment = getFragment();
                    transaction.add(R.id.approve_content, approveFragment, "approveFragment").hide(approveFragment).commit();
                }

            } else {

                // Logged in and on the approve tab: the existing ApproveFragment is kept and its
                // update method is called.
                if (index == 1) {

                    ((ApproveFragment) approveFragment).AppUpdataUi();
                }
            }
        } else if (approveFragment != null && approveFragment instanceof LoginFragment) {
            // When the held child is a LoginFragment and a login id is present, it is swapped for
            // an ApproveFragment, which is visible only if index is 1.
            if (!"".equals(userLogicId)) {
                if (index == 1) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.remove(approveFragment);
                    approveFragment = getFragment();
                    transaction.add(R.id.approve_content, approveFragment, "approveFragment").show(approveFragment).commit();
                    ((ApproveFragment) approveFragment).AppUpdataUi();
                } else {
                    transaction = fragmentManager.beginTransaction();
                    transaction.remove(approveFragment);
                    approveFragment = getFragment();
                    transaction.add(R.id.approve_content, approveFragment, "approveFragment").hide(approveFragment).commit();
                }
            }
        }
    }


    /**
     * 将结果转发给当前显示的fragment
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
        // fragmentTag names the child last selected by setTabSelection; if no fragment with that
        // tag is found, nothing is forwarded.
        Fragment f = fragmentManager.findFragmentByTag(fragmentTag);
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
