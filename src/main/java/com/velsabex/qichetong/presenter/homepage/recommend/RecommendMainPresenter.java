/*
 * Loads the home page data. getHomePageInfo builds a JSON request from the stored user logic id,
 * the selected car key and the app version name, then sends it through NewCommonAclient. The
 * payload extracted with MyJsonUtils.getJsonData(json, 1), or the error, goes to the
 * RecommendMainView.
 */
package com.velsabex.qichetong.presenter.homepage.recommend;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.update.utils.Tools;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.view.homepage.recommend.RecommendMainView;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendMainPresenter extends BasePresenter<RecommendMainView> {

    public RecommendMainPresenter(RecommendMainView mvpView) {
        super(mvpView);
    }

    /**
     * With Android's JSONObject, passing a null carErpkey removes that key instead of writing a
     * null value, so the request then carries only userLogicid and version.
     */
    public void getHomePageInfo(Context context,String carErpkey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(context));
            jsonObject.put("carErpkey",carErpkey);
            jsonObject.put("version", Tools.getVersionName(context));
        }catch (JSONException e) {
            e.printStackTrace();
        }

        addSubscription(NewCommonAclient.getApiService(context).getHomePageInfoNew(jsonObject.toString()), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.onGetHomePageInfoNewSuccess(MyJsonUtils.getJsonData(json,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetHomePageInfoNewError(e);
            }
        });
    }
}
