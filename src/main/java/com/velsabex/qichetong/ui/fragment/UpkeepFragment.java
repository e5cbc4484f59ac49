/*
 * Hosts a four-tab screen in which a RadioGroup of four RadioButtons picks which of four child
 * fragments fills the up_keep_content FrameLayout, with the one arrow ImageView that matches the
 * choice made visible. The radio listener set in processLogic turns the checked button into an
 * index and calls setTabSelection. setTabSelection hides every child created so far, then adds or
 * shows the chosen one, all in one child-fragment transaction. Children are created on first
 * selection and kept, so returning to a tab reuses the same instance. ButterKnife fills the view
 * fields in onCreateView and clears them in onDestroyView.
 */
package com.velsabex.qichetong.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.UpkeepPresenter;
import com.velsabex.qichetong.view.UpkeepView;

public class UpkeepFragment extends BaseMvpFragment<UpkeepPresenter> implements UpkeepView {



    @BindView(R.id.zixun_radio)
    RadioButton zixunRadio;
    @BindView(R.id.tijian_radio)
    RadioButton tijianRadio;
    @BindView(R.id.shisuan_radio)
    RadioButton shisuanRadio;
    @BindView(R.id.yuyue_radio)
    RadioButton yuyueRadio;
    @BindView(R.id.upkeep_radiogroup)
    RadioGroup upkeepRadiogroup;
    @BindView(R.id.upkeep_arrows_pic1)
    ImageView upkeepArrowsPic1;
    @BindView(R.id.upkeep_arrows_pic2)
    ImageView upkeepArrowsPic2;
    @BindView(R.id.upkeep_arrows_pic3)
    ImageView upkeepArrowsPic3;
    @BindView(R.id.upkeep_arrows_pic4)
    ImageView upkeepArrowsPic4;
    @BindView(R.id.up_keep_content)
    FrameLayout upKeepContent;
    Unbinder unbinder;
    /**
     * Filled from the "data" argument that newInstance stores, when processLogic runs.
     */
    private String mTitleCode = "";
    /**
     * Current tab, from 0 to 3. It starts at 0, so the first child is shown when the layout loads.
     * The radio listener and setTabSelection both write it.
     */
    private int index = 0;


    @Override
    protected UpkeepPresenter createPresenter() {

        return new UpkeepPresenter(this);
    }

