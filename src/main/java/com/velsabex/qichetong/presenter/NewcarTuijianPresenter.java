/*
 * Loads a banner, a news list and a new-car brand list for a NewcarTuijianView, handing each raw
 * String reply to its own view callback. The banner and news requests match those in
 * UpkeepZixunPresenter, except that news replies go to onGetNewsListSuccess. The brand request
 * alone uses CommonAclient and takes no query values.
 */
package com.velsabex.qichetong.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.NewcarTuijianView;

public class NewcarTuijianPresenter extends BasePresenter<NewcarTuijianView> {

    public NewcarTuijianPresenter(NewcarTuijianView mvpView) {
        super(mvpView);
    }

    public void getUpkeepBannerList(final Context context, String type) {
        // getUpkeep receives type as given; failures end in onGetBannerErroe after the base
        // onError.
        addSubscription(
                NewCommonAclient.getApiService(context).getUpkeep(type), new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.onGetBannerSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetBannerErroe();
                    }
                });
    }

    public void getNewsList(final Context context, String lasttime, String searchTxt, String lastpos, String type, String tags) {
        // The five strings are passed in the order received, so callers must keep the order
        // lasttime, searchTxt, lastpos, type, tags. Failures go to the view's shared onError.
        addSubscription(NewCommonAclient.getApiService(context).getNews(lasttime, searchTxt, lastpos, type, tags),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.onGetNewsListSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onError();
                    }
                });
    }
    public void getNewCarBrand(final Context context) {
        // Brand data needs only the Context; success goes to getNewcarBrand and failure to
        // getbewcarError.
        addSubscription(CommonAclient.getApiService(context).getNewBrand(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.getNewcarBrand(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getbewcarError();
            }
        });
    }
}
