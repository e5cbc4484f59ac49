/*
 * Reports sending a goods comment as a String result or a Throwable.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface SendGoodsCommentView {

    void onSendGoodsComentSuccess(String result);
    void onSendGoodsComentError(Throwable e);

}
