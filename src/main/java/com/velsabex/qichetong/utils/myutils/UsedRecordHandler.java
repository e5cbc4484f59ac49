/*
 * Reports when a feature module starts and stops being used by posting log requests to the
 * savaUserLog call of the API service. startRecord and stopRecord each post a message to this
 * Handler, and handleMessage builds the JSON body and subscribes to the request. Message what 0 is
 * the start call and what 1 the stop call. A successful start hands the server's logId and the tag
 * to the UsedRecordView; the stop response is only logged.
 */
package com.velsabex.qichetong.utils.myutils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.view.UsedRecordView;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 作用：    模块使用记录帮助类
 */

public class UsedRecordHandler extends Handler {

    /**
     * Name looked up in ClassNumber to get the funcId sent with every request.
     */
    private String usedTag;
    /**
     * Id sent with the stop request, set by stopRecord just before its message is posted.
     */
    private String usedId;
    private Context context;
    private UsedRecordView usedRecordView;

    private CompositeSubscription stopSubscription;
    private CompositeSubscription startSubscription;

    /**
     * Uses Handler's no-argument constructor, so messages are handled on the Looper of the thread
     * that creates this object.
     */
    public UsedRecordHandler(Context context, String usedTag) {
        this.context = context;
        this.usedTag = usedTag;
    }

    /**
     * Returns without posting anything when CheckLogin gives an empty id, which leaves
     * usedRecordView unset. The start subscription set is created before the message is sent
     * because handleMessage adds to it.
     */
    public void startRecord(UsedRecordView usedRecordView) {
        if (MyStringUtil.isEmpty(CommonUtil.CheckLogin(context))) {
            return;
        }
        this.usedRecordView = usedRecordView;
        startSubscription = new CompositeSubscription();
        sendEmptyMessage(0);
    }

    /**
     * Makes no login check, unlike startRecord.
     */
    public void stopRecord(String usedId) {
        this.usedId = usedId;
        stopSubscription = new CompositeSubscription();
        sendEmptyMessage(1);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Start requests pass an empty id, so getParams marks them type 0. Stop requests pass
        // usedId: usedId 42 gives type 1 with id 42, while an empty usedId also yields type 0.
        String params = getParams(context, getFunId(usedTag), msg.what == 0 ? "" : usedId);
        switch (msg.what) {
            case 0://请求开始数据
                startSubscription.add(//请求开始数据
                        NewCommonAclient.getApiService(context)
                                .savaUserLog(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SubscriberCallBack<String>() {
                                    @Override
                                    protected void onSuccess(String data) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(data);
                                            //模块埋点数据开启
                                            usedRecordView.onRecordSuccess(jsonObject.optString("logId"), usedTag);
                                            LogUtil.d("dev======开始埋点数据请求" + usedTag, data);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }));

                break;
            case 1://请求结束数据
                stopSubscription.add(//结束数据
                        NewCommonAclient.getApiService(context)
                                .savaUserLog(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SubscriberCallBack<String>() {
                                    @Override
                                    protected void onSuccess(String data) {
                                        LogUtil.d("dev======结束埋点数据请求" + usedTag, data);
                                    }
                                }));
                break;
        }
    }

    /**
     * Builds the request body from funcId, the logged-in user id from CheckLogin, and a type. An
     * empty id gives funcId, userLogicid and type 0; any other id sets type 1 and adds the id.
     */
    private String getParams(Context context, String funId, String id) {
        JSONObject param = new JSONObject();
        try {
            param.put("funcId", funId);
            param.put("userLogicid", CommonUtil.CheckLogin(context));
            if (MyStringUtil.isEmpty(id)) {
                param.put("type", "0");
            } else {
                param.put("type", "1");
                param.put("id", id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param.toString();
    }

    /**
     * Any exception from the ClassNumber lookup is caught and printed, and the empty funcId is
     * then sent with the request.
     */
    private String getFunId(String usedTag) {
        String funId = "";
        try {
            funId = ClassNumber.valueOf(usedTag).getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return funId;
    }
}
