/*
 * Serves the home page: main page data, red packets, H5 links, goods, activities, cars and coupon
 * pop-ups. Each response reaches HomePageView through a matching success or error callback. Most
 * calls use NewCommonAclient's service; submitNewsComersGift and setDefaultCar use
 * NewCommonSclient's. Several methods take a caller-built JSON string. getHomePageInfo,
 * getFastRescueInfo, getCarInfo and getHomeYouHuiQuanShow build their own request from values in
 * SharedPreferencesUtil. Success handlers either forward the raw body or first reduce it with
 * MyJsonUtils.getJsonData(s, 1). No method reads another's result.
 */
package com.velsabex.qichetong.presenter.homepage.main;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.update.utils.Tools;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.view.homepage.main.HomePageView;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePagePresenter extends BasePresenter<HomePageView> {

    public HomePagePresenter(HomePageView mvpView) {
        super(mvpView);
    }

    public void getHomePageInfo(Context context, String crecarstylelogicid) {
        // The crecarstylelogicid argument is sent under "carErpkey", and version is the app's
        // version name from Tools; pageVersion is fixed at "v2".
        JSONObject json = new JSONObject();
        try {
            json.put("userLogicid", SharedPreferencesUtil.getUserLogicId(context));
            json.put("carErpkey", crecarstylelogicid);
            json.put("version", Tools.getVersionName(context));
            json.put("pageVersion", "v2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        addSubscription(NewCommonAclient.getApiService().getHomePageInfoNew(json.toString()),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Extracted with argument 1, like the red packet and default-car
                        // responses.
                        mvpView.onGetHomePageInfoNewSuccess(MyJsonUtils.getJsonData(s, 1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetHomePageInfoNewError(e);
                    }
                });
    }

    /**
     * 判断是否有红包雨
     *
     */
    public void checkHaveRedPacket(String json) {
        // The caller supplies the whole JSON body; the view gets data extracted with argument 1.
        addSubscription(NewCommonAclient.getApiService().checkHaveRedPacket(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onCheckHaveRedPacketSuccess(MyJsonUtils.getJsonData(s, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCheckHaveRedPacketError(e);
            }
        });
    }

    /**
     * 获取红包列表
     *
     */
    public void getRedPacketList(String json) {
        // Same pattern as checkHaveRedPacket: caller-built body, extraction with argument 1.
        addSubscription(NewCommonAclient.getApiService().getRedPacketList(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetRedPacketListSuccess(MyJsonUtils.getJsonData(s, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetRedPacketListError(e);
            }
        });
    }

    /**
     * 保养h5,救援h5
     *
     */
    public void getAppointmentH5(String json) {
        // Same endpoint name as ServicePackagePresenter.getAppointmentH5 but sent through
        // NewCommonAclient; the raw body is forwarded.
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetAppointmentH5Success(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentH5Error(e);
            }
        });
    }

    /**
     * 车险h5
     *
     */
    public void getInsuredH5(String json) {
        // Caller-built body; the raw response goes to onGetInsuredUrlSuccess.
        addSubscription(NewCommonAclient.getApiService().getInsuredH5(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetInsuredUrlSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetInsuredUrlError(e);
            }
        });
    }

    /**
     * 非车险h5
     *
     */
    public void getHomeNucInsuranceH5(String json) {
        // Same pattern as getInsuredH5 with its own endpoint and callbacks.
        addSubscription(NewCommonAclient.getApiService().getHomeNucInsuranceH5(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetHomeNucInsuranceH5Success(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetHomeNucInsuranceH5Error(e);
            }
        });
    }

    /**
     * 提交新人礼弹窗信息
     *
     */
    public void submitNewsComersGift(String json) {
        // Goes through NewCommonSclient, like setDefaultCar; the raw response is forwarded.
        addSubscription(NewCommonSclient.getApiService().submitNewsComersGift(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onSubmitNewsComersGiftSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSubmitNewsComersGiftError(e);
            }
        });
    }

    /**
     * 请求快速救援信息
     */
    public void getFastRescueInfo() {
        // The subscription sits inside the try, so if building the JSON throws, no request is sent
        // and the view gets no callback at all.
        try {
            JSONObject json = new JSONObject();
            // Uses the no-argument getUserLogicId, whereas getHomePageInfo passes the Context.
            json.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            addSubscription(NewCommonAclient.getApiService().getFastRescueInfo(json.toString()), new SubscriberCallBack<String>() {
                @Override
                protected void onSuccess(String ret) {
                    mvpView.onFastRescueInfoSuccess(ret);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mvpView.onFastRescueInfoError(e);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 商品列表接口，首页展示，可和积分白营
     */
    public void getHomeGoodsList(String json) {
        // Caller-built body; the raw response is forwarded without extraction.
        addSubscription(NewCommonAclient.getApiService().getHomeGoodsList(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetHomeGoodsListSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetHomeGoodsListError(e);
            }
        });
    }

    /**
     * 运营活动列表
     *
     * @param json
     */
    public void getHomeActivityList(String json) {
        // The caller supplies the body; the list and the details request in getHomeActivityInfo
        // are independent calls.
        addSubscription(NewCommonAclient.getApiService().getHomeActivityList(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetHomeActivityListSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetHomeActivityListError(e);
            }
        });
    }

    /**
     * 运营活动详情
     *
     * @param json
     */
    public void getHomeActivityInfo(String json) {
        // Raw body forwarded, failures carry the exception, as for the activity list.
        addSubscription(NewCommonAclient.getApiService().getHomeActivityInfo(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetHomeActivityInfoSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetHomeActivityInfoError(e);
            }
        });
    }

    /**
     * 获取车辆信息,侧滑
     */
    public void getCarInfo() {
        // Asks for the member's cars with a fixed "3" between the member ERP key and the user
        // logic id, both read from SharedPreferencesUtil without a Context.
        addSubscription(NewCommonAclient.getApiService().getMyCar(SharedPreferencesUtil.getMemberErpKey(), "3", SharedPreferencesUtil.getUserLogicId()),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onCarSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onCarError(e);
                    }
                });
    }

    /**
     * 设置默认车辆
     *
     * @param json
     */
    public void setDefaultCar(String json) {
        // The caller's JSON string is posted as is.
        addSubscription(NewCommonSclient.getApiService().setDefaultCar(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Extracted with argument 1 before reaching the view.
                        mvpView.onDefaultCarSuccess(MyJsonUtils.getJsonData(s,1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onDefaultCarError(e);
                    }
                });
    }

    /**
     * 获取优惠券弹窗展示
     */
    public void getHomeYouHuiQuanShow() {

        // Unlike the JSON-string calls, this sends a form body whose only field is userLogicid.
        FormBody formbody = new FormBody.Builder()
                .add("userLogicid", SharedPreferencesUtil.getUserLogicId())
                .build();

        addSubscription(NewCommonAclient.getApiService().getHomeYouHuiQuanShow(formbody),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetHomeYouHuiQuanShowSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base no-argument onError runs here, then the view still receives e.
                        super.onError();
                        mvpView.onGetHomeYouHuiQuanShowError(e);
                    }
                });
    }

    /**
     * 已使用优惠券的更换
     *
     * @param formbody
     */
    public void changeHomeYouHuiQuan(RequestBody formbody) {
        // The caller supplies a ready-made RequestBody, so this method adds no fields of its own.
        addSubscription(NewCommonAclient.getApiService().changeHomeYouHuiQuan(formbody),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The raw response is forwarded; failures follow the same path as
                        // getHomeYouHuiQuanShow.
                        mvpView.onChangeHomeYouHuiQuanSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError();
                        mvpView.onChangeHomeYouHuiQuanError(e);
                    }
                });
    }


}
