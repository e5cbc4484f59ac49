/*
 * Two request pairs, questionnaire list and status change, each with an Object on success and a
 * Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.myquestion;

public interface MyQuestionnaireView {


    void onGetMyQuestionnaireSuccess(Object o);

    void onGetMyQuestionnaireError(Throwable e);

    //调查状态
    void onGetQuestionnaireChangeError(Throwable e);

    void onGetQuestionnaireChangeSuccess(Object o);
}
