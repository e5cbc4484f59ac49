/*
 * Delivers parsed News items on success; onError receives no cause.
 */
package com.velsabex.qichetong.view.interactive.main;

import com.velsabex.qichetong.model.homepage.news.News;

import java.util.List;

public interface RepairView {
    /*娱乐界面*/
    void onGetRepairSuccess(List<News> newses);
    void onError();
}
