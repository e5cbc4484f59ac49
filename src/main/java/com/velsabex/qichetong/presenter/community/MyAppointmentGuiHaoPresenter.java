/*
 * Loads a GuiHao list for an appointment through NewCommonAclient and gives a processed result to
 * a MyAppointmentGuiHaoView. The reply passes through MyJsonUtils.getData before the view sees it,
 * and any failure forwards the Throwable.
 */
package com.velsabex.qichetong.presenter.community;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.community.MyAppointmentGuiHaoView;

public class MyAppointmentGuiHaoPresenter extends BasePresenter<MyAppointmentGuiHaoView> {
    public MyAppointmentGuiHaoPresenter(MyAppointmentGuiHaoView mvpView) {
        super(mvpView);
    }

    public void getAppointmentGuiHao(String json){
        addSubscription(NewCommonAclient.getApiService().getAppointmentGuiHaoList(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The view receives whatever MyJsonUtils.getData returns for the arguments
                        // 2 and false, not the raw response. Changing those arguments changes what
                        // onGetGuiHaoListSuccess must handle.
                        mvpView.onGetGuiHaoListSuccess(MyJsonUtils.getData(s,2,false));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetGuiHaoListError(e);
                    }
                });
    }
}
