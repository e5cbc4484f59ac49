/*
 * Hosts six insurance sub-pages in one container and switches between them with six radio buttons.
 * A click marks one button checked and passes a tab index from 0 to 5 to setTabSelection. That
 * method hides every child fragment already created, then creates the chosen one on first use or
 * shows it otherwise, and commits. The child fragments are kept in fields, so each is built once
 * and later only shown or hidden. loadViewLayout must set fragmentManager and onCreateView must
 * bind the buttons before any tab switch; setUserVisibleHint checks both and jumps back to the
 * first tab.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.ui.unusedorold.presenter.InsurancePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.InsuranceView;

public class InsuranceFragment extends BaseMvpFragment<InsurancePresenter> implements InsuranceView {
    //当前选择页面标识代码
    private String mTitleCode = "";
    /**
     * Set in loadViewLayout from getChildFragmentManager(). setTabSelection uses it, so tabs can only
     * switch after the layout has been loaded.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds the transaction opened by the latest setTabSelection call; each call replaces it with
     * a new one and commits it, so one transaction is never reused across switches.
     */
    private FragmentTransaction transaction;
    @BindView(R.id.bx_chaoshi)
    RadioButton bxChaoshi;
    @BindView(R.id.bx_shisuan)
    RadioButton bxShisuan;
    @BindView(R.id.wy_chexian)
    RadioButton wyChexian;
    @BindView(R.id.bx_tuoguan)
    RadioButton bxTuoguan;
    @BindView(R.id.wy_toubao)
    RadioButton wyToubao;
    @BindView(R.id.insurance_linear1)
    LinearLayout insuranceLinear1;
    @BindView(R.id.lx_baoxian)
    RadioButton lxBaoxian;
    /**
     * One field per tab, null until that tab is first selected; after that setTabSelection reuses
     * the instance and hideFragments hides it. Index map: 0 bx_chaoshi, 1 bx_shisuan, 2
     * wy_chexian, 3 bx_tuoguan, 4 wy_toubao, 5 lx_baoxian.
     */
    private LeXiangBXFragment lxBaoxianFragment;
    private BxChaoshiFragment bxChaoshiFragment;
    private BxShisuanFragment bxShisuanFragment;
    private WyChexianFragment wyChexianFragment;
    private BxTuoguanFragment bxTuoguanFragment;
    private WyToubaoFragment wyToubaoFragment;

    Unbinder unbinder;

    @Override
    protected InsurancePresenter createPresenter() {
        return new InsurancePresenter(this);
    }

    /**
     * Stores code under the key "data"; processLogic reads it back with the same key, so both must
     * change together.
     */
    public static InsuranceFragment newInstance(String code) {
        InsuranceFragment fragment = new InsuranceFragment();
        Bundle args = new Bundle();
        args.putString("data", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.insurance_layout, null);

        //得到实例
        fragmentManager = getChildFragmentManager();

        return view;
    }

    @Override
    protected void bindViews(View view) {

    }


    /**
     * Copies the code given to newInstance into mTitleCode; getArguments() returns null for an
     * instance created without newInstance, and this line would then throw.
     */
    @Override
    protected void processLogic() {
        //获取参数
        mTitleCode = getArguments().getString("data");


    }

    @Override
    protected void setListener() {

    }

    /**
     * Reopens whatever tab index currently holds, so a reload keeps the last selection, or tab 0
     * if nothing was clicked.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setTabSelection(index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds to the root view the base class returns, so the RadioButton fields
        // stay null until this line runs; setUserVisibleHint checks bxChaoshi for that reason.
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
     * Currently selected tab, 0 to 5; written by onViewClicked and again by setTabSelection, and
     * read by lazyLoad.
     */
    private int index = 0;

    /**
     * Each case checks its own button, unchecks the other five and then switches to its tab. The
     * case order differs from the index order: a tap on wy_chexian gives index 2, while bx_tuoguan
     * gives 3.
     */
    @OnClick({R.id.bx_chaoshi, R.id.bx_shisuan, R.id.wy_chexian, R.id.bx_tuoguan, R.id.wy_toubao, R.id.lx_baoxian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bx_chaoshi:
                bxChaoshi.setChecked(true);
                bxShisuan.setChecked(false);
                wyChexian.setChecked(false);
                bxTuoguan.setChecked(false);
                wyToubao.setChecked(false);
                lxBaoxian.setChecked(false);
                index = 0;
                setTabSelection(index);
                break;
            case R.id.bx_shisuan:
                bxChaoshi.setChecked(false);
                bxShisuan.setChecked(true);
                wyChexian.setChecked(false);
                bxTuoguan.setChecked(false);
                wyToubao.setChecked(false);
                lxBaoxian.setChecked(false);
                index = 1;
                setTabSelection(index);
                break;
            case R.id.bx_tuoguan:
                bxChaoshi.setChecked(false);
                bxShisuan.setChecked(false);
                wyChexian.setChecked(false);
                bxTuoguan.setChecked(true);
                wyToubao.setChecked(false);
                lxBaoxian.setChecked(false);
                index = 3;
                setTabSelection(index);
                break;
            case R.id.lx_baoxian:
                bxChaoshi.setChecked(false);
                bxShisuan.setChecked(false);
                wyChexian.setChecked(false);
                bxTuoguan.setChecked(false);
                wyToubao.setChecked(false);
                lxBaoxian.setChecked(true);
                index = 5;
                setTabSelection(index);
                break;
            case R.id.wy_chexian:
                bxChaoshi.setChecked(false);
                bxShisuan.setChecked(false);
                wyChexian.setChecked(true);
                bxTuoguan.setChecked(false);
                wyToubao.setChecked(false);
                lxBaoxian.setChecked(false);
                index = 2;
                setTabSelection(index);
                break;
            case R.id.wy_toubao:
                bxChaoshi.setChecked(false);
                bxShisuan.setChecked(false);
                wyChexian.setChecked(false);
                bxTuoguan.setChecked(false);
                wyToubao.setChecked(true);
                lxBaoxian.setChecked(false);
                index = 4;
                setTabSelection(index);
                break;
        }
    }

    /**
     * Hiding all tabs first, then adding or showing one, leaves exactly one child visible in
     * insurance_content. For example, selecting 4 after 0 hides the chaoshi page and adds a new
     * WyToubaoFragment; selecting 0 again hides that one and shows the kept chaoshi page. An index
     * outside 0 to 5 only hides and commits, which leaves the container blank.
     */
    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {
        //记住当前选择项
        this.index = index;
        //绑定事务和SupportFragmentManager
        transaction = fragmentManager.beginTransaction();
        //重置所有Tab里面的视图
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (bxChaoshiFragment == null) {
                    bxChaoshiFragment = new BxChaoshiFragment();
                    transaction.add(R.id.insurance_content, bxChaoshiFragment);
                } else {
                    transaction.show(bxChaoshiFragment);
                }
                break;
            case 1:
                if (bxShisuanFragment == null) {
                    bxShisuanFragment = new BxShisuanFragment();
                    // The shisuan page gets company_erpkey and company keys, both with empty
                    // values, only when it is first created; later visits reuse that instance and
                    // do not pass them again.
                    Bundle data = new Bundle();
                    data.putString("company_erpkey", "");
                    data.putString("company", "");
                    bxShisuanFragment.setArguments(data);
                    transaction.add(R.id.insurance_content, bxShisuanFragment);
                } else {
                    transaction.show(bxShisuanFragment);
                }
                break;
            case 2:
                if (wyChexianFragment == null) {
                    wyChexianFragment = new WyChexianFragment();
                    transaction.add(R.id.insurance_content, wyChexianFragment);
                } else {
                    transaction.show(wyChexianFragment);
                }
                break;
            case 3:
                if (bxTuoguanFragment == null) {
                    bxTuoguanFragment = new BxTuoguanFragment();
                    transaction.add(R.id.insurance_content, bxTuoguanFragment);
                } else {
                    transaction.show(bxTuoguanFragment);
                }
                break;
            case 4:
                if (wyToubaoFragment == null) {
                    wyToubaoFragment = new WyToubaoFragment();
                    transaction.add(R.id.insurance_content, wyToubaoFragment);
                } else {
                    transaction.show(wyToubaoFragment);
                }
                break;
            case 5:
                if (lxBaoxianFragment == null) {
                    lxBaoxianFragment = new LeXiangBXFragment();
                    transaction.add(R.id.insurance_content, lxBaoxianFragment);
                } else {
                    transaction.show(lxBaoxianFragment);
                }
                break;
        }
        // commit() schedules the transaction on the main thread instead of running it at once, so
        // the fragment fields are already set while their views may not exist yet.
        transaction.commit();
    }

    //将Transaction里面的Fragment都置为不显示状态
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments already created are hidden; a null field means the tab was never opened
        // and has nothing in the container.
        if (bxChaoshiFragment != null) {
            transaction.hide(bxChaoshiFragment);
        }
        if (bxShisuanFragment != null) {
            transaction.hide(bxShisuanFragment);
        }
        if (wyChexianFragment != null) {
            transaction.hide(wyChexianFragment);
        }
        if (bxTuoguanFragment != null) {
            transaction.hide(bxTuoguanFragment);
        }
        if (wyToubaoFragment != null) {
            transaction.hide(wyToubaoFragment);
        }
        if (lxBaoxianFragment!=null){
            transaction.hide(lxBaoxianFragment);
        }
    }

    /**
     * Each time the fragment becomes visible, it resets to the first tab by checking bx_chaoshi
     * and opening index 0. The null checks skip this when the hint arrives before the views are
     * bound or before loadViewLayout has set fragmentManager.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && bxChaoshi != null && fragmentManager != null) {
            bxChaoshi.setChecked(true);
            bxShisuan.setChecked(false);
            wyChexian.setChecked(false);
            bxTuoguan.setChecked(false);
            wyToubao.setChecked(false);
            lxBaoxian.setChecked(false);
            setTabSelection(0);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Prints a fixed marker line to standard output when onVisible runs.
        System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwInsuranceFragment");
    }
}
