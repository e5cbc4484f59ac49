/*
 * Shows an order confirmation from the JSON extra in the starting intent and reports a result
 * through a shared callback when the user leaves. onCreate parses the JSON and hands it to
 * initView, which fills the time, merchant name and order number and wires two views that each
 * send a result with the success code and pay method "15" before closing the screen.
 * PayUtils.callBack must be set before either view is tapped.
 */
package com.icbc.ndf.jft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.icbc.ndf.jft.contants.Constants;
import com.icbc.ndf.jft.contants.PayResultVO;
import com.icbc.ndf.jft.utils.PayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velsabex.qichetong.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SucessActivity extends Activity {
    private Button bt_gotoshophome;
    private TextView tv_suoid;
    private TextView tv_suoi;
    private TextView tv_sumername;
    private TextView tv_cp;
    private String payJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sucessactivity);
        payJson = getIntent().getStringExtra("payJson");
        JSONObject parmJson = null;
        try {
            // If the extra is not valid JSON, parsing fails, initView never runs, and the layout
            // shows no order text and has no click handlers.
            parmJson = new JSONObject(payJson);
            initView(parmJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initView(JSONObject parmJson) {
        bt_gotoshophome = (Button) findViewById(R.id.bt_gotoshophome);
        tv_suoid = (TextView) findViewById(R.id.tv_suoid);
        tv_suoi = (TextView) findViewById(R.id.tv_suoi);
        tv_sumername = (TextView) findViewById(R.id.tv_sumername);
        tv_cp = (TextView) findViewById(R.id.tv_cp);




        // 获取渠道下发参数中的相关订单信息用于显示
        String orderId = parmJson.optString("orderId");
        String subMerName = parmJson.optString("subMerName");
        String orderTime = parmJson.optString("orderTime");

        tv_suoid.setText("交易时间:" + orderTime);
        tv_sumername.setText("" + subMerName);
        tv_suoi.setText("订单号:" + orderId);

        bt_gotoshophome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayResultVO payResultVO = new PayResultVO();

                payResultVO.tranCode = Constants.JFT_PAY_SUCESS;
                payResultVO.payMethod = "15";

                // Delivers the result through the static callBack's onError method and then closes
                // the screen; a null callBack would stop the click before finish.
                PayUtils.callBack.onError(payResultVO);
                SucessActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_cp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayResultVO payResultVO = new PayResultVO();

                payResultVO.tranCode = Constants.JFT_PAY_SUCESS;
                payResultVO.payMethod = "15";

                // Sends the same result and closes the screen exactly as the button does, so both
                // views end the flow the same way.
                PayUtils.callBack.onError(payResultVO);
                SucessActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
