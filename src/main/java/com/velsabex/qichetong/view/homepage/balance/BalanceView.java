/*
 * Extends DefaultCarView with five success/error pairs. Pay-info results arrive as Object and its
 * failure carries a Throwable; the other results arrive as strings with no-argument error methods.
 */
package com.velsabex.qichetong.view.homepage.balance;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface BalanceView extends DefaultCarView{
    void getBalance(String str);

    void getBError();

    void onGetPayInfoSuccess(Object str);

    void onGetPayInfoError(Throwable throwable);

    void onGetStatements(String str);

    void onGetStatementsError();

    void onGetPrePay(String str);

    void onGetPrePayError();

    void onUpdateSuccess(String str);

    void onUpdateError();
}
