/*
 * Callbacks for banner, make list, used car list and string requests. Make and car lists arrive as
 * JSON strings; the others arrive as untyped Objects.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedCarBSView {
    void onGetBannerSuccess(Object object);

    void onGetBannerError(Throwable e);

    void onGetCarMakeListSuccess(String json);

    void onGetCarMakeListError(Throwable throwable);

    void onGetUsedCarListSuccess(String json);

    void onGetUsedCarListError(Throwable throwable);

    void onGetStringSuccess(Object object);

    void onGetStringError(Throwable e);
}
