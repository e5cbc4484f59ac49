/*
 * Five result pairs: GuiHao, open status, door opening, saving CunKey info and saving key location
 * info. Every error passes the Throwable; open status succeeds with an untyped Object, the others
 * with a String.
 */
package com.velsabex.qichetong.view.community;

/**
 * @describe: 我的钥匙
 */

public interface MyAppointmentKeyView {
    void onGetGuiHaoSuccess(String response);
    void onGetGuiHaoError(Throwable e);

    void onGetOpenStatusSuccess(Object o);
    void onGetOpenStatusError(Throwable e);

    void onSubmitOpenDoorSuccess(String response);
    void onSubmitOpenDoorError(Throwable e);

    void onSaveCunKeyInfoSuccess(String response);
    void onSaveCunKeyInfoError(Throwable e);

    void onSaveKeyLocationInfoSuccess(String response);
    void onSaveKeyLocationInfoError(Throwable e);

}
