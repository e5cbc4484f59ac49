/*
 * Loads the service project list and the default car info for a ProjectListView. Both requests go
 * to NewCommonAclient with the caller's context and are registered with addSubscription.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.ProjectListView;

/**
 * 服务项目列表
 */
public class ProjectListPresenter extends BasePresenter<ProjectListView>{

    public ProjectListPresenter(ProjectListView mvpView) {
        super(mvpView);
    }

    /**
     * 获取项目列表
     */
    public void getProjcetList(Context context, String params) {
        // params is sent to the service as given.
        addSubscription(NewCommonAclient.getApiService(context).getProjectList(params),
                new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String result) {
                        // The list reply first passes through MyJsonUtils.getJsonData with
                        // argument 1, and that result is what the view receives.
                        mvpView.onGetProjectListSuccess(MyJsonUtils.getJsonData(result, 1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetProjectListError(e);
                    }
                });
    }

    /**
     * 获取默认车辆信息
     */
    public void  getDefaultCarInfo(Context context, String params) {
        // The default car request does not depend on the list request, and its reply string goes
        // to onDefaultCarSuccess unchanged.
        addSubscription(NewCommonAclient.getApiService(context).getDefaultCar(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onDefaultCarSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base onError runs before the view's handler, which receives the same
                        // Throwable.
                        super.onError(e);
                        mvpView.onDefaultCarError(e);
                    }
                });
    }
}
