/*
 * Reports a recommend-list request, with the raw String result on success and a Throwable on
 * failure.
 */
package com.velsabex.qichetong.view.mine.minerecommend;

public interface MyRecommendView {

    /**
     * 获取推荐列表成功
     */
    void onGetRecommendListSuccess(String o);


    /**
     * 获取推荐列表失败
     */
    void onGetRecommendListError(Throwable e);
}
