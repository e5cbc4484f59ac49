package com.velsabex.qichetong.base;

import android.os.Bundle;

/**
 * A screen with a presenter: createPresenter() runs before the steps of BaseActivity.onCreate,
 * and the presenter is detached (its view dropped, its requests cancelled) in onDestroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
