/*
 * Receives a typed List of News on success, or a cause-free error.
 */
package com.velsabex.qichetong.view.servicecenter.main;

import com.velsabex.qichetong.model.homepage.news.News;

import java.util.List;

public interface NineView {
    void onGetNineSuccess(List<News> news);
    void onError();
}
