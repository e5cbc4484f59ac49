/*
 * Loads a message list, the detail of one pushed message and an H5 appointment link for a
 * MeMessView. The two message calls get the API service with the caller's Context, while
 * getAppointmentH5 uses the no-argument service. All three register their request through
 * addSubscription and report back through paired Success and Error view methods. Both message
 * replies pass through MyJsonUtils.getJsonData(data, 1) before delivery.
 */
package com.velsabex.qichetong.presenter.mine.mes;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.mes.MeMessView;

public class MeMessPresenter extends BasePresenter<MeMessView> {

    public MeMessPresenter(MeMessView mvpView) {
        super(mvpView);
    }

    public void getMesList(Context context, String data){
        addSubscription(NewCommonAclient.getApiService(context).getMeMessInfo(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetMeMessListSuccess(MyJsonUtils.getJsonData(data,1));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetMeMessListError(e);
            }
        });
    }

    /**
     * pos is not sent to the server. It is held final so the anonymous callback can return it with
     * the reply, letting the view tie the answer to the position that asked for it.
     */
    public void getPushListInfo(Context context, String data, final int pos){
        addSubscription(NewCommonAclient.getApiService(context).getPushListInfo(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetMeMessInfoSuccess(MyJsonUtils.getJsonData(data,1), pos);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error callback is not given pos, so the view cannot tell from it which
                // position's request failed.
                mvpView.onGetMeMessInfoError(e);
            }
        });
    }

    public void getAppointmentH5(String data){
        // Uses the Context-free getApiService() overload, unlike the two message calls above.
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetAppointmentH5Success(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentH5Error(e);
            }
        });
    }
}
