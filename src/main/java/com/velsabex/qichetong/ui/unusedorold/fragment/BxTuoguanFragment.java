/*
 * Fragment on the MVP base class whose presenter is built by createPresenter with this fragment as
 * its view, and whose layout is inflated from a fixed resource. Its bind, logic and listener hooks
 * are empty, so it shows only the static layout.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.ui.unusedorold.presenter.BxTuoguanPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.BxTuoguanView;

public class BxTuoguanFragment extends BaseMvpFragment<BxTuoguanPresenter> implements BxTuoguanView {



    @Override
    protected BxTuoguanPresenter createPresenter() {
        return new BxTuoguanPresenter(this);
    }
    /**
     * The code goes into the arguments Bundle under key "data", which the system keeps when it
     * re-creates the fragment.
     */
    public static BxTuoguanFragment newInstance(String code) {
        BxTuoguanFragment bxTuoguanFragment = new BxTuoguanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",code);
        bxTuoguanFragment.setArguments(bundle);
        return bxTuoguanFragment;
    }
    @Override
    protected View loadViewLayout(LayoutInflater inflater,  ViewGroup container) {
        // With a null parent, layout params of the layout's root are not resolved against
        // container.
        View view = inflater.inflate(R.layout.bx_tuoguan_layout,  null);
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
