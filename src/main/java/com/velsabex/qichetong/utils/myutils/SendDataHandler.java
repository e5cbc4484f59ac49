/*
 * Turns one-shot network requests into queued handler messages. Each constructor stores a Context,
 * a params string (passed in or built as JSON from saved user data) and a listener, then posts an
 * integer code with sendEmptyMessage. handleMessage maps that code to one request method, which
 * sends params through NewCommonAclient or NewCommonSclient and receives the reply in a
 * SubscriberCallBack. Many callbacks parse the reply with org.json, treat a "status" of 200 as
 * success and report to the listener the constructor stored, sometimes also saving credentials
 * through SharedPreferencesUtil or SPUtil or showing a toast. Subscriptions go into the
 * CompositeSubscription field, either directly or through the base class addSubscription.
 */
package com.velsabex.qichetong.utils.myutils;

import android.content.Context;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.qcloud.liteav.login.ProfileManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarAdviserBean;
import com.velsabex.qichetong.model.publicmodule.ShareBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.card.CardInfoBean;
import com.velsabex.qichetong.model.publicmodule.share.GoodsShareBean;
import com.velsabex.qichetong.update.utils.Tools;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.handler.BaseDataHandle;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能描述：发送请求网络数据的类，只要发送若干条信息
 */

public class SendDataHandler extends BaseDataHandle{
    /**
     * Runs a request once its code arrives. Each code selects exactly one request method, and that
     * method reads context, params, subscription and a listener field. For that reason every
     * constructor assigns those fields before it calls sendEmptyMessage; moving that call earlier
     * would let the request run with unset fields.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 1:
                shoppingCarUpData();
                break;
            case 2:
                getShoppingCarNum();
                break;
            case 3:
                getStsToken();
                break;
            case 4:
                getDefaultCar();
                break;
            case 5:
                getProvinceList();
                break;
            case 6:
                getContentText();
                break;
            case 7:
                getShopList();
                break;
            case 8:
                getShareInfo();
                break;
            case 9:
                getMesNum();
                break;
            case 10:
                getVersionCode();
                break;
            case 11:
                getGoodsShareInfo();
                break;
            case 12:
                saveRecommendUser();
                break;
            case 13:
                commitHistoryShareInfo();
                break;
            case 14:
                getActivityInfo();
                break;
            case 15:
                getCardList();
                break;
            case 16:
                getWeatherInfo();
                break;
            case 17:
                getMemberCarInfo();
                break;
            case 18:
                getSysDictList();
                break;
            case 19:
                getSaleAdviserList();
                break;
            case 20:
                createUserImAccount();
                break;
            case 21:
                savePersonalLaud();
                break;
            case 22:
                savePersonalFollow();
                break;
            case 23:
                getUserImAccountInfoByLogicId();
                break;
            case 24:
                registerLotteryUser();
                break;
            case 25:
                getFirstPageDefaultCarRemindInfo();
                break;
            // Codes 26 and 27 both run uploadCommunicationInfo. The dedicated constructor below
            // posts 26, so 27 can arrive only through one of the generic constructors.
            case 26:
            case 27:
                uploadCommunicationInfo();
                break;
            case 28:
                commitCarDealTimesTemp();
                break;
            case 29:
                saveBrowseProducts();
                break;
            case 30:
                updateBrowseProducts();
                break;
            case 31:
                getDiscoverShare();
                break;
            case 32:
                getUserImAccountInfo();
                break;
            case 33:
                createrRecommender();
                break;
            case 34:
                getVipGuoQiTiXing();
                break;
            case 35:
                setVipLiChengBiInCome();
                break;
            case 36:
                checkVipLiChengBiIncome();
                break;
            case 39:
                getHomeMenuInfo();
                break;
            case 40:
                getAppointmentH5();
                break;
            case 41:
                setActionOnLogin();
                break;
            case 42:
                getNewsComersGift();
                break;
            // Case 38 comes after 42, but the order of cases has no effect on the switch. A code
            // with no case, such as 37 or 0, leaves the switch after super.handleMessage and
            // starts no request.
            case 38:
                getSysDictDetailsType();
                break;
        }
    }
    //在构造器中处理请求
    public SendDataHandler(Context context, String params, int iWhat){
        // Generic entry point: the caller picks the code and supplies params, which is used as
        // given. Codes that have no dedicated constructor in this class (1, 10, 12, 13, 27, 28,
        // 30) are reached only through this constructor or the two-argument form below. Context,
        // params and the subscription container are set before the code is posted because the
        // request method reads all three.
        this.context = context;
        this.params = params;
        subscription = new CompositeSubscription();
        sendEmptyMessage(iWhat);
    }
    /**
     * Same as the constructor above, but without params. It suits codes whose request body is
     * built from stored user data, such as 10 (version check) and 12 (recommend user), and it
     * leaves params unassigned.
     */
    public SendDataHandler(Context context, int iWhat){
        this.context = context;
        subscription = new CompositeSubscription();
        sendEmptyMessage(iWhat);
    }

