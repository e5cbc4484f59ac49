/*
 * Extends DefaultCarView. It pairs rule, reminder, annotation and type callbacks with error
 * methods, and adds an order callback that has no error counterpart.
 */
package com.velsabex.qichetong.view;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface ZulinView extends DefaultCarView {
    void onSuccessRule(Object object);

    void onErrorRule();

    void onSuccessReminder(Object object);

    void onErrorReminder();

    void onSuccessAnnotation(Object object);

    void onErrorAnnotation();

    void onOrderReturn(String jsonObject);

    void OnGetTypeSuccess(String jsonObject);

    void OnGetTypeError();
}
