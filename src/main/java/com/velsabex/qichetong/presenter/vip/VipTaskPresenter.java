/*
 * Requests the task list with a JSON parameter string built by the page, through the Context-free
 * API service. It reports either the reply or the failure's Throwable to VipTaskView and caches
 * nothing between calls.
 */
package com.velsabex.qichetong.presenter.vip;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.vip.VipTaskView;

/********************************************************************************
 * @describe 里程币任务页面Presenter
 * The task list reaches the view as the raw response string.
 *******************************************************************************
 */
public class VipTaskPresenter extends BasePresenter<VipTaskView> {

    public VipTaskPresenter(VipTaskView mvpView) {
        super(mvpView);
    }

    /**
     * The json string is forwarded unchanged. Each call starts a new request, which is registered
     * with addSubscription.
     */
    public void getVipTaskList(String json) {
        addSubscription(NewCommonAclient.getApiService().getVipTaskList(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetVipTaskListSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the view is told, and the view receives the
                // original Throwable.
                super.onError(e);
                mvpView.onGetVipTaskListError(e);
            }
        });
    }
}
