/*
 * Shows the signed-in user's real-name verification details as read-only rows and offers a button
 * to start verification again. bindViews looks up every row view and then calls setView, which
 * sizes each view and fills the values from SharedPreferencesUtil, so the stored values are read
 * once, when bindViews runs. Card type and expiry are fixed texts rather than stored values.
 * Clicking the bottom button opens a confirm popup whose right button starts
 * RealNameApproveActivity. getTrackProperties and getScreenUrl supply the tags that the analytics
 * SDK attaches to this screen's auto-tracked events.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.mine.view.userinfo.UserTitleContentPop;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名信息页面
 */
public class UserRealNameInfoActivity extends BaseActivity implements View.OnClickListener , ScreenAutoTracker {

    //基本信息布局
    private LinearLayout mLlInfo;
    //真实姓名标题
    private TextView mTvTrueNameTitle;
    //真实姓名
    private TextView mTvTrueName;
    //性别标题
    private TextView mTvSexTitle;
    //性别
    private TextView mTvSex;
    //地址标题
    private TextView mTvAddressTitle;
    //地址
    private TextView mTvAddress;
    //证件信息布局
    private LinearLayout mLlCard;
    //证件类型标题
    private TextView mTvCardTypeTitle;
    //证件类型
    private TextView mTvCardType;
    //证件号标题
    private TextView mTvCardNumTitle;
    //证件号
    private TextView mTvCardNum;
    //有效期标题
    private TextView mTvCardTimeTitle;
    //有效期
    private TextView mTvCardTime;
    //底部按钮
    private TextView mTvBt;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_user_real_name_info);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        // The heading comes from the "title" extra of the starting Intent and falls back to the
        // default text when MyStringUtil.isEmpty reports it empty.
        title = getIntent().getStringExtra("title");
        commonTitle.setText(MyStringUtil.isEmpty(title)?"实名信息":title);
        mLlInfo = (LinearLayout)get(R.id.ll_user_real_name_info);
        mTvTrueNameTitle = (TextView)get(R.id.tv_user_real_name_true_name_title);
        mTvTrueName = (TextView)get(R.id.tv_user_real_name_true_name);
        mTvSexTitle = (TextView)get(R.id.tv_user_real_name_sex_title);
        mTvSex = (TextView)get(R.id.tv_user_real_name_sex);
        mTvAddressTitle = (TextView)get(R.id.tv_user_real_name_address_title);
        mTvAddress = (TextView)get(R.id.tv_user_real_name_address);
        mLlCard = (LinearLayout)get(R.id.ll_user_real_name_card);
        mTvCardTypeTitle = (TextView)get(R.id.tv_user_real_name_card_type_title);
        mTvCardType = (TextView)get(R.id.tv_user_real_name_card_type);
        mTvCardNumTitle = (TextView)get(R.id.tv_user_real_name_card_num_title);
        mTvCardNum = (TextView)get(R.id.tv_user_real_name_card_num);
        mTvCardTimeTitle = (TextView)get(R.id.tv_user_real_name_card_time_title);
        mTvCardTime = (TextView)get(R.id.tv_user_real_name_card_time);
        mTvBt = (TextView)get(R.id.tv_user_real_name_bt);
        // setView must run after all the lookups above, because it configures and fills every one
        // of these fields.
        setView();
    }

    /**
     * 设置控件
     */
    private void setView(){
        // The two info blocks, this one and mLlCard, get the same config except for their fourth
        // margin value. Each title view below gets width 0 and weight 1.0f, the usual LinearLayout
        // pattern that lets the title take the rest of the row while the value wraps its content.
        ViewSizeUtil.configViewInLinearLayout(mLlInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 34, 20, 20}, new int[]{28, 0, 28, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvTrueNameTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvTrueName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 26, R.color.color_ff999999);
        // The stored name is passed through MyStringUtil.addEncryptionName before display rather
        // than shown as stored.
        mTvTrueName.setText(MyStringUtil.addEncryptionName(SharedPreferencesUtil.getAppName(this)));
        ViewSizeUtil.configViewInLinearLayout(mTvSexTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvSex, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 26, R.color.color_ff999999);
        mTvSex.setText(SharedPreferencesUtil.getUserSex());
        ViewSizeUtil.configViewInLinearLayout(mTvAddressTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvAddress, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 26, R.color.color_ff999999);
        // When the stored area is empty, a fixed city name is shown instead. getUserArea is read
        // twice: once for the test and once for the value.
        mTvAddress.setText(MyStringUtil.isEmpty(SharedPreferencesUtil.getUserArea())?"沈阳市":SharedPreferencesUtil.getUserArea());
        ViewSizeUtil.configViewInLinearLayout(mLlCard, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 66}, new int[]{28, 0, 28, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvCardTypeTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvCardType, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 26, R.color.color_ff999999);
        // The card type is a fixed text, not read from storage.
        mTvCardType.setText("身份证");
        ViewSizeUtil.configViewInLinearLayout(mTvCardNumTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvCardNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 26, R.color.color_ff999999);
        mTvCardNum.setText(SharedPreferencesUtil.getIdNumber());
        ViewSizeUtil.configViewInLinearLayout(mTvCardTimeTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 30, 20, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvCardTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 26, R.color.color_ff999999);
        // The expiry is a hard-coded literal, so every user sees the same date whatever is stored
        // for them.
        mTvCardTime.setText("2033-09-05");
        // The button has a fixed height of 80 and uses the white text colour resource. The gravity
        // call below centres its label.
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 80, new int[]{52, 20, 52, 30}, null, 28,R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    /**
     * Nothing is loaded here: every value was filled synchronously in setView, and this page makes
     * no network request.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Only the bottom button is wired, which is why onClick checks just that id.
        mTvBt.setOnClickListener(this);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_user_real_name_bt){
            // The popup is built with a title, a message, left "返回" and right "确定" labels, and two
            // flags. Its left button does nothing beyond what the popup itself does.
            new UserTitleContentPop(this,"提示","确定要重新进行实名认证吗","返回","确定",false,true, new UserTitleContentPop.OnUserTitleContentPopListener() {
                @Override
                public void onLeftBtClick() {

                }

                @Override
                public void onRightBtClick() {
                    // Confirming opens the verification page with a title from the approve_name
                    // string resource. This activity is not finished, so it stays beneath in the
                    // back stack.
                    Intent intent = new Intent();
                    intent.setClass(UserRealNameInfoActivity.this,RealNameApproveActivity.class);
                    intent.putExtra("title",getResources().getString(R.string.approve_name));
                    startActivity(intent);
                }
            });
        }
        // Every click is reported to the analytics helper, whether or not the user later confirms
        // in the popup.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // These properties are attached to this screen's tracked events: the fixed "$platform"
        // value, the module name, and the "我的" business module.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("$platform","2");
        jsonObject.put("$module","实名认证");
        jsonObject.put("$module_biz","我的");
        return jsonObject;
    }

    @Override
    public String getScreenUrl() {
        // The screen URL is a fixed string equal to the class name, not derived through
        // reflection.
        return "UserRealNameInfoActivity";
    }
}
