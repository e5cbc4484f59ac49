/*
 * Presenter for the insurance quote screen. Each public method gets an API service from the
 * caller's Context, builds one request, and registers it with a SubscriberCallBack through the
 * inherited addSubscription. The callback forwards the outcome to one matching ToubaoView method.
 * No state is kept between calls, so the methods can be called in any order and each result
 * arrives on its own. All requests go through NewCommonAclient except getImgUrl, which uses
 * CommonAclient. Callbacks that override onError(Throwable) pass the exception on, while those
 * that override the no-argument onError() give the view only a bare error signal.
 */
package com.velsabex.qichetong.presenter.homepage.insured;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.insured.ToubaoView;

public class ToubaoPresenter extends BasePresenter<ToubaoView> {

    private static final String TAG = "ToubaoPresenter";

    public ToubaoPresenter(ToubaoView mvpView) {
        super(mvpView);
    }

    /**
     * 查询默认车
     * @param context
     * @param jsonParams
     */
    public void getDefaultCarInfo(Context context, String jsonParams) {
        // The raw response string is handed to onDefaultCarSuccess unchanged, whereas the brand,
        // model and prompt lookups run theirs through MyJsonUtils.getJsonData first.
        // super.onError(e) runs before the view callback so the base callback's own error handling
        // still happens.
        addSubscription(NewCommonAclient.getApiService(context).getDefaultCar(jsonParams), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String response) {
                mvpView.onDefaultCarSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDefaultCarError(e);
            }
        });
    }

    /**
     * 模拟报价
     */
    public void getSimulate(Context context){
        // The request carries no parameters. Failures arrive through the no-argument onError
        // override, so getSimulateError gets no exception to inspect.
        addSubscription(NewCommonAclient.getApiService(context).GetBxcs(), new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String response) {
                mvpView.getSimulate(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getSimulateError();
            }
        });
    }
    /**
     * 车辆品牌
     */
    public void getBrandInfo(Context context) {
        // The response is passed through MyJsonUtils.getJsonData with 2 as its second argument
        // before reaching onGetBrandSuccess. getCarModelInfo uses the same argument, so both lists
        // reach the view in the same form.
        addSubscription(NewCommonAclient.getApiService(context).getBrandList(), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String response) {
                mvpView.onGetBrandSuccess(MyJsonUtils.getJsonData(response, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBrandError(e);
            }
        });
    }


    /**
     * 车辆车型
     */
    public void getCarModelInfo(Context context, String brandErpkey) {
        // brandErpkey is the only request parameter, and nothing here checks it, so a null or
        // empty key is handed to getCarModelList as given.
        addSubscription(NewCommonAclient.getApiService(context).getCarModelList(brandErpkey), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String response) {
                mvpView.onGetCarModelSuccess(MyJsonUtils.getJsonData(response, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCarModelError(e);
            }
        });
    }

    /**
     * 保险提交
     */
    public void inSert(Context context,String id, String number,  String brand, String series,String company_erpkey
            ,String company,String last_company_erpkey,String last_company,String enddate,String mobile){
        // All ten values are forwarded positionally to submit in the order shown, so swapping two
        // String arguments at a call site still compiles but sends the wrong fields. The response
        // is logged with Logger before the view sees it. Failures go through the no-argument
        // onError, so inSertError receives no exception.
        addSubscription(NewCommonAclient.getApiService(context).submit(id,number,brand,series,company_erpkey
                , company,last_company_erpkey,last_company,enddate,mobile ),
                new SubscriberCallBack<String>(){
                    @Override
                    protected void onSuccess(String response) {
                        Logger.i(response.toString());
                        mvpView.inSert(response);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.inSertError();
                    }
                });
    }

    /**
     * 车险提交选择保险公司提示语
     */
    public void getPromptContent(Context context, String jsonParams) {
        // Unlike the brand and model lists, the prompt text is unwrapped with 1 as the second
        // argument of MyJsonUtils.getJsonData.
        addSubscription(NewCommonAclient.getApiService(context).getContent(jsonParams), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String response) {
                mvpView.onGetPromptContentSuccess(MyJsonUtils.getJsonData(response,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPromptContentError(e);
            }
        });
    }
    /**
     * 获取图片路径
     */
    public void getImgUrl(Context context,String type) {
        // This is the only request in the class built from CommonAclient rather than
        // NewCommonAclient. type is its sole parameter, and the raw response reaches getImgUrl
        // unchanged.
        addSubscription(CommonAclient.getApiService(context).getImgUrl(type), new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String response) {
                mvpView.getImgUrl(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getImgUrlError();
            }
        });

    }
}
