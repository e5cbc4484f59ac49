/*
 * One pair: the evaluate submission result as a String, or an error with no detail.
 */
package com.velsabex.qichetong.view.community;

public interface ReleaseMyEvaluateView {
    void addReleaseEvaluateSuccess(String response);
    void addReleaseEvaluateError();
}
