/*
 * Requests the user's repair and maintenance list with a parameter string the caller builds, and
 * passes the unparsed response, or a bare failure signal, back to the bound view.
 */
package com.velsabex.qichetong.presenter.mine.upkeephistory;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.upkeephistory.MineUpKeepHistoryListView;

public class MineUpKeepHistoryListPresenter extends BasePresenter<MineUpKeepHistoryListView>{
    public MineUpKeepHistoryListPresenter(MineUpKeepHistoryListView mvpView) {
        super(mvpView);
    }
    //维修保养列表
    public void getMyMaintenanceList(Context mAc,String params){
        // Unlike the detail presenter, this call gets the service with the caller's Context.
        // params is sent as given, so the caller must build it.
        addSubscription(NewCommonAclient.getApiService(mAc).getMyMaintenanceList(params),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String o) {
                mvpView.onGetMyMaintenanceListSuccess(o);
            }
            @Override
            public void onError(Throwable e) {
                // The superclass handling runs before the view callback, and the view gets no
                // error object.
                super.onError(e);
                mvpView.onGetMyMaintenanceListError();
            }
        });
    }
}
