/*
 * Handles WeChat responses itself for two kinds of success, mini-program returns and auth codes,
 * and passes the rest to the parent callback activity. Mini-program results go either to the
 * PayUtils payment callback or out as a local broadcast. An auth code is broadcast only when a
 * user token is stored.
 */
package com.velsabex.qichetong.wxapi;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.icbc.ndf.jft.contants.Constants;
import com.icbc.ndf.jft.contants.PayResultVO;
import com.icbc.ndf.jft.jftapplication.PhoneApplication;
import com.icbc.ndf.jft.utils.PayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

public class WXEntryActivity extends WXCallbackActivity {
    /**
     * 处理微信小程序返回及微信登录授权的回调，其余交由父类处理
     * @param baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK://成功
                if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    String extraData = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
                    LogUtil.i("微信小程序",""+extraData);
                    // Only the exact string ICBC takes the payment path. Any other extMsg,
                    // including null, is broadcast under wxxcx_success_change.
                    if("ICBC".equals(extraData)){
                        PayResultVO result=new PayResultVO();
                        result.payMethod= PhoneApplication.getInstance().payMethod;
                        result.tranCode=Constants.JFT_PAY_WX_MINIPROGRAM;
                        result.wxMiniprogramExtraData=extraData;
                        // PayUtils.callBack is a static field, so it must already be set when this
                        // response arrives.
                        PayUtils.callBack.onSuccess(result);
                    }else{
                        Intent intent = new Intent();
                        intent.setAction("wxxcx_success_change");
                        intent.putExtra("extraData",extraData);
                        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
                    }

                    finish();
                    break;
                }else if(baseResp.getType()==1){
                    // With no stored user token, the parent class handles the auth response and
                    // the code is not broadcast.
                    if(MyStringUtil.isEmpty(SharedPreferencesUtil.getUserToken())){
                        super.onResp(baseResp);
                        finish();
                        break;
                    }
                    String code=((SendAuth.Resp)baseResp).code;
                    // The action name comes from a string resource, so receivers must register for
                    // that same resource value.
                    Intent intent = new Intent(getString(R.string.wx_get_code_success));
                    intent.putExtra("code", code);
                    // 发送广播
                    LocalBroadcastManager.getInstance(BaseApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
                    finish();
                    break;
                }else{
                    // Other successful types are left to the parent, and finish is not called here
                    // for them.
                    super.onResp(baseResp);
                    break;
                }
            case BaseResp.ErrCode.ERR_USER_CANCEL: //取消
                // A cancelled auth response only closes the activity, so the parent never receives
                // it.
                if(baseResp.getType()==1){
                    finish();
                }else{
                    super.onResp(baseResp);
                    finish();
                }
                break;
            default: //错误码
                // Error codes other than cancel go to the parent, and this branch does not call
                // finish itself.
                super.onResp(baseResp);
                break;
        }
    }
}
