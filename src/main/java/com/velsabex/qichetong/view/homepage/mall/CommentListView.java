/*
 * Reports a comment list load as an untyped Object, or its failure as a Throwable.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface CommentListView {

    void onGetCommentListSuccess(Object result);
    void onGetvCommentListError(Throwable e);

}
