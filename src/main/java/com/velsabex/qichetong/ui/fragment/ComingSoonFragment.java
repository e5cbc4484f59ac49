/*
 * Shows a placeholder page from coming_soon_layout with no presenter; its lifecycle hooks have
 * empty bodies.
 */
package com.velsabex.qichetong.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.base.BasePresenter;

public class ComingSoonFragment extends BaseMvpFragment {
    public static ComingSoonFragment newInstance(String code) {
        ComingSoonFragment contentFragment = new ComingSoonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",code);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }
    /**
     * Returning null leaves this page without a presenter, and the class extends the raw
     * BaseMvpFragment type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Passing container with attachToRoot false lets the layout's root take layout params from
        // the container without being added to it; the caller adds the returned view.
        View view = inflater.inflate(R.layout.coming_soon_layout,container,false);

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
