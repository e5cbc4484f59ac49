/*
 * Shows a help page. It binds a title and a content TextView, asks the presenter for the help data
 * once in processLogic, and then fills both views from the "title" and "content" fields of the
 * returned JSON object. An error result changes nothing on screen.
 */
package com.velsabex.qichetong.ui.homepage.activity.wuganoil;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.homepage.wuganoil.OilHelpPresent;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.wuganoil.OilHelpView;

import org.json.JSONObject;

public class OilHelpActivity extends BaseMvpActivity<OilHelpPresent> implements OilHelpView {
    public TextView mTvTitle;
    public TextView mTvContent;

    @Override
    protected OilHelpPresent createPresenter() {
        return new OilHelpPresent(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_oil_help);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("帮助文档");

        mTvTitle = get(R.id.tv_oil_help_title);
        mTvContent = get(R.id.tv_oil_help_content);

        initViews();
    }

    @Override
    protected void setListener() {

    }

    private void initViews() {
        // Sets fixed margins, text sizes and colours: 38 for the title and 30 for the body.
        ViewSizeUtil.configViewInLinearLayout(mTvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 0}, null, 38, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 30}, null, 30, R.color.color4);
        // Lets the body wrap across several lines.
        mTvContent.setSingleLine(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A new presenter is made when the current one has no view attached.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getOilHelp(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetOilHelpSuccess(Object object) {
        try {
            JSONObject jsonObject = (JSONObject) object;
            // optString gives an empty string for a missing key, so absent fields leave blank text
            // instead of throwing. The catch handles a non-JSONObject result that fails the cast.
            mTvTitle.setText(jsonObject.optString("title"));
            mTvContent.setText(jsonObject.optString("content"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOilHelpError(Throwable e) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
