/*
 * Shows the zonghedai_layout screen as an MVP fragment whose presenter gets this fragment as its
 * view; binding, logic and listener hooks are left empty.
 */
package com.velsabex.qichetong.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.ZongheDaiPresenter;
import com.velsabex.qichetong.view.ZongheDaiView;

public class ZongheDaiFragment extends BaseMvpFragment<ZongheDaiPresenter> implements ZongheDaiView{



    @Override
    protected ZongheDaiPresenter createPresenter() {
        return new ZongheDaiPresenter(this);
    }

    /**
     * Puts the given code into the arguments bundle under the key "data"; Android keeps fragment
     * arguments when it re-creates the fragment, unlike constructor parameters.
     */
    public static ZongheDaiFragment newInstance(String code){
        ZongheDaiFragment zongheDaiFragment = new ZongheDaiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",code);
        zongheDaiFragment.setArguments(bundle);
        return zongheDaiFragment;
    }



    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.zonghedai_layout,null);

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
