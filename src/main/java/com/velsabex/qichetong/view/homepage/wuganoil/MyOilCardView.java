/*
 * Callback pairs for loading the oil card list and changing the default card. Successes are
 * untyped; failures pass the Throwable.
 */
package com.velsabex.qichetong.view.homepage.wuganoil;

public interface MyOilCardView {
    /*获取加油卡列表成功*/
    void onGetOilCardListSuccess(Object object);

    /*获取加油卡列表失败*/
    void onGetOilCardListError(Throwable e);

    /*设为默认卡成功*/
    void onChangeDefaultOilCardSuccess(Object object);

    /*设为默认卡失败*/
    void onChangeDefaultOilCardError(Throwable e);
}
