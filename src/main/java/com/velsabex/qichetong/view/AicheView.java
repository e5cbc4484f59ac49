/*
 * Two callbacks: one receives a detail string, the other signals failure.
 */
package com.velsabex.qichetong.view;

public interface AicheView {
    void getAicheInfo(String aicheDetail);
    void getAicheError();
}
