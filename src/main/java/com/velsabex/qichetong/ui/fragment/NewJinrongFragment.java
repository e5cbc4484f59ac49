/*
 * Hosts two child pages, CheliangDaiFragment and ZongheDaiFragment, in the newjinrong_content
 * frame and switches between them from a radio group. loadViewLayout takes the child fragment
 * manager and shows page 0 at once. setListener maps the checked radio button to index 0 or 1 and
 * calls setTabSelection. Each page is created and added on its first selection and afterwards only
 * hidden and shown, so it keeps its state across switches.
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
import com.velsabex.qichetong.presenter.NewJinrongPresenter;
import com.velsabex.qichetong.view.NewJinrongView;

public class NewJinrongFragment extends BaseMvpFragment<NewJinrongPresenter> implements NewJinrongView {

    @BindView(R.id.cheliangdai_radio)
    RadioButton cheliangdaiRadio;
    @BindView(R.id.zonghedai_radio)
    RadioButton zonghedaiRadio;
    @BindView(R.id.newjinrong_radiogroup)
    RadioGroup newjinrongRadiogroup;
    @BindView(R.id.newjinrong_content)
    FrameLayout newjinrongContent;
    Unbinder unbinder;

    /**
     * getChildFragmentManager is this fragment's own child manager, so the pages are added there
     * and follow this fragment and its view.
     */
    private FragmentManager fragmentManager;
    /**
     * This is begun anew on every setTabSelection call, so the hides and the show or add go
     * through in one transaction.
     */
    private FragmentTransaction transaction;
    private CheliangDaiFragment cheliangDaiFragment;// 车辆贷界面
    private ZongheDaiFragment zongheDaiFragment;// 综合贷界面

    /**
     * 0 selects CheliangDaiFragment and 1 selects ZongheDaiFragment. Starting at 0 makes the first
     * page appear when the layout loads.
     */
    private int index = 0;

    @Override
    protected NewJinrongPresenter createPresenter() {
        return new NewJinrongPresenter(this);
    }

    //设置静态就可以传值了
    public static NewJinrongFragment newInstance(String code) {
        NewJinrongFragment newJinrongFragment = new NewJinrongFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        newJinrongFragment.setArguments(bundle);
        return newJinrongFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.new_jinrong_layout, null);
        // 获取Fragment管理
        fragmentManager = getChildFragmentManager();
        // This must follow the fragmentManager assignment, because setTabSelection begins its
        // transaction on that manager.
        setTabSelection(index);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {
        newjinrongRadiogroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        RadioButton radioButton = (RadioButton) group
                                .findViewById(checkedId);
                        String result = radioButton.getText().toString();

                        // The page is picked by label: a checked button whose text equals
                        // cheliangdaiRadio's text gives index 0, and any other text gives index 1.
                        if (result.equals(cheliangdaiRadio.getText().toString())) {
                            index = 0;
                            setTabSelection(index);
                        } else {
                            index = 1;
                            setTabSelection(index);
                        }

                    }
                });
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
     *            每个tab页对应的下标。0表示车辆贷，1表示综合贷。
     */
    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {
        // 记录当前选择的fragment页面
        this.index = index;
        // 开启一个Fragment事务
        transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // An index other than 0 or 1 adds or shows nothing, so the commit leaves every created
        // page hidden.
        switch (index) {
            case 0:
                if (cheliangDaiFragment == null) {
                    // 如果CheliangDaiFragment为空，则创建一个并添加到界面上
                    cheliangDaiFragment = new CheliangDaiFragment();
                    // The page is added only once. Later selections take the else branch and just
                    // show it, reusing the same instance and its state.
                    transaction.add(R.id.newjinrong_content, cheliangDaiFragment);
                } else {
                    // 如果CheliangDaiFragment不为空，则直接将它显示出来
                    transaction.show(cheliangDaiFragment);
                }
                break;
            case 1:
                if (zongheDaiFragment == null) {
                    // 如果ZongheDaiFragment为空，则创建一个并添加到界面上
                    zongheDaiFragment = new ZongheDaiFragment();
                    transaction.add(R.id.newjinrong_content, zongheDaiFragment);
                } else {
                    // 如果ZongheDaiFragment不为空，则直接将它显示出来
                    transaction.show(zongheDaiFragment);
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
        // Pages not yet created are still null and are skipped. For example, the first call, with
        // index 0, hides nothing and then adds CheliangDaiFragment.
        if (cheliangDaiFragment != null) {
            transaction.hide(cheliangDaiFragment);
        }
        if (zongheDaiFragment != null) {
            transaction.hide(zongheDaiFragment);
        }
    }

}
