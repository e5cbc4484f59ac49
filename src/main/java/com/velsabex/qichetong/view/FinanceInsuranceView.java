/*
 * Callback contract delivering a list of News items or an error.
 */
package com.velsabex.qichetong.view;

import com.velsabex.qichetong.model.homepage.news.News;

import java.util.List;

public interface FinanceInsuranceView {
    void onGetFinanceInsuranceSuccess(List<News> list);

    void onError();
}
