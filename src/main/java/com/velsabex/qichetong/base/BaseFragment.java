package com.velsabex.qichetong.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the fragments. onCreateView returns the view of loadViewLayout; once the subclass has
 * bound it (subclasses bind after super.onCreateView), onViewCreated runs bindViews, setViews,
 * processLogic and setListener, and then, when the fragment is shown to the user, onVisible.
 *
 * Lazy loading: once the view is ready, setUserVisibleHint calls onVisible or onInVisible, and
 * onVisible calls lazyLoad; so onVisible, onInVisible and lazyLoad may use the views. A hint
 * given before the view exists is acted on when the view is made.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Dialog loadingDialog;

    /**
     * Tag and id of the usage record of this fragment, kept by fragments that record their use.
     */
    protected String usedLogTag;
    protected String usedLogId;

    private View rootView;
    private boolean isPrepared;
    /**
     * True between onVisible and onInVisible.
     */
    protected boolean mIsVisible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = loadViewLayout(inflater, container);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setViews();
        processLogic();
        setListener();
        isPrepared = true;
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isPrepared) {
            return;
        }
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInVisible();
        }
    }

    protected abstract View loadViewLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void bindViews(View view);

    protected abstract void processLogic();

    protected abstract void setListener();

    /**
     * Sizes and fills the views found in bindViews; runs before processLogic.
     */
    protected void setViews() {
    }

    protected void onVisible() {
        mIsVisible = true;
        lazyLoad();
    }

    protected void onInVisible() {
        mIsVisible = false;
    }

    protected void lazyLoad() {
    }

    /**
     * Finds a view in the root view of this fragment.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T get(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }
}
