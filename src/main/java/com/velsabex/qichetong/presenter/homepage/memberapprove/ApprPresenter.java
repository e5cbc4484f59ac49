/*
 * Drives the member-verification screen: each public method starts one network request through
 * addSubscription and sends the outcome to a matching success or error callback on the view held
 * in mvpView. Three client factories are used: the code request goes through NewGetCodeAppClient,
 * the submission through NewCommonSclient, and the banner, check, default-car and lookup-list
 * requests through NewCommonAclient. The presenter keeps no state besides the view, so the order
 * of calls, such as passing a key from one lookup list into the next, is left to the caller.
 * Lookup-list replies go through MyJsonUtils.getJsonData with mode 2 before reaching the view; the
 * other replies reach it as raw strings.
 */
package com.velsabex.qichetong.presenter.homepage.memberapprove;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.NewGetCodeAppClient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.view.homepage.memberapprove.ApprView;

public class ApprPresenter extends BasePresenter<ApprView> {
    public ApprPresenter(ApprView mvpView) {
        super(mvpView);
    }
    /**
     * 获取验证码
     * @param phone
     * @param code_type
     */
    public void getApprCode(String phone,String code_type){
        // The code is logged and handed to the view as the raw response string. On failure the
        // base callback's no-argument onError runs first, then the view is told through
        // onCodeError, which carries no error detail.
        addSubscription(NewGetCodeAppClient.getApiService().getCode(phone,code_type), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String code) {
                Logger.i(code.toString());
                mvpView.onGetcode(code);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onCodeError();
            }
        });
    }

    /**
     * 提交用户认证信息（推荐人取自本地存储，忽略 referrer_logicid）
     * @param context
     * @param name
     * @param number
     * @param vin
     * @param model
     * @param referrer_logicid
     * @param mobile
     * @param verifycode
     * @param user_logicid
     * @param carbrand
     * @param modelErpkey
     * @param seriesErpkey
     */
    public void SendApprInfo(Context context, String name, String number, String vin,
                             String model, String referrer_logicid, String mobile, String verifycode,
                             String user_logicid, String carbrand, String modelErpkey, String seriesErpkey){
        // Arguments are positional, so their order must match the sendApprInfo declaration. After
        // the eleven form values come the channel name from MyToolsUtil.getChannelName() and a
        // fixed empty string, so thirteen values are sent in all.
        addSubscription(NewCommonSclient.getApiService(context)
                .sendApprInfo(name,number,vin,model,
                SharedPreferencesUtil.getRecommendId(context),mobile,verifycode,user_logicid,
                carbrand,modelErpkey,seriesErpkey,MyToolsUtil.getChannelName(),""), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                // The raw reply is logged before the view sees it, and it is passed on unparsed.
                Logger.i(result.toString());
                mvpView.onSendapprinfo(result);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onSendapprinfoError();
            }
        });
    }
    /**
     * 获取用户认证banner
     * @param context
     * @param apptype
     */
    public void getApprBanner(Context context, String apptype){
        // The banner reply goes to the view unparsed, unlike the lookup lists further down, which
        // are first run through MyJsonUtils.
        addSubscription(NewCommonAclient.getApiService(context).ApprBanner(apptype),
                new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetbanner(result);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetbannerError();
            }
        });

    }

    /**
     * 判断认证信息是否属实
     * @param context
     * @param mobile
     * @param vin
     * @param number
     */
    public void CheckInfo(Context context, String mobile, String vin, String number){

        // Only mobile, vin and number are sent. The raw reply goes to the view through check, so
        // reading the outcome is left to the view.
        addSubscription(NewCommonAclient.getApiService(context)
                .check(mobile,vin,number), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.check(result);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.checkError();
            }
        });
    }

    /**
     * From here on the callbacks override onError(Throwable) instead of the no-argument hook, so
     * the view receives the actual exception; super.onError(e) runs before the view is notified.
     */
    public void getDefaultCarInfo(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).getDefaultCar(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onDefaultCarSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDefaultCarError(e);
            }
        });
    }

    /**
     * The brand list takes no key. Its reply goes through MyJsonUtils.getJsonData with mode 2, the
     * same mode used by the lookups below, so the view gets the extracted data rather than the raw
     * string.
     */
    public void getBrandInfo(Context context){
        addSubscription(NewCommonAclient.getApiService(context).getBrandList(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetBrandSuccess(MyJsonUtils.getJsonData(s,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBrandError(e);
            }
        });
    }

    /**
     * Whatever key string is given is sent as is; an empty or wrong key reaches the server
     * unchecked, because nothing is validated here.
     */
    public void getCarModelInfo(Context context,String brand_ekp){
        addSubscription(NewCommonAclient.getApiService(context).getCarModelList(brand_ekp), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetCarModelSuccess(MyJsonUtils.getJsonData(s,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCarModelError(e);
            }
        });
    }

    /**
     * Like the model list, this takes a single key from the caller and keeps no record of which
     * brand or model it belongs to.
     */
    public void getSeriesInfo(Context context,String car_ekp){
        addSubscription(NewCommonAclient.getApiService(context).getSeriesList(car_ekp), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetSeriesSuccess(MyJsonUtils.getJsonData(s,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetSeriesError(e);
            }
        });
    }

    /**
     * The same pattern again: one key in, mode-2 data or the Throwable out to the view.
     */
    public void getModelInfo(Context context,String series_ekp){
        addSubscription(NewCommonAclient.getApiService(context).getModelList(series_ekp), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetModelSuccess(MyJsonUtils.getJsonData(s,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetModelError(e);
            }
        });
    }

    /**
     * The province list needs no key and follows the same mode-2 parsing and Throwable error path
     * as the other lookups.
     */
    public void getProvinceInfo(Context context){
        addSubscription(NewCommonAclient.getApiService(context).getProvinceList(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetProvinceSuccess(MyJsonUtils.getJsonData(s,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetProvinceError(e);
            }
        });
    }
}
