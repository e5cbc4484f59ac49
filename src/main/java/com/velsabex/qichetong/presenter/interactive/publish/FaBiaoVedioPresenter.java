/*
 * Backs the video-publishing screen with two independent requests. One fetches an STS token from a
 * client built for the given region and key, and the other posts the publication fields. Each
 * reply string is logged with Logger and then passed to the matching FaBiaoVedioView callback, and
 * each request has its own error callback.
 */
package com.velsabex.qichetong.presenter.interactive.publish;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.interactive.publish.FaBiaoVedioView;

public class FaBiaoVedioPresenter extends BasePresenter<FaBiaoVedioView>
{

    public FaBiaoVedioPresenter(FaBiaoVedioView mvpView)
    {
        super(mvpView);
    }



    public void GetSToken(String region, String apikey)
    {
        // Uses the region-and-key overload of getApiService, while the publish call below uses the
        // no-argument one.
        addSubscription(NewCommonSclient.getApiService(region,apikey).StsToken(""), new SubscriberCallBack<String>()
        {
            @Override
            protected void onSuccess(String s)
            {
                Logger.i(s.toString());
                mvpView.onGetvInfo(s);
            }
            @Override
            protected void onError()
            {
                super.onError();
                mvpView.onGetvInfoError();
            }
        });
    }

    public void SendPublicInfo(String type, String dec, String cate, String img, String video, String address)
    {
        // The six fields are forwarded as given and in this order, and the reply reaches the view
        // through sendTxtV.
        addSubscription(NewCommonSclient.getApiService().PublicHD(type,dec,cate,img,video,address), new SubscriberCallBack<String>()
        {
            @Override
            protected void onSuccess(String s)
            {
                Logger.i(s.toString());
                mvpView.sendTxtV(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.sendTxtVError();
            }
        });
    }

}
