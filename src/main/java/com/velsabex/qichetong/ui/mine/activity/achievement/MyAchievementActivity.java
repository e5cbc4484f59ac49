/*
 * Shows the signed-in user's commission summary and a paged list of promotion records. Views are
 * looked up in bindViews and styled in setView, which must run after every field is assigned.
 * getMyAchievementList sends mobile, page and pageSize to the presenter, which answers through
 * onGetMyAchievementListSuccess or onGetMyAchievementListError. The reply picks which summary
 * sections are visible by settlementType, fills their amounts, and appends records to a list the
 * adapter draws. mPage and mCanLoadMore carry paging state between the pull-to-refresh and
 * load-more callbacks and the reply handler.
 */
package com.velsabex.qichetong.ui.mine.activity.achievement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.achievement.AchievementTuiGuangBean;
import com.velsabex.qichetong.presenter.mine.achievement.MyAchievementPresenter;
import com.velsabex.qichetong.ui.mine.adapter.achievement.AchievementTuiGuangAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.achievement.MyAchievementView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own MVP view, receiving the list callbacks, and its own click listener for
 * the apply button and the YiTiXian row.
 */
public class MyAchievementActivity extends BaseMvpActivity<MyAchievementPresenter> implements MyAchievementView, View.OnClickListener {

    private ImageView mIvJiangJi;
    private TextView mTvJiangLiTitle;
    private TextView mTvJiangLiContent;
    private ImageView mIvDaiTiXian;
    private TextView mTvDaiTiXianTitle;
    private TextView mTvDaiTiXianContent;
    private HavePicTextView mHptvDaiTiXianShenQing;
    private TextView mTvLeiJiTitle;
    private TextView mTvLeiJi;
    private TextView mTvDaiJieSuanTitle;
    private TextView mTvDaiJieSuan;
    private TextView mTvYiJieSuanTitle;
    private TextView mTvYiJieSuan;
    private TextView mTvYiTiXianTitle;
    private TextView mTvYiTiXian;
    private TextView mTvRenGongJinRiJiangLiTitle;
    private TextView mTvRenGongJinRiJiangLi;
    private TextView mTvRenGongLeiJiJiangLiTitle;
    private TextView mTvRenGongLeiJiJiangLi;
    private TextView mTvRenGongDaiJieSuanTitle;
    private TextView mTvRenGongDaiJieSuan;
    private TextView mTvRenGongYiJieSuanTitle;
    private TextView mTvRenGongYiJieSuan;
    private HavePicTextView mHptvTuiGuangJiLu;
    private RecyclerView mRv;
    private SpringView mSpring;
    private HavePicTextView mHptvEmpty;

    /**
     * Backing list handed to the adapter in setView; every change to it is followed by
     * notifyDataSetChanged so the RecyclerView redraws.
     */
    private List<AchievementTuiGuangBean> mAchievementTuiGuangList = new ArrayList<>();
    private AchievementTuiGuangAdapter mAchievementTuiGuangAdapter;
    /**
     * Next page number to request, starting at 1; refresh resets it to 1 and the reply handler
     * advances it only while more records remain.
     */
    private int mPage = 1;
    /**
     * False once the list holds as many records as the server's total, so load-more stops sending
     * requests until a refresh sets it back to true.
     */
    private boolean mCanLoadMore = true;
    private ImageView mIvYiTiXian;
    private LinearLayout mLlLeiJi;
    private LinearLayout mLlJiangLi;
    private LinearLayout mLlDaiTiXian;
    private LinearLayout mLlYiTiXian;
    private LinearLayout mLlRenGongJiangLi;
    private LinearLayout mLlRenGongJieSuan;
    private LinearLayout mLlTuiGuangJiLu;


