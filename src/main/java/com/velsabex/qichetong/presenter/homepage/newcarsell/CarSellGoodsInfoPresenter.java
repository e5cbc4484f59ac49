/*
 * Fetches new-car detail data and submits a lower-price notice request, each call handing its
 * result or failure to the bound CarSellGoodsInfoView. The two methods share no state in this
 * presenter and can be called in any order.
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.newcarsell.CarSellGoodsInfoView;

public class CarSellGoodsInfoPresenter extends BasePresenter<CarSellGoodsInfoView> {

    public CarSellGoodsInfoPresenter(CarSellGoodsInfoView mvpView) {
       super(mvpView);
    }

    /**
     * On success the response is first reduced by MyJsonUtils.getJsonData with argument 1 before
     * reaching the view. On failure the Throwable itself is forwarded, so the view can inspect it.
     */
    public void getNewCarInfo(Context context, String json){
        addSubscription(NewCommonAclient.getApiService(context).getNewCarInfo(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetNewCarInfoSuccess(MyJsonUtils.getJsonData(result,1));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetNewCarInfoError(e);
            }
        });

    }

    public void commitLowerPriceNotice(String json){
        // Unlike getNewCarInfo, this request obtains the API service without a Context. The view
        // receives the unprocessed response string on success and no error detail on failure.
        addSubscription(NewCommonAclient.getApiService().commitLowerPriceNotice(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.commitLowerPriceNoticeSuccess(result);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.commitLowerPriceNoticeError();
            }
        });

    }

}
