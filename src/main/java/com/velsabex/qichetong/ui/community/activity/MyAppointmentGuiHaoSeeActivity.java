/*
 * Displays one picture whose address arrives in the launching intent as imgUrl, under a title bar
 * reading 查看地图 (view map) and a dark immersion bar. bindViews reads the address and finds the
 * ImageView, and processLogic later passes that address through MyStringUtil.checkUrl to
 * ImageLoaderUtils.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class MyAppointmentGuiHaoSeeActivity extends BaseActivity {

    private ImageView mImageView;

    private String mImgUrl;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_appointment_guihao_see);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("查看地图");
        ViewInitUtil.getFocus(commonTitle);
        mImgUrl = getIntent().getStringExtra("imgUrl");
        mImageView = get(R.id.iv_guihao_see);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Relies on mImgUrl and mImageView both being set in bindViews; a missing imgUrl extra
        // leaves mImgUrl null when it reaches checkUrl.
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(mImgUrl),mImageView);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }
}
