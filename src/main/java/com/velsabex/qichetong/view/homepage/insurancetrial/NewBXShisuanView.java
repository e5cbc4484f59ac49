/*
 * Vehicle and city results arrive as Object and the image URL as a string, each with an error
 * callback.
 */
package com.velsabex.qichetong.view.homepage.insurancetrial;

public interface NewBXShisuanView {

    void getVehicle(Object str);

    void getVehicleError();

    void onBiHuCitySuccess(Object str);

    void onBiHuCityError(Throwable throwable);

    void getImgUrl(String str);

    void getImgUrlError();
}
