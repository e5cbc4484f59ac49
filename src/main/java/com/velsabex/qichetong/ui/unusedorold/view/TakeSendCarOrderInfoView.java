/*
 * Success passes an untyped Object, and failure hands over the Throwable for inspection.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface TakeSendCarOrderInfoView {

    void onTakeSendCarPayInfoSuccess(Object data);

    void onTakeSendCarPayInfoError(Throwable throwable);
}
