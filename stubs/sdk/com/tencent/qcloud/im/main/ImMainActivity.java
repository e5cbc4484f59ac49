/*
 * Stand-in for the Tencent IM kit (com.tencent.qcloud), not served by any registry: the IM main
 * screen. No IM service is available here, so it only says so.
 */
package com.tencent.qcloud.im.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ImMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("IM is not available");
        setContentView(message);
    }
}