    /**
     * Puts code in the arguments Bundle under "data", the same key processLogic reads back into
     * mTitleCode.
     */
    public static UpkeepFragment newInstance(String code) {
        UpkeepFragment fragment = new UpkeepFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Replaced on every setTabSelection call, because a transaction can be committed only once.
     */
    private androidx.fragment.app.FragmentTransaction transaction;
    private androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Each child stays null until its tab is first chosen. A non-null field marks a child already
     * added, which is how setTabSelection picks add or show and how hideFragments knows what to
     * hide.
     */
    private UpkeepZixunFragment upkeepZixunFragment;
    private UpkeepTijianFragment upkeepTijianFragment;
    private UpkeepShisuanFragment upkeepShisuanFragment;
    private UpkeepYuyueFragment upkeepYuyueFragment;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.up_keep_layout, null);
        // Must be assigned before setTabSelection on the next line, which begins its transaction
        // on this manager.
        fragmentManager = getChildFragmentManager();
        setTabSelection(index);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {
        // Requires arguments to be set, as newInstance does; a fragment made with the bare
        // constructor has none.
        mTitleCode = getArguments().getString("data");
        upkeepRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The checked button is matched by its label, not its id, so each of the four
                // buttons needs distinct text for the branches below to tell them apart.
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                String result = rb.getText().toString();

                // For example, checking tijianRadio fails this test, matches the next one, sets
                // index 1, shows only upkeepArrowsPic2 and switches the container to
                // upkeepTijianFragment.
                if (result.equals(zixunRadio.getText().toString())) {
                    index = 0;
                    upkeepArrowsPic1.setVisibility(View.VISIBLE);
                    upkeepArrowsPic2.setVisibility(View.GONE);
                    upkeepArrowsPic3.setVisibility(View.GONE);
                    upkeepArrowsPic4.setVisibility(View.GONE);
                    setTabSelection(index);

                } else if (result.equals(tijianRadio.getText().toString())) {
                    index = 1;
                    upkeepArrowsPic1.setVisibility(View.GONE);
                    upkeepArrowsPic2.setVisibility(View.VISIBLE);
                    upkeepArrowsPic3.setVisibility(View.GONE);
                    upkeepArrowsPic4.setVisibility(View.GONE);
                    setTabSelection(index);

                } else if (result.equals(shisuanRadio.getText().toString())) {
                    index = 2;
                    upkeepArrowsPic1.setVisibility(View.GONE);
                    upkeepArrowsPic2.setVisibility(View.GONE);
                    upkeepArrowsPic3.setVisibility(View.VISIBLE);
                    upkeepArrowsPic4.setVisibility(View.GONE);
                    setTabSelection(index);
                } else {
                    // Any label that matches none of the first three buttons lands here, selecting
                    // tab 3.
                    index = 3;
                    upkeepArrowsPic1.setVisibility(View.GONE);
                    upkeepArrowsPic2.setVisibility(View.GONE);
                    upkeepArrowsPic3.setVisibility(View.GONE);
                    upkeepArrowsPic4.setVisibility(View.VISIBLE);
                    setTabSelection(index);
                }
            }
        });

    }

    @Override
    protected void setListener() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super returns, so the @BindView fields are null until this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null again, which is what the zixunRadio null check in
        // setUserVisibleHint tests.
        unbinder.unbind();
    }


    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示咨询，1表示体检，2表示试算，3表示预约。
     */
    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {
        // 该方法开启一个Fragment事务
        this.index = index;
        // A fresh transaction collects the hides plus one add or show, so the container changes in
        // a single step.
        transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // An index outside 0 to 3 matches no case: the transaction then only hides, leaving the
        // container with no visible child.
        switch (index) {
            case 0:
                if (upkeepZixunFragment == null) {
                    upkeepZixunFragment = new UpkeepZixunFragment();
                    // First visit: the child is attached to up_keep_content. hideFragments has
                    // already hidden the others in this same transaction.
                    transaction.add(R.id.up_keep_content, upkeepZixunFragment);
                } else {
                    // 注意：一旦创建后，就不会再将其销毁了
                    transaction.show(upkeepZixunFragment);
                }
                break;
            case 1:
                if (upkeepTijianFragment == null) {
                    upkeepTijianFragment = new UpkeepTijianFragment();
                    transaction.add(R.id.up_keep_content, upkeepTijianFragment);
                } else {
                    // 注意：一旦创建后，就不会再将其销毁了
                    transaction.show(upkeepTijianFragment);
                }
                break;
            case 2:

                if (upkeepShisuanFragment == null) {
                    upkeepShisuanFragment = new UpkeepShisuanFragment();
                    transaction.add(R.id.up_keep_content, upkeepShisuanFragment);
                } else {
                    // 注意：一旦创建后，就不会再将其销毁了
                    transaction.show(upkeepShisuanFragment);
                }
                break;
            case 3:
                if (upkeepYuyueFragment == null) {
                    upkeepYuyueFragment = new UpkeepYuyueFragment();
                    transaction.add(R.id.up_keep_content, upkeepYuyueFragment);
                } else {
                    // 注意：一旦创建后，就不会再将其销毁了
                    transaction.show(upkeepYuyueFragment);
                }
                break;
        }
        // commit schedules the collected operations on the main thread rather than running them at
        // once.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only children already created are hidden; a null field means that tab has never been
        // chosen.
        if (upkeepZixunFragment != null) {
            transaction.hide(upkeepZixunFragment);
        }
        if (upkeepTijianFragment != null) {
            transaction.hide(upkeepTijianFragment);
        }
        if (upkeepShisuanFragment != null) {
            transaction.hide(upkeepShisuanFragment);
        }
        if (upkeepYuyueFragment != null) {
            transaction.hide(upkeepYuyueFragment);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && zixunRadio != null) {
            // Goes back to the first tab whenever this fragment becomes visible with its view
            // bound. If zixunRadio is already checked, the group listener does not fire and the
            // current child stays.
            zixunRadio.setChecked(true);
        }
    }
}
