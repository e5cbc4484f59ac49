/*
 * Performance-list callbacks: raw string result on success, the Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.achievement;

/**
 * 我的业绩
 */
public interface MyAchievementView {

    //我的业绩列表
    void onGetMyAchievementListSuccess( String result);
    void onGetMyAchievementListError( Throwable t);
}
