/*
 * Shows the wy_toubao_layout screen in a fragment tied to a WyToubaoPresenter, passing itself to
 * that presenter as the WyToubaoView. The static factory puts the caller's string under the key
 * "data" in the arguments Bundle; only the layout hook does work.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.ui.unusedorold.presenter.WyToubaoPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.WyToubaoView;

public class WyToubaoFragment extends BaseMvpFragment<WyToubaoPresenter> implements WyToubaoView {
    @Override
    protected WyToubaoPresenter createPresenter() {
        return new WyToubaoPresenter(this);
    }
    public static WyToubaoFragment newInstance(String code) {
        WyToubaoFragment wyToubaoFragment = new WyToubaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        wyToubaoFragment.setArguments(bundle);
        return wyToubaoFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // With a null root the inflated view comes back unattached, and the root element's layout
        // attributes get no LayoutParams from container.
        View view = inflater.inflate(R.layout.wy_toubao_layout, null);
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
