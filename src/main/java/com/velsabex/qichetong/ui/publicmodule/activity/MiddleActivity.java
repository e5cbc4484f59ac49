/*
 * Has no screen of its own: it handles a LinkedME deep-link launch and then finishes. From the
 * LinkProperties extra it logs the channel, control parameters, link and new-install flag. It then
 * saves three channel-source values, a recommender id and a share type from the control parameters
 * into shared preferences. For share type "2" it also saves a project id, sends data type 12
 * through SendDataHandler when logged in, and opens the target through JumpToActivityUtil. Without
 * the extra, only finish runs.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.microquation.linkedme.android.util.LinkProperties;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.push.JumpToActivityUtil;

import java.util.HashMap;

public class MiddleActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // 当深度链接不为空时，获取到携带的数据
            LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
            if (linkProperties != null) {
                // 获取渠道
                String channel = linkProperties.getChannel();
                LogUtil.i("LinkedME-Demo", "Channel " + channel);

                // 获取自定义的key/value
                String control_params = linkProperties.getControlParams().toString();
                LogUtil.i("LinkedME-Demo", "control params" + control_params);

                // 获取深度链接 link
                String link = linkProperties.getLMLink();
                LogUtil.i("LinkedME-Demo", "link(深度链接) " + link);

                // 判断是否为新安装
                boolean new_install = linkProperties.isLMNewUser();
                LogUtil.i("LinkedME-Demo", "是否为新安装 " + new_install);

                // Every lookup below is guarded by containsKey, so an absent key yields "" rather
                // than null.
                HashMap<String,String> data = linkProperties.getControlParams();
                LogUtil.i("dev+深度链接",""+data.toString());
                //保存渠道名称
                String mainChannelSource = "";
                String secondChannelSource = "";
                String thirdChannelSource = "";
                if(data.containsKey("mainChannelSource")){
                    mainChannelSource = data.get("mainChannelSource");
                }
                if(data.containsKey("secondChannelSource")){
                    secondChannelSource = data.get("secondChannelSource");
                }
                if(data.containsKey("thirdChannelSource")){
                    thirdChannelSource = data.get("thirdChannelSource");
                }
                // Any missing source key is passed as "", so each deep-link launch supplies all
                // three values.
                SharedPreferencesUtil.saveChannelSource(MiddleActivity.this,mainChannelSource,secondChannelSource,thirdChannelSource);
                String logicid = "";
                if(data.containsKey("logicid")){
                    logicid = data.get("logicid");
                }
                SharedPreferencesUtil.saveRecommendId(MiddleActivity.this, logicid);

                String type = "";
                if(data.containsKey("type")){
                    type = data.get("type");
                }
                SharedPreferencesUtil.saveShareType(MiddleActivity.this, type);
                LogUtil.i("dev+推荐人id","======"+SharedPreferencesUtil.getRecommendId(MiddleActivity.this));
                LogUtil.i("dev+分享类型","======"+type);
                // Only type "2" does further work. An empty type, or any other value, falls
                // through to default and does nothing more.
                switch(type){
                    case "2": //商品
                        // The project id defaults to "" in the same way when projectId is absent.
                        SharedPreferencesUtil.saveRecommendGoodsProjectId(MiddleActivity.this, data.containsKey("projectId")?data.get("projectId"):"");
                        String goodsType = "";
                        if(data.containsKey("goodsType")){
                            goodsType = data.get("goodsType");
                        }
                        String goodsId="";
                        if(data.containsKey("goodsId")){
                            goodsId = data.get("goodsId");
                        }
                        if(!MyStringUtil.isEmpty(CommonUtil.CheckLogin(MiddleActivity.this))){
                            // The instance is not kept; only constructing it is used, and only
                            // when a login is present.
                            new SendDataHandler(MiddleActivity.this, 12);
                        }
                        // The jump happens whether or not the user is logged in.
                        new JumpToActivityUtil(MiddleActivity.this,"商城","A6.7","");
                        break;
                    default:
                        break;
                }
            }
        }
        finish(); //中间页不需要显示界面，处理完逻辑后调用finish()结束本页面
    }
}
