/*
 * Lists the user's past cash withdrawals. bindViews finds the views, and setView prepares them and
 * creates the adapter around the shared mCashJiLuList. processLogic then calls
 * getMyAchievementList, which sends the stored phone number as JSON to CashJiLuListPresenter and
 * shows a loading dialog. The presenter answers through onGetCashJiLuListSuccess or
 * onGetCashJiLuListError, and both close that dialog. On success the list is rebuilt from the
 * response, the adapter is refreshed, and the screen switches between the records and an empty
 * placeholder; the total already withdrawn comes from the "tiXianPrice" extra.
 */
package com.velsabex.qichetong.ui.mine.activity.achievement;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.achievement.CashJiLuBean;
import com.velsabex.qichetong.presenter.mine.achievement.CashJiLuListPresenter;
import com.velsabex.qichetong.ui.mine.adapter.achievement.CashJiLuAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.achievement.CashJiLuListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现记录
 */
public class CashJiLuListActivity extends BaseMvpActivity<CashJiLuListPresenter> implements CashJiLuListView{


    /**
     * Backing list handed to CashJiLuAdapter in setView; it is cleared and refilled in place
     * rather than replaced, so the adapter keeps reading the same instance.
     */
    private List<CashJiLuBean> mCashJiLuList = new ArrayList<>();
    private CashJiLuAdapter mCashJiLuAdapter;

    private LinearLayout mLlTiXian;
    private TextView mTvYiTiXianTitle;
    private TextView mTvYiTiXian;
    private LinearLayout mLlJiLuTitle;
    private HavePicTextView mHptvJiLuTitle;
    private RecyclerView mRvCashJiLu;
    /**
     * Empty-state placeholder; it starts hidden and is shown only when a successful response
     * yields no records.
     */
    private HavePicTextView mHptvJiLuEmptv;

