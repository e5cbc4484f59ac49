/*
 * Shows the member's sign-in streak, points, reminder switch and a calendar built from this
 * month's records, and handles signing in. processLogic starts two presenter requests whose
 * callbacks fill the header and mMonthArray. showRiLi turns mMonthArray into grid tiles and
 * derives mIsSignToday, which gates the sign button. A successful sign-in chains a reward request,
 * then a local broadcast and a reload of both requests. Every callback treats a JSON status other
 * than 200 as failure and toasts its "mes" text.
 */
package com.velsabex.qichetong.ui.mine.activity.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.vip.VipQianDaoRiLiBean;
import com.velsabex.qichetong.model.vip.VipSignBottomBean;
import com.velsabex.qichetong.presenter.mine.signin.SignInPresenter;
import com.velsabex.qichetong.ui.mine.view.signin.SignInSuccessView;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.ui.vip.activity.SignInRuleActivity;
import com.velsabex.qichetong.ui.vip.adapter.VipQianDaoRiLiAdapter;
import com.velsabex.qichetong.ui.vip.adapter.VipSignBottomAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.signin.SignInView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员签到界面：签到日历、连续签到天数、积分、签到提醒
 */
public class SignInActivity extends BaseMvpActivity<SignInPresenter> implements SignInView, View.OnClickListener {

    /** 日历中一次显示的天数 **/
    private static final int WEEK_DAYS = 7;

    // 回退键
    private ImageView mIvBack;
    // 连续签到天数
    private TextView mTvDays;
    // 剩余积分
    private TextView mTvIntegral;
    // 签到按钮
    private TextView mTvSign;
    // 签到提醒
    private LinearLayout mLlTiXing;
    private ImageView mIvTiXing;
    private TextView mTvTiXing;
    // 签到日历
    private MyGridView mGvRiLi;
    // 底部介绍
    private RecyclerView mRvBottom;

    /**
     * The adapter holds this list; it is cleared and refilled in place.
     */
    private List<VipQianDaoRiLiBean> mRiLiList = new ArrayList<>();
    /**
     * Grid adapter over mRiLiList; showRiLi notifies it after each refill.
     */
    private VipQianDaoRiLiAdapter mRiLiAdapter;
    private List<VipSignBottomBean> mBottomList = new ArrayList<>();
    /**
     * Adapter for the two fixed description rows built in setView.
     */
    private VipSignBottomAdapter mBottomAdapter;

    /** 本月每天的签到信息 **/
    private JSONArray mMonthArray = new JSONArray();
    /** 是否显示整月日历 **/
    private boolean mShowMonth = false;
    /** 今天是否已签到 **/
    private boolean mIsSignToday = false;
    /** 签到提醒 "1"开启 **/
    private String mCsignRemind = "0";

