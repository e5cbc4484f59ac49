/*
 * Banner and content results arrive as Strings; neither error callback passes a cause.
 */
package com.velsabex.qichetong.view.homepage.memberapprove;

public interface RecommendView {
    void onGetbanner(String result);

    void onGetbannerError();

    void onGetContent(String result);

    void onGetContentError();
}
