/*
 * One success callback that hands over a URL and a title; the interface declares nothing else.
 */
package com.velsabex.qichetong.view;

/**
 * 二手车备案
 */
public interface UsedRecordView {

    void onRecordSuccess(String url, String title);
}
