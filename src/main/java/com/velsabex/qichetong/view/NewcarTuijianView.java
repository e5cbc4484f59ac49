/*
 * Callbacks return brand, news and banner data as strings, alongside separate error methods.
 */
package com.velsabex.qichetong.view;

public interface NewcarTuijianView {
     void onError();
     void getNewcarBrand(String vehicle);
     void getbewcarError();
     void onGetNewsListSuccess(String list);
     void onGetBannerSuccess(String list);
     void onGetBannerErroe();
}