    /*更新购物车*/
    private void shoppingCarUpData(){
        // Sends params unchanged to the S client. The request runs on Schedulers.io() and the
        // callback runs on the Android main thread. Success is only logged, and no listener is
        // told. Adding the result to the shared CompositeSubscription lets it be unsubscribed
        // together with this instance's other requests.
        Subscription subscription1 = NewCommonSclient.getApiService(context).updataShoppingCarGoodsNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SubscriberCallBack<String>(){
                            @Override
                            protected void onSuccess(String json) {
                                LogUtil.d("SendDataHandler", "更新购物车成功");
                            }
                        });
        subscription.add(subscription1);
    }

    private void commitHistoryShareInfo(){
        // Reached only by code 13 through the generic constructor with params. params is logged
        // and then posted as given, and the server's reply is only logged.
        LogUtil.i("SendDataHandler", "" + params);
        addSubscription(NewCommonAclient.getApiService(context).commitHistoryShareInfo(params),
                new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                LogUtil.i("SendDataHandler", "提交分享推荐成功" + json);
            }

            // This override only delegates to super, so on a network failure the caller gets no
            // separate signal.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Builds its own body instead of reading params: the logged-in id from CommonUtil.CheckLogin,
     * plus the recommender id and the goods project id saved in SharedPreferencesUtil. A failed
     * put is printed, and the request still goes out with whatever keys were added before the
     * failure.
     */
    private void saveRecommendUser(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(context));
            jsonObject.put("recommendUserLogicid", SharedPreferencesUtil.getRecommendId(context));
            jsonObject.put("goodsProject", SharedPreferencesUtil.getRecommendGoodsProjectId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubscription(NewCommonAclient.getApiService(context).saveRecommendUser(jsonObject.toString()),
                new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                LogUtil.i("SendDataHandler", "提交保存商品推荐成功" + json);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The body carries two fixed type fields and the app's current version from Tools.getVersion.
     * Because the subscribe call sits inside the same try block, a JSONException while building
     * the body skips the request entirely instead of sending a partial body.
     */
    private void getVersionCode(){
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("devicetype", "1");
            jsonObject.put("applicationType", "1");
            jsonObject.put("version", Tools.getVersion(context));
            Subscription subscription1 = NewCommonAclient.getApiService(context).getVersionCode(jsonObject.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new SubscriberCallBack<String>(){
                                @Override
                                protected void onSuccess(String json) {
                                    try {
                                        JSONObject jsonObject1 = new JSONObject(json);
                                        // Only a reply whose status is 200 can open a dialog.
                                        // isUpdate 1 calls upDateDialog with a last argument of
                                        // false, and 2 calls it with true. Any other value opens
                                        // nothing, including 0 when the key is absent, because
                                        // optInt defaults to 0. Example:
                                        // {"status":200,"isUpdate":2,"updateText":"t","downLoadUrl":"u"}
                                        // calls upDateDialog(context, "t", "u", true).
                                        int status = jsonObject1.optInt("status");
                                        if(status == 200){
                                            String updateText = jsonObject1.optString("updateText");
                                            String downLoadUrl = jsonObject1.optString("downLoadUrl");
                                            int isUpdate = jsonObject1.optInt("isUpdate");
                                            switch(isUpdate){
                                                case 1:
                                                    ViewUtils.upDateDialog(context, updateText,
                                                            downLoadUrl, false);
                                                    break;
                                                case 2:
                                                    ViewUtils.upDateDialog(context, updateText,
                                                            downLoadUrl, true);
                                                    break;
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
            subscription.add(subscription1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Set only by the constructor below and read in the success callback of getShoppingCarNum.
     */
    private GetShoppingCarNumListener getShoppingCarNumListener;

    public interface GetShoppingCarNumListener{
        void onSuccess(int carNum);
    }

    /**
     * Always posts code 2. Passing this listener type is the only way, within this class, to
     * receive the cart count.
     */
    public SendDataHandler(Context context, GetShoppingCarNumListener listener){
        this.context = context;
        getShoppingCarNumListener = listener;
        subscription = new CompositeSubscription();
        sendEmptyMessage(2);
    }
    /*获取购物车数量*/
    private void getShoppingCarNum(){

        // The body holds the id returned by CommonUtil.CheckLogin. In the reply, getInt("status")
        // throws when the key is absent, so such a reply is printed and the listener hears
        // nothing. With status 200, prepurchaseCnt is read with optInt. For example,
        // {"status":200,"prepurchaseCnt":3} calls onSuccess(3), and a missing count gives
        // onSuccess(0). There is no onError override, so network failures do not reach this
        // listener.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Subscription subscription1 = NewCommonAclient.getApiService(context).getShoppingCarNum(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SubscriberCallBack<String>(){
                            @Override
                            protected void onSuccess(String json) {
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    if(jsonObject.getInt("status") == 200){
                                        int carNum = jsonObject.optInt("prepurchaseCnt");
                                        getShoppingCarNumListener.onSuccess(carNum);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
        subscription.add(subscription1);
    }
    private GetStsTokenListener getStsTokenListener;

    /**
     * onSuccess follows the saving of the credential fields, and onError covers both a non-200
     * reply and a network failure.
     */
    public interface GetStsTokenListener{
        void onSuccess();
        void onError();
    }

    public SendDataHandler(Context context, GetStsTokenListener listener){
        this.context = context;
        getStsTokenListener =  listener;
        subscription = new CompositeSubscription();
        sendEmptyMessage(3);
    }
    /*获取Token*/
    private void getStsToken(){

        Subscription subscription1 = NewCommonSclient.getApiService(context).StsToken("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SubscriberCallBack<String>(){
                            @Override
                            protected void onSuccess(String json) {
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    if(jsonObject.getInt("status") == 200){
                                        LogUtil.d("SendDataHandler", "获取权限成功");
                                        // The four fields are written one at a time into the
                                        // "stsinfo" preferences, and then the whole reply goes to
                                        // saveFederationToken. Each value is read with getString,
                                        // which throws on a missing key. A reply that lacks
                                        // Expiration therefore leaves the first three fields
                                        // saved, skips the federation save and both listener
                                        // calls, and only prints the stack trace.
                                        SPUtil.putAndApply(context, "stsinfo", "AccessKeyId",
                                                jsonObject.getString("AccessKeyId"));
                                        SPUtil.putAndApply(context, "stsinfo", "AccessKeySecret",
                                                jsonObject.getString("AccessKeySecret"));
                                        SPUtil.putAndApply(context, "stsinfo", "SecurityToken",
                                                jsonObject.getString("SecurityToken"));
                                        SPUtil.putAndApply(context, "stsinfo", "Expiration",
                                                jsonObject.getString("Expiration"));
                                        SharedPreferencesUtil.saveFederationToken(context, jsonObject);
                                        getStsTokenListener.onSuccess();
                                    }else{
                                        ToastUtils.showToast(jsonObject.optString("mes"));
                                        getStsTokenListener.onError();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                getStsTokenListener.onError();
                            }
                        });
        subscription.add(subscription1);
    }
    private GetDefaultCarInfoListener getDefaultCarInfoListener;

    public interface GetDefaultCarInfoListener{
        void onSuccess(String json);
        void onError();
    }
    /**
     * The constructor proceeds only when a user logic id is stored. Otherwise no field is assigned
     * and no code is posted, so the listener is never called at all. Callers waiting on either
     * callback need to handle that silent case, for example when no user is logged in.
     */
    public SendDataHandler(Context activity, GetDefaultCarInfoListener defaultCarInfoListener) {
        if(!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(activity))) {
            this.context = activity;
            this.getDefaultCarInfoListener = defaultCarInfoListener;
            subscription = new CompositeSubscription();
            sendEmptyMessage(4);
        }
    }
    /**
     * The body comes from MyJsonUtils.getDefaultCar(). The raw reply goes to the listener without
     * a status check.
     */
    private void getDefaultCar(){
        Subscription subscription1 = NewCommonAclient.getApiService().getDefaultCar(MyJsonUtils.getDefaultCar())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SubscriberCallBack<String>() {
                            @Override
                            protected void onSuccess(String json) {
                                getDefaultCarInfoListener.onSuccess(json);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                getDefaultCarInfoListener.onError();
                            }
                        }
                );
        subscription.add(subscription1);
    }
    //获取省份数据
    private GetProvinceListListener getProvinceListListener;

    public interface GetProvinceListListener{
        void onSuccess(Object result);
    }

    /**
     * Posts code 5. No params are needed because the province request has no body.
     */
    public SendDataHandler(Context activity, GetProvinceListListener listener){
        context = activity;
        getProvinceListListener = listener;
        subscription = new CompositeSubscription();
        sendEmptyMessage(5);
    }
    /*获取省份城市列表*/
    private void getProvinceList() {
        // The parsed data from MyJsonUtils.getJsonData(json, 2) is handed over as a plain Object,
        // and the receiver must cast it. There is no onError override, so a failed request never
        // reaches this listener.
        Subscription subscription1 = NewCommonAclient.getApiService(context).getProvinceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SubscriberCallBack<String>(){
                            @Override
                            protected void onSuccess(String json) {
                                getProvinceListListener.onSuccess(
                                        MyJsonUtils.getJsonData(json, 2));
                            }
                        });
        subscription.add(subscription1);
    }
    //获取文本内容
    private GetContentListener getContentListener;

    public interface GetContentListener{
        void onSuccess(Object result);
    }

    /**
     * params is the request body as given by the caller; it is not wrapped or changed before code
     * 6 is posted.
     */
    public SendDataHandler(Context activity, String params, GetContentListener listener){
        context = activity;
        getContentListener = listener;
        this.params = params;
        subscription = new CompositeSubscription();
        sendEmptyMessage(6);
    }
    /*获取文本内容*/
    private void getContentText() {

        // Success passes MyJsonUtils.getJsonData(json, 1) as an Object without checking the
        // status. A network failure produces no listener call.
        Subscription subscription1 = NewCommonAclient.getApiService(context).getContent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SubscriberCallBack<String>(){
                            @Override
                            protected void onSuccess(String json) {
                                getContentListener.onSuccess(
                                        MyJsonUtils.getJsonData(json, 1));
                            }
                        });
        subscription.add(subscription1);
    }
    //获取用户选择的门店
    private ShopChooseListener shopChooseListener;

    public interface ShopChooseListener{
        void onShopInfoSuccess(Object result);
        void onShopInfoError(Throwable e);
    }

    /**
     * Shares its first two parameter types with several other constructors; the listener type
     * alone selects code 7. For that reason a bare null listener would not compile without a cast.
     */
    public SendDataHandler(Context activity, String params, ShopChooseListener listener){
        context = activity;
        shopChooseListener = listener;
        this.params = params;
        subscription = new CompositeSubscription();
        sendEmptyMessage(7);
    }
    /*获取用户选择的门店*/
    private void getShopList(){
        // Posts params as the shop query and passes MyJsonUtils.getJsonData(json, 1) to
        // onShopInfoSuccess as an Object.
        Subscription subscription1 = NewCommonAclient.getApiService(context).getShopInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SubscriberCallBack<String>(){
                            @Override
                            protected void onSuccess(String json) {
                                shopChooseListener.onShopInfoSuccess(MyJsonUtils.getJsonData(json, 1));
                            }
                        });
        subscription.add(subscription1);
    }
    //获取分享内容
    private ShareInfoListener shareInfoListener;

    public interface ShareInfoListener{
        void onShareInfoSuccess(ShareBean shareBean);
        void onShopInfoError(Throwable e);
    }

    public SendDataHandler(Context activity, String params, ShareInfoListener listener){
        context = activity;
        this.params = params;
        shareInfoListener = listener;
        subscription = new CompositeSubscription();
        sendEmptyMessage(8);
    }
    /*分享内容*/
    private void getShareInfo(){
        // params is sent unchanged. The reply is turned into a JSONObject with getJsonData(json,
        // 1) and then into a ShareBean by MyJsonUtils.getShare.
        Subscription subscription1 = NewCommonAclient.getApiService(context).getShareInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SubscriberCallBack<String>(){
                            @Override
                            protected void onSuccess(String json) {
                                JSONObject jsonObject = (JSONObject)MyJsonUtils.getJsonData(json, 1);
                                // An empty object (length 0) is treated as a failure. It shows a
                                // toast, and neither listener method is called for it; only
                                // network errors reach onShopInfoError, which receives the
                                // Throwable.
                                if(jsonObject.length() > 0) {
                                    shareInfoListener.onShareInfoSuccess(MyJsonUtils.getShare(jsonObject));
                                }else{
                                    ToastUtils.showToast("获取分享信息失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                shareInfoListener.onShopInfoError(e);
                            }
                        });
        subscription.add(subscription1);
    }
    //获取用户未读消息数量
    private GetUnReadMesNumListener getUnReadMesNumListener;

    public interface GetUnReadMesNumListener{
        void onGetUnReadMesNumSuccess(int num);
        void onGetUnReadMesNumError();

    }

    /**
     * Posts code 9. The body is built later from the stored user id, so the constructor takes
     * nothing besides the listener.
     */
    public SendDataHandler(Context activity, GetUnReadMesNumListener listener){
        context = activity;
        getUnReadMesNumListener = listener;
        subscription = new CompositeSubscription();
        sendEmptyMessage(9);
    }
    /*获取未读消息数量*/
    private void getMesNum(){

        // The body comes from MyJsonUtils.getJsonUserLogicId(context, "userLogicid"). Because
        // optInt returns 0 for a missing status, a reply without one takes the error branch.
        // Example: {"status":200,"data":5} calls onGetUnReadMesNumSuccess(5), and a missing data
        // value gives 0.
        Subscription subscription1 = NewCommonAclient.getApiService(context)
                .getUnReadMesNum(MyJsonUtils.getJsonUserLogicId(context, "userLogicid"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SubscriberCallBack<String>(){
                            @Override
                            protected void onSuccess(String json) {
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    if(jsonObject.optInt("status") == 200){
                                        getUnReadMesNumListener.onGetUnReadMesNumSuccess(
                                                        jsonObject.optInt("data"));
                                    }else{
                                        getUnReadMesNumListener.onGetUnReadMesNumError();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                getUnReadMesNumListener.onGetUnReadMesNumError();
                            }
                        });
        subscription.add(subscription1);
    }
    //获取商品分享的跳转信息
    private GetGoodsShareInfoListener getGoodsShareInfoListener;

    public interface GetGoodsShareInfoListener{
        void onGetGoodsShareInfoSuccess(GoodsShareBean goodsShareBean);
        void onGetGoodsShareInfoError();
    }
    public SendDataHandler(Context activity, GetGoodsShareInfoListener listener){
        context = activity;
        getGoodsShareInfoListener = listener;
        subscription = new CompositeSubscription();
        sendEmptyMessage(11);
    }
    /*获取商品分享信息*/
    private void getGoodsShareInfo(){
        addSubscription(NewCommonAclient.getApiService(context).getShareGoodsInfo(
                MyJsonUtils.getJsonUserLogicId(context, "userLogicid")), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only status 200 leads to a callback. The data object is mapped by
                    // MyJsonUtils.getGoodsShare. A non-200 reply calls neither listener method,
                    // and a reply missing data throws inside getJSONObject, which is printed, so
                    // no callback happens either.
                    if(jsonObject.optInt("status") == 200){
                        GoodsShareBean goodsShareBean = MyJsonUtils.getGoodsShare(jsonObject.getJSONObject("data"));
                        getGoodsShareInfoListener.onGetGoodsShareInfoSuccess(goodsShareBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getGoodsShareInfoListener.onGetGoodsShareInfoError();
            }
        });
    }

    //获取活动信息
    private GetActivityInfoListener getActivityInfoListener;

    public interface GetActivityInfoListener{
        void onGetActivityInfoSuccess(String json);
        void onGetActivityInfoError();
    }
    /**
     * Posts code 14 with no params, because getActivityInfo builds its body from the default city
     * and the stored user id.
     */
    public SendDataHandler(Context activity, GetActivityInfoListener listener){
        context = activity;
        getActivityInfoListener = listener;
        sendEmptyMessage(14);
    }
    /*获取活动信息*/
    private void getActivityInfo(){
        // Every "市" is stripped from the default city's name before use, both in cityName and in
        // the sign input. Example: for a city named "A市" and user id "u1", cityName is "A" and
        // sign is ZQRVerifyUtil.md5("Au1"). The stripped string is computed twice but is identical
        // both times.
        String city = SharedPreferencesUtil.getDefaulCity().getName();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(context));
            jsonObject.put("cityName", city.replaceAll("市", ""));
            jsonObject.put("saleChannel", "101");
            jsonObject.put("sign", ZQRVerifyUtil.md5(city.replaceAll("市", "")
                    + SharedPreferencesUtil.getUserLogicId(context)));
            jsonObject.put("channelType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The full request body, including the sign, is logged before it is sent.
        LogUtil.i("SendDataHandler", "=======活动请求参数" + jsonObject.toString());
        addSubscription(NewCommonAclient.getApiService(context).getActivityInfo(jsonObject.toString()),
                new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                LogUtil.i("SendDataHandler", "获取活动成功" + json);

                // The raw reply goes to the listener without a status check, so the listener must
                // inspect status itself.
                getActivityInfoListener.onGetActivityInfoSuccess(json);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getActivityInfoListener.onGetActivityInfoError();
            }
        });
    }

    //获取购物券信息
    private GetCardListListener getCardListListener;

    public interface GetCardListListener{
        void onGetCardListSuccess(List<CardInfoBean> cardInfoBeanList);
        void onGetCardListError();
    }
    /**
     * The type and erpKey arguments are written into the JSON body as "type" and "carErpkey", next
     * to the stored user id. Note that the argument order, type then erpKey, differs from the key
     * order in the body.
     */
    public SendDataHandler(Context activity, String type, String erpKey, GetCardListListener listener){
        context = activity;
        getCardListListener = listener;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(context));
            jsonObject.put("carErpkey", erpKey);
            jsonObject.put("type", type);
            params = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEmptyMessage(15);
    }

    /**
     * Public, so it can be called again on the same instance to repeat the query with the params
     * already built. Success casts getJsonData(json, 2) to JSONArray and maps it with
     * MyJsonUtils.getCardInoList before handing over the list.
     */
    public void getCardList(){
        addSubscription(NewCommonAclient.getApiService(context).getCardList(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                JSONArray jsonArray = (JSONArray)MyJsonUtils.getJsonData(json, 2);
                List<CardInfoBean> cardInfoBeanList = MyJsonUtils.getCardInoList(jsonArray);
                getCardListListener.onGetCardListSuccess(cardInfoBeanList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getCardListListener.onGetCardListError();
            }
        });
    }

    //获取天气信息
    private GetWeatherInfoListener getWeatherInfoListener;

    /**
     * The weather callbacks reuse the names onGetCardListSuccess and onGetCardListError; only the
     * listener type separates them from the card-list callbacks.
     */
    public interface GetWeatherInfoListener{
        void onGetCardListSuccess(JSONObject jsonObject);
        void onGetCardListError();
    }
    /**
     * Posts code 16. The coordinates are read only when the request runs, so a default city
     * changed in between is the one that gets used.
     */
    public SendDataHandler(Context activity, GetWeatherInfoListener listener){
        context = activity;
        getWeatherInfoListener = listener;
       sendEmptyMessage(16);
    }

    public void getWeatherInfo(){
        // Latitude and longitude come from the default city's LatLng. JSONObject.put with a double
        // throws for NaN or infinite values; in that case the catch sends a body without that
        // coordinate.
        JSONObject jsonObject = new JSONObject();
        LatLng latLng = SharedPreferencesUtil.getDefaulCity().getLatLng();
        try {
            jsonObject.put("lat", latLng.latitude);
            jsonObject.put("lng", latLng.longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubscription(NewCommonAclient.getApiService(context).getWeatherInfo(jsonObject.toString()), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                JSONObject jsonObject1 = ((JSONObject)MyJsonUtils.getJsonData(json, 1));
                // An empty parsed object counts as an error, and so does a network failure. A
                // non-empty object is passed on as it is.
                if(jsonObject1.length() > 0) {
                    getWeatherInfoListener.onGetCardListSuccess(jsonObject1);
                }else{
                    getWeatherInfoListener.onGetCardListError();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getWeatherInfoListener.onGetCardListError();
            }
        });
    }

    //获取会员车辆信息
    private GetMemberCarInfoListener getMemberCarInfoListener;

    public interface GetMemberCarInfoListener{
        void onGetMemberCarInfoSuccess(MemberCarBean memberCar);
        void onGetMemberCarInfoError();
    }
    /**
     * The body pairs the given carErpKey with the phone number from SharedPreferencesUtil, so the
     * query is tied to the current user's phone rather than to their logic id.
     */
    public SendDataHandler(Context activity, String carErpKey, GetMemberCarInfoListener listener){
        context = activity;
        getMemberCarInfoListener = listener;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("carErpkey", carErpKey);
            jsonObject.put("mobile", SharedPreferencesUtil.getUserPhone(context));
            params = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEmptyMessage(17);
    }

    public void getMemberCarInfo(){
        addSubscription(NewCommonAclient.getApiService(context).getMemberCarInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                // A non-empty object is converted by MyJsonUtils.getMemberCar into a
                // MemberCarBean. An empty object is reported through the same error callback as a
                // network failure.
                JSONObject jsonObject = (JSONObject)MyJsonUtils.getJsonData(json, 1);
                if (jsonObject.length() > 0) {
                    getMemberCarInfoListener.onGetMemberCarInfoSuccess(MyJsonUtils.getMemberCar(jsonObject));
                }else{
                    getMemberCarInfoListener.onGetMemberCarInfoError();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getMemberCarInfoListener.onGetMemberCarInfoError();
            }
        });
    }

    //获取系统字典列表
    private GetSysDictListListener getSysDictListListener;

    public interface GetSysDictListListener{
        void onGetSysDictListSuccess(JSONArray jsonArray);
        void onGetSysDictListError();
    }
    /**
     * Unlike the JSON-building constructors, parentId is stored directly as params and sent as the
     * whole request body.
     */
    public SendDataHandler(Context activity, String parentId, GetSysDictListListener listener){
        context = activity;
        getSysDictListListener = listener;
        params = parentId;
        sendEmptyMessage(18);
    }

    public void getSysDictList(){
        addSubscription(NewCommonAclient.getApiService(context).getSysDictList(params),
                new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                // The parsed array is passed on unmodified, without any status check.
                JSONArray jsonArray = (JSONArray) MyJsonUtils.getJsonData(json, 2);
                getSysDictListListener.onGetSysDictListSuccess(jsonArray);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getSysDictListListener.onGetSysDictListError();
            }
        });
    }
    private GetSysDictDetailsTypeListener mGetSysDictDetailsTypeListener;

    public interface GetSysDictDetailsTypeListener{
        void onGetSysDictDetailsSuccess(JSONArray jsonArray);
        void onGetSysDictDetailsError();
    }
    /**
     * No Context is taken or stored, and the matching request calls getApiService() without one.
     * oreKey becomes the request body as given.
     */
    public SendDataHandler(String oreKey, GetSysDictDetailsTypeListener listener){
        mGetSysDictDetailsTypeListener = listener;
        params = oreKey;
        sendEmptyMessage(38);
    }

    public void getSysDictDetailsType(){
        addSubscription(NewCommonAclient.getApiService().getSysDictDetailsType(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        // getJsonData(json, 2) is cast to JSONArray and handed over directly. An
                        // error goes to onGetSysDictDetailsError after super.onError.
                        JSONArray jsonArray = (JSONArray) MyJsonUtils.getJsonData(json, 2);
                        mGetSysDictDetailsTypeListener.onGetSysDictDetailsSuccess(jsonArray);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mGetSysDictDetailsTypeListener.onGetSysDictDetailsError();
                    }
                });
    }

    //获取销售顾问列表
    private GetSaleAdviserListListener getSaleAdviserListListener;

    public interface GetSaleAdviserListListener{
        void onAdviserListSuccess(List<NewCarAdviserBean> list);
        void onAdviserListError();
    }
    /**
     * parentId becomes the whole body for the shop-based adviser query; it is not placed inside
     * JSON.
     */
    public SendDataHandler(Context activity, String parentId, GetSaleAdviserListListener listener){
        context = activity;
        getSaleAdviserListListener = listener;
        params = parentId;
        sendEmptyMessage(19);
    }

    public void getSaleAdviserList(){
        addSubscription(NewCommonAclient.getApiService().getSaleAdviserListByShop(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        // The array is mapped by MyJsonUtils.getNewCarAdviserList into
                        // NewCarAdviserBean objects before the listener receives it.
                        JSONArray jsonArray = (JSONArray) MyJsonUtils.getJsonData(json, 2);
                        getSaleAdviserListListener.onAdviserListSuccess(MyJsonUtils.getNewCarAdviserList(jsonArray));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getSaleAdviserListListener.onAdviserListError();
                    }
                });
    }

    //创建用户IM账号
    private CreateUserImAccountListener createUserImAccountListener;

    /**
     * onSuccess receives the signature, the user's IM account and the adviser account, in that
     * order, matching the keys userSign, account and adviserAccount in the reply.
     */
    public interface CreateUserImAccountListener{
        void onSuccess(String UserSig, String account, String goodSalesAccount);
        void onError();
    }
    /**
     * Builds a body with the stored user id and the given employeeErpkey, then posts code 20.
     */
    public SendDataHandler(Context activity, String employeeErpkey, CreateUserImAccountListener listener){
        context = activity;
        createUserImAccountListener = listener;

        //参数集合
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(context));
            jsonObject.put("employeeErpkey", employeeErpkey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = jsonObject.toString();
        sendEmptyMessage(20);
    }

    public void createUserImAccount(){
        addSubscription(NewCommonAclient.getApiService().createUserImAccount(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Three outcomes. A non-200 status shows "mes", calls onError and
                            // opens the call-phone screen. A status of 200 with data.type 1 opens
                            // the call-phone screen only and calls no listener method. Any other
                            // type saves the signature and IM id, then calls onSuccess. A reply
                            // missing data throws, is printed, and produces no callback.
                            if(jsonObject.optInt("status") != 200){
                                ToastUtils.showToast(jsonObject.optString("mes"));
                                createUserImAccountListener.onError();
                                ViewUtils.goToCallPhoneActivity();
                            }else{
                                JSONObject data = jsonObject.getJSONObject("data");
                                int errorType = data.optInt("type");
                                if(errorType == 1){
                                    ViewUtils.goToCallPhoneActivity();
                                }else{
                                    String account = data.optString("account");
                                    String userSig = data.optString("userSign");
                                    String goodSalesAccount = data.optString("adviserAccount");
                                    SharedPreferencesUtil.saveUserSig(userSig);
                                    SharedPreferencesUtil.saveIMUserId(account);
                                    createUserImAccountListener.onSuccess(userSig, account, goodSalesAccount);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A network failure behaves like a non-200 reply: the listener's onError is
                    // called and then the call-phone screen opens.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        createUserImAccountListener.onError();
                        ViewUtils.goToCallPhoneActivity();
                    }
                });
    }

    //IM登录
    private GetUserImAccountInfoByLogicIdListener getUserImAccountInfoByLogicIdListener;

    public interface GetUserImAccountInfoByLogicIdListener{
        void onSuccess();
        void onError();
    }
    /**
     * The body contains only the stored user id. Posting code 23 starts a three-stage login: fetch
     * the IM credentials, log in to TUIKit, then log in to ProfileManager.
     */
    public SendDataHandler(Context activity, GetUserImAccountInfoByLogicIdListener listener){
        context = activity;
        getUserImAccountInfoByLogicIdListener = listener;

        //参数集合
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = jsonObject.toString();
        sendEmptyMessage(23);
    }

    public void getUserImAccountInfoByLogicId(){
        addSubscription(NewCommonAclient.getApiService().getUserImAccountInfoByLogicid(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if(jsonObject.optInt("status") != 200){
                                ToastUtils.showToast(jsonObject.optString("mes"));
                                getUserImAccountInfoByLogicIdListener.onError();
                            }else{
                                // The signature and account are saved first and then read back
                                // from SharedPreferencesUtil for TUIKit.login. The login therefore
                                // uses the stored pair, and the order of save before login
                                // matters.
                                JSONObject data = jsonObject.getJSONObject("data");
                                String userSig = data.optString("userSign");
                                String account = data.optString("account");
                                SharedPreferencesUtil.saveUserSig(userSig);
                                SharedPreferencesUtil.saveIMUserId(account);
                                TUIKit.login(SharedPreferencesUtil.getIMUserId(), SharedPreferencesUtil.getUserSig(),
                                        new IUIKitCallBack() {
                                            // Reaching this point only starts the second login.
                                            // The listener's onSuccess waits for ProfileManager to
                                            // succeed, so it runs only after both logins have
                                            // passed. The empty second argument is passed as is.
                                            @Override
                                            public void onSuccess(Object data) {
                                                //IM基础功能登录成功后，登录音视频相关的服务
                                                ProfileManager.getInstance().login(SharedPreferencesUtil.getIMUserId(), "", new ProfileManager.ActionCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        //开启离线推送
                                                        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                                                        // Offline push is switched on through TIMManager
                                                        // before the listener is told, so by the time
                                                        // onSuccess runs the push setting is already in
                                                        // place.
                                                        settings.setEnabled(true);
                                                        TIMManager.getInstance().setOfflinePushSettings(settings);

                                                        getUserImAccountInfoByLogicIdListener.onSuccess();
                                                    }

                                                    // A ProfileManager failure reports onError to the
                                                    // listener.
                                                    @Override
                                                    public void onFailed(int code, String msg) {
                                                        getUserImAccountInfoByLogicIdListener.onError();
                                                    }
                                                });

                                                // Runs right after the ProfileManager login is
                                                // started, not when it finishes, so this log line
                                                // marks only the TUIKit step.
                                                LogUtil.i("SendDataHandler", "IM登录成功");
                                            }

                                            // A TUIKit login failure is logged and reported through
                                            // onError, even though the server reply was 200.
                                            @Override
                                            public void onError(String module, int errCode, String errMsg) {
                                                LogUtil.i("SendDataHandler", "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                                                getUserImAccountInfoByLogicIdListener.onError();
                                            }
                                        });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getUserImAccountInfoByLogicIdListener.onError();
                    }
                });
    }

    private RegisterLotteryUserListener registerLotteryUserListener;

    public interface RegisterLotteryUserListener{
        void onSuccess();
        void onError();
    }
    /**
     * The body pairs the given activeSign with the stored user id for code 24.
     */
    public SendDataHandler(Context activity, String activeSign, RegisterLotteryUserListener listener){
        context = activity;
        registerLotteryUserListener = listener;

        //参数集合
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("activeSign", activeSign);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = jsonObject.toString();
        sendEmptyMessage(24);
    }

    public void registerLotteryUser(){
        addSubscription(NewCommonSclient.getApiService(context).registerLotteryUser(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // The server's "mes" is shown as a toast before the status is checked,
                            // so the user sees it on success and on failure alike. Only status 200
                            // calls onSuccess.
                            ToastUtils.showToast(jsonObject.optString("mes"));
                            if(jsonObject.optInt("status") != 200){
                                registerLotteryUserListener.onError();

                            }else{
                                registerLotteryUserListener.onSuccess();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        registerLotteryUserListener.onError();
                    }
                });
    }

    private GetFirstPageDefaultCarRemindInfoListener getFirstPageDefaultCarRemindInfoListener;

    public interface GetFirstPageDefaultCarRemindInfoListener{
        void onSuccess(JSONObject defaultCar);
        void onError();
    }
    /**
     * carErpkey and the stored user id form the body for code 25.
     */
    public SendDataHandler(Context activity, String carErpkey, GetFirstPageDefaultCarRemindInfoListener listener){
        context = activity;
        getFirstPageDefaultCarRemindInfoListener = listener;

        //参数集合
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("carErpkey", carErpkey);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = jsonObject.toString();
        sendEmptyMessage(25);
    }

    public void getFirstPageDefaultCarRemindInfo(){
        addSubscription(NewCommonAclient.getApiService(context).getFirstPageDefaultCarRemindInfo(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // The toast shows "mes" whatever the status is. On 200 the nested
                            // data.defaultCar object is passed on, and if either level is missing,
                            // getJSONObject throws, the exception is printed, and no callback is
                            // made.
                            ToastUtils.showToast(jsonObject.optString("mes"));
                            if(jsonObject.optInt("status") != 200){
                                getFirstPageDefaultCarRemindInfoListener.onError();

                            }else{
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONObject defaultCar = data.getJSONObject("defaultCar");
                                getFirstPageDefaultCarRemindInfoListener.onSuccess(defaultCar);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getFirstPageDefaultCarRemindInfoListener.onError();
                    }
                });
    }

    private GetDiscoverShareListener getDiscoverShareListener;

    public interface GetDiscoverShareListener{
        void onSuccess(JSONObject defaultCar);
    }
    /**
     * Takes no Context; params is the caller's body, sent as given. Only a success path exists
     * here.
     */
    public SendDataHandler(String params, GetDiscoverShareListener listener){
        this.params = params;
        getDiscoverShareListener = listener;
        sendEmptyMessage(31);
    }

    public void getDiscoverShare(){
        addSubscription(NewCommonAclient.getApiService().getDiscoverShare(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A status of 200 passes the data object on. Any other status, a
                            // missing data object, or a network failure leaves the listener
                            // uncalled.
                            if(jsonObject.optInt("status") == 200){
                                getDiscoverShareListener.onSuccess(jsonObject.getJSONObject("data"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    private SavePersonalFollowListener savePersonalFollowListener;

    public interface SavePersonalFollowListener{
        void onSuccess();
        void onError();
    }

    /**
     * followedUser is the user being followed, and the stored user id is sent as followUser, the
     * one doing the following.
     */
    public SendDataHandler(Context activity, String followedUser, SavePersonalFollowListener listener){
        context = activity;
        savePersonalFollowListener = listener;

        //参数集合
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("followedUser", followedUser);
            jsonObject.put("followUser", SharedPreferencesUtil.getUserLogicId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = jsonObject.toString();
        sendEmptyMessage(22);
    }

    public void savePersonalFollow(){
        addSubscription(NewCommonSclient.getApiService(context).savePersonalFollow(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // As with the other save calls, "mes" is toasted first, and the status
                            // then chooses onSuccess or onError. A network failure also ends in
                            // onError.
                            ToastUtils.showToast(jsonObject.optString("mes"));
                            if(jsonObject.optInt("status") != 200){
                                savePersonalFollowListener.onError();
                            }else{
                                savePersonalFollowListener.onSuccess();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        savePersonalFollowListener.onError();
                    }
                });
    }

    private SavePersonalLaudListener savePersonalLaudListener;

    public interface SavePersonalLaudListener{
        void onSuccess();
        void onError();
    }

    /**
     * The body holds the interaction id, the content key and the stored user id for code 21.
     */
    public SendDataHandler(Context activity, String interactionLogicid, String contentKey, SavePersonalLaudListener listener){
        context = activity;
        savePersonalLaudListener = listener;

        //参数集合
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("interactionLogicid", interactionLogicid);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(context));
            jsonObject.put("contentKey", contentKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = jsonObject.toString();
        sendEmptyMessage(21);
    }

    public void savePersonalLaud(){
        addSubscription(NewCommonSclient.getApiService(context).savePersonalLaud(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // The toast comes before the branch, so it appears whether the like is
                            // saved or rejected. Only status 200 calls onSuccess.
                            ToastUtils.showToast(jsonObject.optString("mes"));
                            if(jsonObject.optInt("status") != 200){
                                savePersonalLaudListener.onError();
                            }else{
                                savePersonalLaudListener.onSuccess();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        savePersonalLaudListener.onError();
                    }
                });
    }

    private UploadCommunicationInfoListener uploadCommunicationInfoListener;

    public interface UploadCommunicationInfoListener{
        void onSuccess(String id);//解析返回结果的id值
        void onError();
    }

    /**
     * Takes no Context. The caller's params is posted with code 26, and a null listener is
     * accepted, as uploadCommunicationInfo checks for it.
     */
    public SendDataHandler(String params, UploadCommunicationInfoListener listener){
        this.params = params;
        uploadCommunicationInfoListener = listener;
        subscription = new CompositeSubscription();
        sendEmptyMessage(26);
    }

    private void uploadCommunicationInfo(){
        addSubscription(NewCommonAclient.getApiService().uploadCommunicationInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                // The listener also decides the mode. With a listener, the status is parsed and
                // the reply's "id" goes to onSuccess, or onError is called. With a null listener,
                // the reply is not parsed and only the second log line is written.
                if(uploadCommunicationInfoListener != null) {
                    LogUtil.d("SendDataHandler", "视频聊天开始记录成功");
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int status = jsonObject.optInt("status");
                        if (status != 200) {
                            uploadCommunicationInfoListener.onError();
                        } else {
                            uploadCommunicationInfoListener.onSuccess(jsonObject.optString("id"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    LogUtil.d("SendDataHandler", "视频聊天结束记录成功");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The null check is needed here as well, because this class's constructor allows a
                // null listener.
                if(uploadCommunicationInfoListener != null) {
                    uploadCommunicationInfoListener.onError();
                }
            }
        });
    }

    /**
     * Reached only by code 28 through the generic constructor with params. The body is sent as
     * given and the reply is not read.
     */
    private void commitCarDealTimesTemp(){
        addSubscription(NewCommonAclient.getApiService().commitCarDealTimesTemp(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {

            }
        });
    }

    private SaveBrowseProductsListener saveBrowseProductsListener;

    public interface SaveBrowseProductsListener{
        void onSuccess(String goodKey);
    }

    /**
     * Takes no Context; the caller's params is posted with code 29.
     */
    public SendDataHandler(String params, SaveBrowseProductsListener listener){
        this.params = params;
        saveBrowseProductsListener = listener;
        subscription = new CompositeSubscription();
        sendEmptyMessage(29);
    }

    private void saveBrowseProducts(){
        addSubscription(NewCommonAclient.getApiService().saveBrowseProducts(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The listener is called only when the status is 200 and the reply has a
                    // goodKey entry. Any other reply, and any network failure, produce no
                    // callback.
                    if(jsonObject.optInt("status") == 200){
                        if(jsonObject.has("goodKey")) {
                            saveBrowseProductsListener.onSuccess(jsonObject.optString("goodKey"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Reached only by code 30 through the generic constructor with params. As with code 28, the
     * reply is ignored.
     */
    private void updateBrowseProducts(){
        addSubscription(NewCommonAclient.getApiService().updateBrowseProducts(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {

            }
        });
    }

    private GetUserImAccountInfoListener getUserImAccountInfoListener;

    /**
     * onErrorTiShi receives, first, a text built from the service hours and, second, the server's
     * message, as passed in getUserImAccountInfo.
     */
    public interface GetUserImAccountInfoListener{
        void onSuccess(String goodManAccount);
        void onErrorTiShi(String tishi, String goodManAccount);
        void onError();
    }
    /**
     * Posts code 32; the user id body is built when the request runs.
     */
    public SendDataHandler(Context activity, GetUserImAccountInfoListener listener){
        context = activity;
        getUserImAccountInfoListener = listener;
        sendEmptyMessage(32);
    }

    public void getUserImAccountInfo(){
        addSubscription(NewCommonAclient.getApiService().getUserImAccountInfo(
                MyJsonUtils.getJsonUserLogicId(context, "userLogicid")), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.optInt("status") != 200){
                        ToastUtils.showToast(jsonObject.optString("mes"));
                        getUserImAccountInfoListener.onError();
                    }else{
                        JSONObject data = jsonObject.getJSONObject("data");
                        // With status 200, data.type 1 means the service is outside its hours. For
                        // example, startTime "09:00" and endTime "18:00" produce a text ending in
                        // "(09:00-18:00)", which goes to onErrorTiShi together with data.message.
                        // Any other type saves the signature and IM id and passes the adviser
                        // account to onSuccess.
                        int type = data.optInt("type");
                        if(type == 1) {
                            //不在服务时间
                            String startTime = data.optString("startTime");
                            String endTime = data.optString("endTime");
                            String message = data.optString("message");
                            String tishi = "人工客服在线时间 (" + startTime + "-" + endTime + ")";
                            getUserImAccountInfoListener.onErrorTiShi(tishi, message);
                        }else{
                            String account = data.optString("account");
                            String userSig = data.optString("userSign");
                            String goodSalesAccount = data.optString("adviserAccount");
                            SharedPreferencesUtil.saveUserSig(userSig);
                            SharedPreferencesUtil.saveIMUserId(account);
                            getUserImAccountInfoListener.onSuccess(goodSalesAccount);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getUserImAccountInfoListener.onError();
            }
        });
    }

    private CreaterRecommenderListener mCreaterRecommenderListener;

    public interface CreaterRecommenderListener{
        void onSuccess();
        void onError();
    }

    /**
     * params is the caller's body, sent as given with code 33.
     */
    public SendDataHandler(Context activity, String params, CreaterRecommenderListener listener){
        context = activity;
        this.params = params;
        mCreaterRecommenderListener = listener;
        sendEmptyMessage(33);
    }

    public void createrRecommender(){
        addSubscription(NewCommonAclient.getApiService().createrRecommender(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A non-200 status shows "mes" and calls onError, 200 calls onSuccess with no
                    // data, and a network failure also calls onError.
                    if(jsonObject.optInt("status") != 200){
                        ToastUtils.showToast(jsonObject.optString("mes"));
                        mCreaterRecommenderListener.onError();
                    }else{
                        mCreaterRecommenderListener.onSuccess();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mCreaterRecommenderListener.onError();
            }
        });
    }


    private GetVipGuoQiTiXingListener mGetVipGuoQiTiXingListener;

    public interface GetVipGuoQiTiXingListener{
        void onSuccess(String params);
        void onError();
    }
    /**
     * Posts code 34. The request takes no arguments, so neither params nor the stored user id is
     * sent.
     */
    public SendDataHandler(Context activity, GetVipGuoQiTiXingListener listener){
        context = activity;
        mGetVipGuoQiTiXingListener = listener;
        sendEmptyMessage(34);
    }

    private void getVipGuoQiTiXing(){
        addSubscription(NewCommonAclient.getApiService().getVipGuoQiTiXing(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.optInt("status") != 200){
                        ToastUtils.showToast(jsonObject.optString("mes"));
                        mGetVipGuoQiTiXingListener.onError();
                    }else{
                        // optString hands over the data value as text, or an empty string when
                        // data is absent, so the listener receives a String even when data is a
                        // nested object.
                        mGetVipGuoQiTiXingListener.onSuccess(jsonObject.optString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mGetVipGuoQiTiXingListener.onError();
            }
        });
    }

    private SetVipLiChengBiInComeListener mSetVipLiChengBiInComeListener;

    public interface SetVipLiChengBiInComeListener{
        void onSuccess(String params);
        void onError();
    }
    /**
     * params is the caller's body, sent as given with code 35.
     */
    public SendDataHandler(Context activity, String params, SetVipLiChengBiInComeListener listener){
        context = activity;
        this.params = params;
        mSetVipLiChengBiInComeListener = listener;
        sendEmptyMessage(35);
    }

    private void setVipLiChengBiInCome(){
        addSubscription(NewCommonAclient.getApiService().setVipLiChengBiInCome(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.optInt("status") != 200){
                        ToastUtils.showToast(jsonObject.optString("mes"));
                        mSetVipLiChengBiInComeListener.onError();
                    }else{
                        // On success the whole raw reply is handed over, not just its data, so the
                        // listener parses it again.
                        mSetVipLiChengBiInComeListener.onSuccess(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSetVipLiChengBiInComeListener.onError();
            }
        });
    }

    private CheckVipLiChengBiIncomeListener mCheckVipLiChengBiIncomeListener;

    public interface CheckVipLiChengBiIncomeListener{
        void onSuccess(String params);
        void onError();
    }
    /**
     * params is the caller's body, sent as given with code 36.
     */
    public SendDataHandler(Context activity, String params, CheckVipLiChengBiIncomeListener listener){
        context = activity;
        this.params = params;
        mCheckVipLiChengBiIncomeListener = listener;
        sendEmptyMessage(36);
    }

    private void checkVipLiChengBiIncome(){
        addSubscription(NewCommonAclient.getApiService().checkVipLiChengBiIncome(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Unlike the neighbouring calls, a non-200 status shows no toast; only onError
                    // tells the caller. Success passes the raw reply.
                    if(jsonObject.optInt("status") != 200){
                        mCheckVipLiChengBiIncomeListener.onError();
                    }else{
                        mCheckVipLiChengBiIncomeListener.onSuccess(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mCheckVipLiChengBiIncomeListener.onError();
            }
        });
    }


    private GetHomeMenuInfoListener mGetHomeMenuInfoListener;

    public interface GetHomeMenuInfoListener{
        void onSuccess(String params);
        void onError();
    }
    /**
     * Takes no Context. The caller's params is posted with code 39, and the request method calls
     * getApiService() without one.
     */
    public SendDataHandler(String params, GetHomeMenuInfoListener listener){
        mGetHomeMenuInfoListener = listener;
        this.params = params;
        sendEmptyMessage(39);
    }

    public void getHomeMenuInfo(){
        addSubscription(NewCommonAclient.getApiService().getHomeMenuInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The same pattern as the other calls here: a non-200 status toasts "mes" and
                    // calls onError, and success passes the full raw reply to onSuccess.
                    if(jsonObject.optInt("status") != 200){
                        ToastUtils.showToast(jsonObject.optString("mes"));
                        mGetHomeMenuInfoListener.onError();
                    }else{
                        mGetHomeMenuInfoListener.onSuccess(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mGetHomeMenuInfoListener.onError();
            }
        });
    }

    private GetAppointmentH5Listener mGetAppointmentH5Listener;

    public interface GetAppointmentH5Listener{
        void onSuccess(String params);
        void onError();
    }
    /**
     * Takes no Context; params goes as given with code 40.
     */
    public SendDataHandler(String params, GetAppointmentH5Listener listener){
        mGetAppointmentH5Listener = listener;
        this.params = params;
        sendEmptyMessage(40);
    }

    public void getAppointmentH5(){
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // On 200 the whole reply string goes to onSuccess, and any data inside it is
                    // left for the listener to read.
                    if(jsonObject.optInt("status") != 200){
                        ToastUtils.showToast(jsonObject.optString("mes"));
                        mGetAppointmentH5Listener.onError();
                    }else{
                        mGetAppointmentH5Listener.onSuccess(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mGetAppointmentH5Listener.onError();
            }
        });
    }

    private SetActionOnLoginListener mSetActionOnLoginListener;

    public interface SetActionOnLoginListener{
        void onSuccess(String params);
        void onError();
    }
    /**
     * Takes no Context; params goes as given with code 41.
     */
    public SendDataHandler(String params, SetActionOnLoginListener listener){
        mSetActionOnLoginListener = listener;
        this.params = params;
        sendEmptyMessage(41);
    }

    public void setActionOnLogin(){
        addSubscription(NewCommonAclient.getApiService().setActionOnLogin(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The server's message is shown only on a non-200 status. A reply that is not
                    // valid JSON is printed and reaches neither callback.
                    if(jsonObject.optInt("status") != 200){
                        ToastUtils.showToast(jsonObject.optString("mes"));
                        mSetActionOnLoginListener.onError();
                    }else{
                        mSetActionOnLoginListener.onSuccess(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSetActionOnLoginListener.onError();
            }
        });
    }

    private GetNewsComersGiftListener mGetNewsComersGiftListener;

    public interface GetNewsComersGiftListener{
        void onSuccess(String params);
        void onError();
    }
    /**
     * Takes no Context; params goes as given with code 42.
     */
    public SendDataHandler(String params, GetNewsComersGiftListener listener){
        this.params = params;
        mGetNewsComersGiftListener = listener;
        sendEmptyMessage(42);
    }

    public void getNewsComersGift(){
        addSubscription(NewCommonAclient.getApiService().getNewsComersGift(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A non-200 status toasts "mes" before onError, and a network failure calls
                    // onError after super.onError. Success passes the raw reply.
                    if(jsonObject.optInt("status") != 200){
                        ToastUtils.showToast(jsonObject.optString("mes"));
                        mGetNewsComersGiftListener.onError();
                    }else{
                        mGetNewsComersGiftListener.onSuccess(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mGetNewsComersGiftListener.onError();
            }
        });
    }
}
