/*
 * Reports the parts mall home load as an untyped Object, or its failure as a Throwable.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface MallView {
    //首页
    void onPartsMallHomeSuccess(Object result);
    void onPartsMallHomeError(Throwable e);
}
