/*
 * Debug screen that takes a base address typed by the user and opens a web page against it. The
 * button check calls getTextUrl. getTextUrl sends the stored token, user id and default-city data
 * to the presenter and opens a loading dialog. onGetFindWebUrlSuccess swaps a fixed host prefix in
 * the returned URL for the typed text and starts WebContentActivity. The other WebContentView
 * callbacks do nothing here.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.publicmodule.WebContentPresenter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.publicmodule.WebContentView;

import org.json.JSONException;
import org.json.JSONObject;

public class TestWebActivity extends BaseMvpActivity<WebContentPresenter> implements WebContentView {
    private EditText mEt;
    private TextView mTvBt;

    /**
     * getTextUrl sets this before each request, and the success callback compares it to pick the
     * URL rewrite and the title colour.
     */
    private String mWebTitle = "";

    @Override
    protected WebContentPresenter createPresenter() {
        return new WebContentPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_test_web);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("调试");
        mEt = (EditText) get(R.id.et_test_web);
        mTvBt = (TextView) get(R.id.bt_test_web);
        ViewSizeUtil.configViewInLinearLayout(mEt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 30, 40, 30}, new int[]{30, 10, 30, 10}, 30, R.color.color_242424);
        mEt.setHintTextColor(getResources().getColor(R.color.color_C5C5C5));
        // The field is filled in ahead of time, so the button works without typing.
        mEt.setText("http://10.10.100.176:19090");
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{36, 0, 36, 30}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or blank input shows a toast and returns before any request; the click is
                // tracked on both paths.
                if (MyStringUtil.isEmpty(mEt.getText().toString().trim())) {
                    MyToast.showToastSHORT("请输入");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                getTextUrl();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar, R.color.new_title_bar_color);
    }

    private void getTextUrl() {
        mWebTitle = "调试";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("platform", "2");
            jsonObject.put("env", "1");
            jsonObject.put("page", "/");
            // The "brand" key carries the default city's name with "市" removed, not a brand.
            jsonObject.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));// 城市
            jsonObject.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);// 纬度
            jsonObject.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);// 经度
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog opened here is closed in both the success and the error callback.
        LoadDialogUtils.createLoadingDialog(this);
        mvpPresenter.getFindWebUrl(jsonObject.toString());
    }


    @Override
    public void onCheckIsDistributorSuccess(String data) {

    }

    @Override
    public void onGetFindWebUrlSuccess(String data) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optInt gives 0 when "status" is missing, so such a reply takes the failure branch
            // and toasts "mes".
            int status = jsonObject.optInt("status");
            if (status != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                String url = jsonObject.optString("url");
                if (mWebTitle.equals("调试")) {
                    // Only the fixed host prefix is replaced by the trimmed input; the path and
                    // query of the returned URL stay as they are.
                    url = url.replace("https://h5.example", mEt.getText().toString().trim());
                }
                Intent webIntent = new Intent(this, WebContentActivity.class);
                webIntent.putExtra("title", mWebTitle);
                webIntent.putExtra("url", url);
                webIntent.putExtra("titleGone", true);
                // Only "调试" sets a title colour; any other title opens the page without one.
                switch (mWebTitle) {
                    case "调试":
                        webIntent.putExtra("titleColor", 1);
                        break;
                }

                startActivity(webIntent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Success(String data) {

    }

    @Override
    public void onGetFindWebUrlError(Throwable throwable) {
        // Closes the dialog opened in getTextUrl before showing the failure toast.
        LoadDialogUtils.closeDialog();
        ToastUtils.showToast("请求失败");
    }

    @Override
    public void onGetAppointmentH5Error(Throwable throwable) {

    }

    @Override
    public void onCheckIsDistributorError(Throwable throwable) {

    }

}
