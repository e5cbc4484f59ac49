/*
 * Callbacks for five operations: four pass raw strings and omit the error cause, and only the
 * help-content load gives an Object and a Throwable.
 */
package com.velsabex.qichetong.view.homepage.roadside;

public interface HelpXianchangView {
    void onGetTypeSuccess(String type);

    void onGetTypeError();

    void onGetInfoError();

    void onGetInfo(String res);

    void onGetInssueInfoError();

    void onGetInssueInfo(String res);

    void onSendIssueSuccess(String s);

    void onSendIssueError();

    void onGetHelpContentSuccess(Object roadsideRescueHelpBase);

    void onGetHelpContentError(Throwable e);
}
