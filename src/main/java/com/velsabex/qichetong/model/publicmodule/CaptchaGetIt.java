/*
 * Read-only holder for one slider captcha: there are getters but no setters or value constructor,
 * so the fields stay null unless filled reflectively, such as by a JSON parser.
 */
package com.velsabex.qichetong.model.publicmodule;

/**
 * 滑块验证码：背景图、滑块图（均为base64的图片）、本次验证的token和加密用的secretKey
 */
public class CaptchaGetIt {

    private String originalImageBase64;
    private String jigsawImageBase64;
    private String token;
    private String secretKey;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public String getToken() {
        return token;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
