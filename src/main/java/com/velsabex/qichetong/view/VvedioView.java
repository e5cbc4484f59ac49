/*
 * Video style and video list results arrive as Strings; getvError and getVideoError take no
 * arguments.
 */
package com.velsabex.qichetong.view;

/**
 * 视频功能页面的view
 */

public interface VvedioView {

    void getVideoStyle(String response);

    void getvError();
    void getVideoList(String response);

    void getVideoError();
}
