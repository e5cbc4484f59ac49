/*
 * Chooses at construction between typing a plate and showing a saved car, depending on whether
 * CommonUtil.CheckMember returns an empty string. With an empty result it fetches the province
 * list in the background and hands it to a CarNumberInputView. Otherwise it fetches the default
 * car, shows it in a CarInfoView and forwards taps on that view to OnViewClickListener. Both child
 * views are created, but only one is added and made visible, and getNumber uses that visibility to
 * pick its source.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarSelectOrNumberInputView extends LinearLayout {

    private CarNumberInputView carNumberInputView;
    private CarInfoView carInfoView;
    private MemberCarBean carBean;
    private Context context;
    private OnViewClickListener listener;
    private OnDefaultCarListener defaultCarListener;

    public CarSelectOrNumberInputView(Context context) {
        this(context,null);
    }

    public CarSelectOrNumberInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarSelectOrNumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        configView();
    }

    public void configView(){
        carNumberInputView = new CarNumberInputView(context);
        carInfoView = new CarInfoView(context);
        // An empty CheckMember result takes the manual-entry branch; any other value takes the
        // saved-car branch.
        if (MyStringUtil.isEmpty(CommonUtil.CheckMember(context))) {
            new SendDataHandler(context, new SendDataHandler.GetProvinceListListener() {
                @Override
                public void onSuccess(Object data) {
                    // The list arrives asynchronously, so the input view has no provinces until
                    // this callback runs.
                    carNumberInputView.setList(MyJsonUtils.getCarNumberProvinceList((JSONArray) data));
                }
            });
            carNumberInputView.setVisibility(VISIBLE);
            carInfoView.setVisibility(GONE);
            addView(carNumberInputView);
        }else {
            new SendDataHandler(context, new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String Json) {
                    try {
                        JSONObject jsonObject = new JSONObject(Json);
                        // A response without "defaultCar" leaves carBean unset, so getCarBean
                        // returns null and the car view is never filled in.
                        if (jsonObject.has("defaultCar")){
                            setCarBean(MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar")));
                            // The listener is read when the response arrives, so only a listener
                            // registered by then is notified.
                            if (defaultCarListener != null){
                                defaultCarListener.onDefaultFinish();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
            // Taps are forwarded to the outside listener, which may be null if setListener was
            // never called.
            carInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onCarInfoClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            carNumberInputView.setVisibility(GONE);
            carInfoView.setVisibility(VISIBLE);
            addView(carInfoView);
        }
    }

    public MemberCarBean getCarBean() {
        return carBean;
    }

    /**
     * Stores the bean and redraws the car view with it, so a car chosen later replaces the default
     * shown.
     */
    public void setCarBean(MemberCarBean carBean) {
        this.carBean = carBean;
        carInfoView.setCarInfo(carBean);
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener{
        void onCarInfoClick();
    }

    /**
     * Returns this so it can be chained right after construction, before the default-car request
     * completes.
     */
    public CarSelectOrNumberInputView setDefaultCarListener(OnDefaultCarListener defaultCarListener) {
        this.defaultCarListener = defaultCarListener;
        return this;
    }

    public interface OnDefaultCarListener{
        void onDefaultFinish();
    }

    public String getNumber(){
        // In the manual branch the typed plate is returned; in the saved-car branch the plate text
        // currently shown by the car view is returned.
        return carNumberInputView.getVisibility() == VISIBLE?carNumberInputView.getCarNumber():carInfoView.getCarNumber().getText().toString();
    }
}
