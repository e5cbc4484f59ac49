/*
 * Supplies the two BaseMvpFragment hooks shown here: createPresenter builds a
 * NewCarDetailsBpdbFgPresenter around this fragment, which acts as its NewCarDetailsBpdbFgView,
 * and loadViewLayout inflates R.layout.fg_newcardetailsbpdb.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.ui.unusedorold.presenter.NewCarDetailsBpdbFgPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarDetailsBpdbFgView;

public class NewCarDetailsBpdbFragment extends BaseMvpFragment<NewCarDetailsBpdbFgPresenter> implements NewCarDetailsBpdbFgView {

    @Override
    protected NewCarDetailsBpdbFgPresenter createPresenter() {
        return new NewCarDetailsBpdbFgPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // With a null root the view is returned unattached to any parent, and the layout_
        // attributes on the layout's root element have no parent to apply against.
        View view = inflater.inflate(R.layout.fg_newcardetailsbpdb, null);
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

    @Override
    public void getDataInfo(String obj) {

    }

    @Override
    public void getDataInfoError() {

    }
}
