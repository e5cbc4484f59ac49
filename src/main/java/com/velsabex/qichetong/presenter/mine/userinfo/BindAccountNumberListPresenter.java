/*
 * Reads and submits the current user's third-party login bindings. getThirdLoginChannelInfo builds
 * its own JSON request from the stored user id, while commitThirdLoginChannelInfo sends a string
 * the caller supplies through the other service client. Both report success to the bound view and
 * pass the error Throwable on failure.
 */
package com.velsabex.qichetong.presenter.mine.userinfo;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.view.mine.userinfo.BindAccountNumberListView;

import org.json.JSONException;
import org.json.JSONObject;

public class BindAccountNumberListPresenter extends BasePresenter<BindAccountNumberListView> {
    public BindAccountNumberListPresenter(BindAccountNumberListView mvpView) {
        super(mvpView);
    }

    //获取第三方登录信息
    public void getThirdLoginChannelInfo(){
        try {
            JSONObject jsonObject = new JSONObject();
            // The user id is read from SharedPreferencesUtil at call time, so it reflects whoever
            // is logged in when the method runs. In this code, clientType is always the string
            // "1".
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("clientType", "1");

            addSubscription(NewCommonAclient.getApiService().getThirdLoginChannelInfo(jsonObject.toString()),new SubscriberCallBack<String>(){
                @Override
                protected void onSuccess(String o) {
                    // The success string goes through MyJsonUtils.getJsonData with argument 2
                    // before reaching the view, so the view receives that extracted part rather
                    // than the raw body.
                    mvpView.onGetThirdLoginChannelInfoSuccess(MyJsonUtils.getJsonData(o,2));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mvpView.onGetThirdLoginChannelInfoError(e);
                }
            });
        } catch (JSONException e) {
            // This is reached only if a put fails, which happens before addSubscription is called.
            // No request goes out, and the view gets neither callback.
            e.printStackTrace();
        }
    }
    //提交第三方登录信息
    public void commitThirdLoginChannelInfo(Context mContext ,String userInfo){
        // userInfo goes to the server unmodified via NewCommonSclient with the given Context; on
        // success the raw response goes to the view.
        addSubscription(NewCommonSclient.getApiService(mContext).commitThirdLoginChannelInfo(userInfo) ,new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String o) {
                mvpView.onCommitThirdLoginChannelInfoSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCommitThirdLoginChannelInfoError(e);
            }
        });
    }
}