    @Override
    protected MyAchievementPresenter createPresenter() {
        return new MyAchievementPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_achievement);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("我的业绩");
        /**
         * 将奖励提现布局找到
         */
        mLlJiangLi = get(R.id.ll_my_achievement_jiangli);
        mIvJiangJi = get(R.id.iv_my_achievement_jiangli);
        mTvJiangLiTitle = get(R.id.tv_my_achievement_jiangli_title);
        mTvJiangLiContent = get(R.id.tv_my_achievement_jiangli_content);
        /**
         * 提现的代提现布局
         */
        mLlDaiTiXian = get(R.id.ll_my_achievement_daitixian);
        mIvDaiTiXian = get(R.id.iv_my_achievement_daitixian);
        mTvDaiTiXianTitle = get(R.id.tv_my_achievement_daitixian_title);
        mTvDaiTiXianContent = get(R.id.tv_my_achievement_daitixian_content);
        mHptvDaiTiXianShenQing = get(R.id.htpv_my_achievement_daitixian_shenqing);
        /**
         *
         * 钱的累计条
         */
        mLlLeiJi = get(R.id.ll_my_achievement_leiji);
        mTvLeiJiTitle = get(R.id.tv_my_achievement_leiji_title);
        mTvLeiJi = get(R.id.tv_my_achievement_leiji);
        mTvDaiJieSuanTitle = get(R.id.tv_my_achievement_daijiesuan_title);
        mTvDaiJieSuan = get(R.id.tv_my_achievement_daijiesuan);
        mTvYiJieSuanTitle = get(R.id.tv_my_achievement_yijiesuan_title);
        mTvYiJieSuan = get(R.id.tv_my_achievement_yijiesuan);
        /**
         * 已提现布局
         */
        mLlYiTiXian = get(R.id.ll_my_achievement_yitixian);
        mTvYiTiXianTitle = get(R.id.tv_my_achievement_yitixian_title);
        mTvYiTiXian = get(R.id.tv_my_achievement_yitixian);
        mIvYiTiXian = get(R.id.iv_my_achievement_yitixian);
        /**
         * 人工的奖励
         */
        mLlRenGongJiangLi = get(R.id.ll_my_achievement_rengong_jiangli);
        mTvRenGongJinRiJiangLiTitle = get(R.id.tv_my_achievement_rengong_jiri_jiangli_title);
        mTvRenGongJinRiJiangLi = get(R.id.tv_my_achievement_rengong_jiri_jiangli);
        mTvRenGongLeiJiJiangLiTitle = get(R.id.tv_my_achievement_rengong_leiji_jiangli_title);
        mTvRenGongLeiJiJiangLi = get(R.id.tv_my_achievement_rengong_leiji_jiangli);
        /**
         * 人工结算
         */
        mLlRenGongJieSuan = get(R.id.iv_my_achievement_rengong_jiesuan);
        mTvRenGongDaiJieSuanTitle = get(R.id.tv_my_achievement_rengong_daijiesuan_title);
        mTvRenGongDaiJieSuan = get(R.id.tv_my_achievement_rengong_daijiesuan);
        mTvRenGongYiJieSuanTitle = get(R.id.tv_my_achievement_rengong_yijiesuan_title);
        mTvRenGongYiJieSuan = get(R.id.tv_my_achievement_rengong_yijiesuan);
        /**
         * 推广记录布局
         */
        mLlTuiGuangJiLu = get(R.id.ll_my_achievement_tuiguang_jilu);
        mHptvTuiGuangJiLu = get(R.id.hptv_my_achievement_tuiguang_jilu);//推广记录的提示条
        mSpring = get(R.id.spring_tuiguang_jilu);
        mRv = get(R.id.rv_tuiguang_jilu);

