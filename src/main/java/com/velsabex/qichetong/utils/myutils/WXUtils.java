/*
 * Starts WeChat login by registering the app with the WeChat SDK. If WeChat is installed, it sends
 * an authorization request for the user-info scope with a fixed state string; otherwise it shows a
 * toast saying WeChat is not installed.
 */
package com.velsabex.qichetong.utils.myutils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.ToastUtils;

public class WXUtils {

    /**
     * 微信登录
     */
    public static void getWXCode() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        if (wxapi != null && wxapi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "yeqiaoqichetong";
            wxapi.sendReq(req);
        } else {
            ToastUtils.showToast("用户未安装微信");
        }
    }
}
