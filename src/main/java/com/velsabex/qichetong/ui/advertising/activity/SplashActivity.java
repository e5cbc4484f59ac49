/*
 * Runs the splash screen: it starts two presenter requests, one for the startup picture and one
 * for the advertising list, and counts each answer, success or failure. An advertising picture
 * with a non-empty url takes the screen and sets a flag, so a startup picture that arrives later
 * does not cover it. When the second answer comes in, a delayed task opens the main screen and
 * closes this one. onDestroy removes that pending task.
 */
package com.velsabex.qichetong.ui.advertising.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.advertising.SplashPresenter;
import com.velsabex.qichetong.ui.main.MainActivity;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.advertising.SplashView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 启动页：请求启动页图片和广告图，两个请求都有结果（成功或失败）后停留片刻进入首页。
 * The startup picture ("url" of the startup page data) shows first; the first advertising
 * picture ("url" of the first item of the advertising list) replaces it when there is one.
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashView {
    /** 广告停留时间 */
    private static final long SHOW_TIME = 2000;

    /**
     * Target for both the startup and the advertising picture; the last successful load wins.
     */
    private ImageView mIvSplash;
    /** 已有结果的请求数，两个都有结果后进入首页 */
    private int mAnsweredCount;
    /** 广告图是否已显示，显示后启动页图片不再覆盖它 */
    private boolean mAdShown;
    /**
     * Created while the activity is constructed on the main thread, so posted tasks run on the
     * main thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.splash_activity);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void bindViews() {
        mIvSplash = get(R.id.iv_splash);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both requests start together, and either may answer first; the mAdShown flag and the
        // answer count make the result the same in either order.
        mvpPresenter.getIndexUrl(this);
        // Build.MODEL, the device model string, goes with the advertising request.
        mvpPresenter.getNewAD(this, Build.MODEL);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onGetIndexSuccess(String result) {
        Object data = MyJsonUtils.getData(result, 1, false);
        // Only a JSONObject result is used, and it is skipped when the ad is already showing.
        // Example: if the ad answers first, this picture is never loaded.
        if (data instanceof JSONObject && !mAdShown) {
            showPicture(((JSONObject) data).optString("url"));
        }
        // Counted even when the data is unusable, so a malformed answer still leads on to the main
        // screen.
        onAnswered();
    }

    @Override
    public void onGetIndexError(Throwable throwable) {
        // A failed request counts as an answer so that the splash never waits forever.
        onAnswered();
    }

    @Override
    public void onGetNewADSuccess(String result) {
        Object data = MyJsonUtils.getData(result, 2, false);
        // Only the first entry of a non-empty array is used.
        if (data instanceof JSONArray && ((JSONArray) data).length() > 0) {
            JSONObject ad = ((JSONArray) data).optJSONObject(0);
            if (ad != null && !MyStringUtil.isEmpty(ad.optString("url"))) {
                showPicture(ad.optString("url"));
                // Set after loading, so a startup picture that answers later leaves this one in
                // place.
                mAdShown = true;
            }
        }
        // Counted whether or not an ad was shown.
        onAnswered();
    }

    @Override
    public void onGetNewADError(Throwable throwable) {
        onAnswered();
    }

    private void showPicture(String url) {
        // An empty url leaves the current picture unchanged.
        if (!MyStringUtil.isEmpty(url)) {
            ImageLoaderUtils.displayImage(url, mIvSplash);
        }
    }

    private void onAnswered() {
        mAnsweredCount++;
        // Compared with == so the move to the main screen is posted once. Example: two answers one
        // second apart lead to the main screen two seconds after the second.
        if (mAnsweredCount == 2) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMain();
                }
            }, SHOW_TIME);
        }
    }

    private void goToMain() {
        // Stops a late task from opening the main screen when the user has already left the
        // splash.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed task so that goToMain cannot run after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
