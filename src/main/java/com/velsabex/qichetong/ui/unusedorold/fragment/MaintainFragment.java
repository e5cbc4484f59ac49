/*
 * Hosts two child fragments, maintenance and metal plate, in the maintain_content container and
 * switches between them with a radio group. index remembers the selected tab. setTabSelection
 * creates each child the first time it is shown and afterwards only hides or shows it, so each
 * child keeps its state. lazyLoad shows the current tab, and becoming visible to the user checks
 * the maintenance radio.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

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
import com.velsabex.qichetong.ui.unusedorold.presenter.MaintainPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.MaintainView;

public class MaintainFragment extends BaseMvpFragment<MaintainPresenter> implements MaintainView {
    @BindView(R.id.maintenance_radio)
    RadioButton maintenanceRadio;
    @BindView(R.id.metalplate_radio)
    RadioButton metalplateRadio;
    @BindView(R.id.maintain_radiogroup)
    RadioGroup maintainRadiogroup;
    @BindView(R.id.maintain_arrows_pic1)
    ImageView maintainArrowsPic1;
    @BindView(R.id.maintain_arrows_pic2)
    ImageView maintainArrowsPic2;
    @BindView(R.id.maintain_content)
    FrameLayout maintainContent;
    Unbinder unbinder;
    /**
     * 0 selects the maintenance child and 1 selects the metal plate child.
     */
    private int index = 0;

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private MaintenanceFragment maintenanceFragment;
    private MetalplateFragment metalplateFragment;
    private boolean isfirst = true;


    @Override
    protected MaintainPresenter createPresenter() {
        return new MaintainPresenter(MaintainFragment.this);
    }


    /**
     * Stores the given string under the "data" argument key.
     */
    public static MaintainFragment newInstance(String data) {
        //定义fragment的一个实例
        MaintainFragment fragment_one = new MaintainFragment();
        //存放数据
        Bundle bundle = new Bundle();

        bundle.putString("data", data);
        //fragment保存参数，传入一个bundle
        fragment_one.setArguments(bundle);
        return fragment_one;
    }

    /**
     * 加载此fragment
     *
     * @param inflater
     * @param container
     * @return
     */
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.maintain_layout, null);
        //获取fragment控制器
        fragmentManager = getChildFragmentManager();
        return v;
    }

    @Override
    protected void bindViews(View view) {

    }


    @Override
    protected void processLogic() {
        //设置radiogroup监听，根据选择切换fragment
        maintainRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab is chosen by comparing button labels. Only a label equal to
                // maintenanceRadio's text selects tab 0, and any other checked button selects tab
                // 1.
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                String name = rb.getText().toString();
                if (name.equals(maintenanceRadio.getText().toString())) {
                    index = 0;
                    maintainArrowsPic1.setVisibility(View.VISIBLE);
                    maintainArrowsPic2.setVisibility(View.GONE);
                    setTabSelection(index);
                } else {
                    index = 1;
                    maintainArrowsPic1.setVisibility(View.GONE);
                    maintainArrowsPic2.setVisibility(View.VISIBLE);
                    setTabSelection(index);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Shows the remembered tab, which is 0 on first load.
        setTabSelection(index);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 根据选择调用fragment显示
     *
     * @param index
     */
    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {
        // For example, selecting 0 and then 1 first adds the maintenance child, then hides it and
        // adds the metal plate child; selecting 0 again hides metal plate and shows maintenance.
        // An index other than 0 or 1 only hides both.
        this.index = index;
        // 开启一个Fragment事务
        transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (maintenanceFragment == null) {
                    maintenanceFragment = new MaintenanceFragment();
                    transaction.add(R.id.maintain_content, maintenanceFragment);
                } else {
                    // 如果maintenanceFragment不为空，则直接将它显示出来
                    transaction.show(maintenanceFragment);
                }
                break;
            case 1:
                if (metalplateFragment == null) {
                    metalplateFragment = new MetalplateFragment();
                    transaction.add(R.id.maintain_content, metalplateFragment);
                } else {
                    // 如果metalplateFragment不为空，则直接将它显示出来
                    transaction.show(metalplateFragment);
                }
                break;
            default:
                break;
        }
        // commit schedules the transaction instead of running it at once.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Each child is hidden only after it has been created.
        if (maintenanceFragment != null) {
            transaction.hide(maintenanceFragment);
        }
        if (metalplateFragment != null) {
            transaction.hide(metalplateFragment);
        }
    }

    /**
     * 滑动fragment时改变radiobuttion的选择
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Checking maintenanceRadio fires the group listener only when the checked state actually
        // changes; if it is already checked, no tab switch happens here. Without a bound view the
        // radio is left alone.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && maintenanceRadio != null) {
            maintenanceRadio.setChecked(true);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Prints a marker line to standard output when the fragment becomes visible.
        System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwMaintainFragment");

    }
}
