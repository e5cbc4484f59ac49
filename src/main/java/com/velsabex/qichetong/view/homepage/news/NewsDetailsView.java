/*
 * Callbacks for a detail page: one load returning an Object, then three send actions that answer
 * with a string.
 */
package com.velsabex.qichetong.view.homepage.news;

/**
 * 资讯详情
 */

public interface NewsDetailsView {

    void onGetNewsDetailInfoSuccess(Object o);

    void onGetNewsDetailInfoError(Throwable e);

    void sendPraiseSuccess(String s);

    /**
     * The send failures pass no cause, unlike the detail load.
     */
    void sendPraiseError();

    void sendCommentLaudSuccess(String s);

    void sendCommentLaudError();

    void sendCommentsSuccess(String s);

    void sendCommentsError();
}
