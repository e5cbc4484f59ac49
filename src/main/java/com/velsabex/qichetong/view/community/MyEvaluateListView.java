/*
 * Three String-success pairs for the MyEvaluate list, the MyNoEvaluate list and a banner; only the
 * banner error passes a Throwable.
 */
package com.velsabex.qichetong.view.community;

public interface MyEvaluateListView {
    void getMyEvaluateListSuccess(String response);
    void getMyEvaluateListError();
    void getMyNoEvaluateListSuccess(String response);
    void getMyNoEvaluateListError();
    void onGetBannerSuccess(String response);
    void onGetBannerError(Throwable e);
}
