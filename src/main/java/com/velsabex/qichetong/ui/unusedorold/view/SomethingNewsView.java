/*
 * Callback interface with six methods: three hand over a JSON string and three take no arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface SomethingNewsView {
    void sError();
    void onGetvInfo(String myJson);
    void onGetvInfoError();
    void getVideoStyle(String myJson);
    void getvError();
    void sendVideo(String myJson);

}
