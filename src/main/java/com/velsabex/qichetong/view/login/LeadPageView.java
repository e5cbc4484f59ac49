/*
 * Disclaimer request callbacks: raw string result on success, no failure details on error.
 */
package com.velsabex.qichetong.view.login;

/**
 * 引导页
 *
 */
public interface LeadPageView {
    //免责声明
    void onAgrdespWebSuccess(String result);
    void onAgrdespWebError();
}
