/*
 * Fetches one repair or maintenance record by the key the caller gives and hands the raw response
 * string to the bound view, with a separate view callback for failure.
 */
package com.velsabex.qichetong.presenter.mine.upkeephistory;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.upkeephistory.MineUpKeepHistoryDetailView;

public class MineUpKeepHistoryDetailPresenter extends BasePresenter<MineUpKeepHistoryDetailView>{
    public MineUpKeepHistoryDetailPresenter(MineUpKeepHistoryDetailView mvpView) {
        super(mvpView);
    }

    //维修保养详情
    public void getRepairWoInfo(String repairwokey){
        // The key is forwarded unchanged. The response reaches onGetRepairWoInfoSuccess unparsed,
        // so the view does any decoding.
        addSubscription(NewCommonAclient.getApiService().getRepairWoInfo(repairwokey),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String o) {
                mvpView.onGetRepairWoInfoSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the view is told; the Throwable itself
                // is not passed on.
                super.onError(e);
                mvpView.onGetRepairWoInfoError();
            }
        });
    }
}
