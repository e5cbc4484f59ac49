/*
 * Uploads an image for the insured flow and reports the outcome to InsuredSettingPicView.
 * upLoadImg passes a caller-built string to upLoadImgInsured through addSubscription; the reply is
 * parsed into a JSONObject for onUpLoadImgSuccess, and both network errors and unparsable replies
 * go to onUpLoadImgError.
 */
package com.velsabex.qichetong.presenter.homepage.insured;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.insured.InsuredSettingPicView;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuredSettingPicPresenter extends BasePresenter<InsuredSettingPicView> {
    public InsuredSettingPicPresenter(InsuredSettingPicView mvpView) {
        super(mvpView);
    }
    /**
     * 上传文件
     *
     * @param params
     */
    public void upLoadImg(String params) {
        // Whatever describes the image travels inside params as one String built by the caller;
        // this method neither encodes nor checks it.
        addSubscription(NewCommonAclient.getApiService().upLoadImgInsured(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // A non-JSON reply is logged and reported to the view as an error.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onUpLoadImgSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onUpLoadImgError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handler runs before the view is told the upload failed.
                super.onError(e);
                mvpView.onUpLoadImgError(e);
            }
        });
    }
}
