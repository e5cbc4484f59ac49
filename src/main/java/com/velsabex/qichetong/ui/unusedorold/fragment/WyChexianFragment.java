/*
 * Shows the wy_chexian_layout screen in a fragment tied to a WyCheXianPresenter, which it builds
 * with itself as the view. The static factory stores the caller's string in the arguments Bundle
 * under the key "data"; the binding, logic and listener hooks have empty bodies.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.ui.unusedorold.presenter.WyCheXianPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.WyChexianView;

public class WyChexianFragment extends BaseMvpFragment<WyCheXianPresenter> implements WyChexianView {

    @Override
    protected WyCheXianPresenter createPresenter() {
        return new WyCheXianPresenter(this);
    }
    /**
     * Arguments set before the fragment is attached are kept by the framework, so the "data"
     * string survives when the fragment is recreated.
     */
    public static WyChexianFragment newInstance(String code) {
        WyChexianFragment wyChexianFragment = new WyChexianFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        wyChexianFragment.setArguments(bundle);
        return wyChexianFragment;
    }
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.wy_chexian_layout, null);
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
