/*
 * Traffic-violation callbacks: data and evaluation results arrive as strings, and neither error
 * method receives a cause.
 */
package com.velsabex.qichetong.view.mine.complaint;

/**
 * 交通违章页
 */
public interface TrafficView {

    //数据
    void onGetTrafficSuccess(String result);
    void onError();

    //代缴费违章评价
    void onEvluateSuccess(String result);
    void onEvluateError();


}
