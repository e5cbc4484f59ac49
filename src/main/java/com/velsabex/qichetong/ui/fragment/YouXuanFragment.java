/*
 * Shows the youxuan_layout screen as an MVP fragment whose presenter gets this fragment as its
 * view; binding, logic and listener hooks are left empty.
 */
package com.velsabex.qichetong.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.YouXuanPresenter;
import com.velsabex.qichetong.view.YouXuanView;

public class YouXuanFragment extends BaseMvpFragment<YouXuanPresenter> implements YouXuanView {


    @Override
    protected YouXuanPresenter createPresenter() {
        return new YouXuanPresenter(this);
    }

    /**
     * Puts the given code into the arguments bundle under the key "data"; Android keeps fragment
     * arguments when it re-creates the fragment, unlike constructor parameters.
     */
    public static YouXuanFragment newInstance(String code){
        YouXuanFragment youXuanFragment = new YouXuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",code);
        youXuanFragment.setArguments(bundle);
        return youXuanFragment;
    }



    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.youxuan_layout,null );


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
