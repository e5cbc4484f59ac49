/*
 * Receives the used-car list as an Object, or a Throwable.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface CarRecommendView {
    void onGetUsedCarListSuccess(Object object);

    void onGetUsedCarListError(Throwable throwable);
}
