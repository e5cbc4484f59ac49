/*
 * Shows the cheliangdai_layout page with a CheliangDaiPresenter that receives this fragment as its
 * view. bindViews, processLogic and setListener have empty bodies, so the page does nothing beyond
 * inflating its layout.
 */
package com.velsabex.qichetong.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.CheliangDaiPresenter;
import com.velsabex.qichetong.view.CheliangDaiView;

public class CheliangDaiFragment extends BaseMvpFragment<CheliangDaiPresenter> implements CheliangDaiView {
    public CheliangDaiFragment() {
        // Required empty public constructor
    }

    @Override
    protected CheliangDaiPresenter createPresenter() {
        // A new presenter is built on each call and is given this fragment as its view callback.
        return new CheliangDaiPresenter(this);
    }

    public static CheliangDaiFragment newInstance(String code) {
        // The code goes into the arguments bundle under "data", which the platform keeps when it
        // recreates the fragment.
        CheliangDaiFragment contentFragment = new CheliangDaiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",code);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.cheliangdai_layout, null);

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
