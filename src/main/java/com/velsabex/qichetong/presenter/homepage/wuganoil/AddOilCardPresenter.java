/*
 * Sends the add-card, edit-card and prompt-text requests for the oil card form and passes each
 * outcome to the AddOilCardView given at construction. Each method gets its call from
 * NewCommonAclient.getApiService(context) and registers it with addSubscription together with a
 * SubscriberCallBack. That callback answers through a matching success or error method on the
 * view.
 */
package com.velsabex.qichetong.presenter.homepage.wuganoil;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.wuganoil.AddOilCardView;

/**
 * The type argument binds mvpView, which BasePresenter holds, to AddOilCardView, so the callbacks
 * below can call its methods without a cast.
 */
public class AddOilCardPresenter extends BasePresenter<AddOilCardView> {  // 泛型的作用是不同的View对应不同的Presenter
    public AddOilCardPresenter(AddOilCardView mvpView) {  // 构造函数接收View
        super(mvpView);
    }
    /**
     * 添加油卡
     */
    public void setAddOilCard(Context context, String paramsStr){
        // paramsStr goes to the service exactly as given; the presenter neither builds nor checks
        // it, so the caller owns its format.
        addSubscription(NewCommonAclient.getApiService(context).setAddOilCard(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                mvpView.onSetAddOilCardSuccess(MyJsonUtils.getJsonData(jsonStr, 0)); // 获取成功
            }
            @Override
            public void onError(Throwable e) {
                // The base class handles the failure first, and only then is the view told.
                super.onError(e);
                mvpView.onSetAddOilCardError(e); // 获取失败
            }
        });
    }
    /**
     * 编辑油卡
     */
    public void editOilCard(Context context, String paramsStr){
        addSubscription(NewCommonAclient.getApiService(context).editOilCard(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                mvpView.onEditOilCardSuccess(MyJsonUtils.getJsonData(jsonStr, 0)); // 获取成功
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onEditOilCardError(e); // 获取失败
            }
        });
    }

    /**
     * 查看提示语内容
     */
    public void getPromptContent(Context context, String paramsStr){
        addSubscription(NewCommonAclient.getApiService(context).getContent(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // The add and edit results are read with index 0, but the prompt text is read with
                // index 1.
                mvpView.onGetPromptContentSuccess(MyJsonUtils.getJsonData(jsonStr, 1)); // 获取成功
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPromptContentError(e); // 获取失败
            }
        });
    }
}
