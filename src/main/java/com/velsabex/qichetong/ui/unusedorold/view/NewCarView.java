/*
 * onGetNewCarSuccess receives an already typed List of News, and onError carries no failure
 * details.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

import com.velsabex.qichetong.model.homepage.news.News;

import java.util.List;

public interface NewCarView {

    void onError();
    void onGetNewCarSuccess(List<News> data);
}
