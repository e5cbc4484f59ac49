/*
 * Hosts two child pages, MorenFragment and ChazhaoFragment, in the payusedcar_content frame and
 * switches between them from a two-button radio group. loadViewLayout takes the child fragment
 * manager and shows page 0. processLogic installs the listener that sets index, swaps the theme
 * color between the two buttons and calls setTabSelection. Each page is built and added once and
 * afterwards only hidden and shown, so its list and state survive switching.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.PayusedcarPresenter;
import com.velsabex.qichetong.view.PayusedcarView;

public class PayusedcarFragment extends BaseMvpFragment<PayusedcarPresenter> implements PayusedcarView {

    @BindView(R.id.moren_radio)
    RadioButton morenRadio;
    @BindView(R.id.chazhao_radio)
    RadioButton chazhaoRadio;
    @BindView(R.id.payusedcar_radiogroup)
    RadioGroup payusedcarRadiogroup;
    @BindView(R.id.payusedcar_content)
    FrameLayout payusedcarContent;
    Unbinder unbinder;
    private String mTitleCode = "";
    private MorenFragment morenFragment;// 默认界面
    private ChazhaoFragment chazhaoFragment;// 查找界面

    /**
     * getChildFragmentManager is this fragment's own manager, so both pages are added to it
     * rather than to the manager holding this fragment.
     */
    private FragmentManager fragmentManager;
    /**
     * This is begun anew on each setTabSelection call, so the hides and the show or add commit as
     * one step.
     */
    private FragmentTransaction transaction;
    /**
     * 0 selects MorenFragment and 1 selects ChazhaoFragment. Starting at 0 makes the first page
     * appear when the layout loads.
     */
    private int index = 0;

    @Override
    protected PayusedcarPresenter createPresenter() {
        return new PayusedcarPresenter(this);
    }

    //设置静态就可以传值了
    public static PayusedcarFragment newInstance(String code) {
        PayusedcarFragment payusedcarFragment = new PayusedcarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        payusedcarFragment.setArguments(bundle);
        return payusedcarFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.payusedcar_layout, null);
        // 获取Fragment管理
        fragmentManager = getChildFragmentManager();
        // This must follow the fragmentManager assignment, since setTabSelection begins its
        // transaction on that manager.
        setTabSelection(index);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {
        // This needs payusedcarRadiogroup, morenRadio and chazhaoRadio to be bound by ButterKnife
        // before processLogic runs.
        payusedcarRadiogroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        RadioButton radioButton = (RadioButton) group
                                .findViewById(checkedId);
                        String result = radioButton.getText().toString();

                        // The checked button is matched by its text: text equal to morenRadio's
                        // gives page 0, and any other text gives page 1. The chosen button is
                        // colored default_theme_color and the other black, so after each change
                        // the colors match index.
                        if (result.equals(morenRadio.getText().toString())) {
                            index = 0;
                            morenRadio.setTextColor(getResources().getColor(R.color.default_theme_color));
                            chazhaoRadio.setTextColor(getResources().getColor(R.color.black));
                            setTabSelection(index);
                        } else {
                            index = 1;
                            morenRadio.setTextColor(getResources().getColor(R.color.black));
                            chazhaoRadio.setTextColor(getResources().getColor(R.color.default_theme_color));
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
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     * @param index
     *            每个tab页对应的下标。0表示默认，1表示查找。
     */
    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {
        // 记录当前选择的fragment页面
        this.index = index;
        // 开启一个Fragment事务
        transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Any index other than 0 or 1 falls to the default case, so the commit leaves both pages
        // hidden.
        switch (index) {
            case 0:
                if (morenFragment == null) {
                    // 如果MorenFragment为空，则创建一个并添加到界面上
                    morenFragment = new MorenFragment();
                    // On first selection the new MorenFragment is added. Later selections take the
                    // else branch and only show it, keeping the same instance and its mData.
                    transaction.add(R.id.payusedcar_content, morenFragment);
                } else {
                    // 如果MorenFragment不为空，则直接将它显示出来
                    transaction.show(morenFragment);
                }
                break;
            case 1:
                if (chazhaoFragment == null) {
                    // 如果ChazhaoFragment为空，则创建一个并添加到界面上
                    chazhaoFragment = new ChazhaoFragment();
                    transaction.add(R.id.payusedcar_content, chazhaoFragment);
                } else {
                    // 如果ChazhaoFragment不为空，则直接将它显示出来
                    transaction.show(chazhaoFragment);
                }
                break;
            default:
                break;
        }
        // commit queues the transaction to run later on the main thread rather than executing it
        // immediately.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction
     *            用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Pages never selected are still null and are skipped. For example, the first switch to
        // page 1 hides MorenFragment and adds ChazhaoFragment in the same transaction.
        if (morenFragment != null) {
            transaction.hide(morenFragment);
        }
        if (chazhaoFragment != null) {
            transaction.hide(chazhaoFragment);
        }
    }

}
