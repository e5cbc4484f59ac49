/*
 * Backs the text-publishing screen. SendPublicInfo posts the publication fields through PublicHD,
 * logs the reply string and passes it to sendTxt, or calls sendTxtError on failure.
 */
package com.velsabex.qichetong.presenter.interactive.publish;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.interactive.publish.SubTextView;

public class SubTextPresenter extends BasePresenter<SubTextView>
{

    public SubTextPresenter(SubTextView mvpView)
    {
        super(mvpView);
    }

    public void SendPublicInfo(Context context,String type, String dec, String cate, String img, String video, String address)
    {

        // Unlike the picture and video presenters, this builds the client from the caller's
        // Context.
        addSubscription(NewCommonSclient.getApiService(context).PublicHD(type,dec,cate,img,video,address), new SubscriberCallBack<String>()
        {
            @Override
            protected void onSuccess(String s)
            {
                Logger.i(s.toString());
                mvpView.sendTxt(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.sendTxtError();
            }
        });
    }

}
