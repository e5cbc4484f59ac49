/*
 * Callbacks receiving a parsed list of News items, or an error.
 */
package com.velsabex.qichetong.view;

import com.velsabex.qichetong.model.homepage.news.News;

import java.util.List;

public interface KeepCarView {
    void onGetKeepCarSuccess(List<News> newses);

    void onError();
}
