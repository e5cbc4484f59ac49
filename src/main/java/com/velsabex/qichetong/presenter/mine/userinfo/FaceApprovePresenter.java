/*
 * Backs the identity check screen with five independent requests: face authentication, OCR image
 * submission, requesting and checking a verification code, and an OSS image upload sent as
 * multipart form data. Each method builds one request, hands it with a callback to addSubscription
 * and forwards the outcome to the bound view. The presenter keeps no state between calls and
 * imposes no order on them. Only doFaceAuth reshapes its response before passing it on.
 */
package com.velsabex.qichetong.presenter.mine.userinfo;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.userinfo.FaceApproveView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FaceApprovePresenter extends BasePresenter<FaceApproveView>{
    public FaceApprovePresenter(FaceApproveView mvpView) {
        super(mvpView);
    }
    //用户人脸验证
    public void doFaceAuth(Context context,String params){
        addSubscription(NewCommonSclient.getApiService(context).doFaceAuth(params),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String o) {
                // MyJsonUtils.getJsonData is called with 1 here, where the bank and third-party
                // presenters pass 2, so this view receives a differently extracted result.
                mvpView.onDoFaceAuthSuccess(MyJsonUtils.getJsonData(o,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDoFaceAuthError();
            }
        });
    }
    //提交识别ocr照片
    public void submitOcrImage(Context context, String Json) {
        // Json is passed through unchanged, so the caller builds the OCR payload; errors reach the
        // view without the Throwable.
        addSubscription(NewCommonSclient.getApiService(context).submitOcrImage(Json),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String str) {
                mvpView.submitOcrImageSuccess(str);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.submitOcrImageError();
            }
        });
    }
    //获取验证码
    public void getCode(String phone) {
        // Calls the same getOwnInfoCode endpoint as ChangePhonePresenter but reports through
        // onGetCodeSuccess or onCodeError.
        addSubscription(NewCommonAclient.getApiService().getOwnInfoCode(phone),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String str) {
                mvpView.onGetCodeSuccess(str);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onCodeError();
            }
        });
    }
    //验证验证码
    public void checkMobileCode(String phone) {
        // The single string argument is forwarded as is to checkMobileCode, and the raw reply goes
        // to the view.
        addSubscription(NewCommonAclient.getApiService().checkMobileCode(phone),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String str) {
                mvpView.onCheckMobileCodeSuccess(str);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onCheckMobileCodeError();
            }
        });
    }
    //上传OSS图片
    public void uploadOssImg(File file, String sysCode, String ocrSide){
        // Logs the side value with a "==" prefix; string concatenation turns a null ocrSide into
        // "==null" here rather than throwing.
        LogUtil.i("uploadOssImg","=="+ocrSide);
        // All three parts use media type multipart/form-data. OkHttp reads a File body when the
        // request is written, so the file must still exist at that point.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file", and its filename is the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",file.getName(),requestBody);
        // sysCode and ocrSide are sent as plain text parts next to the file, in the argument order
        // uploadOssImg declares.
        RequestBody imgOssSysCode = RequestBody.create(MediaType.parse("multipart/form-data"),sysCode);
        RequestBody ossPhotoSide = RequestBody.create(MediaType.parse("multipart/form-data"),ocrSide);
        addSubscription(NewCommonSclient.getApiService().uploadOssImg(body,imgOssSysCode,ossPhotoSide),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String str) {
                Logger.i(str.toString());
                mvpView.onUploadOssImgSuccess(str);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onUploadOssImgError();
            }
        });
    }
}
