/*
 * Hosts three finance pages (new car, used car, youxuan) in the finance_content frame and switches
 * between them with a radio group. The group listener maps the checked button to index 0, 1 or 2,
 * shows the matching indicator image and calls setTabSelection. That method hides every page
 * already created, then adds or shows the chosen one in a single child-fragment transaction. The
 * index field is the state they share: the listener and setTabSelection write it, and lazyLoad
 * reads it to restore the last tab. The presenter callbacks have empty bodies.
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
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.presenter.FinanceInsurancePresenter;
import com.velsabex.qichetong.view.FinanceInsuranceView;

import java.util.List;

public class FinanceInsuranceFragment extends BaseMvpFragment<FinanceInsurancePresenter> implements FinanceInsuranceView {
    @BindView(R.id.xinchejinrong_radio)
    RadioButton xinchejinrongRadio;
    @BindView(R.id.ershouchejinrong_radio)
    RadioButton ershouchejinrongRadio;
    @BindView(R.id.youxuan_radio)
    RadioButton youxuanRadio;
    @BindView(R.id.finance_pic1)
    ImageView financePic1;
    @BindView(R.id.finance_pic2)
    ImageView financePic2;
    @BindView(R.id.finance_pic3)
    ImageView financePic3;
    @BindView(R.id.finance_radiogroup)
    RadioGroup financeRadiogroup;
    @BindView(R.id.finance_content)
    FrameLayout financeContent;
    /**
     * Set in onCreateView and used in onDestroyView to set the bound fields back to null.
     */
    Unbinder unbinder;
    private FragmentManager fragmentManager;
    /**
     * Each setTabSelection call replaces this field with a fresh transaction, because a
     * transaction that has already been committed cannot be committed again.
     */
    private FragmentTransaction transaction;
    /**
     * Each page is created on its first selection and then kept, so switching back shows the same
     * instance with its state instead of building a new one.
     */
    private NewJinrongFragment newJinrongFragment;
    private UsedJinrongFragment usedJinrongFragment;
    private YouXuanFragment youXuanFragment;
    private String mTitleCode = "";
    /**
     * Holds tab index 0, 1 or 2; it starts at 0, so the first lazyLoad opens the new-car page.
     */
    private int index = 0;

    public FinanceInsuranceFragment() {
        // Required empty public constructor
    }

    @Override
    protected FinanceInsurancePresenter createPresenter() {
        return new FinanceInsurancePresenter(this);
    }

    public static FinanceInsuranceFragment newInstance(String code) {
        FinanceInsuranceFragment contentFragment = new FinanceInsuranceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",code);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.finance_insurance_layout, null);
        // getChildFragmentManager returns this fragment's own child manager, so the pages are added
        // there and follow this fragment's view.
        fragmentManager = getChildFragmentManager();
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {
        financeRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb;
                // i is the id of the newly checked button. Its text is compared with the first two
                // buttons' texts, and any other text falls through to index 2. For example,
                // checking ershouchejinrongRadio gives index 1, shows only financePic2 and
                // switches to the used-car page. If two buttons shared the same text, the first
                // match would win.
                rb = (RadioButton) radioGroup.findViewById(i);
                String result = rb.getText().toString();
                if (result.equals(xinchejinrongRadio.getText().toString())) {
                    //选中的是第一个
                    index = 0;
                    financePic1.setVisibility(View.VISIBLE);
                    financePic2.setVisibility(View.GONE);
                    financePic3.setVisibility(View.GONE);
                    setTabSelection(index);
                } else if (result.equals(ershouchejinrongRadio.getText().toString())) {
                    //选中的是第二个
                    index = 1;
                    financePic1.setVisibility(View.GONE);
                    financePic2.setVisibility(View.VISIBLE);
                    financePic3.setVisibility(View.GONE);
                    setTabSelection(index);

                } else {
                    //选中的是第三个
                    index = 2;
                    financePic1.setVisibility(View.GONE);
                    financePic2.setVisibility(View.GONE);
                    financePic3.setVisibility(View.VISIBLE);
                    setTabSelection(index);

                }

            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Re-applies the stored index so the last chosen tab shows again; if that page already
        // exists it is only shown, not added a second time.
        setTabSelection(index);
    }

    @Override
    public void onGetFinanceInsuranceSuccess(List<News> response) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class builds the root first; the @BindView fields are null until ButterKnife
        // binds them here.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the radio buttons, images and group are null again, which the null check
        // in setUserVisibleHint depends on.
        unbinder.unbind();
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示新车金融，1表示二手车金融，2表示优选。
     */
    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {
        this.index = index;
        transaction = fragmentManager.beginTransaction();
        // 隐藏所有Fragment
        hideFragments(transaction);
        // An index outside 0 to 2 matches no case, so the transaction only hides pages and the
        // frame is left empty.
        switch (index) {
            case 0:
                if (newJinrongFragment == null) {
                    // 如果NewJinrongFragment为空，则创建一个并添加到界面上
                    newJinrongFragment = new NewJinrongFragment();
                    // The add comes after the hide calls in the same transaction, and a new page
                    // was never hidden, so it ends up the only page shown.
                    transaction.add(R.id.finance_content, newJinrongFragment);
                } else {
                    // 如果NewJinrongFragment不为空，则直接将它显示出来
                    transaction.show(newJinrongFragment);
                }
                break;
            case 1:
                if (usedJinrongFragment == null) {
                    // 如果UsedJinrongFragment为空，则创建一个并添加到界面上
                    usedJinrongFragment = new UsedJinrongFragment();
                    transaction.add(R.id.finance_content, usedJinrongFragment);
                } else {
                    // 如果UsedJinrongFragment不为空，则直接将它显示出来
                    transaction.show(usedJinrongFragment);
                }
                break;
            case 2:
                if (youXuanFragment == null) {
                    youXuanFragment = new YouXuanFragment();
                    transaction.add(R.id.finance_content, youXuanFragment);
                } else {
                    transaction.show(youXuanFragment);
                }
                break;
        }
        // commit schedules the transaction instead of running it at once, so the switch takes
        // effect on a later pass of the main thread.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Null checks skip pages that were never created, since each page is built only on its
        // first selection.
        if (newJinrongFragment != null) {
            transaction.hide(newJinrongFragment);
        }
        if (usedJinrongFragment != null) {
            transaction.hide(usedJinrongFragment);
        }
        if (youXuanFragment != null) {
            transaction.hide(youXuanFragment);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Checking the first radio fires the group listener only if it was not already checked,
        // and the listener then switches back to tab 0. Before binding or after unbind the field
        // is null, and the check is skipped.
        if (isVisibleToUser && xinchejinrongRadio != null) {
            xinchejinrongRadio.setChecked(true);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Prints a marker line to standard output each time the base class reports the fragment as
        // visible.
        System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwFinanceInsuranceFragment");
    }

}
