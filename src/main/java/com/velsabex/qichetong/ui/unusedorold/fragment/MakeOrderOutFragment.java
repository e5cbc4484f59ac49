/*
 * Shows one child fragment inside a container and switches it through this fragment's child
 * fragment manager. loadViewLayout inflates the layout and keeps the child manager. lazyLoad then
 * replays the stored index through setTabSelection. Each call opens a transaction, hides the child
 * if it exists, adds the child on first use or shows it on later calls, and commits. Only index 0
 * has a case, so any other index commits a transaction that only hides.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseFragment;

/**
 * 预约单 外层布局 fragment
 */
public class MakeOrderOutFragment extends BaseFragment {


    /**
     * Last index passed to setTabSelection; lazyLoad replays it, so a repeated lazy load selects
     * the same child again.
     */
    private int index=0;

    private FragmentManager fragmentManager;
    private MakeOrderFragment makeOrderFragment;
    private FragmentTransaction transaction;


    /**
     * Stores the string under the key "data" as the fragment's arguments, which the framework
     * keeps when it re-creates the fragment.
     */
    public static MakeOrderOutFragment newInstance(String data) {
        MakeOrderOutFragment fragment = new MakeOrderOutFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view=inflater.inflate(R.layout.maoke_order_out_layout,null);
        // Kept here so setTabSelection can use it from lazyLoad. This is this fragment's own
        // child manager.
        fragmentManager=getChildFragmentManager();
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected  void lazyLoad() {
        super.lazyLoad();
        setTabSelection(index);
    }



    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {
        this.index=index;
        // A new transaction is needed on every call because a transaction can be committed only
        // once; the field just keeps the latest one.
        transaction = fragmentManager.beginTransaction();
        // Hiding first leaves only the child chosen below visible in the shared container.
        hideFragments(transaction);
        switch (index) {
            case 0: //预约单
                // The null check makes the child get added only once; adding it again on a later
                // selection would put a second instance into makeorder_out_content.
                if (makeOrderFragment == null) {
                    makeOrderFragment = MakeOrderFragment.newInstance("");
                    transaction.add(R.id.makeorder_out_content, makeOrderFragment);
                } else {
                    transaction.show(makeOrderFragment);
                }
                break;

            default:
                break;
        }

        // commit schedules the hide, add or show to run later on the main thread rather than at
        // once.
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (makeOrderFragment!= null) {
            transaction.hide(makeOrderFragment);
        }
    }
}
