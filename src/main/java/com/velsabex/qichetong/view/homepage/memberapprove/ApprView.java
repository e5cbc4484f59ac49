/*
 * Extends DefaultCarView, so implementers must also supply its callbacks. Banner, approval-info,
 * code and check requests report String results, and their error callbacks take no argument.
 * Brand, model, series, car model and province lookups report untyped Object results, and their
 * errors carry a Throwable.
 */
package com.velsabex.qichetong.view.homepage.memberapprove;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface ApprView extends DefaultCarView {
    void onGetbanner(String result);

    void onGetbannerError();

    void onSendapprinfo(String result);

    void onSendapprinfoError();

    void onCodeError();

    void onGetcode(String result);

    void check(String result);

    void checkError();

    void onGetBrandSuccess(Object result);

    void onGetBrandError(Throwable e);

    void onGetModelSuccess(Object result);

    void onGetModelError(Throwable e);

    void onGetSeriesSuccess(Object result);

    void onGetSeriesError(Throwable e);

    void onGetCarModelSuccess(Object result);

    void onGetCarModelError(Throwable e);

    void onGetProvinceSuccess(Object result);

    void onGetProvinceError(Throwable e);

}
