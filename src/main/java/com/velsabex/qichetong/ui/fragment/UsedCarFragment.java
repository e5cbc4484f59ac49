/*
 * Shows three tabs chosen by a radio group, each backed by a child fragment placed in
 * usedcar_content through the child FragmentManager. A choice sets index, shows only the image
 * under that tab and calls setTabSelection, which in one transaction hides every child already
 * created and then adds the chosen one on first use or shows it again later. lazyLoad replays the
 * tab in index, and becoming visible checks the first button. The UsedCarView callbacks from the
 * presenter are empty.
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
import com.velsabex.qichetong.view.UsedCarView;

import java.util.List;

/**
 * @Description: 二手车
 */
public class UsedCarFragment extends BaseMvpFragment<UsedCarPresenter> implements UsedCarView {


    /**
     * Empty until processLogic copies the "data" argument into it.
     */
    private String mTitleCode = "";

    /**
     * Replaced on every setTabSelection call and committed at the end of that same call.
     */
    private FragmentTransaction transaction;
    /**
     * This is this fragment's child manager. The tab fragments are
     * added through it into usedcar_content.
     */
    private FragmentManager fragmentManager;
    /**
     * Each child stays null until its tab is first chosen; setTabSelection uses that null test to
     * decide between add and show.
     */
    private AllinfoFragment allinfoFragment;
    private PayusedcarFragment payusedcarFragment;
    private SaleysedcarFragment saleysedcarFragment;
    /**
     * The selected tab, 0 to 2, starting at 0 so the first lazyLoad shows the first tab.
     */
    private int index = 0;
    /**
     * These fields are set by ButterKnife in onCreateView and set back to null by unbind in
     * onDestroyView.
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

    /**
     * Stores the string under "data"; processLogic reads it back, so the fragment should be made
     * here and not with the plain constructor.
     */
    public static UsedCarFragment newInstance(String string){
        UsedCarFragment f = new UsedCarFragment();
        Bundle args = new Bundle();
        args.putString("data", string);
        f.setArguments(args);
        return f;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.used_car_layout, null);
        // setTabSelection begins its transactions on this manager, so it has to be set before any
        // tab is selected.
        fragmentManager = getChildFragmentManager();

        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    /**
     * Reshows the tab last chosen: after a user picks the second tab index is 1, so a later
     * lazyLoad shows that tab again.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setTabSelection(index);
    }

    @Override
    protected void processLogic() {
        // getArguments() is null unless the fragment came from newInstance, and this line would
        // then throw.
        mTitleCode = getArguments().getString("data");

        usedcarRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // Matching is by label text: any label other than the first two buttons' falls
                // through to tab 2, and two buttons with equal text would both choose the earlier
                // tab.
                String titles=rb.getText().toString();
                // pick the tab by the checked button's label
                if (titles.equals(allinfoRadio.getText().toString())){


                    index = 0;
                    // Only the image under the chosen tab is visible; GONE also frees the space of
                    // the other two.
                    usedcarPic1.setVisibility(View.VISIBLE);usedcarPic2.setVisibility(View.GONE);usedcarPic3.setVisibility(View.GONE);
                    setTabSelection(index);

                }else  if (titles.equals(payusercarRadio.getText().toString())){

                    index = 1;
                    usedcarPic1.setVisibility(View.GONE);usedcarPic2.setVisibility(View.VISIBLE);usedcarPic3.setVisibility(View.GONE);
                    setTabSelection(index);

                }
                else {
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
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; because they are null afterwards, setUserVisibleHint checks
        // allinfoRadio before using it.
        unbinder.unbind();
    }

    /**
     * Builds one transaction that hides every existing child and then adds or shows the chosen
     * one. For example, picking tab 1 for the first time creates payusedcarFragment and adds it;
     * picking it again only shows it. An index outside 0 to 2 just hides everything.
     */
    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {
        this.index = index;
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);

        switch (index) {
            case 0:
                if (allinfoFragment == null) {
                    allinfoFragment = new AllinfoFragment();
                    transaction.add(R.id.usedcar_content, allinfoFragment);
                } else {
                    transaction.show(allinfoFragment);
                }
                break;
            case 1:
                if (payusedcarFragment == null) {
                    payusedcarFragment = new PayusedcarFragment();
                    transaction.add(R.id.usedcar_content, payusedcarFragment);
                } else {
                    transaction.show(payusedcarFragment);
                }
                break;
            case 2:
                if (saleysedcarFragment == null) {
                    saleysedcarFragment = new SaleysedcarFragment();
                    transaction.add(R.id.usedcar_content, saleysedcarFragment);
                } else {
                    transaction.show(saleysedcarFragment);
                }
                break;
        }
        transaction.commit();
    }



    /**
     * Children are created only when first chosen, so each is hidden only if it already exists.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (allinfoFragment != null) {
            transaction.hide(allinfoFragment);
        }
        if (payusedcarFragment != null) {
            transaction.hide(payusedcarFragment);
        }
        if (saleysedcarFragment != null) {
            transaction.hide(saleysedcarFragment);
        }
    }

    /**
     * When the fragment becomes visible and its views are bound, checking the first button fires
     * the group listener and shows tab 0; if that button is already checked nothing changes and no
     * listener runs.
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
        // Prints a fixed marker to standard output each time the base class reports the fragment
        // visible.
        System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwUsedCarFragment");
    }
}
