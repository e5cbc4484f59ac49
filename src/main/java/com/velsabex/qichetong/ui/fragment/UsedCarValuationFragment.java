/*
 * Shows three tabs for car valuation, a loan calculator and used-car trading, reusing the used-car
 * layout and relabelling its buttons. Choosing a tab hides all child fragments already made and
 * adds or shows the chosen one in usedcar_content through the child manager. The third tab only
 * opens UsedCarBSActivity: setTabSelection then clicks the first button, so the user lands back on
 * valuation. lazyLoad replays index, and the presenter callbacks are empty.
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
import com.velsabex.qichetong.presenter.UsedCarPresenter;
import com.velsabex.qichetong.ui.homepage.fragment.carvaluation.LoveCarValuationFragment;
import com.velsabex.qichetong.ui.homepage.fragment.loancalculator.LoanCalculatorFragment;
import com.velsabex.qichetong.view.UsedCarView;

import java.util.List;

/**
 * @Description: 爱车估值
 */
public class UsedCarValuationFragment extends BaseMvpFragment<UsedCarPresenter> implements UsedCarView {


    /**
     * Empty until processLogic copies the "data" argument into it.
     */
    private String mTitleCode = "";

    /**
     * A fresh transaction for each setTabSelection call, always committed before that call
     * returns.
     */
    private FragmentTransaction transaction;
    /**
     * The child manager, set in loadViewLayout and used for every tab transaction.
     */
    private FragmentManager fragmentManager;
    /**
     * Created only when its tab is first chosen; null means it has not been added yet.
     */
    private LoveCarValuationFragment loveCarValuationFragment;
    private LoanCalculatorFragment loanCalculatorFragment;
    private UsedCarBSFragment usedCarBSFragment;
    /**
     * The selected tab, 0 to 2; tab 2 never stays selected because setTabSelection switches back
     * to 0.
     */
    private int index = 0;
    /**
     * True only while a tab 2 selection is in progress, from case 2 until the check after commit.
     */
    private boolean isUsedCar = false;
    /**
     * Set by ButterKnife in onCreateView and set back to null in onDestroyView.
     */
    @BindView(R.id.allinfo_radio) RadioButton allinfoRadio;
    @BindView(R.id.payusercar_radio)RadioButton payusercarRadio;
    @BindView(R.id.saleusedcar_radio)RadioButton saleusedcarRadio;
    @BindView(R.id.usedcar_radiogroup)RadioGroup usedcarRadiogroup;
    @BindView(R.id.usedcar_pic1) ImageView usedcarPic1;
    @BindView(R.id.usedcar_pic2) ImageView usedcarPic2;
    @BindView(R.id.usedcar_pic3) ImageView usedcarPic3;
    @BindView(R.id.usedcar_content) FrameLayout usedcarContent;
    Unbinder unbinder;

    @Override
    protected UsedCarPresenter createPresenter() {
        return new UsedCarPresenter(this);
    }

    @Override
    public void onGetUsedCarSuccess(List<News> response) {

    }

    @Override
    public void onError() {

    }

    public static UsedCarValuationFragment newInstance(String string){
        UsedCarValuationFragment f = new UsedCarValuationFragment();
        Bundle args = new Bundle();
        args.putString("data", string);
        f.setArguments(args);
        return f;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.used_car_layout, null);
        fragmentManager = getChildFragmentManager();

        return view;
    }

    @Override
    protected void bindViews(View view) {
        // The tab listener compares the checked button's text with these labels, so they must be
        // set before any choice; this needs the bound fields from onCreateView.
        allinfoRadio.setText("爱车估值");
        payusercarRadio.setText("贷款计算器");
        saleusedcarRadio.setText("二手车买卖");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setTabSelection(index);
    }

    @Override
    protected void processLogic() {
        // getArguments() is null unless the fragment came from newInstance, which would make this
        // throw.
        mTitleCode = getArguments().getString("data");

        usedcarRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // Relies on the labels set in bindViews; any text other than the first two falls
                // through to tab 2.
                String titles=rb.getText().toString();
                // pick the tab by the checked button's label
                if (titles.equals(allinfoRadio.getText().toString())){


                    index = 0;
                    usedcarPic1.setVisibility(View.VISIBLE);usedcarPic2.setVisibility(View.GONE);usedcarPic3.setVisibility(View.GONE);
                    setTabSelection(index);

                }else  if (titles.equals(payusercarRadio.getText().toString())){

                    index = 1;
                    usedcarPic1.setVisibility(View.GONE);usedcarPic2.setVisibility(View.VISIBLE);usedcarPic3.setVisibility(View.GONE);
                    setTabSelection(index);

                }
                else {
                    // Tab 2 shows its image only for a moment, because setTabSelection then clicks
                    // the first button and the listener switches to image 1.
                    index = 2;
                    usedcarPic1.setVisibility(View.GONE);usedcarPic2.setVisibility(View.GONE);usedcarPic3.setVisibility(View.VISIBLE);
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
        // Binding the root from the base class fills the @BindView fields that bindViews and
        // processLogic use.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the views are null, which is why setUserVisibleHint checks allinfoRadio.
        unbinder.unbind();
    }

    /**
     * Hides every existing child, then adds or shows the chosen one. For tab 2 the first time,
     * UsedCarBSFragment is added and opens the activity when its view is built; later, showing it
     * does not rebuild the view, so toActivity opens the activity instead.
     */
    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {
        this.index = index;
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);

        switch (index) {
            case 0:
                if (loveCarValuationFragment == null) {
                    loveCarValuationFragment = new LoveCarValuationFragment();
                    transaction.add(R.id.usedcar_content, loveCarValuationFragment);
                } else {
                    transaction.show(loveCarValuationFragment);
                }
                break;
            case 1:
                if (loanCalculatorFragment == null) {
                    loanCalculatorFragment = new LoanCalculatorFragment();
                    transaction.add(R.id.usedcar_content, loanCalculatorFragment);
                } else {
                    transaction.show(loanCalculatorFragment);
                }
                break;
            case 2:
                isUsedCar = true;
                if (usedCarBSFragment == null) {
                    usedCarBSFragment = new UsedCarBSFragment();
                    transaction.add(R.id.usedcar_content, usedCarBSFragment);
                } else {
                    transaction.show(usedCarBSFragment);
                    // Needed because show() reuses the existing view and loadViewLayout does not
                    // run again.
                    usedCarBSFragment.toActivity();
                }
                break;
        }
        transaction.commit();
        // the used-car tab only opens an activity, so switch back to the first tab
        if (isUsedCar){
            // The click checks the first button, and the listener calls setTabSelection(0) inside
            // this call. That inner call still sees isUsedCar as true and clicks again, but a
            // checked RadioButton stays checked, so no listener fires and the recursion stops.
            allinfoRadio.performClick();
            // Reset after the click so later selections of tab 0 or 1 do not trigger the switch
            // back.
            isUsedCar = false;
        }
    }



    /**
     * Children are created on first choice, so only those that exist are hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (loveCarValuationFragment != null) {
            transaction.hide(loveCarValuationFragment);
        }
        if (loanCalculatorFragment != null) {
            transaction.hide(loanCalculatorFragment);
        }
        if (usedCarBSFragment != null) {
            transaction.hide(usedCarBSFragment);
        }
    }

    /**
     * Becoming visible with bound views checks the first button, which shows the valuation tab if
     * another tab was checked.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && allinfoRadio != null) {
            allinfoRadio.setChecked(true);
        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // Prints the same fixed marker as UsedCarFragment each time the base class reports the
        // fragment visible.
        System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwUsedCarFragment");
    }
}
