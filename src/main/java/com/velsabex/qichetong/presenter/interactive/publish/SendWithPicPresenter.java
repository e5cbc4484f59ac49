/*
 * Backs the picture-publishing screen in the same way as the video screen. One call fetches an STS
 * token from a client built for a region and key, and the other posts the publication fields. Each
 * reply is logged and forwarded to a SendWithPicView callback, and each request has its own error
 * callback.
 */
package com.velsabex.qichetong.presenter.interactive.publish;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.interactive.publish.SendWithPicView;

public class SendWithPicPresenter extends BasePresenter<SendWithPicView>
{
    public SendWithPicPresenter(SendWithPicView mvpView)
    {
        super(mvpView);
    }

    public void GetStsToken(String region, String apikey)
    {
        // The token and the publish requests go through differently built clients: this one comes
        // from region and apikey, and the publish call uses the no-argument getApiService.
        addSubscription(NewCommonSclient.getApiService(region,apikey).StsToken(""), new SubscriberCallBack<String>()
        {
            @Override
            protected void onSuccess(String s)
            {
                Logger.i(s.toString());
                mvpView.onGetInfo(s);
            }
            @Override
            protected void onError()
            {
                super.onError();
                mvpView.onGetInfoError();
            }
        });
    }

    public void SendPublicInfo(String type, String dec, String cate, String img, String video, String address)
    {

        // This is the same PublicHD request as the video screen sends; only the view callbacks
        // that receive the reply differ.
        addSubscription(NewCommonSclient.getApiService().PublicHD(type,dec,cate,img,video,address), new SubscriberCallBack<String>()
        {
            @Override
            protected void onSuccess(String s)
            {
                Logger.i(s.toString());
                mvpView.sendTxtPic(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.sendTxtPicError();
            }
        });
    }
}
