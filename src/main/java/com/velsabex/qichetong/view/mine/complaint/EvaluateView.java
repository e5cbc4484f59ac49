/*
 * Evaluation data arrives as Object and edit results as a string; neither error method carries a
 * cause.
 */
package com.velsabex.qichetong.view.mine.complaint;

/**
 * 服务评价页
 */
public interface EvaluateView {

    //服务评价
    void onGetEvaluateSuccess(Object obj);
    void onEvaluateError();

    //编辑评价
    void onUpdateSuccess(String result);
    void onUpdateError();
}
