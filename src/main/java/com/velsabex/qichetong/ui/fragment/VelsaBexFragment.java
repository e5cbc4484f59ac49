/*
 * Hosts a single child VvedioFragment inside the vedio_content container, managed through this
 * fragment's child FragmentManager. loadViewLayout fetches the manager, bindViews adds the child
 * or shows it again, and lazyLoad re-applies the current tab through setTabSelection, which hides
 * every child and then shows the one for the index. processLogic copies the "data" argument into
 * mTitleCode. ButterKnife binds the fields in onCreateView and releases them in onDestroyView.
 */
package com.velsabex.qichetong.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.VelsaBexPresenter;
import com.velsabex.qichetong.view.VelsaBexView;

public  class VelsaBexFragment extends BaseMvpFragment<VelsaBexPresenter> implements VelsaBexView{


    /**
     * Set in loadViewLayout; bindViews and setTabSelection both dereference it, so they only work
     * once the layout has been loaded.
     */
    private FragmentManager fragmentManager;
    /**
     * Each use begins a new transaction and commits it in the same method, so this field never
     * carries a pending transaction between calls.
     */
    private FragmentTransaction transaction;

    Unbinder unbinder;

    /**
     * Null until the first add; after that, transactions only show or hide this same instance, so
     * the container never gets a second copy.
     */
    private VvedioFragment vvedioFragment;
    @BindView(R.id.vedio_content)
    FrameLayout vedioContent;

    /**
     * The fragment needs arguments, as newInstance sets them: processLogic calls getString on
     * getArguments() without a null check.
     */
    private String mTitleCode = "";

   @Override
   protected void lazyLoad() {

       super.lazyLoad();
       // Re-applies the stored index, which is 0 unless setTabSelection was called with another
       // value.
       setTabSelection(index);
   }

    @Override
    protected VelsaBexPresenter createPresenter() {
        return new VelsaBexPresenter(this);
    }

    public static VelsaBexFragment newInstance(String code){
        VelsaBexFragment velsaBexFragment = new VelsaBexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",code);
        velsaBexFragment.setArguments(bundle);
        return velsaBexFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.velsabex_hui_layout,null );

        // Uses getChildFragmentManager, so the child's view follows this fragment's view lifecycle.
        fragmentManager = getChildFragmentManager();



        return view;
    }

    @Override
    protected void bindViews(View view) {
        transaction = fragmentManager.beginTransaction();
        // The field outlives the view, so when the view is rebuilt the existing child is shown
        // rather than added again.
        if(vvedioFragment==null){
            vvedioFragment  = new VvedioFragment();
            transaction.add(R.id.vedio_content, vvedioFragment);
        }else {
            transaction.show(vvedioFragment);
        }
        transaction.commit();


    }

    @Override
    protected void processLogic() {
        mTitleCode = getArguments().getString("data");
    }

    @Override
    protected void setListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        // Binding uses the root view returned by the base class, and the Unbinder is kept so
        // onDestroyView can release those references.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private int index = 0;
    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {
        this.index = index;
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if(vvedioFragment==null){
                    vvedioFragment  = new VvedioFragment();
                    transaction.add(R.id.vedio_content, vvedioFragment);
                }else {
                    transaction.show(vvedioFragment);
                }

                break;

            default:
                break;
        }
        transaction.commit();
    }



    private void hideFragments(FragmentTransaction transaction) {
        // Before the first add there is nothing to hide, so the null check keeps hide from being
        // called with a null fragment.
        if (vvedioFragment != null)
            transaction.hide(vvedioFragment);

    }





    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }




}