    @Override
    protected CashJiLuListPresenter createPresenter() {
        return new CashJiLuListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_cash_jilu_list);
    }

    @Override
    protected void bindViews() {

        initNewAllTitleBar();
        commonTitle.setText("提现记录");
        mLlTiXian = get(R.id.ll_cash_jilu_tixian);
        mTvYiTiXianTitle = get(R.id.tv_cash_jilu_yitixian_title);
        mTvYiTiXian = get(R.id.tv_cash_jilu_yitixian);
        mLlJiLuTitle = get(R.id.ll_cash_jilu_title);
        mHptvJiLuTitle = get(R.id.hptv_cash_jilu_title);
        mRvCashJiLu = get(R.id.rv_cash_jilu);
        mHptvJiLuEmptv = get(R.id.hptv_cash_jilu_emptv);
        setView();
    }

    /**
     * 设置UI
     */
    private void setView() {

        ViewSizeUtil.configViewInLinearLayout(mLlTiXian, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 20, 24, 20}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvYiTiXianTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 6}, null, 24, R.color.color_FFFFFF);

        ViewSizeUtil.configViewInLinearLayout(mTvYiTiXian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 40}, null, 32, R.color.color_FFFFFF);

        TextUtils.textBold(mTvYiTiXian);

        // Shown exactly as passed in the launching Intent, with no currency prefix or formatting.
        mTvYiTiXian.setText(getIntent().getStringExtra("tiXianPrice"));

        ViewSizeUtil.configViewInLinearLayout(mLlJiLuTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 24}, null);

        ViewSizeUtil.configViewInLinearLayout(mHptvJiLuTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 28, 24, 5}, null);
        mHptvJiLuTitle.setMarginSize(2);
        // Puts the picture below the text, stretched to the full width of the view.
        mHptvJiLuTitle.setView(HavePicTextView.PicType.Bottom, ViewGroup.LayoutParams.MATCH_PARENT, 8, 32, R.color.color_ff484848);
        mHptvJiLuTitle.setImageResource(R.drawable.tab_fd5f52_all_jianbian_3dp);
        mHptvJiLuTitle.setText("提现记录");

        TextUtils.textBold(mHptvJiLuTitle.getTextView());

        mRvCashJiLu.setLayoutManager(new LinearLayoutManager(CashJiLuListActivity.this,  LinearLayoutManager.VERTICAL,false));
        // The adapter holds mCashJiLuList itself, so later changes to that list only need
        // notifyDataSetChanged.
        mCashJiLuAdapter = new CashJiLuAdapter(mCashJiLuList);
        mRvCashJiLu.setAdapter(mCashJiLuAdapter);
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        mRvCashJiLu.setNestedScrollingEnabled(false);

        ViewSizeUtil.configViewInLinearLayout(mHptvJiLuEmptv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 0, 0, 0}, null);
        mHptvJiLuEmptv.setMarginSize(10);
        mHptvJiLuEmptv.setView(HavePicTextView.PicType.Top, 340, 340, 30, R.color.color_373643);
        mHptvJiLuEmptv.setText("暂无提现记录");
        mHptvJiLuEmptv.setImageResource(R.drawable.scooter_car_empty_icon);
        // Stays hidden until the first successful response decides whether the list or the
        // placeholder is shown.
        mHptvJiLuEmptv.setVisibility(View.GONE);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getMyAchievementList();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }


    /**
     * 获取历史提现记录列表
     */
    private void getMyAchievementList() {
        // If the presenter has no view attached, a new one is built around this activity so that
        // its callbacks reach this screen.
        if (mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body is a JSON object whose only key is "mobile", holding the phone
            // number kept in SharedPreferences.
            jsonObject.put("mobile", SharedPreferencesUtil.getUserPhone(CashJiLuListActivity.this));
            mvpPresenter.getCashJiLuList(CashJiLuListActivity.this, jsonObject.toString());
            // The dialog is created after the request call, and both callbacks close
            // loadingDialog.
            loadingDialog = LoadDialogUtils.createLoadingDialog(CashJiLuListActivity.this, getString(R.string.loadding));
        } catch (JSONException e) {
            // If building the JSON throws, no request is sent and no dialog is opened.
            e.printStackTrace();
        }
    }

    /**
     * 获取历史提现记录列表出现失败
     * @param throwable
     */
    @Override
    public void onGetCashJiLuListError(Throwable throwable) {
        // Only closes the dialog; the list and the visibility of the list and the placeholder are
        // left as they were.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * 获取历史提现记录列表出现成功
     * @param list
     */
    @Override
    public void onGetCashJiLuListSuccess(String list) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Clearing first means each response replaces the records rather than adding to them.
        mCashJiLuList.clear();
        try {
            JSONObject jsonObject = new JSONObject(list);
            // A missing or non-array "list" throws, and processing ends at the catch below.
            JSONArray array = jsonObject.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                CashJiLuBean cashJiLuBean = new CashJiLuBean();
                // optString returns an empty string for an absent key, so a missing field becomes
                // empty text instead of an error.
                cashJiLuBean.setApplyDate(object.optString("cApplyTime"));
                cashJiLuBean.setDaoZhangDate(object.optString("cProvideTime"));
                cashJiLuBean.setPrice(object.optString("cApplyAmount"));
                cashJiLuBean.setRuZhang(object.optString("cRealityAmount"));

                // When MyStringUtil.isEmpty reports an amount empty, 0 is used instead of
                // optDouble's NaN. Example: cApplyAmount "100" and cRealityAmount "80" give 100 -
                // 80 = 20, which is passed to roundedNumber with 2 and stored as GeShui.
                double applyAmount = (MyStringUtil.isEmpty(object.optString("cApplyAmount"))) ? 0 : object.optDouble("cApplyAmount");
                double providePrice = (MyStringUtil.isEmpty(object.optString("cRealityAmount"))) ? 0 : object.optDouble("cRealityAmount");
                cashJiLuBean.setGeShui(MyStringUtil.roundedNumber(applyAmount - providePrice, 2));

                mCashJiLuList.add(cashJiLuBean);

            }
            // The adapter is refreshed once, after the whole array has been parsed.
            mCashJiLuAdapter.notifyDataSetChanged();
            // With records, the title block wraps its content and the list is shown; with none,
            // the block becomes MATCH_PARENT high and the placeholder takes the list's place. The
            // same int array is passed in both branches.
            if (mCashJiLuList.size() > 0) {
                ViewSizeUtil.configViewInLinearLayout(mLlJiLuTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 24}, null);
                mHptvJiLuEmptv.setVisibility(View.GONE);
                mRvCashJiLu.setVisibility(View.VISIBLE);
            } else {
                ViewSizeUtil.configViewInLinearLayout(mLlJiLuTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{24, 0, 24, 24}, null);
                mHptvJiLuEmptv.setVisibility(View.VISIBLE);
                mRvCashJiLu.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            // Parse errors are only printed; the dialog has already been closed above.
            e.printStackTrace();
        }

    }
}
