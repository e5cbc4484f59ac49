/*
 * Callbacks for the list, notice, like and follow toggle, with results as JSON strings. The like
 * callback also passes an int m, and Error() carries no cause.
 */
package com.velsabex.qichetong.view.interactive.interactivelist;

public interface FaBiaoView {
    /*互动列表成功*/
    void getHudong(String json);
    /*公告加载成功*/
    void onGonggaoReturn(String json);
    /*互动点赞成功*/
    void clickZan(String json, int m);
    /*请求失败*/
    void Error();
    /*互动点赞失败*/
    void clickError();
    /*切换关注成功*/
    void onAttentionToggle(String json);
}
