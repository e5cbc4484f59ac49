/*
 * Loads quick-rescue information for the current user. getFastRescueInfo wraps the value returned
 * by CommonUtil.CheckLogin in a JSON body and sends it through NewCommonAclient's API service via
 * addSubscription. It then hands the view either the data extracted by getJsonData or the error.
 */
package com.velsabex.qichetong.presenter.homepage.roadside;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.roadside.FastHelpView;

import org.json.JSONException;
import org.json.JSONObject;

public class FastHelpPresenter extends BasePresenter<FastHelpView> {
    public FastHelpPresenter(FastHelpView mvpView) {
        super(mvpView);
    }

    //获取快速救援信息
    public void getFastRescueInfo(Context context){
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is a single-field JSON object, the key userLogicid mapped to whatever
            // CheckLogin returns, serialized with toString before sending.
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(context));
            addSubscription(NewCommonAclient.getApiService(context).getFastRescueInfo(jsonObject.toString()), new SubscriberCallBack<String>() {
                @Override
                protected void onSuccess(String data) {
                    mvpView.onFastRescueInfoSuccess(MyJsonUtils.getJsonData(data,1));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mvpView.onFastRescueInfoError(e);
                }
            });
        } catch (JSONException e) {
            // If building the body throws, no request is made and the view gets neither callback,
            // only a printed stack trace.
            e.printStackTrace();
        }
    }

}
