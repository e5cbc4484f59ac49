/*
 * Callback contract delivering a News list on success, or an error.
 */
package com.velsabex.qichetong.view;

import com.velsabex.qichetong.model.homepage.news.News;

import java.util.List;

public interface UsedCarView {
    void onGetUsedCarSuccess(List<News> list);

    void onError();
}
