package com.velsabex.qichetong.view.interactive.interactivedetails;

/**
 * Every success passes raw JSON and every failure takes no argument, so no failure cause reaches
 * the implementer.
 */
public interface CommentView {
    /*评论点赞成功*/
    void clickZan(String json);
    /*评论点赞失败*/
    void clickError();
    /*获取评论列表成功*/
    void getPinglunList(String json);
    /*获取评论列表失败*/
    void getPError();
    /*判断是否点赞成功*/
    void ifZan(String json);
    /*判断是否点赞失败*/
    void ifError();
    /*获取点赞数量成功*/
    void getNum(String json);
    /*获取点赞数量失败*/
    void numError();
    /*发评论成功*/
    void sendPinglun(String json);
    /*发评论失败*/
    void senError();

}
