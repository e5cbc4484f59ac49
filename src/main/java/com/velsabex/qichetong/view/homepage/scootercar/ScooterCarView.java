/*
 * Success and error pairs for new apply, prompt, rule, select-car apply and order results;
 * successes mostly carry untyped Objects, errors a Throwable.
 */
package com.velsabex.qichetong.view.homepage.scootercar;

public interface ScooterCarView {
    void onNewApplySuccess(Object object);

    void onNewApplyError(Throwable e);

    void onPromptSuccess(Object object);

    void onPromptError(Throwable throwable);

    void onRuleSuccess(Object object);

    void onRuleError(Throwable throwable);

    void onSelectCarApplySuccess(Object object);

    void onSelectCarApplyError(Throwable throwable);

    /**
     * The order success alone takes a String instead of an Object.
     */
    void onOrderSuccess(String orderResult);
    void onOrderError(Throwable throwable);


}
