/*
 * Four result pairs: statements, prepay and update use a String with argumentless errors, while
 * pay info returns an Object and passes the Throwable.
 */
package com.velsabex.qichetong.view.homepage.balance;

public interface BalanceDetailView {

    void onGetStatements(String response);
    void onGetStatementsError();
    void onGetPrePay(String response);
    void onGetPrePayError();

    void onUpdateSuccess(String response);
    void onUpdateError();

    void onGetPayInfoSuccess(Object response);
    void onGetPayInfoError(Throwable e);
}