    @Override
    protected SignInPresenter createPresenter() {
        // The activity itself is passed as the SignInView that receives the callbacks below.
        return new SignInPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sign_in);
    }

    @Override
    protected void bindViews() {
        initNewTitleBar();
        commonTitle.setText("每日签到");
        commonTitle.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        rightBtn.setText("签到规则");
        rightBtn.setVisibility(View.VISIBLE);

        mIvBack = get(R.id.iv_common_back);
        mIvBack.setImageResource(R.drawable.back_icon_white);

        mTvDays = get(R.id.tv_sign_in_days);
        mTvIntegral = get(R.id.tv_sign_in_integral);
        mTvSign = get(R.id.tv_sign_in_btn);
        mLlTiXing = get(R.id.ll_sign_in_tixing);
        mIvTiXing = get(R.id.iv_sign_in_tixing);
        mTvTiXing = get(R.id.tv_sign_in_tixing);
        mGvRiLi = get(R.id.gv_sign_in_rili);
        mRvBottom = get(R.id.rv_sign_in_bottom);

        // setView runs only after every view is found, since it configures and fills them.
        setView();
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mTvDays, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 40, 40, 10}, null, 32, R.color.color_FFFFFF);
        TextUtils.textBold(mTvDays);
        ViewSizeUtil.configViewInLinearLayout(mTvIntegral, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 20}, null, 26, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mLlTiXing, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvTiXing, 36, 36, new int[]{0, 0, 10, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvTiXing, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 26, R.color.color_FFFFFF);
        mTvTiXing.setText("签到提醒");
        ViewSizeUtil.configViewInLinearLayout(mGvRiLi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 20, 20, 20}, null);
        // Four columns fit a week view exactly: 7 day tiles plus the 日历 tile make two full rows of
        // 4.
        mGvRiLi.setNumColumns(4);
        ViewSizeUtil.configViewInLinearLayout(mTvSign, 420, 88, new int[]{0, 20, 0, 40}, null, 32, R.color.color_FFFFFF);
        mTvSign.setGravity(Gravity.CENTER);
        mTvSign.setBackgroundResource(R.drawable.tab_f03e23_all_jianbian_4dp);
        mTvSign.setText("签到");

        mRiLiAdapter = new VipQianDaoRiLiAdapter(this, mRiLiList);
        mGvRiLi.setAdapter(mRiLiAdapter);

        mRvBottom.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvBottom.setNestedScrollingEnabled(false);
        // Static entries describing the rewards; this list is never reloaded.
        mBottomList.add(newBottomBean(R.drawable.icon_sign_qiandao_red, "每日签到", "每日获取积分"));
        mBottomList.add(newBottomBean(R.drawable.icon_sign_qiandao_yellow, "连续签到7天", "可获得双倍积分"));
        mBottomAdapter = new VipSignBottomAdapter(mBottomList);
        mRvBottom.setAdapter(mBottomAdapter);
    }

    private VipSignBottomBean newBottomBean(int resBg, String title, String content) {
        VipSignBottomBean bean = new VipSignBottomBean();
        bean.setResBg(resBg);
        bean.setWeight(56);
        bean.setHeight(56);
        bean.setTitle(title);
        bean.setContent(content);
        return bean;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both requests start together. Only the member-info request opens a loading dialog, and
        // the calendar arrives independently.
        getVipPhoneInfo();
        getVipSignInMonth();
    }

    @Override
    protected void setListener() {
        rightBtn.setOnClickListener(this);
        mTvSign.setOnClickListener(this);
        mLlTiXing.setOnClickListener(this);
        mGvRiLi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The 日历 tile (type 3) switches between this week and the whole month.
                if (mRiLiList.get(position).getType() == 3) {
                    // Only this tile reacts; tapping a day tile does nothing. The flag is not
                    // reset by showRiLi, so a reload keeps the chosen view.
                    mShowMonth = !mShowMonth;
                    showRiLi();
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The page's own status bar styling is applied after the base setup.
        ViewInitUtil.initSignImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                startActivity(new Intent(this, SignInRuleActivity.class));
                break;
            case R.id.tv_sign_in_btn:
                // mIsSignToday comes from showRiLi. Until the month data has loaded it is false,
                // so a tap submits a sign-in.
                if (mIsSignToday) {
                    MyToast.showToastSHORT("今天已签到");
                } else {
                    submitVipSignIn();
                }
                break;
            case R.id.ll_sign_in_tixing:
                setSignTiXing();
                break;
        }
    }

    private String getPhoneParams() {
        // Builds the {"phone": ...} body used by every request here except the reminder toggle.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", SharedPreferencesUtil.getUserPhone(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void checkPresenter() {
        // Before each request, the presenter is recreated if it is missing or no longer holds a
        // view, so callbacks still reach this activity.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
    }

    /**
     * 获取会员信息(连续签到天数、积分、签到提醒)
     */
    private void getVipPhoneInfo() {
        checkPresenter();
        // Each new dialog replaces the field, and the matching success and error callbacks close
        // whichever dialog it holds.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getVipPhoneInfo(getPhoneParams());
    }

    /**
     * 获取本月签到日历
     */
    private void getVipSignInMonth() {
        checkPresenter();
        mvpPresenter.getVipSignInMonth(getPhoneParams());
    }

    /**
     * 签到
     */
    private void submitVipSignIn() {
        checkPresenter();
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.submitVipSignIn(getPhoneParams());
    }

    /**
     * 开启或关闭签到提醒
     */
    private void setSignTiXing() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", SharedPreferencesUtil.getUserPhone(this));
            // Requests the opposite of the current state. mCsignRemind itself flips only after the
            // server accepts, in onSetSignTiXingSuccess.
            jsonObject.put("csignRemind", "1".equals(mCsignRemind) ? "0" : "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        checkPresenter();
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.setSignTiXing(jsonObject.toString());
    }

    private void showTiXing() {
        mIvTiXing.setImageResource("1".equals(mCsignRemind) ? R.drawable.icon_cb_red : R.drawable.icon_cb_gray);
    }

    private void showSignButton() {
        mTvSign.setText(mIsSignToday ? "已签到" : "签到");
        mTvSign.setBackgroundResource(mIsSignToday ? R.drawable.tab_ffb403_all_4dp : R.drawable.tab_f03e23_all_jianbian_4dp);
    }

    /**
     * 由本月签到信息生成日历：默认显示包含今天的7天，点击"日历"显示整月
     */
    private void showRiLi() {
        mRiLiList.clear();
        // Today is matched against each record's "cdate" in yyyy-MM-dd form. The loop keeps the
        // last match, and without any match todayIndex stays -1.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        int todayIndex = -1;
        for (int i = 0; i < mMonthArray.length(); i++) {
            if (today.equals(mMonthArray.optJSONObject(i).optString("cdate"))) {
                todayIndex = i;
            }
        }
        int start = 0;
        int end = mMonthArray.length();
        if (!mShowMonth && end > WEEK_DAYS) {
            // Seven-day window around today: with 30 days and today at 14, start = max(0, min(11,
            // 23)) = 11, showing 11..17. Today at 1 gives 0..6, today at 28 gives 23..29, and
            // todayIndex -1 gives 0..6. Months of 7 days or fewer, and month mode, show every day.
            start = Math.max(0, Math.min(todayIndex - WEEK_DAYS / 2, end - WEEK_DAYS));
            end = start + WEEK_DAYS;
        }
        // Reset and recomputed from the whole month, including days outside the window.
        mIsSignToday = false;
        for (int i = 0; i < mMonthArray.length(); i++) {
            JSONObject day = mMonthArray.optJSONObject(i);
            // A day counts as signed only when "csignStatus" is the string "1".
            boolean isSign = "1".equals(day.optString("csignStatus"));
            if (i == todayIndex && isSign) {
                mIsSignToday = true;
            }
            // Days outside the window are skipped only after the today check above.
            if (i < start || i >= end) {
                continue;
            }
            VipQianDaoRiLiBean bean = new VipQianDaoRiLiBean();
            String date = day.optString("cdate");
            // "2026-12-15" is shown as "12.15", today as "今天".
            if (i == todayIndex) {
                bean.setDate("今天");
            } else if (date.length() >= 10) {
                // Takes the month and day characters of a yyyy-MM-dd date; shorter strings are
                // shown as given.
                bean.setDate(date.substring(5, 7) + "." + date.substring(8, 10));
            } else {
                bean.setDate(date);
            }
            // Missing or empty points and growth values show as "0".
            bean.setLiChengBi(MyStringUtil.isEmpty(day.optString("cintegral")) ? "0" : day.optString("cintegral"));
            bean.setChengZhangZhi(MyStringUtil.isEmpty(day.optString("cgrowthValue")) ? "0" : day.optString("cgrowthValue"));
            if (isSign) {
                bean.setType(1);
                bean.setStatus("已签到");
            } else {
                bean.setType(2);
                // Unsigned days before today read 未签到 and the rest read 待签到. When today isn't
                // found, every unsigned day is 待签到.
                bean.setStatus(i < todayIndex ? "未签到" : "待签到");
            }
            mRiLiList.add(bean);
        }
        // The 日历 toggle tile is always last, even for an empty month.
        VipQianDaoRiLiBean riLi = new VipQianDaoRiLiBean();
        riLi.setType(3);
        mRiLiList.add(riLi);
        mRiLiAdapter.notifyDataSetChanged();
        // Button text and colour follow the freshly computed mIsSignToday.
        showSignButton();
    }

    @Override
    public void onGetVipPhoneInfoSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                // getJSONObject throws when "data" is missing. The catch below absorbs it and the
                // header stays unchanged; the dialog is already closed.
                JSONObject data = jsonObject.getJSONObject("data");
                JSONObject memberInfo = data.optJSONObject("tMMemberInfoDto");
                JSONObject mileageCoin = data.optJSONObject("tMMileageCoinDto");
                String days = memberInfo == null ? "" : memberInfo.optString("days");
                mTvDays.setText("已连续签到" + (MyStringUtil.isEmpty(days) ? "0" : days) + "天");
                String balance = mileageCoin == null ? "" : mileageCoin.optString("cintegralBalance");
                mTvIntegral.setText("我的积分: " + (MyStringUtil.isEmpty(balance) ? "0" : balance));
                // Without member info, or with the field missing (optString gives ""), the
                // reminder counts as off.
                mCsignRemind = memberInfo == null ? "0" : memberInfo.optString("csignRemind");
                showTiXing();
                // As on the VIP page, an enabled reminder is confirmed with the server.
                if ("1".equals(mCsignRemind)) {
                    checkPresenter();
                    mvpPresenter.getSignTiXing(getPhoneParams());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetVipPhoneInfoError(Throwable e) {
        // Only the dialog is closed; the header keeps its earlier text.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetVipSignInMonthSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                JSONArray data = jsonObject.optJSONArray("data");
                // A missing "data" becomes an empty array, so the grid shows just the 日历 tile.
                mMonthArray = data == null ? new JSONArray() : data;
                showRiLi();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed calendar load leaves the grid as it was.
     */
    @Override
    public void onGetVipSignInMonthError(Throwable e) {

    }

    @Override
    public void onSubmitVipSignInSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                // The sign-in is recorded; its reward is read with the sign-in event.
                checkPresenter();
                // Runs without a loading dialog, because the one above was already closed.
                mvpPresenter.getVipQianDaoSign(getPhoneParams());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitVipSignInError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetVipQianDaoSignSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                JSONObject data = jsonObject.optJSONObject("data");
                String integral = data == null ? "" : data.optString("cintegral");
                // The success view is given the awarded points, or "0" when they are missing.
                new SignInSuccessView(this, MyStringUtil.isEmpty(integral) ? "0" : integral);
                // The VIP page reloads on this broadcast.
                Intent intent = new Intent();
                intent.setAction("sign_in_refresh");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                // Reloading both requests refreshes the streak and points. Through showRiLi, the
                // button turns to 已签到 once the month data shows today as signed.
                getVipPhoneInfo();
                getVipSignInMonth();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetVipQianDaoSignError(Throwable e) {

    }

    @Override
    public void onSetSignTiXingSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                // Local state flips only now, matching the value sent in setSignTiXing.
                mCsignRemind = "1".equals(mCsignRemind) ? "0" : "1";
                showTiXing();
                MyToast.showToastSHORT("1".equals(mCsignRemind) ? "已开启签到提醒" : "已关闭签到提醒");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetSignTiXingError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetSignTiXingSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only failures are reported; a successful reply changes nothing on screen.
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors from the reminder check are not shown.
     */
    @Override
    public void onGetSignTiXingError(Throwable e) {

    }
}
