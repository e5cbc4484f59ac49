/*
 * Requests car brands, the series of one brand, loan terms and down-payment ratios for a loan key,
 * and a loan calculation, all through NewCommonAclient's service. Brand and series responses are
 * reduced with MyJsonUtils.getJsonData(s, 2), and their failures carry the Throwable to the view.
 * The calculation, term list and ratio list pass the raw body on and report failure through a
 * no-argument view call. Each method is independent; the series lookup only needs a brand key
 * string from the caller.
 */
package com.velsabex.qichetong.presenter.homepage.loancalculator;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.loancalculator.LoanCalculatorView;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanCalculatorPresenter extends BasePresenter<LoanCalculatorView> {
    public LoanCalculatorPresenter(LoanCalculatorView mvpView) {
        super(mvpView);
    }

    /**
     * Takes no filter; the whole brand list is requested.
     */
    public void getBrandInfo(Context context){
        addSubscription(NewCommonAclient.getApiService(context).getBrandListForEasyepc(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetBrandSuccess(MyJsonUtils.getJsonData(s, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBrandError(e);
            }
        });
    }

    public void getSeriesList(Context context,String brandErpKey){
        // The body is a one-field object keyed "brandErpkey" with a lower-case k, e.g.
        // {"brandErpkey":"B01"} for brandErpKey "B01".
        JSONObject json = new JSONObject();
        try {
            json.put("brandErpkey",brandErpKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubscription(NewCommonAclient.getApiService(context).getSeriesListForEasyepc(json.toString()), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetCarSeriesSuccess(MyJsonUtils.getJsonData(s, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCarSeriesError(e);
            }
        });
    }

    /**
     * 车贷计算器
     */
    public void loanCalculator(Context context, String amount, String firstpayratio, String rate, String loanterm,
                               String repaymentType, String flag, String amountwan,String loanyear,String payamountwan){
        // All nine strings pass through unchanged and in this order, so the caller must format
        // each one, including amountwan, loanyear and payamountwan, before calling.
        addSubscription(NewCommonAclient.getApiService(context).loanCalulator(amount,firstpayratio,rate,loanterm,
                repaymentType,flag,amountwan,loanyear,payamountwan), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The raw body goes to the view without extraction.
                mvpView.calculator(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.calculatorError();
            }
        });
    }

    /**
     * 还款期数列表
     * @param context
     * @param loanerpkey
     */
    public void loantermList(Context context,String loanerpkey){
        // Only the loan key is sent; the raw body goes to the view's loantermList.
        addSubscription(NewCommonAclient.getApiService(context).loantermList(loanerpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.loantermList(s);
            }

            @Override
            protected void onError() {
                // Same no-argument failure path as loanCalculator.
                super.onError();
                mvpView.loantermListError();
            }
        });
    }

    /**
     * 首付比例
     * @param context
     * @param loanerpkey
     */
    public void loanratioList(Context context,String loanerpkey){
        // Same shape as loantermList, but for the ratio list and its own view callbacks.
        addSubscription(NewCommonAclient.getApiService(context).loanratioList(loanerpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.loanratioList(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.loanratioListError();
            }
        });
    }
}
