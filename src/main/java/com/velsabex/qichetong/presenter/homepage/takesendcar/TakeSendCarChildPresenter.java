/*
 * Backs the take/send-car child screen with seven requests: prompt text, process details, driving
 * track, submitting and cancelling an e-driver request, sending a mileage or fuel image URL, and
 * fetching an STS token. Prompt, process and track requests use NewCommonAclient's service, while
 * the e-driver, image and token calls use NewCommonSclient's. Each method registers one request
 * with addSubscription and a SubscriberCallBack that forwards the raw String on success. On error
 * the callback calls the base onError before the view. The methods keep no state of their own, so
 * the view decides when and in which order they run.
 */
package com.velsabex.qichetong.presenter.homepage.takesendcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.view.homepage.takesendcar.TakeSendCarChildView;

public class TakeSendCarChildPresenter extends BasePresenter<TakeSendCarChildView> {
    public TakeSendCarChildPresenter(TakeSendCarChildView mvpView) {
        super(mvpView);
    }

    /**
     * 获取提示框内容
     */
    public void getPromptContent(Context mContext, String type, String ordercode) {
        // This is the same prompt request the apply screen makes, with the CheckLogin result as
        // the last argument.
        addSubscription(NewCommonAclient.getApiService(mContext).getTakeGiveCarPromptContent(type, ordercode, CommonUtil.CheckLogin(mContext)), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onPromptContentSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onPromptContentError(ex);
            }
        });
    }

    /**
     * 获取该订单对应流程详情
     * @param mContext
     * @param biztype
     * @param ordercode
     */
    public void getProcessDetail(Context mContext,int biztype,String ordercode) {
        // Here biztype is an int, unlike the String biztype in checkApply, and it is passed
        // unchanged with ordercode.
        addSubscription(NewCommonAclient.getApiService(mContext).getProcessDetail(biztype, ordercode), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onProcessDetailSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onProcessDetailError(ex);
            }
        });
    }


    /**
     * e代驾提交申请
     *
     * @param mContext
     * @param ordercode
     */
    public void sendEdriverApply(Context mContext, int ordercode) {
        // The e-driver endpoints take the order code as an int, whereas the prompt and process
        // calls take it as a String.
        addSubscription(NewCommonSclient.getApiService(mContext).sendEdriverApply(ordercode), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onSendEdriverApplySuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // Submission failures reach the view through onsSendEdriverApplyError, after the
                // base handler.
                mvpView.onsSendEdriverApplyError(ex);
            }
        });
    }


    /**
     * e代驾取消申请
     *
     * @param mContext
     * @param ordercode
     */
    public void sendEdriverCancelApply(Context mContext, int ordercode) {
        // Cancelling mirrors submission, with the same int code and client. Its separate success
        // and error callbacks let the view tell a cancel result from a submit result.
        addSubscription(NewCommonSclient.getApiService(mContext).sendEdriverCancelApply(ordercode), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onSendEdriverCancelApplySuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onSendEdriverCancelApplyError(ex);
            }
        });
    }

    /**
     * 获取行驶轨迹
     *
     * @param mContext
     * @param ordercode
     */
    public void getDrivingTrack(Context mContext,int ordercode)
    {
        // The track arrives at onGetDrivingTrackSuccess as an unparsed String, so any parsing
        // happens in the view.
        addSubscription(NewCommonAclient.getApiService(mContext).getDrivingTrack(ordercode), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetDrivingTrackSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onGetDrivingTrackError(ex);
            }
        });
    }


    /**
     * 发送里程或油量图片
     *
     * @param mContext
     * @param applyid
     * @param imgurl
     */
    public void sendMileagePic(Context mContext, int applyid, String imgurl) {
        // Only applyid and the imgurl string are sent; no image bytes pass through this method.
        addSubscription(NewCommonSclient.getApiService(mContext).sendMileagePic(applyid, imgurl), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onSendMileagePicSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onSendMileagePicError(ex);
            }
        });
    }

    /**
     * 获取ststoken
     *
     * @param mContext
     */
    public void getStsToken(Context mContext) {
        // The argument is a fixed literal, so repeated calls send identical requests; the token
        // reaches onStsTokenSuccess as a raw String.
        addSubscription(NewCommonSclient.getApiService(mContext).StsToken(""), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onStsTokenSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onStsTokenError(ex);
            }
        });
    }

}
