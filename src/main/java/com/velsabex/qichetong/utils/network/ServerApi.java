/*
 * Declares a Retrofit service for the login captcha. There are two POST endpoints under BaseUrl,
 * one to get a captcha and one to check it. Each takes a raw RequestBody and returns an RxJava
 * Observable wrapping BaseResponse with its typed payload.
 */
package com.velsabex.qichetong.utils.network;

import com.velsabex.qichetong.model.publicmodule.CaptchaCheckIt;
import com.velsabex.qichetong.model.publicmodule.CaptchaGetIt;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServerApi {
    // 服务器地址
    String BaseUrl="https://api.carapp.example/";


    @POST("app-admin/yqcar/app/login/captcha/get")
    Observable<Response<BaseResponse<CaptchaGetIt>>> getAsync(@Body RequestBody requestBody);

    @POST("app-admin/yqcar/app/login/captcha/check")
    Observable<Response<BaseResponse<CaptchaCheckIt>>> checkAsync(@Body RequestBody requestBody);

}
