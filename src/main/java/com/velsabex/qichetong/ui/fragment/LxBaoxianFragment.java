/*
 * A presenter-backed fragment that only inflates lx_baoxian_layout. Its bind, logic and listener
 * hooks are empty, so the screen shows the static layout. newInstance stores the given code under
 * the "data" argument key, and createPresenter hands this fragment to a new LxBaoxianPresenter as
 * its view.
 */
package com.velsabex.qichetong.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.LxBaoxianPresenter;
import com.velsabex.qichetong.view.LxBaoxianView;

public class LxBaoxianFragment extends BaseMvpFragment<LxBaoxianPresenter> implements LxBaoxianView {
    @Override
    protected LxBaoxianPresenter createPresenter() {
        return new LxBaoxianPresenter(this);
    }

    //设置静态就可以传值了
    public static LxBaoxianFragment newInstance(String code) {
        // The code goes into the arguments Bundle under "data"; nothing in this class reads it
        // back.
        LxBaoxianFragment lxBaoxianFragment = new LxBaoxianFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        lxBaoxianFragment.setArguments(bundle);
        return lxBaoxianFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.lx_baoxian_layout, null);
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
