/*
 * Image upload callbacks: the upload result as an untyped Object, or the Throwable.
 */
package com.velsabex.qichetong.view.homepage.insured;

public interface InsuredSettingPicView {
//    图片上传
    public void onUpLoadImgSuccess(Object bean);
    public void onUpLoadImgError(Throwable mThrowable);
}
