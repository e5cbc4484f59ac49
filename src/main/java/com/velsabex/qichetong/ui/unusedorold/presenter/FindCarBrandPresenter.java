/*
 * Runs a car search through CommonAclient's getResult using fifteen filter values, from brand and
 * price range to drive, energy and intake. The String result goes to FindCarBrandView, or
 * getFindCarBrandError is called on failure.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.FindCarBrandView;

public class FindCarBrandPresenter extends BasePresenter<FindCarBrandView> {
    public FindCarBrandPresenter(FindCarBrandView mvpView) {
        super(mvpView);
    }
    public void getfindcarResult(Context context,String brand_erpkey
    ,String price_min
    ,String price_max
    ,String type
    ,String grade
    ,String structure
    ,String displacement_min
    ,String displacement_max
    ,String transmission
    ,String made
    ,String seat_min
    ,String seat_max
    ,String drive
    ,String energy
    ,String intake){
        // Price, displacement and seat ranges are sent as separate min and max Strings, unchanged
        // and in signature order. No check here keeps min at or below max.
        addSubscription(CommonAclient.getApiService(context).getResult(brand_erpkey, price_min, price_max, type, grade, structure, displacement_min, displacement_max, transmission, made, seat_min, seat_max, drive, energy, intake), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.getFindCarBrand(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getFindCarBrandError();
            }
        });
    }
}
