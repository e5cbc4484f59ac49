/*
 * Gets the list of insurance companies and requests an insurance quote for the chosen coverage,
 * then reports both outcomes to a ChooseBxKindView. Both calls go through NewCommonAclient and
 * addSubscription. Their callbacks parse the body with MyJsonUtils.getJsonData before calling the
 * view, using mode 2 for the company list and mode 1 for the quote.
 */
package com.velsabex.qichetong.presenter.homepage.insurancetrial;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.insurancetrial.ChooseBxKindView;

public class ChooseBxKindPresenter extends BasePresenter<ChooseBxKindView> {
    public ChooseBxKindPresenter(ChooseBxKindView mvpView) {
        super(mvpView);
    }

    public void getInsuranceCompany(Context context) {
        addSubscription(NewCommonAclient.getApiService(context).getInsuranceCompany(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The company list is parsed with mode 2 while the quote in requestBaojia uses
                // mode 1, so the two success callbacks may receive differently shaped objects.
                mvpView.getInsuranceCompanySuccess(MyJsonUtils.getJsonData(s, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.getInsuranceCompanyError(e);
            }
        });
    }


    /**
     * Every coverage flag and amount is a String forwarded as is; nothing is checked or converted
     * here.
     */
    public void requestBaojia(Context context, String CustKey, String LicenseNo, String QuoteGroup, String SubmitGroup, String CityCode, String EngineNo, String CarVin, String RegisterDate, String MoldName, String ForceTimeStamp, String BizTimeStamp, String BuJiMianCheSun, String CheSun, String BuJiMianSanZhe, String SanZhe, String BuJiMianSiJi, String SiJi, String BuJiMianChengKe, String ChengKe, String BuJiMianDaoQiang, String DaoQiang, String BuJiMianHuaHen, String HuaHen, String BoLi, String BuJiMianZiRan, String ZiRan, String BuJiMianSheShui, String SheShui, String brandErpkey, String seriesErpkey, String modelErpkey, String purchasePrice) {
        // The 32 caller values are passed by position to requestBaojia, and
        // CommonUtil.CheckLogin(context) is added as the last argument. Adding or reordering a
        // parameter means changing both signatures in step, since mixed-up Strings still compile.
        addSubscription(NewCommonAclient.getApiService(context).requestBaojia(CustKey, LicenseNo, QuoteGroup, SubmitGroup, CityCode, EngineNo, CarVin, RegisterDate, MoldName, ForceTimeStamp, BizTimeStamp, BuJiMianCheSun, CheSun, BuJiMianSanZhe, SanZhe, BuJiMianSiJi, SiJi, BuJiMianChengKe, ChengKe, BuJiMianDaoQiang, DaoQiang, BuJiMianHuaHen, HuaHen, BoLi, BuJiMianZiRan, ZiRan, BuJiMianSheShui, SheShui, brandErpkey, seriesErpkey, modelErpkey, purchasePrice, CommonUtil.CheckLogin(context)), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getBaojia(MyJsonUtils.getJsonData(s, 1));
            }

            @Override
            protected void onError() {
                // This overrides the no-argument onError, so getBaonjiaError gets no cause.
                super.onError();
                mvpView.getBaonjiaError();
            }
        });
    }
}
