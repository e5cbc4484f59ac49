/*
 * Hosts four child pages in the new_car_content frame and switches between them from a four-button
 * RadioGroup. Each child is created and added only the first time its tab is chosen. After that,
 * every switch hides all created children in one transaction and shows the chosen one, so children
 * keep their views and state. The int index links the radio listener, setTabSelection and
 * lazyLoad, which re-applies the last chosen tab. ButterKnife binds the view fields in
 * onCreateView and clears them in onDestroyView, and setUserVisibleHint re-checks the first button
 * whenever the fragment becomes visible while bound.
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
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.ui.unusedorold.presenter.NewCarPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarView;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class NewCarFragment extends BaseMvpFragment<NewCarPresenter> implements NewCarView {

    Unbinder unbinder;
    @BindView(R.id.tuijian_radio)
    RadioButton tuijianRadio;
    @BindView(R.id.zhaoche_radio)
    RadioButton zhaocheRadio;
    @BindView(R.id.luntan_radio)
    RadioButton luntanRadio;
    @BindView(R.id.tuangou_radio)
    RadioButton tuangouRadio;
    @BindView(R.id.new_car_radiogroup)
    RadioGroup newCarRadiogroup;
    @BindView(R.id.new_car_arrows_pic1)
    ImageView newCarArrowsPic1;
    @BindView(R.id.new_car_arrows_pic2)
    ImageView newCarArrowsPic2;
    @BindView(R.id.new_car_arrows_pic3)
    ImageView newCarArrowsPic3;
    @BindView(R.id.new_car_arrows_pic4)
    ImageView newCarArrowsPic4;
    @BindView(R.id.new_car_content)
    FrameLayout newCarContent;

    /**
     * Child fragment manager, set in loadViewLayout; processLogic and setTabSelection both depend
     * on it having been set there.
     */
    private FragmentManager fragmentManager;

    /**
     * Each stays null until its tab is first selected; hideFragments and setTabSelection treat
     * null as not yet added.
     */
    private NewcarTuijianFragment newcarTuijianFragment;
    private NewcarZhaocheFragment newcarZhaocheFragment;
    private NewcarLuntanFragment newcarLuntanFragment;
    private NewcarTuangouFragment newcarTuangouFragment;

    /**
     * Each use begins a new transaction and commits it at once, so this field only ever holds the
     * latest one.
     */
    private FragmentTransaction transaction;

    private String mTitleCode = "";

    /**
     * Current tab, 0 to 3 in radio-button order: 0 tuijian, 1 zhaoche, 2 luntan, 3 tuangou.
     */
    private int index = 0;

    @Override
    protected NewCarPresenter createPresenter() {
        return new NewCarPresenter(this);
    }

    /**
     * Stores param under the key "data", which processLogic reads back into mTitleCode.
     */
    public static NewCarFragment newInstance(String param) {
        NewCarFragment fragment = new NewCarFragment();
        Bundle args = new Bundle();
        args.putString("data", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.new_car_layout, null);
        // The child pages are added to new_car_content through this fragment's own child manager.
        fragmentManager = getChildFragmentManager();
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    /**
     * Reselects the tab held in index, so the page last chosen is shown again; before any tap that
     * is tab 0.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setTabSelection(index);
    }

    @Override
    protected void processLogic() {

        // Needs arguments set, as newInstance does; getArguments() returns null otherwise.
        mTitleCode = getArguments().getString("data");
        transaction = fragmentManager.beginTransaction();
        // Whichever of this and setTabSelection(0) runs first adds the tuijian child, and the null
        // check makes the other only show it, so a single instance is ever added.
        if(newcarTuijianFragment == null){
            newcarTuijianFragment = new NewcarTuijianFragment();
            transaction.add(R.id.new_car_content, newcarTuijianFragment);
        }else{
            transaction.show(newcarTuijianFragment);
        }
        // 提交事务
        transaction.commit();

        newCarRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
                String result = radioButton.getText().toString();
                // Buttons are told apart by label text, tested in this order, so any checked
                // button whose text matches none of the first three labels, tuangouRadio among
                // them, selects tab 3.
                if(result.equals(tuijianRadio.getText().toString())) {
                    index = 0;
                    // Each branch sets all four arrows so that exactly one is visible, the one
                    // under the selected tab.
                    newCarArrowsPic1.setVisibility(View.VISIBLE);
                    newCarArrowsPic2.setVisibility(View.GONE);
                    newCarArrowsPic3.setVisibility(View.GONE);
                    newCarArrowsPic4.setVisibility(View.GONE);
                    setTabSelection(index);
                }else if(result.equals(zhaocheRadio.getText().toString())) {
                    index = 1;
                    newCarArrowsPic1.setVisibility(View.GONE);
                    newCarArrowsPic2.setVisibility(View.VISIBLE);
                    newCarArrowsPic3.setVisibility(View.GONE);
                    newCarArrowsPic4.setVisibility(View.GONE);
                    setTabSelection(index);
                }else if(result.equals(luntanRadio.getText().toString())) {
                    index = 2;
                    newCarArrowsPic1.setVisibility(View.GONE);
                    newCarArrowsPic2.setVisibility(View.GONE);
                    newCarArrowsPic3.setVisibility(View.VISIBLE);
                    newCarArrowsPic4.setVisibility(View.GONE);
                    setTabSelection(index);
                }else {
                    index = 3;
                    newCarArrowsPic1.setVisibility(View.GONE);
                    newCarArrowsPic2.setVisibility(View.GONE);
                    newCarArrowsPic3.setVisibility(View.GONE);
                    newCarArrowsPic4.setVisibility(View.VISIBLE);
                    setTabSelection(index);
                }
            }
        });

    }

    @Override
    protected void setListener() {

    }

    /**
     * The binding looks the fields up in v, so it can only run after the base class has built the
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onGetNewCarSuccess(List<News> result) {

    }

    @Override
    public void onError() {

    }

    /**
     * Suppresses the lint check on beginTransaction; the transaction is committed at the end of
     * this method.
     */
    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index){
        this.index = index;
        transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment
        hideFragments(transaction);
        // There is no default case: an index outside 0 to 3 still hides every added child and
        // shows none. Example: choosing 1 for the first time from tab 0 hides tuijian and adds
        // zhaoche; choosing 0 again hides both and shows tuijian.
        switch (index){
            case 0:
                if(newcarTuijianFragment == null){
                    newcarTuijianFragment = new NewcarTuijianFragment();
                    transaction.add(R.id.new_car_content, newcarTuijianFragment);
                }else{
                    transaction.show(newcarTuijianFragment);
                }
                break;
            case 1:
                if(newcarZhaocheFragment == null){
                    newcarZhaocheFragment = new NewcarZhaocheFragment();
                    transaction.add(R.id.new_car_content, newcarZhaocheFragment);
                }else{
                    transaction.show(newcarZhaocheFragment);
                }
                break;
            case 2:
                if(newcarLuntanFragment == null){
                    newcarLuntanFragment = new NewcarLuntanFragment();
                    transaction.add(R.id.new_car_content, newcarLuntanFragment);
                }else{
                    transaction.show(newcarLuntanFragment);
                }
                break;
            case 3:
                if(newcarTuangouFragment == null){
                    newcarTuangouFragment = new NewcarTuangouFragment();
                    transaction.add(R.id.new_car_content, newcarTuangouFragment);
                }else{
                    transaction.show(newcarTuangouFragment);
                }
                break;
        }
        // 提交事务
        transaction.commit();
    }

    /**
     * Hides only children already created; a null one has never been added, so there is nothing to
     * hide.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if(newcarTuijianFragment != null) {
            transaction.hide(newcarTuijianFragment);
        }
        if(newcarZhaocheFragment != null) {
            transaction.hide(newcarZhaocheFragment);
        }
        if(newcarLuntanFragment != null) {
            transaction.hide(newcarLuntanFragment);
        }
        if(newcarTuangouFragment != null) {
            transaction.hide(newcarTuangouFragment);
        }
    }

    /**
     * tuijianRadio is null before binding and after onDestroyView. Checking it fires the group
     * listener only if the check actually changes, which returns to tab 0 with the first arrow; if
     * it is already checked, nothing happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && tuijianRadio != null) {
            tuijianRadio.setChecked(true);
        }
    }
}
