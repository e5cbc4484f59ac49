/*
 * Shows a picture above a multi-line text button that says night-time support seats are limited;
 * tapping the button hands off to ViewUtils.showCall96767View. onCreate finds the views, then
 * setView sizes and fills them. onNewIntent only forwards the new intent to push analytics.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 呼叫电话
 */

public class CallPhoneDialogActivity extends Activity implements View.OnClickListener{

    private ImageView topPic;
    private HavePicTextView callBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_phone_dialog);
        topPic=findViewById(R.id.top_pic);
        callBtn=findViewById(R.id.call_btn);
        callBtn.setOnClickListener(this);
        setView();
    }

    private void setView() {
        // Sizes are fixed design values passed to ViewSizeUtil. The button keeps a wrap_content
        // height, so its text and picture decide how tall it is.
        ViewSizeUtil.configViewInLinearLayout(topPic, 620, 396);
        ViewSizeUtil.configViewInLinearLayout(callBtn, 620, ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{30,10,30,20});
        callBtn.setMarginSize(20);
        callBtn.setView(HavePicTextView.PicType.Bottom,555,93,24,R.color.text_color_888888);
        callBtn.setImageResource(R.drawable.call_btn_pic);
        callBtn.setText("您好，夜间客服坐席有限，\n您可以直接拨打90123进行电话咨询，\n会有专业的小哥哥小姐姐解答您的问题");
        // The text contains two line breaks, so the view must be multi-line and centred for all
        // three lines to show.
        callBtn.getTextView().setGravity(Gravity.CENTER);
        callBtn.getTextView().setSingleLine(false);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.call_btn:
                ViewUtils.showCall96767View(this);
                break;
        }

        // Records every click for analytics, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
