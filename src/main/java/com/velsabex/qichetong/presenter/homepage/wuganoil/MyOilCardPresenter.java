/*
 * Loads the user's oil card list and changes which card is the default, reporting each outcome to
 * MyOilCardView. Both requests are registered through addSubscription with a SubscriberCallBack
 * and answer on a matching pair of view methods.
 */
package com.velsabex.qichetong.presenter.homepage.wuganoil;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.wuganoil.MyOilCardView;

public class MyOilCardPresenter extends BasePresenter<MyOilCardView> {  // 泛型的作用是不同的View对应不同的Presenter
    public MyOilCardPresenter(MyOilCardView mvpView) {  // 构造函数接收View
        super(mvpView);
    }

    /**
     * 获取我的油卡列表
     * @param context
     * @param paramsStr
     */
    public void getOilCardList(Context context, String paramsStr){
        addSubscription(NewCommonAclient.getApiService(context).getOilCardList(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // The list is read with index 2, the same index OilDepositPresenter uses for its
                // own getOilCardList call.
                mvpView.onGetOilCardListSuccess(MyJsonUtils.getJsonData(jsonStr, 2));
            }
            @Override
            public void onError(Throwable e) {
                // super.onError runs before the view callback, so the base handling is not
                // skipped.
                super.onError(e);
                mvpView.onGetOilCardListError(e);
            }
        });
    }
    /**
     * 默认油卡设置
     * @param context
     * @param paramsStr
     */
    public void changeDefaultOilCard(Context context, String paramsStr){
        addSubscription(NewCommonAclient.getApiService(context).changeDefaultOilCard(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // Only what getJsonData returns for index 0 reaches the view; the raw body is not
                // passed on.
                mvpView.onChangeDefaultOilCardSuccess(MyJsonUtils.getJsonData(jsonStr, 0));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onChangeDefaultOilCardError(e);
            }
        });
    }
}
