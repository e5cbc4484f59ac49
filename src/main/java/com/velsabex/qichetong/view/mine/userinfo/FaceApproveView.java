/*
 * Callbacks for face verification, in pairs per step: OCR image submission, face authentication,
 * OSS image upload, code request and mobile code check.
 */
package com.velsabex.qichetong.view.mine.userinfo;

/********************************************************************************
 * @describe 人脸识别认证页面View
 *******************************************************************************  
 */
public interface FaceApproveView {
    void submitOcrImageSuccess(String message);
    void submitOcrImageError();
    /**
     * Face authentication is the only step here that succeeds with an untyped Object. Every error
     * callback in this interface takes no argument.
     */
    void onDoFaceAuthSuccess(Object data);
    void onDoFaceAuthError();

    void onUploadOssImgSuccess(String message);
    void onUploadOssImgError();

    void onCodeError();
    void onGetCodeSuccess(String message);

    void onCheckMobileCodeSuccess(String message);
    void onCheckMobileCodeError();
}
