/*
 * Shows the used_jinrong_layout screen as an MVP fragment whose presenter gets this fragment as
 * its view; binding, logic and listener hooks are left empty.
 */
package com.velsabex.qichetong.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.UsedJinrongPresenter;
import com.velsabex.qichetong.view.UsedJinrongView;

public class UsedJinrongFragment extends BaseMvpFragment<UsedJinrongPresenter> implements UsedJinrongView {


    @Override
    protected UsedJinrongPresenter createPresenter() {
        return new UsedJinrongPresenter(this);
    }

    /**
     * Puts the given code into the arguments bundle under the key "data"; Android keeps fragment
     * arguments when it re-creates the fragment, unlike constructor parameters.
     */
    public static UsedJinrongFragment newInstance(String code){
        UsedJinrongFragment usedJinrongFragment = new UsedJinrongFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",code);
        usedJinrongFragment.setArguments(bundle);
        return usedJinrongFragment;
    }



    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.used_jinrong_layout,null);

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

    }
}
