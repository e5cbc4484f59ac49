/*
 * ID card photo upload callbacks: string result, or Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.lease;

/**
 * 上传身份证信息
 */
public interface LeaseUploadIdCardView {

    //上传身份证照片
    void onUploadIdCardPngSuccess(String result);
    void onUploadIdCardPngError(Throwable t);
}
