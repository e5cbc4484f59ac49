/*
 * Callbacks receive typed NewsDetail and CommentList models instead of Strings, and no error
 * callback exists.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

import com.velsabex.qichetong.model.CommentList;
import com.velsabex.qichetong.model.NewsDetail;

public interface IBaseDetailView {
    void onGetNewsDetailSuccess(NewsDetail data);

    void onGetCommentSuccess(CommentList data);
}