        mHptvEmpty = get(R.id.hptv_tuiguang_jilu_emptv);
        // Runs last because setView dereferences each field assigned above; calling it earlier
        // would throw on a null view.
        setView();
    }


    /**
     * Applies sizes, spacing, text size and color through ViewSizeUtil and bolds the amount texts,
     * then wires the RecyclerView, its adapter and the SpringView header and footer.
     */
    private void setView() {
        /**
         * 奖励布局
         */
        ViewSizeUtil.configViewInLinearLayout(mLlJiangLi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{24, 20, 24, 0}, new int[]{28, 0, 28, 0});
        ViewSizeUtil.configViewInLinearLayout(mIvJiangJi, 36, 42, new int[]{0, 0, 26, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvJiangLiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 22, 0, 6}, null, 24, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mTvJiangLiContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 22}, null, 32, R.color.color_FFFFFF);
        TextUtils.textBold(mTvJiangLiContent);
        /**
         * 提现的代提现布局
         */

        ViewSizeUtil.configViewInLinearLayout(mLlDaiTiXian, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 20, 24, 0}, new int[]{28, 0, 28, 0});
        ViewSizeUtil.configViewInLinearLayout(mIvDaiTiXian, 44, 32, new int[]{0, 0, 26, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDaiTiXianTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 22, 0, 6}, null, 24, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mTvDaiTiXianContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 22}, null, 32, R.color.color_FFFFFF);
        TextUtils.textBold(mTvDaiTiXianContent);
        ViewSizeUtil.configViewInLinearLayout(mHptvDaiTiXianShenQing, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 0, 0, 0}, null);
        mHptvDaiTiXianShenQing.setMarginSize(2);
        // The apply button carries its arrow image on the right side of its text.
        mHptvDaiTiXianShenQing.setView(HavePicTextView.PicType.Right, 12, 20, 22, R.color.color_FFFFFF);
        mHptvDaiTiXianShenQing.setImageResource(R.drawable.icon_right_white);
        mHptvDaiTiXianShenQing.setText("申请");
        /**
         *
         * 钱的累计条
         */
        ViewSizeUtil.configViewInLinearLayout(mLlLeiJi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 16, 24, 16}, new int[]{0, 0, 0, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvLeiJiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 32, 10, 8}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mTvLeiJiTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvLeiJi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 32}, null, 28, R.color.color_FD6B4F);
        TextUtils.textBold(mTvLeiJi);

        ViewSizeUtil.configViewInLinearLayout(mTvDaiJieSuanTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 8}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mTvDaiJieSuanTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvDaiJieSuan, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 0}, null, 28, R.color.color_FD6B4F);
        TextUtils.textBold(mTvDaiJieSuan);
        ViewSizeUtil.configViewInLinearLayout(mTvYiJieSuanTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 8}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mTvYiJieSuanTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvYiJieSuan, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 0}, null, 28, R.color.color_FD6B4F);
        TextUtils.textBold(mTvYiJieSuan);
        /**
         * 已提现布局
         */
        ViewSizeUtil.configViewInLinearLayout(mTvYiTiXianTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 8}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mTvYiTiXianTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvYiTiXian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 0}, null, 28, R.color.color_FD6B4F);
        TextUtils.textBold(mTvYiTiXian);
        ViewSizeUtil.configViewInLinearLayout(mIvYiTiXian, 12, 20, new int[]{0, 0, 10, 0}, null);
        /**
         * 人工奖励布局
         */
        ViewSizeUtil.configViewInLinearLayout(mLlRenGongJiangLi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 20, 24, 16}, new int[]{0, 0, 0, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvRenGongJinRiJiangLiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 22, 10, 6}, null, 24, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mTvRenGongJinRiJiangLi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 22}, null, 32, R.color.color_FFFFFF);
        TextUtils.textBold(mTvRenGongJinRiJiangLi);

        ViewSizeUtil.configViewInLinearLayout(mTvRenGongLeiJiJiangLiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 22, 10, 6}, null, 24, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mTvRenGongLeiJiJiangLi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 22}, null, 32, R.color.color_FFFFFF);
        TextUtils.textBold(mTvRenGongLeiJiJiangLi);
        /**
         * 人工结算
         */
        ViewSizeUtil.configViewInLinearLayout(mLlRenGongJieSuan, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 16}, new int[]{0, 0, 0, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvRenGongDaiJieSuanTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 22, 10, 6}, null, 24, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mTvRenGongDaiJieSuan, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 22}, null, 32, R.color.color_FFFFFF);
        TextUtils.textBold(mTvRenGongDaiJieSuan);

        ViewSizeUtil.configViewInLinearLayout(mTvRenGongYiJieSuanTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 22, 10, 6}, null, 24, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mTvRenGongYiJieSuan, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 22}, null, 32, R.color.color_FFFFFF);
        TextUtils.textBold(mTvRenGongYiJieSuan);
        /**
         * 推广记录布局
         * */
        ViewSizeUtil.configViewInLinearLayout(mLlTuiGuangJiLu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{24, 0, 24, 24}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvTuiGuangJiLu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 28, 24, 5}, null);
        mHptvTuiGuangJiLu.setMarginSize(2);
        // The record heading uses PicType.Bottom with MATCH_PARENT width, drawing the gradient
        // strip under the text across its full width.
        mHptvTuiGuangJiLu.setView(HavePicTextView.PicType.Bottom, ViewGroup.LayoutParams.MATCH_PARENT, 8, 32, R.color.color_ff484848);
        mHptvTuiGuangJiLu.setImageResource(R.drawable.tab_fd5f52_all_jianbian_3dp);
        mHptvTuiGuangJiLu.setText("推广记录");
        TextUtils.textBold(mHptvTuiGuangJiLu.getTextView());
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built over mAchievementTuiGuangList, which stays empty until the first
        // reply arrives.
        mAchievementTuiGuangAdapter = new AchievementTuiGuangAdapter(mAchievementTuiGuangList);
        mRv.setAdapter(mAchievementTuiGuangAdapter);
        mRv.setNestedScrollingEnabled(false);
        mSpring.setHeader(new MyDefaultHeader(this));
        mSpring.setFooter(new MyDefaultFooter(this));

        ViewSizeUtil.configViewInLinearLayout(mHptvEmpty, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 0, 0, 0}, null);
        mHptvEmpty.setMarginSize(10);
        mHptvEmpty.setView(HavePicTextView.PicType.Top, 340, 340, 30, R.color.color_373643);
        mHptvEmpty.setText("暂无推广记录");
        mHptvEmpty.setImageResource(R.drawable.scooter_car_empty_icon);
        // Hidden at start; only the reply handler switches between this empty view and the
        // SpringView, showing exactly one of them.
        mHptvEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getMyAchievementList();
    }

    @Override
    protected void setListener() {
        mHptvDaiTiXianShenQing.setOnClickListener(this);
        mLlYiTiXian.setOnClickListener(this);

        mSpring.setListener(new SpringView.OnFreshListener() {
            //刷新
            @Override
            public void onRefresh() {
                // Refresh restarts paging from the first page so the reply handler clears the list
                // instead of appending to it.
                mPage = 1;
                mCanLoadMore = true;
                // Swaps back to the default footer because the reply handler installs
                // NoMoretFooter once every record is loaded.
                mSpring.setFooter(new MyDefaultFooter(MyAchievementActivity.this));
                getMyAchievementList();
            }

            @Override
            public void onLoadmore() {
                // With no more records the spinner is stopped at once and no request is sent, so
                // the page number is not advanced past the end.
                if (mCanLoadMore) {
                    getMyAchievementList();
                } else {
                    mSpring.onFinishFreshAndLoad();
                }
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        // super runs first, then ViewInitUtil applies its settings to mImmersionBar.
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The apply button opens ApplyCashActivity with no extras.
            case R.id.htpv_my_achievement_daitixian_shenqing:
                //申请代提现
                startActivity(new Intent(MyAchievementActivity.this, ApplyCashActivity.class));
                break;
            case R.id.ll_my_achievement_yitixian:
                //跳转到提现记录
                Intent intent = new Intent(MyAchievementActivity.this, CashJiLuListActivity.class);
                // Passes the amount exactly as displayed, including the "¥ " prefix added by the
                // reply handler, trimmed of outer spaces.
                intent.putExtra("tiXianPrice", mTvYiTiXian.getText().toString().trim());
                startActivity(intent);
                break;
        }

        // Runs after the switch for every click, including ids that match no case, so the
        // analytics helper records each tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void getMyAchievementList() {
        // When the presenter's mvpView is null, a fresh presenter bound to this activity replaces
        // it so the reply callbacks still reach this screen.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }

        try {
            JSONObject jsonmap = new JSONObject();
            // Request body example: page 2 sends mobile from stored preferences, page 2 and
            // pageSize 10, serialized as one JSON string.
            jsonmap.put("mobile", SharedPreferencesUtil.getUserPhone(this));
            jsonmap.put("page", mPage);
            jsonmap.put("pageSize", 10);

            mvpPresenter.getMyAchievementList(MyAchievementActivity.this, jsonmap.toString());

            // The loading dialog is kept in loadingDialog, which both reply callbacks close.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onGetMyAchievementListSuccess(String response) {
        // The dialog and the refresh or load-more spinner are closed before parsing, so they end
        // even if the reply is malformed or has an error status.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpring.onFinishFreshAndLoad();
        // On page 1 the list is cleared before the status check, so a refresh replaces old
        // records, and a first-page reply with another status leaves the list empty.
        if (mPage == 1) {
            mAchievementTuiGuangList.clear();
            mAchievementTuiGuangAdapter.notifyDataSetChanged();
        }
        try {
            JSONObject jBean = new JSONObject(response);
            // optInt yields 0 when status is absent, so a reply without it is handled as an error
            // and shows the mes text.
            if (jBean.optInt("status") == 200) {
                String settlementType = jBean.optString("settlementType");
                String commAccumTotal = jBean.optString("commAccumTotal");//累计佣金
                String commProvideTotal = jBean.optString("commProvideTotal");//已提现佣金
                String commSettleTotal = jBean.optString("commSettleTotal");//已结算佣金
                String commNoSettleTotal = jBean.optString("commNoSettleTotal");//待结算佣金
                String commDayTotal = jBean.optString("commDayTotal");//今日奖励
                String commWaitTotal = jBean.optString("commWaitTotal");//待提现佣金

                // optString gives an empty string for a missing settlementType, so only "1" and
                // "2" change visibility; any other value leaves both section groups as they were
                // and sets no amounts.
                if (settlementType.equals("1")) {//自动结算
                    mLlJiangLi.setVisibility(View.VISIBLE);
                    mLlDaiTiXian.setVisibility(View.VISIBLE);
                    mLlLeiJi.setVisibility(View.VISIBLE);

                    mLlRenGongJiangLi.setVisibility(View.GONE);
                    mLlRenGongJieSuan.setVisibility(View.GONE);

                    // Amounts are shown as the server's strings behind a "¥ " prefix with no
                    // number formatting; a missing key shows "¥ " alone.
                    mTvJiangLiContent.setText("¥ "+ commDayTotal);//今日奖励
                    mTvDaiTiXianContent.setText("¥ "+ commWaitTotal);//待提现
                    mTvLeiJi.setText("¥ "+ commAccumTotal);//累计奖励
                    mTvDaiJieSuan.setText("¥ "+ commNoSettleTotal);//待结算金额
                    mTvYiJieSuan.setText("¥ "+ commSettleTotal);//已结算金额
                    mTvYiTiXian.setText("¥ "+ commProvideTotal);//已提现
                } else if (settlementType.equals("2")) {//人工结算

                    // The manual mode shows only the RenGong sections and fills four values;
                    // commWaitTotal and commProvideTotal are read but not displayed here, so
                    // mTvYiTiXian keeps its earlier text.
                    mLlJiangLi.setVisibility(View.GONE);
                    mLlDaiTiXian.setVisibility(View.GONE);
                    mLlLeiJi.setVisibility(View.GONE);

                    mLlRenGongJiangLi.setVisibility(View.VISIBLE);
                    mLlRenGongJieSuan.setVisibility(View.VISIBLE);

                    mTvRenGongJinRiJiangLi.setText("¥ "+ commDayTotal);
                    mTvRenGongLeiJiJiangLi.setText("¥ "+ commAccumTotal);
                    mTvRenGongDaiJieSuan.setText("¥ "+ commNoSettleTotal);
                    mTvRenGongYiJieSuan.setText("¥ "+ commSettleTotal);
                }
                // getJSONArray throws when recordList is absent or not an array; the catch below
                // then skips the list update and the empty-view switch, while the summary amounts
                // above are already set.
                JSONArray jsonArray = jBean.getJSONArray("recordList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Each record is copied key by key with optString, so a missing key becomes an
                    // empty string rather than an error.
                    AchievementTuiGuangBean bean = new AchievementTuiGuangBean();
                    bean.setTitle(object.optString("cGoodsName"));
                    bean.setNum(object.optString("cQuantity"));
                    bean.setGuiGe(object.optString("cRule"));
                    bean.setDingDanDate(object.optString("cPayTime"));
                    bean.setDingDanPrice(object.optString("cAmount"));
                    bean.setJiangLiPrice(object.optString("cCommission"));
                    bean.setcStatus(object.optString("cStatus"));
                    bean.setcSettleStatus(object.optString("cSettleStatus"));

                    mAchievementTuiGuangList.add(bean);
                }

                mAchievementTuiGuangAdapter.notifyDataSetChanged();

                // Paging example with total 25 and pageSize 10: after page 1 the list holds 10 <
                // 25, so mPage becomes 2; after page 2 it holds 20, so mPage becomes 3; after page
                // 3 it holds 25, not below 25, so NoMoretFooter is set and load-more stops.
                if (mAchievementTuiGuangList.size() > 0) {
                    mHptvEmpty.setVisibility(View.GONE);
                    mSpring.setVisibility(View.VISIBLE);
                    // Without a total key neither mPage nor mCanLoadMore changes, so the next
                    // load-more asks for the same page number again.
                    if (jBean.has("total")) {
                        // getInt throws if total is not numeric, which the catch below absorbs
                        // after the records have already been appended.
                        if (mAchievementTuiGuangList.size() < jBean.getInt("total")) {
                            mPage += 1;
                        } else {
                            mSpring.setFooter(new NoMoretFooter(this));
                            mCanLoadMore = false;
                        }
                    }
                } else {
                    // An empty list hides the SpringView, which also takes away its
                    // pull-to-refresh gesture until it is shown again.
                    mHptvEmpty.setVisibility(View.VISIBLE);
                    mSpring.setVisibility(View.GONE);
                }
            } else {

                // The server's mes text is shown as a short toast; the summary sections and list
                // are not changed apart from the page-1 clear above.
                MyToast.showToastSHORT(jBean.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMyAchievementListError(Throwable e) {
        // mPage is left unchanged on failure, so the next refresh or load-more asks for the same
        // page again.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpring.onFinishFreshAndLoad();
    }
}
