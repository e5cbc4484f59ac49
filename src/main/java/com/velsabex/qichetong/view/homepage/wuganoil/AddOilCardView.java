/*
 * Callbacks for loading prompt content and for setting and editing an oil card. Every success
 * passes an untyped Object and every failure passes its Throwable.
 */
package com.velsabex.qichetong.view.homepage.wuganoil;

public interface AddOilCardView {
    /*获取提示内容成功*/
    void onGetPromptContentSuccess(Object object);

    /*获取提示内容失败*/
    void onGetPromptContentError(Throwable e);

    /*设置加油卡成功*/
    void onSetAddOilCardSuccess(Object object);

    /*设置加油卡失败*/
    void onSetAddOilCardError(Throwable e);

    /*修改加油卡成功*/
    void onEditOilCardSuccess(Object object);

    /*修改加油卡失败*/
    void onEditOilCardError(Throwable e);
}
