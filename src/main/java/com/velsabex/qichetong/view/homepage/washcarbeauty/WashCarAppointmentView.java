/*
 * Wash appointment callbacks. Slot results arrive untyped, while order and help results arrive as
 * JSON strings.
 */
package com.velsabex.qichetong.view.homepage.washcarbeauty;

import com.velsabex.qichetong.view.PromptContentView;

/**
 * Extending PromptContentView means implementers must also supply that interface's methods.
 */
public interface WashCarAppointmentView extends PromptContentView {
    /*洗车美容项目布局成功*/
    void onWashCarSlotListSuccess(Object object);

    /*洗车美容项目布局失败*/
    void onWashCarSlotListError(Throwable e);

    /*提交洗车订单成功*/
    void onCommitWashCarOrderSuccess(String json);

    /*提交洗车订单失败*/
    void onCommitWashCarOrderError(Throwable throwable);

    /*获取帮助成功*/
    void getHelpSuccess(String json);

    /*获取帮助失败*/
    void onHelpError();
}
