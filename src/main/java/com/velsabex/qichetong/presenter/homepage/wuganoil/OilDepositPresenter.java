/*
 * Backs the oil card top-up screen. It loads today's price, the user's cards, the selectable
 * top-up amounts, the share content and the top-up restriction check, and it saves a top-up
 * record. Each request is registered with addSubscription and answered on OilDepositView through
 * its own success and error callbacks. Most results pass through MyJsonUtils.getJsonData with an
 * index that varies by call. saveOilRecord and getOilIsSign instead parse the body into a
 * JSONObject themselves. The class keeps no state beyond the view held by BasePresenter.
 */
package com.velsabex.qichetong.presenter.homepage.wuganoil;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.wuganoil.OilDepositView;

import org.json.JSONException;
import org.json.JSONObject;

public class OilDepositPresenter extends BasePresenter<OilDepositView> {
    public OilDepositPresenter(OilDepositView mvpView) {
        super(mvpView);
    }

    /**
     * 获取今日油价
     */
    public void getTodayOil(Context context, String paramsStr) {
        // This is the same service call and index as WuGanOilPresenter.getTodayOil, but here the
        // result goes to this screen's view.
        addSubscription(NewCommonAclient.getApiService(context).getTodayOilPrice(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                mvpView.onGetTodayOilSuccess(MyJsonUtils.getJsonData(jsonStr, 0));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetTodayOilError(e); // 获取失败
            }
        });
    }

    /**
     * 获取油卡列表
     */
    public void getOilCardList(Context context, String paramsStr){
        addSubscription(NewCommonAclient.getApiService(context).getOilCardList(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // Index 2 matches MyOilCardPresenter's list call to the same service method.
                mvpView.onGetOilCardListSuccess(MyJsonUtils.getJsonData(jsonStr, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOilCardListError(e);
            }
        });
    }
    /**
     * 获取油卡充值金额列表
     */
    public void getOilCardDepositList(Context context){
        // This is the only request in this class that sends no parameter string; the amounts come
        // from getOilDepositPrice alone.
        addSubscription(NewCommonAclient.getApiService(context).getOilDepositPrice(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // The amount list is read with index 2, like the card list above.
                mvpView.onGetOilDepositPriceSuccess(MyJsonUtils.getJsonData(jsonStr, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOilDepositPriceError(e);
            }
        });
    }
    /**
     * 保存用户油卡充值记录
     */
    public void saveOilRecord(Context context, String parmasStr){
        addSubscription(NewCommonAclient.getApiService(context).saveOilRecord(parmasStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // This result reaches the view as a raw JSONObject rather than through
                // getJsonData. If the body cannot be parsed, the exception is printed and the
                // view gets the error callback.
                try{
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    mvpView.onSaveOilRecordSuccess(jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure reuses the network error callback and delivers the
                    // JSONException as the Throwable, so the view can tell the two cases apart
                    // only by the exception type.
                    mvpView.onSaveOilRecordError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSaveOilRecordError(e);
            }
        });
    }
    /**
     * 获取分享内容
     */
    public void getOilShate(Context context, String paramsStr){
        addSubscription(NewCommonAclient.getApiService(context).getOilShare(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // The share content is read with index 1, while the price call uses 0 and the list
                // calls use 2.
                mvpView.onGetOilShareSuccess(MyJsonUtils.getJsonData(jsonStr, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOilShareError(e);
            }
        });
    }
    /**
     * 查询用户是否有充值限制
     * @param context
     * @param parmasStr
     */
    public void getOilIsSign(Context context, String parmasStr){
        addSubscription(NewCommonAclient.getApiService(context).getOilIsSign(parmasStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // Handled the same way as saveOilRecord: a body that is not a JSON object ends
                // here with a stack trace and the view's error callback.
                try{
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // The view receives the whole parsed object and has to pick out the
                    // restriction fields itself.
                    mvpView.onGetOilIsSignSuccess(jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onGetOilIsSignError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network failures and the parse failure above both end in onGetOilIsSignError.
                mvpView.onGetOilIsSignError(e);
            }
        });
    }
}
